package cn.hzw.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleShape;
import cn.hzw.doodle.core.IDoodleTouchDetector;

/**
 * Stand-in for Doodle's DoodleView (cn.hzw.doodle, a fork), written from this app's calls. Shows
 * the bitmap fitted and centred, draws strokes in bitmap coordinates and keeps them in an undo and
 * a redo stack.
 * <p>
 * The app subclasses this view in inner classes that read their outer fields unqualified, so every
 * field here is private. The constructor sets the defaults straight into the fields and never calls
 * the overridable setters, which the subclasses use before their own fields are set.
 */
public class DoodleView extends FrameLayout implements IDoodle {

    private final Bitmap mBitmap;
    private final IDoodleListener mListener;
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final List<IDoodleItem> mItems = new ArrayList<>();
    private final List<IDoodleItem> mRedoItems = new ArrayList<>();
    private IDoodleTouchDetector mTouchDetector;
    private IDoodlePen mPen = DoodlePen.BRUSH;
    private IDoodleShape mShape = DoodleShape.HAND_WRITE;
    private IDoodleColor mColor = new DoodleColor(Color.RED);
    private float mSize = 6;
    private boolean mDrawableOutside;
    private float mMinScale = 0.25f;
    private float mMaxScale = 5f;
    // Bitmap px to screen px at zoom 1; the user's zoom on top of it; screen position of the bitmap's origin.
    private float mFitScale = 1;
    private float mScale = 1;
    private float mTransX;
    private float mTransY;
    private Stroke mStroke;
    private boolean mReady;

    public DoodleView(Context context, Bitmap bitmap, boolean optimizeDrawing, IDoodleListener listener) {
        super(context);
        mBitmap = bitmap;
        mListener = listener;
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w == 0 || h == 0) {
            return;
        }
        mFitScale = Math.min((float) w / mBitmap.getWidth(), (float) h / mBitmap.getHeight());
        mScale = 1;
        fixTranslation();
        if (!mReady) {
            mReady = true;
            mListener.onReady(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap.isRecycled()) {
            return;
        }
        canvas.save();
        canvas.translate(mTransX, mTransY);
        canvas.scale(mFitScale * mScale, mFitScale * mScale);
        drawContent(canvas, !mDrawableOutside);
        if (mStroke != null) {
            mStroke.draw(canvas);
        }
        canvas.restore();
    }

    /** Draws the picture and the items in bitmap coordinates, clipping what follows to the picture if asked. */
    private void drawContent(Canvas canvas, boolean clip) {
        canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
        if (clip) {
            canvas.clipRect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        }
        for (IDoodleItem item : mItems) {
            item.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mTouchDetector != null ? mTouchDetector.onTouchEvent(event) : super.onTouchEvent(event);
    }

    // ---- gesture hooks for DoodleOnTouchGestureListener (screen coordinates) ----

    void startStroke(float x, float y) {
        mStroke = new Stroke(mShape, newPaint(), toBitmapX(x), toBitmapY(y));
        invalidate();
    }

    void moveStroke(float x, float y) {
        if (mStroke != null) {
            mStroke.moveTo(toBitmapX(x), toBitmapY(y));
            invalidate();
        }
    }

    /** Ends the stroke in progress: a new item clears the redo stack and goes in through addItem. */
    void finishStroke() {
        Stroke stroke = mStroke;
        mStroke = null;
        if (stroke == null || stroke.isEmpty()) {
            invalidate();
            return;
        }
        mRedoItems.clear();
        addItem(stroke);
    }

    void cancelStroke() {
        mStroke = null;
        invalidate();
    }

    /** Zooms by {@code factor} about the focus point, within the min/max scale, then pans by dx/dy. */
    void zoom(float factor, float focusX, float focusY, float dx, float dy) {
        float scale = Math.max(mMinScale, Math.min(mMaxScale, mScale * factor));
        float k = scale / mScale;
        mTransX = focusX - (focusX - mTransX) * k + dx;
        mTransY = focusY - (focusY - mTransY) * k + dy;
        mScale = scale;
        fixTranslation();
        invalidate();
    }

    /** Centres the picture on an axis where it is smaller than the view, else keeps the view covered. */
    private void fixTranslation() {
        mTransX = fixAxis(mTransX, mBitmap.getWidth() * mFitScale * mScale, getWidth());
        mTransY = fixAxis(mTransY, mBitmap.getHeight() * mFitScale * mScale, getHeight());
    }

    private static float fixAxis(float trans, float content, float view) {
        if (content <= view) {
            return (view - content) / 2;
        }
        return Math.max(view - content, Math.min(0, trans));
    }

    private float toBitmapX(float x) {
        return (x - mTransX) / (mFitScale * mScale);
    }

    private float toBitmapY(float y) {
        return (y - mTransY) / (mFitScale * mScale);
    }

    /** A stroke paint for the current pen, colour and size. */
    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mSize);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (mPen == DoodlePen.ERASER) {
            // The eraser paints the original picture back over the strokes below it.
            paint.setShader(new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        } else {
            mColor.config(paint);
        }
        return paint;
    }

