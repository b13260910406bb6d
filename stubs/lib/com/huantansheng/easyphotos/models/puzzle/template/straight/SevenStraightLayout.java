package com.huantansheng.easyphotos.models.puzzle.template.straight;

/** Stand-in for EasyPhotos' SevenStraightLayout, written from this app's calls: 7 cells. */
public class SevenStraightLayout extends NumberStraightLayout {

    public SevenStraightLayout(int theme) {
        super(7, theme);
    }
}
