/*
 * Gives typed access to the image view and three text views of the layout_water_12 layout. The
 * inflate overloads create the tree and delegate to bind. bind checks iv_1, tv_1, tv_date and
 * tv_location one after another. The result either has all four fields set or is never built,
 * because bind throws instead.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrerix.photoeditor.R;

public final class LayoutWater12Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private constructor: bind is the only path in, so the non-null field annotations hold.
   */
  private LayoutWater12Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
      @NonNull TextView tv1, @NonNull TextView tvDate, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.tv1 = tv1;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWater12Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWater12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches; the flag passed by the
    // caller is honoured by addView just after.
    View root = inflater.inflate(R.layout.layout_water_12, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWater12Binding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path. id is set before each
    // lookup, so it names the view that was not found.
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
      // here.
      return new LayoutWater12Binding((ConstraintLayout) rootView, iv1, tv1, tvDate, tvLocation);
    }
    // Lookup order decides which name appears: if tv_1 and tv_location are both missing, the
    // message names tv_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
