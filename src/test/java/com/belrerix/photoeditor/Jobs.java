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

import androidx.recyclerview.widget.RecyclerView;

import com.belrerix.host.Phone;
import com.belrerix.lib_jar.utils.SanSPUtils;
import com.belrerix.photoeditor.db.ImageWorksDbTool;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.ui.activity.MainActivity;
import com.huantansheng.easyphotos.ui.AlbumActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.function.Predicate;

/** Shared steps of the job tests. */
public final class Jobs {

    /**
     * Each picture put is dated 60 s after the one before, so the newest one sits at picker
     * position 0. The first picture gets 1_700_000_060_000. The field is static, so dates keep
     * rising across tests in one run.
     */
    private static long taken = 1_700_000_000_000L;

    private Jobs() {
    }

    /** A returning user (consent given before) starts the app and reaches the main screen. */
    public static Phone home() {
        Phone phone = new Phone();
        // Set before launch, so the start already sees consent given.
        SanSPUtils.setAppXieyiStatus(true);
        phone.launch();
        phone.advance(1500);
        // Only the main screen may be on top after the 1500 ms above.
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
            // The multiplication happens before the division: for width 201, the right quarters
            // start at x = 201 / 2 = 100.
            int left = i % 2 * width / 2;
            int top = i / 2 * height / 2;
            // The + i % 2 (and + i / 2) stretches the right and bottom quarters one pixel past the
            // edge, and the canvas clips the excess. Width 201 gives 100..201.5 rather than
            // 100..200.5, which would leave column 200 unpainted.
            canvas.drawRect(left, top, left + width / 2f + i % 2, top + height / 2f + i / 2, paint);
        }
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        // Pictures may not exist yet in a fresh run. The result is ignored because the folder may
        // already be there.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The date moves on before it is set, so no two pictures share a date.
        taken += 60_000;
        file.setLastModified(taken);
        return file;
    }

    /** In the album picker in front: ticks the pictures at these positions (0 = newest), then confirms. */
    public static void pick(Phone phone, int... positions) {
        assertTrue(phone.top() instanceof AlbumActivity);
        for (int position : positions) {
            // Thumbnail ids run from ID_THUMB_BASE up by picker position.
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
        // The colour int stays valid after the pixels are freed.
        bitmap.recycle();
        return color;
    }

    /** Taps the button showing this text in the dialog in front. */
    public static void tap(Phone phone, String text) {
        // The dialog has its own window, so the search starts from its decor view rather than the
        // screen's.
        phone.click(byText(phone.dialog().getWindow().getDecorView(), text));
    }

    /** The first view under root, itself included, that passes the test, or null. */
    public static View find(View root, Predicate<View> test) {
        // Depth first: a parent is tested before its children, and earlier children before later
        // ones.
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

    /** The first view under root that shows this text, or null. */
    public static View byText(View root, String text) {
        // Matches the whole text exactly, not a part of it. contentEquals also accepts styled
        // text.
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The XPopup popup in front on the screen in front. */
    public static BasePopupView popup(Phone phone) {
        ViewGroup content = phone.top().findViewById(android.R.id.content);
        // Takes the popup to be the last child of the content frame. Anything else there throws
        // ClassCastException.
        return (BasePopupView) content.getChildAt(content.getChildCount() - 1);
    }

    /** In XPopup's input dialog in front: replaces the text and taps "确定". */
    public static void enter(Phone phone, String text) {
        View popup = popup(phone);
        assertTrue(popup instanceof InputConfirmPopupView);
        ((EditText) find(popup, v -> v instanceof EditText)).setText(text);
        phone.click(byText(popup, "确定"));
    }

    /** The row of the list at the position, scrolled into view. */
    public static View item(Phone phone, RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Lets the list lay out after the scroll. Otherwise the holder below can be null.
        phone.advance(20);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * One finger on the view, at points (x, y pairs) in the view's own pixels: down at the first,
     * held there holdMs, moving through the others, up at the last; 50 ms a step.
     */
    public static void touch(Phone phone, View view, long holdMs, float... xy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        // Every event of one gesture carries the same down time.
        long down = SystemClock.uptimeMillis();
        // Runs pairs + 1 times. With two points (4 values): DOWN at point 0, MOVE at point 1, UP
        // at point 1. With one point: DOWN, then UP, both at point 0.
        for (int i = 0; i <= xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Clamps the last step (i == xy.length) back to the final pair, so UP lands where the
            // finger last was.
            int p = Math.min(i, xy.length - 2);
            // Window coordinates, because the event enters at the root and is routed to whatever
            // view lies under the point.
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + xy[p], at[1] + xy[p + 1], 0);
            root.dispatchTouchEvent(event);
            event.recycle();
            // The first wait adds holdMs, so a non-zero holdMs gives a long press.
            phone.advance(i == 0 ? holdMs + 50 : 50);
        }
    }

    /** Points (x, y pairs) of a w x h picture shown fitted and centred in the view, in the view's pixels. */
    public static float[] fitted(View view, int w, int h, float... xy) {
        // The smaller ratio keeps the whole picture inside the view. For a 1000x800 view and a
        // 400x300 picture, scale = min(2.5, 2.67) = 2.5, so it is drawn 1000x750 with 25 px bands
        // above and below.
        float scale = Math.min((float) view.getWidth() / w, (float) view.getHeight() / h);
        float[] points = new float[xy.length];
        for (int i = 0; i < xy.length; i++) {
            // Even indices are x and odd ones are y. Each is scaled, then shifted by half of the
            // leftover band: picture (200, 150) becomes (500, 400).
            points[i] = xy[i] * scale + (i % 2 == 0 ? view.getWidth() - w * scale : view.getHeight() - h * scale) / 2;
        }
        return points;
    }

    /** Whether each channel of the two colours differs by less than the tolerance (JPEG and scaling shift colours). */
    public static boolean near(int expected, int actual, int tolerance) {
        // Alpha is not compared, and a difference equal to the tolerance fails.
        return Math.abs(Color.red(expected) - Color.red(actual)) < tolerance
                && Math.abs(Color.green(expected) - Color.green(actual)) < tolerance
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < tolerance;
    }

    public static void assertColor(int expected, int actual, int tolerance) {
        assertTrue(Integer.toHexString(actual) + " is not " + Integer.toHexString(expected), near(expected, actual, tolerance));
    }
}
