/*
 * Binds the layout_custom_color layout, a LinearLayout root, to typed fields for five required
 * children: a ColorPlateView, a ColorSeekBar, a RelativeLayout plate container, an ImageView plate
 * cursor and a TextView with ID tv_confirm. inflate builds the tree and forwards it to bind. bind
 * resolves the children in that order and hands them to the private constructor. The binding only
 * stores references; it attaches no listeners and sets no state on the views.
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
import androidx.viewbinding.ViewBinding;

import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.ui.view.ColorPlateView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public final class LayoutCustomColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorPlateView colorPlateView;

  @NonNull
  public final ColorSeekBar colorSeekBar;

  @NonNull
  public final RelativeLayout plateContainer;

  @NonNull
  public final ImageView plateCursor;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Only bind calls this constructor, passing each found view in the same order as the fields, so
   * every field of any instance is non-null.
   */
  private LayoutCustomColorBinding(@NonNull LinearLayout rootView,
      @NonNull ColorPlateView colorPlateView, @NonNull ColorSeekBar colorSeekBar,
      @NonNull RelativeLayout plateContainer, @NonNull ImageView plateCursor,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.colorPlateView = colorPlateView;
    this.colorSeekBar = colorSeekBar;
    this.plateContainer = plateContainer;
    this.plateCursor = plateCursor;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // ColorPlateView is a class from this app's ui.view package. The lookup depends only on the
      // ID and on the view being castable to that class.
      ColorPlateView colorPlateView = rootView.findViewById(R.id.colorPlateView);
      if (colorPlateView == null) {
        id = R.id.colorPlateView;
        break missingId;
      }

      ColorSeekBar colorSeekBar = rootView.findViewById(R.id.colorSeekBar);
      if (colorSeekBar == null) {
        id = R.id.colorSeekBar;
        break missingId;
      }

      // Typed as RelativeLayout, so the element with ID plate_container must be a RelativeLayout
      // or a subclass. Otherwise ClassCastException is thrown before the later IDs are checked.
      RelativeLayout plateContainer = rootView.findViewById(R.id.plate_container);
      if (plateContainer == null) {
        id = R.id.plate_container;
        break missingId;
      }

      ImageView plateCursor = rootView.findViewById(R.id.plate_cursor);
      if (plateCursor == null) {
        id = R.id.plate_cursor;
        break missingId;
      }

      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        id = R.id.tv_confirm;
        break missingId;
      }

      return new LayoutCustomColorBinding((LinearLayout) rootView, colorPlateView, colorSeekBar,
          plateContainer, plateCursor, tvConfirm);
    }
    // A gap at any step jumps here. For example, with colorSeekBar absent, id holds
    // R.id.colorSeekBar and the message names id/colorSeekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
