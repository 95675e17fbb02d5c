/*
 * Holds a trading-area merchant page: three summary values and a referral link, all as strings,
 * plus the merchant rows. Each row extends MultipleItem and reports a fixed item type, so every
 * row in the list has the same type whatever its data.
 */
package com.alpha.gather.business.entity.index;

import com.alpha.gather.business.entity.MultipleItem;

import java.util.List;

/**
 * Trading-area merchant page: counts, referral link and the merchant rows in data.
 */
public class AreaMerchantItemNewEntity {
    /**
     * Counts and amounts are strings, so callers must parse them and handle null when a value is
     * absent.
     */
    private String submitMerchantNum;
    private String remainMerchantNum;
    private String attractInvestmentOrderMoney;
    private String referralMerchantUrl;
    private List<DataBean> data;

    public String getSubmitMerchantNum() {
        return submitMerchantNum;
    }

    public String getRemainMerchantNum() {
        return remainMerchantNum;
    }

    public String getAttractInvestmentOrderMoney() {
        return attractInvestmentOrderMoney;
    }

    public String getReferralMerchantUrl() {
        return referralMerchantUrl;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One merchant row with its order count and amount.
     */
    public static class DataBean extends MultipleItem {
        private String merchantId;
        private String merchantName;
        private String orderCount;
        private String amount;

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getAmount() {
            return amount;
        }

        @Override
        public int getItemType() {
            // This constant does not depend on any field, so every row reports it.
            return 4113;
        }
    }
}
