package com.huantansheng.easyphotos.models.puzzle.template.straight;

import com.huantansheng.easyphotos.models.puzzle.PuzzleLayout;
import com.huantansheng.easyphotos.models.puzzle.PuzzleUtils;

/**
 * Stand-in for EasyPhotos' NumberStraightLayout, written from this app's calls: the {@code theme}-th
 * arrangement of axis-aligned rectangles for a number of pictures
 * (see {@link PuzzleUtils#createAreas}).
 */
public abstract class NumberStraightLayout extends PuzzleLayout {

    private final int theme;

    protected NumberStraightLayout(int count, int theme) {
        super(PuzzleUtils.createAreas(false, count, theme));
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }
}
