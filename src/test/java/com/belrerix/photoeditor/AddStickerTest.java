package com.belrerix.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrerix.host.Phone;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.ui.activity.AddStickerActivity;
import com.belrerix.photoeditor.ui.activity.CompleteActivity;
import com.belrerix.sticker.Sticker;
import com.belrerix.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/** The add-sticker job: stickers placed, moved, scaled and deleted, then drawn into the picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddStickerTest {

    @Test
    public void stickersAreSavedWhereTheyStood() {
        Phone phone = Jobs.home();
        File picture = Jobs.picture("sticker.jpg", 1200, 900);
        phone.click(R.id.layout_add_sticker);
        Jobs.pick(phone, 0);
        assertTrue(phone.top() instanceof AddStickerActivity);
        phone.waitFor(() -> Phone.showsImage(phone.view(R.id.bgimage)));
        StickerView view = phone.view(R.id.sticker_view);
        RecyclerView grid = phone.view(R.id.rv_sticker);
        float w = view.getWidth();
        float h = view.getHeight();

        // A heart, dragged from the middle onto the blue quarter, then enlarged by a fifth with
        // the zoom handle on its bottom-right corner.
        phone.click(grid.getChildAt(0));
        Sticker heart = view.getStickers().get(0);
        // The new heart starts in the middle, so the drag starts on it and moves its centre to
        // (w/4, 3h/4), the blue lower-left quarter.
        Jobs.touch(phone, view, 0, w / 2, h / 2, w * 3 / 8, h * 5 / 8, w / 4, h * 3 / 4);
        // With a factor of 1 this is the heart's bottom-right corner in view coordinates, where
        // its zoom handle sits.
        float[] corner = mapped(heart, heart.getWidth(), heart.getHeight());
        // Each end point is the corner pushed away from the heart's centre by 1.2 times its
        // distance, which gives the 1.2 scale checked below.
        Jobs.touch(phone, view, 0, corner[0], corner[1], w / 4 + (corner[0] - w / 4) * 1.2f, h * 3 / 4 + (corner[1] - h * 3 / 4) * 1.2f);
        // A second heart, dragged onto the green quarter.
        phone.click(grid.getChildAt(0));
        Jobs.touch(phone, view, 0, w / 2, h / 2, w * 5 / 8, h * 3 / 8, w * 3 / 4, h / 4);
        // A diamond, deleted with the handle on its top-left corner.
        phone.click(grid.getChildAt(5));
        // The diamond is the third sticker placed, so it sits at index 2.
        Sticker diamond = view.getStickers().get(2);
        float[] topLeft = mapped(diamond, 0, 0);
        // A single tap on the top-left corner hits the delete handle.
        Jobs.touch(phone, view, 0, topLeft[0], topLeft[1]);
        List<Sticker> stickers = view.getStickers();
        assertEquals(2, stickers.size());
        assertEquals(1.2f, heart.getMatrixScale(heart.getMatrix()), 0.01f);

        phone.click(R.id.btn_save);
        phone.waitFor(() -> phone.top() instanceof CompleteActivity);
        ImageWorksEntity work = Jobs.works().get(0);
        assertEquals("add_sticker", work.getImageType());
        assertEquals(1200, work.getWidth());
        assertEquals(900, work.getHeight());

        // Each sticker's view matrix, scaled from the view to the picture, maps its art onto the
        // saved picture: its own colours where it is opaque, the picture's where it is clear.
        Bitmap saved = BitmapFactory.decodeFile(work.getImagePath());
        Bitmap source = BitmapFactory.decodeFile(picture.getAbsolutePath());
        View box = (View) view.getParent();
        // The picture is fitted inside the box, so view lengths grow by the inverse of the smaller
        // fit ratio: a 1080 x 1000 box gives max(1.11, 0.9) = 1.11.
        float scale = Math.max(1200f / box.getWidth(), 900f / box.getHeight());
        Bitmap heartArt = BitmapFactory.decodeResource(phone.top().getResources(), R.drawable.sticker_img_1);
        Bitmap diamondArt = BitmapFactory.decodeResource(phone.top().getResources(), R.drawable.sticker_img_6);
        for (Sticker sticker : stickers) {
            // More than 100 checked points keeps the comparison from passing on almost no samples.
            assertTrue(compare(saved, source, heartArt, toSaved(sticker, scale), true) > 100);
        }
        // The deleted diamond must leave no opaque point of its colour where it stood.
        assertTrue(compare(saved, source, diamondArt, toSaved(diamond, scale), false) > 100);
    }

    private static float[] mapped(Sticker sticker, float x, float y) {
        float[] point = {x, y};
        toSaved(sticker, 1).mapPoints(point);
        return point;
    }

    /**
     * The scale is applied after the sticker's own matrix, so it turns view coordinates into
     * picture ones.
     */
    private static Matrix toSaved(Sticker sticker, float scale) {
        Matrix matrix = new Matrix();
        matrix.setValues(sticker.getMatrixValues());
        matrix.postScale(scale, scale);
        return matrix;
    }

    /**
     * Checks the saved picture at the points of the art whose neighbours share their colour and
     * are fully opaque or fully clear: a drawn sticker shows its colour or the source there; a
     * deleted one leaves no opaque point in its colour. Returns the number of points checked.
     */
    private static int compare(Bitmap saved, Bitmap source, Bitmap art, Matrix toSaved, boolean drawn) {
        int checked = 0;
        // Starting at 2 and stopping 2 short of each edge keeps the 5x5 neighbourhood inside the
        // art; steps of 5 sample every fifth pixel.
        for (int y = 2; y < art.getHeight() - 2; y += 5) {
            for (int x = 2; x < art.getWidth() - 2; x += 5) {
                int color = art.getPixel(x, y);
                int alpha = Color.alpha(color);
                // Only fully opaque or fully clear points, with all 24 neighbours the same, are
                // checked, which keeps blended edges out after resampling.
                boolean flat = alpha == 0 || alpha == 255;
                for (int i = -2; i <= 2 && flat; i++) {
                    for (int j = -2; j <= 2 && flat; j++) {
                        flat = art.getPixel(x + i, y + j) == color;
                    }
                }
                // The half pixel maps the pixel's centre rather than its corner.
                float[] point = {x + 0.5f, y + 0.5f};
                toSaved.mapPoints(point);
                // For a deleted sticker its clear points carry no colour to look for.
                if (!flat || (!drawn && alpha == 0)) {
                    continue;
                }
                // Mapped points must land inside the saved picture; getPixel throws for
                // coordinates outside it.
                int got = saved.getPixel((int) point[0], (int) point[1]);
                if (drawn) {
                    int expected = alpha == 255 ? color : source.getPixel((int) point[0], (int) point[1]);
                    assertTrue(x + "," + y, Jobs.near(expected, got, 48));
                } else {
                    assertFalse(x + "," + y, Jobs.near(color, got, 48));
                }
                checked++;
            }
        }
        return checked;
    }
}
