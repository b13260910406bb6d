package com.lyc.imagelabel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for ImageLabel's ImageLabelView (com.lyc:imagelabel), written from this app's calls.
 * Shows a bitmap fitted and centred and lets the user mark rectangles on it. Mode 1 (draw): a drag
 * draws a new label, which becomes selected when it is big enough. Mode 2 (update): a drag inside
 * a label moves it, a drag near one of its corners resizes it. In both modes a tap selects the
 * label under it. Labels are kept in bitmap pixels.
 */
public class ImageLabelView extends View {
    private static final int MODE_DRAW = 1;
    private static final int MODE_UPDATE = 2;

    private final List<Label<?>> labels = new ArrayList<>();
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchSlop;
    private final float cornerRadius;
    private Bitmap bitmap;
    // Fit of the bitmap in the view: view = bitmap * scale + offset.
    private float scale = 1, offsetX, offsetY;
    private int mode = MODE_DRAW;
    private Label<?> selected;

    // The gesture in progress.
    private Label<?> target;
    private int corner = -1;
    private boolean dragging;
    private float downX, downY;
    private PointF last;

    private LabelCreator labelCreator;
    private LabelDrawListener labelDrawListener;
    private LabelSelectListener labelSelectListener;
    private LabelUpdateListener labelUpdateListener;

