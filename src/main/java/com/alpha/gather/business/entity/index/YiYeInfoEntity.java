/*
 * A league's name and its member merchant rows. Rows hold string details and report a constant
 * item type. YiYeInfoTwoEntity.DataBean extends this row class and overrides only the item type,
 * so both row kinds share these fields.
 */
package com.alpha.gather.business.entity.index;

import com.alpha.gather.business.entity.MultipleItem;

import java.util.List;

/**
 * A league being edited: its name and member merchants.
 */
public class YiYeInfoEntity {
    private String leagueName;
    private List<DataBean> data;

    public String getLeagueName() {
        return leagueName;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One member merchant of the league.
     */
    public static class DataBean extends MultipleItem {
        private String merchantId;
        private String pic;
        private String merchantName;
        private String industryName;
        private String industryNameTwo;
        private String productNum;
        private String vipNum;
        /**
         * shelfStatusType is stored per member row, while YiYeInfoTwoEntity also carries one at
         * league level.
         */
        private String shelfStatusType;

        public String getMerchantId() {
            return merchantId;
        }

        public String getPic() {
            return pic;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getIndustryNameTwo() {
            return industryNameTwo;
        }

        public String getProductNum() {
            return productNum;
        }

        public String getVipNum() {
            return vipNum;
        }

        public String getShelfStatusType() {
            return shelfStatusType;
        }

        @Override
        public int getItemType() {
            // 30583 for rows of this class; the subclass returns 26214, so the two row kinds
            // report different item types.
            return 30583;
        }
    }
}
