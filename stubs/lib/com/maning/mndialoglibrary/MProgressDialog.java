package com.maning.mndialoglibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for MNProgressHUD's MProgressDialog (com.maning:mndialoglibrary), written from this
 * app's calls: one global modal loading dialog, a spinner over a message on a dark rounded box.
 */
public class MProgressDialog {

    private static Dialog dialog;

    /** Shows the loading dialog, replacing one that is already showing. */
    public static void showProgress(Context context, String message) {
        dismissProgress();
        TextView text = new TextView(context);
        text.setText(message);
        Dialog d = box(context, new ProgressBar(context), text);
        d.setCancelable(false);
        d.setOwnerActivity((Activity) context);
        d.show();
        dialog = d;
    }

    /**
     * A dialog as MNProgressHUD's dialogs look: the top view over a white label, on a dark rounded
     * box; not shown yet.
     */
    static Dialog box(Context context, View top, TextView label) {
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding((int) (20 * dp), (int) (16 * dp), (int) (20 * dp), (int) (16 * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * dp);
        box.setBackground(bg);
        box.addView(top);
        label.setTextColor(Color.WHITE);
        label.setPadding(0, (int) (8 * dp), 0, 0);
        box.addView(label);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /** Closes the loading dialog; a no-op when none is showing. */
    public static void dismissProgress() {
        if (dialog != null) {
            Activity owner = dialog.getOwnerActivity();
            // A dialog whose activity is gone has no window left to remove.
            if (dialog.isShowing() && (owner == null || !owner.isDestroyed())) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
