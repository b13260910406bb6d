/*
 * Binds the popup_gongge_cut resource: a ConstraintLayout root holding a close ImageView, a title
 * TextView and five LinearLayouts named layout2, layout3, layout4, layout6 and layout9. Callers
 * use these fields, for example to attach click handlers, without their own lookups. Both inflate
 * overloads inflate the resource and delegate to bind. bind checks the seven ids in a fixed order,
 * starting with iv_close and ending with tv_title. It builds the instance only when all seven
 * resolve, so every public field is non-null.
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

public final class PopupGonggeCutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout layout2;

    @NonNull
    public final LinearLayout layout3;

    @NonNull
    public final LinearLayout layout4;

    @NonNull
    public final LinearLayout layout6;

    @NonNull
    public final LinearLayout layout9;

    @NonNull
    public final TextView tvTitle;

    private PopupGonggeCutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
            @NonNull LinearLayout layout4, @NonNull LinearLayout layout6,
            @NonNull LinearLayout layout9, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout6 = layout6;
        this.layout9 = layout9;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupGonggeCutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupGonggeCutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater; attaching happens below via
        // addView and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.popup_gongge_cut, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupGonggeCutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // Lookups run in this order, and the first null ends the block, so later ids are never
            // searched.
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.layout_2;
            LinearLayout layout2 = rootView.findViewById(id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.layout_3;
            LinearLayout layout3 = rootView.findViewById(id);
            if (layout3 == null) {
                break missingId;
            }

            id = R.id.layout_4;
            LinearLayout layout4 = rootView.findViewById(id);
            if (layout4 == null) {
                break missingId;
            }

            id = R.id.layout_6;
            LinearLayout layout6 = rootView.findViewById(id);
            if (layout6 == null) {
                break missingId;
            }

            id = R.id.layout_9;
            LinearLayout layout9 = rootView.findViewById(id);
            if (layout9 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seven views are present; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new PopupGonggeCutBinding((ConstraintLayout) rootView, ivClose, layout2, layout3,
                    layout4, layout6, layout9, tvTitle);
        }
        // id holds the failing lookup: with iv_close, layout_2 and layout_3 found but layout_4
        // missing, the message names layout_4.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
