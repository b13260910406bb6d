/*
 * Holds typed references to the twelve child views of the mosaic-editing layout, following the
 * same path as the other bindings: inflate loads the layout resource, bind checks each ID in turn,
 * and the private constructor stores the results. Several IDs have the same names as in the doodle
 * layout, such as doodle_container, ll_brush_size and sb_size. Because R.id constants are
 * app-wide, those names give the same integers in both bindings, and each binding finds its view
 * within whichever root it is given.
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

/**
 * Final with a private constructor, so instances come only from bind, with every field non-null
 * and fixed.
 */
public final class LayoutEditMosaicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomContainer;

    /**
     * Looked up by the ID doodle_container, the same R.id constant the doodle binding uses, inside
     * this layout's own root.
     */
    @NonNull
    public final FrameLayout doodleContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEraser;

    @NonNull
    public final ImageView ivOk;

    @NonNull
    public final ImageView ivRedo;

    @NonNull
    public final ImageView ivUndo;

    @NonNull
    public final LinearLayout llBrushSize;

    /**
     * A RecyclerView whose adapter and layout manager are not set here. The binding only holds the
     * reference.
     */
    @NonNull
    public final RecyclerView rvMosaic;

    @NonNull
    public final AppCompatSeekBar sbSize;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView tvName;

    /**
     * Stores the views exactly as bind found them. The argument order must match the call at the
     * end of bind.
     */
    private LayoutEditMosaicBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout bottomContainer, @NonNull FrameLayout doodleContainer,
        @NonNull ImageView ivBack, @NonNull ImageView ivEraser, @NonNull ImageView ivOk,
        @NonNull ImageView ivRedo, @NonNull ImageView ivUndo, @NonNull LinearLayout llBrushSize,
        @NonNull RecyclerView rvMosaic, @NonNull AppCompatSeekBar sbSize,
        @NonNull ConstraintLayout toolbar, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.doodleContainer = doodleContainer;
        this.ivBack = ivBack;
        this.ivEraser = ivEraser;
        this.ivOk = ivOk;
        this.ivRedo = ivRedo;
        this.ivUndo = ivUndo;
        this.llBrushSize = llBrushSize;
        this.rvMosaic = rvMosaic;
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
    public static LayoutEditMosaicBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is returned detached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEditMosaicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. A given parent only shapes the root's layout
        // params, and addView attaches it afterwards.
        View root = inflater.inflate(R.layout.layout_edit_mosaic, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEditMosaicBinding bind(@NonNull View rootView) {
        int id;
        // Any missing view breaks to the throw below. id keeps the last ID tried, so the error
        // names the first absent view, and later lookups are skipped.
        missingId: {
            id = R.id.bottom_container;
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

            id = R.id.ll_brush_size;
            LinearLayout llBrushSize = rootView.findViewById(R.id.ll_brush_size);
            if (llBrushSize == null) {
                break missingId;
            }

            id = R.id.rv_mosaic;
            RecyclerView rvMosaic = rootView.findViewById(R.id.rv_mosaic);
            if (rvMosaic == null) {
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

            // The cast needs the layout's root to be a ConstraintLayout. It runs only once all
            // twelve lookups have returned views.
            return new LayoutEditMosaicBinding((ConstraintLayout) rootView, bottomContainer,
                doodleContainer, ivBack, ivEraser, ivOk, ivRedo, ivUndo, llBrushSize, rvMosaic,
                sbSize, toolbar, tvName);
        }
        // For example, if rv_mosaic is missing but the views before it exist, id is R.id.rv_mosaic
        // and the message ends in "id/rv_mosaic".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
