/*
 * Covers two personal settings flows: uploading a new avatar and binding WeChat and Alipay
 * accounts. For the avatar, the uploaded bytes are compared with the bytes fetched back from the
 * stored URL. For the accounts, each bind's toast and label are checked, along with the ids saved
 * on the server.
 */
package com.alpha.gather.business.ui.activity.user;

import com.alipay.sdk.app.AuthTask;
import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import merchantserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class PersonSettingsActivityTest extends Harness {

    @Test
    public void changeAvatar() throws Exception {
        signIn(newPhone());
        PersonSettingsActivity screen = start(PersonSettingsActivity.class, null);
        File photo = file(".png", 7);
        click(screen, R.id.llPhotoView);
        // pick returns the request code it answered, which must be the picture library's choose
        // request.
        assertEquals(PictureConfig.CHOOSE_REQUEST, pick(screen, photo));

        assertEquals("头像上传成功", toast());
        String url = SharedPreferenceManager.getUser().getProfilePic();
        // The stored avatar URL is opened and its bytes must equal the picked file byte for byte;
        // readAllBytes on an InputStream needs Java 9 or later.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void bindWechatOrAlipayAccount() throws Exception {
        String phone = newPhone();
        signIn(phone);
        PersonSettingsActivity screen = start(PersonSettingsActivity.class, null);
        click(screen, R.id.llWXView);
        // The first tap finds no WeChat client, and the stubbed login answer then binds the
        // account.
        assertEquals("您还未安装微信客户端", toast());
        wechatLoginAnswers("wx-" + phone);
        assertEquals("微信绑定成功", toast());
        assertEquals("已绑定", screen.bindVxTextView.getText().toString());
        click(screen, R.id.llWXView);
        // A second tap on a bound WeChat entry only reports that it is bound.
        assertEquals("已绑定微信号", toast());

        click(screen, R.id.llAlipayView);
        assertEquals("未绑定", screen.bindAlipayTextView.getText().toString());
        Map<String, String> authorised = new HashMap<>();
        authorised.put("resultStatus", "9000");
        // The Alipay result string carries the auth code in quotes; the test expects it to end up
        // as the user's aliUserId.
        authorised.put("result", "success=\"true\"&result_code=\"200\"&auth_code=\"ali-" + phone + "\"");
        AuthTask.setAnswer(authorised);
        click(screen, R.id.llAlipayView);
        assertEquals("支付宝绑定成功", toast());
        assertEquals("已绑定", screen.bindAlipayTextView.getText().toString());
        JsonObject user = SERVER.outside(s -> s.userByPhone(phone, "merchant"));
        assertEquals("wx-" + phone, Store.s(user, "openId"));
        assertEquals("ali-" + phone, Store.s(user, "aliUserId"));
    }
}
