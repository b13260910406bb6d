package com.huantansheng.easyphotos.models.puzzle;

import com.huantansheng.easyphotos.models.puzzle.template.slant.FiveSlantLayout;
import com.huantansheng.easyphotos.models.puzzle.template.slant.FourSlantLayout;
import com.huantansheng.easyphotos.models.puzzle.template.slant.ThreeSlantLayout;
import com.huantansheng.easyphotos.models.puzzle.template.slant.TwoSlantLayout;
import com.huantansheng.easyphotos.models.puzzle.template.straight.EightStraightLayout;
import com.huantansheng.easyphotos.models.puzzle.template.straight.FiveStraightLayout;
import com.huantansheng.easyphotos.models.puzzle.template.straight.FourStraightLayout;
import com.huantansheng.easyphotos.models.puzzle.template.straight.NineStraightLayout;
import com.huantansheng.easyphotos.models.puzzle.template.straight.OneStraightLayout;
import com.huantansheng.easyphotos.models.puzzle.template.straight.SevenStraightLayout;
import com.huantansheng.easyphotos.models.puzzle.template.straight.SixStraightLayout;
import com.huantansheng.easyphotos.models.puzzle.template.straight.TenStraightLayout;
import com.huantansheng.easyphotos.models.puzzle.template.straight.ThreeStraightLayout;
import com.huantansheng.easyphotos.models.puzzle.template.straight.TwoStraightLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for EasyPhotos' PuzzleUtils, written from this app's calls, plus the plain geometry
 * behind the layouts and PuzzleView (polygons are {x0, y0, x1, y1, ...}).
 */
public final class PuzzleUtils {

    private PuzzleUtils() {
    }

    /** The layout of family {@code type} (0 slant, 1 straight) with {@code count} (1 to 10) cells and that theme. */
    public static PuzzleLayout getPuzzleLayout(int type, int count, int theme) {
        if (type == 0) {
            switch (count) {
                case 2: return new TwoSlantLayout(theme);
                case 3: return new ThreeSlantLayout(theme);
                case 4: return new FourSlantLayout(theme);
                case 5: return new FiveSlantLayout(theme);
                default: break;
            }
        }
        switch (count) {
            case 1: return new OneStraightLayout(theme);
            case 2: return new TwoStraightLayout(theme);
            case 3: return new ThreeStraightLayout(theme);
            case 4: return new FourStraightLayout(theme);
            case 5: return new FiveStraightLayout(theme);
            case 6: return new SixStraightLayout(theme);
            case 7: return new SevenStraightLayout(theme);
            case 8: return new EightStraightLayout(theme);
            case 9: return new NineStraightLayout(theme);
            default: return new TenStraightLayout(theme);
        }
    }

    /**
     * The cells of a theme: the {@code theme}-th distinct arrangement (negative means 0; past the
     * end, the last one) in a fixed enumeration. Each arrangement splits the square into rows
     * (or, transposed, columns) and each row into equal cells, the row sizes being a composition
     * of {@code count}. Straight layouts go through equal rows, then the first row doubled, then
     * the last; slant layouts tilt every dividing line, all one way or alternating.
     */
    public static List<float[]> createAreas(boolean slant, int count, int theme) {
        List<int[]> rows = compositions(count);
        Set<String> seen = new HashSet<>();
        List<float[]> last = null;
        int found = -1;
        for (int pass = 0; pass < (slant ? 2 : 3); pass++) {
            for (int[] r : rows) {
                for (int t = 0; t < 2; t++) {
                    for (int v = 0; v < (slant ? 2 : 1); v++) {
                        List<float[]> areas = grid(r, slant ? 0 : pass, slant ? pass + 2 * v : -1, t == 1);
                        if (seen.add(key(areas))) {
                            last = areas;
                            if (++found == Math.max(theme, 0)) {
                                return areas;
                            }
                        }
                    }
                }
            }
        }
        return last;
    }

    /** Ordered ways to write n as at most 4 row sizes, most square-like first. */
    static List<int[]> compositions(int n) {
        List<int[]> out = new ArrayList<>();
        collect(n, Math.max(4, (n + 3) / 4), new int[0], out);
        out.sort((a, b) -> {
            int c = Integer.compare(shape(a)[0], shape(b)[0]);
            if (c == 0) c = Integer.compare(shape(a)[1], shape(b)[1]);
            return c != 0 ? c : Arrays.compare(a, b);
        });
        return out;
    }

    private static void collect(int left, int maxPart, int[] prefix, List<int[]> out) {
        if (left == 0) {
            out.add(prefix);
            return;
        }
        if (prefix.length == 4) return;
        for (int p = 1; p <= Math.min(left, maxPart); p++) {
            int[] next = Arrays.copyOf(prefix, prefix.length + 1);
            next[prefix.length] = p;
            collect(left - p, maxPart, next, out);
        }
    }

    /** {max(rows, widest row), widest - narrowest}. */
    private static int[] shape(int[] rows) {
        int max = 0, min = Integer.MAX_VALUE;
        for (int r : rows) {
            max = Math.max(max, r);
            min = Math.min(min, r);
        }
        return new int[]{Math.max(rows.length, max), max - min};
    }