    public ImageLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        cornerRadius = 20 * density;
        labelPaint.setStyle(Paint.Style.STROKE);
        labelPaint.setStrokeWidth(2 * density);
        handlePaint.setColor(Color.WHITE);
    }

    public interface LabelCreator {
        Label<?> createLabel();
    }

    public interface LabelDrawListener {
        void onLabelDrawStart(PointF second, Label<?> label);

        void onLabelDraw(PointF second, Label<?> label);

        void onLabelDrawEnd(boolean valid, Label<?> label);
    }

    public interface LabelSelectListener {
        void onLabelSelectStart(Label<?> label);

        void onLabelSelectEnd(Label<?> label);
    }

    public interface LabelUpdateListener {
        void onLabelUpdateStart(Label<?> label);

        void onLabelUpdateEnd(Label<?> label);
    }

    public void setLabelCreator(LabelCreator labelCreator) {
        this.labelCreator = labelCreator;
    }

    public void setLabelDrawListener(LabelDrawListener labelDrawListener) {
        this.labelDrawListener = labelDrawListener;
    }

    public void setLabelSelectListener(LabelSelectListener labelSelectListener) {
        this.labelSelectListener = labelSelectListener;
    }

    public void setLabelUpdateListener(LabelUpdateListener labelUpdateListener) {
        this.labelUpdateListener = labelUpdateListener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Shows the bitmap fitted and centred, and drops all labels.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        labels.clear();
        selected = null;
        target = null;
        updateFit();
        invalidate();
    }

    /**
     * One group holding a copy of the labels, bottom to top.
     */
    public List<List<Label<?>>> labels() {
        return Collections.singletonList(new ArrayList<Label<?>>(labels));
    }

    private void updateFit() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        offsetX = (getWidth() - bitmap.getWidth() * scale) / 2;
        offsetY = (getHeight() - bitmap.getHeight() * scale) / 2;
    }

    /** A view point in bitmap pixels, clamped to the bitmap. */
    private PointF toBitmap(float x, float y) {
        float bx = (x - offsetX) / scale;
        float by = (y - offsetY) / scale;
        return new PointF(Math.max(0, Math.min(bitmap.getWidth(), bx)),
                Math.max(0, Math.min(bitmap.getHeight(), by)));
    }

    /** A label's rectangle in view pixels. */
    private RectF toView(Label<?> label) {
        RectF r = label.rect();
        return new RectF(r.left * scale + offsetX, r.top * scale + offsetY,
                r.right * scale + offsetX, r.bottom * scale + offsetY);
    }

    /** The topmost label containing the view point, or null. */
    private Label<?> labelAt(float x, float y) {
        for (int i = labels.size() - 1; i >= 0; i--) {
            if (toView(labels.get(i)).contains(x, y)) {
                return labels.get(i);
            }
        }
        return null;
    }

    /**
     * The label's corner near the view point, numbered clockwise from the top-left (0..3), or -1.
     */
    private int cornerAt(Label<?> label, float x, float y) {
        RectF r = toView(label);
        float[][] corners = {{r.left, r.top}, {r.right, r.top}, {r.right, r.bottom}, {r.left, r.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= cornerRadius) {
                return i;
            }
        }
        return -1;
    }

    private void select(Label<?> label) {
        if (label == selected) {
            return;
        }
        Label<?> old = selected;
        selected = label;
        invalidate();
        if (old != null) {
            labelSelectListener.onLabelSelectEnd(old);
        }
        if (label != null) {
            labelSelectListener.onLabelSelectStart(label);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFit();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.restore();
        for (Label<?> label : labels) {
            drawLabel(canvas, label);
        }
        // A label being drawn is not in the list yet.
        if (target != null && !labels.contains(target)) {
            drawLabel(canvas, target);
        }
    }

    private void drawLabel(Canvas canvas, Label<?> label) {
        RectF r = toView(label);
        labelPaint.setColor(label == selected ? Color.RED : Color.YELLOW);
        canvas.drawRect(r, labelPaint);
        if (label == selected) {
            float radius = labelPaint.getStrokeWidth() * 2;
            canvas.drawCircle(r.left, r.top, radius, handlePaint);
            canvas.drawCircle(r.right, r.top, radius, handlePaint);
            canvas.drawCircle(r.right, r.bottom, radius, handlePaint);
            canvas.drawCircle(r.left, r.bottom, radius, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                last = toBitmap(x, y);
                dragging = false;
                target = null;
                corner = -1;
                if (mode == MODE_UPDATE) {
                    pickTarget(x, y);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(x - downX, y - downY) < touchSlop) {
                    return true;
                }
                PointF p = toBitmap(x, y);
                if (!dragging) {
                    dragging = true;
                    startDrag();
                }
                if (mode == MODE_DRAW) {
                    drawTo(p);
                } else if (target != null) {
                    updateTo(p);
                }
                last = p;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        select(labelAt(x, y));
                    }
                } else if (mode == MODE_DRAW) {
                    endDraw();
                } else if (target != null) {
                    labelUpdateListener.onLabelUpdateEnd(target);
                }
                target = null;
                dragging = false;
                invalidate();
                return true;
        }
        return true;
    }

    /**
     * For an update drag: a corner of the selected label wins, then a corner of any label, then the
     * topmost label under the point.
     */
    private void pickTarget(float x, float y) {
        if (selected != null && (corner = cornerAt(selected, x, y)) >= 0) {
            target = selected;
            return;
        }
        for (int i = labels.size() - 1; i >= 0; i--) {
            if ((corner = cornerAt(labels.get(i), x, y)) >= 0) {
                target = labels.get(i);
                return;
            }
        }
        target = labelAt(x, y);
    }

    private void startDrag() {
        if (mode == MODE_DRAW) {
            target = labelCreator.createLabel();
            target.start.set(last);
            target.end.set(last);
            labelDrawListener.onLabelDrawStart(last, target);
        } else if (target != null) {
            // Resizing works on sorted corners, so the corner numbers match start and end.
            RectF r = target.rect();
            target.start.set(r.left, r.top);
            target.end.set(r.right, r.bottom);
            select(target);
            labelUpdateListener.onLabelUpdateStart(target);
        }
    }

    private void drawTo(PointF p) {
        target.end.set(p);
        labelDrawListener.onLabelDraw(p, target);
    }

    /**
     * Moves the corner being dragged, or shifts the whole label by the drag, kept inside the
     * bitmap.
     */
    private void updateTo(PointF p) {
        switch (corner) {
            case 0:
                target.start.set(p);
                break;
            case 1:
                target.end.x = p.x;
                target.start.y = p.y;
                break;
            case 2:
                target.end.set(p);
                break;
            case 3:
                target.start.x = p.x;
                target.end.y = p.y;
                break;
            default:
                RectF r = target.rect();
                float dx = Math.max(-r.left, Math.min(bitmap.getWidth() - r.right, p.x - last.x));
                float dy = Math.max(-r.top, Math.min(bitmap.getHeight() - r.bottom, p.y - last.y));
                target.start.offset(dx, dy);
                target.end.offset(dx, dy);
        }
    }

    /**
     * A label counts when both sides are at least a touch slop long on screen; a valid one is kept
     * and selected.
     */
    private void endDraw() {
        RectF r = toView(target);
        boolean valid = r.width() >= touchSlop && r.height() >= touchSlop;
        Label<?> label = target;
        target = null;
        if (valid) {
            labels.add(label);
        }
        labelDrawListener.onLabelDrawEnd(valid, label);
        if (valid) {
            select(label);
        }
    }
}
