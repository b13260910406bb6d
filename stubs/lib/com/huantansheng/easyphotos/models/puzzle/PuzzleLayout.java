package com.huantansheng.easyphotos.models.puzzle;

import java.util.List;

/**
 * Stand-in for EasyPhotos' PuzzleLayout, written from this app's calls: a fixed set of cells, each
 * a convex polygon in unit coordinates (0..1, x to the right, y down) that PuzzleView scales to
 * its bounds.
 */
public abstract class PuzzleLayout {

    private final List<float[]> areas;

    protected PuzzleLayout(List<float[]> areas) {
        this.areas = areas;
    }

    public int getAreaCount() {
        return areas.size();
    }

    /** Cell {@code i} as {x0, y0, x1, y1, ...} in unit coordinates. */
    public float[] getArea(int i) {
        return areas.get(i).clone();
    }
}
