/*
 * Binds the work preview screen from R.layout.activity_work_preview. The root here is a
 * LinearLayout holding a toolbar with a title and three image buttons, plus a PreviewRecyclerView
 * from the easyphotos library. Both inflate overloads end in bind, which checks the six IDs in a
 * fixed order and throws, naming the first missing one. Otherwise it returns an instance whose
 * fields are all non-null.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.huantansheng.easyphotos.ui.widget.PreviewRecyclerView;
import com.belrerix.photoeditor.R;

public final class ActivityWorkPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivShare;

  /**
   * The layout element rv_photos must be a PreviewRecyclerView; a plain RecyclerView there would
   * make the lookup in bind throw a ClassCastException.
   */
  @NonNull
  public final PreviewRecyclerView rvPhotos;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityWorkPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDelete, @NonNull ImageView ivShare,
      @NonNull PreviewRecyclerView rvPhotos, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.rvPhotos = rvPhotos;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives this layout's root. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_work_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before checking, so when the block is left by break, id identifies
    // the view that was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      PreviewRecyclerView rvPhotos = rootView.findViewById(id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the other screens, the root is cast to LinearLayout, matching getRoot's return
      // type; any other root type throws a ClassCastException.
      return new ActivityWorkPreviewBinding((LinearLayout) rootView, ivBack, ivDelete, ivShare,
          rvPhotos, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
