/*
 * Robolectric tests that run on Harness against the stub backend. The first signs in, opens two
 * screens, logs out from the mine tab, and checks that the stored session is cleared, both screens
 * finish and login is started. The second fakes a Xiaomi phone, runs App.onCreate again and reads
 * the push fields from the user's record on the backend.
 */
package com.alpha.gather.business;

import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.ui.activity.login.LoginActivity;
import com.alpha.gather.business.ui.activity.user.AboutActivity;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import merchantserver.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AppTest extends Harness {

    @Test
    public void logOutEndsTheSessionClosesTheScreensAndOpensLogin() throws Exception {
        signIn(newPhone());
        MainActivity main = start(MainActivity.class, null);
        // The about screen is not the one clicked, so this checks that logout finishes other open
        // screens too.
        AboutActivity about = start(AboutActivity.class, null);
        click(main, R.id.nav_item_mine);
        click(main, R.id.bt_exit);
        assertNull(SharedPreferenceManager.getUser());
        // After logout the stored token reads back as an empty string, not null.
        assertEquals("", SharedPreferenceManager.getToken());
        assertTrue(main.isFinishing());
        assertTrue(about.isFinishing());
        assertEquals(LoginActivity.class.getName(), route(main));
    }

    @Test
    public void xiaomiPhonesRegisterForMiPushWhenTheAppStarts() throws Exception {
        ShadowBuild.setBrand("Xiaomi");
        ShadowBuild.setModel("MI 9");
        long id = signIn(newPhone()).getSelfId();
        // The application was already created before the brand was set, so onCreate runs again to
        // see the faked device.
        App.getContext().onCreate();
        // Waits until the backend stops receiving the registration calls.
        settle();
        // Only checks that some registration id was stored; its value is not checked.
        assertFalse(Store.empty(SERVER.outside(s -> Store.s(s.user(id), "_registrationId"))));
        assertEquals("xiaomi", SERVER.outside(s -> Store.s(s.user(id), "_pushType")));
        // The model is stored in lower case, so "MI 9" becomes "mi 9".
        assertEquals("mi 9", SERVER.outside(s -> Store.s(s.user(id), "_pushModel")));
    }
}
