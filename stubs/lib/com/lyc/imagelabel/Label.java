package com.lyc.imagelabel;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Stand-in for ImageLabel's Label (com.lyc:imagelabel), written from this app's calls. A label is
 * spanned by two corner points kept in the bitmap's own pixel coordinates, so it does not depend
 * on how the view fits the bitmap.
 */
public abstract class Label<T> {
    final PointF start = new PointF();
    final PointF end = new PointF();

    /** The label's data in bitmap pixels. */
    public abstract T getData(PointF start, PointF end);

    /** The spanned rectangle, sorted, in bitmap pixels. */
    RectF rect() {
        return new RectF(Math.min(start.x, end.x), Math.min(start.y, end.y),
                Math.max(start.x, end.x), Math.max(start.y, end.y));
    }
}
