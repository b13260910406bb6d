package cn.hzw.doodle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import cn.hzw.doodle.core.IDoodle;

/** Stand-in for Doodle's DoodlePath (cn.hzw.doodle), written from this app's calls. */
public class DoodlePath {

    /**
     * A texture colour that is a pixelated copy of the doodle's picture, in blocks of {@code level}
     * bitmap pixels, so that strokes painted with it reveal a mosaic of the picture underneath.
     */
    public static DoodleColor getMosaicColor(IDoodle doodle, int level) {
        Bitmap bitmap = doodle.getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(bitmap, (w + level - 1) / level, (h + level - 1) / level, true);
        Bitmap mosaic = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        matrix.setScale(level, level);
        // No bitmap filtering, so every pixel of the small copy becomes a sharp block.
        new Canvas(mosaic).drawBitmap(small, matrix, null);
        if (small != bitmap) {
            small.recycle();
        }
        return new DoodleColor(mosaic);
    }
}
