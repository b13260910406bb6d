/*
 * Shows MProgressDialog's box with a 40 dp icon, then posts its dismissal to the main looper after
 * two seconds.
 */
package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for MNProgressHUD's MStatusDialog (com.maning:mndialoglibrary), written from this
 * app's calls: an icon over a message that closes itself after two seconds.
 */
public class MStatusDialog {

    private final Context context;

    public MStatusDialog(Context context) {
        this.context = context;
    }

    public void show(String message, Drawable icon) {
        float dp = context.getResources().getDisplayMetrics().density;
        ImageView image = new ImageView(context);
        image.setImageDrawable(icon);
        image.setLayoutParams(new LinearLayout.LayoutParams((int) (40 * dp), (int) (40 * dp)));
        TextView text = new TextView(context);
        text.setText(message);
        Dialog dialog = MProgressDialog.box(context, image, text);
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, 2000);
    }
}
