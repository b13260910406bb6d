/*
 * Holds the views of item_color: a ConstraintLayout root with two RoundedImageViews, ivColor and
 * ivColorBg. inflate builds the tree and passes it to bind. bind looks both views up by id and
 * returns an instance only if both exist; it also accepts a tree inflated elsewhere.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrerix.photoeditor.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivColor;

  @NonNull
  public final RoundedImageView ivColorBg;

  private ItemColorBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivColor,
      @NonNull RoundedImageView ivColorBg) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.ivColorBg = ivColorBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets LayoutParams of the parent's type. Attaching is left
    // to addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // iv_color is checked before iv_color_bg, so with both absent the message names iv_color.
    missingId: {
      id = R.id.iv_color;
      RoundedImageView ivColor = rootView.findViewById(id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.iv_color_bg;
      RoundedImageView ivColorBg = rootView.findViewById(id);
      if (ivColorBg == null) {
        break missingId;
      }

      return new ItemColorBinding((ConstraintLayout) rootView, ivColor, ivColorBg);
    }
    // getResourceName renders the id as package:type/entry; when only iv_color_bg is missing, the
    // message ends in :id/iv_color_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
