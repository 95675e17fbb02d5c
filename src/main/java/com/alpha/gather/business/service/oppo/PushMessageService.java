/*
 * Receives push SDK messages through three processMessage overloads, for command, app and SPT data
 * messages. Each overload delegates to the base PushService.
 */
package com.alpha.gather.business.service.oppo;

import android.content.Context;

import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;

public class PushMessageService extends PushService {

    @Override
    public void processMessage(Context context, CommandMessage commandMessage) {
        super.processMessage(context, commandMessage);
    }

    @Override
    public void processMessage(Context context, AppMessage appMessage) {
        super.processMessage(context, appMessage);
        appMessage.getContent();
    }

    @Override
    public void processMessage(Context context, SptDataMessage sptDataMessage) {
        // Unlike the other overloads, this one passes the application context to the base class
        // instead of the caller's context.
        super.processMessage(context.getApplicationContext(), sptDataMessage);
        sptDataMessage.getContent();
    }
}
