package com.huantansheng.easyphotos.models.puzzle.template.straight;

/** Stand-in for EasyPhotos' TwoStraightLayout, written from this app's calls: 2 cells. */
public class TwoStraightLayout extends NumberStraightLayout {

    public TwoStraightLayout(int theme) {
        super(2, theme);
    }
}
