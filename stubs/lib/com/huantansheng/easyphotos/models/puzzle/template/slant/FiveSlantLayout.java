package com.huantansheng.easyphotos.models.puzzle.template.slant;

/** Stand-in for EasyPhotos' FiveSlantLayout, written from this app's calls: 5 cells. */
public class FiveSlantLayout extends NumberSlantLayout {

    public FiveSlantLayout(int theme) {
        super(5, theme);
    }
}
