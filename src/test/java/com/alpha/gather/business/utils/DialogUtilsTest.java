/*
 * Opens the contact-support dialog from the mine tab and checks both copy buttons. The WeChat
 * button copies the id, shows a toast and starts an intent for the WeChat package. The QQ button
 * does nothing but show an install prompt until a QQ package is registered with the shadow package
 * manager. After that it copies the QQ id and opens a chat URI carrying it. Cancel closes the
 * dialog.
 */
package com.alpha.gather.business.utils;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DialogUtilsTest extends Harness {

    @Test
    public void contactSupportCopiesTheWechatOrQqId() throws Exception {
        signIn(newPhone());
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.nav_item_mine);
        click(main, R.id.bt_tell);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);

        dialog.findViewById(R.id.bt_copy_wx).performClick();
        assertEquals("10000000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("账号复制成功", toast());
        // The WeChat intent is started without checking that WeChat is installed, unlike the QQ
        // button below.
        assertEquals("com.tencent.mm", next(main).getComponent().getPackageName());

        // The clipboard is cleared first, so the later check proves the QQ button copied nothing
        // while QQ was missing.
        clipboard.setText("");
        dialog.findViewById(R.id.bt_copy_qq).performClick();
        assertEquals("请安装QQ客户端", toast());
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(next(main));
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registering a PackageInfo with the QQ package name is enough for the dialog to treat QQ
        // as installed.
        Shadows.shadowOf(main.getPackageManager()).installPackage(qq);
        dialog.findViewById(R.id.bt_copy_qq).performClick();
        assertEquals("10001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent chat = next(main);
        // The chat URI carries the same id that was copied, as its uin parameter.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001", chat.getDataString());

        dialog.findViewById(R.id.bt_cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
