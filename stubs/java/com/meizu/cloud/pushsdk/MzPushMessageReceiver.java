/* Stand-in for the Meizu push SDK (not served by the registry; no push service here): the push receiver base. */
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

/**
 * Turns a push intent into the typed callback; the intent's "type" extra picks it: message,
 * notification_arrived/clicked/deleted, push_status, register (extra "push_id", kept for
 * PushManager.getPushId), unregister, sub_tags, sub_alias.
 */
public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle b = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        String type = b.getString("type", "");
        switch (type) {
            case "message":
                onMessage(context, b.getString("content"));
                break;
            case "notification_arrived":
                onUpdateNotificationBuilder(new PushNotificationBuilder());
                // All three notification callbacks get a new, empty MzPushMessage in this stub,
                // unlike the Meizu push SDK, which fills the message from the notification it
                // received.
                onNotificationArrived(context, new MzPushMessage());
                break;
            case "notification_clicked":
                onNotificationClicked(context, new MzPushMessage());
                break;
            case "notification_deleted":
                onNotificationDeleted(context, new MzPushMessage());
                break;
            case "push_status":
                onPushStatus(context, new PushSwitchStatus(b));
                break;
            case "register":
                String id = b.getString("push_id");
                context.getSharedPreferences(PushManager.PREFS, Context.MODE_PRIVATE).edit().putString("push_id", id).apply();
                onRegister(context, id);
                onRegisterStatus(context, new RegisterStatus(b));
                break;
            case "unregister":
                context.getSharedPreferences(PushManager.PREFS, Context.MODE_PRIVATE).edit().remove("push_id").apply();
                // The success flag is always true here, whatever status the intent carries, unlike
                // the Meizu push SDK, which reports whether unregistering succeeded.
                onUnRegister(context, true);
                onUnRegisterStatus(context, new UnRegisterStatus(b));
                break;
            case "sub_tags":
                onSubTagsStatus(context, new SubTagsStatus(b));
                break;
            case "sub_alias":
                onSubAliasStatus(context, new SubAliasStatus(b));
                break;
            default:
        }
    }

    @Deprecated
    public void onRegister(Context context, String pushId) {
    }

    public void onMessage(Context context, String message) {
    }

    public void onNotificationArrived(Context context, MzPushMessage message) {
    }

    public void onNotificationClicked(Context context, MzPushMessage message) {
    }

    public void onNotificationDeleted(Context context, MzPushMessage message) {
    }

    public void onUpdateNotificationBuilder(PushNotificationBuilder builder) {
    }

    public void onPushStatus(Context context, PushSwitchStatus status) {
    }

    public void onRegisterStatus(Context context, RegisterStatus status) {
    }

    public void onUnRegisterStatus(Context context, UnRegisterStatus status) {
    }

    @Deprecated
    public void onUnRegister(Context context, boolean success) {
    }

    public void onSubTagsStatus(Context context, SubTagsStatus status) {
    }

    public void onSubAliasStatus(Context context, SubAliasStatus status) {
    }
}
