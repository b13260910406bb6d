/*
 * Holds typed references to the views of the activity_add_sticker layout so that screen code can
 * reach them without its own id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up the eight required views by id and builds the holder only when
 * every one of them is found. Otherwise it throws a NullPointerException naming the first id it
 * could not find. Every field is final and set once in the private constructor, so a holder always
 * reflects the tree it was bound to.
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
import com.belrerix.sticker.StickerView;

public final class ActivityAddStickerBinding implements ViewBinding {
  /**
   * Root of the bound tree, which bind casts to ConstraintLayout; a root of any other type fails
   * there with a ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgimage;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvSticker;

  @NonNull
  public final LinearLayout stickerContainer;

  /**
   * Declared as the sticker library's StickerView, so the element with id sticker_view must be
   * that class or a subclass, or the implicit cast in bind throws.
   */
  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final ConstraintLayout toolbar;

  private ActivityAddStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgimage, @NonNull ConstraintLayout bottomContainer,
      @NonNull Button btnSave, @NonNull ImageView ivBack, @NonNull RecyclerView rvSticker,
      @NonNull LinearLayout stickerContainer, @NonNull StickerView stickerView,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.bgimage = bgimage;
    this.bottomContainer = bottomContainer;
    this.btnSave = btnSave;
    this.ivBack = ivBack;
    this.rvSticker = rvSticker;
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
  public static ActivityAddStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is left unattached; the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches separately, so the parent only supplies layout
    // params here and the returned root stays the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_add_sticker, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddStickerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the error.
    int id;
    // The lookups run in a fixed order, so for a tree lacking both iv_back and toolbar the break
    // happens at iv_back, the fourth lookup, and only that name is reported.
    missingId: {
      id = R.id.bgimage;
      // findViewById searches the root itself and its descendants depth first; if two views share
      // an id, the first one met is the one bound.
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

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_sticker;
      RecyclerView rvSticker = rootView.findViewById(id);
      if (rvSticker == null) {
        break missingId;
      }

      id = R.id.sticker_container;
      LinearLayout stickerContainer = rootView.findViewById(id);
      if (stickerContainer == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      StickerView stickerView = rootView.findViewById(id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAddStickerBinding((ConstraintLayout) rootView, bgimage, bottomContainer,
          btnSave, ivBack, rvSticker, stickerContainer, stickerView, toolbar);
    }
    // The id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
