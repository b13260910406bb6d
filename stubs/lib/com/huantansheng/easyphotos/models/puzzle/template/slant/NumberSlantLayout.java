package com.huantansheng.easyphotos.models.puzzle.template.slant;

import com.huantansheng.easyphotos.models.puzzle.PuzzleLayout;

/** Stand-in for EasyPhotos' NumberSlantLayout, written from this app's calls: a layout with slanted dividing lines. */
public abstract class NumberSlantLayout extends PuzzleLayout {

    protected NumberSlantLayout(int count, int theme) {
        super(true, count, theme);
    }
}
