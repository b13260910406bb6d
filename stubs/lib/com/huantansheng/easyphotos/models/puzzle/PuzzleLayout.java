package com.huantansheng.easyphotos.models.puzzle;

import java.util.List;

/**
 * Stand-in for EasyPhotos' PuzzleLayout, written from this app's calls: the {@code theme}-th
 * arrangement of cells for a number of pictures (see {@link PuzzleUtils#createAreas}), each cell a
 * convex polygon in unit coordinates (0..1, x to the right, y down) that PuzzleView scales to its
 * bounds.
 */
public abstract class PuzzleLayout {

    private final List<float[]> areas;
    private final int theme;

    protected PuzzleLayout(boolean slant, int count, int theme) {
        this.areas = PuzzleUtils.createAreas(slant, count, theme);
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }

    public int getAreaCount() {
        return areas.size();
    }

    /** Cell {@code i} as {x0, y0, x1, y1, ...} in unit coordinates. */
    public float[] getArea(int i) {
        return areas.get(i);
    }
}
