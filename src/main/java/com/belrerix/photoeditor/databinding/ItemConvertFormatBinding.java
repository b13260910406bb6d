/*
 * Wraps item_convert_format: a ConstraintLayout root with one RoundedImageView under R.id.iv.
 * inflate builds the tree, and bind confirms the view exists before constructing the binding, so
 * iv is never null once an instance is returned.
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

public final class ItemConvertFormatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView iv;

  private ItemConvertFormatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConvertFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConvertFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by the addView below rather than the inflater; parent only sets the
    // LayoutParams type. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_convert_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConvertFormatBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.iv;
      RoundedImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ItemConvertFormatBinding((ConstraintLayout) rootView, iv);
    }
    // Only the iv lookup can fail, so the message always ends in :id/iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
