/*
 * Holds typed references to the rotate screen's views: a PhotoView from the chrisbanes PhotoView
 * library, four TextView controls, the back and confirm buttons, and the bottom container. inflate
 * loads the layout resource and passes the root to bind. bind looks up all eight children by ID,
 * failing at the first one absent, and only then builds the instance through the private
 * constructor.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.belrerix.photoeditor.R;

/**
 * Final with a private constructor, so bind is the only source of instances and every field is
 * non-null and fixed.
 */
public final class LayoutEditRotateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivOk;

    /**
     * This ID is declared as photoView in camelCase, unlike the snake_case IDs beside it. Renaming
     * it in the layout means changing the R.id.photoView lookup in bind.
     */
    @NonNull
    public final PhotoView photoView;

    /**
     * The four rotate controls are typed as TextView, so the layout may declare TextView or any
     * subclass of it for these IDs.
     */
    @NonNull
    public final TextView rotateLeft;

    @NonNull
    public final TextView rotateLevel;

    @NonNull
    public final TextView rotateRight;

    @NonNull
    public final TextView rotateVertical;

    private LayoutEditRotateBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout bottomContainer, @NonNull ImageView ivBack,
        @NonNull ImageView ivOk, @NonNull PhotoView photoView, @NonNull TextView rotateLeft,
        @NonNull TextView rotateLevel, @NonNull TextView rotateRight,
        @NonNull TextView rotateVertical) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.ivBack = ivBack;
        this.ivOk = ivOk;
        this.photoView = photoView;
        this.rotateLeft = rotateLeft;
        this.rotateLevel = rotateLevel;
        this.rotateRight = rotateRight;
        this.rotateVertical = rotateVertical;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEditRotateBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false leave the root detached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEditRotateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. The parent, if any, only supplies layout params, and
        // addView below performs the attach.
        View root = inflater.inflate(R.layout.layout_edit_rotate, parent, false);
        // Needs a non-null parent whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEditRotateBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks here with id still set to that view's ID. No later lookups run,
        // and control falls to the throw.
        missingId: {
            id = R.id.bottom_container;
            ConstraintLayout bottomContainer = rootView.findViewById(R.id.bottom_container);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_ok;
            ImageView ivOk = rootView.findViewById(R.id.iv_ok);
            if (ivOk == null) {
                break missingId;
            }

            id = R.id.photoView;
            PhotoView photoView = rootView.findViewById(R.id.photoView);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.rotate_left;
            TextView rotateLeft = rootView.findViewById(R.id.rotate_left);
            if (rotateLeft == null) {
                break missingId;
            }

            id = R.id.rotate_level;
            TextView rotateLevel = rootView.findViewById(R.id.rotate_level);
            if (rotateLevel == null) {
                break missingId;
            }

            id = R.id.rotate_right;
            TextView rotateRight = rootView.findViewById(R.id.rotate_right);
            if (rotateRight == null) {
                break missingId;
            }

            id = R.id.rotate_vertical;
            TextView rotateVertical = rootView.findViewById(R.id.rotate_vertical);
            if (rotateVertical == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // every lookup has succeeded.
            return new LayoutEditRotateBinding((ConstraintLayout) rootView, bottomContainer,
                ivBack, ivOk, photoView, rotateLeft, rotateLevel, rotateRight, rotateVertical);
        }
        // For example, if rotate_level is absent but the views before it exist, id is
        // R.id.rotate_level and the message ends in "id/rotate_level".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
