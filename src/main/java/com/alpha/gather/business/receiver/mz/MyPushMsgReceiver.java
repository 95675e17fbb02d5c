/*
 * Receives Meizu push SDK callbacks for registration, pass-through messages, notification events,
 * push-switch status and tag and alias results. Only a few of these callbacks do anything: they
 * log at error level, and one sets the status-bar icon for notifications the SDK builds. The
 * notification, unregister and subscription callbacks have empty bodies. No state is kept between
 * callbacks.
 */
package com.alpha.gather.business.receiver.mz;

import android.content.Context;
import android.util.Log;

import com.alpha.gather.business.App;
import com.alpha.gather.business.R;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public class MyPushMsgReceiver extends MzPushMessageReceiver {
    /**
     * Log tag used by every log call in this receiver.
     */
    public static final String TAG = "MzPushMessageReceiver";

    @Override
    @Deprecated
    public void onRegister(Context context, String pushId) {
        Log.e(TAG, "onRegister->" + pushId);
    }

    @Override
    public void onMessage(Context context, String message) {
        Log.e(TAG, "onMessage-> " + message);
    }

    @Override
    public void onNotificationArrived(Context context, MzPushMessage message) {
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage message) {
    }

    @Override
    public void onNotificationDeleted(Context context, MzPushMessage message) {
    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder builder) {
        // Each notification the SDK builds for this app gets the launcher mipmap as its small
        // status-bar icon.
        builder.setmStatusbarIcon(R.mipmap.app_launcher);
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        // Reads the public message field of the status object, so a null status would throw here.
        Log.e(TAG, "onPushStatus-> " + pushSwitchStatus.message);
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // Looks up the push id through the application-wide context instead of the context passed
        // to the callback.
        String pushId = PushManager.getPushId(App.getContext());
        // Logs the whole status object through its string form.
        Log.e(TAG, "onRegisterStatus-> " + registerStatus);
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
    }

    @Override
    @Deprecated
    public void onUnRegister(Context context, boolean b) {
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
    }
}
