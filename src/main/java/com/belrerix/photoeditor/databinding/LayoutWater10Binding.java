/*
 * Binds the views of R.layout.layout_water_10 using the same five ids that LayoutWater10BigBinding
 * reads from its larger layout, so both layouts must declare all five. inflate builds the tree and
 * calls bind. bind checks each id in turn and either returns the binding or throws a
 * NullPointerException naming the first missing id.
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

/**
 * Preset-10 watermark layout binding.
 */
public final class LayoutWater10Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * iv1 through tvWeek are assigned once from views bind has checked, so callers need no null
     * checks.
     */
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

    private LayoutWater10Binding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iv1,
            @NonNull TextView tvDate,
            @NonNull TextView tvLocation,
            @NonNull TextView tvTime,
            @NonNull TextView tvWeek
    ) {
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
    public static LayoutWater10Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWater10Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Supplying parent with attachToRoot false resolves the root's layout params against
        // parent without adding the root. The addView below attaches it only when asked, and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.layout_water_10, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWater10Binding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and falls through to the error path. Lookups
        // after the first failure are not attempted.
        missingId:
        {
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

            return new LayoutWater10Binding(
                    (ConstraintLayout) rootView,
                    iv1,
                    tvDate,
                    tvLocation,
                    tvTime,
                    tvWeek
            );
        }
        // Reached only through a break. getResourceName expands the stored int into a readable
        // "package:id/name" string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
