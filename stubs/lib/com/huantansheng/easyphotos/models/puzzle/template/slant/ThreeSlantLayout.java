package com.huantansheng.easyphotos.models.puzzle.template.slant;

/** Stand-in for EasyPhotos' ThreeSlantLayout, written from this app's calls: 3 cells. */
public class ThreeSlantLayout extends NumberSlantLayout {

    public ThreeSlantLayout(int theme) {
        super(3, theme);
    }
}
