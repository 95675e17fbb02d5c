package com.alpha.gather.business.entity.event;

/**
 * Posted when the merchant data or its audit status changed.
 */
public class MerchantStatus {
    /**
     * Carries no data, so receivers learn only that a change happened.
     */
    public MerchantStatus(String status) {
    }
}
