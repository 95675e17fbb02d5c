package com.alpha.gather.business.entity.event;

/**
 * Posted when the merchant data or its audit status changed.
 */
public class MerchantStatus {
    private String status;

    public MerchantStatus(String status) {
        this.status = status;
    }
}
