/*
 * Wraps the item_add_sticker layout: a ConstraintLayout root holding one RoundedImageView under
 * R.id.iv. inflate builds the tree, and bind checks that the view is there before handing out an
 * instance, so iv is never null.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrerix.photoeditor.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemAddStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView iv;

  private ItemAddStickerBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; parent only lends its LayoutParams type. attachToParent
    // true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_add_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddStickerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.iv;
      // RoundedImageView comes from the com.makeramen library. A view of another type under this
      // id fails the implicit cast with ClassCastException.
      RoundedImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      return new ItemAddStickerBinding((ConstraintLayout) rootView, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
