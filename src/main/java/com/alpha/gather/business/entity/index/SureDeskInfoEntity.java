package com.alpha.gather.business.entity.index;

/**
 * Result of confirming or paying a desk order: the serial number.
 */
public class SureDeskInfoEntity {
    /**
     * Null when the response lacks it; check before showing it.
     */
    private String serialNo;

    public String getSerialNo() {
        return serialNo;
    }
}
