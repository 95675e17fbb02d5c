package com.alpha.gather.business.entity;

/**
 * Payload of a payment push message: the amount to announce and the id of the business
 * message to acknowledge.
 */
public class Money {
    private String businessId;
    private String money;
    private String time;

    public String getBusinessId() {
        return businessId;
    }

    public String getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }
}
