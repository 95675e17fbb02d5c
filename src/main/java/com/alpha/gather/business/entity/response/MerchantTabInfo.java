/*
 * Pairs an offline merchant id with the merchant's name. Both are plain strings with package
 * access, read and written through getters and setters, and nothing checks either value.
 */
package com.alpha.gather.business.entity.response;

import java.io.Serializable;

public class MerchantTabInfo  implements Serializable{
    String offlineMerchantId;
    String merchantName;

    public String getOfflineMerchantId() {
        return offlineMerchantId;
    }

    public void setOfflineMerchantId(String offlineMerchantId) {
        this.offlineMerchantId = offlineMerchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
