/*
 * The merchant's leagues as rows, each with an id, names, three counts as strings, a state and an
 * edit flag. The row type has no item-type override and no setters.
 */
package com.alpha.gather.business.entity.index;

import java.util.List;

/**
 * The leagues of the merchant.
 */
public class YiYeUnionListEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One league with its counts and state.
     */
    public static class DataBean {
        /**
         * The counts beside leagueId are strings, returned as given and never summed or compared
         * here.
         */
        private String leagueId;
        private String leagueName;
        private String createName;
        private String merchantNum;
        private String productNum;
        private String vipNum;
        private String shelfStatusType;
        /**
         * canEdit is a primitive boolean, so a row that never had it set reads as not editable.
         */
        private boolean canEdit;

        public String getLeagueId() {
            return leagueId;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public String getCreateName() {
            return createName;
        }

        public String getMerchantNum() {
            return merchantNum;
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

        public boolean isCanEdit() {
            return canEdit;
        }
    }
}
