package com.lyc.imagelabel;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Stand-in for ImageLabel's RectLabel (com.lyc:imagelabel), written from this app's calls: a
 * rectangle whose data is {left, top, right, bottom} in bitmap pixels.
 */
public class RectLabel extends Label<float[]> {

    @Override
    public float[] getData(PointF start, PointF end) {
        RectF r = rect();
        return new float[]{r.left, r.top, r.right, r.bottom};
    }
}
