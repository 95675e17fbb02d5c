/*
 * Sends payment pushes and token updates through each receiver path and checks the results.
 * Payment pushes must speak the amount through VoicePlay's TextToSpeech engine, and some paths
 * also write a msgReceive record on the server. Token updates must end up as the user's
 * _registrationId, _pushType and _pushModel. Each step broadcasts or starts a service, then calls
 * settle before asserting.
 */
package com.alpha.gather.business.receiver;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.google.gson.JsonObject;
import com.yzy.voice.VoicePlay;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import merchantserver.Store;

import static org.junit.Assert.assertEquals;

public class PushReceiversTest extends Harness {

    /** What the speech engine said last; the engine reports itself ready first (Robolectric's engine never does). */
    private static String spoken() throws Exception {
        // VoicePlay holds its engine in a private field named tts, which is read by reflection so
        // its Robolectric shadow can be reached.
        Field tts = VoicePlay.class.getDeclaredField("tts");
        tts.setAccessible(true);
        Application app = RuntimeEnvironment.getApplication();
        ShadowTextToSpeech shadow = Shadows.shadowOf((TextToSpeech) tts.get(VoicePlay.with(app)));
        shadow.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadow.getLastSpokenText();
    }

    @Test
    public void speakTheAmountOfAnIncomingPayment() throws Exception {
        // The signed-in user's self id is put into each businessId with a path prefix, jp- or hw-,
        // so the server records can be counted by userId.
        String me = String.valueOf(signIn(newPhone()).getSelfId());
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.EXTRA", "{\"businessId\":\"jp-" + me + "\",\"money\":\"12.50\"}"));
        settle();
        assertEquals("收款12.50元", spoken());
        // One msgReceive record for this user after the jpush notification.
        assertEquals(1, records("msgReceive", "userId", me));

        // HuaweiPushReceiver is a service, so the payload is delivered through startCommand rather
        // than a broadcast. The record count rises to 2.
        Intent huawei = new Intent().putExtra("type", "message_received")
                .putExtra("data", "{\"businessId\":\"hw-" + me + "\",\"money\":\"8.00\"}");
        Robolectric.buildService(HuaweiPushReceiver.class, huawei).create().startCommand(0, 1);
        settle();
        assertEquals("收款8.00元", spoken());
        assertEquals(2, records("msgReceive", "userId", me));

        // The two mipush broadcasts carry the amount in a Bundle extra. Both are spoken, but the
        // count stays at 2, so these paths add no msgReceive record.
        Bundle extra = new Bundle();
        extra.putString("money", "3.20");
        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra("pass_through", true).putExtra("extra", extra));
        settle();
        assertEquals("收款3.20元", spoken());
        // The same Bundle is reused with a new amount. The second spoken text (0.99 instead of
        // 3.20) proves the second broadcast was handled, not just replayed.
        extra.putString("money", "0.99");
        app.sendBroadcast(new Intent("com.xiaomi.mipush.MESSAGE_ARRIVED").putExtra("extra", extra));
        settle();
        assertEquals("收款0.99元", spoken());
        assertEquals(2, records("msgReceive", "userId", me));
    }

    @Test
    public void keepVendorPushTokensUpToDate() throws Exception {
        String phone = newPhone();
        signIn(phone);
        // A new_token command to HuaweiPushReceiver stores the token locally. It only reaches the
        // server after MainActivity starts.
        Intent token = new Intent().putExtra("type", "new_token").putExtra("token", "hw-" + phone);
        Robolectric.buildService(HuaweiPushReceiver.class, token).create().startCommand(0, 1);
        assertEquals("hw-" + phone, SharedPreferenceManager.getHwPushToken());
        // Brand and model are set before MainActivity starts, since the upload reports them. The
        // model is stored lowercased, so ELS-AN00 becomes els-an00.
        ShadowBuild.setBrand("HUAWEI");
        ShadowBuild.setModel("ELS-AN00");
        start(MainActivity.class, null);
        JsonObject user = SERVER.outside(s -> s.userByPhone(phone, "merchant"));
        assertEquals("hw-" + phone, Store.s(user, "_registrationId"));
        assertEquals("huawei", Store.s(user, "_pushType"));
        assertEquals("els-an00", Store.s(user, "_pushModel"));

        ShadowBuild.setBrand("Xiaomi");
        ShadowBuild.setModel("MI 9");
        // A successful register result (result_code 0) whose first argument is the new id replaces
        // the registration with the mi- id, pushType xiaomi and model mi 9.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.xiaomi.mipush.COMMAND_RESULT")
                .putExtra("command", "register").putExtra("result_code", 0L)
                .putStringArrayListExtra("arguments", new ArrayList<>(Arrays.asList("mi-" + phone))));
        settle();
        assertEquals("mi-" + phone, Store.s(user, "_registrationId"));
        assertEquals("xiaomi", Store.s(user, "_pushType"));
        assertEquals("mi 9", Store.s(user, "_pushModel"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.meizu.flyme.push.intent.REGISTER.FEEDBACK")
                .putExtra("type", "register").putExtra("push_id", "mz-" + phone));
        settle();
        assertEquals("mi-" + phone, Store.s(user, "_registrationId")); // Meizu's id is read, not sent
    }
}
