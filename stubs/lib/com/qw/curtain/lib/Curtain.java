package com.qw.curtain.lib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

/**
 * Stand-in for Curtain (com.qw:curtain), written from this app's calls: a first-run guide. It
 * dims the whole activity except a rounded hole around the highlighted view, puts the top-view
 * layout over it, and takes every touch and the back key until dismissed.
 */
public class Curtain {

    private final Activity activity;
    private View highlight;
    private int topViewId;
    private CallBack callBack;

    public Curtain(Activity activity) {
        this.activity = activity;
    }

    /** The view left visible through the dim layer. */
    public Curtain with(View view) {
        highlight = view;
        return this;
    }

    public Curtain setTopView(@LayoutRes int layoutId) {
        topViewId = layoutId;
        return this;
    }

    /** The app only turns this off: the back key never closes the guide. */
    public Curtain setCancelBackPressed(boolean cancel) {
        return this;
    }

    public Curtain setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /** Puts the guide over the activity and reports onShow. */
    public void show() {
        GuideView guide = new GuideView();
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(guide, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        guide.requestFocus();
        callBack.onShow(guide);
    }

    /** Guide lifecycle callbacks. */
    public interface CallBack {
        void onShow(IGuide guide);

        void onDismiss(IGuide guide);
    }

    @SuppressLint("ViewConstructor")
    private final class GuideView extends FrameLayout implements IGuide {
        private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF hole = new RectF();
        private final float dp;
        private final View topView;

        GuideView() {
            super(activity);
            dp = activity.getResources().getDisplayMetrics().density;
            dimPaint.setColor(0xAA000000);
            setWillNotDraw(false);
            setFocusable(true);
            setFocusableInTouchMode(true);
            topView = LayoutInflater.from(activity).inflate(topViewId, this, false);
            addView(topView);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            int[] at = new int[2];
            int[] self = new int[2];
            highlight.getLocationInWindow(at);
            getLocationInWindow(self);
            float left = at[0] - self[0];
            float top = at[1] - self[1];
            float pad = 6 * dp;
            hole.set(left - pad, top - pad, left + highlight.getWidth() + pad, top + highlight.getHeight() + pad);
            path.addRoundRect(hole, 8 * dp, 8 * dp, Path.Direction.CW);
            // Inverse fill paints everything outside the hole.
            path.setFillType(Path.FillType.INVERSE_WINDING);
            canvas.drawPath(path, dimPaint);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            return event.getKeyCode() == KeyEvent.KEYCODE_BACK || super.dispatchKeyEvent(event);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }

        @Override
        public <T extends View> T findViewByIdInTopView(int id) {
            return topView.findViewById(id);
        }

        @Override
        public void dismissGuide() {
            ((ViewGroup) getParent()).removeView(this);
            callBack.onDismiss(this);
        }
    }
}
