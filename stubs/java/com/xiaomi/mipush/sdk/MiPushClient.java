/* Stand-in for the Xiaomi push SDK (not served by the registry; no push service here): the push client. */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.UUID;

/**
 * No push service: registerPush answers in its place with a successful "register" command result carrying
 * this install's regId (made once and kept), sent to the app's push receiver.
 */
public class MiPushClient {
    /**
     * appId and appKey go unused, unlike the SDK's registration.
     */
    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences prefs = context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
        if (!prefs.contains("regId")) {
            prefs.edit().putString("regId", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        ArrayList<String> args = new ArrayList<>();
        args.add(prefs.getString("regId", ""));
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_COMMAND_RESULT).setPackage(context.getPackageName())
                .putExtra("command", "register").putStringArrayListExtra("arguments", args).putExtra("result_code", 0L));
    }
}
