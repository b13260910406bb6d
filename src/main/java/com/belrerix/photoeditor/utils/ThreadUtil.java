package com.belrerix.photoeditor.utils;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * Short name for blankj ThreadUtils' IO pool: doInBackground runs on an IO thread, onSuccess and
 * onFail are delivered on the main thread.
 */
public class ThreadUtil {

    public static <T> void executeByIo(SimpleTask<T> task) {
        // Extends the blankj task so that subclasses can be handed to executeByIo here.
        ThreadUtils.executeByIo(task);
    }

    public abstract static class SimpleTask<T> extends ThreadUtils.SimpleTask<T> {
    }
}
