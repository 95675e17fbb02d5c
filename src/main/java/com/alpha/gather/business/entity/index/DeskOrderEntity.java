/*
 * Describes a desk order to confirm: the desk's maximum seats, a count, original and discounted
 * money, the desk status and the order batches. Each batch has a name, remark, seat count, submit
 * flag and product items. Each item has name, specification, original price, count and operator.
 */
package com.alpha.gather.business.entity.index;

import java.util.List;

/**
 * A desk order to confirm: amounts, seats and the order batches.
 */
public class DeskOrderEntity {
    /**
     * maxSeatNum is a string, and nothing here compares a batch's seatNum against it.
     */
    private String maxSeatNum;
    private String num;
    private String originMoney;
    /**
     * Both sums are strings taken as given; nothing here computes the discount from originMoney or
     * from the items.
     */
    private String discountMoney;
    private String offlineDeskStatus;
    private List<OrderItemListBean> orderItemList;

    public String getMaxSeatNum() {
        return maxSeatNum;
    }

    public String getNum() {
        return num;
    }

    public String getOriginMoney() {
        return originMoney;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getOfflineDeskStatus() {
        return offlineDeskStatus;
    }

    public List<OrderItemListBean> getOrderItemList() {
        return orderItemList;
    }

    /**
     * One order batch of the desk.
     */
    public static class OrderItemListBean {
        private String name;
        private String remark;
        private String seatNum;
        /**
         * submit is false unless set, so a batch that lacks the value reads as not submitted.
         */
        private boolean submit;
        private List<ProductItemListBean> productItemList;

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public String getSeatNum() {
            return seatNum;
        }

        public boolean isSubmit() {
            return submit;
        }

        public List<ProductItemListBean> getProductItemList() {
            return productItemList;
        }

        /**
         * One product item of a batch.
         */
        public static class ProductItemListBean {
            private String productName;
            private String specification;
            private String originPrice;
            /**
             * num is a string here, while the prepare list keeps num as an int, so callers must
             * parse it.
             */
            private String num;
            private String operator;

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
        }
    }
}
