/*
 * Builds a plain platform Dialog whose views are made in code, not from material-dialogs' themed
 * layouts; only the options this Builder stores have any effect.
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * Stand-in for material-dialogs' MaterialDialog (com.afollestad.material-dialogs 0.9), written
 * from this app's calls: a modal dialog with an optional title, message, progress bar and custom
 * layout above a row of text buttons. A button calls its callback, then closes the dialog.
 */
public class MaterialDialog extends Dialog {

    private final TextView contentView;
    private final ProgressBar progressBar;
    private final View customView;

    private MaterialDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 3);

        if (!TextUtils.isEmpty(builder.title)) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(20);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(0, 0, 0, pad / 2);
            root.addView(title);
        }
        contentView = new TextView(context);
        contentView.setTextSize(16);
        contentView.setText(builder.content);
        contentView.setVisibility(TextUtils.isEmpty(builder.content) ? View.GONE : View.VISIBLE);
        root.addView(contentView);

        if (builder.progressMax >= 0) {
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(builder.progressMax);
            root.addView(progressBar, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } else {
            progressBar = null;
        }

        if (builder.customLayout != 0) {
            customView = LayoutInflater.from(context).inflate(builder.customLayout, root, false);
            root.addView(customView);
        } else {
            customView = null;
        }

        if (builder.negativeText != null || builder.positiveText != null) {
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            if (builder.negativeText != null) {
                buttons.addView(button(builder.negativeText, builder.onNegative, DialogAction.NEGATIVE, pad));
            }
            if (builder.positiveText != null) {
                buttons.addView(button(builder.positiveText, builder.onPositive, DialogAction.POSITIVE, pad));
            }
            root.addView(buttons, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    private TextView button(CharSequence text, SingleButtonCallback callback, DialogAction action, int pad) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(15);
        TypedValue accent = new TypedValue();
        if (getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)) {
            button.setTextColor(accent.data);
        }
        button.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
        button.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick(this, action);
            }
            dismiss();
        });
        return button;
    }

    /** The root of the layout given to {@link Builder#customView}, or null. */
    public View getCustomView() {
        return customView;
    }

    public void setContent(CharSequence content) {
        contentView.setText(content);
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    /** Called when a dialog button is tapped, before the dialog closes. */
    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private CharSequence negativeText;
        private CharSequence positiveText;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;
        private int customLayout;
        private int progressMax = -1;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        /** False blocks the back key; the app always turns outside taps off with it. */
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        /** The app never wraps its layout in a scroll view. */
        public Builder customView(@LayoutRes int layoutRes, boolean wrapInScrollView) {
            // wrapInScrollView is ignored in this stub, unlike material-dialogs, which puts the
            // custom view inside a ScrollView when it is true.
            this.customLayout = layoutRes;
            return this;
        }

        /** A horizontal bar from 0 to max (the app never asks for a spinner); showMinMax is not drawn. */
        public Builder progress(boolean indeterminate, int max, boolean showMinMax) {
            // indeterminate and showMinMax are ignored in this stub, so a horizontal bar is always
            // shown; material-dialogs shows a spinner when indeterminate is true and draws min/max
            // labels when showMinMax is true.
            this.progressMax = max;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
