package com.belrerix.photoeditor.entity;

/**
 * One crop choice: icon, label, aspect ratio (0:0 when free or original) and the mode number
 * EditCropPopup switches on. The ratio is kept for reference; the popup takes it from the mode.
 */
public class CropEntity {
    private int resId;
    private String name;
    private int ratioX;
    private int ratioY;
    private int mode;

    public CropEntity(int resId, String name, int ratioX, int ratioY, int mode) {
        this.resId = resId;
        this.name = name;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        this.mode = mode;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }

    public int getMode() {
        return mode;
    }
}
