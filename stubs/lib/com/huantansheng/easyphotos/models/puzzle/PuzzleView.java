package com.huantansheng.easyphotos.models.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

/**
 * Stand-in for EasyPhotos' PuzzleView, written from this app's calls. It lays the cells of a
 * {@link PuzzleLayout} out in its bounds, with the piece padding as the gap between cells (and as
 * the outer margin), through which the view's background shows. Each picture is centre-cropped
 * into its cell; empty cells are filled grey. A tap selects the piece under the finger. Drawing
 * uses plain canvas calls only, so the view can be captured off the UI thread.
 */
public class PuzzleView extends View {

    private static final int EMPTY_COLOR = 0xFFCCCCCC;

    private PuzzleLayout layout;
    private PuzzlePiece[] pieces = new PuzzlePiece[0];
    private int selected = -1;
    private OnPieceSelectedListener listener;
    private boolean touchEnable = true;
    private boolean needDrawLine = true;
    private float padding;
    private float radian;
    private int selectedLineColor;
    private float downX;
    private float downY;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(4);
    }

    /** Called with the tapped piece and its cell index, or with (null, -1) for a tap on no piece. */
    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece piece, int position);
    }

    /** Replaces the layout; all pieces and the selection are dropped. */
    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        layout = puzzleLayout;
        pieces = new PuzzlePiece[puzzleLayout.getAreaCount()];
        selected = -1;
        invalidate();
    }

    /** Puts the bitmaps, in order, into the cells of a new layout. */
    public void addPieces(List<Bitmap> bitmaps) {
        for (int i = 0; i < pieces.length && i < bitmaps.size(); i++) {
            pieces[i] = new PuzzlePiece(bitmaps.get(i));
        }
        invalidate();
    }

    /** Swaps the picture of the selected piece; nothing happens when none is selected. */
    public void replace(Bitmap bitmap) {
        if (selected >= 0) {
            pieces[selected] = new PuzzlePiece(bitmap);
            invalidate();
        }
    }

    public void rotate(float degrees) {
        if (selected >= 0) {
            pieces[selected].rotate(degrees);
            invalidate();
        }
    }

    public void flipHorizontally() {
        if (selected >= 0) {
            pieces[selected].flip(-1, 1);
            invalidate();
        }
    }

    public void flipVertically() {
        if (selected >= 0) {
            pieces[selected].flip(1, -1);
            invalidate();
        }
    }

    /** Drops the selection without telling the listener. */
    public void clearHandling() {
        selected = -1;
        invalidate();
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener onPieceSelectedListener) {
        listener = onPieceSelectedListener;
    }

    /** With false the view ignores touches, leaving them to its parent. */
    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    /** Whether the lines between cells are drawn (on by default). */
    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    /** The app only turns the lines along the view's border off, and they are never drawn here. */
    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
    }

    /** Width in px of the lines and of the selection border. */
    public void setLineSize(int lineSize) {
        linePaint.setStrokeWidth(lineSize);
        invalidate();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setSelectedLineColor(int color) {
        selectedLineColor = color;
        invalidate();
    }

    /** Accepted for the app's styling calls; this stand-in draws no handle bars. */
    public void setHandleBarColor(int color) {
    }

    /** Accepted for the app's styling calls; this stand-in does not animate. */
    public void setAnimateDuration(int duration) {
    }

    /** Gap in px between cells and around them. */
    public void setPiecePadding(float padding) {
        this.padding = padding;
        invalidate();
    }

    public float getPiecePadding() {
        return padding;
    }

    /** Corner radius in px of the cells. */
    public void setPieceRadian(float radian) {
        this.radian = radian;
        invalidate();
    }

    /** Cell {@code i} in view pixels for the current size and padding, or null if the padding leaves nothing. */
    float[] cell(int i) {
        float half = padding / 2;
        float[] p = PuzzleUtils.scale(layout.getArea(i), half, half, getWidth() - half, getHeight() - half);
        return PuzzleUtils.inset(p, half);
    }

    /** Index of the cell holding (x, y) in view pixels, or -1 (gaps hold none). */
    int findArea(float x, float y) {
        for (int i = 0; i < pieces.length; i++) {
            if (PuzzleUtils.contains(cell(i), x, y)) return i;
        }
        return -1;
    }

    /**
     * This handles taps only, unlike PuzzleView, which also drags and zooms pieces and moves the
     * dividing lines by touch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - downX, event.getY() - downY)
                <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            int i = findArea(event.getX(), event.getY());
            PuzzlePiece piece = i >= 0 ? pieces[i] : null;
            selected = piece == null ? -1 : i;
            invalidate();
            listener.onPieceSelected(piece, selected);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layout == null || getWidth() == 0 || getHeight() == 0) return;
        PathEffect corner = radian > 0 ? new CornerPathEffect(radian) : null;
        fillPaint.setPathEffect(corner);
        for (int i = 0; i < pieces.length; i++) {
            float[] c = cell(i);
            if (c == null) continue;
            PuzzlePiece piece = pieces[i];
            if (piece != null) {
                float[] box = bounds(c);
                BitmapShader shader = new BitmapShader(piece.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                shader.setLocalMatrix(piece.matrixFor(box[0], box[1], box[2], box[3]));
                fillPaint.setShader(shader);
                fillPaint.setColor(Color.BLACK);
            } else {
                fillPaint.setShader(null);
                fillPaint.setColor(EMPTY_COLOR);
            }
            canvas.drawPath(path(c), fillPaint);
            if (needDrawLine) drawLines(canvas, layout.getArea(i), c);
        }
        fillPaint.setShader(null);
        if (selected >= 0 && cell(selected) != null) {
            int color = linePaint.getColor();
            linePaint.setColor(selectedLineColor);
            linePaint.setPathEffect(corner);
            canvas.drawPath(path(cell(selected)), linePaint);
            linePaint.setPathEffect(null);
            linePaint.setColor(color);
        }
    }

    /** Draws the cell's edges that do not run along the view's border. */
    private void drawLines(Canvas canvas, float[] unit, float[] c) {
        for (int k = 0; k < c.length; k += 2) {
            int j = (k + 2) % c.length;
            if (!onBorder(unit[k], unit[j]) && !onBorder(unit[k + 1], unit[j + 1])) {
                canvas.drawLine(c[k], c[k + 1], c[j], c[j + 1], linePaint);
            }
        }
    }

    /** Whether an edge whose ends have these x (or y) values runs along the frame. */
    private static boolean onBorder(float a, float b) {
        return Math.abs(a - b) < 1e-4f && (Math.abs(a) < 1e-4f || Math.abs(a - 1) < 1e-4f);
    }

    private static Path path(float[] c) {
        Path path = new Path();
        path.moveTo(c[0], c[1]);
        for (int k = 2; k < c.length; k += 2) path.lineTo(c[k], c[k + 1]);
        path.close();
        return path;
    }

    /** {left, top, right, bottom} of a polygon. */
    private static float[] bounds(float[] c) {
        float[] b = {c[0], c[1], c[0], c[1]};
        for (int k = 2; k < c.length; k += 2) {
            b[0] = Math.min(b[0], c[k]);
            b[1] = Math.min(b[1], c[k + 1]);
            b[2] = Math.max(b[2], c[k]);
            b[3] = Math.max(b[3], c[k + 1]);
        }
        return b;
    }
}
