/*
 * Lists desk orders to prepare beside a print flag. Each order carries serial and desk number,
 * order time, two progress counts and its product items. Only an item's finish flag has a setter,
 * so it is the one value code can change after the object is filled.
 */
package com.alpha.gather.business.entity.index;

import java.util.List;

/**
 * Desk orders to prepare, with the auto-print switch.
 */
public class DeskBeaCaiEntity {
    /**
     * print is false unless something sets it, as with any Java boolean field.
     */
    private boolean print;
    private List<DateBean> data;

    public boolean isPrint() {
        return print;
    }

    public List<DateBean> getData() {
        return data;
    }

    /**
     * One desk order with its product items.
     */
    public static class DateBean {
        private String serialNo;
        private String deskNo;
        private String orderTime;
        /**
         * allNum and finishNum are strings stored apart from the items; setFinish on an item does
         * not update finishNum.
         */
        private String allNum;
        private String finishNum;
        private List<ProductItemListBean> productItemList;

        public String getSerialNo() {
            return serialNo;
        }

        public String getDeskNo() {
            return deskNo;
        }

        public String getOrderTime() {
            return orderTime;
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
         * One product item; finish marks it as served.
         */
        public static class ProductItemListBean {
            private String itemId;
            private String productName;
            private String specification;
            /**
             * num is an int and is 0 when unset, unlike the order's string counts.
             */
            private int num;
            private boolean finish;

            public String getItemId() {
                return itemId;
            }

            public String getProductName() {
                return productName;
            }

            public String getSpecification() {
                return specification;
            }

            public int getNum() {
                return num;
            }

            public boolean isFinish() {
                return finish;
            }

            public void setFinish(boolean finish) {
                this.finish = finish;
            }
        }
    }
}
