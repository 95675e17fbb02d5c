/*
 * Wraps one list of lottery-win rows; each row exposes its fields as strings and reports a fixed
 * item type. The getters return the stored references, so null comes back for any value never set.
 */
package com.alpha.gather.business.entity.index;

import com.alpha.gather.business.entity.MultipleItem;

import java.util.List;

/**
 * One page of lottery wins.
 */
public class LuckCodeEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One lottery win.
     */
    public static class DataBean extends MultipleItem {
        private String username;
        private String lotteryAt;
        private String value;
        private String merchantName;
        private String phoneNum;

        public String getUsername() {
            return username;
        }

        public String getLotteryAt() {
            return lotteryAt;
        }

        public String getValue() {
            return value;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        @Override
        public int getItemType() {
            // A constant shared by every win row, different from every other item-type value in
            // this package.
            return 4112;
        }
    }
}
