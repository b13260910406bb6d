package com.huantansheng.easyphotos.ui;

import android.app.Activity;

import com.huantansheng.easyphotos.callback.SelectCallback;

/**
 * Stand-in for EasyPhotos' album builder, written from this app's calls. Only the count and the
 * crop options change what the picker does; the menu and camera setters are accepted and ignored
 * (the stand-in has neither), and so is the filter, which the app only sets to the pictures the
 * album lists anyway ({@code Type.image()}).
 */
public class AlbumBuilder {

    private final Activity activity;
    private int count;
    private boolean crop;
    private int aspectX;
    private int aspectY;

    public AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    public AlbumBuilder filter(String... types) {
        return this;
    }

    /** Most pictures the user may tick. */
    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /** With true each returned path is a new file: the picture cropped to the aspect ratio, or a copy. */
    public AlbumBuilder isCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    /** Aspect ratio x:y the pictures are centre-cropped to when cropping is on. */
    public AlbumBuilder setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public AlbumBuilder setFreeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public AlbumBuilder setGonggeType(int type) {
        return this;
    }

    public AlbumBuilder setCameraLocation(int location) {
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    public AlbumBuilder setCleanMenu(boolean show) {
        return this;
    }

    /** Opens the picker; {@code callback} gets the pictures once the user confirms. */
    public void start(SelectCallback callback) {
        AlbumActivity.callback = callback;
        activity.startActivity(AlbumActivity.intent(activity, AlbumActivity.class, count, crop, aspectX, aspectY));
    }
}
