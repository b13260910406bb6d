package com.belrerix.photoeditor.base;

import android.content.Context;

import com.belrerix.lib_jar.MyApp;
import com.blankj.utilcode.util.Utils;

/**
 * The application. Consent-dependent set-up goes through MyApp.agreeAfter, which runs once per
 * process: from MyApp.onCreate when consent is already stored, otherwise when the user accepts.
 */
public class App extends MyApp {

    private static App instance;

    @Override
    public void onCreate() {
        // The instance is set before super.onCreate, so getInstance already works inside
        // agreeAfter when consent is stored.
        instance = this;
        super.onCreate();
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * The application context, usable from any thread and before consent.
     */
    public static Context getContext() {
        // This is the context registered by Utils.init in MyApp.onCreate.
        return Utils.getApp();
    }

    /**
     * App-wide initialisation after the agreement is accepted; safe to call on every launch.
     */
    public void agreeAfterInit() {
        MyApp.agreeAfter(this);
    }
}
