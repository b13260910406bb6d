/*
 * Drives the settings screens from the home screen through a Phone helper, checking that each
 * settings entry opens its activity or page, and that the more-settings screen shows the version,
 * clears the cache behind a dialog and answers an update check after a delay. Each test starts at
 * Jobs.home(), navigates by view id and presses back before the next entry.
 */
package com.belrerix.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrerix.host.Phone;
import com.belrerix.lib_jar.view.aty.WebActivity;
import com.belrerix.photoeditor.ui.activity.MoreSettingActivity;
import com.belrerix.photoeditor.ui.activity.MyWorksActivity;
import com.belrerix.photoeditor.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

/** The settings and more-settings screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    @Test
    public void settingsOpenWorksContactAndPages() {
        Phone phone = Jobs.home();
        phone.click(R.id.iv_set);
        phone.screenshot("settings");
        phone.click(R.id.set_works);
        assertTrue(phone.top() instanceof MyWorksActivity);
        phone.back();

        phone.click(R.id.set_contact);
        // The close view is looked up while the contact popup is open so it can still be checked
        // after back: back leaves the popup attached, and only clicking close detaches it and
        // leaves SettingActivity on top.
        View close = phone.view(R.id.img_close);
        phone.screenshot("contact");
        phone.back();
        assertTrue(close.isAttachedToWindow());
        phone.click(close);
        assertFalse(close.isAttachedToWindow());
        assertTrue(phone.top() instanceof SettingActivity);

        String[] pages = {"user_xieyi", "user_yinsi"};
        int[] entries = {R.id.set_user_agreement, R.id.set_privacy};
        // Entries and page names pair by index, so entry 0 must load user_xieyi.html and entry 1
        // user_yinsi.html from the app's assets, each in a WebActivity.
        for (int i = 0; i < 2; i++) {
            phone.click(entries[i]);
            assertTrue(phone.top() instanceof WebActivity);
            WebView page = phone.view(com.belrerix.lib_jar.R.id.web_view);
            assertEquals("file:///android_asset/" + pages[i] + ".html", shadowOf(page).getLastLoadedUrl());
            phone.back();
        }
    }

    @Test
    public void moreSettingsShowsTheVersionClearsTheCacheAndChecksForUpdates() throws IOException {
        Phone phone = Jobs.home();
        phone.click(R.id.iv_set);
        phone.click(R.id.set_more);
        assertTrue(phone.top() instanceof MoreSettingActivity);
        assertEquals("v1.1.0", ((TextView) phone.view(R.id.tv_version)).getText().toString());
        phone.screenshot("more_settings");
        // A file placed in the external cache directory makes the cleaning visible: cancel must
        // keep it and confirm must delete it.
        File cached = new File(phone.top().getExternalCacheDir(), "old.tmp");
        assertTrue(cached.createNewFile());

        phone.click(R.id.ll_clean_cache);
        phone.screenshot("clean_cache");
        Jobs.tap(phone, "取消");
        assertTrue(cached.exists());
        phone.click(R.id.ll_clean_cache);
        Jobs.tap(phone, "确定");
        assertFalse(cached.exists());
        assertEquals("清理完成！", ShadowToast.getTextOfLatestToast());

        phone.click(R.id.ll_check_updates);
        // The update toast comes only after 500 ms: at 499 ms the latest toast is still the cache
        // one, and one more millisecond brings the new text.
        phone.advance(499);
        assertEquals("清理完成！", ShadowToast.getTextOfLatestToast());
        phone.advance(1);
        assertEquals("暂无更新", ShadowToast.getTextOfLatestToast());
    }
}
