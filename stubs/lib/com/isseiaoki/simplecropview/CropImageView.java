package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview), written from this
 * app's calls: shows the bitmap fitted and centred under a crop frame that the user moves (drag
 * inside it) and resizes (drag a corner). The frame is kept in bitmap pixels.
 */
public class CropImageView extends AppCompatImageView {

    /** Frame ratios: the image's own, any, the custom ratio (the last one set, 1:1 at first), or a fixed one. */
    public enum CropMode {
        FIT_IMAGE, FREE, CUSTOM, RATIO_3_4, RATIO_4_3, RATIO_9_16, RATIO_16_9
    }

    // Touch targets: corners 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right.
    private static final int TOUCH_NONE = -1;
    private static final int TOUCH_MOVE = 4;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF mFrame = new RectF();
    private Bitmap mBitmap;
    private CropMode mMode = CropMode.FIT_IMAGE;
    private int mCustomX = 1;
    private int mCustomY = 1;
    private int mTouchTarget = TOUCH_NONE;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        mBitmap = bm;
        resetFrame();
    }

    /** Switches the ratio and resets the frame to the largest centred frame of it. */
    public void setCropMode(CropMode mode) {
        mMode = mode;
        resetFrame();
    }

    /** Uses CUSTOM mode with the ratio x:y. */
    public void setCustomRatio(int x, int y) {
        mMode = CropMode.CUSTOM;
        mCustomX = x;
        mCustomY = y;
        resetFrame();
    }

    /** Frame changes are not animated. */
    public void setAnimationDuration(int durationMillis) {
    }

    /** A new bitmap of the framed region at the source's resolution; safe to call off the UI thread. */
    public Bitmap getCroppedBitmap() {
        Rect r = cropRect(new RectF(mFrame), mBitmap.getWidth(), mBitmap.getHeight());
        Bitmap result = Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(mBitmap, -r.left, -r.top, null);
        return result;
    }

    private void resetFrame() {
        int bw = mBitmap.getWidth();
        int bh = mBitmap.getHeight();
        float ratio = ratio();
        mFrame.set(ratioFrame(bw, bh, ratio > 0 ? ratio : (float) bw / bh));
        invalidate();
    }

    /** Width / height the frame keeps in the current mode, or 0 when it is free. */
    private float ratio() {
        switch (mMode) {
            case FIT_IMAGE:
                return (float) mBitmap.getWidth() / mBitmap.getHeight();
            case CUSTOM:
                return (float) mCustomX / mCustomY;
            case RATIO_3_4:
                return 3f / 4;
            case RATIO_4_3:
                return 4f / 3;
            case RATIO_9_16:
                return 9f / 16;
            case RATIO_16_9:
                return 16f / 9;
            default:
                return 0;
        }
    }

    // ---- frame geometry, in bitmap pixels ----

    /** The largest frame of the given ratio (width / height) centred in a bw x bh image. */
    static RectF ratioFrame(float bw, float bh, float ratio) {
        float w = bw;
        float h = bw / ratio;
        if (h > bh) {
            h = bh;
            w = bh * ratio;
        }
        float left = (bw - w) / 2;
        float top = (bh - h) / 2;
        return new RectF(left, top, left + w, top + h);
    }

    /** Moves the frame by dx, dy as far as it stays inside the image. */
    static void moveFrame(RectF frame, float dx, float dy, float bw, float bh) {
        frame.offset(clamp(dx, -frame.left, bw - frame.right), clamp(dy, -frame.top, bh - frame.bottom));
    }

    /**
     * Drags a corner to (x, y) with the opposite corner fixed, inside the image and no smaller than
     * minSize (where the image allows), then shrinks one side to the ratio when it is above 0.
     */
    static void resizeFrame(RectF frame, int corner, float x, float y, float bw, float bh, float ratio, float minSize) {
        boolean left = corner == 0 || corner == 2;
        boolean top = corner == 0 || corner == 1;
        float anchorX = left ? frame.right : frame.left;
        float anchorY = top ? frame.bottom : frame.top;
        float maxW = left ? anchorX : bw - anchorX;
        float maxH = top ? anchorY : bh - anchorY;
        float w = clamp(left ? anchorX - x : x - anchorX, Math.min(minSize, maxW), maxW);
        float h = clamp(top ? anchorY - y : y - anchorY, Math.min(minSize, maxH), maxH);
        if (ratio > 0) {
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        frame.set(left ? anchorX - w : anchorX, top ? anchorY - h : anchorY,
                left ? anchorX : anchorX + w, top ? anchorY : anchorY + h);
    }

    /** The corner within radius of (x, y), else TOUCH_MOVE inside the frame, else TOUCH_NONE. */
    static int hitTarget(RectF frame, float x, float y, float radius) {
        for (int corner = 0; corner < 4; corner++) {
            float cx = corner % 2 == 0 ? frame.left : frame.right;
            float cy = corner < 2 ? frame.top : frame.bottom;
            if (Math.hypot(x - cx, y - cy) <= radius) {
                return corner;
            }
        }
        return frame.contains(x, y) ? TOUCH_MOVE : TOUCH_NONE;
    }

    /** The frame rounded to whole pixels inside the bitmap, at least 1 x 1. */
    static Rect cropRect(RectF frame, int bw, int bh) {
        int left = Math.max(0, Math.min(bw - 1, Math.round(frame.left)));
        int top = Math.max(0, Math.min(bh - 1, Math.round(frame.top)));
        int right = Math.max(left + 1, Math.min(bw, Math.round(frame.right)));
        int bottom = Math.max(top + 1, Math.min(bh, Math.round(frame.bottom)));
        return new Rect(left, top, right, bottom);
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    // ---- view mapping ----

    /** Where the bitmap is drawn: fitted and centred in the view. */
    private RectF imageRect() {
        float cw = getWidth();
        float ch = getHeight();
        float scale = Math.min(cw / mBitmap.getWidth(), ch / mBitmap.getHeight());
        float left = (cw - mBitmap.getWidth() * scale) / 2;
        float top = (ch - mBitmap.getHeight() * scale) / 2;
        return new RectF(left, top, left + mBitmap.getWidth() * scale, top + mBitmap.getHeight() * scale);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The editor recycles the bitmap it replaces while the closing popup may still draw.
        if (mBitmap.isRecycled()) {
            return;
        }
        RectF image = imageRect();
        float scale = image.width() / mBitmap.getWidth();
        canvas.drawBitmap(mBitmap, null, image, mBitmapPaint);
        RectF f = new RectF(image.left + mFrame.left * scale, image.top + mFrame.top * scale,
                image.left + mFrame.right * scale, image.top + mFrame.bottom * scale);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xAA000000);
        canvas.drawRect(image.left, image.top, image.right, f.top, mPaint);
        canvas.drawRect(image.left, f.bottom, image.right, image.bottom, mPaint);
        canvas.drawRect(image.left, f.top, f.left, f.bottom, mPaint);
        canvas.drawRect(f.right, f.top, image.right, f.bottom, mPaint);

        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        canvas.drawRect(f, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        for (int corner = 0; corner < 4; corner++) {
            canvas.drawCircle(corner % 2 == 0 ? f.left : f.right, corner < 2 ? f.top : f.bottom, dp(7), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF image = imageRect();
        float scale = image.width() / mBitmap.getWidth();
        float x = (event.getX() - image.left) / scale;
        float y = (event.getY() - image.top) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchTarget = hitTarget(mFrame, x, y, dp(24) / scale);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchTarget == TOUCH_MOVE) {
                    moveFrame(mFrame, x - mLastX, y - mLastY, mBitmap.getWidth(), mBitmap.getHeight());
                } else if (mTouchTarget != TOUCH_NONE) {
                    resizeFrame(mFrame, mTouchTarget, x, y, mBitmap.getWidth(), mBitmap.getHeight(), ratio(), dp(32) / scale);
                }
                invalidate();
                break;
            default:
                mTouchTarget = TOUCH_NONE;
                break;
        }
        mLastX = x;
        mLastY = y;
        return mTouchTarget != TOUCH_NONE || event.getActionMasked() != MotionEvent.ACTION_DOWN;
    }
}
