package com.alpha.gather.business.entity.event;

/**
 * Posted after the merchant data of offline merchant merchantId was saved.
 */
public class MerchantInfoEvent {
    /**
     * Set once in the constructor; there is no setter.
     */
    private String merchantId;

    public MerchantInfoEvent(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantId() {
        return merchantId;
    }
}
