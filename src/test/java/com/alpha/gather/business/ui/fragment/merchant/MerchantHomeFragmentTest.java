/*
 * Tests the shop home switches for automatic order confirmation and clerk receipt sound. Each tap
 * is written straight to the shop record, and a fresh screen reads the saved values back as
 * checked. With reservations on, the market auto-accept row is hidden while the dish auto-confirm
 * switch shows. The last part turns on delivery too, then checks that switching auto-confirm off
 * stays off after the same screen pauses and resumes.
 */
package com.alpha.gather.business.ui.fragment.merchant;

import android.view.View;
import android.widget.Switch;

import com.alpha.gather.business.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MerchantHomeFragmentTest extends Legacy {

    @Test
    public void merchantSwitchesAutoConfirmAndClerkReceipts() throws Exception {
        openShop();
        shop("reserve", true);
        View home = fragment(host(MerchantInfoFragment.newInstance(shopId)), MerchantHomeFragment.class).getView();
        assertEquals(View.GONE, home.findViewById(R.id.llMarketAutoAcceptView).getVisibility());
        Switch auto = home.findViewById(R.id.autoDishAcceptView), sound = home.findViewById(R.id.clerkSoundSwitchView);
        assertTrue(auto.isShown());
        assertFalse(auto.isChecked() || sound.isChecked());
        tap(sound);
        // The shop record keeps the switch values as the strings "true" and "false".
        assertEquals("true", shopRecord().get("playClerkReceipt").getAsString());
        tap(auto);
        assertEquals("true", shopRecord().get("autoConfirm").getAsString());

        // A new host loads the shop again, so both switches come back checked from the server.
        home = fragment(host(MerchantInfoFragment.newInstance(shopId)), MerchantHomeFragment.class).getView();
        assertTrue(((Switch) home.findViewById(R.id.autoDishAcceptView)).isChecked());
        assertTrue(((Switch) home.findViewById(R.id.clerkSoundSwitchView)).isChecked());

        // with both sections shown, switching one off stays off when the screen comes back
        shop("delivery", true);
        // The host is built here rather than with host() so that its controller can pause and
        // resume the same screen.
        ActivityController<Host> screen = Robolectric.buildActivity(Host.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, MerchantInfoFragment.newInstance(shopId)).commitNow();
        settle();
        tap(fragment(screen.get(), MerchantHomeFragment.class).getView().findViewById(R.id.autoDishAcceptView));
        assertEquals("false", shopRecord().get("autoConfirm").getAsString());
        // Resuming reloads the page, and autoConfirm must still read false afterwards.
        screen.pause().resume();
        settle();
        assertEquals("false", shopRecord().get("autoConfirm").getAsString());
    }
}
