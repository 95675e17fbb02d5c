/*
 * Handles JPush broadcasts by switching on the intent action. Every broadcast first has its extras
 * logged. Only the notification-received action does more than log: it parses the EXTRA JSON into
 * a Money, reports receipt when a business id is present, and speaks the amount. Any exception
 * thrown inside onReceive is swallowed, so a bad payload ends handling without output.
 */
package com.alpha.gather.business.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alpha.gather.business.App;
import com.alpha.gather.business.entity.Money;
import com.alpha.gather.business.mvp.model.MerchantModel;
import com.google.gson.Gson;
import com.yzy.voice.VoicePlay;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver{
    private static final String  TAG = "JIGUANG-Example";
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            // Each check puts the constant first, so a null action matches nothing and reaches the
            // final else.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                String extra = bundle.getString("cn.jpush.android.MESSAGE");
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // The notification id is stored as an int, so it is read with getInt, and it is
                // only logged.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                String msgId = bundle.getString("cn.jpush.android.MSG_ID");
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

                String extra = bundle.getString("cn.jpush.android.EXTRA");
                // EXTRA holds the custom fields as JSON, and Gson maps the matching ones onto
                // Money.
                Money money = new Gson().fromJson(extra,Money.class);
                if(!TextUtils.isEmpty(money.getBusinessId())) {
                    MerchantModel merchantModel = new MerchantModel();
                    merchantModel.reportMsgReceive(money.getBusinessId());
                }
                // Plays whether or not a business id was present.
                VoicePlay.with(App.getContext()).play(money.getMoney(),false,false);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the connection extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){

        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra, each in the form "key:..., value:...", only for the log
        // message above.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification id and the connection flag use typed getters because they are
            // stored as int and boolean.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));

            }else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));

            }else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty EXTRA is logged and skipped, so it adds no line.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    // Each field of EXTRA becomes its own line, for example {"money":"5"} gives
                    // "key:cn.jpush.android.EXTRA, value: [money - 5]".
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed EXTRA is only logged, and the loop goes on with the remaining
                    // keys.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Every other key uses the untyped get, and string concatenation turns the value
                // into text.
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}
