package cn.hzw.doodle;

import android.content.Context;
import android.view.MotionEvent;

import cn.hzw.doodle.core.IDoodleTouchDetector;

/**
 * Stand-in for Doodle's DoodleTouchDetector (cn.hzw.doodle), written from this app's calls: one
 * finger draws a stroke; a second finger cancels it and pinches (zoom and pan) until all fingers
 * are lifted.
 */
public class DoodleTouchDetector implements IDoodleTouchDetector {

    private final DoodleOnTouchGestureListener mListener;
    private boolean mPinching;
    // Span and focus of the first two fingers at the last pinch step; span 0 = not measured yet.
    private float mLastSpan;
    private float mLastFocusX;
    private float mLastFocusY;

    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPinching = false;
                mListener.onStrokeStart(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!mPinching) {
                    mListener.onStrokeCancel();
                    mPinching = true;
                }
                mLastSpan = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPinching) {
                    pinch(event);
                } else {
                    mListener.onStrokeMove(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Pointer indices shift, so measure afresh on the next move.
                mLastSpan = 0;
                break;
            case MotionEvent.ACTION_UP:
                if (!mPinching) {
                    mListener.onStrokeEnd();
                }
                mPinching = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mListener.onStrokeCancel();
                mPinching = false;
                break;
            default:
                break;
        }
        return true;
    }

    private void pinch(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return;
        }
        float focusX = (event.getX(0) + event.getX(1)) / 2;
        float focusY = (event.getY(0) + event.getY(1)) / 2;
        float span = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        if (mLastSpan > 0 && span > 0) {
            mListener.onPinch(span / mLastSpan, mLastFocusX, mLastFocusY, focusX - mLastFocusX, focusY - mLastFocusY);
        }
        mLastSpan = span;
        mLastFocusX = focusX;
        mLastFocusY = focusY;
    }
}
