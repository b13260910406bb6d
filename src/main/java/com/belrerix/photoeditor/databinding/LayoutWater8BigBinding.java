/*
 * Binds layout_water_8_big to three TextViews for date, location and time under a ConstraintLayout
 * root, with no image views. Both inflate overloads inflate the resource and delegate to bind.
 * bind checks the three ids in order and throws on the first missing one.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrerix.photoeditor.R;

public final class LayoutWater8BigBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvTime;

    private LayoutWater8BigBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate,
            @NonNull TextView tvLocation, @NonNull TextView tvTime) {
        this.rootView = rootView;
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
    public static LayoutWater8BigBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWater8BigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching is done explicitly afterwards, so a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_water_8_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWater8BigBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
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

            // Reached only after all three lookups pass; the cast requires the root to be a
            // ConstraintLayout.
            return new LayoutWater8BigBinding((ConstraintLayout) rootView, tvDate, tvLocation,
                    tvTime);
        }
        // If tv_date is found but tv_location is not, id is still tv_location here, and tv_time is
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
