package com.huantansheng.easyphotos.models.puzzle.template.straight;

/** Stand-in for EasyPhotos' FiveStraightLayout, written from this app's calls: 5 cells. */
public class FiveStraightLayout extends NumberStraightLayout {

    public FiveStraightLayout(int theme) {
        super(5, theme);
    }
}
