package com.huantansheng.easyphotos.models.puzzle.template.straight;

/** Stand-in for EasyPhotos' NineStraightLayout, written from this app's calls: 9 cells. */
public class NineStraightLayout extends NumberStraightLayout {

    public NineStraightLayout(int theme) {
        super(9, theme);
    }
}
