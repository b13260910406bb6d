package com.belrerix.photoeditor.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Speech-bubble container for a short hint: a translucent dark rounded rectangle with a small
 * arrow centred under it, drawn behind the children. The bottom padding is widened by the arrow's
 * height so the children stay inside the rectangle.
 */
public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float radius = SizeUtils.dp2px(6);
    private final float arrowWidth = SizeUtils.dp2px(12);
    private final float arrowHeight = SizeUtils.dp2px(6);

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw unless told otherwise.
        setWillNotDraw(false);
        // Alpha 0xCC is 204 of 255, which is about 80% opaque black.
        paint.setColor(0xCC000000);
        // Applied only once, in the constructor. A later setPadding call replaces the extra bottom
        // space and lets children overlap the arrow.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                getPaddingBottom() + (int) arrowHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rectangle stops arrowHeight above the bottom and the arrow tip reaches h. For
        // example, at density 3 with h=100px the arrow is 18px, so the body spans 0 to 82 and the
        // tip sits at 100.
        float bottom = h - arrowHeight;
        path.reset();
        path.addRoundRect(0, 0, w, bottom, radius, radius, Path.Direction.CW);
        path.moveTo(w / 2f - arrowWidth / 2, bottom);
        path.lineTo(w / 2f, h);
        path.lineTo(w / 2f + arrowWidth / 2, bottom);
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }
}
