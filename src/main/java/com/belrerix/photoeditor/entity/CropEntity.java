package com.belrerix.photoeditor.entity;

/**
 * One crop choice: icon, label and the mode number EditCropPopup switches on. The aspect ratio
 * given (0:0 when free or original) is not kept; the popup takes it from the mode.
 */
public class CropEntity {
    private int resId;
    private String name;
    private int mode;

    public CropEntity(int resId, String name, int ratioX, int ratioY, int mode) {
        this.resId = resId;
        this.name = name;
        // Only mode selects the crop behaviour, so two entries with the same mode crop the same
        // way whatever their name or icon.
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
