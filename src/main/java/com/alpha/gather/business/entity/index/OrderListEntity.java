/*
 * One page of orders: three summary figures, four filter option lists built from KeyValusEntity,
 * and the order rows. Each DataBean row reports a constant item type; the page class has none. No
 * field has a setter, so values can only be set through reflection; unset ones read as null, or
 * false for the row flags.
 */
package com.alpha.gather.business.entity.index;

import com.alpha.gather.business.entity.MultipleItem;

import java.util.List;

/**
 * One page of orders with the totals and the filter options of the order lists.
 */
public class OrderListEntity {
    private String todayNum;
    private String noHandleNum;
    private String receiveMoney;
    /**
     * Each option list is held in its own field, so time, pay type, reserve type and status
     * options never mix even though they share the KeyValusEntity pair type.
     */
    private List<KeyValusEntity> timeRangeList;
    private List<KeyValusEntity> payTypeList;
    private List<KeyValusEntity> reserveTypeList;
    private List<KeyValusEntity> reserveStatusList;
    private List<DataBean> data;

    public String getTodayNum() {
        return todayNum;
    }

    public String getNoHandleNum() {
        return noHandleNum;
    }

    public String getReceiveMoney() {
        return receiveMoney;
    }

    public List<KeyValusEntity> getTimeRangeList() {
        return timeRangeList;
    }

    public List<KeyValusEntity> getPayTypeList() {
        return payTypeList;
    }

    public List<KeyValusEntity> getReserveTypeList() {
        return reserveTypeList;
    }

    public List<KeyValusEntity> getReserveStatusList() {
        return reserveStatusList;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One order row.
     */
    public static class DataBean extends MultipleItem {
        private String id;
        private String username;
        private String totalMoney;
        private String updateAt;
        /**
         * type holds the raw code and typeName its label; both are stored as given, with no
         * mapping between them here.
         */
        private String type;
        private String typeName;
        /**
         * comment and deliver are primitive booleans, so an absent value reads as false rather
         * than null.
         */
        private boolean comment;
        private boolean deliver;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getUpdateAt() {
            return updateAt;
        }

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public boolean isComment() {
            return comment;
        }

        public boolean isDeliver() {
            return deliver;
        }

        @Override
        public int getItemType() {
            // Fixed at 13107 for every order row, unlike the other item-type values in this
            // package.
            return 13107;
        }
    }
}
