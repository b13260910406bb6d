/*
 * Keeps three preference strings in SPStaticUtils. Each getter checks the stored value; if it is
 * empty, the getter computes a default, stores it through the matching setter and returns it.
 * Later calls therefore return the same value until a setter replaces it.
 */
package com.belrerix.photoeditor.utils;

import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.belrerix.photoeditor.base.App;

public class SpUtil {
    public static final String LEICA_CONFIGURE_MODEL = "leica_configure_model";
    public static final String LEICA_CONFIGURE_ISO = "leica_configure_iso";
    public static final String LEICA_CONFIGURE_TIME = "leica_configure_time";
    public static final String TAKE_TRY_OUT = "take_fun_try";

    /**
     * The value comes from, in order: the stored value, then the secure setting "bluetooth_name",
     * then the device model. The first non-empty one is saved.
     */
    public static String getLeicaModel() {
        String model = SPStaticUtils.getString(LEICA_CONFIGURE_MODEL);
        if (TextUtils.isEmpty(model)) {
            model = Settings.Secure.getString(App.getContext().getContentResolver(), "bluetooth_name");
            if (TextUtils.isEmpty(model)) {
                model = DeviceUtils.getModel();
            }
            setLeicaModel(model);
        }
        return model;
    }

    public static void setLeicaModel(String model) {
        SPStaticUtils.put(LEICA_CONFIGURE_MODEL, model);
    }

    public static String getLeicaIso() {
        String iso = SPStaticUtils.getString(LEICA_CONFIGURE_ISO);
        if (TextUtils.isEmpty(iso)) {
            // This fixed string becomes the stored value on the first read that finds nothing
            // saved.
            iso = "6.72mm f/1.69 1/50 ISO50";
            setLeicaIso(iso);
        }
        return iso;
    }

    public static void setLeicaIso(String iso) {
        SPStaticUtils.put(LEICA_CONFIGURE_ISO, iso);
    }

    public static String getLeicaTime() {
        String time = SPStaticUtils.getString(LEICA_CONFIGURE_TIME);
        if (TextUtils.isEmpty(time)) {
            // The time of the first read is saved, so later reads return that same moment rather
            // than the current time. The format is yyyy.MM.dd HH:mm:ss.
            time = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy.MM.dd HH:mm:ss"));
            setLeicaTime(time);
        }
        return time;
    }

    public static void setLeicaTime(String time) {
        SPStaticUtils.put(LEICA_CONFIGURE_TIME, time);
    }
}
