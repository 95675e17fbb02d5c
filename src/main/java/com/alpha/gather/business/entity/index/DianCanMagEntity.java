/*
 * Wraps a list of desk order rows. Each DataBean extends MultipleItem and reports one fixed item
 * type, so it can share a list with other MultipleItem types. A row holds order and desk identity,
 * serial numbers with display variants, order time, status strings, a total, a cancel warning and
 * three action flags. The wrapper itself only stores and returns the list.
 */
package com.alpha.gather.business.entity.index;

import com.alpha.gather.business.entity.MultipleItem;

import java.util.List;

public class DianCanMagEntity {

    /**
     * Null until setData is called; callers iterating it must check for null first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested so rows can be built on their own; extending MultipleItem obliges it to supply
     * getItemType below.
     */
    public static class DataBean extends MultipleItem {
        /**
         * orderNum : string
         * deskId : string
         * deskNo : string
         * deskNoShow : string
         * serialNo : string
         * serialNoShow : string
         * orderTime : string
         * offlineDeskStatus : string
         * offlineDeskTypeShow : string
         * canCancel : true
         * canAdd : true
         * canPay : true
         * totalMoney : string
         * cancelWarn : string
         */

        private String orderNum;
        private String deskId;
        private String deskNo;
        private String deskNoShow;
        private String serialNo;
        private String serialNoShow;
        private String orderTime;
        private String offlineDeskStatus;
        private String offlineDeskTypeShow;
        /**
         * The three flags default to false and are independent of each other. Nothing here derives
         * them from offlineDeskStatus, so a row read without them reports false for each.
         */
        private boolean canCancel;
        private boolean canAdd;
        private boolean canPay;
        private String totalMoney;
        /**
         * Stored apart from canCancel; setting a warning does not enable cancelling, and clearing
         * the flag does not clear the warning.
         */
        private String cancelWarn;

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getDeskId() {
            return deskId;
        }

        public void setDeskId(String deskId) {
            this.deskId = deskId;
        }

        public String getDeskNo() {
            return deskNo;
        }

        public void setDeskNo(String deskNo) {
            this.deskNo = deskNo;
        }

        public String getDeskNoShow() {
            return deskNoShow;
        }

        public void setDeskNoShow(String deskNoShow) {
            this.deskNoShow = deskNoShow;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getSerialNoShow() {
            return serialNoShow;
        }

        public void setSerialNoShow(String serialNoShow) {
            this.serialNoShow = serialNoShow;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getOfflineDeskStatus() {
            return offlineDeskStatus;
        }

        public void setOfflineDeskStatus(String offlineDeskStatus) {
            this.offlineDeskStatus = offlineDeskStatus;
        }

        public String getOfflineDeskTypeShow() {
            return offlineDeskTypeShow;
        }

        public void setOfflineDeskTypeShow(String offlineDeskTypeShow) {
            this.offlineDeskTypeShow = offlineDeskTypeShow;
        }

        public boolean isCanCancel() {
            return canCancel;
        }

        public void setCanCancel(boolean canCancel) {
            this.canCancel = canCancel;
        }

        public boolean isCanAdd() {
            return canAdd;
        }

        public void setCanAdd(boolean canAdd) {
            this.canAdd = canAdd;
        }

        public boolean isCanPay() {
            return canPay;
        }

        public void setCanPay(boolean canPay) {
            this.canPay = canPay;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getCancelWarn() {
            return cancelWarn;
        }

        public void setCancelWarn(String cancelWarn) {
            this.cancelWarn = cancelWarn;
        }

        /**
         * Returns the same constant for every row, whatever its fields hold, so any code that
         * branches on getItemType handles all these rows alike.
         */
        @Override
        public int getItemType() {
            return 4116;
        }
    }
}
