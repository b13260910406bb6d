package com.huantansheng.easyphotos.models.puzzle.template.slant;

/** Stand-in for EasyPhotos' TwoSlantLayout, written from this app's calls: 2 cells. */
public class TwoSlantLayout extends NumberSlantLayout {

    public TwoSlantLayout(int theme) {
        super(2, theme);
    }
}
