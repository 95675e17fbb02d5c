package com.alpha.gather.business.entity.pay;

import java.io.Serializable;

/**
 * Payment order from the server. body is the Alipay order string; when it is empty the other
 * fields are the WeChat Pay request (names as in the WeChat SDK PayReq).
 */
public class WechatPayReq implements Serializable {
    /**
     * When body is non-empty the order is an Alipay one, and the WeChat fields below apply only
     * when it is empty.
     */
    private String body;
    private String appId;
    private String partnerId;
    private String prepayId;
    /**
     * Named packageValue because package is a Java keyword; it carries the SDK request's package
     * value.
     */
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getBody() {
        return body;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
