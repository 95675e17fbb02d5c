/* Stand-in for the Xiaomi push SDK (not served by the registry; no push service here): the push receiver base. */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Turns a push intent into the typed callback. Actions: RECEIVE_MESSAGE (extra "pass_through"
 * true: pass-through, else a clicked notification), MESSAGE_ARRIVED, COMMAND_RESULT (a "register"
 * command also goes to onReceiveRegisterResult) and REQUIRE_PERMISSIONS (extra "permissions").
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    public static final String ACTION_COMMAND_RESULT = "com.xiaomi.mipush.COMMAND_RESULT";
    public static final String ACTION_REQUIRE_PERMISSIONS = "com.xiaomi.mipush.REQUIRE_PERMISSIONS";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle b = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        if (ACTION_RECEIVE_MESSAGE.equals(action)) {
            if (b.getBoolean("pass_through")) onReceivePassThroughMessage(context, new MiPushMessage(b));
            else onNotificationMessageClicked(context, new MiPushMessage(b));
        } else if (ACTION_MESSAGE_ARRIVED.equals(action)) {
            onNotificationMessageArrived(context, new MiPushMessage(b));
        } else if (ACTION_COMMAND_RESULT.equals(action)) {
            MiPushCommandMessage m = new MiPushCommandMessage(b);
            onCommandResult(context, m);
            if ("register".equals(m.getCommand())) onReceiveRegisterResult(context, m);
        } else if (ACTION_REQUIRE_PERMISSIONS.equals(action)) {
            String[] p = b.getStringArray("permissions");
            onRequirePermissions(context, p != null ? p : new String[0]);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onRequirePermissions(Context context, String[] permissions) {
    }
}
