package cn.hzw.doodle;

import android.graphics.Bitmap;

import cn.hzw.doodle.core.IDoodle;

/**
 * Stand-in for Doodle's IDoodleListener (cn.hzw.doodle), written from this app's calls. It declares
 * only the two callbacks, so the app's anonymous listeners keep calling their enclosing methods.
 */
public interface IDoodleListener {

    /** Called on the main thread with a new bitmap holding the picture and all items. */
    void onSaved(IDoodle doodle, Bitmap doodleBitmap, Runnable callback);

    /** Called once, after the doodle view has first been laid out. */
    void onReady(IDoodle doodle);
}
