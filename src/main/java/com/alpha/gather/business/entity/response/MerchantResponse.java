package com.alpha.gather.business.entity.response;

import com.alpha.gather.business.entity.OrderStatistics;

/**
 * State of the offline merchant. type is "NO_CREATE", "IN_AUDIT", "AUDIT_FAIL" or another
 * value for an active merchant, whose statistics are in data.
 */
public class MerchantResponse {
    /**
     * Any type other than the three listed counts as an active merchant, so a new server value
     * falls into the active case.
     */
    private String type;
    private String msg;
    private String protocol;
    private String reason;
    /**
     * data holds statistics only for an active merchant.
     */
    private OrderStatistics data;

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

    public OrderStatistics getData() {
        return data;
    }
}
