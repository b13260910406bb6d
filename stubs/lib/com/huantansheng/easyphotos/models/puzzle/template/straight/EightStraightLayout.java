package com.huantansheng.easyphotos.models.puzzle.template.straight;

/** Stand-in for EasyPhotos' EightStraightLayout, written from this app's calls: 8 cells. */
public class EightStraightLayout extends NumberStraightLayout {

    public EightStraightLayout(int theme) {
        super(8, theme);
    }
}
