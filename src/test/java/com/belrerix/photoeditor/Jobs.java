package com.belrerix.photoeditor;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belrerix.host.Phone;
import com.belrerix.lib_jar.utils.SanSPUtils;
import com.belrerix.photoeditor.db.ImageWorksDbTool;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.ui.activity.MainActivity;
import com.huantansheng.easyphotos.ui.AlbumActivity;
import com.lxj.xpopup.impl.InputConfirmPopupView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.function.Predicate;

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

    /** The first view under root, itself included, that passes the test, or null. */
    public static View find(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** In XPopup's input dialog in front: replaces the text and taps "确定". */
    public static void enter(Phone phone, String text) {
        ViewGroup content = phone.top().findViewById(android.R.id.content);
        View popup = content.getChildAt(content.getChildCount() - 1);
        assertTrue(popup instanceof InputConfirmPopupView);
        ((EditText) find(popup, v -> v instanceof EditText)).setText(text);
        phone.click(find(popup, v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())));
    }

    /**
     * One finger on the screen in front, at points (x, y pairs) given in the view's own pixels:
     * down at the first, moving through the others, up at the last; 50 ms a step.
     */
    public static void swipe(Phone phone, View view, float... xy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            touch(phone, down, action, at[0] + xy[i], at[1] + xy[i + 1]);
        }
        touch(phone, down, MotionEvent.ACTION_UP, at[0] + xy[xy.length - 2], at[1] + xy[xy.length - 1]);
    }

    private static void touch(Phone phone, long down, int action, float x, float y) {
        phone.advance(50);
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        phone.top().getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
        phone.settle();
    }
}
