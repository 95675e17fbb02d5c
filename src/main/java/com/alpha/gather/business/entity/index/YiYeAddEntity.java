/*
 * A list of merchants that can be added to a league. Every DataBean field is read-only except
 * select, the only one with a setter, so a choice can be toggled on the row itself while all the
 * other fields stay as loaded.
 */
package com.alpha.gather.business.entity.index;

import java.util.List;

/**
 * Merchants that can be added to a league.
 */
public class YiYeAddEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One merchant; select is the local choice.
     */
    public static class DataBean {
        private String merchantId;
        private String pic;
        private String merchantName;
        private String industryName;
        private String industryNameTwo;
        private String productNum;
        private String vipNum;
        /**
         * select starts false on each row. setSelect changes only its own row, so choosing one row
         * does not clear the others.
         */
        private boolean select;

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
