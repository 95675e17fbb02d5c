/*
 * Handles HMS push callbacks. Each refreshed push token is saved in shared preferences. For each
 * data message, the payload is parsed into a Money, receipt is reported through MerchantModel when
 * a business id is present, and the amount is spoken with VoicePlay.
 */
package com.alpha.gather.business.receiver;

import android.text.TextUtils;
import android.util.Log;

import com.alpha.gather.business.App;
import com.alpha.gather.business.entity.Money;
import com.alpha.gather.business.mvp.model.MerchantModel;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.google.gson.Gson;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.yzy.voice.VoicePlay;

public class HuaweiPushReceiver extends HmsMessageService {
    public static final String TAG = "HuaweiPushReceiver";

    /**
     * 当deviceToken刷新时，保存新的deviceToken
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Stores the token so other code can read it from shared preferences.
        SharedPreferenceManager.saveHwPushToken(token);

    }

    @Override
    public void onMessageDelivered(String s, Exception e) {
        super.onMessageDelivered(s, e);

        Log.i(TAG, "收到PUSH透传消息："+s);
    }

    /**
     * 当收到push透传消息时，获取并解析透传消息
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        try {
            // getData() returns the payload as a JSON string. A parse failure or any later
            // exception is caught below, so that message plays no sound.
            Money money = new Gson().fromJson(message.getData(),Money.class);
            if(!TextUtils.isEmpty(money.getBusinessId())) {
                MerchantModel merchantModel = new MerchantModel();
                merchantModel.reportMsgReceive(money.getBusinessId());
            } 

            money.getTime();
            System.currentTimeMillis();

            // Plays whether or not a business id was present.
            VoicePlay.with(App.getContext()).play(money.getMoney(),false,false);
            Log.i(TAG, "收到PUSH透传消息,消息内容为:"+message.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
