/*
 * Shows toasts with the application context and keeps the last one in a shared static field. Each
 * new toast cancels the previous one instead of queueing behind it, whichever of the two methods
 * showed it.
 */
package com.belrerix.photoeditor.utils;

import android.widget.Toast;

import com.belrerix.photoeditor.base.App;

public class ToastUtil {
    private static Toast toast;

    public static void showLongToast(String text) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = Toast.makeText(App.getContext(), text, Toast.LENGTH_LONG);
        toast.show();
    }

    public static void showShortToast(String text) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = Toast.makeText(App.getContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
