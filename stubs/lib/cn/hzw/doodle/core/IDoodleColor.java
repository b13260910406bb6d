package cn.hzw.doodle.core;

import android.graphics.Paint;

/** Stand-in for Doodle's IDoodleColor (cn.hzw.doodle), written from this app's calls. */
public interface IDoodleColor {

    /** Sets this colour (a plain colour or a shader) on a stroke's paint. */
    void config(Paint paint);
}
