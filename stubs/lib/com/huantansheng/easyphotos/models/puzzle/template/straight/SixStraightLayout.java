package com.huantansheng.easyphotos.models.puzzle.template.straight;

/** Stand-in for EasyPhotos' SixStraightLayout, written from this app's calls: 6 cells. */
public class SixStraightLayout extends NumberStraightLayout {

    public SixStraightLayout(int theme) {
        super(6, theme);
    }
}
