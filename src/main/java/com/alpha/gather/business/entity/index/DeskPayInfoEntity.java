/*
 * Carries the payment details for one desk order as eight independent strings, with plain
 * accessors and no checks. No field is derived from another, so each must be set on its own.
 */
package com.alpha.gather.business.entity.index;

public class DeskPayInfoEntity {

    /**
     * orderNum : string
     * totalMoney : string
     * serialNo : string
     * deskNo : string
     * serialNoShow : string
     * deskNoShow : string
     * payQRCode : string
     * deskId : string
     */

    private String orderNum;
    /**
     * The total is kept as a string, so any arithmetic or comparison needs the caller to parse it
     * first.
     */
    private String totalMoney;
    /**
     * serialNoShow and serialNo are stored separately, as are deskNo and deskNoShow; changing one
     * leaves its partner as it was.
     */
    private String serialNoShow;
    private String serialNo;
    private String deskNo;
    private String deskNoShow;
    /**
     * Returned exactly as set; the class neither builds nor checks the QR payload.
     */
    private String payQRCode;
    private String deskId;

    public String getDeskNo() {
        return deskNo;
    }

    public void setDeskNo(String deskNo) {
        this.deskNo = deskNo;
    }

    public String getPayQRCode() {
        return payQRCode;
    }

    public void setPayQRCode(String payQRCode) {
        this.payQRCode = payQRCode;
    }

    public String getDeskNoShow() {
        return deskNoShow;
    }

    public void setDeskNoShow(String deskNoShow) {
        this.deskNoShow = deskNoShow;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getSerialNoShow() {
        return serialNoShow;
    }

    public void setSerialNoShow(String serialNoShow) {
        this.serialNoShow = serialNoShow;
    }

    public String getDeskId() {
        return deskId;
    }

    public void setDeskId(String deskId) {
        this.deskId = deskId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
