package com.huantansheng.easyphotos.models.puzzle.template.straight;

/** Stand-in for EasyPhotos' TenStraightLayout, written from this app's calls: 10 cells. */
public class TenStraightLayout extends NumberStraightLayout {

    public TenStraightLayout(int theme) {
        super(10, theme);
    }
}
