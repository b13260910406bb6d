/*
 * Checks the filter screen on a generated 400x300 picture. open writes the picture, goes from the
 * home screen to the filter list, and waits for all 25 thumbnails with the first one drawn. One
 * test picks a filter and checks the preview, the adapter's index and the saved work. The other
 * leaves the screen and queries the image loader's bitmap pool.
 */
package com.belrerix.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.belrerix.host.Phone;
import com.belrerix.photoeditor.adapter.FilterAdapter;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.ui.activity.CompleteActivity;
import com.belrerix.photoeditor.ui.activity.FilterActivity;
import com.belrerix.photoeditor.ui.activity.MainActivity;
import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;

/** The filter job: a picture, a GPUImage filter picked from the thumbnails, saved to the works. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterTest {

    /** A 400x300 picture picked for the filter screen, with its thumbnails shown. */
    private static Phone open() {
        Jobs.picture("filter.jpg", 400, 300);
        Phone phone = Jobs.home();
        phone.click(R.id.layout_picture_filter);
        Jobs.pick(phone, 0);
        assertTrue(phone.top() instanceof FilterActivity);
        RecyclerView list = phone.view(R.id.rv_filter);
        // It waits for both the full count and a drawn first thumbnail, so the clicks and
        // screenshots below find a ready list.
        phone.waitFor(() -> list.getAdapter().getItemCount() == 25 && Phone.showsImage(list.getChildAt(0)));
        return phone;
    }

    @Test
    public void pickedFilterIsSavedToTheWorks() {
        Phone phone = open();
        RecyclerView list = phone.view(R.id.rv_filter);
        // The preview is fitted to the picture's 4:3 and shows it (the GPU stand-in draws it unfiltered).
        GPUImageView preview = phone.view(R.id.gpuimageview);
        // Width × 3 must equal height × 4 within 4: a 1080 px wide preview must be 810 high,
        // giving 3240 both ways.
        assertEquals(preview.getWidth() * 3, preview.getHeight() * 4, 4);
        int[] at = new int[2];
        preview.getLocationInWindow(at);
        File screen = phone.screenshot("filter-1-thumbnails");
        // A quarter of the way in from the preview's top-left corner lies inside the red quarter.
        Jobs.assertColor(Color.RED, Jobs.pixel(screen, at[0] + preview.getWidth() / 4, at[1] + preview.getHeight() / 4), 40);

        phone.click(list.getChildAt(4));
        // Tapping position 4 makes it the adapter's index and puts a grayscale filter on the
        // preview.
        assertEquals(4, ((FilterAdapter) list.getAdapter()).getIndex());
        assertTrue(preview.getFilter() instanceof GPUImageGrayscaleFilter);
        phone.screenshot("filter-2-picked");

        phone.click(R.id.btn_save);
        phone.waitFor(() -> phone.top() instanceof CompleteActivity);
        phone.screenshot("filter-3-complete");
        List<ImageWorksEntity> works = Jobs.works();
        assertEquals(1, works.size());
        assertEquals("lvjing", works.get(0).getImageType());
        // The work keeps the picture's own 400x300.
        assertEquals(400, works.get(0).getWidth());
        assertEquals(300, works.get(0).getHeight());
        File saved = new File(works.get(0).getImagePath());
        // (100, 75) and (300, 225) are the centres of the top-left and bottom-right quarters.
        Jobs.assertColor(Color.RED, Jobs.pixel(saved, 100, 75), 40);
        Jobs.assertColor(Color.YELLOW, Jobs.pixel(saved, 300, 225), 40);
    }

    @Test
    public void leavingTheScreenHandsThePictureBackToTheImageLoader() {
        Phone phone = open();
        // Back from the filter screen must land on the main screen before the pool is asked for a
        // 400x300 ARGB_8888 bitmap.
        phone.back();
        assertTrue(phone.top() instanceof MainActivity);
        // The loader reuses the picture's memory for its next picture of that size.
        assertFalse(Glide.get(phone.top()).getBitmapPool().getDirty(400, 300, Bitmap.Config.ARGB_8888).isRecycled());
    }
}
