/*
 * Offline order detail: the received amount and pledge status as strings, plus detail rows as
 * KeyValusEntity pairs whose type and num fields may also be set.
 */
package com.alpha.gather.business.entity.index;

import java.util.List;

/**
 * Detail of an offline payment order.
 */
public class OffLineInfoEntity {
    private String merchantReceiveMoney;
    private String pledgeStatus;
    private List<KeyValusEntity> orderDetail;

    public String getMerchantReceiveMoney() {
        return merchantReceiveMoney;
    }

    public String getPledgeStatus() {
        return pledgeStatus;
    }

    public List<KeyValusEntity> getOrderDetail() {
        return orderDetail;
    }
}
