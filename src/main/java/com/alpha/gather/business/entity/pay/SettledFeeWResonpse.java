/*
 * Carries one WechatPayReq in the unified field, which has package access as well as a getter and
 * setter.
 */
package com.alpha.gather.business.entity.pay;

import java.io.Serializable;

public class SettledFeeWResonpse implements Serializable {

    WechatPayReq unified;

    public WechatPayReq getUnified() {
        return unified;
    }

    public void setUnified(WechatPayReq unified) {
        this.unified = unified;
    }
}
