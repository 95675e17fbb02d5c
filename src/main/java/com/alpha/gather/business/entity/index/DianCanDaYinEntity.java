/*
 * Holds one desk order for kitchen printing. It carries merchant name, order index, time, desk and
 * serial number, and one batch with remark, original money, seats and product lines. Every value
 * is reachable only through getters, so the object is filled from outside and only read here.
 */
package com.alpha.gather.business.entity.index;

import java.util.List;

/**
 * A desk order to print on the kitchen printer.
 */
public class DianCanDaYinEntity {
    private String merchantName;
    /**
     * orderIndex is the only int field and is 0 when unset, while the other numbers are strings.
     */
    private int orderIndex;
    private String orderTime;
    private String deskNo;
    private String serialNo;
    /**
     * This is a single batch, not a list. getOrderItemDTO returns null when none was filled in, so
     * callers check it before reading products.
     */
    private OrderItemDTOBean orderItemDTO;

    public String getMerchantName() {
        return merchantName;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getDeskNo() {
        return deskNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public OrderItemDTOBean getOrderItemDTO() {
        return orderItemDTO;
    }

    /**
     * The order batch to print.
     */
    public static class OrderItemDTOBean {
        private String remark;
        private String originMoney;
        private String seatNum;
        private List<ProductItemListBean> productItemList;

        public String getRemark() {
            return remark;
        }

        public String getOriginMoney() {
            return originMoney;
        }

        public String getSeatNum() {
            return seatNum;
        }

        public List<ProductItemListBean> getProductItemList() {
            return productItemList;
        }

        /**
         * One product line of the batch.
         */
        public static class ProductItemListBean {
            private String productName;
            private String specification;
            /**
             * num and originPrice are strings kept as given.
             */
            private String num;
            private String originPrice;

            public String getProductName() {
                return productName;
            }

            public String getSpecification() {
                return specification;
            }

            public String getNum() {
                return num;
            }

            public String getOriginPrice() {
                return originPrice;
            }
        }
    }
}
