/*
 * Sets up a shop with a name and pointRate 5, then opens the receipt QR screen from the home tap.
 * Both QR pages must show the shop name and a bitmap code. Saving page 1 must toast success and
 * broadcast exactly one intent pointing at a non-empty file. Last, the older ReceiptNoticeActivity
 * must show the same name and the 5% red-packet line.
 */
package com.alpha.gather.business.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.fragment.merchant.Legacy;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReceiptNoticeNewActivityTest extends Legacy {

    @Test
    public void receiptQrPagesShowAndSaveTheCode() throws Exception {
        openShop();
        shop("name", "老街面馆");
        shop("pointRate", 5);
        Host h = tapHome(R.id.llQrcodeView);
        ReceiptNoticeNewActivity a = start(ReceiptNoticeNewActivity.class, next(h));
        List<Fragment> pages = a.getSupportFragmentManager().getFragments();
        assertEquals(2, pages.size());
        for (Fragment page : pages) {
            assertEquals("老街面馆", text(page.getView(), R.id.merchantNameView));
            assertTrue(((ImageView) page.getView().findViewById(R.id.qrCodeView)).getDrawable() instanceof BitmapDrawable);
        }
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The camera folder is created first so the image has a directory to be written into.
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        click(a, R.id.saveView);
        assertEquals("图片保存成功", toast());
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, sent.size());
        // The single broadcast's data URI is the saved image's path, and its length over zero
        // shows bytes were written.
        assertTrue(new File(sent.get(0).getData().getPath()).length() > 0);

        // Signs in again with the stored phone, so the older screen loads the shop after its name
        // and pointRate were set.
        signIn(SharedPreferenceManager.getUser().getPhoneNum());
        ReceiptNoticeActivity old = start(ReceiptNoticeActivity.class, null);
        assertEquals("老街面馆", text(old, R.id.merchantNameView));
        assertEquals("本店发放红包5%", text(old, R.id.redpackView));
    }
}
