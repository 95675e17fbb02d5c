package com.alpha.gather.business.entity.event.webstore;

/**
 * Posted when an online order changed or a search was entered; delivery is the search text.
 */
public class OrderProcessEvent {
    /**
     * No constructor sets it, so it is null until setDelivery is called.
     */
    private String delivery;

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }
}
