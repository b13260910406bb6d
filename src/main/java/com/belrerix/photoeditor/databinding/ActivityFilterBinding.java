/*
 * Gives typed access to the views of the filter screen layout. Either inflate overload builds the
 * tree from R.layout.activity_filter and passes its root to bind, which also accepts an already
 * inflated tree. bind looks up seven child views by ID and only then calls the private
 * constructor, so no instance is created while a looked-up field is null.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrerix.photoeditor.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final GPUImageView gpuimageview;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final ConstraintLayout toolbar;

  private ActivityFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull Button btnSave,
      @NonNull GPUImageView gpuimageview, @NonNull LinearLayout imageContainer,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvFilter,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnSave = btnSave;
    this.gpuimageview = gpuimageview;
    this.imageContainer = imageContainer;
    this.ivBack = ivBack;
    this.rvFilter = rvFilter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than the parent, and bind searches the right tree. The parent, when given, still
    // supplies layout params, and it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The label and the later String local can both be named missingId because Java keeps labels
    // apart from variables. If both btn_save and toolbar are absent, the break fires on btn_save
    // first, and only that ID is reported.
    missingId: {
      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.gpuimageview;
      GPUImageView gpuimageview = rootView.findViewById(id);
      if (gpuimageview == null) {
        break missingId;
      }

      id = R.id.image_container;
      LinearLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = rootView.findViewById(id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout, even when
      // every child was found.
      return new ActivityFilterBinding((ConstraintLayout) rootView, bottomContainer, btnSave,
          gpuimageview, imageContainer, ivBack, rvFilter, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
