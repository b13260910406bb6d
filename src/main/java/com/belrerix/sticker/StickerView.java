package com.belrerix.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows stickers over its content and lets the user edit the selected one: drag to move, pinch
 * with two fingers to scale and rotate, and use the corner icons (delete, zoom and so on). A touch
 * that hits neither a sticker nor an icon is reported as onStickerNotClicked and left to the views
 * beneath.
 */
public class StickerView extends FrameLayout {
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_PINCH = 2;
    private static final int MODE_ICON = 3;

    private final List<Sticker> stickers = new ArrayList<>();
    /** Stickers added before the first layout; they are placed once the view has a size. */
    private final List<Sticker> pending = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private final int touchSlop;

    private boolean locked;
    private boolean constrained;
    private OnStickerOperationListener onStickerOperationListener;

    private Sticker handlingSticker;
    private BitmapStickerIcon currentIcon;
    private int mode = MODE_NONE;
    /**
     * This is set once a drag passes touchSlop; until then, a finger lift counts as a tap.
     */
    private boolean moved;
    /** The sticker and time of the last tap, for double taps. */
    private Sticker lastClicked;
    private long lastClickTime;
    private float downX;
    private float downY;
    /** Pivot, distance and angle at the start of a zoom, and the sticker matrix at that moment. */
    private final PointF midPoint = new PointF();
    private float oldDistance;
    private float oldRotation;
    private final Matrix downMatrix = new Matrix();

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 12 dp is 36 px at density 3. The same radius sets both the drawn circle and the touch
        // area.
        iconRadius = 12 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(density);
        iconPaint.setColor(0x99000000);
    }

    /** The icons drawn on the selected sticker, each at the corner its position names. */
    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        // The list is copied, so later changes to the caller's list do not reach the view.
        this.icons.addAll(icons);
        invalidate();
    }

    /** A locked view ignores touches and draws no border or icons. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** Keeps moved and zoomed stickers within the view bounds. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    /** The selected sticker, or null. */
    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    /** The stickers in drawing order, bottom first. */
    public List<Sticker> getStickers() {
        return stickers;
    }

    /**
     * Adds the sticker centred (scaled down if it is larger than half the view), selects it and
     * reports onStickerAdded. Before the first layout the view has no size, so this waits for it.
     */
    public void addSticker(Sticker sticker) {
        // Before the first layout, getWidth() and getHeight() are 0, which would place the sticker
        // at the origin.
        if (isLaidOut()) {
            placeSticker(sticker);
        } else {
            pending.add(sticker);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The loop works on a copy, so a sticker added to pending while it runs cannot disturb it.
        List<Sticker> waiting = new ArrayList<>(pending);
        pending.clear();
        for (Sticker sticker : waiting) {
            placeSticker(sticker);
        }
    }

    private void placeSticker(Sticker sticker) {
        Matrix matrix = new Matrix();
        matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        // Example: a 1000x800 view and a 1200x400 sticker give fit = min(0.83, 2) / 2 = 0.42, so
        // the sticker is scaled to about 500x167 about the view centre. A sticker already within
        // half the view (fit >= 1) keeps its size, and fit > 0 skips scaling while the view has no
        // size.
        float fit = Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()) / 2;
        if (fit > 0 && fit < 1) {
            matrix.postScale(fit, fit, getWidth() / 2f, getHeight() / 2f);
        }
        sticker.setMatrix(matrix);
        stickers.add(sticker);
        setHandlingSticker(sticker);
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /** Removes the selected sticker and reports onStickerDeleted. */
    public void removeCurrentSticker() {
        Sticker sticker = handlingSticker;
        stickers.remove(sticker);
        setHandlingSticker(null);
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(sticker);
        }
        invalidate();
    }

    /** Unselects the sticker, so no border or icons are drawn. */
    public void clearCurrentStickerSelect() {
        setHandlingSticker(null);
        invalidate();
    }

    /** Flips the selected sticker about its centre: bit 1 horizontally, bit 2 vertically. */
    public void flipCurrentSticker(int direction) {
        // A sticker must be selected; the code reads handlingSticker without a check.
        Sticker sticker = handlingSticker;
        float cx = sticker.getWidth() / 2f;
        float cy = sticker.getHeight() / 2f;
        if ((direction & 1) != 0) {
            // preScale acts in the sticker's own space, so the flip is about its centre and along
            // its own axes whatever the rotation.
            sticker.getMatrix().preScale(-1, 1, cx, cy);
        }
        if ((direction & 2) != 0) {
            sticker.getMatrix().preScale(1, -1, cx, cy);
        }
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerFlipped(sticker);
        }
        invalidate();
    }

    /**
     * Scales and rotates the selected sticker about its centre so that the corner grabbed at the
     * down event follows the touch point.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        // This relies on midPoint, oldDistance and oldRotation having been set at the icon's down
        // event. Dragging the corner twice as far from the centre doubles the size.
        float scale = distance(midPoint.x, midPoint.y, event.getX(), event.getY()) / oldDistance;
        float rotation = angle(midPoint.x, midPoint.y, event.getX(), event.getY()) - oldRotation;
        transformHandling(scale, rotation);
    }

    private void setHandlingSticker(Sticker sticker) {
        if (handlingSticker != null) {
            handlingSticker.setSelected(false);
        }
        handlingSticker = sticker;
        if (sticker != null) {
            sticker.setSelected(true);
        }
    }

    /** Applies scale and rotation about midPoint to the matrix saved at the start of the gesture. */
    private void transformHandling(float scale, float rotation) {
        // Every move starts again from downMatrix, so the result depends only on the current touch
        // and errors do not accumulate.
        Matrix matrix = new Matrix(downMatrix);
        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
        // A uniform scale and a rotation about the same pivot commute, so swapping these two steps
        // gives the same matrix.
        matrix.postRotate(rotation, midPoint.x, midPoint.y);
        applyHandlingMatrix(matrix);
    }

    private void applyHandlingMatrix(Matrix matrix) {
        handlingSticker.setMatrix(matrix);
        // This only translates. A sticker longer than the view on one axis is centred on that
        // axis, not shrunk.
        if (constrained) {
            float[] corners = handlingSticker.getMappedCorners();
            float dx = shiftInside(corners[0], corners[2], corners[4], corners[6], getWidth());
            float dy = shiftInside(corners[1], corners[3], corners[5], corners[7], getHeight());
            handlingSticker.getMatrix().postTranslate(dx, dy);
        }
    }

    /**
     * The shift along one axis that brings the span of the four coordinates inside [0, size], or
     * centres it when it is longer than size.
     */
    private static float shiftInside(float a, float b, float c, float d, float size) {
        float min = Math.min(Math.min(a, b), Math.min(c, d));
        float max = Math.max(Math.max(a, b), Math.max(c, d));
        if (max - min > size) {
            // Example: size 100 and a span of -30 to 150 (180 long) give (100 + 30 - 150) / 2 =
            // -10. The span becomes -40 to 140, centred on 50.
            return (size - min - max) / 2;
        }
        if (min < 0) {
            return -min;
        }
        return max > size ? size - max : 0;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /** Angle of the line from the first point to the second, in degrees. */
    private static float angle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Stickers are drawn after the children, so they appear over the view's content in list
        // order, with the last one on top.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker == null || locked) {
            return;
        }
        float[] c = handlingSticker.getMappedCorners();
        // The four lines are the edges: top (0-1), left (0-2), right (1-3) and bottom (2-3).
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
        for (BitmapStickerIcon icon : icons) {
            int p = icon.getPosition();
            icon.draw(canvas, c[2 * p], c[2 * p + 1], iconRadius, iconPaint);
        }
    }

    /** The icon of the selected sticker under the point, or null. */
    private BitmapStickerIcon findIcon(float x, float y) {
        if (handlingSticker == null) {
            return null;
        }
        float[] c = handlingSticker.getMappedCorners();
        for (BitmapStickerIcon icon : icons) {
            int p = icon.getPosition();
            // When icon circles overlap, the first icon in the list wins.
            if (distance(x, y, c[2 * p], c[2 * p + 1]) <= iconRadius) {
                return icon;
            }
        }
        return null;
    }

    /** The topmost unlocked sticker under the point, or null. */
    private Sticker findSticker(float x, float y) {
        // The search goes from the top of the drawing order, so the sticker drawn last takes the
        // touch.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            if (!sticker.isLocked() && sticker.contains(x, y)) {
                return sticker;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onTouchDown(event);
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch. Later fingers are ignored, and an icon
                // gesture is never turned into a pinch.
                if (handlingSticker != null && mode != MODE_ICON && event.getPointerCount() == 2) {
                    mode = MODE_PINCH;
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    downMatrix.set(handlingSticker.getMatrix());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == MODE_PINCH && onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerZoomFinished(handlingSticker);
                }
                // Lifting either finger ends the gesture, and the finger still down does not
                // resume dragging.
                mode = MODE_NONE;
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                currentIcon = null;
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    private boolean onTouchDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        moved = false;
        // Icons are checked before stickers, so an icon wins over any sticker beneath it.
        currentIcon = findIcon(downX, downY);
        if (currentIcon != null) {
            mode = MODE_ICON;
            // This cannot be null here, because findIcon returns null when nothing is selected.
            PointF center = handlingSticker.getMappedCenter();
            midPoint.set(center.x, center.y);
            oldDistance = distance(center.x, center.y, downX, downY);
            oldRotation = angle(center.x, center.y, downX, downY);
            downMatrix.set(handlingSticker.getMatrix());
            currentIcon.getIconEvent().onActionDown(this, event);
            invalidate();
            return true;
        }
        setHandlingSticker(findSticker(downX, downY));
        invalidate();
        if (handlingSticker == null) {
            mode = MODE_NONE;
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerNotClicked();
            }
            // Returning false on the down event means this view gets no more of the gesture, so it
            // can reach the views beneath.
            return false;
        }
        mode = MODE_DRAG;
        downMatrix.set(handlingSticker.getMatrix());
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerTouchedDown(handlingSticker);
        }
        return true;
    }

    private void onTouchMove(MotionEvent event) {
        if (mode == MODE_DRAG) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            // Until the finger passes touchSlop the sticker stays put, so a slightly shaky tap
            // still counts as a click.
            if (!moved && Math.hypot(dx, dy) < touchSlop) {
                return;
            }
            moved = true;
            // The offset is measured from the down position and applied to downMatrix, not added
            // to the last move.
            Matrix matrix = new Matrix(downMatrix);
            matrix.postTranslate(dx, dy);
            applyHandlingMatrix(matrix);
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerTouchedMove(handlingSticker);
            }
        } else if (mode == MODE_PINCH && event.getPointerCount() >= 2) {
            float scale = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) / oldDistance;
            float rotation = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) - oldRotation;
            transformHandling(scale, rotation);
        } else if (mode == MODE_ICON) {
            currentIcon.getIconEvent().onActionMove(this, event);
        }
        invalidate();
    }

    private void onTouchUp(MotionEvent event) {
        if (mode == MODE_ICON) {
            currentIcon.getIconEvent().onActionUp(this, event);
        } else if (mode == MODE_DRAG && onStickerOperationListener != null) {
            if (moved) {
                onStickerOperationListener.onStickerDragFinished(handlingSticker);
            } else {
                onStickerOperationListener.onStickerClicked(handlingSticker);
                // A double tap is a second tap on the same sticker within the timeout. Clearing
                // lastClicked then makes a third tap start a new pair.
                if (lastClicked == handlingSticker
                        && event.getEventTime() - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                    onStickerOperationListener.onStickerDoubleTapped(handlingSticker);
                    lastClicked = null;
                } else {
                    lastClicked = handlingSticker;
                    lastClickTime = event.getEventTime();
                }
            }
        }
        mode = MODE_NONE;
        currentIcon = null;
        invalidate();
    }

    /** Callbacks for what the user does with the stickers. */
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        /** A tap on a sticker without dragging it. */
        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        /** A second tap on a sticker within the double-tap timeout. */
        void onStickerDoubleTapped(Sticker sticker);

        /** A touch went down where there is no sticker or icon. */
        void onStickerNotClicked();

        /** The sticker is being dragged. */
        void onStickerTouchedMove(Sticker sticker);
    }
}
