/*
 * Covers MainActivity's bottom navigation, the back key, the update prompt and push registration.
 * The TABS and FRAGMENTS arrays are parallel: index i pairs a nav button with the fragment it
 * shows. Fragments are found by their class name as tag. Each check starts the activity after a
 * sign-in or a new shop, and the update check edits the server's android version record and
 * restores it afterwards.
 */
package com.alpha.gather.business.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alpha.gather.business.App;
import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.fragment.tab.IndexTabFragment;
import com.alpha.gather.business.ui.fragment.tab.MineTabFragment;
import com.alpha.gather.business.ui.fragment.tab.OrderTabFragment;
import com.alpha.gather.business.ui.fragment.tab.PenTabFragment;
import com.alpha.gather.business.ui.fragment.tab.RecommendTabFragment;
import com.alpha.gather.business.ui.view.NavButton;
import com.google.gson.JsonObject;

import cn.jpush.android.api.JPushInterface;
import merchantserver.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends Harness {
    private static final int[] TABS = {R.id.nav_item_index, R.id.nav_item_order, R.id.nav_item_pen,
            R.id.nav_item_recommon, R.id.nav_item_mine};
    private static final Class<?>[] FRAGMENTS = {IndexTabFragment.class, OrderTabFragment.class,
            PenTabFragment.class, RecommendTabFragment.class, MineTabFragment.class};

    /**
     * Assumes MainActivity adds each tab fragment under its class name as the tag, so
     * findFragmentByTag returns null for a tab not yet shown.
     */
    private static Fragment tab(MainActivity main, int i) {
        return main.getSupportFragmentManager().findFragmentByTag(FRAGMENTS[i].getName());
    }

    @Test
    public void fiveTabsWithRedDotsAndSwitching() throws Exception {
        openShop();
        MainActivity main = start(MainActivity.class, null);
        String[] labels = {"首页", "订单", "聚宝盆", "推荐", "我的"};
        for (int i = 0; i < 5; i++) {
            NavButton button = main.findViewById(TABS[i]);
            // Inside each NavButton, child 0 is a group whose second child is the label, and child
            // 1 of the button is the red dot.
            TextView label = (TextView) ((ViewGroup) button.getChildAt(0)).getChildAt(1);
            assertEquals(labels[i], label.getText().toString());
            // the red dot: the shop's details are not yet filled in, which the management tab flags
            assertEquals(i == 2, button.getChildAt(1).isShown());
        }
        assertTrue(tab(main, 0).isVisible());
        // Visiting tabs in order means the previous tab, i - 1, is the one that must now be
        // hidden. For example, clicking index 2 hides index 1.
        for (int i = 1; i < 5; i++) {
            click(main, TABS[i]);
            assertTrue(tab(main, i).isVisible());
            assertTrue(main.findViewById(TABS[i]).isSelected());
            assertTrue(tab(main, i - 1).isHidden());
        }
        click(main, TABS[0]);
        assertTrue(tab(main, 0).isVisible());
        assertTrue(tab(main, 4).isHidden());
        // No alert dialog appears, so no update prompt was shown on this start.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Sends a full down and up pair and then settles, since the back handling and the toast may
     * depend on the key release.
     */
    private static void press(MainActivity main, int key) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        settle();
    }

    @Test
    public void backTwiceExits() throws Exception {
        signIn(newPhone());
        MainActivity main = start(MainActivity.class, null);
        // Toasts left from sign-in or start are cleared, so the null check after the volume key is
        // meaningful.
        ShadowToast.reset();
        press(main, KeyEvent.KEYCODE_VOLUME_UP);
        assertNull(toast());
        press(main, KeyEvent.KEYCODE_BACK);
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        // A second back press shortly after the first finishes the activity instead of toasting
        // again.
        press(main, KeyEvent.KEYCODE_BACK);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewerVersionOnTheServerIsOffered() throws Exception {
        signIn(newPhone());
        start(MainActivity.class, null); // the server's record is of this same version
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // A deep copy of the record is kept so the finally block can put the original back.
        // Otherwise the raised version would leak into later tests and trigger their prompts.
        JsonObject version = SERVER.outside(s -> s.table("appVersion").get("android"));
        JsonObject old = version.deepCopy();
        try {
            SERVER.outside(s -> {
                // versionCode 1000 is expected to be above the installed build's code, so the
                // prompt must appear, titled with versionName and showing content as its message.
                version.addProperty("versionCode", 1000);
                version.addProperty("versionName", "9.0.0");
                version.addProperty("content", "修复若干问题");
                return version;
            });
            MainActivity main = start(MainActivity.class, null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals("版本更新 9.0.0", shadowOf(dialog).getTitle().toString());
            assertEquals("修复若干问题", shadowOf(dialog).getMessage().toString());
            // Declining the update finishes MainActivity.
            tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
            assertTrue(main.isFinishing());
        } finally {
            SERVER.outside(s -> s.table("appVersion").put("android", old));
        }
    }

    @Test
    public void pushRegistration() throws Exception {
        long id = signIn(newPhone()).getSelfId();
        start(MainActivity.class, null);
        // The id the push SDK reports must be non-empty and equal to the _registrationId stored
        // for the signed-in user.
        String registrationId = JPushInterface.getRegistrationID(App.getContext());
        assertFalse(registrationId.isEmpty());
        assertEquals(registrationId, SERVER.outside(s -> Store.s(s.user(id), "_registrationId")));
    }
}
