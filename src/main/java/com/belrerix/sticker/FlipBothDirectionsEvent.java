/*
 * Supplies flip direction code 3 to AbstractFlipEvent's release handler.
 */
package com.belrerix.sticker;

public class FlipBothDirectionsEvent extends AbstractFlipEvent {

  @Override
  protected int getFlipDirection() {
    return 3;
  }
}
