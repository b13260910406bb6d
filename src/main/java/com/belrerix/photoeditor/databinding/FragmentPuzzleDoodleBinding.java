/*
 * Keeps direct references to the root ConstraintLayout of fragment_puzzle_doodle and seventeen of
 * its descendants, among them seven ImageViews, two LinearLayouts, a RecyclerView, a seek bar and
 * a PaletteView. inflate builds the tree from the layout resource and passes it to bind, and bind
 * may also be called on a tree inflated elsewhere. bind resolves every field through one
 * findViewById per id. It returns an instance only when all seventeen are found, so each public
 * field is non-null for the life of the binding.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.ui.view.PaletteView;

/**
 * A view binding class for the layout 'fragment_puzzle_doodle.xml'.
 */
public final class FragmentPuzzleDoodleBinding implements ViewBinding {
  /**
   * The view bind was called with; getRoot hands it back, and every other field holds a view found
   * inside its subtree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgimage;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final LinearLayout doodleContainer;

  @NonNull
  public final RelativeLayout doodleLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivColorCustom;

  @NonNull
  public final ImageView ivEraser;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final LinearLayout llBrushColor;

  @NonNull
  public final LinearLayout llBrushSize;

  @NonNull
  public final PaletteView paletteView;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final AppCompatSeekBar sbSize;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so an instance exists only through bind, after every view has been checked for null.
   */
  private FragmentPuzzleDoodleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgimage, @NonNull ConstraintLayout bottomContainer,
      @NonNull LinearLayout doodleContainer, @NonNull RelativeLayout doodleLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivColorCustom, @NonNull ImageView ivEraser,
      @NonNull ImageView ivOk, @NonNull ImageView ivRedo, @NonNull ImageView ivUndo,
      @NonNull LinearLayout llBrushColor, @NonNull LinearLayout llBrushSize,
      @NonNull PaletteView paletteView, @NonNull RecyclerView rvColor,
      @NonNull AppCompatSeekBar sbSize, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bgimage = bgimage;
    this.bottomContainer = bottomContainer;
    this.doodleContainer = doodleContainer;
    this.doodleLayout = doodleLayout;
    this.ivBack = ivBack;
    this.ivColorCustom = ivColorCustom;
    this.ivEraser = ivEraser;
    this.ivOk = ivOk;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
    this.llBrushColor = llBrushColor;
    this.llBrushSize = llBrushSize;
    this.paletteView = paletteView;
    this.rvColor = rvColor;
    this.sbSize = sbSize;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPuzzleDoodleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes with no parent to build LayoutParams
    // from, and the returned tree is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPuzzleDoodleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView below; parent only supplies LayoutParams of its own
    // type. attachToParent true with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_puzzle_doodle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPuzzleDoodleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and reach the throw. The
    // only way out of the block without a break is the return.
    missingId: {
      // Ids are tried in the order written, bgimage first and tv_name last. With several views
      // absent, the message names the earliest one, for example bottom_container rather than
      // tv_name.
      id = R.id.bgimage;
      // findViewById searches rootView and its descendants. If the view found has another type
      // than the variable, the implicit cast throws ClassCastException before the null check runs.
      ImageView bgimage = rootView.findViewById(id);
      if (bgimage == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.doodle_container;
      LinearLayout doodleContainer = rootView.findViewById(id);
      if (doodleContainer == null) {
        break missingId;
      }

      id = R.id.doodle_layout;
      RelativeLayout doodleLayout = rootView.findViewById(id);
      if (doodleLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_color_custom;
      ImageView ivColorCustom = rootView.findViewById(id);
      if (ivColorCustom == null) {
        break missingId;
      }

      id = R.id.iv_eraser;
      ImageView ivEraser = rootView.findViewById(id);
      if (ivEraser == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = rootView.findViewById(id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.iv_redo;
      ImageView ivRedo = rootView.findViewById(id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      ImageView ivUndo = rootView.findViewById(id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.ll_brush_color;
      LinearLayout llBrushColor = rootView.findViewById(id);
      if (llBrushColor == null) {
        break missingId;
      }

      id = R.id.ll_brush_size;
      LinearLayout llBrushSize = rootView.findViewById(id);
      if (llBrushSize == null) {
        break missingId;
      }

      id = R.id.paletteView;
      PaletteView paletteView = rootView.findViewById(id);
      if (paletteView == null) {
        break missingId;
      }

      id = R.id.rv_color;
      RecyclerView rvColor = rootView.findViewById(id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.sb_size;
      AppCompatSeekBar sbSize = rootView.findViewById(id);
      if (sbSize == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed to bind is a ConstraintLayout.
      return new FragmentPuzzleDoodleBinding((ConstraintLayout) rootView, bgimage, bottomContainer,
          doodleContainer, doodleLayout, ivBack, ivColorCustom, ivEraser, ivOk, ivRedo, ivUndo,
          llBrushColor, llBrushSize, paletteView, rvColor, sbSize, toolbar, tvName);
    }
    // getResourceName yields the name in package:type/entry form, so a missing tv_name makes the
    // message end in :id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
