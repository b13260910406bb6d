/*
 * Binds R.layout.layout_water_11_big, which must contain an image, a date view, four title views
 * and four text views, all found by id. inflate creates the tree and passes it to bind. bind looks
 * up the ids in a fixed order and returns a binding only when all ten are found. Otherwise it
 * throws a NullPointerException that names the first missing id. The references are final, so a
 * binding always points at the views of the tree it was built from.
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
 * Large preset-11 watermark layout binding.
 */
public final class LayoutWater11BigBinding implements ViewBinding {
    /**
     * Root of the tree, exposed through getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final TextView tvDate;

    /**
     * tvText1 to tvText4 come from ids tv_text_1 to tv_text_4, and tvTitle1 to tvTitle4 from
     * tv_title_1 to tv_title_4. This class only locates them and sets no content.
     */
    @NonNull
    public final TextView tvText1;

    @NonNull
    public final TextView tvText2;

    @NonNull
    public final TextView tvText3;

    @NonNull
    public final TextView tvText4;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvTitle3;

    @NonNull
    public final TextView tvTitle4;

    /**
     * Private; only bind calls it, after every argument has passed its null check.
     */
    private LayoutWater11BigBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iv1,
            @NonNull TextView tvDate,
            @NonNull TextView tvText1,
            @NonNull TextView tvText2,
            @NonNull TextView tvText3,
            @NonNull TextView tvText4,
            @NonNull TextView tvTitle1,
            @NonNull TextView tvTitle2,
            @NonNull TextView tvTitle3,
            @NonNull TextView tvTitle4
    ) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.tvDate = tvDate;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvText3 = tvText3;
        this.tvText4 = tvText4;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
        this.tvTitle4 = tvTitle4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes are not resolved
     * against any container. The caller adds getRoot() where needed.
     */
    @NonNull
    public static LayoutWater11BigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWater11BigBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here. Attaching is done below so that the returned view is
        // the layout root, and that step requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_water_11_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWater11BigBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block whose breaks skip the return. The lookups run iv_1, tv_date, tv_text_1 to
        // 4, then tv_title_1 to 4. So if tv_text_2 and tv_title_1 are both missing, only tv_text_2
        // is reported.
        missingId:
        {
            id = R.id.iv_1;
            // The generic findViewById result is cast to the declared type, so a view with this id
            // but of another class fails with ClassCastException instead of a null check.
            ImageView iv1 = rootView.findViewById(id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_text_1;
            TextView tvText1 = rootView.findViewById(id);
            if (tvText1 == null) {
                break missingId;
            }

            id = R.id.tv_text_2;
            TextView tvText2 = rootView.findViewById(id);
            if (tvText2 == null) {
                break missingId;
            }

            id = R.id.tv_text_3;
            TextView tvText3 = rootView.findViewById(id);
            if (tvText3 == null) {
                break missingId;
            }

            id = R.id.tv_text_4;
            TextView tvText4 = rootView.findViewById(id);
            if (tvText4 == null) {
                break missingId;
            }

            id = R.id.tv_title_1;
            TextView tvTitle1 = rootView.findViewById(id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_title_2;
            TextView tvTitle2 = rootView.findViewById(id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_title_3;
            TextView tvTitle3 = rootView.findViewById(id);
            if (tvTitle3 == null) {
                break missingId;
            }

            id = R.id.tv_title_4;
            TextView tvTitle4 = rootView.findViewById(id);
            if (tvTitle4 == null) {
                break missingId;
            }

            // Reached only when all ten views were found. The cast throws ClassCastException if
            // the layout's top element is not a ConstraintLayout.
            return new LayoutWater11BigBinding(
                    (ConstraintLayout) rootView,
                    iv1,
                    tvDate,
                    tvText1,
                    tvText2,
                    tvText3,
                    tvText4,
                    tvTitle1,
                    tvTitle2,
                    tvTitle3,
                    tvTitle4
            );
        }
        // id still holds the failing lookup's value, because each step sets id before searching.
        // getResourceName expands it to package:id/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
