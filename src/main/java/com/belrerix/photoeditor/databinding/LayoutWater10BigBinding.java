/*
 * Binds the views of R.layout.layout_water_10_big. inflate creates the tree and passes it to bind,
 * which looks up one image and four text views by id. bind returns a binding only when all five
 * are present. A missing id ends in a NullPointerException naming it, and a root that is not a
 * ConstraintLayout ends in a ClassCastException.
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
 * Large preset-10 watermark layout binding.
 */
public final class LayoutWater10BigBinding implements ViewBinding {
    /**
     * Root view, exposed only through getRoot. The five public fields below are set once from
     * views bind has already checked for null.
     */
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

    private LayoutWater10BigBinding(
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
    public static LayoutWater10BigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it. The
     * inflater itself is always told not to attach, so the binding wraps the layout's root rather
     * than parent.
     */
    @NonNull
    public static LayoutWater10BigBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.layout_water_10_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWater10BigBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so on a break id names the first missing
        // view. For example, a missing tv_time leaves R.id.tv_time in id, and the message ends in
        // ":id/tv_time".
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

            // Reached only when all five lookups succeeded. The cast requires the layout's top
            // element to be a ConstraintLayout.
            return new LayoutWater10BigBinding(
                    (ConstraintLayout) rootView,
                    iv1,
                    tvDate,
                    tvLocation,
                    tvTime,
                    tvWeek
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
