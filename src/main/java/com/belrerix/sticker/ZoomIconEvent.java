package com.belrerix.sticker;

import android.view.MotionEvent;

/**
 * Scales and rotates the current sticker about its centre while the icon is dragged, and reports
 * the end of the zoom when the touch is released.
 */
public class ZoomIconEvent implements StickerIconEvent {

    /**
     * Pressing the handle needs no work here; scaling and turning start with the first move.
     */
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // The listener is optional; with none set, releasing the handle only ends the gesture.
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerZoomFinished(stickerView.getCurrentSticker());
        }
    }
}
