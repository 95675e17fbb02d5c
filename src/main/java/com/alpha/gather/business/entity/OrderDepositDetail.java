/*
 * Serializable deposit details for one order: the order id, a pledge status string and a list of
 * ValueItem rows, with plain accessors.
 */
package com.alpha.gather.business.entity;

import com.alpha.gather.business.entity.response.ValueItem;

import java.io.Serializable;
import java.util.List;

/**
 * 押金详情
 */
public class OrderDepositDetail implements Serializable {

    String orderId;
    String pledgeStatus;  //押金状态
    List<ValueItem> data;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPledgeStatus() {
        return pledgeStatus;
    }

    public void setPledgeStatus(String pledgeStatus) {
        this.pledgeStatus = pledgeStatus;
    }

    public List<ValueItem> getData() {
        return data;
    }

    public void setData(List<ValueItem> data) {
        this.data = data;
    }

    /**
     * Known pledge status strings; they are static but not final, so code anywhere can reassign
     * them at runtime.
     */
    public static String NO_PAID = "NO_PAID";
    public static String PAID = "PAID";  //已经扣除
    public static String REFUNDED = "REFUNDED"; //已经退回
}
