package com.huantansheng.easyphotos.models.puzzle.template.straight;

/** Stand-in for EasyPhotos' FourStraightLayout, written from this app's calls: 4 cells. */
public class FourStraightLayout extends NumberStraightLayout {

    public FourStraightLayout(int theme) {
        super(4, theme);
    }
}
