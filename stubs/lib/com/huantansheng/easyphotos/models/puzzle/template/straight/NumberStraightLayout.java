package com.huantansheng.easyphotos.models.puzzle.template.straight;

import com.huantansheng.easyphotos.models.puzzle.PuzzleLayout;

/** Stand-in for EasyPhotos' NumberStraightLayout, written from this app's calls: a layout of axis-aligned rectangles. */
public abstract class NumberStraightLayout extends PuzzleLayout {

    protected NumberStraightLayout(int count, int theme) {
        super(false, count, theme);
    }
}
