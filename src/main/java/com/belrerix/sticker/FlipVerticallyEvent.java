/*
 * Supplies flip direction code 2 to AbstractFlipEvent's release handler.
 */
package com.belrerix.sticker;

public class FlipVerticallyEvent extends AbstractFlipEvent {

  @Override
  protected int getFlipDirection() {
    return 2;
  }
}
