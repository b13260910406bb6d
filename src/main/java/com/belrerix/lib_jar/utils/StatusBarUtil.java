package com.belrerix.lib_jar.utils;

import android.app.Activity;

import androidx.annotation.ColorInt;

public class StatusBarUtil {

    /**
     * Paints the status bar exactly this colour (no dimming alpha). Works before setContentView
     * because it sets the window's own bar colour and adds no view to the content.
     */
    public static void setColor(Activity activity, @ColorInt int color) {
        // Nothing is stored here. A later setColor call or a theme change on the same window
        // replaces this colour.
        activity.getWindow().setStatusBarColor(color);
    }
}
