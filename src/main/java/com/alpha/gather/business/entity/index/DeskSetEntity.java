/*
 * Describes a seat-pricing setup: a list of desks in the nested DataBean, plus price, price flag,
 * pay type, pay unit and a QR code list URL string. The outer fields apply to the whole setup,
 * while each DataBean row carries only its own desk number, seat count, type and id. Nothing in
 * the class computes a price from seatNum or links the rows to the outer pricing fields.
 */
package com.alpha.gather.business.entity.index;

import java.util.List;

public class DeskSetEntity {
    /**
     * data : [{"offlineDeskType":"string","deskNo":"string","seatNum":"string"}]
     * seatQRCodeListUrl : string
     * seatPrice : string
     * hasSeatPrice : true
     * seatPayType : string
     * seatPayUnit : string
     */

    private String seatQRCodeListUrl;
    private String seatPrice;
    /**
     * Defaults to false and is independent of seatPrice, so a non-null seatPrice does not switch
     * it on.
     */
    private boolean hasSeatPrice;
    private String seatPayType;
    private String seatPayUnit;
    /**
     * Stores the caller's list reference as given, so later changes to that list are visible
     * through getData; the field is null until it is set.
     */
    private List<DataBean> data;

    public String getSeatQRCodeListUrl() {
        return seatQRCodeListUrl;
    }

    public void setSeatQRCodeListUrl(String seatQRCodeListUrl) {
        this.seatQRCodeListUrl = seatQRCodeListUrl;
    }

    public String getSeatPayType() {
        return seatPayType;
    }

    public void setSeatPayType(String seatPayType) {
        this.seatPayType = seatPayType;
    }

    public boolean isHasSeatPrice() {
        return hasSeatPrice;
    }

    public void setHasSeatPrice(boolean hasSeatPrice) {
        this.hasSeatPrice = hasSeatPrice;
    }

    public String getSeatPrice() {
        return seatPrice;
    }

    public void setSeatPrice(String seatPrice) {
        this.seatPrice = seatPrice;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getSeatPayUnit() {
        return seatPayUnit;
    }

    public void setSeatPayUnit(String seatPayUnit) {
        this.seatPayUnit = seatPayUnit;
    }

    /**
     * Static nested, so rows can be created without an outer DeskSetEntity; each instance
     * describes one desk.
     */
    public static class DataBean {
        /**
         * offlineDeskType : string
         * deskNo : string
         * seatNum : string
         */

        private String deskNo;
        private String seatNum;
        private String offlineDeskType;
        /**
         * deskId is not in the field comment above and is kept apart from deskNo; setting one
         * never fills the other.
         */
        private String deskId;

        public String getDeskNo() {
            return deskNo;
        }

        public void setDeskNo(String deskNo) {
            this.deskNo = deskNo;
        }

        public String getSeatNum() {
            return seatNum;
        }

        public void setSeatNum(String seatNum) {
            this.seatNum = seatNum;
        }

        public String getOfflineDeskType() {
            return offlineDeskType;
        }

        public void setOfflineDeskType(String offlineDeskType) {
            this.offlineDeskType = offlineDeskType;
        }

        public String getDeskId() {
            return deskId;
        }

        public void setDeskId(String deskId) {
            this.deskId = deskId;
        }
    }
}
