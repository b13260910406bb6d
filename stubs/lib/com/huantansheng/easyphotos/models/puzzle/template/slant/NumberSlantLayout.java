package com.huantansheng.easyphotos.models.puzzle.template.slant;

import com.huantansheng.easyphotos.models.puzzle.PuzzleLayout;
import com.huantansheng.easyphotos.models.puzzle.PuzzleUtils;

/**
 * Stand-in for EasyPhotos' NumberSlantLayout, written from this app's calls: the {@code theme}-th
 * arrangement with slanted dividing lines for a number of pictures
 * (see {@link PuzzleUtils#createAreas}).
 */
public abstract class NumberSlantLayout extends PuzzleLayout {

    private final int theme;

    protected NumberSlantLayout(int count, int theme) {
        super(PuzzleUtils.createAreas(true, count, theme));
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }
}
