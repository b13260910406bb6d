package com.belrerix.photoeditor.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belrerix.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Free-hand drawing board on a transparent buffer. Every finished stroke (pen or eraser) is kept
 * in the history so it can be undone and redone; undo redraws the buffer from the remaining
 * strokes. The eraser clears the buffer only, never what lies behind the view.
 */
public class PaletteView extends View {

    public enum Mode {
        DRAW, ERASER
    }

    public interface Callback {
        void onUndoRedoStatusChanged();
    }

    /**
     * One finished stroke with the paint it was drawn with.
     */
    private static class Stroke {
        final Path path;
        final Paint paint;

        Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private Bitmap buffer;
    private Canvas bufferCanvas;
    private Path path;
    private float lastX, lastY;
    private Mode mode = Mode.DRAW;
    /**
     * Sizes are in pixels, passed straight to setStrokeWidth.
     */
    private float penSize = 10;
    private float eraserSize = 10;
    private Callback callback;

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(penSize);
        // The colour list shows its first swatch as selected before any tap, so the pen starts in
        // that colour.
        paint.setColor(ContextCompat.getColor(context, R.color.color_1));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setPenRawSize(float size) {
        penSize = size;
        // Only the active mode's width goes to the paint. The other size waits in its field until
        // setMode switches to it.
        if (mode == Mode.DRAW) {
            paint.setStrokeWidth(size);
        }
    }

    public void setEraserSize(float size) {
        eraserSize = size;
        if (mode == Mode.ERASER) {
            paint.setStrokeWidth(size);
        }
    }

    public void setPenColor(int color) {
        paint.setColor(color);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        if (mode == Mode.DRAW) {
            paint.setXfermode(null);
            paint.setStrokeWidth(penSize);
        } else {
            // CLEAR makes covered pixels transparent whatever the paint colour is, so the pen
            // colour survives a switch back to DRAW.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setStrokeWidth(eraserSize);
        }
    }

    public boolean canUndo() {
        return !strokes.isEmpty();
    }

    public boolean canRedo() {
        return !undone.isEmpty();
    }

    /** Only called while canUndo() holds. */
    public void undo() {
        // Undo takes from the end, so the most recent stroke goes first. An empty list would throw
        // IndexOutOfBoundsException here.
        undone.add(strokes.remove(strokes.size() - 1));
        redrawBuffer();
        notifyHistory();
    }

    /** Only called while canRedo() holds. */
    public void redo() {
        strokes.add(undone.remove(undone.size() - 1));
        redrawBuffer();
        notifyHistory();
    }

    /**
     * A new ARGB_8888 bitmap of the strokes at the view's size; undrawn pixels stay transparent.
     */
    public Bitmap buildBitmap() {
        // This needs a laid-out view, because buffer stays null until onSizeChanged gets a
        // positive size.
        return buffer.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * A finished stroke ends any redo branch.
     */
    private void addStroke(Stroke stroke) {
        strokes.add(stroke);
        undone.clear();
        notifyHistory();
    }

    private void redrawBuffer() {
        // Eraser strokes are replayed in order with their CLEAR paint, so erasing is undone and
        // redone like drawing.
        buffer.eraseColor(Color.TRANSPARENT);
        for (Stroke stroke : strokes) {
            bufferCanvas.drawPath(stroke.path, stroke.paint);
        }
        invalidate();
    }

    private void notifyHistory() {
        // The callback must be set before the first stroke, undo or redo, because it is called
        // without a null check.
        callback.onUndoRedoStatusChanged();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size keeps the old buffer. Any real size builds a new buffer from the history, so
        // strokes keep their original coordinates.
        if (w <= 0 || h <= 0) {
            return;
        }
        buffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(buffer);
        redrawBuffer();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (buffer != null) {
            canvas.drawBitmap(buffer, 0, 0, null);
        }
        // A pen stroke in progress is previewed here and written to the buffer when it ends;
        // eraser strokes go straight to the buffer, since CLEAR on this canvas would punch
        // through the window.
        if (path != null && mode == Mode.DRAW) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before the first layout there is no buffer, so the touch is not consumed and no stroke
        // starts.
        if (bufferCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new Path is made for each stroke because finished strokes keep their own Path
                // in the history.
                path = new Path();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Curving through the midpoints smooths the line between touch samples.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                // The whole path so far is cleared on every move. Clearing the same pixels again
                // changes nothing, so the buffer already shows the erased area.
                if (mode == Mode.ERASER) {
                    bufferCanvas.drawPath(path, paint);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap without movement still leaves a dot.
                path.lineTo(x, y);
                // The paint is copied so that later colour, size or mode changes do not alter
                // strokes already in the history.
                Stroke stroke = new Stroke(path, new Paint(paint));
                bufferCanvas.drawPath(stroke.path, stroke.paint);
                // path is cleared before addStroke so onDraw stops previewing. The Path object now
                // belongs to the stroke.
                path = null;
                invalidate();
                addStroke(stroke);
                break;
        }
        // Returning true claims the gesture, so the MOVE and UP events keep arriving.
        return true;
    }
}
