package cn.hzw.doodle;

import cn.hzw.doodle.core.IDoodleShape;

/** Stand-in for Doodle's DoodleShape (cn.hzw.doodle), written from this app's calls. */
public enum DoodleShape implements IDoodleShape {
    /**
     * Doodle also has FILL_CIRCLE and FILL_RECT; this stub has no filled shapes.
     */
    HAND_WRITE, LINE, HOLLOW_RECT, HOLLOW_CIRCLE, ARROW
}
