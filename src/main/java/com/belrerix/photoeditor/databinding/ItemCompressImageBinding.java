/*
 * Binds item_compress_image: a ConstraintLayout root holding a RoundedImageView under R.id.iv and
 * the TextView tvSize. Both inflate overloads funnel into bind, which resolves each id once. bind
 * yields an instance only when both views are present, so neither field is null afterwards.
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

public final class ItemCompressImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final TextView tvSize;

  private ItemCompressImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView iv, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompressImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root's layout_* attributes nothing to build LayoutParams from, and
    // the tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompressImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_compress_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompressImageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // R.id.iv is looked up before R.id.tv_size, so when both are missing the exception names iv.
    missingId: {
      id = R.id.iv;
      RoundedImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_size;
      // A view of another type under tv_size fails the implicit cast with ClassCastException
      // instead of reaching the null check.
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      return new ItemCompressImageBinding((ConstraintLayout) rootView, iv, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
