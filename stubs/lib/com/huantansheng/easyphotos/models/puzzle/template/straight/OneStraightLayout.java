package com.huantansheng.easyphotos.models.puzzle.template.straight;

/** Stand-in for EasyPhotos' OneStraightLayout, written from this app's calls: 1 cell. */
public class OneStraightLayout extends NumberStraightLayout {

    public OneStraightLayout(int theme) {
        super(1, theme);
    }
}
