/*
 * Binds popup_leica_edit, whose root is a LinearLayout rather than a ConstraintLayout. Under the
 * root it holds a close ImageView, three ConstraintLayout rows and six TextViews forming a
 * value-and-title pair for each of ISO, model and time. Both inflate overloads inflate the
 * resource and hand the root to bind. bind resolves all ten ids in a fixed order and throws on the
 * first absence, so a returned instance has every field set. getRoot narrows the ViewBinding
 * return type to LinearLayout to match the root.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrerix.photoeditor.R;

public final class PopupLeicaEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * The three ConstraintLayout fields keep the lauout spelling of their resource ids,
     * lauout_iso, lauout_model and lauout_time; a field name changes only if its id does.
     */
    @NonNull
    public final ConstraintLayout lauoutIso;

    @NonNull
    public final ConstraintLayout lauoutModel;

    @NonNull
    public final ConstraintLayout lauoutTime;

    /**
     * Each of ISO, model and time has a pair of TextViews: one with a Title suffix and one
     * without.
     */
    @NonNull
    public final TextView tvIso;

    @NonNull
    public final TextView tvIsoTitle;

    @NonNull
    public final TextView tvModel;

    @NonNull
    public final TextView tvModelTitle;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeTitle;

    private PopupLeicaEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull ConstraintLayout lauoutIso, @NonNull ConstraintLayout lauoutModel,
            @NonNull ConstraintLayout lauoutTime, @NonNull TextView tvIso,
            @NonNull TextView tvIsoTitle, @NonNull TextView tvModel, @NonNull TextView tvModelTitle,
            @NonNull TextView tvTime, @NonNull TextView tvTimeTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.lauoutIso = lauoutIso;
        this.lauoutModel = lauoutModel;
        this.lauoutTime = lauoutTime;
        this.tvIso = tvIso;
        this.tvIsoTitle = tvIsoTitle;
        this.tvModel = tvModel;
        this.tvModelTitle = tvModelTitle;
        this.tvTime = tvTime;
        this.tvTimeTitle = tvTimeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupLeicaEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupLeicaEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params only; the manual addView below attaches on request
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.popup_leica_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupLeicaEditBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // Ten lookups follow in order: the close icon, the three rows, then the six TextViews.
            // The first null stops the rest.
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.lauout_iso;
            ConstraintLayout lauoutIso = rootView.findViewById(id);
            if (lauoutIso == null) {
                break missingId;
            }

            id = R.id.lauout_model;
            ConstraintLayout lauoutModel = rootView.findViewById(id);
            if (lauoutModel == null) {
                break missingId;
            }

            id = R.id.lauout_time;
            ConstraintLayout lauoutTime = rootView.findViewById(id);
            if (lauoutTime == null) {
                break missingId;
            }

            id = R.id.tv_iso;
            TextView tvIso = rootView.findViewById(id);
            if (tvIso == null) {
                break missingId;
            }

            id = R.id.tv_iso_title;
            TextView tvIsoTitle = rootView.findViewById(id);
            if (tvIsoTitle == null) {
                break missingId;
            }

            id = R.id.tv_model;
            TextView tvModel = rootView.findViewById(id);
            if (tvModel == null) {
                break missingId;
            }

            id = R.id.tv_model_title;
            TextView tvModelTitle = rootView.findViewById(id);
            if (tvModelTitle == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_title;
            TextView tvTimeTitle = rootView.findViewById(id);
            if (tvTimeTitle == null) {
                break missingId;
            }

            // Built only when all ten views are found; the cast throws ClassCastException if the
            // root is not a LinearLayout, unlike the ConstraintLayout roots of the other bindings.
            return new PopupLeicaEditBinding((LinearLayout) rootView, ivClose, lauoutIso, lauoutModel,
                    lauoutTime, tvIso, tvIsoTitle, tvModel, tvModelTitle, tvTime,
                    tvTimeTitle);
        }
        // id is the lookup that failed. For example, if every view except tv_time_title exists,
        // nine lookups pass and the message names tv_time_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
