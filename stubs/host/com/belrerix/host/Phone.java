package com.belrerix.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Host stand-in: the phone, for the start command and the tests (Robolectric is the host). It
 * starts the manifest's launcher activity as a launcher would, resolves every activity the app
 * starts (implicit actions through the package manager), hands results back to the caller, ends
 * what the app finishes, and draws the screen to a PNG under target/screens/.
 */
public class Phone {

    /** An activity on the back stack, with the caller's request code (-1 for none). */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    /** The phone of the previous run in this JVM, whose app process this one replaces. */
    private static Phone current;
    /** Wall-clock time of the last tap: taps are spaced as a person's are. */
    private static long lastTap;

    private final List<Entry> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /** The share sheets the app opened (the system's chooser: no app here takes them). */
    public final List<Intent> shared = new ArrayList<>();
    /** The system's permission dialog the app has open, or null. */
    private Intent permissionRequest;

    /**
     * Boots the phone. Robolectric gives each test a new Application but keeps the JVM, so the
     * app's process state is reset here as a new process would have it: the previous run's
     * screens are closed, and the app-wide singletons that hold the previous run's storage (the
     * works database session, the preferences cache) are dropped. Its storage is mounted.
     */
    public Phone() {
        if (current != null) {
            for (int i = current.stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = current.stack.get(i).controller;
                if (!controller.get().isDestroyed()) {
                    controller.destroy();
                }
            }
        }
        current = this;
        clearStatic("com.belrerix.photoeditor.manager.GreenDaoManager", "instance");
        clearStatic("com.blankj.utilcode.util.SPStaticUtils", "sDefaultSPUtils");
        // The image loader too: it keeps the screen density of the run that first used it.
        Glide.tearDown();
        try {
            Field map = Class.forName("com.blankj.utilcode.util.SPUtils").getDeclaredField("SP_UTILS_MAP");
            map.setAccessible(true);
            ((Map<?, ?>) map.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MediaStoreStandIn.register();
        GpuStandIn.register();
        BaiduStandIn.start();
    }

    private static void clearStatic(String type, String name) {
        try {
            Field field = Class.forName(type).getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the app's icon: starts the launcher activity that the manifest names. */
    public Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        return start(intent, -1);
    }

    /** Starts an activity as the system would for an app's startActivity call. */
    public Activity start(Intent intent, int requestCode) {
        // Intent flags and launch modes are not applied. Every start pushes a new activity, where
        // Android may reuse or clear activities already on the stack.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new IllegalStateException("No activity handles " + intent);
        }
        ComponentName component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        Class<? extends Activity> type;
        try {
            type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (!stack.isEmpty()) {
            top().getWindow().getDecorView().clearFocus();
            stack.get(stack.size() - 1).controller.pause().stop();
        }
        // The system hands the started activity its own copy of the intent, through a parcel.
        Parcel parcel = Parcel.obtain();
        new Intent(intent).setComponent(component).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        delivered.setExtrasClassLoader(type.getClassLoader());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, delivered);
        stack.add(new Entry(controller, requestCode));
        controller.setup();
        settle();
        return top();
    }

    /** The activity in front, or null once the app has no screen left. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /**
     * Runs the main thread until it is idle, then starts what the app asked to start and ends
     * what it finished, until nothing changes.
     */
    public void settle() {
        boolean changed = true;
        while (changed) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = false;
            // Robolectric records each start in two lists; both are taken in step.
            Intent started = shadowOf(app).getNextStartedActivity();
            // The system's permission dialog stays open until answerPermissions.
            if (started != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) {
                shadowOf(top()).getNextStartedActivityForResult();
                permissionRequest = started;
                started = null;
            }
            if (started != null) {
                ShadowActivity.IntentForResult forResult = stack.isEmpty() ? null
                        : shadowOf(top()).getNextStartedActivityForResult();
                if (Intent.ACTION_CHOOSER.equals(started.getAction())) {
                    shared.add(started);
                } else {
                    start(started, forResult == null ? -1 : forResult.requestCode);
                }
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry entry = stack.get(i);
                Activity activity = entry.controller.get();
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    continue;
                }
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                if (!activity.isDestroyed()) {
                    if (wasTop) {
                        entry.controller.pause().stop();
                    }
                    entry.controller.destroy();
                }
                if (wasTop && !stack.isEmpty()) {
                    Activity caller = top();
                    if (entry.requestCode >= 0) {
                        ShadowActivity finished = shadowOf(activity);
                        // Here the result arrives before onRestart and onStart. Android delivers
                        // it after them, just before onResume.
                        shadowOf(caller).callOnActivityResult(entry.requestCode,
                                finished.getResultCode(), finished.getResultIntent());
                    }
                    stack.get(stack.size() - 1).controller.restart().resume();
                }
                changed = true;
            }
        }
    }

    /** Lets time pass on the main thread (delayed posts run), then settles. */
    public void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /**
     * Settles until the condition holds, giving background threads time and letting frames be
     * drawn (images load once their views are drawn); fails after 20 s.
     */
    public void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        settle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out on " + top());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            advance(ShadowChoreographer.getFrameDelay().toMillis());
        }
    }

    /** The dialog in front, if one is showing. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Finds a view by id on the screen in front (a showing dialog first). */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(int id) {
        Dialog dialog = dialog();
        View found = dialog == null ? null : dialog.getWindow().getDecorView().findViewById(id);
        if (found == null && top() != null) {
            found = top().getWindow().getDecorView().findViewById(id);
        }
        if (found == null) {
            throw new AssertionError("No view " + app.getResources().getResourceName(id) + " on " + top());
        }
        return (T) found;
    }

    /** Taps a view by id, then settles. */
    public void click(int id) {
        click(view(id));
    }

    /** Taps a view, then settles. */
    public void click(View view) {
        long wait = lastTap + 400 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        lastTap = System.currentTimeMillis();
        if (!view.performClick()) {
            throw new AssertionError("Nothing handles a tap on " + view);
        }
        settle();
    }

    /** Turns the phone: the activity in front is made again for the new configuration, then settles. */
    public void rotate() {
        // Only recreates the activity in front. Unlike a real rotation, the configuration,
        // including orientation and screen size, stays as it was.
        stack.get(stack.size() - 1).controller.recreate();
        settle();
    }

    /** Presses the back key on the window in front, then settles. */
    public void back() {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.dispatchKeyEvent(down);
            dialog.dispatchKeyEvent(up);
        } else {
            top().dispatchKeyEvent(down);
            top().dispatchKeyEvent(up);
        }
        settle();
    }

    /** Draws the screen in front (and a showing dialog over it) to target/screens/name.png. */
    public File screenshot(String name) {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(96, 0, 0, 0));
            canvas.save();
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        bitmap.recycle();
        return file;
    }

    /** Whether the view, or a view inside it, shows an image (e.g. once Glide has loaded it). */
    public static boolean showsImage(View view) {
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsImage(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Answers the system's permission dialog the app has open: allow grants every permission
     * asked for; deny refuses them, with askAgain false as "don't ask again" (no more rationale).
     */
    public void answerPermissions(boolean allow, boolean askAgain) {
        String[] names = permissionRequest.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            if (allow) {
                shadowOf(app).grantPermissions(names[i]);
            }
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(names[i], !allow && askAgain);
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        Intent request = permissionRequest;
        permissionRequest = null;
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        settle();
    }
}
