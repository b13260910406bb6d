package com.belrerix.photoeditor.entity;

/**
 * One colour swatch: a resolved ARGB colour plus a flag for a colour the user picked himself.
 */
public class ColorEntity {
    private int color;
    private boolean isCustom;//是否为自定义颜色

    /**
     * color holds an ARGB value, not a colour resource id.
     */
    public ColorEntity(int color, boolean isCustom) {
        this.color = color;
        this.isCustom = isCustom;
    }

    public int getColor() {
        return color;
    }

    public boolean isCustom() {
        return isCustom;
    }
}
