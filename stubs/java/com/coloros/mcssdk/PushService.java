/* Stand-in for the OPPO push SDK (not served by the registry; no push service here): the push service base. */
package com.coloros.mcssdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;

/** Turns a start intent into processMessage: extra "type" command, app or spt; "content" the text. */
public class PushService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String content = intent.getStringExtra("content");
            String type = intent.getStringExtra("type");
            if ("command".equals(type)) processMessage(this, new CommandMessage(content));
            else if ("app".equals(type)) processMessage(this, new AppMessage(content));
            else if ("spt".equals(type)) processMessage(this, new SptDataMessage(content));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, CommandMessage message) {
    }

    public void processMessage(Context context, AppMessage message) {
    }

    public void processMessage(Context context, SptDataMessage message) {
    }
}