    // ---- IDoodle ----

    @Override
    public float getUnitSize() {
        return getResources().getDisplayMetrics().density / mFitScale;
    }

    @Override
    public void setSize(float size) {
        mSize = size;
    }

    @Override
    public void setPen(IDoodlePen pen) {
        mPen = pen;
    }

    @Override
    public void setShape(IDoodleShape shape) {
        mShape = shape;
    }

    @Override
    public void setColor(IDoodleColor color) {
        mColor = color;
    }

    /** The magnifier is not drawn, so its scale is not kept. */
    @Override
    public void setZoomerScale(float scale) {
    }

    @Override
    public void setDoodleMinScale(float minScale) {
        mMinScale = minScale;
    }

    @Override
    public void setDoodleMaxScale(float maxScale) {
        mMaxScale = maxScale;
    }

    @Override
    public void setIsDrawableOutside(boolean isDrawableOutside) {
        mDrawableOutside = isDrawableOutside;
    }

    @Override
    public Bitmap getBitmap() {
        return mBitmap;
    }

    /** Renders a new bitmap of the picture's size with all items and hands it to onSaved. */
    @Override
    public void save() {
        Bitmap result = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        drawContent(new Canvas(result), true);
        mListener.onSaved(this, result, this::invalidate);
    }

    /** This fork's save for puzzle mode; it saves the same way as {@link #save()}. */
    public void saveDoddle() {
        save();
    }

    /** Moves the last item to the redo stack. */
    @Override
    public boolean undo() {
        if (mItems.isEmpty()) {
            return false;
        }
        mRedoItems.add(mItems.remove(mItems.size() - 1));
        invalidate();
        return true;
    }

    /** Moves up to {@code count} items back from the redo stack, last undone first. */
    @Override
    public boolean redo(int count) {
        int moved = 0;
        while (moved < count && !mRedoItems.isEmpty()) {
            mItems.add(mRedoItems.remove(mRedoItems.size() - 1));
            moved++;
        }
        invalidate();
        return moved > 0;
    }

    /** Removes every item and the redo history. */
    public void clear() {
        mItems.clear();
        mRedoItems.clear();
        invalidate();
    }

    public void addItem(IDoodleItem item) {
        mItems.add(item);
        invalidate();
    }

    public int getItemCount() {
        return mItems.size();
    }

    public int getRedoItemCount() {
        return mRedoItems.size();
    }

    /** Item selection and moving is not supported, so edit mode has nothing to switch. */
    public void setEditMode(boolean editMode) {
    }

    public void setDefaultTouchDetector(IDoodleTouchDetector touchDetector) {
        mTouchDetector = touchDetector;
    }

    /** The magnifier is cosmetic and not drawn. */
    public void enableZoomer(boolean enable) {
    }

    /** One stroke in bitmap coordinates: a freehand path or a shape from the start to the end point. */
    private static final class Stroke implements IDoodleItem {
        private final IDoodleShape mShape;
        private final Paint mPaint;
        private final Path mPath = new Path();
        private final float mStartX;
        private final float mStartY;
        private float mEndX;
        private float mEndY;

        Stroke(IDoodleShape shape, Paint paint, float x, float y) {
            mShape = shape;
            mPaint = paint;
            mStartX = mEndX = x;
            mStartY = mEndY = y;
            mPath.moveTo(x, y);
            mPath.lineTo(x, y);
        }

        void moveTo(float x, float y) {
            if (mShape == DoodleShape.HAND_WRITE) {
                mPath.quadTo(mEndX, mEndY, (x + mEndX) / 2, (y + mEndY) / 2);
                mEndX = x;
                mEndY = y;
                return;
            }
            mEndX = x;
            mEndY = y;
            mPath.reset();
            if (mShape == DoodleShape.HOLLOW_RECT) {
                mPath.addRect(Math.min(mStartX, x), Math.min(mStartY, y), Math.max(mStartX, x), Math.max(mStartY, y),
                        Path.Direction.CW);
            } else if (mShape == DoodleShape.HOLLOW_CIRCLE) {
                mPath.addCircle(mStartX, mStartY, (float) Math.hypot(x - mStartX, y - mStartY), Path.Direction.CW);
            } else {
                mPath.moveTo(mStartX, mStartY);
                mPath.lineTo(x, y);
                if (mShape == DoodleShape.ARROW) {
                    addArrowHead(x, y);
                }
            }
        }

        private void addArrowHead(float x, float y) {
            double angle = Math.atan2(y - mStartY, x - mStartX);
            float head = Math.max(3 * mPaint.getStrokeWidth(), 12);
            for (double side : new double[]{Math.PI / 6, -Math.PI / 6}) {
                mPath.moveTo(x, y);
                mPath.lineTo(x - head * (float) Math.cos(angle + side), y - head * (float) Math.sin(angle + side));
            }
        }

        /** A shape that was never dragged has nothing to show; a freehand tap leaves a dot. */
        boolean isEmpty() {
            return mShape != DoodleShape.HAND_WRITE && mEndX == mStartX && mEndY == mStartY;
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawPath(mPath, mPaint);
        }
    }
}
