package cn.hzw.doodle.core;

import android.graphics.Canvas;

/** Stand-in for Doodle's IDoodleItem (cn.hzw.doodle), written from this app's calls. */
public interface IDoodleItem {

    /** Draws the item on a canvas in bitmap coordinates. */
    void draw(Canvas canvas);
}
