/*
 * Serializable carrier of a single reserve status string. It has no no-argument constructor, so
 * every instance made in code must be given a status.
 */
package com.alpha.gather.business.entity.dish;

import java.io.Serializable;

public class OnlineBookOrderEvent implements Serializable {
    public String getReserveStatus() {
        return reserveStatus;
    }

    public void setReserveStatus(String reserveStatus) {
        this.reserveStatus = reserveStatus;
    }

    String reserveStatus;

    public OnlineBookOrderEvent(String reserveStatus) {
        this.reserveStatus = reserveStatus;
    }
}
