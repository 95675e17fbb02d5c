/*
 * Holds one merchant's details and payment figures as a Serializable bean. objectFromData builds
 * it from JSON, and plain getters and setters read or change it. Amounts and points are all kept
 * as strings, so no arithmetic or number checks happen here.
 */
package com.alpha.gather.business.entity.pay;

import com.google.gson.Gson;

import java.io.Serializable;

public class ScanMerchant implements Serializable {

    private String pic;
    private String merchantId;
    private String merchantName;
    private String point;
    private String award;
    /**
     * This is the only numeric field. It stays 0 when the JSON lacks it, because Gson leaves a
     * missing primitive at its Java default.
     */
    private int clerkId;

    /**
     * These amount fields keep the text as received. A value such as "12.50" is never parsed here,
     * so callers must convert it before doing sums.
     */
    private String totalMoney;
    private String receivePoint;
    private String payPoint;
    private String payAward;
    private String realPayMoney;

    /**
     * Gson matches JSON keys to these field names, so renaming a field stops it being filled. Keys
     * with no matching field are ignored, and malformed JSON makes Gson throw JsonSyntaxException.
     */
    public static ScanMerchant objectFromData(String str) {

        return new Gson().fromJson(str, ScanMerchant.class);
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public int getClerkId() {
        return clerkId;
    }

    public void setClerkId(int clerkId) {
        this.clerkId = clerkId;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getReceivePoint() {
        return receivePoint;
    }

    public void setReceivePoint(String receivePoint) {
        this.receivePoint = receivePoint;
    }

    public String getPayPoint() {
        return payPoint;
    }

    public void setPayPoint(String payPoint) {
        this.payPoint = payPoint;
    }

    public String getPayAward() {
        return payAward;
    }

    public void setPayAward(String payAward) {
        this.payAward = payAward;
    }

    public String getRealPayMoney() {
        return realPayMoney;
    }

    public void setRealPayMoney(String realPayMoney) {
        this.realPayMoney = realPayMoney;
    }
}
