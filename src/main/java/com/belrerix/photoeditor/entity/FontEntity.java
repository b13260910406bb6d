package com.belrerix.photoeditor.entity;

/**
 * One font choice: display name and asset path ("" for the default font).
 */
public class FontEntity {
    private String name;
    private String res;

    /**
     * An empty res means the default font, not an asset that is missing.
     */
    public FontEntity(String name, String res) {
        this.name = name;
        this.res = res;
    }

    public String getName() {
        return name;
    }

    public String getRes() {
        return res;
    }
}
