/*
 * Keeps typed references to the three TextViews of layout_water_8 and to its ConstraintLayout
 * root. It has the same shape as the layout_water_8_big binding. inflate inflates the resource and
 * calls bind, which resolves tv_date, tv_location and tv_time in that order and throws rather than
 * build a partial instance.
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

public final class LayoutWater8Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvTime;

    private LayoutWater8Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate,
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
    public static LayoutWater8Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWater8Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in this call; the manual addView below attaches only on
        // request and requires a non-null parent in that case.
        View root = inflater.inflate(R.layout.layout_water_8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWater8Binding bind(@NonNull View rootView) {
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

            // Built only when none of the three lookups hit a break; the cast fails with
            // ClassCastException for a root that is not a ConstraintLayout.
            return new LayoutWater8Binding((ConstraintLayout) rootView, tvDate, tvLocation, tvTime);
        }
        // id is the lookup that failed, so a tree without tv_time yields a message naming tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
