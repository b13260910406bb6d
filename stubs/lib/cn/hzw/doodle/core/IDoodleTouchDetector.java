package cn.hzw.doodle.core;

import android.view.MotionEvent;

/** Stand-in for Doodle's IDoodleTouchDetector (cn.hzw.doodle), written from this app's calls. */
public interface IDoodleTouchDetector {

    boolean onTouchEvent(MotionEvent event);
}
