package com.alpha.gather.business.entity.index;

import com.alpha.gather.business.entity.pay.WechatPayReq;

/**
 * A placed payment order: its id and the WeChat pay request.
 */
public class PlaceOrderResponse {
    private String id;
    /**
     * Null when the response lacks it; check before starting a WeChat payment.
     */
    private WechatPayReq unified;

    public String getId() {
        return id;
    }

    public WechatPayReq getUnified() {
        return unified;
    }
}
