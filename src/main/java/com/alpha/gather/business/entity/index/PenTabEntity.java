/*
 * Identity flags of the user plus the selected merchant id and data. Each flag is a primitive
 * boolean, so a flag that was never set reads as false. The flags are independent, and nothing
 * here stops several of them being true at once.
 */
package com.alpha.gather.business.entity.index;

import com.alpha.gather.business.entity.TabListBean;

/**
 * The user's identities (merchant roles, clerk, agent flags) and the selected merchant.
 */
public class PenTabEntity {
    private String merchantId;
    private boolean offline;
    private boolean online;
    private boolean offlineClerk;
    private boolean onlineClerk;
    private boolean iron;
    private boolean areaAgent;
    private boolean tradingArea;
    private boolean attractInvestment;
    /**
     * selectMerchantData sits next to merchantId with no check that both refer to the same
     * merchant.
     */
    private TabListBean selectMerchantData;

    public String getMerchantId() {
        return merchantId;
    }

    public boolean isOffline() {
        return offline;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isOfflineClerk() {
        return offlineClerk;
    }

    public boolean isOnlineClerk() {
        return onlineClerk;
    }

    public boolean isIron() {
        return iron;
    }

    public boolean isAreaAgent() {
        return areaAgent;
    }

    public boolean isTradingArea() {
        return tradingArea;
    }

    public boolean isAttractInvestment() {
        return attractInvestment;
    }

    public TabListBean getSelectMerchantData() {
        return selectMerchantData;
    }
}
