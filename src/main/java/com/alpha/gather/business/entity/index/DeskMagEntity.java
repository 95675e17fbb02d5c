package com.alpha.gather.business.entity.index;

import java.util.List;

/**
 * The desks of the store.
 */
public class DeskMagEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One desk; canOrder tells whether it takes an order now.
     */
    public static class DataBean {
        private String deskId;
        private String deskNo;
        /**
         * Seat count as text.
         */
        private String seatNum;
        /**
         * Defaults to false when not assigned, so the desk then reads as not taking an order.
         */
        private boolean canOrder;

        public String getDeskId() {
            return deskId;
        }

        public String getDeskNo() {
            return deskNo;
        }

        public String getSeatNum() {
            return seatNum;
        }

        public boolean isCanOrder() {
            return canOrder;
        }
    }
}
