package com.belrerix.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * A sticker drawn by StickerView. Its content lives in a local space of getWidth() x getHeight()
 * with the origin at the top-left corner, and its matrix maps that space onto the view.
 */
public abstract class Sticker {
    private final Matrix matrix = new Matrix();
    private boolean selected;
    private boolean locked;
    private int alpha = 255;

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the sticker through its matrix. */
    public abstract void draw(Canvas canvas);

    /** The live matrix; StickerView changes it in place. */
    public Matrix getMatrix() {
        return matrix;
    }

    /** Copies the given matrix, so the caller's instance is never shared. */
    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }

    /** A new array with the 9 values of the matrix, free for the caller to overwrite. */
    public float[] getMatrixValues() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    /** The scale factor of the given matrix, whatever its rotation. */
    public float getMatrixScale(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // This is the length of the mapped x unit vector. A 2x scale rotated 90 degrees has scaleX
        // 0 and skewY 2, which gives 2, and a flip still gives a positive scale. The result is
        // only meaningful for uniform scales.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** View coordinates of the corners: left-top, right-top, left-bottom, right-bottom. */
    float[] getMappedCorners() {
        // The order matches the icon positions 0 to 3, and the corner index p sits at [2p, 2p +
        // 1].
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    PointF getMappedCenter() {
        // The centre is mapped through the matrix, so it stays correct under rotation and flips.
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /** Whether the view point lies on the sticker, tested in the sticker's own space. */
    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix with zero scale has no inverse, so such a sticker can never be hit.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        // Points on the edge count as inside.
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isLocked() {
        return locked;
    }

    /** A locked sticker is drawn but cannot be picked by touch. */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public int getAlpha() {
        return alpha;
    }

    /** Opacity from 0 to 255. */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }
}
