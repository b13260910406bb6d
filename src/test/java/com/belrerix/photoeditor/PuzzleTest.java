/*
 * The UI tests reach the puzzle screen through puzzleOfTwo. They check what it shows by drawing
 * views into bitmaps and reading pixels, and check saved files through the works rows. puzzleOfTwo
 * writes two pictures before launch, answers the permission prompt, picks both and lands on
 * PuzzleActivity. The template test needs no screen: it reads layouts from DataUtil and
 * PuzzleUtils and checks their cell geometry. Tools open from the edit_features buttons and close
 * with their own ok buttons.
 */
package com.belrerix.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrerix.host.Phone;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.entity.PuzzleTemplate;
import com.belrerix.photoeditor.ui.activity.CompleteActivity;
import com.belrerix.photoeditor.ui.activity.MainActivity;
import com.belrerix.photoeditor.ui.activity.PuzzleActivity;
import com.belrerix.photoeditor.ui.view.PaletteView;
import com.belrerix.photoeditor.utils.DataUtil;
import com.huantansheng.easyphotos.models.puzzle.PuzzleLayout;
import com.huantansheng.easyphotos.models.puzzle.PuzzleUtils;
import com.huantansheng.easyphotos.models.puzzle.template.slant.NumberSlantLayout;
import com.huantansheng.easyphotos.models.puzzle.template.straight.NumberStraightLayout;
import com.huantansheng.easyphotos.ui.PuzzleSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The puzzle job: permission, selector, templates, pieces, background, text, doodle, save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleTest {

    /** The colour at x, y of the view as drawn now. */
    private static int drawn(View view, float x, float y) {
        // A new bitmap is drawn on each call, so the result reflects the view's current state.
        // Coordinates are truncated to int and must lie inside the view.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) x, (int) y);
    }

    /** Two pictures picked through the selector, on the puzzle screen. */
    private static Phone puzzleOfTwo() {
        // a.jpg is older, so position 0 is b.jpg (300x400) and position 1 is a.jpg (400x300).
        Jobs.picture("a.jpg", 400, 300);
        Jobs.picture("b.jpg", 300, 400);
        Phone phone = Jobs.home();
        phone.click(R.id.layout_picture_puzzle);
        phone.answerPermissions(true, true);
        Jobs.pick(phone, 0, 1);
        assertTrue(phone.top() instanceof PuzzleActivity);
        // The extra 100 ms lets the puzzle view lay out before tests read its size or draw it.
        phone.advance(100);
        return phone;
    }

    @Test
    public void puzzleIsSavedWithItsEdits() {
        Phone phone = puzzleOfTwo();
        View puzzle = phone.view(R.id.puzzle_view);
        phone.click(R.id.edit_features_1);
        RecyclerView templates = phone.view(R.id.rv_template);
        // Ten templates are offered for two pictures.
        assertEquals(6 + 4, templates.getAdapter().getItemCount());
        View thumb = Jobs.item(phone, templates, 0).findViewById(R.id.puzzleView);
        // Template 0's thumbnail is grey at a quarter of its height and white across its middle.
        assertEquals(0xFFCCCCCC, drawn(thumb, thumb.getWidth() / 2f, thumb.getHeight() / 4f));
        assertEquals(Color.WHITE, drawn(thumb, thumb.getWidth() / 2f, thumb.getHeight() / 2f));
        phone.click(Jobs.item(phone, templates, 6));
        phone.screenshot("puzzle_templates");
        phone.click(R.id.iv_template_ok);

        float w = puzzle.getWidth();
        // The tap at (w/8, w/8) falls on the top-left piece, which selects it and shows the piece
        // menu.
        Jobs.touch(phone, puzzle, 0, w / 8, w / 8);
        assertEquals(View.VISIBLE, phone.view(R.id.cl_menu).getVisibility());
        phone.click(R.id.iv_rotate);
        phone.screenshot("puzzle_piece");

        phone.click(R.id.edit_features_2);
        ((SeekBar) phone.view(R.id.sb_margin)).setProgress(30);
        phone.click(R.id.iv_margin_ok);
        phone.click(R.id.edit_features_3);
        phone.click(Jobs.item(phone, phone.view(R.id.rv_background), 4));
        phone.click(R.id.iv_background_ok);
        phone.click(R.id.edit_features_5);
        View stickers = phone.view(R.id.sticker_text);
        // A tap in the middle of the sticker layer opens the text input panel.
        Jobs.touch(phone, stickers, 0, w / 2, w / 2);
        assertEquals(View.VISIBLE, phone.view(R.id.text_container).getVisibility());
        ((TextView) phone.view(R.id.et_input)).setText("拼图拼图拼图");
        phone.click(R.id.tv_bold);
        phone.screenshot("puzzle_text");
        phone.click(R.id.iv_text_ok);

        phone.click(R.id.edit_features_4);
        phone.advance(20);
        View palette = phone.view(R.id.paletteView);
        phone.click(Jobs.item(phone, phone.view(R.id.rv_color), 3));
        float p = palette.getWidth();
        // Colour item 3 draws a line near the bottom edge, at 0.98 of the width, from 10% to 90%
        // across.
        Jobs.touch(phone, palette, 0, p * 0.1f, p * 0.98f, p * 0.5f, p * 0.98f, p * 0.9f, p * 0.98f);
        phone.click(R.id.iv_ok);
        phone.screenshot("puzzle_edited");

        phone.click(R.id.btn_save);
        phone.waitFor(() -> phone.top() instanceof CompleteActivity);
        ImageWorksEntity work = Jobs.works().get(0);
        assertEquals("pintu", work.getImageType());
        File file = new File(work.getImagePath());
        // The saved work is w by w.
        assertEquals((int) w, work.getWidth());
        assertEquals((int) w, work.getHeight());
        // With margin 30 the background item's pink shows at x = 10. Points 45 pixels in from two
        // opposite corners fall on the pieces, and the doodle colour is red at 0.98 w.
        Jobs.assertColor(0xFFF8BBD0, Jobs.pixel(file, 10, (int) w / 2), 40);
        Jobs.assertColor(Color.BLUE, Jobs.pixel(file, 45, 45), 40);
        Jobs.assertColor(Color.YELLOW, Jobs.pixel(file, (int) w - 45, (int) w - 45), 40);
        Jobs.assertColor(0xFFF44336, Jobs.pixel(file, (int) w / 2, (int) (w * 0.98f)), 40);
        int white = 0;
        // This counts near-white pixels along the middle row across the middle third, where the
        // bold text was placed. More than 5 shows the text was drawn.
        for (int x = (int) w / 3; x < 2 * w / 3; x++) {
            int c = Jobs.pixel(file, x, (int) w / 2);
            white += Color.red(c) > 220 && Color.green(c) > 220 && Color.blue(c) > 220 ? 1 : 0;
        }
        assertTrue(white > 5);
    }

    @Test
    public void storagePermissionGatesTheSelector() {
        Phone phone = Jobs.home();
        Activity main = phone.top();
        phone.click(R.id.layout_picture_puzzle);
        // With the answers false, true the screen stays on main and no dialog opens.
        phone.answerPermissions(false, true);
        assertSame(main, phone.top());
        assertNull(phone.dialog());

        phone.click(R.id.layout_picture_puzzle);
        // With the answers false, false a dialog offers "去设置", and tapping it starts the app's
        // details page for result from main.
        phone.answerPermissions(false, false);
        phone.screenshot("puzzle_permission");
        Jobs.byText(phone.dialog().getWindow().getDecorView(), "去设置").performClick();
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        // The application-level started-activity record is taken off too.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
        phone.settle();
        assertNull(phone.dialog());

        // Switched on in the settings page: the next tap opens the selector without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        phone.click(R.id.layout_picture_puzzle);
        assertTrue(phone.top() instanceof PuzzleSelectorActivity);
    }

    /** The unit cells of a layout as order-free text. */
    private static String cells(PuzzleLayout layout) {
        // Each point is scaled by 100 and rounded, so (0.5, 0.333) becomes "50,33". Points are
        // sorted within a cell and cells are sorted, so vertex order and area order do not change
        // the text.
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < layout.getAreaCount(); i++) {
            float[] a = layout.getArea(i);
            List<String> points = new ArrayList<>();
            for (int k = 0; k < a.length; k += 2) {
                points.add(Math.round(a[k] * 100) + "," + Math.round(a[k + 1] * 100));
            }
            Collections.sort(points);
            cells.add(points.toString());
        }
        Collections.sort(cells);
        return cells.toString();
    }

    @Test
    public void eachTemplateIsADistinctTilingWithACellPerPicture() {
        // For 1 to 10 pictures, each template must have n cells and be unlike the others of that
        // count. It must also match the layout PuzzleUtils builds from its type (0 slant, 1
        // straight) and theme.
        for (int n = 1; n <= 10; n++) {
            Set<String> seen = new HashSet<>();
            for (PuzzleTemplate template : DataUtil.getPuzzleLayouts(n)) {
                PuzzleLayout layout = template.getPuzzleLayout();
                boolean slant = layout instanceof NumberSlantLayout;
                int theme = slant ? ((NumberSlantLayout) layout).getTheme() : ((NumberStraightLayout) layout).getTheme();
                assertEquals(n, layout.getAreaCount());
                String key = cells(layout);
                assertTrue(n + " repeats " + key, seen.add(key));
                assertEquals(key, cells(PuzzleUtils.getPuzzleLayout(slant ? 0 : 1, n, theme)));
                double area = 0;
                boolean tilted = false;
                for (int i = 0; i < n; i++) {
                    float[] a = layout.getArea(i);
                    double cell = 0;
                    for (int k = 0; k < a.length; k += 2) {
                        // j wraps to 0 after the last vertex, so the sum covers the closing edge
                        // of the polygon.
                        int j = (k + 2) % a.length;
                        // This is the shoelace formula; its absolute value is the cell's area.
                        cell += (a[k] * a[j + 1] - a[j] * a[k + 1]) / 2;
                        // An edge whose x and y both change by more than 0.001 is diagonal. Slant
                        // layouts must have one, and straight layouts none.
                        tilted |= Math.abs(a[k] - a[j]) > 1e-3 && Math.abs(a[k + 1] - a[j + 1]) > 1e-3;
                    }
                    area += Math.abs(cell);
                }
                // The cells' areas must add up to the unit square's area of 1.
                assertEquals(1, area, 1e-3);
                assertEquals(slant, tilted);
            }
        }
    }

    @Test
    public void aTapSelectsThePieceUnderTheFingerForTheMenu() {
        Phone phone = puzzleOfTwo();
        View puzzle = phone.view(R.id.puzzle_view);
        View menu = phone.view(R.id.cl_menu);
        phone.click(R.id.edit_features_1);
        phone.click(Jobs.item(phone, phone.view(R.id.rv_template), 6));
        phone.click(R.id.iv_template_ok);
        // The slanted divider of the first slant template, in view pixels (padding 5) at a quarter width.
        float[] top = PuzzleUtils.getPuzzleLayout(0, 2, 0).getArea(0);
        float left = 0;
        float right = 0;
        for (int k = 0; k < top.length; k += 2) {
            if (top[k + 1] > 0.01f && top[k] < 0.5f) {
                left = top[k + 1];
            } else if (top[k + 1] > 0.01f) {
                right = top[k + 1];
            }
        }
        float x = puzzle.getWidth() / 4f;
        // At a quarter of the width the divider sits a quarter of the way between those heights.
        // For example, heights 0.4 and 0.6 give 0.45 of the height, which is scaled by the height
        // minus 5 and offset by 2.5.
        float line = 2.5f + (left + (right - left) / 4) * (puzzle.getHeight() - 5);

        // The point 12 pixels below the line is on the lower piece and the point 12 above is on
        // the upper one.
        int before = drawn(puzzle, x, line + 12);
        int flipped = drawn(puzzle, x, line - 12);
        Jobs.touch(phone, puzzle, 0, x, line - 12);
        assertEquals(View.VISIBLE, menu.getVisibility());
        phone.click(R.id.iv_horizontal);
        // A horizontal flip after tapping the upper piece changes only that piece.
        assertNotEquals(flipped, drawn(puzzle, x, line - 12));
        assertEquals(before, drawn(puzzle, x, line + 12));
        Jobs.touch(phone, puzzle, 0, x, line + 12);
        flipped = drawn(puzzle, x, line - 12);
        // Rotate after tapping the lower piece changes only the lower piece.
        phone.click(R.id.iv_rotate);
        assertNotEquals(before, drawn(puzzle, x, line + 12));
        assertEquals(flipped, drawn(puzzle, x, line - 12));

        phone.click(R.id.iv_replace);
        Jobs.pick(phone, 1);
        // After replacing the lower piece with position 1, the wait ends once it draws as it did
        // before the rotation.
        phone.waitFor(() -> drawn(puzzle, x, line + 12) == before);
        // A tap exactly on the divider selects no piece, so the menu hides and a vertical flip
        // leaves the lower piece as it was.
        Jobs.touch(phone, puzzle, 0, x, line);
        assertEquals(View.GONE, menu.getVisibility());
        phone.click(R.id.iv_vertical);
        assertEquals(before, drawn(puzzle, x, line + 12));
    }

    @Test
    public void aReplacedPictureStaysWhenAnotherTemplateIsPicked() throws IOException {
        Phone phone = puzzleOfTwo();
        View puzzle = phone.view(R.id.puzzle_view);
        float w = puzzle.getWidth();
        Bitmap plain = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.MAGENTA);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "plain.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            plain.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // It is stamped a minute ahead of the current time so that the picker's position 0 takes
        // it.
        file.setLastModified(System.currentTimeMillis() + 60_000);
        Jobs.touch(phone, puzzle, 0, w / 8, w / 8);
        phone.click(R.id.iv_replace);
        Jobs.pick(phone, 0);
        phone.waitFor(() -> Jobs.near(Color.MAGENTA, drawn(puzzle, w / 8, w / 8), 40));
        phone.click(R.id.edit_features_1);
        phone.click(Jobs.item(phone, phone.view(R.id.rv_template), 6));
        phone.click(R.id.iv_template_ok);
        // After another template is chosen, the replaced top-left piece still shows the magenta
        // picture.
        Jobs.assertColor(Color.MAGENTA, drawn(puzzle, w / 8, w / 8), 40);
    }

    @Test
    public void anUnreadablePictureClosesThePuzzle() throws IOException {
        File broken = Jobs.picture("a.jpg", 400, 300);
        // a.jpg is overwritten with text bytes, so one of the picked files cannot be decoded and
        // the puzzle screen closes back to main.
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not a picture".getBytes());
        }
        Jobs.picture("b.jpg", 300, 400);
        Phone phone = Jobs.home();
        phone.click(R.id.layout_picture_puzzle);
        phone.answerPermissions(true, true);
        Jobs.pick(phone, 0, 1);
        phone.waitFor(() -> phone.top() instanceof MainActivity);
    }

    @Test
    public void theDoodleToolKeepsItsPictureWhenThePhoneTurns() {
        Phone phone = puzzleOfTwo();
        phone.click(R.id.edit_features_4);
        phone.advance(20);
        // Rotating recreates the screen, and the doodle background image must still be shown
        // afterwards.
        phone.rotate();
        assertTrue(phone.top() instanceof PuzzleActivity);
        assertTrue(Phone.showsImage(phone.view(R.id.bgimage)));
    }

    @Test
    public void doodleDrawsErasesUndoesAndRedoes() {
        Phone phone = puzzleOfTwo();
        phone.click(R.id.edit_features_4);
        phone.advance(20);
        PaletteView palette = phone.view(R.id.paletteView);
        View undo = phone.view(R.id.iv_undo);
        View redo = phone.view(R.id.iv_redo);
        phone.click(Jobs.item(phone, phone.view(R.id.rv_color), 3));
        ((SeekBar) phone.view(R.id.sb_size)).setProgress(10);
        // With size 10 the stroke along y = 100 is red at y = 106 and transparent (0) at y = 112.
        Jobs.touch(phone, palette, 0, 20, 100, 150, 100, 300, 100);
        // undo is selected once there is a step to undo, and redo only after an undo.
        assertTrue(undo.isSelected());
        assertFalse(redo.isSelected());
        assertEquals(0xFFF44336, palette.buildBitmap().getPixel(150, 106));
        assertEquals(0, palette.buildBitmap().getPixel(150, 112));

        phone.click(R.id.iv_eraser);
        // The vertical eraser stroke at x = 150 clears (150, 100) and leaves (250, 100) red.
        Jobs.touch(phone, palette, 0, 150, 50, 150, 100, 150, 150);
        phone.screenshot("puzzle_doodle");
        assertEquals(0, palette.buildBitmap().getPixel(150, 100));
        assertEquals(0xFFF44336, palette.buildBitmap().getPixel(250, 100));
        phone.click(undo);
        assertEquals(0xFFF44336, palette.buildBitmap().getPixel(150, 100));
        assertTrue(redo.isSelected());
        phone.click(redo);
        assertEquals(0, palette.buildBitmap().getPixel(150, 100));
        // Two undos remove the erase and then the line, which leaves nothing to undo.
        phone.click(undo);
        phone.click(undo);
        assertEquals(0, palette.buildBitmap().getPixel(250, 100));
        assertFalse(undo.isSelected());

        // OK hides the doodle panel and shows the doodle result view.
        phone.click(R.id.iv_ok);
        assertEquals(View.GONE, phone.view(R.id.fl_doodle).getVisibility());
        assertEquals(View.VISIBLE, phone.view(R.id.iv_doodle).getVisibility());
    }
}
