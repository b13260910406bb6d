/*
 * Binds the layout_edit_crop layout to typed fields: a ConstraintLayout root and five required
 * children, namely a ConstraintLayout bottom_container, a CropImageView, two ImageViews iv_back
 * and iv_ok, and a RecyclerView rv_crop. inflate creates the tree and passes it to bind. bind
 * looks up the children in that order and builds the binding, or throws a NullPointerException
 * naming the first absent ID.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrerix.photoeditor.R;
import com.isseiaoki.simplecropview.CropImageView;

public final class LayoutEditCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final RecyclerView rvCrop;

  private LayoutEditCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull CropImageView cropView,
      @NonNull ImageView ivBack, @NonNull ImageView ivOk, @NonNull RecyclerView rvCrop) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.cropView = cropView;
    this.ivBack = ivBack;
    this.ivOk = ivOk;
    this.rvCrop = rvCrop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the returned tree has no parent. Its root's XML layout params are not
    // applied until the tree is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_edit_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditCropBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      ConstraintLayout bottomContainer = rootView.findViewById(R.id.bottom_container);
      if (bottomContainer == null) {
        id = R.id.bottom_container;
        break missingId;
      }

      // CropImageView comes from the simplecropview library. A view with this ID but of another
      // type causes ClassCastException at this assignment.
      CropImageView cropView = rootView.findViewById(R.id.cropView);
      if (cropView == null) {
        id = R.id.cropView;
        break missingId;
      }

      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }

      ImageView ivOk = rootView.findViewById(R.id.iv_ok);
      if (ivOk == null) {
        id = R.id.iv_ok;
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all five children were found, so
      // every field of the new binding is non-null.
      RecyclerView rvCrop = rootView.findViewById(R.id.rv_crop);
      if (rvCrop == null) {
        id = R.id.rv_crop;
        break missingId;
      }

      return new LayoutEditCropBinding((ConstraintLayout) rootView, bottomContainer, cropView,
          ivBack, ivOk, rvCrop);
    }
    // getResourceName supplies the package:id/entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
