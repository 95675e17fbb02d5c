package com.alpha.gather.business.entity;

import java.io.Serializable;

/**
 * An address picked on the map: coordinates as text, county code, area name and street
 * detail. Passed between screens as an Intent extra.
 */
public class MyAddress implements Serializable {
    private String latitude;
    private String longitude;
    private String code;
    private String areaAddress;
    private String areaDetail;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAreaAddress() {
        return areaAddress;
    }

    public void setAreaAddress(String areaAddress) {
        this.areaAddress = areaAddress;
    }

    public String getAreaDetail() {
        return areaDetail;
    }

    public void setAreaDetail(String areaDetail) {
        this.areaDetail = areaDetail;
    }
}
