/*
 * Binds the watermark screen's layout: an image view, text views for model, ISO, time and title,
 * two floating action buttons, card and text containers, a toolbar and confirm and back controls.
 * inflate builds the tree and hands its root to bind. bind looks up all fourteen child IDs in
 * alphabetical order of their names and passes them, with the root, to the private constructor.
 * Any missing ID stops binding with a NullPointerException, so a returned instance has every field
 * filled.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belrerix.photoeditor.R;

public final class ActivityLeicaWatermarkBinding implements ViewBinding {
  /**
   * Private; callers reach it only via getRoot, and it is the same object passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * fabEdit and fabLightMode share a Material Components type but have distinct IDs, and each is
   * found and checked separately.
   */
  @NonNull
  public final FloatingActionButton fabEdit;

  @NonNull
  public final FloatingActionButton fabLightMode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final ConstraintLayout layoutLeica;

  /**
   * Typed as TextView, so a layout that gives the line ID to some other view class fails the
   * implicit cast in bind.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvIso;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityLeicaWatermarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull FloatingActionButton fabEdit,
      @NonNull FloatingActionButton fabLightMode, @NonNull ImageView ivBack,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout layoutCard,
      @NonNull ConstraintLayout layoutLeica, @NonNull TextView line, @NonNull LinearLayout llText,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvIso, @NonNull TextView tvModel,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.fabEdit = fabEdit;
    this.fabLightMode = fabLightMode;
    this.ivBack = ivBack;
    this.ivPhoto = ivPhoto;
    this.layoutCard = layoutCard;
    this.layoutLeica = layoutLeica;
    this.line = line;
    this.llText = llText;
    this.toolbar = toolbar;
    this.tvIso = tvIso;
    this.tvModel = tvModel;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeicaWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, giving a standalone tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeicaWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root. The manual addView below runs
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_leica_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeicaWatermarkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the same order as the constructor parameters. If both tv_iso and tv_time are
    // absent, id is R.id.tv_iso when the break fires, because tv_iso is searched first.
    missingId: {
      id = R.id.btn_confirm;
      // findViewById searches the root and its descendants and returns the first match. If a
      // layout defined btn_confirm twice, only one of those views would be bound.
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.fab_edit;
      FloatingActionButton fabEdit = rootView.findViewById(id);
      if (fabEdit == null) {
        break missingId;
      }

      id = R.id.fab_light_mode;
      FloatingActionButton fabLightMode = rootView.findViewById(id);
      if (fabLightMode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.layout_card;
      LinearLayout layoutCard = rootView.findViewById(id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_leica;
      ConstraintLayout layoutLeica = rootView.findViewById(id);
      if (layoutLeica == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_iso;
      TextView tvIso = rootView.findViewById(id);
      if (tvIso == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = rootView.findViewById(id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root given to bind is not a ConstraintLayout, after all
      // fourteen children were found.
      return new ActivityLeicaWatermarkBinding((ConstraintLayout) rootView, btnConfirm, fabEdit,
          fabLightMode, ivBack, ivPhoto, layoutCard, layoutLeica, line, llText, toolbar, tvIso,
          tvModel, tvTime, tvTitle);
    }
    // Only reached by a break, so id is the first unresolved ID, converted to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
