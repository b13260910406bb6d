package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Stand-in for XPopup's BottomPopupView (com.lxj:xpopup), written from this app's calls: the
 * layout sits at the bottom, full width. Dragging it down by more than a third of its height
 * closes it; a shorter drag springs back.
 */
public class BottomPopupView extends BasePopupView {

    private float dragStartY;
    private boolean dragging;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        getPopupContentView().setLayoutParams(
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        FrameLayout content = getPopupContentView();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only touches that no view inside the layout took arrive here.
                dragging = event.getY() >= content.getTop();
                dragStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    content.setTranslationY(Math.max(0, event.getY() - dragStartY));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (content.getTranslationY() > content.getHeight() / 3f) {
                        dismiss();
                    } else {
                        content.setTranslationY(0);
                    }
                }
                break;
        }
        return true;
    }
}
