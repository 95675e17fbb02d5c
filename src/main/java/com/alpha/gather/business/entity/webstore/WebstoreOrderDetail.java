/*
 * Carries one online order for its detail screen: status, buyer phone, delivery address, product
 * rows, extra detail lines, logistics data and whether the order can be finished. Every member is
 * read-only. The nested product rows reuse WebstoreOrder.ProductBean unchanged.
 */
package com.alpha.gather.business.entity.webstore;

import com.alpha.gather.business.entity.response.ValueItem;

import java.util.List;

/**
 * Detail of an online order.
 */
public class WebstoreOrderDetail {
    private String id;
    private String orderNum;
    private String orderType;
    private String orderTypeName;
    private String phoneNum;
    private AddressBean address;
    private List<ProductListBean> productList;
    /**
     * Extra lines come as ValueItem key/value pairs rather than as fixed fields.
     */
    private List<ValueItem> detail;
    private String logisticsName;
    private String logisticsId;
    /**
     * A primitive boolean, so canFinish reads false unless it has been assigned.
     */
    private boolean canFinish;

    public String getId() {
        return id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public AddressBean getAddress() {
        return address;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public List<ValueItem> getDetail() {
        return detail;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public String getLogisticsId() {
        return logisticsId;
    }

    public boolean isCanFinish() {
        return canFinish;
    }

    /**
     * The delivery address.
     */
    public static class AddressBean {
        /**
         * The address holds its own name and phone, separate from the order-level phoneNum.
         */
        private String name;
        private String phoneNum;
        private String addressDetail;

        public String getName() {
            return name;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getAddressDetail() {
            return addressDetail;
        }
    }

    /**
     * A product of the order (the same fields as a list row's product).
     */
    public static class ProductListBean extends WebstoreOrder.ProductBean {
    }
}
