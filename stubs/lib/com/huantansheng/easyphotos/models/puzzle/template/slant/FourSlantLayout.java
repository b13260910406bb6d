package com.huantansheng.easyphotos.models.puzzle.template.slant;

/** Stand-in for EasyPhotos' FourSlantLayout, written from this app's calls: 4 cells. */
public class FourSlantLayout extends NumberSlantLayout {

    public FourSlantLayout(int theme) {
        super(4, theme);
    }
}
