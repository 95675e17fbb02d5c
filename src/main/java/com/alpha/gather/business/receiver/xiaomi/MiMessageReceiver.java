/*
 * Handles Xiaomi push SDK callbacks. When a pass-through or notification message carries a "money"
 * extra, the amount is spoken aloud through VoicePlay. Results of successful commands are stored
 * in instance fields. On a Xiaomi-brand device with a saved user, a successful registration
 * reports the registration id, user type, device brand and model to the app. onCommandResult
 * matches each result by command name, while onReceiveRegisterResult handles only the register
 * command. The fields written by these callbacks hold only the latest value seen by this receiver
 * instance.
 */
package com.alpha.gather.business.receiver.xiaomi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alpha.gather.business.App;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.utils.MobileUtil;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.SystemUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.yzy.voice.VoicePlay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MiMessageReceiver extends PushMessageReceiver {
    /**
     * Registration id from the latest successful register result.
     */
    private String mRegId;
    private String mAlias;
    private String mAccount;
    /**
     * Start and end of the accepted push time window, taken from the first and second arguments of
     * a successful accept-time result.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * Latest topic, set either from a received message's topic or from a successful subscribe or
     * unsubscribe result.
     */
    private String mTopic;
    public static final String TAG = "DemoMessageReceiver";

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Log.v(TAG,"onReceivePassThroughMessage is called. " + message.toString());
        // Any exception from reading the extras or playing the voice is swallowed, so the topic
        // and alias bookkeeping below still runs.
        try {
            Map<String, String> extra = message.getExtra();
            if (extra != null && extra.containsKey("money")){
                String money = extra.get("money");
                // Speaks the money value. Unlike the same call in onNotificationMessageArrived,
                // this one sits inside the try block.
                VoicePlay.with(App.getContext()).play(money,false,false);
            }
        }catch (Exception e){

        }
        // A topic takes priority: the alias is recorded only when the message has no topic, and
        // neither field is cleared when both are empty.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }


    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.v(TAG,"onNotificationMessageClicked is called. " + message.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        // Same money check as the pass-through handler, but with no try/catch, so an exception
        // from VoicePlay reaches the SDK caller.
        Map<String, String> extra = message.getExtra();
        if (extra != null && extra.containsKey("money")){
            String money = extra.get("money");
            VoicePlay.with(App.getContext()).play(money,false,false);
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Log.v(TAG,"onCommandResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Arguments are read defensively: a null or short list leaves the missing values null. For
        // example, a one-element list gives cmdArg2 == null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Each branch treats result code 0 as success. On success, the field for that command
        // takes the first argument; on failure, the SDK reason is passed into the failure string.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                // The registration id is reported only on Xiaomi-brand devices that have a stored
                // user. With no user, the method returns before the success string is looked up.
                if (MobileUtil.isXiaomiBrand()){
                    User user = SharedPreferenceManager.getUser();
                    if(user==null) return;
                    String userType = user.getUserType();
                    // A missing user type defaults to "merchant". Brand and model are lower-cased
                    // before being sent, so a model of "Note X" becomes "note x".
                    if (TextUtils.isEmpty(userType)) userType = "merchant";
                    App.getContext().setRegistrationIdNew(mRegId,userType, SystemUtil.getDeviceBrand().toLowerCase(),SystemUtil.getSystemModel().toLowerCase());
                }
                context.getString(R.string.register_success);
            } else {
                context.getString(R.string.register_fail);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
                context.getString(R.string.set_alias_success,  cmdArg1);
            } else {
                context.getString(R.string.set_alias_fail, message.getReason());
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                // A successful unset also stores its argument in mAlias, so mAlias holds the alias
                // named in the last successful set or unset.
                mAlias = cmdArg1;
                context.getString(R.string.unset_alias_success,cmdArg1);
            } else {
                context.getString(R.string.unset_alias_fail, message.getReason());
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
                context.getString(R.string.set_account_success, cmdArg1);
            } else {
                context.getString(R.string.set_account_fail, message.getReason());
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
                context.getString(R.string.unset_account_success, cmdArg1);
            } else {
                context.getString(R.string.unset_account_fail, message.getReason());
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                context.getString(R.string.subscribe_topic_success, cmdArg1);
            } else {
                context.getString(R.string.subscribe_topic_fail, message.getReason());
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                context.getString(R.string.unsubscribe_topic_success, cmdArg1);
            } else {
                context.getString(R.string.unsubscribe_topic_fail, message.getReason());
            }
        } else if ("accept-time".equals(command)) {
            // Both arguments are used here: the first becomes the start time and the second the
            // end time, and either is null if the list is too short.
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
                context.getString(R.string.set_accept_time_success, cmdArg1, cmdArg2);
            } else {
                context.getString(R.string.set_accept_time_fail, message.getReason());
            }
        } else {
            message.getReason();
        }

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.v(TAG,"onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                context.getString(R.string.register_success);
            } else {
                context.getString(R.string.register_fail);
            }
        } else {
            message.getReason();
        }
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        // The SDK's default handling runs first, then the requested permissions are logged as one
        // space-separated string.
        super.onRequirePermissions(context, permissions);
        Log.e(TAG, "onRequirePermissions is called. need permission"+arrayToString(permissions));
    }

    /**
     * Formats the current time as month-day plus 12-hour clock time with seconds, with no AM/PM
     * marker, in the default locale.
     */
    private static String getSimpleDate() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
        return format.format(new Date());
    }

    /**
     * Joins the permissions with single spaces, starting and ending with a space: {"A","B"} gives
     * " A B ". An empty array gives " ", and a null array throws.
     */
    public String arrayToString(String[] permissions) {
        String info = " ";
        int len = permissions.length;
        for( int i = 0; i < len; i++) {
            info += permissions[i]+" ";
        }
        return info;
    }

}
