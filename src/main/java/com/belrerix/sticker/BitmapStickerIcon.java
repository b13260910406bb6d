package com.belrerix.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * A round handle drawn on a corner of the selected sticker. Position 0 is the left-top corner,
 * 1 right-top, 2 left-bottom and 3 right-bottom. Touches on it go to its icon event.
 */
public class BitmapStickerIcon {
    private final Drawable drawable;
    private final int position;
    private StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    /**
     * StickerView calls this on every touch of the icon without checking, so set an event before
     * the icon is shown.
     */
    StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    /**
     * Index into the corner pairs of getMappedCorners, so only 0 to 3 are valid.
     */
    int getPosition() {
        return position;
    }

    /** Draws a filled circle of the given radius around (x, y) with the drawable inside it. */
    void draw(Canvas canvas, float x, float y, float radius, Paint paint) {
        canvas.drawCircle(x, y, radius, paint);
        // The drawable fills a square whose side is 1.5 times the radius. With radius 36 px, half
        // is 27 px, giving a 54 px square inside a 72 px circle.
        int half = Math.round(radius * 0.75f);
        drawable.setBounds(Math.round(x) - half, Math.round(y) - half, Math.round(x) + half, Math.round(y) + half);
        drawable.draw(canvas);
    }
}
