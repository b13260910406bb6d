/*
 * Callbacks for the down, move and up phases of a touch, each given the StickerView and the
 * MotionEvent.
 */
package com.belrerix.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {

  void onActionDown(StickerView stickerView, MotionEvent event);

  void onActionMove(StickerView stickerView, MotionEvent event);

  void onActionUp(StickerView stickerView, MotionEvent event);
}
