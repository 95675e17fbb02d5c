/*
 * One page of payment records. Each row gives the payment type name, total and order time as
 * strings, and every row reports one fixed item type.
 */
package com.alpha.gather.business.entity.index;

import com.alpha.gather.business.entity.MultipleItem;

import java.util.List;

/**
 * One page of a customer's payment records.
 */
public class CustomerPayRecodeEntitiy {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One payment record.
     */
    public static class DataBean extends MultipleItem {
        private String payTypeName;
        /**
         * totalMoney is a string kept as received.
         */
        private String totalMoney;
        private String orderAt;

        public String getPayTypeName() {
            return payTypeName;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getOrderAt() {
            return orderAt;
        }

        @Override
        public int getItemType() {
            // The same constant for every record, independent of its fields.
            return 17476;
        }
    }
}
