/*
 * Caches Typeface objects in one static, process-wide Hashtable keyed by font name. Each font is
 * loaded on first request, either from the APK assets or from the app's internal files directory.
 * Both loaders share the same map, so an asset font and a file font with the same name share one
 * entry, whichever loaded first.
 */
package com.belrerix.photoeditor.utils.font;

import android.content.Context;
import android.graphics.Typeface;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.util.Hashtable;

/**
 * fontCache 字体缓存
 */

public class FontCache {

    private static Hashtable<String, Typeface> fontCache = new Hashtable<String, Typeface>();

    /**
     * 从assest文件夹中获取字体
     */
    public static Typeface getFromAsset(String fontname, Context context) {
        Typeface tf = fontCache.get(fontname);
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), fontname);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed load returns null and is not cached, so a later call tries again.
                return null;
            }
            fontCache.put(fontname, tf);
        }
        return tf;
    }

    public static Typeface getFromFile(String fontname) {
        Typeface tf = fontCache.get(fontname);
        if (tf == null) {
            try {
                String path = PathUtils.getInternalAppFilesPath()
                        + File.separator + fontname;
                tf = Typeface.createFromFile(path);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            fontCache.put(fontname, tf);
        }
        return tf;
    }
}
