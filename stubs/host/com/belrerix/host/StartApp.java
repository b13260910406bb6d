package com.belrerix.host;

import com.belrerix.lib_jar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches the app on the phone from its launcher entry, agrees
 * to the consent popup the way a first-time user does, and saves a screenshot of each screen it
 * reaches under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() {
        Phone phone = new Phone();
        phone.launch();
        phone.screenshot("1-splash-consent");
        phone.click(R.id.xieyi_agree);
        phone.advance(1500);
        phone.waitFor(() -> Phone.showsImage(phone.view(com.belrerix.photoeditor.R.id.banner)));
        phone.screenshot("2-main");
        System.out.println("Screens: target/screens/1-splash-consent.png, target/screens/2-main.png; now on "
                + phone.top().getClass().getSimpleName());
    }
}
