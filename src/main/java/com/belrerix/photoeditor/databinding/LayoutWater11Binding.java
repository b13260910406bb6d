/*
 * Holds direct references to the image view and ten text views of the layout_water_11 layout, so
 * callers can reach them without their own lookups. Either inflate overload builds the view tree
 * and passes its root to bind. bind resolves each child by ID in a fixed order. It either returns
 * a fully populated, immutable instance or throws, naming the first ID it could not find.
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

public final class LayoutWater11Binding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts whatever view it receives to ConstraintLayout, so a root of
   * any other type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private LayoutWater11Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
      @NonNull TextView tvDate, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull TextView tvText3, @NonNull TextView tvText4, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTitle4,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.tvDate = tvDate;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWater11Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWater11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment forced off, so the parent only supplies layout params. Attaching
    // happens below, and bind then runs on the new root, not on the parent.
    View root = inflater.inflate(R.layout.layout_water_11, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so a parent must be
    // supplied whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWater11Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the missing
    // view. Lookups stop at the first null: if both tv_text_2 and tv_week are absent, only
    // tv_text_2 is reported.
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      TextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      TextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text_3;
      TextView tvText3 = rootView.findViewById(id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_text_4;
      TextView tvText4 = rootView.findViewById(id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title_4;
      TextView tvTitle4 = rootView.findViewById(id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. If two descendants share an ID,
      // findViewById binds whichever it meets first.
      return new LayoutWater11Binding((ConstraintLayout) rootView, iv1, tvDate, tvText1, tvText2,
          tvText3, tvText4, tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvWeek);
    }
    // Converts the numeric ID to its resource name, so the message ends in something like
    // id/tv_text_2 rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
