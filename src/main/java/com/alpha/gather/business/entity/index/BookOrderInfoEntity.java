/*
 * Describes one reserve order with scalar strings for order number, type, payment time, customer
 * and remark, plus five lists. The three detail lists share the KeyValusEntity row type, so
 * payment, order and delivery details have one shape. rejectReasonList holds plain strings and
 * clerkList holds ClerkListBean rows.
 */
package com.alpha.gather.business.entity.index;

import java.util.List;

/**
 * Detail of a reserve order: state, customer, products, detail rows and clerks.
 */
public class BookOrderInfoEntity {
    private String orderNum;
    /**
     * type and typeName come as separate strings; nothing here derives one from the other.
     */
    private String type;
    private String typeName;
    private String payAt;
    private String username;
    private String phoneNum;
    private String remark;
    private List<ProductListBean> productList;
    /**
     * Each list getter returns the stored reference, which is null when no list was filled in.
     */
    private List<KeyValusEntity> payDetail;
    private List<KeyValusEntity> orderDetail;
    private List<KeyValusEntity> deliverDetail;
    private List<String> rejectReasonList;
    private List<ClerkListBean> clerkList;

    public String getOrderNum() {
        return orderNum;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getPayAt() {
        return payAt;
    }

    public String getUsername() {
        return username;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getRemark() {
        return remark;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public List<KeyValusEntity> getPayDetail() {
        return payDetail;
    }

    public List<KeyValusEntity> getOrderDetail() {
        return orderDetail;
    }

    public List<KeyValusEntity> getDeliverDetail() {
        return deliverDetail;
    }

    public List<String> getRejectReasonList() {
        return rejectReasonList;
    }

    public List<ClerkListBean> getClerkList() {
        return clerkList;
    }

    /**
     * One ordered product.
     */
    public static class ProductListBean {
        private String pic;
        private String productName;
        /**
         * num and price are strings, and nothing here multiplies them into a line total.
         */
        private String num;
        private String price;

        public String getPic() {
            return pic;
        }

        public String getProductName() {
            return productName;
        }

        public String getNum() {
            return num;
        }

        public String getPrice() {
            return price;
        }
    }
}
