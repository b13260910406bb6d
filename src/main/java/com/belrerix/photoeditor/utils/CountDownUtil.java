/*
 * Debounces taps with one shared static timestamp, so any two callers within the window block each
 * other.
 */
package com.belrerix.photoeditor.utils;

public class CountDownUtil {

    private static long lastTime;

    public static boolean isDoubleClick() {
        return isDoubleClick(300L);
    }

    public static boolean isDoubleClick(long timespace) {
        boolean isClick = false;

        long nowTime = System.currentTimeMillis();
        if (nowTime - lastTime > timespace) {
            isClick = true;
        }

        // Every call, a rejected one too, restarts the window; the first call always passes
        // because lastTime starts at 0.
        lastTime  = System.currentTimeMillis();
        return !isClick;
    }
}
