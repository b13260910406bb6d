/*
 * Runs the long-image splice flow end to end: three generated pictures are picked, reordered by a
 * dragged long press, one is removed and picked again through the footer, and the preview is
 * saved. The saved work's size and sampled pixel colours then prove both the stacking order and
 * that every picture is scaled to one common width.
 */
package com.belrerix.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrerix.host.Phone;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.ui.activity.CompleteActivity;
import com.belrerix.photoeditor.ui.activity.SplicePreviewActivity;
import com.belrerix.photoeditor.ui.activity.SpliceSortActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The long-image splice job: pick, reorder, remove, add, preview, save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpliceTest {

    @Test
    public void picturesAreStackedInTheSortedOrder() {
        Jobs.picture("a.jpg", 200, 100);
        Jobs.picture("b.jpg", 100, 200);
        Jobs.picture("c.jpg", 100, 100);
        Phone phone = Jobs.home();
        phone.click(R.id.layout_picture_splice);
        Jobs.pick(phone, 0, 1, 2);
        assertTrue(phone.top() instanceof SpliceSortActivity);
        RecyclerView list = phone.view(R.id.recyclerView);
        phone.waitFor(() -> Phone.showsImage(list));
        phone.screenshot("splice_sort");

        // A long press on c, dragged below b: b, c, a.
        View first = Jobs.item(phone, list, 0);
        float x = first.getWidth() / 2f;
        float h = first.getHeight();
        // The 700 given before the points holds the first touch so it counts as a long press; the
        // finger then moves down in steps to 1.7 item heights, past the next row.
        Jobs.touch(phone, first, 700, x, h / 2, x, h * 0.8f, x, h * 1.2f, x, h * 1.6f, x, h * 1.7f);
        phone.advance(500);
        // a removed and added again through the footer's picker.
        phone.click(Jobs.item(phone, list, 2).findViewById(R.id.iv_delete));
        phone.advance(500);
        // The adapter holds one item more than there are pictures, the footer with the add button,
        // so the count minus one is the picture count: 2 after the delete, 3 after the new pick.
        assertEquals(2, list.getAdapter().getItemCount() - 1);
        // The click goes to the parent of ll_add, the footer view that holds the click.
        phone.click((View) phone.view(R.id.ll_add).getParent());
        Jobs.pick(phone, 2);
        assertEquals(3, list.getAdapter().getItemCount() - 1);

        phone.click(R.id.btn_splice);
        assertTrue(phone.top() instanceof SplicePreviewActivity);
        phone.waitFor(() -> Phone.showsImage(phone.view(R.id.recyclerView)));
        phone.screenshot("splice_preview");
        phone.click(R.id.btn_save);
        phone.waitFor(() -> phone.top() instanceof CompleteActivity);

        ImageWorksEntity work = Jobs.works().get(0);
        assertEquals("changtu", work.getImageType());
        assertEquals(1080, work.getWidth());
        // Each picture is scaled to 1080 wide keeping its ratio: 100x200 becomes 1080x2160,
        // 100x100 becomes 1080x1080 and 200x100 becomes 1080x540, for 3780 in all in the order b,
        // c, a.
        assertEquals(2160 + 1080 + 540, work.getHeight());
        File file = new File(work.getImagePath());
        // Two rows are sampled per picture: 10 and 1200 fall in b (0 to 2160), 2170 and 2750 in c
        // (2160 to 3240), 3250 and 3700 in a (3240 to 3780), each expected red above its picture's
        // middle and blue below, within a tolerance of 40.
        int[] rows = {10, 1200, 2170, 2750, 3250, 3700};
        int[] colors = {Color.RED, Color.BLUE, Color.RED, Color.BLUE, Color.RED, Color.BLUE};
        for (int i = 0; i < rows.length; i++) {
            Jobs.assertColor(colors[i], Jobs.pixel(file, 10, rows[i]), 40);
        }
    }
}
