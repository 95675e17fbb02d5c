/*
 * Four order counts, one per tab, stored as int so that a missing count reads as 0 instead of
 * null; there are no setters.
 */
package com.alpha.gather.business.entity.index;

/**
 * Order counts per order tab.
 */
public class OrderTabNumEntity {
    private int reserveOrderCount;
    private int bookOrderCount;
    private int offlineOrderCount;
    private int onlineOrderCount;

    public int getReserveOrderCount() {
        return reserveOrderCount;
    }

    public int getBookOrderCount() {
        return bookOrderCount;
    }

    public int getOfflineOrderCount() {
        return offlineOrderCount;
    }

    public int getOnlineOrderCount() {
        return onlineOrderCount;
    }
}
