package com.belrerix.photoeditor.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Saturation/value square for one hue: saturation rises from left to right and value from bottom
 * to top. It only draws and holds the state; CustomColorPopup handles the touches and moves the
 * cursor.
 */
public class ColorPlateView extends View {
    private final Paint satPaint = new Paint();
    private final Paint valPaint = new Paint();
    private float hue = 0f;
    // Starts at the top-right corner, the pure hue.
    private float sat = 1f;
    private float val = 1f;

    public ColorPlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the hue of the given color as the plate's base and redraws.
     */
    public void setColor(int color) {
        hue = hueOf(color);
        updateShaders();
        invalidate();
    }

    /**
     * The given color's hue at the plate's current saturation and value.
     */
    public int getColor(int color) {
        // The plate's own hue is ignored. Example: at sat 1 and val 1 every input returns its pure
        // hue, so 0xFF00FF00 gives 0xFF00FF00 back.
        return Color.HSVToColor(new float[]{hueOf(color), sat, val});
    }

    public int getColor() {
        return Color.HSVToColor(new float[]{hue, sat, val});
    }

    /**
     * Near white: every channel of the selected color is at least 240.
     */
    public boolean isWhite() {
        int color = getColor();
        // This is a threshold, not an equality test. At val 1 the lowest channel is 255·(1−sat),
        // so sat up to 15/255, about 0.06, still counts as white.
        return Color.red(color) >= 240 && Color.green(color) >= 240 && Color.blue(color) >= 240;
    }

    public float getColorSat() {
        return sat;
    }

    public void setColorSat(float sat) {
        // No clamping and no redraw. The square depends only on hue; sat and val change just the
        // colour that is returned.
        this.sat = sat;
    }

    public float getColorVal() {
        return val;
    }

    public void setColorVal(float val) {
        this.val = val;
    }

    private static float hueOf(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[0];
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradients span the view size, so they are rebuilt on every resize. Any built by
        // setColor before layout have zero width.
        updateShaders();
    }

    /**
     * White to the pure hue across, then transparent to black downwards: the second layer scales
     * the first by the value, which is exactly HSV.
     */
    private void updateShaders() {
        int pure = Color.HSVToColor(new float[]{hue, 1f, 1f});
        satPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, Color.WHITE, pure, Shader.TileMode.CLAMP));
        valPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), satPaint);
        // Drawn over the saturation layer: transparent at the top, fully black at the bottom.
        canvas.drawRect(0, 0, getWidth(), getHeight(), valPaint);
    }
}
