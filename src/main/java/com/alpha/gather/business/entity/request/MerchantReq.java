/*
 * Extends the store request with the owner's real name, address labels and the reserve and
 * delivery switches. A caller sets only the parts a screen edits, and anything left unset stays
 * null, or false for the booleans.
 */
package com.alpha.gather.business.entity.request;

import java.util.List;

/**
 * Request body that creates or edits an offline merchant: the store settings plus the owner's
 * name, the address labels and the reserve and delivery options.
 */
public class MerchantReq extends MerchantReqEntity {
    private String realName;
    private List<String> addressLabels;
    /**
     * These switches are primitives, so they can never be null; an untouched switch reads as false
     * rather than as absent.
     */
    private boolean reserve;
    private boolean delivery;
    private boolean commonDelivery;
    private boolean fastDelivery;
    /**
     * The delivery fees are kept as text, exactly as given; nothing in this class parses them or
     * checks them as numbers.
     */
    private String deliveryMoneyStr;
    private String fastDeliveryMoneyStr;

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setAddressLabels(List<String> addressLabels) {
        this.addressLabels = addressLabels;
    }

    public void setReserve(boolean reserve) {
        this.reserve = reserve;
    }

    public void setDelivery(boolean delivery) {
        this.delivery = delivery;
    }

    public void setCommonDelivery(boolean commonDelivery) {
        this.commonDelivery = commonDelivery;
    }

    public void setFastDelivery(boolean fastDelivery) {
        this.fastDelivery = fastDelivery;
    }

    public void setDeliveryMoneyStr(String deliveryMoneyStr) {
        this.deliveryMoneyStr = deliveryMoneyStr;
    }

    public void setFastDeliveryMoneyStr(String fastDeliveryMoneyStr) {
        this.fastDeliveryMoneyStr = fastDeliveryMoneyStr;
    }
}
