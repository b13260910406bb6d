/*
 * Supplies typed access to the thirteen required views of the activity_compress_image layout,
 * including a seek bar, a recycler view and four TextViews with ids tv_switch_1 to tv_switch_4.
 * Inflating goes through one inflate overload, which delegates to the other and then to bind. bind
 * is the single place where views are located: it searches the tree by id in declaration order and
 * builds the holder only if all thirteen are present. The first absent view ends the bind with a
 * NullPointerException carrying its resource name. After construction the holder is read-only.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrerix.photoeditor.R;

public final class ActivityCompressImageBinding implements ViewBinding {
  /**
   * bind casts the incoming root to ConstraintLayout, so binding a tree with any other root type
   * throws a ClassCastException.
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

  /**
   * The element with id sb_percent must be an AppCompatSeekBar or a subclass; a plain SeekBar with
   * that id fails the cast in bind.
   */
  @NonNull
  public final AppCompatSeekBar sbPercent;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvPercent;

  /**
   * tvSwitch1 to tvSwitch4 are four independent references, each with its own id, and bind
   * requires all four, so a layout that drops any one of them cannot be bound.
   */
  @NonNull
  public final TextView tvSwitch1;

  @NonNull
  public final TextView tvSwitch2;

  @NonNull
  public final TextView tvSwitch3;

  @NonNull
  public final TextView tvSwitch4;

  @NonNull
  public final TextView tvTitle;

  private ActivityCompressImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull Button btnStart, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layoutImage, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatSeekBar sbPercent, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvPercent, @NonNull TextView tvSwitch1, @NonNull TextView tvSwitch2,
      @NonNull TextView tvSwitch3, @NonNull TextView tvSwitch4, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnStart = btnStart;
    this.ivBack = ivBack;
    this.layoutImage = layoutImage;
    this.recyclerView = recyclerView;
    this.sbPercent = sbPercent;
    this.toolbar = toolbar;
    this.tvPercent = tvPercent;
    this.tvSwitch1 = tvSwitch1;
    this.tvSwitch2 = tvSwitch2;
    this.tvSwitch3 = tvSwitch3;
    this.tvSwitch4 = tvSwitch4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompressImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the root goes
    // and which layout params it gets.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompressImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the explicit addView below does, which keeps the root passed
    // to bind equal to the layout's own root.
    View root = inflater.inflate(R.layout.activity_compress_image, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompressImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the error.
    int id;
    // Lookups follow a fixed sequence, so the reported id is the earliest missing one: with
    // btn_start and tv_title both absent, the second lookup breaks and btn_start is named.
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

      // The id here is recyclerView, spelled unlike the snake_case ids around it, so a layout
      // renaming it to recycler_view would fail at this lookup.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sb_percent;
      AppCompatSeekBar sbPercent = rootView.findViewById(id);
      if (sbPercent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      // The four switch lookups run in numeric order, so if only tv_switch_3 is missing, the first
      // two succeed and the break happens at the third.
      id = R.id.tv_switch_1;
      TextView tvSwitch1 = rootView.findViewById(id);
      if (tvSwitch1 == null) {
        break missingId;
      }

      id = R.id.tv_switch_2;
      TextView tvSwitch2 = rootView.findViewById(id);
      if (tvSwitch2 == null) {
        break missingId;
      }

      id = R.id.tv_switch_3;
      TextView tvSwitch3 = rootView.findViewById(id);
      if (tvSwitch3 == null) {
        break missingId;
      }

      id = R.id.tv_switch_4;
      TextView tvSwitch4 = rootView.findViewById(id);
      if (tvSwitch4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument is non-null at this point, as each failed lookup leaves the labelled block
      // before reaching construction.
      return new ActivityCompressImageBinding((ConstraintLayout) rootView, bannerContainer,
          btnStart, ivBack, layoutImage, recyclerView, sbPercent, toolbar, tvPercent, tvSwitch1,
          tvSwitch2, tvSwitch3, tvSwitch4, tvTitle);
    }
    // The message uses the full resource name of whichever id the failed lookup left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
