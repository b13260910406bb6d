/*
 * Binds the item_text_style layout to typed fields: a ConstraintLayout root, a RoundedImageView
 * with ID iv and a TextView with ID tv_none. inflate builds the tree and passes it to bind. bind
 * looks both views up in order and returns the binding, or throws a NullPointerException naming
 * the first absent ID.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrerix.photoeditor.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTextStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final TextView tvNone;

  private ItemTextStyleBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView iv,
      @NonNull TextView tvNone) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvNone = tvNone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent: the returned root has no parent and its XML
    // layout params are dropped. Use the three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The assignment casts the found view to RoundedImageView. A view with ID iv of another type
      // therefore throws ClassCastException rather than the missing-view exception.
      RoundedImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        id = R.id.iv;
        break missingId;
      }

      TextView tvNone = rootView.findViewById(R.id.tv_none);
      if (tvNone == null) {
        id = R.id.tv_none;
        break missingId;
      }

      return new ItemTextStyleBinding((ConstraintLayout) rootView, iv, tvNone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
