/*
 * Holds typed references to the views of the doodle-editing layout, so callers do not repeat
 * findViewById lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated view straight to bind. bind
 * resolves each required child by ID in a fixed order and hands them all to the private
 * constructor, so an instance exists only when every view was found. getRoot returns the top
 * ConstraintLayout, which is the view a caller sets as content or adds to a container.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrerix.photoeditor.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The class is final and its only constructor is private, so bind is the single way to get an
 * instance. Each field is assigned once and never changes afterwards.
 */
public final class LayoutEditDoodleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final FrameLayout doodleContainer;

    @NonNull
    public final ImageView ivBack;

    /**
     * The six brush-shape buttons are RoundedImageView from the makeramen library rather than
     * plain ImageView. The layout must declare that class for their IDs, or the typed assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final RoundedImageView ivBrushArrow;

    @NonNull
    public final RoundedImageView ivBrushBeeline;

    @NonNull
    public final RoundedImageView ivBrushCircle;

    @NonNull
    public final RoundedImageView ivBrushLine;

    @NonNull
    public final RoundedImageView ivBrushMore;

    @NonNull
    public final RoundedImageView ivBrushRectangle;

    @NonNull
    public final ImageView ivColorCustom;

    @NonNull
    public final ImageView ivEraser;

    @NonNull
    public final ImageView ivOk;

    @NonNull
    public final ImageView ivRedo;

    @NonNull
    public final ImageView ivUndo;

    @NonNull
    public final LinearLayout llBrushColor;

    @NonNull
    public final LinearLayout llBrushSize;

    /**
     * Only the reference is held here. No adapter or layout manager is set on this list anywhere
     * in this class.
     */
    @NonNull
    public final RecyclerView rvColor;

    @NonNull
    public final AppCompatSeekBar sbSize;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView tvName;

    /**
     * Receives views that bind has already checked for null. It does no lookups or checks of its
     * own.
     */
    private LayoutEditDoodleBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout bottomContainer, @NonNull FrameLayout doodleContainer,
        @NonNull ImageView ivBack, @NonNull RoundedImageView ivBrushArrow,
        @NonNull RoundedImageView ivBrushBeeline, @NonNull RoundedImageView ivBrushCircle,
        @NonNull RoundedImageView ivBrushLine, @NonNull RoundedImageView ivBrushMore,
        @NonNull RoundedImageView ivBrushRectangle, @NonNull ImageView ivColorCustom,
        @NonNull ImageView ivEraser, @NonNull ImageView ivOk, @NonNull ImageView ivRedo,
        @NonNull ImageView ivUndo, @NonNull LinearLayout llBrushColor,
        @NonNull LinearLayout llBrushSize, @NonNull RecyclerView rvColor,
        @NonNull AppCompatSeekBar sbSize, @NonNull ConstraintLayout toolbar,
        @NonNull TextView tvName) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.doodleContainer = doodleContainer;
        this.ivBack = ivBack;
        this.ivBrushArrow = ivBrushArrow;
        this.ivBrushBeeline = ivBrushBeeline;
        this.ivBrushCircle = ivBrushCircle;
        this.ivBrushLine = ivBrushLine;
        this.ivBrushMore = ivBrushMore;
        this.ivBrushRectangle = ivBrushRectangle;
        this.ivColorCustom = ivColorCustom;
        this.ivEraser = ivEraser;
        this.ivOk = ivOk;
        this.ivRedo = ivRedo;
        this.ivUndo = ivUndo;
        this.llBrushColor = llBrushColor;
        this.llBrushSize = llBrushSize;
        this.rvColor = rvColor;
        this.sbSize = sbSize;
        this.toolbar = toolbar;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEditDoodleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEditDoodleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. When a parent is given, it only supplies
        // layout params for the root, and attaching is done by addView below, so bind works on the
        // same root either way.
        View root = inflater.inflate(R.layout.layout_edit_doodle, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEditDoodleBinding bind(@NonNull View rootView) {
        // Always holds the ID of the lookup being attempted, so after a break it names the first
        // missing view.
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the return and landing on
        // the error path below. Lookups after the first missing view are never attempted.
        missingId: {
            id = R.id.bottom_container;
            // findViewById searches rootView and all its descendants, so each view may sit at any
            // depth inside the layout.
            ConstraintLayout bottomContainer = rootView.findViewById(R.id.bottom_container);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.doodle_container;
            FrameLayout doodleContainer = rootView.findViewById(R.id.doodle_container);
            if (doodleContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_brush_arrow;
            RoundedImageView ivBrushArrow = rootView.findViewById(R.id.iv_brush_arrow);
            if (ivBrushArrow == null) {
                break missingId;
            }

            id = R.id.iv_brush_beeline;
            RoundedImageView ivBrushBeeline = rootView.findViewById(R.id.iv_brush_beeline);
            if (ivBrushBeeline == null) {
                break missingId;
            }

            id = R.id.iv_brush_circle;
            RoundedImageView ivBrushCircle = rootView.findViewById(R.id.iv_brush_circle);
            if (ivBrushCircle == null) {
                break missingId;
            }

            id = R.id.iv_brush_line;
            RoundedImageView ivBrushLine = rootView.findViewById(R.id.iv_brush_line);
            if (ivBrushLine == null) {
                break missingId;
            }

            id = R.id.iv_brush_more;
            RoundedImageView ivBrushMore = rootView.findViewById(R.id.iv_brush_more);
            if (ivBrushMore == null) {
                break missingId;
            }

            id = R.id.iv_brush_rectangle;
            RoundedImageView ivBrushRectangle = rootView.findViewById(R.id.iv_brush_rectangle);
            if (ivBrushRectangle == null) {
                break missingId;
            }

            id = R.id.iv_color_custom;
            ImageView ivColorCustom = rootView.findViewById(R.id.iv_color_custom);
            if (ivColorCustom == null) {
                break missingId;
            }

            id = R.id.iv_eraser;
            ImageView ivEraser = rootView.findViewById(R.id.iv_eraser);
            if (ivEraser == null) {
                break missingId;
            }

            id = R.id.iv_ok;
            ImageView ivOk = rootView.findViewById(R.id.iv_ok);
            if (ivOk == null) {
                break missingId;
            }

            id = R.id.iv_redo;
            ImageView ivRedo = rootView.findViewById(R.id.iv_redo);
            if (ivRedo == null) {
                break missingId;
            }

            id = R.id.iv_undo;
            ImageView ivUndo = rootView.findViewById(R.id.iv_undo);
            if (ivUndo == null) {
                break missingId;
            }

            id = R.id.ll_brush_color;
            LinearLayout llBrushColor = rootView.findViewById(R.id.ll_brush_color);
            if (llBrushColor == null) {
                break missingId;
            }

            id = R.id.ll_brush_size;
            LinearLayout llBrushSize = rootView.findViewById(R.id.ll_brush_size);
            if (llBrushSize == null) {
                break missingId;
            }

            id = R.id.rv_color;
            RecyclerView rvColor = rootView.findViewById(R.id.rv_color);
            if (rvColor == null) {
                break missingId;
            }

            id = R.id.sb_size;
            AppCompatSeekBar sbSize = rootView.findViewById(R.id.sb_size);
            if (sbSize == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every lookup succeeds. A root of any
            // other type throws ClassCastException here rather than the missing-view error.
            return new LayoutEditDoodleBinding((ConstraintLayout) rootView, bottomContainer,
                doodleContainer, ivBack, ivBrushArrow, ivBrushBeeline, ivBrushCircle, ivBrushLine,
                ivBrushMore, ivBrushRectangle, ivColorCustom, ivEraser, ivOk, ivRedo, ivUndo,
                llBrushColor, llBrushSize, rvColor, sbSize, toolbar, tvName);
        }
        // getResourceName turns the integer ID into its full "package:id/name" form. For example,
        // if iv_ok is absent but every earlier view exists, id equals R.id.iv_ok and the message
        // ends in "id/iv_ok".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
