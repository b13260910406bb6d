/*
 * Icon handler that removes the current sticker from the StickerView on touch release; down and
 * move do nothing.
 */
package com.belrerix.sticker;

import android.view.MotionEvent;

public class DeleteIconEvent implements StickerIconEvent {

  @Override
  public void onActionDown(StickerView stickerView, MotionEvent event) {

  }

  @Override
  public void onActionMove(StickerView stickerView, MotionEvent event) {

  }

  @Override
  public void onActionUp(StickerView stickerView, MotionEvent event) {
    stickerView.removeCurrentSticker();
  }

}
