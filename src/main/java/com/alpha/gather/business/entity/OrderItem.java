package com.alpha.gather.business.entity;

/**
 * One row of the offline order list, a row of CommonAdapter. payType is "ALI" or "WX".
 */
public class OrderItem extends MultipleItem {
    private String orderId;
    private String userName;
    private String totalMoney;
    private String payMoney;
    private String payType;
    private String time;
    private String pledge;
    private String refundPledge;

    public String getOrderId() {
        return orderId;
    }

    public String getUserName() {
        return userName;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPayType() {
        return payType;
    }

    public String getTime() {
        return time;
    }

    public String getPledge() {
        return pledge;
    }

    public String getRefundPledge() {
        return refundPledge;
    }

    @Override
    public int getItemType() {
        return ORDER_ITEM;
    }
}
