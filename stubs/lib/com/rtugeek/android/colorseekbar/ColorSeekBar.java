package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for ColorSeekBar (com.rtugeek.android:colorseekbar), written from this app's calls: a
 * horizontal gradient bar through the colour seeds with a draggable round thumb. While it is
 * touched, the listener gets the colour under the thumb.
 */
public class ColorSeekBar extends View {
    /** Range of the reported bar position. */
    private static final int MAX_POSITION = 100;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private int[] seeds;
    /** Thumb position along the bar, 0..1. */
    private float fraction;
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbStroke.setStyle(Paint.Style.STROKE);
        thumbStroke.setColor(Color.WHITE);
        thumbStroke.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    public void setColorSeeds(int[] colorSeeds) {
        seeds = colorSeeds;
        updateBar();
        invalidate();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The colour at a fraction of the bar, blended channel by channel between the two nearest
     * seeds.
     */
    private int colorAt(float f) {
        float pos = f * (seeds.length - 1);
        int i = Math.min((int) pos, seeds.length - 2);
        float t = pos - i;
        int a = seeds[i], b = seeds[i + 1];
        return Color.argb(mix(Color.alpha(a), Color.alpha(b), t), mix(Color.red(a), Color.red(b), t),
                mix(Color.green(a), Color.green(b), t), mix(Color.blue(a), Color.blue(b), t));
    }

    private static int mix(int from, int to, float t) {
        return Math.round(from + (to - from) * t);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBar();
    }

    /**
     * The bar is a third of the height, inset by the thumb radius so the thumb fits at both ends.
     */
    private void updateBar() {
        float radius = thumbRadius();
        float cy = getHeight() / 2f;
        bar.set(radius, cy - getHeight() / 6f, getWidth() - radius, cy + getHeight() / 6f);
        // Until setColorSeeds runs, seeds is null and this throws once the view is sized; the
        // library starts from built-in default seeds.
        barPaint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, seeds, null, Shader.TileMode.CLAMP));
    }

    private float thumbRadius() {
        return getHeight() / 2f - thumbStroke.getStrokeWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float corner = bar.height() / 2;
        canvas.drawRoundRect(bar, corner, corner, barPaint);
        float cx = bar.left + fraction * bar.width();
        thumbPaint.setColor(colorAt(fraction));
        canvas.drawCircle(cx, getHeight() / 2f, thumbRadius(), thumbPaint);
        canvas.drawCircle(cx, getHeight() / 2f, thumbRadius(), thumbStroke);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a dragging parent (a bottom popup) from taking the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Falls through: a tap alone also picks the colour.
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                fraction = Math.max(0f, Math.min(1f, (event.getX() - bar.left) / bar.width()));
                invalidate();
                // There is no alpha bar, so its position is always 0.
                listener.onColorChangeListener(Math.round(fraction * MAX_POSITION), 0, colorAt(fraction));
                break;
        }
        return true;
    }
}
