/*
 * Base for a drawable doodle: holds a paint colour (white unless given) and requires subclasses to
 * draw themselves and to shift by an offset.
 */
package com.belrerix.photoeditor.ui.view.doodleview;

import android.graphics.Canvas;
import android.graphics.Color;

abstract class BaseAction {

    public int color;

    BaseAction() {
        this.color = Color.WHITE;
    }

    BaseAction(int color) {
        this.color = color;
    }

    public abstract void draw(Canvas canvas);

    public abstract void move(float dx, float dy);

}
