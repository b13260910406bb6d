package com.belrerix.photoeditor;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.view.View;

import com.belrerix.host.Phone;
import com.belrerix.lib_jar.utils.SanSPUtils;
import com.belrerix.photoeditor.db.ImageWorksDbTool;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.ui.activity.MainActivity;
import com.huantansheng.easyphotos.ui.AlbumActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** Shared steps of the job tests. */
public final class Jobs {

    private static long taken = 1_700_000_000_000L;

    private Jobs() {
    }

    /** A returning user (consent given before) starts the app and reaches the main screen. */
    public static Phone home() {
        Phone phone = new Phone();
        SanSPUtils.setAppXieyiStatus(true);
        phone.launch();
        phone.advance(1500);
        assertTrue(phone.top() instanceof MainActivity);
        return phone;
    }

    /**
     * Puts a JPEG into the phone's Pictures folder, newer than those put before: its quarters are
     * red (top left), green (top right), blue (bottom left) and yellow (bottom right).
     */
    public static File picture(String name, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        for (int i = 0; i < 4; i++) {
            paint.setColor(colors[i]);
            int left = i % 2 * width / 2;
            int top = i / 2 * height / 2;
            canvas.drawRect(left, top, left + width / 2f + i % 2, top + height / 2f + i / 2, paint);
        }
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        taken += 60_000;
        file.setLastModified(taken);
        return file;
    }

    /** In the album picker in front: ticks the pictures at these positions (0 = newest), then confirms. */
    public static void pick(Phone phone, int... positions) {
        assertTrue(phone.top() instanceof AlbumActivity);
        for (int position : positions) {
            View thumb = phone.view(AlbumActivity.ID_THUMB_BASE + position);
            phone.click(thumb);
        }
        phone.click(AlbumActivity.ID_CONFIRM);
    }

    /** The recorded works, newest first. */
    public static List<ImageWorksEntity> works() {
        return ImageWorksDbTool.queryAll();
    }

    /** The colour of a pixel of an image file, as a Color int. */
    public static int pixel(File file, int x, int y) {
        Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(file.getAbsolutePath());
        int color = bitmap.getPixel(x, y);
        bitmap.recycle();
        return color;
    }

    /** Taps the button showing this text in the dialog in front. */
    public static void tap(Phone phone, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        phone.dialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !text.equals(((android.widget.TextView) view).getText().toString()));
        phone.click(found.get(0));
    }
}
