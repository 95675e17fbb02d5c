package com.alpha.gather.business.entity;

/**
 * Detail of one offline order.
 */
public class OrderDetailItem {
    private String orderId;
    private String updateAt;
    private String totalMoney;
    private String pointRate;
    private String merchantReceiveMoney;
    private String userName;
    private String userPhone;
    private String clerkPhone;

    public String getOrderId() {
        return orderId;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getPointRate() {
        return pointRate;
    }

    public String getMerchantReceiveMoney() {
        return merchantReceiveMoney;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getClerkPhone() {
        return clerkPhone;
    }
}
