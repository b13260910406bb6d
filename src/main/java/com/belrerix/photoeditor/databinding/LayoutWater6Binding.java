/*
 * Wraps one inflation of the layout_water_6 resource and keeps typed references to its
 * ConstraintLayout root, two ImageViews and three TextViews, so callers can reach them without
 * their own findViewById calls. Both inflate overloads inflate the resource and pass the resulting
 * root to bind. bind looks up every child by id in a fixed order and builds an instance only when
 * all five are found. All fields are final and set once in the private constructor, so an instance
 * keeps pointing at the views of the tree it was bound to.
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

public final class LayoutWater6Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvTime;

    private LayoutWater6Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
            @NonNull ImageView iv2, @NonNull TextView tvDate, @NonNull TextView tvLocation,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.tvDate = tvDate;
        this.tvLocation = tvLocation;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWater6Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout params from, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWater6Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can create layout params for the root;
        // attaching is done by hand below, so a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_water_6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWater6Binding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.iv_1;
            ImageView iv1 = rootView.findViewById(id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv_2;
            ImageView iv2 = rootView.findViewById(id);
            if (iv2 == null) {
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

            // Reached only after all five lookups succeed; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new LayoutWater6Binding((ConstraintLayout) rootView, iv1, iv2, tvDate,
                    tvLocation, tvTime);
        }
        // id still holds the first lookup that failed: with iv_1 and iv_2 found but tv_date
        // absent, the message names tv_date and the later ids are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
