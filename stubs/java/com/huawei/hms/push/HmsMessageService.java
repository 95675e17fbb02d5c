/* Stand-in for the Huawei HMS push kit (not served by the registry; no push service here): the push service base. */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Turns a start intent into the typed callback: extra "type" new_token (extra "token"),
 * message_received (extra "data") or message_delivered (extra "message_id").
 */
public class HmsMessageService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle b = intent == null || intent.getExtras() == null ? new Bundle() : intent.getExtras();
        String type = b.getString("type", "");
        if ("new_token".equals(type)) onNewToken(b.getString("token"));
        else if ("message_received".equals(type)) onMessageReceived(new RemoteMessage(b));
        else if ("message_delivered".equals(type)) onMessageDelivered(b.getString("message_id"), null);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageDelivered(String messageId, Exception e) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
