/*
 * Exercises the add-watermark screen on a 1080 px wide phone (360 dp at xxhdpi, three pixels per
 * dp). The generated picture's quarters are red, green, blue and yellow, left to right and top to
 * bottom. open writes the picture, opens the screen and returns the draggable watermark, and
 * choose picks a template. saveAndCheck saves, then uses covered to measure how much of each
 * region of the saved picture differs from the source colours. The three tests use a wide picture
 * larger than the preview, a tall one and a small one.
 */
package com.belrerix.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.belrerix.host.Phone;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.ui.activity.AddWatermarkActivity;
import com.belrerix.photoeditor.ui.activity.CompleteActivity;
import com.belrerix.photoeditor.ui.view.WaterDragView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The add-watermark job, on a phone 1080 px wide. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AddWatermarkTest {

    /**
     * JUnit builds a new instance for each test method, so each test starts from its own home
     * screen.
     */
    private final Phone phone = Jobs.home();

    private WaterDragView open(int width, int height) {
        // The picture is written before the tile is tapped, so it already exists when the picker
        // is asked for position 0.
        Jobs.picture("watermark.jpg", width, height);
        phone.click(R.id.layout_add_watermark);
        Jobs.pick(phone, 0);
        assertTrue(phone.top() instanceof AddWatermarkActivity);
        // Waiting for the background means preview and watermark are laid out before any size or
        // position is read.
        phone.waitFor(() -> Phone.showsImage(phone.view(R.id.bgimage)));
        return phone.view(R.id.dragView);
    }

    /** Taps template n in the grid. */
    private void choose(int n) {
        // Templates count from 1 and the grid from 0, so choose(1) taps position 0.
        phone.click(Jobs.item(phone, phone.view(R.id.rv_data), n - 1));
    }

    /**
     * Saves; checks that the watermark covers the saved picture where it stood over the preview
     * and nothing around it; returns the saved picture.
     */
    private Bitmap saveAndCheck(WaterDragView drag) {
        // The preview size is read before the save, while the editing screen is still in front.
        View preview = phone.view(R.id.sticker_view);
        float w = preview.getWidth();
        float h = preview.getHeight();
        phone.click(R.id.btn_save);
        phone.waitFor(() -> phone.top() instanceof CompleteActivity);
        List<ImageWorksEntity> works = Jobs.works();
        assertEquals(1, works.size());
        Bitmap saved = BitmapFactory.decodeFile(works.get(0).getImagePath());
        assertEquals(saved.getWidth(), works.get(0).getWidth());
        // Edges become fractions of the preview, so covered can apply them to a saved picture of
        // any size: a left edge of 270 in a 1080 px preview gives 0.25.
        float l = drag.getLeft() / w;
        float t = drag.getTop() / h;
        float r = drag.getRight() / w;
        float b = drag.getBottom() / h;
        // The margin is a tenth of the watermark's size. The inside check is shrunk by it and the
        // outside strips start one margin away, so softened edges and rounding fall in neither.
        float mx = (r - l) / 10;
        float my = (b - t) / 10;
        assertTrue(covered(saved, l + mx, t + my, r - mx, b - my) > 0.8f);
        // Strips one to four margins beyond the right, top, left and bottom edges must keep the
        // source colours, within 2%. Strips off the picture score 0.
        assertEquals(0, covered(saved, r + mx, t, r + 4 * mx, b), 0.02f);
        assertEquals(0, covered(saved, l, t - 4 * my, r, t - my), 0.02f);
        assertEquals(0, covered(saved, l - 4 * mx, t, l - mx, b), 0.02f);
        assertEquals(0, covered(saved, l, b + my, r, b + 4 * my), 0.02f);
        return saved;
    }

    /**
     * The share of points in the rectangle (in fractions of the picture) where the saved picture
     * is not the colour of the source's quarter, leaving out the quarters' borders; 0 off the picture.
     */
    private static float covered(Bitmap saved, float l, float t, float r, float b) {
        int points = 0;
        int changed = 0;
        int[] quarters = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        // Steps of a twentieth give about 20 by 20 samples, whatever the rectangle's size. When b
        // equals t, no row runs.
        for (float y = t; y < b; y += (b - t) / 20) {
            for (float x = l; x < r; x += (r - l) / 20) {
                // Points within 0.02 of the centre lines, where quarters meet and blend, are
                // skipped. So are points outside 0..1, where getPixel would throw.
                if (Math.abs(x - 0.5f) < 0.02f || Math.abs(y - 0.5f) < 0.02f || x < 0 || y < 0 || x >= 1 || y >= 1) {
                    continue;
                }
                // The right half adds 1 and the lower half adds 2: x = 0.7, y = 0.3 gives index 1,
                // green.
                int want = quarters[(x < 0.5f ? 0 : 1) + (y < 0.5f ? 0 : 2)];
                int got = saved.getPixel((int) (x * saved.getWidth()), (int) (y * saved.getHeight()));
                points++;
                // A point counts as changed when its channel differences sum past 60. Yellow read
                // where red is wanted already differs by 255 in green.
                if (Math.abs(Color.red(want) - Color.red(got)) + Math.abs(Color.green(want) - Color.green(got))
                        + Math.abs(Color.blue(want) - Color.blue(got)) > 60) {
                    changed++;
                }
            }
        }
        // With no point sampled the share is 0 rather than 0/0, which is NaN.
        return points == 0 ? 0 : changed / (float) points;
    }

    @Test
    public void editedAndDraggedTemplateIsSavedWhereItStood() {
        WaterDragView drag = open(1600, 1200);
        // Every template shows, and its export twin is drawn at twice its size.
        for (int n = 1; n <= 16; n++) {
            choose(n);
            assertEquals(n, drag.getCurrentType());
            Bitmap big = drag.getBigView();
            // The tolerance is a tenth of the view's size, so a 300 px wide template allows 570 to
            // 630 px.
            assertEquals(2 * drag.getWidth(), big.getWidth(), drag.getWidth() / 10f);
            assertEquals(2 * drag.getHeight(), big.getHeight(), drag.getHeight() / 10f);
        }
        // Template 11 holds the tv_week title and tv_text_1 text used below.
        choose(11);

        // Dragged by its title, which takes the touch first.
        int left = drag.getLeft();
        int top = drag.getTop();
        View title = phone.view(R.id.tv_week);
        int[] at = new int[2];
        int[] origin = new int[2];
        title.getLocationInWindow(at);
        drag.getLocationInWindow(origin);
        // The title's centre in the watermark's own coordinates is the difference of the two
        // window positions plus half the title's size.
        float x = at[0] - origin[0] + title.getWidth() / 2f;
        float y = at[1] - origin[1] + title.getHeight() / 2f;
        // Five moves of 30 px right and up end 120 px from the start. The watermark must follow by
        // exactly that much.
        Jobs.touch(phone, drag, 0, x, y, x + 30, y - 30, x + 60, y - 60, x + 90, y - 90, x + 120, y - 120);
        assertEquals(left + 120, drag.getLeft());
        assertEquals(top - 120, drag.getTop());

        // A text edited after the drag, which lays the screen out again: the template stays.
        TextView area = phone.view(R.id.tv_text_1);
        // Template 11 starts with this text in tv_text_1.
        assertEquals("AB大厦123楼", area.getText().toString());
        phone.click(area);
        Jobs.enter(phone, "AB大厦123楼东区北侧三号工地");
        assertEquals("AB大厦123楼东区北侧三号工地", area.getText().toString());
        assertEquals(left + 120, drag.getLeft());
        assertEquals(top - 120, drag.getTop());

        Bitmap saved = saveAndCheck(drag);
        assertEquals(1600, saved.getWidth());
        assertEquals(1200, saved.getHeight());
    }

    @Test
    public void tallPictureKeepsTheWatermarkWhereItStood() {
        // Fitted by its height, so the preview is narrower than the phone.
        WaterDragView drag = open(1200, 2400);
        choose(3);
        assertTrue(phone.view(R.id.sticker_view).getWidth() < 1080);
        // The save keeps the picture's 1200 px width even though the preview is narrower.
        assertEquals(1200, saveAndCheck(drag).getWidth());
    }

    @Test
    public void smallPictureIsSavedAsThePreview() {
        // At 600x450 the picture is smaller than the fitted preview, and the save is expected at
        // the preview's pixel size.
        WaterDragView drag = open(600, 450);
        choose(16);
        View preview = phone.view(R.id.sticker_view);
        int width = preview.getWidth();
        int height = preview.getHeight();
        Bitmap saved = saveAndCheck(drag);
        assertEquals(width, saved.getWidth());
        assertEquals(height, saved.getHeight());
    }
}
