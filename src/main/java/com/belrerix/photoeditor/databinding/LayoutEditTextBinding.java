/*
 * Wraps the view tree inflated from R.layout.layout_edit_text and holds a typed, non-null
 * reference to each view the rest of the code needs from it. Callers can call inflate, which
 * creates the tree and hands it to bind, or pass a root inflated elsewhere straight to bind. bind
 * resolves the ids against that root one after another and builds an instance only when every
 * lookup succeeds. If a lookup fails, it throws with the resource name of the first id it could
 * not find. The references are final, so a binding stays tied to the tree it was built from.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.belrerix.sticker.StickerView;

/**
 * Edit-text layout binding.
 */
public final class LayoutEditTextBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It is private so callers reach it only through getRoot, which
     * returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is assigned once in the constructor from a view that bind has
     * already checked for null, so code using the binding can read them without null checks.
     */
    @NonNull
    public final ImageView bgimage;

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivBack;

    /**
     * Resolved from R.id.iv_back_1, which bind looks up separately from R.id.iv_back; the layout
     * must declare both ids.
     */
    @NonNull
    public final ImageView ivBack1;

    @NonNull
    public final ImageView ivOk;

    /**
     * Resolved from R.id.iv_ok_1, distinct from R.id.iv_ok; both must be present for bind to
     * succeed.
     */
    @NonNull
    public final ImageView ivOk1;

    @NonNull
    public final ImageView ivStrokeColorClear;

    @NonNull
    public final ImageView ivStrokeColorCustom;

    @NonNull
    public final ImageView ivTextColorClear;

    @NonNull
    public final ImageView ivTextColorCustom;

    @NonNull
    public final LinearLayout llAlpha;

    @NonNull
    public final LinearLayout llStrokeColor;

    @NonNull
    public final LinearLayout llTextColor;

    @NonNull
    public final LinearLayout llTool;

    /**
     * The four RecyclerView fields are only located here. This class sets no adapter or layout
     * manager on them, so the caller must configure them.
     */
    @NonNull
    public final RecyclerView rvStrokeColor;

    @NonNull
    public final RecyclerView rvStyle;

    @NonNull
    public final RecyclerView rvTextColor;

    @NonNull
    public final RecyclerView rvTypeface;

    /**
     * Resolved from R.id.sb_alpha. The generic lookup casts the found view to AppCompatSeekBar, so
     * the layout must declare that class or a subclass under this id.
     */
    @NonNull
    public final AppCompatSeekBar sbAlpha;

    @NonNull
    public final LinearLayout stickerContainer;

    /**
     * Looked up by R.id.sticker_view and cast to StickerView, so the layout must use that class,
     * or a subclass, for this id.
     */
    @NonNull
    public final StickerView stickerView;

    @NonNull
    public final LinearLayout styleContainer;

    @NonNull
    public final ConstraintLayout textContainer;

    @NonNull
    public final ImageView toolKeyboard;

    @NonNull
    public final ImageView toolStyle;

    @NonNull
    public final ImageView toolTypeface;

    @NonNull
    public final TextView tvAlignCenter;

    @NonNull
    public final TextView tvAlignLeft;

    @NonNull
    public final TextView tvAlignRight;

    @NonNull
    public final TextView tvAlpha;

    @NonNull
    public final TextView tvBold;

    @NonNull
    public final TextView tvItalic;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvUnderline;

    /**
     * Private, so instances come only from bind, which has already ensured that every argument is
     * non-null. It stores the 35 views and the root without further checks.
     */
    private LayoutEditTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView bgimage,
            @NonNull ConstraintLayout bottomContainer,
            @NonNull EditText etInput,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivBack1,
            @NonNull ImageView ivOk,
            @NonNull ImageView ivOk1,
            @NonNull ImageView ivStrokeColorClear,
            @NonNull ImageView ivStrokeColorCustom,
            @NonNull ImageView ivTextColorClear,
            @NonNull ImageView ivTextColorCustom,
            @NonNull LinearLayout llAlpha,
            @NonNull LinearLayout llStrokeColor,
            @NonNull LinearLayout llTextColor,
            @NonNull LinearLayout llTool,
            @NonNull RecyclerView rvStrokeColor,
            @NonNull RecyclerView rvStyle,
            @NonNull RecyclerView rvTextColor,
            @NonNull RecyclerView rvTypeface,
            @NonNull AppCompatSeekBar sbAlpha,
            @NonNull LinearLayout stickerContainer,
            @NonNull StickerView stickerView,
            @NonNull LinearLayout styleContainer,
            @NonNull ConstraintLayout textContainer,
            @NonNull ImageView toolKeyboard,
            @NonNull ImageView toolStyle,
            @NonNull ImageView toolTypeface,
            @NonNull TextView tvAlignCenter,
            @NonNull TextView tvAlignLeft,
            @NonNull TextView tvAlignRight,
            @NonNull TextView tvAlpha,
            @NonNull TextView tvBold,
            @NonNull TextView tvItalic,
            @NonNull TextView tvName,
            @NonNull TextView tvUnderline
    ) {
        this.rootView = rootView;
        this.bgimage = bgimage;
        this.bottomContainer = bottomContainer;
        this.etInput = etInput;
        this.ivBack = ivBack;
        this.ivBack1 = ivBack1;
        this.ivOk = ivOk;
        this.ivOk1 = ivOk1;
        this.ivStrokeColorClear = ivStrokeColorClear;
        this.ivStrokeColorCustom = ivStrokeColorCustom;
        this.ivTextColorClear = ivTextColorClear;
        this.ivTextColorCustom = ivTextColorCustom;
        this.llAlpha = llAlpha;
        this.llStrokeColor = llStrokeColor;
        this.llTextColor = llTextColor;
        this.llTool = llTool;
        this.rvStrokeColor = rvStrokeColor;
        this.rvStyle = rvStyle;
        this.rvTextColor = rvTextColor;
        this.rvTypeface = rvTypeface;
        this.sbAlpha = sbAlpha;
        this.stickerContainer = stickerContainer;
        this.stickerView = stickerView;
        this.styleContainer = styleContainer;
        this.textContainer = textContainer;
        this.toolKeyboard = toolKeyboard;
        this.toolStyle = toolStyle;
        this.toolTypeface = toolTypeface;
        this.tvAlignCenter = tvAlignCenter;
        this.tvAlignLeft = tvAlignLeft;
        this.tvAlignRight = tvAlignRight;
        this.tvAlpha = tvAlpha;
        this.tvBold = tvBold;
        this.tvItalic = tvItalic;
        this.tvName = tvName;
        this.tvUnderline = tvUnderline;
    }

    /**
     * Returns the same root instance on every call, the one bind received and cast. Implementing
     * ViewBinding lets generic code obtain the top view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). The tree is created detached, so the caller
     * must add getRoot() to a container itself.
     */
    @NonNull
    public static LayoutEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.layout_edit_text, attaches it if asked, then runs bind on the new root. A
     * missing id therefore surfaces from this method as the exception bind throws.
     */
    @NonNull
    public static LayoutEditTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent while attachToRoot is false lets the inflater build the root's layout
        // params from the parent's type without adding the root yet. With a null parent, the
        // root's layout_ attributes have no container to resolve against.
        View root = inflater.inflate(R.layout.layout_edit_text, parent, false);
        // Attaching by hand after inflation keeps root as the view that is returned. When
        // attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the same root whether or not it was attached, so the lookups do not depend
        // on attachment.
        return bind(root);
    }

    /**
     * Accepts a root inflated elsewhere, for example by an activity or an adapter. That root must
     * be a ConstraintLayout containing every id below, or the call throws.
     */
    @NonNull
    public static LayoutEditTextBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a failed lookup the code below the
        // block still knows which id caused it.
        int id;
        // Labeled block: a failed lookup breaks out of it to the error path, and the success path
        // returns from inside it, so the code after the block runs only on failure.
        missingId:
        {
            id = R.id.bgimage;
            // findViewById searches rootView and its descendants. Its generic result is cast to
            // the declared type, so a view under this id of another class throws
            // ClassCastException rather than yielding null.
            ImageView bgimage = rootView.findViewById(id);
            if (bgimage == null) {
                break missingId;
            }

            // Every step repeats one pattern: set id, look up, break on null. id must be set
            // before the lookup, or a failure would report the previous id.
            id = R.id.bottom_container;
            ConstraintLayout bottomContainer = rootView.findViewById(id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_back_1;
            ImageView ivBack1 = rootView.findViewById(id);
            if (ivBack1 == null) {
                break missingId;
            }

            id = R.id.iv_ok;
            ImageView ivOk = rootView.findViewById(id);
            if (ivOk == null) {
                break missingId;
            }

            id = R.id.iv_ok_1;
            ImageView ivOk1 = rootView.findViewById(id);
            if (ivOk1 == null) {
                break missingId;
            }

            id = R.id.iv_stroke_color_clear;
            ImageView ivStrokeColorClear = rootView.findViewById(id);
            if (ivStrokeColorClear == null) {
                break missingId;
            }

            id = R.id.iv_stroke_color_custom;
            ImageView ivStrokeColorCustom = rootView.findViewById(id);
            if (ivStrokeColorCustom == null) {
                break missingId;
            }

            id = R.id.iv_text_color_clear;
            ImageView ivTextColorClear = rootView.findViewById(id);
            if (ivTextColorClear == null) {
                break missingId;
            }

            id = R.id.iv_text_color_custom;
            ImageView ivTextColorCustom = rootView.findViewById(id);
            if (ivTextColorCustom == null) {
                break missingId;
            }

            id = R.id.ll_alpha;
            LinearLayout llAlpha = rootView.findViewById(id);
            if (llAlpha == null) {
                break missingId;
            }

            id = R.id.ll_stroke_color;
            LinearLayout llStrokeColor = rootView.findViewById(id);
            if (llStrokeColor == null) {
                break missingId;
            }

            id = R.id.ll_text_color;
            LinearLayout llTextColor = rootView.findViewById(id);
            if (llTextColor == null) {
                break missingId;
            }

            id = R.id.ll_tool;
            LinearLayout llTool = rootView.findViewById(id);
            if (llTool == null) {
                break missingId;
            }

            id = R.id.rv_stroke_color;
            RecyclerView rvStrokeColor = rootView.findViewById(id);
            if (rvStrokeColor == null) {
                break missingId;
            }

            id = R.id.rv_style;
            RecyclerView rvStyle = rootView.findViewById(id);
            if (rvStyle == null) {
                break missingId;
            }

            id = R.id.rv_text_color;
            RecyclerView rvTextColor = rootView.findViewById(id);
            if (rvTextColor == null) {
                break missingId;
            }

            id = R.id.rv_typeface;
            RecyclerView rvTypeface = rootView.findViewById(id);
            if (rvTypeface == null) {
                break missingId;
            }

            id = R.id.sb_alpha;
            AppCompatSeekBar sbAlpha = rootView.findViewById(id);
            if (sbAlpha == null) {
                break missingId;
            }

            id = R.id.sticker_container;
            LinearLayout stickerContainer = rootView.findViewById(id);
            if (stickerContainer == null) {
                break missingId;
            }

            // Same pattern as above. Lookups after a failing one are never attempted, so when
            // several ids are missing only the earliest in this sequence is reported.
            id = R.id.sticker_view;
            StickerView stickerView = rootView.findViewById(id);
            if (stickerView == null) {
                break missingId;
            }

            id = R.id.style_container;
            LinearLayout styleContainer = rootView.findViewById(id);
            if (styleContainer == null) {
                break missingId;
            }

            id = R.id.text_container;
            ConstraintLayout textContainer = rootView.findViewById(id);
            if (textContainer == null) {
                break missingId;
            }

            id = R.id.tool_keyboard;
            ImageView toolKeyboard = rootView.findViewById(id);
            if (toolKeyboard == null) {
                break missingId;
            }

            id = R.id.tool_style;
            ImageView toolStyle = rootView.findViewById(id);
            if (toolStyle == null) {
                break missingId;
            }

            id = R.id.tool_typeface;
            ImageView toolTypeface = rootView.findViewById(id);
            if (toolTypeface == null) {
                break missingId;
            }

            id = R.id.tv_align_center;
            TextView tvAlignCenter = rootView.findViewById(id);
            if (tvAlignCenter == null) {
                break missingId;
            }

            id = R.id.tv_align_left;
            TextView tvAlignLeft = rootView.findViewById(id);
            if (tvAlignLeft == null) {
                break missingId;
            }

            id = R.id.tv_align_right;
            TextView tvAlignRight = rootView.findViewById(id);
            if (tvAlignRight == null) {
                break missingId;
            }

            id = R.id.tv_alpha;
            TextView tvAlpha = rootView.findViewById(id);
            if (tvAlpha == null) {
                break missingId;
            }

            id = R.id.tv_bold;
            TextView tvBold = rootView.findViewById(id);
            if (tvBold == null) {
                break missingId;
            }

            id = R.id.tv_italic;
            TextView tvItalic = rootView.findViewById(id);
            if (tvItalic == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_underline;
            TextView tvUnderline = rootView.findViewById(id);
            if (tvUnderline == null) {
                break missingId;
            }

            // Reached only after every lookup has passed. The cast throws ClassCastException if
            // the layout's top element is not a ConstraintLayout.
            return new LayoutEditTextBinding(
                    (ConstraintLayout) rootView,
                    bgimage,
                    bottomContainer,
                    etInput,
                    ivBack,
                    ivBack1,
                    ivOk,
                    ivOk1,
                    ivStrokeColorClear,
                    ivStrokeColorCustom,
                    ivTextColorClear,
                    ivTextColorCustom,
                    llAlpha,
                    llStrokeColor,
                    llTextColor,
                    llTool,
                    rvStrokeColor,
                    rvStyle,
                    rvTextColor,
                    rvTypeface,
                    sbAlpha,
                    stickerContainer,
                    stickerView,
                    styleContainer,
                    textContainer,
                    toolKeyboard,
                    toolStyle,
                    toolTypeface,
                    tvAlignCenter,
                    tvAlignLeft,
                    tvAlignRight,
                    tvAlpha,
                    tvBold,
                    tvItalic,
                    tvName,
                    tvUnderline
            );
        }
        // Turns the numeric id into its full resource name, of the form package:id/entry. For
        // example, if bgimage and bottom_container are found but et_input is not, id still holds
        // R.id.et_input and the message ends with ":id/et_input". This local reuses the label's
        // name, which Java allows because labels live in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, means inflate and bind never hand back a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
