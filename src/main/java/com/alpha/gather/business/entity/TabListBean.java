/*
 * Describes one merchant entry with an id, name, type, audit status, VIP fields and a checked
 * flag. Every member is a plain field with a getter and setter, with no derived values.
 */
package com.alpha.gather.business.entity;

public class TabListBean {

    private String merchantType;
    private String merchantId;
    /**
     * The checked flag is the only field not named after merchant data, and nothing in this class
     * sets it except setChecked.
     */
    private boolean checked;
    private String merchantName;
    private String auditStatus;
    private String vipRemainTime;
    /**
     * vip and validVip are independent flags, and vipRemainTime is a String; no getter derives one
     * from another, so callers must keep them consistent themselves.
     */
    private boolean vip;
    private boolean validVip;

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }
    public boolean isValidVip() {
        return validVip;
    }

    public void setValidVip(boolean validVip) {
        this.validVip = validVip;
    }
    public String getVipRemainTime() {
        return vipRemainTime;
    }

    public void setVipRemainTime(String vipRemainTime) {
        this.vipRemainTime = vipRemainTime;
    }
    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }
    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }


}
