/*
 * Wraps the activity_reset_size layout so callers get typed references to its seventeen child
 * views and to the root ConstraintLayout. Either inflate overload inflates the layout and hands
 * the root to bind. bind looks up each child by id in a fixed order, and then either builds the
 * binding or throws with the name of the first id it did not find. Every field is final and is set
 * once by the private constructor, so one binding always refers to a single inflated tree.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrerix.photoeditor.R;

public final class ActivityResetSizeBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, and it is
   * typed as ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final ConstraintLayout layoutPercent;

  @NonNull
  public final ConstraintLayout layoutPx;

  @NonNull
  public final LinearLayout llPx;

  @NonNull
  public final AppCompatSeekBar sbPercent;

  @NonNull
  public final Switch swPx;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvOriginalSize;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvSwitch1;

  @NonNull
  public final TextView tvSwitch2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   * The order of the arguments must match the call in bind.
   */
  private ActivityResetSizeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnStart,
      @NonNull EditText etHeight, @NonNull EditText etWidth, @NonNull ImageView ivBack,
      @NonNull ImageView ivImage, @NonNull ConstraintLayout layoutImage,
      @NonNull ConstraintLayout layoutPercent, @NonNull ConstraintLayout layoutPx,
      @NonNull LinearLayout llPx, @NonNull AppCompatSeekBar sbPercent, @NonNull Switch swPx,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvOriginalSize,
      @NonNull TextView tvPercent, @NonNull TextView tvSwitch1, @NonNull TextView tvSwitch2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.etHeight = etHeight;
    this.etWidth = etWidth;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.layoutImage = layoutImage;
    this.layoutPercent = layoutPercent;
    this.layoutPx = layoutPx;
    this.llPx = llPx;
    this.sbPercent = sbPercent;
    this.swPx = swPx;
    this.toolbar = toolbar;
    this.tvOriginalSize = tvOriginalSize;
    this.tvPercent = tvPercent;
    this.tvSwitch1 = tvSwitch1;
    this.tvSwitch2 = tvSwitch2;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view that bind received, so changes made through it show up in the displayed
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater has no container
   * to build layout params from, so the root's layout_ attributes take effect only once the root
   * is added to a parent.
   */
  @NonNull
  public static ActivityResetSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate so that layout params are built against it, but attach is
   * always false there; attaching is done afterwards with addView. parent must be non-null when
   * attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityResetSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetSizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before the null check, and a failed check breaks out of this
    // labeled block. After the block, id therefore holds the first id that failed. For example, if
    // btn_start and et_height are found but et_width is not, the third break leaves id =
    // R.id.et_width, and the exception names that resource.
    missingId: {
      id = R.id.btn_start;
      // findViewById searches rootView and all of its descendants. The generic return is cast to
      // the declared type, so a view of a different class at this id fails with a
      // ClassCastException rather than a null.
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.et_height;
      EditText etHeight = rootView.findViewById(id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_width;
      EditText etWidth = rootView.findViewById(id);
      if (etWidth == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_image;
      ConstraintLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_percent;
      ConstraintLayout layoutPercent = rootView.findViewById(id);
      if (layoutPercent == null) {
        break missingId;
      }

      id = R.id.layout_px;
      ConstraintLayout layoutPx = rootView.findViewById(id);
      if (layoutPx == null) {
        break missingId;
      }

      id = R.id.ll_px;
      LinearLayout llPx = rootView.findViewById(id);
      if (llPx == null) {
        break missingId;
      }

      id = R.id.sb_percent;
      AppCompatSeekBar sbPercent = rootView.findViewById(id);
      if (sbPercent == null) {
        break missingId;
      }

      id = R.id.sw_px;
      Switch swPx = rootView.findViewById(id);
      if (swPx == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_original_size;
      TextView tvOriginalSize = rootView.findViewById(id);
      if (tvOriginalSize == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when all seventeen lookups found a view. The cast requires
      // rootView to be a ConstraintLayout.
      return new ActivityResetSizeBinding((ConstraintLayout) rootView, btnStart, etHeight, etWidth,
          ivBack, ivImage, layoutImage, layoutPercent, layoutPx, llPx, sbPercent, swPx, toolbar,
          tvOriginalSize, tvPercent, tvSwitch1, tvSwitch2, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the message
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
