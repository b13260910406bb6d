/*
 * Supplies flip direction code 1 to AbstractFlipEvent's release handler.
 */
package com.belrerix.sticker;

public class FlipHorizontallyEvent extends AbstractFlipEvent {

  @Override
  protected int getFlipDirection() {
    return 1;
  }
}
