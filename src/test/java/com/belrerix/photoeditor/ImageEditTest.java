/*
 * Drives the image editor, reached from the picture-edit or mosaic tile, on a generated picture
 * with red, green, blue and yellow quarters, left to right and top to bottom. open and pickWith
 * load the picture and wait for it to show. tool opens a feature's popup, tap and item act on
 * whichever popup is in front, draw maps picture points into a view, and shown returns the bitmap
 * on screen. Most tests run one tool, confirm with iv_ok and inspect shown(); the first also saves
 * and checks the work.
 */
package com.belrerix.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import com.belrerix.host.Phone;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.ui.activity.CompleteActivity;
import com.belrerix.photoeditor.ui.activity.ImageEditActivity;
import com.belrerix.photoeditor.ui.activity.MainActivity;
import com.belrerix.sticker.Sticker;
import com.belrerix.sticker.StickerView;
import com.isseiaoki.simplecropview.CropImageView;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The image editor from the picture-edit and mosaic tiles: loading, each tool, then save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditTest {

    /**
     * Set by open, or by a test that writes its own picture before calling pickWith.
     */
    private Phone phone;

    /** From the main screen, opens the editor through the tile on a new 400x300 picture. */
    private void open(int tile) {
        phone = Jobs.home();
        Jobs.picture("edit.jpg", 400, 300);
        pickWith(tile);
    }

    private void pickWith(int tile) {
        phone.click(tile);
        Jobs.pick(phone, 0);
        assertTrue(phone.top() instanceof ImageEditActivity);
        phone.waitFor(() -> Phone.showsImage(phone.view(R.id.photoView)));
    }

    /** The bitmap the editor shows. */
    private Bitmap shown() {
        ImageView view = phone.view(R.id.photoView);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Opens the tool and returns its popup. */
    private BasePopupView tool(int feature) {
        phone.click(feature);
        // The phone is advanced by 20 before the popup is looked up, so the popup has appeared.
        phone.advance(20);
        return Jobs.popup(phone);
    }

    private void tap(int id) {
        // The popup is looked up on every tap, so once a nested popup opens, taps go to it.
        phone.click(Jobs.popup(phone).findViewById(id));
    }

    /** Taps the item at the position of the list in the popup in front. */
    private void item(int listId, int position) {
        phone.click(Jobs.item(phone, Jobs.popup(phone).findViewById(listId), position));
    }

    /** Drags a finger on the view through points of the 400x300 picture it shows fitted and centred. */
    private void draw(View view, float... xy) {
        Jobs.touch(phone, view, 0, Jobs.fitted(view, 400, 300, xy));
    }

    @Test
    public void rotateAndFlipThenSaveAsAWork() {
        open(R.id.layout_picture_edit);
        phone.screenshot("edit_main");
        // OK with nothing changed keeps the picture shown and usable.
        tool(R.id.edit_features_1);
        tap(R.id.iv_ok);
        // OK without a change must leave the shown bitmap unrecycled and still 400 px wide.
        assertFalse(shown().isRecycled());
        assertEquals(400, shown().getWidth());

        tool(R.id.edit_features_1);
        tap(R.id.rotate_right);
        // Each step waits for the dialog to close, so it finishes before the next tap.
        phone.waitFor(() -> phone.dialog() == null);
        tap(R.id.rotate_level);
        phone.waitFor(() -> phone.dialog() == null);
        phone.screenshot("edit_rotate");
        tap(R.id.iv_ok);
        Bitmap turned = shown();
        // Turning right gives a 300x400 picture with blue top-left, red top-right, yellow
        // bottom-left and green bottom-right. The horizontal flip swaps the sides, giving red,
        // blue, green, yellow.
        assertEquals(300, turned.getWidth());
        Jobs.assertColor(Color.RED, turned.getPixel(10, 10), 24);
        Jobs.assertColor(Color.BLUE, turned.getPixel(290, 10), 24);
        Jobs.assertColor(Color.GREEN, turned.getPixel(10, 390), 24);

        tool(R.id.edit_features_1);
        // Turning left gives blue, yellow, red, green at 400x300. The vertical flip swaps top and
        // bottom, restoring red, green, blue, yellow, as the saved file checks below.
        tap(R.id.rotate_left);
        phone.waitFor(() -> phone.dialog() == null);
        tap(R.id.rotate_vertical);
        phone.waitFor(() -> phone.dialog() == null);
        tap(R.id.iv_ok);

        phone.click(R.id.btn_save);
        phone.waitFor(() -> phone.top() instanceof CompleteActivity);
        phone.screenshot("edit_saved");
        ImageWorksEntity work = Jobs.works().get(0);
        File file = new File(work.getImagePath());
        assertTrue(file.getPath(), file.getPath().contains("DCIM/Camera/") && file.isFile());
        assertEquals("bianji", work.getImageType());
        assertEquals(400, work.getWidth());
        assertEquals(300, work.getHeight());
        Jobs.assertColor(Color.RED, Jobs.pixel(file, 10, 10), 24);
        Jobs.assertColor(Color.GREEN, Jobs.pixel(file, 390, 10), 24);
        Jobs.assertColor(Color.BLUE, Jobs.pixel(file, 10, 290), 24);
    }

    @Test
    public void loadsUprightWithinTheMaximumAndClosesOnABrokenFile() throws Exception {
        phone = Jobs.home();
        // The file is stored 1000x2400 with an EXIF turn of 90 degrees, so upright it is
        // 2400x1000. The expected 2160x900 is that size scaled by 0.9.
        File file = Jobs.picture("turned.jpg", 1000, 2400);
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        pickWith(R.id.layout_picture_edit);
        Bitmap bitmap = shown();
        assertEquals(2160, bitmap.getWidth());
        assertEquals(900, bitmap.getHeight());
        // Turned right, the blue bottom-left quarter moves to the top-left, red to the top-right
        // and yellow to the bottom-left.
        Jobs.assertColor(Color.BLUE, bitmap.getPixel(100, 100), 24);
        Jobs.assertColor(Color.RED, bitmap.getPixel(2060, 100), 24);
        Jobs.assertColor(Color.YELLOW, bitmap.getPixel(100, 800), 24);

        phone.click(R.id.iv_back);
        File broken = new File(file.getParentFile(), "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not a picture".getBytes());
        }
        // Its date is set a minute after the picture written before, and position 0 in the picker
        // is then expected to be this file.
        broken.setLastModified(System.currentTimeMillis() + 60_000);
        phone.click(R.id.layout_picture_edit);
        Jobs.pick(phone, 0);
        // A file that cannot be decoded must end with the main screen in front again.
        phone.waitFor(() -> phone.top() instanceof MainActivity);
    }

    @Test
    public void cropFrameMovedAndResized() {
        open(R.id.layout_picture_edit);
        View crop = tool(R.id.edit_features_3).findViewById(R.id.cropView);
        // Entry 2 is the 1:1 frame, 300x300 in the sizes checked by the next test.
        item(R.id.rv_crop, 2);
        // The 1:1 frame (50..350 across) is dragged to the left edge, then its corner inwards.
        draw(crop, 200, 150, 100, 150, 0, 150);
        // After the first drag the frame spans 0..300 both ways. Pulling its corner from (300,
        // 300) to (200, 200) leaves 0..200, with red above y = 150 and blue below.
        draw(crop, 300, 300, 250, 250, 200, 200);
        phone.screenshot("edit_crop");
        tap(R.id.iv_ok);
        phone.waitFor(() -> shown().getWidth() == 200);
        Bitmap cropped = shown();
        assertEquals(200, cropped.getHeight());
        Jobs.assertColor(Color.RED, cropped.getPixel(190, 100), 24);
        Jobs.assertColor(Color.BLUE, cropped.getPixel(100, 190), 24);
    }

    @Test
    public void cropEntriesKeepTheirRatios() {
        open(R.id.layout_picture_edit);
        CropImageView crop = tool(R.id.edit_features_3).findViewById(R.id.cropView);
        // Entries 0..8, then 1:1 again after 3:2 (the custom ratio).
        int[] positions = {0, 1, 2, 3, 4, 5, 6, 7, 8, 2};
        // Each size is the largest frame of one ratio inside 400x300, cut to whole pixels. 3:2
        // gives 400x266 (266.7), 9:16 gives 168x300 (168.75) and 16:9 gives 400x225.
        String[] sizes = {"400x300", "400x300", "300x300", "200x300", "400x266", "225x300", "400x300", "168x300",
                "400x225", "300x300"};
        for (int i = 0; i < positions.length; i++) {
            item(R.id.rv_crop, positions[i]);
            Bitmap cropped = crop.getCroppedBitmap();
            assertEquals("entry " + positions[i], sizes[i], cropped.getWidth() + "x" + cropped.getHeight());
        }
    }

    @Test
    public void doodleInPaletteAndCustomColoursWithEachShapeAndTheEraser() {
        open(R.id.layout_picture_edit);
        View doodle = ((ViewGroup) tool(R.id.edit_features_2).findViewById(R.id.doodle_container)).getChildAt(0);
        // This stroke uses the starting colour, white by the check at (60, 20). The eraser then
        // crosses it at x = 100, where the red picture shows again.
        draw(doodle, 20, 20, 100, 20, 180, 20);
        tap(R.id.iv_eraser);
        draw(doodle, 100, 5, 100, 20, 100, 40);
        tap(R.id.iv_eraser);

        tap(R.id.iv_color_custom);
        View bar = Jobs.popup(phone).findViewById(R.id.colorSeekBar);
        Jobs.touch(phone, bar, 0, bar.getWidth() / 2f, bar.getHeight() / 2f);
        View plate = Jobs.popup(phone).findViewById(R.id.colorPlateView);
        Jobs.touch(phone, plate, 0, plate.getWidth() / 2f, plate.getHeight() / 2f);
        phone.screenshot("edit_doodle_colour");
        tap(R.id.tv_confirm);
        // The expected colour takes the bar's middle as hue 180 and the plate's middle as
        // saturation and value 0.5.
        int custom = Color.HSVToColor(new float[]{180, 0.5f, 0.5f});

        View size = Jobs.popup(phone).findViewById(R.id.sb_size);
        // The slider's right end gives the largest size, so (100, 70), 10 px off the line at y =
        // 60, still has the colour.
        Jobs.touch(phone, size, 0, size.getWidth() - 1f, size.getHeight() / 2f);
        tap(R.id.iv_brush_beeline);
        draw(doodle, 20, 60, 100, 60, 180, 60);
        tap(R.id.iv_brush_rectangle);
        // The rectangle is outlined, not filled: its left side at (220, 75) has the colour, while
        // (300, 75) inside stays green.
        draw(doodle, 220, 30, 300, 80, 380, 120);
        tap(R.id.iv_brush_circle);
        // The circle is centred where the drag began. (150, 220) on its ring has the colour, while
        // (100, 220) stays blue.
        draw(doodle, 100, 220, 125, 220, 150, 220);
        tap(R.id.iv_brush_arrow);
        draw(doodle, 220, 220, 300, 220, 380, 220);
        phone.screenshot("edit_doodle");
        tap(R.id.iv_ok);

        Bitmap b = shown();
        Jobs.assertColor(Color.WHITE, b.getPixel(60, 20), 24);
        Jobs.assertColor(Color.RED, b.getPixel(100, 20), 24);
        Jobs.assertColor(Color.RED, b.getPixel(60, 28), 24);
        // Custom colours are compared exactly; palette colours are allowed a tolerance of 24.
        assertEquals(custom, b.getPixel(100, 60));
        assertEquals(custom, b.getPixel(100, 70));
        assertEquals(custom, b.getPixel(220, 75));
        Jobs.assertColor(Color.GREEN, b.getPixel(300, 75), 24);
        assertEquals(custom, b.getPixel(150, 220));
        Jobs.assertColor(Color.BLUE, b.getPixel(100, 220), 24);
        assertEquals(custom, b.getPixel(300, 220));
    }

    @Test
    public void undoAndRedoFollowTheStrokes() {
        open(R.id.layout_picture_edit);
        View doodle = ((ViewGroup) tool(R.id.edit_features_2).findViewById(R.id.doodle_container)).getChildAt(0);
        View undo = Jobs.popup(phone).findViewById(R.id.iv_undo);
        View redo = Jobs.popup(phone).findViewById(R.id.iv_redo);
        // With no strokes yet, undo selects neither button.
        tap(R.id.iv_undo);
        assertFalse(undo.isSelected() || redo.isSelected());
        draw(doodle, 20, 20, 100, 20, 180, 20);
        draw(doodle, 20, 60, 100, 60, 180, 60);
        assertTrue(undo.isSelected() && !redo.isSelected());
        tap(R.id.iv_undo);
        // Two undos remove both strokes, leaving only redo available.
        tap(R.id.iv_undo);
        assertTrue(!undo.isSelected() && redo.isSelected());
        tap(R.id.iv_redo);
        assertTrue(undo.isSelected() && redo.isSelected());
        // A new stroke drops what was left to redo.
        draw(doodle, 20, 100, 100, 100, 180, 100);
        assertFalse(redo.isSelected());
        tap(R.id.iv_redo);
        tap(R.id.iv_ok);
        Bitmap b = shown();
        // The redone stroke at y = 20 and the new one at y = 100 stay white. The undone one at y =
        // 60 shows the red picture.
        Jobs.assertColor(Color.WHITE, b.getPixel(100, 20), 24);
        Jobs.assertColor(Color.RED, b.getPixel(100, 60), 24);
        Jobs.assertColor(Color.WHITE, b.getPixel(100, 100), 24);
    }

    @Test
    public void mosaicTilePixelatesAndPaintsPatterns() {
        open(R.id.layout_mosaic);
        View mosaic = ((ViewGroup) tool(R.id.edit_features_5).findViewById(R.id.doodle_container)).getChildAt(0);
        // The default pen pixelates along y = 150, the line between the red and blue quarters.
        draw(mosaic, 20, 150, 200, 150, 380, 150);
        item(R.id.rv_mosaic, 1);
        draw(mosaic, 220, 50, 300, 50, 380, 50);
        phone.screenshot("edit_mosaic");
        tap(R.id.iv_ok);

        Bitmap b = shown();
        // One block of 100 px over the red and blue quarters, in one mixed colour.
        int block = b.getPixel(50, 110);
        assertEquals(block, b.getPixel(95, 195));
        assertTrue(Color.red(block) > 64 && Color.blue(block) > 64);
        // (50, 90) lies above the block's top at y = 100 and stays red.
        Jobs.assertColor(Color.RED, b.getPixel(50, 90), 24);
        // The second pen paints its pattern's colour over the green quarter.
        int pen = BitmapFactory.decodeResource(phone.top().getResources(), R.drawable.mosaic_2).getPixel(0, 0);
        for (int x = 240; x < 360; x++) {
            Jobs.assertColor(pen, b.getPixel(x, 50), 24);
        }
    }

    @Test
    public void textIsDrawnWhereAndAsLargeAsItStood() {
        open(R.id.layout_picture_edit);
        StickerView view = tool(R.id.edit_features_4).findViewById(R.id.sticker_view);
        item(R.id.rv_style, 0);
        Sticker text = view.getStickers().get(0);
        float[] c = {text.getWidth() / 2f, text.getHeight() / 2f, text.getWidth(), text.getHeight()};
        // The matrix maps the sticker's centre and bottom-right corner into view points. Tapping
        // the centre opens the text input.
        text.getMatrix().mapPoints(c);
        Jobs.touch(phone, view, 0, c[0], c[1]);
        EditText input = Jobs.popup(phone).findViewById(R.id.et_input);
        input.setText("Hello");
        tap(R.id.tv_bold);
        tap(R.id.tool_typeface);
        item(R.id.rv_typeface, 1);
        phone.screenshot("edit_text_font");
        tap(R.id.iv_ok_1);

        // Moved up and left, then its zoom corner pulled out by half.
        c = new float[]{text.getWidth() / 2f, text.getHeight() / 2f, text.getWidth(), text.getHeight()};
        text.getMatrix().mapPoints(c);
        Jobs.touch(phone, view, 0, c[0], c[1], c[0] - 40, c[1] - 30, c[0] - 80, c[1] - 60);
        float cx = c[0] - 80;
        float cy = c[1] - 60;
        float x = c[2] - 80;
        float y = c[3] - 60;
        // The corner moves away from the centre along their line, first by a quarter and then by
        // half of their distance, so the scale ends at 1.5.
        Jobs.touch(phone, view, 0, x, y, x + (x - cx) / 4, y + (y - cy) / 4, x + (x - cx) / 2, y + (y - cy) / 2);
        assertEquals(1.5f, text.getMatrixScale(text.getMatrix()), 0.01f);

        // A second text is added and deleted by its corner icon.
        item(R.id.rv_style, 0);
        Sticker second = view.getStickers().get(1);
        float[] corner = {0, 0};
        // The second sticker's (0, 0), mapped into the view, is the corner where its delete icon
        // is touched.
        second.getMatrix().mapPoints(corner);
        Jobs.touch(phone, view, 0, corner[0], corner[1]);
        assertEquals(1, view.getStickers().size());
        phone.screenshot("edit_text");

        RectF where = new RectF(0, 0, text.getWidth(), text.getHeight());
        text.getMatrix().mapRect(where);
        // The view is taken to span the picture's 400 px width, so view points scale by 400 over
        // its width.
        float scale = 400f / view.getWidth();
        tap(R.id.iv_ok);
        phone.waitFor(() -> phone.dialog() == null);
        Bitmap b = shown();
        RectF found = null;
        for (int i = 0; i < 400; i++) {
            for (int j = 0; j < 300; j++) {
                int p = b.getPixel(i, j);
                // Each quarter colour has a channel at 0, so only pixels with every channel above
                // 200 count as the text.
                if (Math.min(Color.red(p), Math.min(Color.green(p), Color.blue(p))) > 200) {
                    if (found == null) {
                        found = new RectF(i, j, i, j);
                    }
                    found.union(i, j);
                }
            }
        }
        RectF expected = new RectF(where.left * scale, where.top * scale, where.right * scale, where.bottom * scale);
        assertTrue(found + " in " + expected, expected.contains(found));
        // The found text must lie inside the expected box and span over 70% of its width and 30%
        // of its height.
        assertTrue(found + " fills " + expected, found.width() > expected.width() * 0.7f
                && found.height() > expected.height() * 0.3f);
    }
}
