/*
 * Holds category and product counts, and three service switches for mail, reserve delivery and
 * reserve fetch. It also holds the category rows, each with id, name and product count.
 */
package com.alpha.gather.business.entity.index;

import java.util.List;

/**
 * Goods and services overview: counts, service switches and the categories in data.
 */
public class GoodsServiceEntity {
    private String categoryNum;
    private String productNum;
    /**
     * The three switches are false unless set, so a missing value reads as the service being off.
     */
    private boolean mailUsed;
    private boolean reserveDelivery;
    private boolean reserveFetch;
    private List<DataBean> data;

    public String getCategoryNum() {
        return categoryNum;
    }

    public String getProductNum() {
        return productNum;
    }

    public boolean isMailUsed() {
        return mailUsed;
    }

    public boolean isReserveDelivery() {
        return reserveDelivery;
    }

    public boolean isReserveFetch() {
        return reserveFetch;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A product category with its product count.
     */
    public static class DataBean {
        private String id;
        private String name;
        /**
         * This per-category count is a string; the total productNum is stored apart, not summed
         * from the rows.
         */
        private String productNum;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getProductNum() {
            return productNum;
        }
    }
}
