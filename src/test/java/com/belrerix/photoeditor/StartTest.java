/*
 * Checks the app start: with consent unset, the splash shows a consent popup whose link, agree and
 * cancel actions are each exercised; with consent set, no popup appears and the back stack is
 * counted. Each test sets the stored consent flag before launching, because the flag decides
 * whether the popup shows.
 */
package com.belrerix.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrerix.host.Phone;
import com.belrerix.lib_jar.utils.SanSPUtils;
import com.belrerix.lib_jar.view.aty.WebActivity;
import com.belrerix.photoeditor.ui.activity.MainActivity;
import com.belrerix.photoeditor.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.security.Permission;

/** The start job: splash, consent popup, main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /**
     * JUnit 4 makes a new test instance for every test method, so each test gets a fresh Phone.
     */
    private final Phone phone = new Phone();

    @Test
    public void firstLaunchAgreeingOpensTheMainScreen() {
        SanSPUtils.setAppXieyiStatus(false);
        phone.launch();
        RecyclerView permissions = phone.view(com.belrerix.lib_jar.R.id.rv_xieyi);
        // The popup's list holds seven entries.
        assertEquals(7, permissions.getAdapter().getItemCount());

        // The agreement link opens its page; back returns to the popup.
        TextView content = phone.view(com.belrerix.lib_jar.R.id.xieyi_content);
        // The link spans are read from the text and clicked directly, so no touch position inside
        // the text is needed; the first of the two opens the user_xieyi page.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        // Settling lets the activity started by the span come up before it is checked.
        phone.settle();
        assertTrue(phone.top() instanceof WebActivity);
        WebView page = phone.view(com.belrerix.lib_jar.R.id.web_view);
        assertEquals("file:///android_asset/user_xieyi.html", shadowOf(page).getLastLoadedUrl());
        phone.back();
        assertTrue(phone.top() instanceof SplashActivity);

        phone.click(com.belrerix.lib_jar.R.id.xieyi_agree);
        assertTrue(SanSPUtils.isAgreeAppXieyi());
        // After agreeing, the splash stays for 1500 ms: at 1499 ms it is still on top, one
        // millisecond later MainActivity is.
        phone.advance(1499);
        assertTrue(phone.top() instanceof SplashActivity);
        phone.advance(1);
        assertTrue(phone.top() instanceof MainActivity);
        TextView name = phone.view(R.id.tv_app_name);
        assertEquals(phone.top().getString(R.string.app_name), name.getText().toString());
        View banner = phone.view(R.id.banner);
        phone.waitFor(() -> Phone.showsImage(banner));
        // Each of the fifteen home tiles must have a click listener attached.
        for (int tile : new int[]{R.id.layout_picture_edit, R.id.layout_picture_puzzle, R.id.layout_picture_splice,
                R.id.layout_picture_filter, R.id.layout_my_works, R.id.layout_gongge_cutaway, R.id.layout_compress,
                R.id.layout_convert, R.id.layout_resize, R.id.layout_crop, R.id.layout_mosaic,
                R.id.layout_remove_watermark, R.id.layout_leica_watermark, R.id.layout_add_sticker,
                R.id.layout_add_watermark}) {
            assertTrue(phone.view(tile).hasOnClickListeners());
        }
    }

    @Test
    public void decliningExitsWithoutStoringConsent() {
        SanSPUtils.setAppXieyiStatus(false);
        phone.launch();
        // The current security manager is kept so the finally block can put it back and later
        // tests run without the replacement.
        SecurityManager none = System.getSecurityManager();
        // The replacement allows every permission check but turns System.exit into a
        // SecurityException carrying the status, so the exit code can be checked without the test
        // process stopping.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            phone.click(com.belrerix.lib_jar.R.id.xieyi_cancel);
            // Reached only when the click returns without trying to exit.
            throw new AssertionError("The app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(none);
        }
        // After the exit attempt no activity remains, and the consent flag is still false.
        phone.settle();
        assertNull(phone.top());
        assertFalse(SanSPUtils.isAgreeAppXieyi());
    }

    @Test
    public void laterLaunchSkipsThePopupAndBackNeedsElevenPresses() {
        SanSPUtils.setAppXieyiStatus(true);
        phone.launch();
        // No agree button means the popup was never shown.
        assertTrue(phone.top().findViewById(com.belrerix.lib_jar.R.id.xieyi_agree) == null);
        // Ten presses still leave an activity on top; the eleventh leaves none.
        for (int i = 0; i < 10; i++) {
            phone.back();
        }
        assertNotNull(phone.top());
        phone.back();
        assertNull(phone.top());
    }
}
