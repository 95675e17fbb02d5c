/*
 * One page of revenue records: the total received, the time and pay-type option lists, and the
 * record rows. Rows report a constant item type; the page object does not. Amounts are strings and
 * are never summed here, so receiveMoney is not checked against the rows.
 */
package com.alpha.gather.business.entity.index;

import com.alpha.gather.business.entity.MultipleItem;

import java.util.List;

/**
 * One page of revenue records with the total and the filter options.
 */
public class RevenueRecodeListEntity {
    private String receiveMoney;
    private List<KeyValusEntity> timeIntervalList;
    private List<KeyValusEntity> payTypeList;
    private List<RecodeDataEntity> data;

    public String getReceiveMoney() {
        return receiveMoney;
    }

    public List<KeyValusEntity> getTimeIntervalList() {
        return timeIntervalList;
    }

    public List<KeyValusEntity> getPayTypeList() {
        return payTypeList;
    }

    public List<RecodeDataEntity> getData() {
        return data;
    }

    /**
     * One payment record.
     */
    public static class RecodeDataEntity extends MultipleItem {
        private String orderNum;
        private String payTime;
        private String totalMoney;
        /**
         * merchantReceiveMoney sits beside totalMoney as a separate string; no difference between
         * them is computed.
         */
        private String merchantReceiveMoney;
        private String payType;

        public String getOrderNum() {
            return orderNum;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getMerchantReceiveMoney() {
            return merchantReceiveMoney;
        }

        public String getPayType() {
            return payType;
        }

        @Override
        public int getItemType() {
            // Every record row reports 8738, a value no other type in this package uses.
            return 8738;
        }
    }
}
