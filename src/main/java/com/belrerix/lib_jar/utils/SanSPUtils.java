/*
 * Saves and reads, through SPStaticUtils, whether the user accepted the app agreement; a value
 * never set reads as false.
 */
package com.belrerix.lib_jar.utils;

import com.blankj.utilcode.util.SPStaticUtils;

public class SanSPUtils {
    private static final String AGREEN_APP_XIEYI = "agreen_app_xieyi";

    // 同意隐私政策
    public static boolean isAgreeAppXieyi() {
        return SPStaticUtils.getBoolean(AGREEN_APP_XIEYI, false);
    }

    public static void setAppXieyiStatus(boolean agreen) {
        SPStaticUtils.put(AGREEN_APP_XIEYI, agreen);
    }
}
