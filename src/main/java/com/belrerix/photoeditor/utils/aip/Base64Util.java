package com.belrerix.photoeditor.utils.aip;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Base64 helpers for the Baidu image API, which takes and returns images as Base64 text.
 */
public class Base64Util {

    /**
     * Plain Base64 on one line, ready to put into a JSON body.
     */
    public static String encode(byte[] data) {
        // NO_WRAP leaves out the line breaks that DEFAULT would insert every 76 characters.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Returns null when the bytes are not an image.
     */
    public static Bitmap base64ToBitmap(String base64) {
        // DEFAULT decoding accepts input with or without line breaks; text that is not valid
        // Base64 throws IllegalArgumentException.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
