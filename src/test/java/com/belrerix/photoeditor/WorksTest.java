/*
 * Tests the finished-work flow: the completion screen's share and navigation buttons, the works
 * grid and its paged preview with sharing and deletion, and the database helper's upgrade. The
 * first two tests create works through the crop and convert jobs and check them through
 * Jobs.works() and the screens; the third builds an old table in memory and upgrades it directly.
 */
package com.belrerix.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrerix.host.Phone;
import com.belrerix.photoeditor.db.DaoMaster;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.helper.MySQLiteOpenHelper;
import com.belrerix.photoeditor.ui.activity.CompleteActivity;
import com.belrerix.photoeditor.ui.activity.MainActivity;
import com.belrerix.photoeditor.ui.activity.MyWorksActivity;
import com.belrerix.photoeditor.ui.activity.WorkPreviewActivity;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** The completion screen, my works with its preview, and the works database. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorksTest {

    @Test
    public void completionScreenSharesGoesHomeAndToTheWorks() {
        Phone phone = Jobs.home();
        Jobs.picture("a.jpg", 200, 100);
        phone.click(R.id.layout_crop);
        Jobs.pick(phone, 0);
        phone.waitFor(() -> phone.top() instanceof CompleteActivity);
        // Lets 300 ms of delayed screen work run before the screenshot.
        phone.advance(300);
        phone.screenshot("complete");
        int[] buttons = {R.id.tv_wx, R.id.tv_moments, R.id.tv_qq, R.id.tv_qqzone, R.id.tv_weibo};
        // Names pair with buttons by index; the first two expect the same text, so the toast is
        // reset before every click to keep one button's toast from passing for the next.
        String[] apps = {"微信", "微信", "QQ", "QQ空间", "微博"};
        for (int i = 0; i < buttons.length; i++) {
            ShadowToast.reset();
            phone.click(buttons[i]);
            assertEquals("您需要安装" + apps[i] + "客户端", ShadowToast.getTextOfLatestToast());
        }
        // With no client installed, nothing was sent to share.
        assertTrue(phone.shared.isEmpty());
        // Both the complete text and the back icon open MainActivity, and back from it returns to
        // the completion screen, which stays underneath.
        for (int home : new int[]{R.id.tv_complete, R.id.iv_back}) {
            phone.click(home);
            assertTrue(phone.top() instanceof MainActivity);
            phone.back();
            assertTrue(phone.top() instanceof CompleteActivity);
        }
        phone.click(R.id.tv_works);
        assertTrue(phone.top() instanceof MyWorksActivity);
        phone.back();
        // Back from the works list leaves no activity, so the completion screen did not stay
        // beneath it.
        assertEquals(null, phone.top());
    }

    @Test
    public void myWorksListsNewestFirstAndThePreviewPagesSharesAndDeletes() {
        Phone phone = Jobs.home();
        Jobs.picture("a.jpg", 200, 100);
        Jobs.picture("b.jpg", 120, 160);
        Jobs.picture("c.jpg", 160, 160);
        phone.click(R.id.layout_convert);
        Jobs.pick(phone, 2, 1, 0);
        phone.click(R.id.btn_start);
        phone.waitFor(() -> phone.top() instanceof MainActivity);
        List<ImageWorksEntity> works = Jobs.works();
        phone.click(R.id.layout_my_works);
        RecyclerView grid = phone.view(R.id.recyclerView);
        // The wait ends only once all three cells exist and the last one shows its image.
        phone.waitFor(() -> grid.getChildCount() == 3 && Phone.showsImage(grid.getChildAt(2)));
        phone.advance(300);
        phone.screenshot("my_works");
        // Captions end with the size on a new line: the first cell is the 160x160 work and the
        // third the 200x100 one.
        assertTrue(caption(grid, 0).endsWith("\n160x160"));
        assertTrue(caption(grid, 2).endsWith("\n200x100"));

        phone.click(grid.getChildAt(1));
        assertTrue(phone.top() instanceof WorkPreviewActivity);
        TextView title = phone.view(R.id.tv_title);
        // Clicking the second cell opens the preview on page 2 of 3.
        assertEquals("2/3", title.getText().toString());
        RecyclerView pages = phone.view(R.id.rv_photos);
        phone.waitFor(() -> Phone.showsImage(pages));
        phone.screenshot("work_preview");
        float w = pages.getWidth();
        float y = pages.getHeight() / 2f;
        // The finger moves from 80% to 20% of the width in even steps, a swipe to the next page,
        // which the title then shows as 3/3.
        Jobs.touch(phone, pages, 0, w * 0.8f, y, w * 0.7f, y, w * 0.6f, y, w * 0.5f, y, w * 0.4f, y, w * 0.3f, y, w * 0.2f, y);
        phone.advance(1000);
        assertEquals("3/3", title.getText().toString());

        phone.click(R.id.iv_share);
        // The shared intent wraps an ACTION_SEND intent in EXTRA_INTENT, whose stream URI must end
        // with the file name of the third work, the page on show.
        Intent send = phone.shared.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString(), stream.toString().endsWith(new File(works.get(2).getImagePath()).getName()));

        File last = new File(works.get(2).getImagePath());
        phone.click(R.id.iv_delete);
        phone.screenshot("delete_confirm");
        // Cancel keeps the file and the page count; confirm deletes the file, and the title drops
        // to 2/2.
        Jobs.tap(phone, "取消");
        assertTrue(last.exists());
        assertEquals("3/3", title.getText().toString());
        phone.click(R.id.iv_delete);
        Jobs.tap(phone, "确认");
        assertFalse(last.exists());
        assertEquals("2/2", title.getText().toString());
        phone.back();
        assertTrue(phone.top() instanceof MyWorksActivity);
        // The grid shows two items on return, and reopening it from home also lists two cells, as
        // does the database.
        assertEquals(2, grid.getAdapter().getItemCount());
        phone.back();
        phone.click(R.id.layout_my_works);
        phone.waitFor(() -> ((RecyclerView) phone.view(R.id.recyclerView)).getChildCount() == 2);
        assertEquals(2, Jobs.works().size());
    }

    @Test
    public void anUpgradeKeepsTheWorks() {
        // The database is in memory, and its table has an extra OLD_NOTE column and no column for
        // a modify time.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE IMAGE_WORKS_ENTITY (_id INTEGER PRIMARY KEY AUTOINCREMENT, IMAGE_PATH TEXT,"
                + " IMAGE_TYPE TEXT, WIDTH INTEGER NOT NULL, HEIGHT INTEGER NOT NULL, OLD_NOTE TEXT)");
        db.execSQL("INSERT INTO IMAGE_WORKS_ENTITY (IMAGE_PATH, IMAGE_TYPE, WIDTH, HEIGHT, OLD_NOTE) VALUES (?, ?, ?, ?, ?)",
                new Object[]{"/a.jpg", "crop", 200, 100, "x"});
        StandardDatabase works = new StandardDatabase(db);
        // The helper upgrades the table from version 1 to 2, after which the DAO must still load
        // the old row.
        new MySQLiteOpenHelper(RuntimeEnvironment.getApplication(), "works.db", null).onUpgrade(works, 1, 2);
        List<ImageWorksEntity> rows = new DaoMaster(works).newSession().getImageWorksEntityDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals("/a.jpg", rows.get(0).getImagePath());
        assertEquals(100, rows.get(0).getHeight());
        // The row that had no modify time reads back as 0.
        assertEquals(0, rows.get(0).getModifyTime());
    }

    private static String caption(RecyclerView grid, int position) {
        // The position is a child index, not an adapter position, which matches only while every
        // cell is laid out.
        return ((TextView) grid.getChildAt(position).findViewById(R.id.tv)).getText().toString();
    }
}
