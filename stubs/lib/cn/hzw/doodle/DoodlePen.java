package cn.hzw.doodle;

import cn.hzw.doodle.core.IDoodlePen;

/** Stand-in for Doodle's DoodlePen (cn.hzw.doodle), written from this app's calls. */
public enum DoodlePen implements IDoodlePen {
    /** Paints with the current colour. */
    BRUSH,
    /** Paints the original picture back, wiping out strokes. */
    ERASER,
    /** Paints with the current colour, which the app sets to a mosaic of the picture. */
    MOSAIC
}
