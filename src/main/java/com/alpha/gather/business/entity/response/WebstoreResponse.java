package com.alpha.gather.business.entity.response;

import com.alpha.gather.business.entity.webstore.WebstoreHomeStat;

/**
 * State of the online store. type is "NO_CREATE", "NO_EDIT", "IN_AUDIT", "AUDIT_FAIL" or
 * "AUDIT_SUCCESS"; cost is the settlement fee.
 */
public class WebstoreResponse {
    /**
     * Unlike MerchantResponse, every state has a name, including NO_EDIT and AUDIT_SUCCESS.
     */
    private String type;
    private String msg;
    private String protocol;
    private String reason;
    /**
     * The fee stays as the server's text and is not parsed here.
     */
    private String cost;
    private WebstoreHomeStat data;

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getReason() {
        return reason;
    }

    public String getCost() {
        return cost;
    }

    public WebstoreHomeStat getData() {
        return data;
    }
}
