/*
 * Checks for and loads fonts through FontCache; both getters pass its result straight through,
 * which is null when loading fails.
 */
package com.belrerix.photoeditor.utils.font;

import android.content.Context;
import android.graphics.Typeface;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FontsUtils {
    /**
     * 判断字体是否存在且可加载
     */
    public static boolean isFontsExists(String fontName) {
        String path = PathUtils.getInternalAppFilesPath() + File.separator + fontName;
        // The file must exist in the internal files directory and also load as a Typeface. A true
        // result therefore leaves the font cached for later getTypefaceFromFile calls.
        return FileUtils.isFileExists(path) && getTypefaceFromFile(fontName) != null;
    }

    /**
     * 从文件中获取字体
     */
    public static Typeface getTypefaceFromFile(String flPathName) {
        /*从内存中去检测*/
        Typeface typeface = FontCache.getFromFile(flPathName);
        if (typeface != null) {
            return typeface;
        }
        return null;
    }

    /**
     * 从assest文件夹中获取字体
     */
    public static Typeface getTypefaceFromAsset(Context context, String fontPathName) {
        /*从内存中去检测*/
        Typeface typeface = FontCache.getFromAsset(fontPathName, context);
        if (typeface != null) {
            return typeface;
        }
        return null;
    }
}
