package com.huantansheng.easyphotos.models.puzzle;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

/** Stand-in for EasyPhotos' PuzzlePiece, written from this app's calls: the picture in one cell of a PuzzleView. */
public class PuzzlePiece {

    final Bitmap bitmap;
    /** Rotations and flips so far, about the picture's centre. */
    private final Matrix turn = new Matrix();

    PuzzlePiece(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    void rotate(float degrees) {
        turn.postRotate(degrees);
    }

    void flip(float sx, float sy) {
        turn.postScale(sx, sy);
    }

    /** Maps the turned picture so that it covers the rectangle l, t, r, b, centred and cropped. */
    Matrix matrixFor(float l, float t, float r, float b) {
        Matrix m = new Matrix();
        m.setTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        m.postConcat(turn);
        RectF box = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        m.mapRect(box);
        float s = Math.max((r - l) / box.width(), (b - t) / box.height());
        m.postScale(s, s);
        m.postTranslate((l + r) / 2, (t + b) / 2);
        return m;
    }
}
