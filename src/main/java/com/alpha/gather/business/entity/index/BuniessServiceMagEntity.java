/*
 * Holds a trading-area count beside the area rows. Each row gives name, creation time, phone and
 * submitted merchant count, all as strings.
 */
package com.alpha.gather.business.entity.index;

import java.util.List;

/**
 * Trading-area service list: the area count and the area rows in data.
 */
public class BuniessServiceMagEntity {
    /**
     * The count is stored apart from data, not derived from it, so it can differ from the list
     * size.
     */
    private String tradingAreaCount;
    private List<DataBean> data;

    public String getTradingAreaCount() {
        return tradingAreaCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One trading area row.
     */
    public static class DataBean {
        private String name;
        private String createTime;
        private String phoneNum;
        private String submitMerchantNum;

        public String getName() {
            return name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getSubmitMerchantNum() {
            return submitMerchantNum;
        }
    }
}
