/*
 * Writes text to the error log in chunks of at most 2000 characters. Each chunk is tagged with a
 * base tag plus "___" and the chunk index, so a long message split over several entries can be
 * read back in order. Nothing is logged while isPrintLog is false.
 */
package com.belrerix.photoeditor.utils;

import android.util.Log;

public class LogUtil {
    private static int LOG_MAXLENGTH = 2000;
    private static boolean isPrintLog = true;
    private static String TAG = "gox";

    public static void LogShow(String mes) {
        if (isPrintLog) {
            int strLength = mes.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            // No more than 100 chunks are logged, so anything past 200000 characters is dropped.
            // For example, 4500 characters are logged as 0-1999 tagged ___0, 2000-3999 tagged ___1
            // and 4000-4499 tagged ___2.
            for (int i = 0; i < 100; i++) {
                if (strLength > end) {
                    Log.e(TAG + "___" + i, mes.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.e(TAG + "___" + i, mes.substring(start, strLength));
                    break;
                }
            }
        }
    }

    /**
     * Uses the same chunking, with the caller's key in place of TAG.
     */
    public static void LogShow(String key, String mes) {
        if (isPrintLog) {
            int strLength = mes.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                if (strLength > end) {
                    Log.e(key + "___" + i, mes.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.e(key + "___" + i, mes.substring(start, strLength));
                    break;
                }
            }
        }
    }
}
