package com.alpha.gather.business.entity.index;

/**
 * A clerk who can deliver an order.
 */
public class ClerkListBean {
    private String name;
    /**
     * Phone number as text, so leading zeros and symbols are kept.
     */
    private String phoneNum;

    public String getName() {
        return name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
