package cn.hzw.doodle.core;

import android.graphics.Bitmap;

/** Stand-in for Doodle's IDoodle (cn.hzw.doodle), written from this app's calls. */
public interface IDoodle {

    /** The length of 1 dp on screen, in bitmap pixels. */
    float getUnitSize();

    /** Pen size in bitmap pixels. */
    void setSize(float size);

    void setPen(IDoodlePen pen);

    void setShape(IDoodleShape shape);

    void setColor(IDoodleColor color);

    void setZoomerScale(float scale);

    void setDoodleMinScale(float minScale);

    void setDoodleMaxScale(float maxScale);

    void setIsDrawableOutside(boolean isDrawableOutside);

    /** The picture being doodled on. */
    Bitmap getBitmap();

    /** Renders the picture with all items and hands it to the listener's onSaved. */
    void save();

    boolean undo();

    boolean redo(int count);
}
