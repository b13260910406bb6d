/*
 * Binds the home screen layout: a Banner, two icons, an app-name TextView and fifteen tappable
 * layout_* containers. inflate creates the tree from R.layout.activity_main and passes its root to
 * bind. bind fetches all nineteen child IDs in alphabetical order and gives them to the private
 * constructor. The first missing ID throws a NullPointerException naming it, so no instance exists
 * with a null field, and every field is final and set exactly once.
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

import com.belrerix.photoeditor.R;
import com.youth.banner.Banner;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, and it is the view passed to bind after its cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Banner type comes from the com.youth.banner library, so bind needs that class to cast the
   * found view.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivVip;

  /**
   * layoutAddSticker is the first of ten layout_* fields typed LinearLayout. The other five
   * layout_* fields are ConstraintLayout, so the types here must follow each view's class in the
   * XML.
   */
  @NonNull
  public final LinearLayout layoutAddSticker;

  @NonNull
  public final LinearLayout layoutAddWatermark;

  @NonNull
  public final LinearLayout layoutCompress;

  @NonNull
  public final LinearLayout layoutConvert;

  @NonNull
  public final LinearLayout layoutCrop;

  @NonNull
  public final LinearLayout layoutGonggeCutaway;

  @NonNull
  public final LinearLayout layoutLeicaWatermark;

  @NonNull
  public final LinearLayout layoutMosaic;

  /**
   * layoutMyWorks is the first of five ConstraintLayout entries. Changing one of these views to
   * another class in the layout without changing its type here makes bind fail with
   * ClassCastException at that lookup.
   */
  @NonNull
  public final ConstraintLayout layoutMyWorks;

  @NonNull
  public final ConstraintLayout layoutPictureEdit;

  @NonNull
  public final ConstraintLayout layoutPictureFilter;

  @NonNull
  public final ConstraintLayout layoutPicturePuzzle;

  @NonNull
  public final ConstraintLayout layoutPictureSplice;

  @NonNull
  public final LinearLayout layoutRemoveWatermark;

  @NonNull
  public final LinearLayout layoutResize;

  @NonNull
  public final TextView tvAppName;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivSet, @NonNull ImageView ivVip, @NonNull LinearLayout layoutAddSticker,
      @NonNull LinearLayout layoutAddWatermark, @NonNull LinearLayout layoutCompress,
      @NonNull LinearLayout layoutConvert, @NonNull LinearLayout layoutCrop,
      @NonNull LinearLayout layoutGonggeCutaway,
      @NonNull LinearLayout layoutLeicaWatermark, @NonNull LinearLayout layoutMosaic,
      @NonNull ConstraintLayout layoutMyWorks, @NonNull ConstraintLayout layoutPictureEdit,
      @NonNull ConstraintLayout layoutPictureFilter,
      @NonNull ConstraintLayout layoutPicturePuzzle,
      @NonNull ConstraintLayout layoutPictureSplice, @NonNull LinearLayout layoutRemoveWatermark,
      @NonNull LinearLayout layoutResize, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivSet = ivSet;
    this.ivVip = ivVip;
    this.layoutAddSticker = layoutAddSticker;
    this.layoutAddWatermark = layoutAddWatermark;
    this.layoutCompress = layoutCompress;
    this.layoutConvert = layoutConvert;
    this.layoutCrop = layoutCrop;
    this.layoutGonggeCutaway = layoutGonggeCutaway;
    this.layoutLeicaWatermark = layoutLeicaWatermark;
    this.layoutMosaic = layoutMosaic;
    this.layoutMyWorks = layoutMyWorks;
    this.layoutPictureEdit = layoutPictureEdit;
    this.layoutPictureFilter = layoutPictureFilter;
    this.layoutPicturePuzzle = layoutPicturePuzzle;
    this.layoutPictureSplice = layoutPictureSplice;
    this.layoutRemoveWatermark = layoutRemoveWatermark;
    this.layoutResize = layoutResize;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this layout's root comes back rather than the parent.
    // attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // With nineteen lookups, the reported ID is whichever missing one comes first in this
    // alphabetical sequence. For example, if iv_vip and tv_app_name are both missing, only iv_vip
    // is named.
    missingId: {
      id = R.id.banner;
      // findViewById infers its type from the variable. A wrong view class under an existing ID
      // gives ClassCastException here instead of reaching the null check.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView ivSet = rootView.findViewById(id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_add_sticker;
      LinearLayout layoutAddSticker = rootView.findViewById(id);
      if (layoutAddSticker == null) {
        break missingId;
      }

      id = R.id.layout_add_watermark;
      LinearLayout layoutAddWatermark = rootView.findViewById(id);
      if (layoutAddWatermark == null) {
        break missingId;
      }

      id = R.id.layout_compress;
      LinearLayout layoutCompress = rootView.findViewById(id);
      if (layoutCompress == null) {
        break missingId;
      }

      id = R.id.layout_convert;
      LinearLayout layoutConvert = rootView.findViewById(id);
      if (layoutConvert == null) {
        break missingId;
      }

      id = R.id.layout_crop;
      LinearLayout layoutCrop = rootView.findViewById(id);
      if (layoutCrop == null) {
        break missingId;
      }

      id = R.id.layout_gongge_cutaway;
      LinearLayout layoutGonggeCutaway = rootView.findViewById(id);
      if (layoutGonggeCutaway == null) {
        break missingId;
      }

      id = R.id.layout_leica_watermark;
      LinearLayout layoutLeicaWatermark = rootView.findViewById(id);
      if (layoutLeicaWatermark == null) {
        break missingId;
      }

      id = R.id.layout_mosaic;
      LinearLayout layoutMosaic = rootView.findViewById(id);
      if (layoutMosaic == null) {
        break missingId;
      }

      // From here to layout_picture_splice the variables switch to ConstraintLayout. Alphabetical
      // order, not type, decides the sequence, so each variable's type must be checked against its
      // own ID.
      id = R.id.layout_my_works;
      ConstraintLayout layoutMyWorks = rootView.findViewById(id);
      if (layoutMyWorks == null) {
        break missingId;
      }

      id = R.id.layout_picture_edit;
      ConstraintLayout layoutPictureEdit = rootView.findViewById(id);
      if (layoutPictureEdit == null) {
        break missingId;
      }

      id = R.id.layout_picture_filter;
      ConstraintLayout layoutPictureFilter = rootView.findViewById(id);
      if (layoutPictureFilter == null) {
        break missingId;
      }

      id = R.id.layout_picture_puzzle;
      ConstraintLayout layoutPicturePuzzle = rootView.findViewById(id);
      if (layoutPicturePuzzle == null) {
        break missingId;
      }

      id = R.id.layout_picture_splice;
      ConstraintLayout layoutPictureSplice = rootView.findViewById(id);
      if (layoutPictureSplice == null) {
        break missingId;
      }

      id = R.id.layout_remove_watermark;
      LinearLayout layoutRemoveWatermark = rootView.findViewById(id);
      if (layoutRemoveWatermark == null) {
        break missingId;
      }

      id = R.id.layout_resize;
      LinearLayout layoutResize = rootView.findViewById(id);
      if (layoutResize == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Since all fifteen containers
      // share two types, swapping two LinearLayout arguments would still compile and bind the
      // wrong views.
      return new ActivityMainBinding((ConstraintLayout) rootView, banner, ivSet, ivVip,
          layoutAddSticker, layoutAddWatermark, layoutCompress, layoutConvert, layoutCrop,
          layoutGonggeCutaway, layoutLeicaWatermark, layoutMosaic, layoutMyWorks, layoutPictureEdit,
          layoutPictureFilter, layoutPicturePuzzle, layoutPictureSplice, layoutRemoveWatermark,
          layoutResize, tvAppName);
    }
    // Runs only after a break, so id is the first unresolved ID. getResourceName gives a name
    // ending in id/ and the entry, such as id/layout_resize when only that container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
