/*
 * Carries a product list together with two boolean flags that the getters and setters store and
 * return without any logic.
 */
package com.alpha.gather.business.entity;

import java.util.List;

public class ReserveProductListEntity {

    private boolean reserveFetch;
    private boolean reserveDelivery;
    /**
     * Stays null until set, and setData keeps the caller's list reference rather than a copy.
     */
    private List<DataProductEntity> data;

    public boolean isReserveFetch() {
        return reserveFetch;
    }

    public void setReserveFetch(boolean reserveFetch) {
        this.reserveFetch = reserveFetch;
    }

    public boolean isReserveDelivery() {
        return reserveDelivery;
    }

    public void setReserveDelivery(boolean reserveDelivery) {
        this.reserveDelivery = reserveDelivery;
    }

    public List<DataProductEntity> getData() {
        return data;
    }

    public void setData(List<DataProductEntity> data) {
        this.data = data;
    }

}
