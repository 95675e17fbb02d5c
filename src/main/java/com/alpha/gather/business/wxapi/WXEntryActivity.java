/*
 * Lets App.api dispatch the intent the WeChat SDK opens this screen with to onReq or onResp. The
 * screen finishes on every path. Only a successful login is acted on, by posting its auth code on
 * the default EventBus. WXPayEntryActivity reuses this intent handling and overrides only onResp.
 */
package com.alpha.gather.business.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alpha.gather.business.App;
import com.alpha.gather.business.entity.event.WechatLoginEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen the WeChat SDK returns to after a login or share; an authorised login is posted as a
 * WechatLoginEvent.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // False means the intent is not a WeChat callback, and the screen is closed because
        // nothing else would close it.
        if (!App.api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, so getIntent no longer returns the one the screen was created
        // with.
        setIntent(intent);
        if (!App.api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // A cancelled or denied login has a non-zero errCode, so it only closes the screen.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WechatLoginEvent(((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
