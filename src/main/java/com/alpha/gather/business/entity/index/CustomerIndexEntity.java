/*
 * Models a customer overview response made of two parts. The graph block holds summary counts and
 * a SimpleProfitItem series, and the data block holds a list of customer rows. The rows extend
 * MultipleItem and override getItemType. All counts and amounts are kept as strings exactly as
 * received.
 */
package com.alpha.gather.business.entity.index;

import com.alpha.gather.business.entity.MultipleItem;
import com.alpha.gather.business.entity.SimpleProfitItem;

import java.util.List;

public class CustomerIndexEntity {

    /**
     * Both parts read null until set, so callers must check them before reading nested fields.
     */
    private GraphBean graph;
    private DataMemberBean data;

    public GraphBean getGraph() {
        return graph;
    }

    public void setGraph(GraphBean graph) {
        this.graph = graph;
    }

    public DataMemberBean getData() {
        return data;
    }

    public void setData(DataMemberBean data) {
        this.data = data;
    }

    /**
     * Adds a level between the outer data field and the row list, so the rows are reached through
     * getData().getData().
     */
    public static class DataMemberBean {
        private List<DataChildEntity> data;

        public List<DataChildEntity> getData() {
            return data;
        }

        public void setData(List<DataChildEntity> data) {
            this.data = data;
        }

        /**
         * One customer row. isVip is package-private with the accessors isVip and setVip, while
         * the other fields are private strings.
         */
        public static class DataChildEntity extends MultipleItem {

            private String id;
            private String username;
            boolean isVip;
            private String lastPayAt;
            private String orderTotalMoney;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public boolean isVip() {
                return isVip;
            }

            public void setVip(boolean vip) {
                isVip = vip;
            }

            public String getLastPayAt() {
                return lastPayAt;
            }

            public void setLastPayAt(String lastPayAt) {
                this.lastPayAt = lastPayAt;
            }

            public String getOrderTotalMoney() {
                return orderTotalMoney;
            }

            public void setOrderTotalMoney(String orderTotalMoney) {
                this.orderTotalMoney = orderTotalMoney;
            }

            /**
             * Returns the fixed value 34952 whatever the row holds, so every row reports the same
             * type.
             */
            @Override
            public int getItemType() {
                return 34952;
            }
        }

    }


    /**
     * Summary for the graph: totals for all, customers and members, a raw and a display timestamp,
     * and the points in data. Each reads null until set.
     */
    public static class GraphBean {

        private String all;
        private String graphTimestamp;
        private String graphTimestampShow;
        private String customerCount;
        private String memberCount;
        private List<SimpleProfitItem> data;

        public String getAll() {
            return all;
        }

        public void setAll(String all) {
            this.all = all;
        }

        public String getMemberCount() {
            return memberCount;
        }

        public void setMemberCount(String memberCount) {
            this.memberCount = memberCount;
        }

        public String getGraphTimestampShow() {
            return graphTimestampShow;
        }

        public void setGraphTimestampShow(String graphTimestampShow) {
            this.graphTimestampShow = graphTimestampShow;
        }

        public String getGraphTimestamp() {
            return graphTimestamp;
        }

        public void setGraphTimestamp(String graphTimestamp) {
            this.graphTimestamp = graphTimestamp;
        }

        public String getCustomerCount() {
            return customerCount;
        }

        public void setCustomerCount(String customerCount) {
            this.customerCount = customerCount;
        }

        public List<SimpleProfitItem> getData() {
            return data;
        }

        public void setData(List<SimpleProfitItem> data) {
            this.data = data;
        }

    }

}
