/*
 * Binds the layout_water_7_big resource to one ImageView and four TextViews under a
 * ConstraintLayout root, so code that fills in date, time, week and location text gets typed
 * fields. The inflate overloads only inflate the resource and delegate to bind. bind resolves the
 * five ids in order and either returns a fully populated instance or throws, so no instance ever
 * holds a null field.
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

public final class LayoutWater7BigBinding implements ViewBinding {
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

    private LayoutWater7BigBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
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
    public static LayoutWater7BigBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that inflates detached and without a parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWater7BigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView separately means the root is
        // only attached when asked for. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.layout_water_7_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWater7BigBinding bind(@NonNull View rootView) {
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

            // Only reachable when all five views exist; the cast requires the inflated root to be
            // a ConstraintLayout.
            return new LayoutWater7BigBinding((ConstraintLayout) rootView, iv1, tvDate, tvLocation,
                    tvTime, tvWeek);
        }
        // Resolves the id left by the failing lookup. For example, if iv_1, tv_date and
        // tv_location exist but tv_time does not, the exception reports tv_time and tv_week is
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
