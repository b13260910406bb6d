package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for MNProgressHUD's MProgressBarDialog (com.maning:mndialoglibrary), written from this
 * app's calls: a modal dialog with a 0..100 bar and a message, shown by the first showProgress.
 */
public class MProgressBarDialog {

    private final Dialog dialog;
    private final ProgressBar bar;
    private final TextView text;

    private MProgressBarDialog(Context context) {
        float dp = context.getResources().getDisplayMetrics().density;
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        bar.setLayoutParams(new LinearLayout.LayoutParams((int) (200 * dp), LinearLayout.LayoutParams.WRAP_CONTENT));
        text = new TextView(context);
        dialog = MProgressDialog.box(context, bar, text);
        dialog.setCancelable(false);
    }

    /** Sets the bar (0..100) and message, showing the dialog if it is not up yet. */
    public void showProgress(int progress, String message) {
        bar.setProgress(progress);
        text.setText(message);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Accepted for compatibility; this stand-in draws only the horizontal bar. */
        public Builder setStyle(int style) {
            return this;
        }

        public MProgressBarDialog build() {
            return new MProgressBarDialog(context);
        }
    }
}
