/*
 * Binds the watermark removal screen from R.layout.activity_watermark_remove, exposing six child
 * views under a ConstraintLayout root. Both inflate overloads end in bind. bind resolves each ID
 * in order and throws on the first one that is absent, so a returned instance always has all
 * fields set. Two of the fields use the project's own BubbleLayout and the library view
 * ImageLabelView, so the layout's elements with those IDs must have exactly these classes.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.ui.view.BubbleLayout;
import com.lyc.imagelabel.ImageLabelView;

public final class ActivityWatermarkRemoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the library's ImageLabelView; the layout element with ID labelView must be that
   * class, or the lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final ImageLabelView labelView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvMatrix;

  private ActivityWatermarkRemoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull BubbleLayout bubbleLayout, @NonNull ImageView ivBack,
      @NonNull ImageLabelView labelView, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvMatrix) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.bubbleLayout = bubbleLayout;
    this.ivBack = ivBack;
    this.labelView = labelView;
    this.toolbar = toolbar;
    this.tvMatrix = tvMatrix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatermarkRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatermarkRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens through addView,
    // which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_watermark_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatermarkRemoveBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The lookup order here decides which ID is named when several are missing: only the first
    // absent one, counting from btn_confirm, is reported.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.bubbleLayout;
      BubbleLayout bubbleLayout = rootView.findViewById(id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.labelView;
      ImageLabelView labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_matrix;
      TextView tvMatrix = rootView.findViewById(id);
      if (tvMatrix == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children were found, so a wrong
      // root type surfaces as a ClassCastException here.
      return new ActivityWatermarkRemoveBinding((ConstraintLayout) rootView, btnConfirm,
          bubbleLayout, ivBack, labelView, toolbar, tvMatrix);
    }
    // id still holds the ID whose lookup returned null when the labeled block was left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
