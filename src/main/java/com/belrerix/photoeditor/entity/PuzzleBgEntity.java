/*
 * Holds one puzzle background choice as an int resource id plus a custom flag, read and changed
 * through plain getters and setters.
 */
package com.belrerix.photoeditor.entity;

public class PuzzleBgEntity {
    private int resId;
    private boolean isCustom;//是否为自定义图片

    /**
     * Leaves resId at 0 and isCustom false until the setters are called.
     */
    public PuzzleBgEntity() {
    }

    public PuzzleBgEntity(int resId, boolean isCustom) {
        this.resId = resId;
        this.isCustom = isCustom;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }
}
