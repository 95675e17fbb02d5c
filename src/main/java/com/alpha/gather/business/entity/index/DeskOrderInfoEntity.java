/*
 * Describes a served desk order: desk number and type as display strings, customer name, order
 * time and batches. Each batch carries its id, name, remark, seats, original money, total and
 * finished counts, and product items. Each item carries id, name, specification, original price,
 * count, operator and a status string.
 */
package com.alpha.gather.business.entity.index;

import java.util.List;

/**
 * Detail of a desk order: desk, customer and order batches.
 */
public class DeskOrderInfoEntity {
    /**
     * The Show fields are ready-made display text; no raw desk number or type is kept beside them.
     */
    private String deskNoShow;
    private String offlineDeskTypeShow;
    private String username;
    private String orderTime;
    private List<OrderItemListBean> orderItemList;

    public String getDeskNoShow() {
        return deskNoShow;
    }

    public String getOfflineDeskTypeShow() {
        return offlineDeskTypeShow;
    }

    public String getUsername() {
        return username;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public List<OrderItemListBean> getOrderItemList() {
        return orderItemList;
    }

    /**
     * One order batch with serve progress.
     */
    public static class OrderItemListBean {
        /**
         * orderItemId and itemId are the only ids in this class, so they are what identify a batch
         * or an item to other code.
         */
        private String orderItemId;
        private String name;
        private String remark;
        private String seatNum;
        private String originMoney;
        /**
         * allNum and finishNum are strings stored apart from the items and are not recomputed from
         * their status.
         */
        private String allNum;
        private String finishNum;
        /**
         * Returns the stored list, or null; no copy is made.
         */
        private List<ProductItemListBean> productItemList;

        public String getOrderItemId() {
            return orderItemId;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public String getSeatNum() {
            return seatNum;
        }

        public String getOriginMoney() {
            return originMoney;
        }

        public String getAllNum() {
            return allNum;
        }

        public String getFinishNum() {
            return finishNum;
        }

        public List<ProductItemListBean> getProductItemList() {
            return productItemList;
        }

        /**
         * One product item; status is its serve state.
         */
        public static class ProductItemListBean {
            private String itemId;
            private String productName;
            private String specification;
            private String originPrice;
            private String num;
            private String operator;
            /**
             * status is a plain string, and this class defines and checks no set of values for it.
             */
            private String status;

            public String getItemId() {
                return itemId;
            }

            public String getProductName() {
                return productName;
            }

            public String getSpecification() {
                return specification;
            }

            public String getOriginPrice() {
                return originPrice;
            }

            public String getNum() {
                return num;
            }

            public String getOperator() {
                return operator;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
