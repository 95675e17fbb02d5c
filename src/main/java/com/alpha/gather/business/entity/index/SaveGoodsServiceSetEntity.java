/*
 * Write-only settings object: it has setters but no getters, so values set on it can only be read
 * back through reflection. It holds a pickup part (the reserveFetch switch with its price and time
 * fields) and a delivery part (the reserveDelivery switch with order minimum, time, distance and
 * price fields).
 */
package com.alpha.gather.business.entity.index;

/**
 * Pickup and delivery settings sent when saving the service settings.
 */
public class SaveGoodsServiceSetEntity {
    /**
     * reserveFetch is a primitive boolean and defaults to false; the fetch fields are stored
     * whatever its value.
     */
    private boolean reserveFetch;
    private String fetchEachPrice;
    private String fetchTimeLimit;
    private String fetchTimeRange;
    /**
     * Likewise, setting reserveDelivery to false does not clear the delivery fields, which keep
     * any earlier values.
     */
    private boolean reserveDelivery;
    private String deliveryMinOrderMoney;
    private String deliveryTimeLimit;
    private String deliveryTimeRange;
    private String deliveryDistanceRange;
    /**
     * Prices and ranges are stored as strings exactly as passed, with no parsing or range check.
     */
    private String deliveryPrice;
    private String minDeliveryPrice;
    private String deliveryEachPrice;

    public void setReserveFetch(boolean reserveFetch) {
        this.reserveFetch = reserveFetch;
    }

    public void setFetchEachPrice(String fetchEachPrice) {
        this.fetchEachPrice = fetchEachPrice;
    }

    public void setFetchTimeLimit(String fetchTimeLimit) {
        this.fetchTimeLimit = fetchTimeLimit;
    }

    public void setFetchTimeRange(String fetchTimeRange) {
        this.fetchTimeRange = fetchTimeRange;
    }

    public void setReserveDelivery(boolean reserveDelivery) {
        this.reserveDelivery = reserveDelivery;
    }

    public void setDeliveryMinOrderMoney(String deliveryMinOrderMoney) {
        this.deliveryMinOrderMoney = deliveryMinOrderMoney;
    }

    public void setDeliveryTimeLimit(String deliveryTimeLimit) {
        this.deliveryTimeLimit = deliveryTimeLimit;
    }

    public void setDeliveryTimeRange(String deliveryTimeRange) {
        this.deliveryTimeRange = deliveryTimeRange;
    }

    public void setDeliveryDistanceRange(String deliveryDistanceRange) {
        this.deliveryDistanceRange = deliveryDistanceRange;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public void setMinDeliveryPrice(String minDeliveryPrice) {
        this.minDeliveryPrice = minDeliveryPrice;
    }

    public void setDeliveryEachPrice(String deliveryEachPrice) {
        this.deliveryEachPrice = deliveryEachPrice;
    }
}