    /**
     * Cells for row sizes {@code rows}: {@code big} 1 or 2 doubles the first or last row's
     * height; {@code variant} &lt; 0 keeps lines straight, 0/1 tilts them all one way/the other,
     * 2/3 alternates. Tilts stay under a quarter of the smallest cell, so lines never cross.
     */
    static List<float[]> grid(int[] rows, int big, int variant, boolean transpose) {
        int n = rows.length;
        float[] b = new float[n + 1];
        for (int r = 0; r < n; r++) {
            b[r + 1] = b[r] + ((big == 1 && r == 0) || (big == 2 && r == n - 1) ? 2 : 1);
        }
        float hMin = 1;
        for (int r = 0; r <= n; r++) b[r] /= b[n];
        for (int r = 0; r < n; r++) hMin = Math.min(hMin, b[r + 1] - b[r]);
        int divider = 0;
        float[][] rowLines = new float[n + 1][];
        for (int r = 0; r <= n; r++) {
            float d = r == 0 || r == n ? 0 : tilt(variant, divider++) * hMin / 4;
            rowLines[r] = new float[]{0, b[r] - d, 1, b[r] + d};
        }
        List<float[]> areas = new ArrayList<>();
        for (int r = 0; r < n; r++) {
            int k = rows[r];
            float[] left = {0, b[r], 0, b[r + 1]};
            for (int c = 1; c <= k; c++) {
                float x = (float) c / k;
                float e = c == k ? 0 : tilt(variant, divider++) / (4f * k);
                float[] right = {x + e, b[r], x - e, b[r + 1]};
                float[] cell = new float[8];
                meet(rowLines[r], left, cell, 0);
                meet(rowLines[r], right, cell, 2);
                meet(rowLines[r + 1], right, cell, 4);
                meet(rowLines[r + 1], left, cell, 6);
                if (transpose) {
                    for (int i = 0; i < 8; i += 2) {
                        float t = cell[i];
                        cell[i] = cell[i + 1];
                        cell[i + 1] = t;
                    }
                }
                areas.add(cell);
                left = right;
            }
        }
        return areas;
    }

    private static float tilt(int variant, int i) {
        if (variant < 0) return 0;
        int s = variant % 2 == 0 ? 1 : -1;
        return variant >= 2 && i % 2 == 1 ? -s : s;
    }

    /** Writes the crossing of lines p (x1, y1, x2, y2) and q into out[at], out[at + 1]. */
    private static void meet(float[] p, float[] q, float[] out, int at) {
        float dx1 = p[2] - p[0], dy1 = p[3] - p[1], dx2 = q[2] - q[0], dy2 = q[3] - q[1];
        float t = ((q[0] - p[0]) * dy2 - (q[1] - p[1]) * dx2) / (dx1 * dy2 - dy1 * dx2);
        out[at] = p[0] + t * dx1;
        out[at + 1] = p[1] + t * dy1;
    }

    /** Order-free text of an arrangement, to drop repeats. */
    private static String key(List<float[]> areas) {
        List<String> cells = new ArrayList<>();
        for (float[] a : areas) {
            List<String> points = new ArrayList<>();
            for (int i = 0; i < a.length; i += 2) {
                points.add(Math.round(a[i] * 1000) + "," + Math.round(a[i + 1] * 1000));
            }
            points.sort(null);
            cells.add(String.join(" ", points));
        }
        cells.sort(null);
        return String.join("|", cells);
    }

    /** Unit polygon {@code unit} mapped onto the rectangle left, top, right, bottom. */
    public static float[] scale(float[] unit, float left, float top, float right, float bottom) {
        float[] p = new float[unit.length];
        for (int i = 0; i < p.length; i += 2) {
            p[i] = left + unit[i] * (right - left);
            p[i + 1] = top + unit[i + 1] * (bottom - top);
        }
        return p;
    }

    /**
     * Convex polygon {@code p} with every edge moved inwards by {@code d} (edge i stays edge i),
     * or null when nothing is left of it.
     */
    public static float[] inset(float[] p, float d) {
        int n = p.length / 2;
        float area = signedArea(p);
        if (area == 0) return null;
        if (d <= 0) return p;
        float side = Math.signum(area);
        float[][] lines = new float[n][];
        for (int i = 0; i < n; i++) {
            int j = (i + 1) % n;
            float dx = p[2 * j] - p[2 * i], dy = p[2 * j + 1] - p[2 * i + 1];
            float len = (float) Math.hypot(dx, dy);
            float nx = -dy / len * d * side, ny = dx / len * d * side;
            lines[i] = new float[]{p[2 * i] + nx, p[2 * i + 1] + ny, p[2 * j] + nx, p[2 * j + 1] + ny};
        }
        float[] out = new float[p.length];
        for (int i = 0; i < n; i++) {
            meet(lines[(i + n - 1) % n], lines[i], out, 2 * i);
        }
        return signedArea(out) * side > 0 ? out : null;
    }

    private static float signedArea(float[] p) {
        float s = 0;
        for (int i = 0; i < p.length; i += 2) {
            int j = (i + 2) % p.length;
            s += p[i] * p[j + 1] - p[j] * p[i + 1];
        }
        return s / 2;
    }

    /** Whether (x, y) lies in convex polygon {@code p} (either winding; null holds nothing). */
    public static boolean contains(float[] p, float x, float y) {
        if (p == null) return false;
        boolean pos = false, neg = false;
        for (int i = 0; i < p.length; i += 2) {
            int j = (i + 2) % p.length;
            float cross = (p[j] - p[i]) * (y - p[i + 1]) - (p[j + 1] - p[i + 1]) * (x - p[i]);
            if (cross > 0) pos = true;
            if (cross < 0) neg = true;
        }
        return !(pos && neg);
    }
}
