/*
 * Covers the grid cut in two tests. The first goes from the home screen through the grid popup's
 * six-tile choice and a picked 700x500 picture to the result list. It then saves and checks each
 * work's folder, type, size and colour. The second calls BitmapSlicer directly for five grid
 * shapes and checks that it returns one tile per cell, in row order, cut exactly around the drawn
 * squares.
 */
package com.belrerix.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.belrerix.host.Phone;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.ui.activity.GonggeResultActivity;
import com.belrerix.photoeditor.ui.activity.MainActivity;
import com.belrerix.photoeditor.utils.slicer.BitmapSlicer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The nine-grid cut job: grid choice, cropped pick, tiles, save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GonggeTest {

    @Test
    public void sixGridTilesAreSavedAsWorks() {
        Jobs.picture("a.jpg", 700, 500);
        Phone phone = Jobs.home();
        phone.click(R.id.layout_gongge_cutaway);
        phone.screenshot("gongge_popup");
        // With layout_6 chosen, the result list must reach six items.
        phone.click(R.id.layout_6);
        Jobs.pick(phone, 0);
        assertTrue(phone.top() instanceof GonggeResultActivity);
        RecyclerView list = phone.view(R.id.recyclerView);
        phone.waitFor(() -> list.getAdapter().getItemCount() == 6 && Phone.showsImage(list));
        phone.screenshot("gongge_result");
        phone.click(R.id.btn_save);
        // Saving here returns to the main screen, not to the completion screen.
        phone.waitFor(() -> phone.top() instanceof MainActivity);

        List<ImageWorksEntity> works = Jobs.works();
        assertEquals(6, works.size());
        // Tiles 0..5 run row by row across a 3x2 grid over the four quarters. Tiles 1 and 4
        // straddle the red/green and blue/yellow boundaries, so they hold 0 and get no colour
        // check.
        int[] colors = {Color.RED, 0, Color.GREEN, Color.BLUE, 0, Color.YELLOW};
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PhotoEditor");
        for (ImageWorksEntity work : works) {
            File file = new File(work.getImagePath());
            assertEquals(folder, file.getParentFile());
            assertEquals("gongge", work.getImageType());
            assertEquals(227, work.getWidth());
            assertEquals(227, work.getHeight());
            // This reads the digit before a four-character extension such as ".jpg": a name ending
            // "3.jpg" gives tile 3. It holds only for single-digit indexes.
            int i = file.getName().charAt(file.getName().length() - 5) - '0';
            if (colors[i] != 0) {
                // (113, 113) is the centre of a 227 px tile.
                Jobs.assertColor(colors[i], Jobs.pixel(file, 113, 113), 40);
            }
        }
    }

    @Test
    public void slicerCutsTilesRowByRowBetweenTheGutters() {
        // Here the phone serves only to wait for the listener's result.
        Phone phone = new Phone();
        // Each pair is columns then rows, since tile i's column is i % grid[0].
        int[][] grids = {{2, 1}, {3, 1}, {2, 2}, {3, 2}, {3, 3}};
        for (int[] grid : grids) {
            BitmapSlicer slicer = new BitmapSlicer(grid[0], grid[1]);
            // The source at the grid's own aspect: tile i in colour i + 1 (grey levels), black gutters.
            Bitmap source = Bitmap.createBitmap(slicer.getAspectX(), slicer.getAspectY(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(source);
            Paint paint = new Paint();
            for (int i = 0; i < grid[0] * grid[1]; i++) {
                paint.setColor(Color.rgb(25 * (i + 1), 0, 250 - 25 * i));
                // Squares are 667 px wide at a 691 px pitch, leaving 24 px black gutters. In a
                // 3-column grid, tile 4 starts at (691, 691).
                int left = i % grid[0] * 691;
                int top = i / grid[0] * 691;
                canvas.drawRect(left, top, left + 667, top + 667, paint);
            }
            List<String> tiles = new ArrayList<>();
            slicer.setSrcBitmap(source).registerListener(new BitmapSlicer.BitmapSliceListener() {
                @Override
                public void onSliceSuccess(List<String> pictures) {
                    tiles.addAll(pictures);
                }

                @Override
                public void onSliceFailed() {
                }
            }).slice();
            phone.waitFor(() -> !tiles.isEmpty());
            assertEquals(grid[0] * grid[1], tiles.size());
            for (int i = 0; i < tiles.size(); i++) {
                Bitmap tile = BitmapFactory.decodeFile(tiles.get(i));
                // 667 px matches the drawn square exactly, so the gutters are left out of every
                // tile.
                assertEquals(667, tile.getWidth());
                assertEquals(667, tile.getHeight());
                // Points 2 px inside each corner would show black if a cut were shifted into a
                // gutter.
                for (int[] p : new int[][]{{2, 2}, {664, 2}, {2, 664}, {664, 664}}) {
                    // Finding colour i at position i shows that the list runs row by row.
                    Jobs.assertColor(Color.rgb(25 * (i + 1), 0, 250 - 25 * i), tile.getPixel(p[0], p[1]), 40);
                }
            }
        }
    }
}
