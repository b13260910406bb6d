package com.belrerix.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

/**
 * A sticker showing a drawable at its intrinsic size. The constructor draws the drawable into a
 * bitmap of its own, so recycling the bitmap of getDrawable() (as saving does) never touches a
 * bitmap that Resources shares with other drawables.
 */
public class DrawableSticker extends Sticker {
    private Drawable drawable;
    private int res;
    private String resName;
    private boolean storage;
    private String imagePath;
    private String cropPath;
    private boolean crop;

    public DrawableSticker(Drawable drawable) {
        this.drawable = copyOf(drawable);
    }

    private static Drawable copyOf(Drawable source) {
        int width = source.getIntrinsicWidth();
        int height = source.getIntrinsicHeight();
        // Drawables without an intrinsic size report -1, and createBitmap rejects sizes below 1.
        // Such a drawable becomes a blank 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        // No density, so the copy's intrinsic size is its pixel size on any screen.
        bitmap.setDensity(Bitmap.DENSITY_NONE);
        // The caller's drawable gets its old bounds back, so drawing the copy leaves it as it was.
        Rect bounds = source.copyBounds();
        source.setBounds(0, 0, width, height);
        source.draw(new Canvas(bitmap));
        source.setBounds(bounds);
        return new BitmapDrawable(null, bitmap);
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        // The bounds are reset on each draw because a drawable from setDrawable may arrive with
        // other bounds.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        // The drawable carries the fade itself, because draw() applies no alpha of its own.
        drawable.setAlpha(alpha);
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /** Uses the given drawable as it is, without a copy. */
    public void setDrawable(Drawable drawable) {
        // A drawable set here is not copied, so its bitmap may be one that Resources shares.
        this.drawable = drawable;
    }

    /** The matrix values as text, for logging. */
    public String getValue() {
        return Arrays.toString(getMatrixValues());
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public boolean isStorage() {
        return storage;
    }

    public void setStorage(boolean storage) {
        this.storage = storage;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getCropPath() {
        return cropPath;
    }

    public void setCropPath(String cropPath) {
        this.cropPath = cropPath;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }
}
