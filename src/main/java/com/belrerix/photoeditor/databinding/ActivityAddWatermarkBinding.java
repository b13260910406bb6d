/*
 * Binds the activity_add_watermark layout into one holder of typed view references, among them the
 * custom WaterDragView. A caller either inflates the layout through one of the inflate overloads
 * or hands an existing tree to bind. bind resolves all nine required views by id in a fixed order
 * and constructs the holder only when none is missing. A missing view aborts the whole bind with a
 * NullPointerException carrying that view's resource name. No field changes after construction.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.ui.view.WaterDragView;

public final class ActivityAddWatermarkBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to ConstraintLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgimage;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final Button btnSave;

  /**
   * The element with id dragView must be a WaterDragView or a subclass, or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final WaterDragView dragView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final LinearLayout stickerContainer;

  /**
   * Although the sticker screen binds the id sticker_view as a StickerView, here it is a plain
   * FrameLayout, so code shared between the two screens cannot treat this field as a sticker view.
   */
  @NonNull
  public final FrameLayout stickerView;

  @NonNull
  public final ConstraintLayout toolbar;

  private ActivityAddWatermarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgimage, @NonNull ConstraintLayout bottomContainer,
      @NonNull Button btnSave, @NonNull WaterDragView dragView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvData, @NonNull LinearLayout stickerContainer,
      @NonNull FrameLayout stickerView, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.bgimage = bgimage;
    this.bottomContainer = bottomContainer;
    this.btnSave = btnSave;
    this.dragView = dragView;
    this.ivBack = ivBack;
    this.rvData = rvData;
    this.stickerContainer = stickerContainer;
    this.stickerView = stickerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement of the returned root to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent contributes only layout
    // params and the root returned is the layout's own.
    View root = inflater.inflate(R.layout.activity_add_watermark, parent, false);
    // This path needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWatermarkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the error.
    int id;
    // Each lookup overwrites id before it runs, so whichever lookup breaks out leaves its own id
    // behind for the error below.
    missingId: {
      id = R.id.bgimage;
      ImageView bgimage = rootView.findViewById(id);
      if (bgimage == null) {
        break missingId;
      }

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

      id = R.id.dragView;
      WaterDragView dragView = rootView.findViewById(id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.sticker_container;
      LinearLayout stickerContainer = rootView.findViewById(id);
      if (stickerContainer == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      FrameLayout stickerView = rootView.findViewById(id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every field handed to the constructor is
      // non-null.
      return new ActivityAddWatermarkBinding((ConstraintLayout) rootView, bgimage, bottomContainer,
          btnSave, dragView, ivBack, rvData, stickerContainer, stickerView, toolbar);
    }
    // The resource name is built from the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
