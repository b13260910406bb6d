/*
 * Holds typed references into one inflation of layout_water_7: a ConstraintLayout root, one
 * ImageView and four TextViews. These are the same fields, in the same lookup order, as the
 * layout_water_7_big binding. Callers get an instance through either inflate overload, which both
 * inflate and delegate to bind, or through bind on a view they already have. bind fails fast with
 * a NullPointerException naming the first missing id instead of returning a partly bound object.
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

public final class LayoutWater7Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvWeek;

    private LayoutWater7Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
            @NonNull TextView tvDate, @NonNull TextView tvLocation, @NonNull TextView tvTime,
            @NonNull TextView tvWeek) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.tvDate = tvDate;
        this.tvLocation = tvLocation;
        this.tvTime = tvTime;
        this.tvWeek = tvWeek;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWater7Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no layout params from a container until a
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWater7Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; adding to it happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_water_7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWater7Binding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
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

            id = R.id.tv_location;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView tvWeek = rootView.findViewById(id);
            if (tvWeek == null) {
                break missingId;
            }

            // Every lookup has succeeded at this point; the cast throws ClassCastException if the
            // bound root is not a ConstraintLayout.
            return new LayoutWater7Binding((ConstraintLayout) rootView, iv1, tvDate, tvLocation,
                    tvTime, tvWeek);
        }
        // id names the lookup that broke out: if only tv_week is absent, the message reports
        // tv_week after the first four lookups passed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
