/*
 * Each test opens the Leica watermark screen on a fresh four-colour JPEG, then saves it. It checks
 * the newest works row and reads pixels of the saved bitmap. Colours are compared with a tolerance
 * of 40 per channel. open must run before save, because save taps the confirm button on the Leica
 * screen.
 */
package com.belrerix.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.belrerix.host.Phone;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.ui.activity.CompleteActivity;
import com.belrerix.photoeditor.ui.activity.LeicaWatermarkActivity;
import com.belrerix.photoeditor.utils.SpUtil;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SizeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The Leica watermark job: the card under the picture, its texts, the strip colour, the save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeicaWatermarkTest {

    /**
     * JUnit makes a new instance for each test, so each test starts with its own phone on the main
     * screen, with consent already given.
     */
    private final Phone phone = Jobs.home();

    /** Opens the Leica screen on a new picture of the given size. */
    private void open(int width, int height) {
        // Jobs.picture stamps each file a minute later than the one before, so position 0 in the
        // picker is this picture.
        Jobs.picture("leica.jpg", width, height);
        phone.click(R.id.layout_leica_watermark);
        Jobs.pick(phone, 0);
        assertTrue(phone.top() instanceof LeicaWatermarkActivity);
        // The later steps read texts and save, so they need a picture already shown in the photo
        // view.
        phone.waitFor(() -> Phone.showsImage(phone.view(R.id.iv_photo)));
    }

    /** Saves and returns the saved picture, after checking the works row and the completion screen. */
    private Bitmap save() {
        phone.click(R.id.btn_confirm);
        phone.waitFor(() -> phone.top() instanceof CompleteActivity);
        // Works come back newest first, so index 0 is the row this save added.
        ImageWorksEntity work = Jobs.works().get(0);
        assertEquals("leica_watermark", work.getImageType());
        Bitmap saved = BitmapFactory.decodeFile(work.getImagePath());
        assertEquals(saved.getWidth(), work.getWidth());
        assertEquals(saved.getHeight(), work.getHeight());
        return saved;
    }

    private String text(int id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    @Test
    public void editedTextsAndDarkStripAreSavedUnderTheWholePicture() {
        // 9:16, taller than the card's 520 dp cap: saved at full height, widened to the card's ratio.
        open(900, 1600);
        // The defaults before any edit are the device model and a fixed exposure line.
        assertEquals(DeviceUtils.getModel(), text(R.id.tv_model));
        assertEquals("6.72mm f/1.69 1/50 ISO50", text(R.id.tv_iso));

        // Edit mode makes the model and exposure rows tappable; each tap opens an XPopup input,
        // and iv_close leaves edit mode.
        phone.click(R.id.fab_edit);
        phone.click(R.id.lauout_model);
        Jobs.enter(phone, "LEICA M11");
        phone.click(R.id.lauout_iso);
        Jobs.enter(phone, "35mm f/2 1/125 ISO100");
        phone.click(R.id.iv_close);
        assertEquals("LEICA M11", text(R.id.tv_model));
        assertEquals("35mm f/2 1/125 ISO100", text(R.id.tv_iso));
        // The edited texts are also stored under the SpUtil keys.
        assertEquals("LEICA M11", SPStaticUtils.getString(SpUtil.LEICA_CONFIGURE_MODEL));
        assertEquals("35mm f/2 1/125 ISO100", SPStaticUtils.getString(SpUtil.LEICA_CONFIGURE_ISO));

        // Light mode turns the card's strip black.
        phone.click(R.id.fab_light_mode);
        assertEquals(Color.BLACK, ((ColorDrawable) phone.view(R.id.layout_leica).getBackground()).getColor());

        Bitmap saved = save();
        int width = saved.getWidth();
        // For the 900x1600 picture the width is 1600 * 340 / 520 ≈ 1046 and the strip is 1046 * 40
        // / 340 ≈ 123 pixels.
        assertEquals(1600 * 340 / 520f, width, 1);
        int strip = saved.getHeight() - 1600;
        assertEquals(width * 40 / 340f, strip, 1);
        // dx is the band on each side of the picture: (1046 - 900) / 2 = 73. So dx / 2 = 36 falls
        // in the left band, which is expected to be white.
        int dx = (width - 900) / 2;
        Jobs.assertColor(Color.WHITE, saved.getPixel(dx / 2, 800), 40);
        Jobs.assertColor(Color.RED, saved.getPixel(dx + 10, 10), 40);
        Jobs.assertColor(Color.YELLOW, saved.getPixel(dx + 890, 1590), 40);
        // Two pixels above the bottom edge lies inside the strip, which must be black after the
        // mode switch.
        Jobs.assertColor(Color.BLACK, saved.getPixel(width / 2, 1600 + strip - 2), 40);
        // The model is written in white at the strip's left.
        boolean white = false;
        // The scan covers the strip's left third on its middle row and 3 pixels higher, so a thin
        // glyph that misses one row still counts.
        for (int x = 0; x < width / 3 && !white; x++) {
            white = Jobs.near(Color.WHITE, saved.getPixel(x, 1600 + strip / 2), 40) || Jobs.near(Color.WHITE, saved.getPixel(x, 1600 + strip / 2 - 3), 40);
        }
        assertTrue(white);
    }

    @Test
    public void smallPictureIsCapturedFromTheLetterboxedCard() {
        // Narrower than the card: the card itself is saved, the picture fitted into the 520 dp cap.
        open(300, 800);
        // A 300x800 picture fitted into the 520 dp cap is about 195 dp wide. This leaves white
        // bands of about 72 dp on each side of the 340 dp card.
        Bitmap saved = save();
        int card = SizeUtils.dp2px(340);
        int photo = SizeUtils.dp2px(520);
        assertEquals(card, saved.getWidth());
        assertEquals(photo + SizeUtils.dp2px(40), saved.getHeight());
        Jobs.assertColor(Color.WHITE, saved.getPixel(5, photo / 2), 40);
        Jobs.assertColor(Color.RED, saved.getPixel(card / 2 - 20, 10), 40);
        Jobs.assertColor(Color.YELLOW, saved.getPixel(card / 2 + 20, photo - 10), 40);
        // Five pixels below the photo lies inside the strip, which stays white here because light
        // mode is not switched.
        Jobs.assertColor(Color.WHITE, saved.getPixel(card / 2, photo + 5), 40);
    }
}
