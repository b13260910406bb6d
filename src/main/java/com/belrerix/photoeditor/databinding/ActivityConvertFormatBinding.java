/*
 * Gives the activity_convert_format screen typed references to its ten required views, three of
 * them TextViews with ids tv_format_1 to tv_format_3. The inflate overloads produce the view tree
 * and pass its root to bind, which can also be used on an existing tree. bind searches for each
 * view by id in a fixed order and constructs the holder only when all are found. A missing view
 * makes bind throw a NullPointerException naming that view's resource id. Fields are final and are
 * not reassigned afterwards.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrerix.photoeditor.R;

public final class ActivityConvertFormatBinding implements ViewBinding {
  /**
   * The root is cast to ConstraintLayout in bind, so a layout with another root type throws a
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * tvFormat1 to tvFormat3 are separate references with separate ids, and bind insists on all
   * three being present.
   */
  @NonNull
  public final TextView tvFormat1;

  @NonNull
  public final TextView tvFormat2;

  @NonNull
  public final TextView tvFormat3;

  @NonNull
  public final TextView tvTitle;

  private ActivityConvertFormatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull Button btnStart, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layoutImage, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvFormat1, @NonNull TextView tvFormat2,
      @NonNull TextView tvFormat3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnStart = btnStart;
    this.ivBack = ivBack;
    this.layoutImage = layoutImage;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvFormat1 = tvFormat1;
    this.tvFormat2 = tvFormat2;
    this.tvFormat3 = tvFormat3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConvertFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and attach false, so the returned root has no container and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConvertFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so the root handed to bind is the layout's own root, with
    // the parent used only for layout params.
    View root = inflater.inflate(R.layout.activity_convert_format, parent, false);
    // With this flag true, parent must not be null, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConvertFormatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the error.
    int id;
    // Because lookups run in order, a tree lacking layout_image and tv_format_2 breaks at the
    // fourth lookup and reports layout_image.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_image;
      ConstraintLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The three format lookups go in numeric order, so a missing tv_format_1 is reported even if
      // the later two are also missing.
      id = R.id.tv_format_1;
      TextView tvFormat1 = rootView.findViewById(id);
      if (tvFormat1 == null) {
        break missingId;
      }

      id = R.id.tv_format_2;
      TextView tvFormat2 = rootView.findViewById(id);
      if (tvFormat2 == null) {
        break missingId;
      }

      id = R.id.tv_format_3;
      TextView tvFormat3 = rootView.findViewById(id);
      if (tvFormat3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Construction happens only after all ten lookups returned non-null views.
      return new ActivityConvertFormatBinding((ConstraintLayout) rootView, bannerContainer,
          btnStart, ivBack, layoutImage, recyclerView, toolbar, tvFormat1, tvFormat2, tvFormat3,
          tvTitle);
    }
    // getResourceName turns the id of the failed lookup into its package:type/entry name, which
    // the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
