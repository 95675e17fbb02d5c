/*
 * Checks with Robolectric how AboutActivity reacts to connectivity broadcasts: losing every
 * network shows a warning dialog, getting mobile data or Wi-Fi back hides it, and once the screen
 * is destroyed an offline broadcast shows none. A device that has no mobile network at all keeps
 * the screen open. network() sets both networks on the shadow ConnectivityManager and then
 * broadcasts CONNECTIVITY_ACTION, so each test step reaches the screen the same way.
 */
package com.alpha.gather.business.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.ui.activity.user.AboutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NetworkStateReceiverTest extends Harness {

    private static void network(Context context, boolean wifi, boolean mobile) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both types are set on every call, so one call states the whole network. For example,
        // (false, true) marks Wi-Fi DISCONNECTED and mobile CONNECTED.
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            boolean on = type == ConnectivityManager.TYPE_WIFI ? wifi : mobile;
            Shadows.shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED
                    : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        }
        // Changing the shadow's network info sends no broadcast by itself, so this intent is what
        // tells listeners about the change; settle() follows it before any assertion.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
    }

    @Test
    public void warnWhenTheDeviceGoesOffline() throws Exception {
        ActivityController<AboutActivity> screen = Robolectric.buildActivity(AboutActivity.class).setup();
        AboutActivity about = screen.get();
        network(about, false, false);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        network(about, false, true);
        assertFalse(warning.isShowing());

        // The first warning was already hidden, so after going offline a second time the latest
        // dialog is fetched again.
        network(about, false, false);
        warning = ShadowDialog.getLatestDialog();
        network(about, true, false);
        assertFalse(warning.isShowing());

        // After destroy, an offline broadcast must leave the latest dialog hidden.
        screen.pause().stop().destroy();
        network(about, false, false);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aDeviceWithoutMobileDataOpensScreens() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null info for the mobile type stands for a device without mobile data; the broadcast
        // must not finish the screen.
        Shadows.shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        assertFalse(about.isFinishing());
    }
}
