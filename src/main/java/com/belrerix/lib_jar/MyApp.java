package com.belrerix.lib_jar;

import android.app.Application;

import com.belrerix.lib_jar.utils.SanSPUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Application base of the library. Anything that may only start after the user has accepted the
 * agreement lives in agreeAfter: the splash screen calls it on acceptance, and onCreate calls it
 * on every later launch, when the stored consent is already there.
 */
public class MyApp extends Application {

    /**
     * This flag guards agreeAfter. It is only read and written inside the synchronized method, so
     * two concurrent callers still start the crash reporter only once.
     */
    private static boolean agreed;

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs on every launch, with or without consent, because App.getContext returns
        // Utils.getApp().
        Utils.init(this);
        if (SanSPUtils.isAgreeAppXieyi()) {
            agreeAfter(this);
        }
    }

    /**
     * Post-consent initialisation; runs once per process, later calls do nothing.
     */
    public static synchronized void agreeAfter(Application application) {
        if (agreed) {
            return;
        }
        // The flag is set before the reporter starts, so if initCrashReport throws, a later call
        // does not retry it.
        agreed = true;
        // Caught exceptions are reported with CrashReport.postCatchedException, which needs the
        // crash reporter started. The app id is read from the BUGLY_APPID manifest meta-data.
        CrashReport.initCrashReport(application);
    }
}
