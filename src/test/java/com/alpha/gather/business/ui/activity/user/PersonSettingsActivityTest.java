package com.alpha.gather.business.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.event.WechatLoginEvent;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alipay.sdk.app.AuthTask;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import merchantserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class PersonSettingsActivityTest extends Harness {

    /** Taps the row that opens the picker and answers as the system picker does, with a file; returns the request code. */
    static int pickPhoto(Activity screen, int row, byte[] bytes) throws Exception {
        click(screen, row);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, next(screen).getAction());
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), bytes);
        Shadows.shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        return pick.requestCode;
    }

    @Test
    public void changeAvatar() throws Exception {
        signIn(newPhone());
        PersonSettingsActivity screen = start(PersonSettingsActivity.class, null);
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        assertEquals(PictureConfig.CHOOSE_REQUEST, pickPhoto(screen, R.id.llPhotoView, bytes));

        assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());
        String url = SharedPreferenceManager.getUser().getProfilePic();
        try (InputStream in = new URL(url).openStream()) {
            byte[] served = new byte[64];
            assertArrayEquals(bytes, Arrays.copyOf(served, in.read(served)));
        }
    }

    @Test
    public void bindWechatOrAlipayAccount() throws Exception {
        String phone = newPhone();
        signIn(phone);
        PersonSettingsActivity screen = start(PersonSettingsActivity.class, null);
        click(screen, R.id.llWXView);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // WeChat's answer to wxLogin, as the SDK entry activity posts it
        EventBus.getDefault().post(new WechatLoginEvent("wx-" + phone));
        settle();
        assertEquals("微信绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已绑定", screen.bindVxTextView.getText().toString());
        click(screen, R.id.llWXView);
        assertEquals("已绑定微信号", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.llAlipayView);
        assertEquals("未绑定", screen.bindAlipayTextView.getText().toString());
        Map<String, String> authorised = new HashMap<>();
        authorised.put("resultStatus", "9000");
        authorised.put("result", "success=\"true\"&result_code=\"200\"&auth_code=\"ali-" + phone + "\"");
        AuthTask.setAnswer(authorised);
        try {
            click(screen, R.id.llAlipayView);
        } finally {
            AuthTask.setAnswer(null);
        }
        assertEquals("支付宝绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已绑定", screen.bindAlipayTextView.getText().toString());
        JsonObject user = SERVER.outside(s -> s.userByPhone(phone, "merchant"));
        assertEquals("wx-" + phone, Store.s(user, "openId"));
        assertEquals("ali-" + phone, Store.s(user, "aliUserId"));
    }
}
