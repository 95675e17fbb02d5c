package com.alpha.gather.business.wxapi;

import com.alpha.gather.business.App;
import com.alpha.gather.business.entity.pay.WechatPayReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Starts a WeChat login or payment through App.api; results come back in WXEntryActivity and
 * WXPayEntryActivity.
 */
public class WXUtils {

    /** Receives the errCode of a WeChat payment (0 = paid). */
    public interface PayCallback {
        /**
         * Receives a WeChat payment's errCode; 0 means paid.
         */
        void call(int errCode);
    }

    public static void wxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        // The state value sent here is not checked against the response in WXEntryActivity.
        req.scope = "snsapi_userinfo";
        req.state = "gather_login";
        App.api.sendReq(req);
    }

    /**
     * Every field is copied unchanged from the server's order. WeChat checks the sign against
     * these values, so none may be altered or reformatted here.
     */
    public static void toWxpay(WechatPayReq unified) {
        PayReq req = new PayReq();
        req.appId = unified.getAppId();
        req.partnerId = unified.getPartnerId();
        req.prepayId = unified.getPrepayId();
        req.packageValue = unified.getPackageValue();
        req.nonceStr = unified.getNonceStr();
        req.timeStamp = unified.getTimeStamp();
        req.sign = unified.getSign();
        App.api.sendReq(req);
    }
}
