package com.alpha.gather.business.entity.index;

/**
 * Trade settings of the store: point rate, pledge and award type.
 */
public class TranceSetEntity {
    private String merchantId;
    /**
     * A string as received; parse before arithmetic.
     */
    private String pointRate;
    /**
     * Reads false when the data omits it.
     */
    private boolean pledge;
    private String offlinePayAwardType;

    public String getMerchantId() {
        return merchantId;
    }

    public String getPointRate() {
        return pointRate;
    }

    public boolean isPledge() {
        return pledge;
    }

    public String getOfflinePayAwardType() {
        return offlinePayAwardType;
    }
}
