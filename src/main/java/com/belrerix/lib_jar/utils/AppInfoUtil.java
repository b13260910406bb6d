/*
 * Reads the APP_CHANNEL meta-data string from the running app's own manifest entry through the
 * PackageManager.
 */
package com.belrerix.lib_jar.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

public class AppInfoUtil {

    /**
     * 获得渠道
     */
    public static String getChannel() {
        String channel = "";
        try {
            PackageManager pm = Utils.getApp().getPackageManager();
            Context context = Utils.getApp();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Any failure, including a missing metaData bundle, is swallowed and the empty string
            // is returned. A bundle without this key yields null.
            channel = appInfo.metaData.getString("APP_CHANNEL");
        } catch (Exception e) {
        }
        return channel;
    }

}
