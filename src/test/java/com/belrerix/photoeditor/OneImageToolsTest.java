/*
 * Each test starts on the main screen, writes one or two four-colour JPEGs, opens a tool's tile
 * and picks through the album. It then checks the works rows, newest first, and the saved files.
 * Files are checked by decoded size, pixel colour, header bytes or byte length. Toasts are read
 * through ShadowToast to check refused input.
 */
package com.belrerix.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.belrerix.host.Phone;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.ui.activity.CompleteActivity;
import com.belrerix.photoeditor.ui.activity.MainActivity;
import com.belrerix.photoeditor.ui.activity.ResetSizeActivity;
import com.huantansheng.easyphotos.ui.AlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

/** The one-image tools from their tiles: crop, resize, convert, compress. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OneImageToolsTest {

    @Test
    public void cropMovesThePickersFileIntoTheWorks() {
        Phone phone = Jobs.home();
        File original = Jobs.picture("a.jpg", 200, 100);
        phone.click(R.id.layout_crop);
        phone.waitFor(() -> Phone.showsImage(phone.view(AlbumActivity.ID_THUMB_BASE)));
        // The first screenshot draws the album, so the screenshot after a 300 ms advance shows the
        // thumbnail later in its fade.
        phone.screenshot("album"); // starts the thumbnail's cross-fade
        phone.advance(300);
        phone.screenshot("album");
        Jobs.pick(phone, 0);
        phone.waitFor(() -> phone.top() instanceof CompleteActivity);
        ImageWorksEntity work = Jobs.works().get(0);
        File saved = new File(work.getImagePath());
        assertEquals("crop", work.getImageType());
        // The result is written under Pictures/PhotoEditor, while the picked file is left where it
        // was.
        assertTrue(saved.getPath(), saved.getParent().endsWith("Pictures/PhotoEditor"));
        assertEquals("200x100", size(saved) + "");
        assertEquals(200, work.getWidth());
        // Point (190, 90) of a 200x100 picture lies in its bottom-right quarter, which is yellow.
        Jobs.assertColor(Color.YELLOW, Jobs.pixel(saved, 190, 90), 24);
        assertTrue(original.exists());
        assertEquals(1, Jobs.works().size());
    }

    @Test
    public void pickerTicksNoMoreThanItsCount() {
        Phone phone = Jobs.home();
        Jobs.picture("a.jpg", 200, 100);
        Jobs.picture("b.jpg", 120, 160);
        phone.click(R.id.layout_resize);
        // a.jpg was written first, so it sits at position 1. It is ticked first, and the tick on
        // b.jpg at position 0 is refused because this picker allows one picture.
        phone.click(phone.view(AlbumActivity.ID_THUMB_BASE + 1));
        phone.click(phone.view(AlbumActivity.ID_THUMB_BASE));
        assertEquals("最多只能选择1张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("完成(1/1)", ((TextView) phone.view(AlbumActivity.ID_CONFIRM)).getText().toString());
        phone.click(AlbumActivity.ID_CONFIRM);
        // The loaded size 200*100 shows that the confirm used the first tick, a.jpg.
        assertEquals("原图：200*100 px", ((TextView) phone.view(R.id.tv_original_size)).getText().toString());
    }

    @Test
    public void resizeInPixelsKeepsTheAspect() {
        Phone phone = Jobs.home();
        Jobs.picture("a.jpg", 200, 100);
        phone.click(R.id.layout_resize);
        Jobs.pick(phone, 0);
        assertEquals("原图：200*100 px", ((TextView) phone.view(R.id.tv_original_size)).getText().toString());
        ((EditText) phone.view(R.id.et_width)).setText("120");
        // Typing a width of 120 fills the height from the 200:100 aspect: 120 * 100 / 200 = 60.
        assertEquals("60", ((EditText) phone.view(R.id.et_height)).getText().toString());
        phone.screenshot("resize");
        phone.click(R.id.btn_start);
        phone.waitFor(() -> phone.top() instanceof CompleteActivity);
        ImageWorksEntity work = Jobs.works().get(0);
        assertEquals("resize", work.getImageType());
        assertEquals("120x60", size(new File(work.getImagePath())));
        assertEquals(60, work.getHeight());
    }

    @Test
    public void resizeRefusesEmptyOrZeroInputThenScalesByPercent() {
        Phone phone = Jobs.home();
        Jobs.picture("a.jpg", 200, 100);
        phone.click(R.id.layout_resize);
        Jobs.pick(phone, 0);
        EditText width = phone.view(R.id.et_width);
        EditText height = phone.view(R.id.et_height);
        width.setText("");
        // Clearing the width clears the height too, so both fields are empty when start is tapped.
        assertEquals("", height.getText().toString());
        phone.click(R.id.btn_start);
        assertEquals("请输入正确的宽和高", ShadowToast.getTextOfLatestToast());
        ((Switch) phone.view(R.id.sw_px)).setChecked(false);
        width.setText("100");
        height.setText("0");
        // The toast is reset so the assertion sees a fresh toast, not the identical one from
        // before.
        ShadowToast.reset();
        phone.click(R.id.btn_start);
        assertEquals("请输入正确的宽和高", ShadowToast.getTextOfLatestToast());

        // In percent mode a progress of 0 is refused, the screen stays open and no work is
        // recorded.
        phone.click(R.id.tv_switch_2);
        SeekBar percent = phone.view(R.id.sb_percent);
        percent.setProgress(0);
        phone.click(R.id.btn_start);
        assertEquals("缩放比例不能为0", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof ResetSizeActivity);
        assertTrue(Jobs.works().isEmpty());

        // A scale of 50% turns 200x100 into 100x50.
        percent.setProgress(50);
        assertEquals("50%", ((TextView) phone.view(R.id.tv_percent)).getText().toString());
        phone.click(R.id.btn_start);
        phone.waitFor(() -> phone.top() instanceof CompleteActivity);
        assertEquals("100x50", size(new File(Jobs.works().get(0).getImagePath())));
    }

    @Test
    public void convertWritesEachPictureInTheChosenFormat() throws IOException {
        Phone phone = Jobs.home();
        Jobs.picture("a.jpg", 200, 100);
        Jobs.picture("b.jpg", 120, 160);
        phone.click(R.id.layout_convert);
        Jobs.pick(phone, 0, 1);
        phone.click(R.id.tv_format_2);
        phone.screenshot("convert");
        phone.click(R.id.btn_start);
        // With two pictures the job returns to the main screen rather than the completion screen.
        phone.waitFor(() -> phone.top() instanceof MainActivity);
        List<ImageWorksEntity> works = Jobs.works();
        assertEquals(2, works.size());
        for (ImageWorksEntity work : works) {
            File file = new File(work.getImagePath());
            assertEquals("convert", work.getImageType());
            assertTrue(file.getName().endsWith(".png"));
            // A PNG file starts with the byte 0x89 followed by the ASCII letters "PNG", so bytes 1
            // to 3 read "PNG".
            byte[] head = new byte[4];
            try (FileInputStream in = new FileInputStream(file)) {
                in.read(head);
            }
            assertEquals("PNG", new String(head, 1, 3));
        }
        // b.jpg is position 0, so it is picked and converted first. Its row is therefore the older
        // one, at index 1, and it is 120x160.
        assertEquals("120x160", size(new File(works.get(1).getImagePath())));
    }

    @Test
    public void compressReencodesAtTheChosenQuality() throws IOException {
        Phone phone = Jobs.home();
        File a = Jobs.picture("a.jpg", 400, 300);
        Jobs.picture("b.jpg", 300, 400);
        phone.click(R.id.layout_compress);
        // Positions 1 then 0 put a.jpg (400x300) first, so its row ends up at index 1.
        Jobs.pick(phone, 1, 0);
        phone.click(R.id.tv_switch_2);
        SeekBar quality = phone.view(R.id.sb_percent);
        // The second mode fixes quality at 40 and disables the bar. Switching back to the first
        // mode sets 50 and enables it again.
        assertEquals(40, quality.getProgress());
        assertFalse(quality.isEnabled());
        phone.screenshot("compress");
        phone.click(R.id.tv_switch_1);
        assertEquals(50, quality.getProgress());
        assertTrue(quality.isEnabled());
        quality.setProgress(30);
        phone.click(R.id.btn_start);
        phone.waitFor(() -> phone.top() instanceof MainActivity);
        List<ImageWorksEntity> works = Jobs.works();
        assertEquals(2, works.size());
        File first = new File(works.get(1).getImagePath());
        assertEquals("compress", works.get(1).getImageType());
        assertTrue(first.getParent().endsWith("Pictures/PhotoEditor"));
        assertEquals("400x300", size(first));
        // The source is encoded at quality 30 with the same encoder. An equal byte length shows
        // the saved file is the picture re-encoded at 30, not resized.
        Bitmap source = BitmapFactory.decodeFile(a.getPath());
        ByteArrayOutputStream at30 = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.JPEG, 30, at30);
        assertEquals(at30.size(), first.length());
    }

    /**
     * inJustDecodeBounds makes decodeFile read only the header dimensions, without decoding
     * pixels, and the result is given as "WxH".
     */
    private static String size(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options.outWidth + "x" + options.outHeight;
    }
}
