package com.alpha.gather.business.wxapi;

import com.alpha.gather.business.App;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Screen the WeChat SDK returns to after a payment; hands the errCode to App's pay callbacks.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        // Replaces the login handling: results other than payments arriving here are dropped.
        if (resp instanceof PayResp) {
            App.getContext().onPayResult(resp.errCode);
        }
        finish();
    }
}
