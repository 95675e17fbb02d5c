/*
 * Holds what is needed to present a desk's QR code: a desk number, a value string, the merchant's
 * name and picture, and a desk type. Each is a plain string with a getter and setter.
 */
package com.alpha.gather.business.entity.index;

public class DeskQrCodeEntity {

    /**
     * deskNo : string
     * value : string
     * merchantName : string
     * offlineDeskType : string
     */

    private String deskNo;
    private String value;
    /**
     * merchantPic is not in the field comment above but is stored and exposed like the others; it
     * stays null unless setMerchantPic is called.
     */
    private String merchantPic;
    private String merchantName;
    private String offlineDeskType;

    public String getDeskNo() {
        return deskNo;
    }

    public void setDeskNo(String deskNo) {
        this.deskNo = deskNo;
    }

    public String getMerchantPic() {
        return merchantPic;
    }

    public void setMerchantPic(String merchantPic) {
        this.merchantPic = merchantPic;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getOfflineDeskType() {
        return offlineDeskType;
    }

    public void setOfflineDeskType(String offlineDeskType) {
        this.offlineDeskType = offlineDeskType;
    }
}
