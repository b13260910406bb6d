/*
 * Converts a drawable name to its resource id, and any resource id back to its entry name through
 * the application instance's resources.
 */
package com.belrerix.photoeditor.utils;

import com.blankj.utilcode.util.ResourceUtils;
import com.belrerix.photoeditor.base.App;

public class ResUtil {
    public static int getDrawableId(String mResName) {
        return ResourceUtils.getDrawableIdByName(mResName);
    }
    public static String getName(int id){
        return App.getInstance().getResources().getResourceEntryName(id);
    }
}
