package com.alpha.gather.business.entity.dish;

import com.alpha.gather.business.entity.response.ValueItem;

import java.util.List;

/**
 * Detail of a reserve order. offlineType is "RESERVE" (dine in) or "DELIVERY".
 */
public class BookOrderDetail {
    private String orderNum;
    private String reserveStatusName;
    private String phoneNum;
    private String offlineType;
    private int dinerNum;
    private String dineAt;
    private String deliveryName;
    private String deliveryAddress;
    private String deliveryPhone;
    private String deliverType;
    private String deliverTime;
    private List<ProductListBean> productList;
    private List<ValueItem> detail;

    public String getOrderNum() {
        return orderNum;
    }

    public String getReserveStatusName() {
        return reserveStatusName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getOfflineType() {
        return offlineType;
    }

    public int getDinerNum() {
        return dinerNum;
    }

    public String getDineAt() {
        return dineAt;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryPhone() {
        return deliveryPhone;
    }

    public String getDeliverType() {
        return deliverType;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public List<ValueItem> getDetail() {
        return detail;
    }

    /**
     * A product of the order.
     */
    public static class ProductListBean {
        private String productName;
        private String pic;
        private String price;
        private String unit;
        private int num;

        public String getProductName() {
            return productName;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getUnit() {
            return unit;
        }

        public int getNum() {
            return num;
        }
    }
}
