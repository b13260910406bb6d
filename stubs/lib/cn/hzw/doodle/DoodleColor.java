package cn.hzw.doodle;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import cn.hzw.doodle.core.IDoodleColor;

/**
 * Stand-in for Doodle's DoodleColor (cn.hzw.doodle), written from this app's calls: a solid colour,
 * or a bitmap repeated as a texture in bitmap coordinates.
 */
public class DoodleColor implements IDoodleColor {

    private final int mColor;
    private final Bitmap mTexture;

    public DoodleColor(int color) {
        mColor = color;
        mTexture = null;
    }

    public DoodleColor(Bitmap texture) {
        mColor = Color.BLACK;
        mTexture = texture;
    }

    @Override
    public void config(Paint paint) {
        paint.setColor(mColor);
        if (mTexture != null) {
            paint.setShader(new BitmapShader(mTexture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
    }
}
