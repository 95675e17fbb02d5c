/*
 * Gathers the online store settings for a save through setters only, with no reads or checks. Its
 * shape differs from WebstoreSettingResponse: there the logo is a FileResponse and the rate is
 * text, while here pic is a string and pointRate is an int.
 */
package com.alpha.gather.business.entity.webstore;

import java.util.List;

/**
 * Request body that saves the online store settings.
 */
public class WebstoreSettingReq {
    private String onlineMerchantId;
    private String userType;
    private String name;
    private String pic;
    private String contactPhone;
    private String countyCode;
    private String addressDetail;
    private String lat;
    private String lon;
    /**
     * An int that stays 0 when never set, so a request that skips setPointRate carries a rate of
     * zero rather than leaving it out. A rate taken from the edit data is text and must be parsed
     * first.
     */
    private int pointRate;
    private String introduction;
    private List<String> qualifications;

    public void setOnlineMerchantId(String onlineMerchantId) {
        this.onlineMerchantId = onlineMerchantId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setPointRate(int pointRate) {
        this.pointRate = pointRate;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setQualifications(List<String> qualifications) {
        this.qualifications = qualifications;
    }
}
