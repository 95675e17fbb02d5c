/*
 * Returns the stored online store settings to the edit screen, read-only. It adds areaName, which
 * has no counterpart in WebstoreSettingReq, and returns images as FileResponse objects rather than
 * plain strings.
 */
package com.alpha.gather.business.entity.webstore;

import com.alpha.gather.business.entity.FileResponse;

import java.util.List;

/**
 * Edit data of the online store.
 */
public class WebstoreSettingResponse {
    private String name;
    private FileResponse pic;
    private String contactPhone;
    private String countyCode;
    private String areaName;
    private String addressDetail;
    private String lat;
    private String lon;
    /**
     * The rate arrives as text and must become an int before it goes into
     * WebstoreSettingReq.setPointRate.
     */
    private String pointRate;
    private String introduction;
    private List<FileResponse> qualifications;

    public String getName() {
        return name;
    }

    public FileResponse getPic() {
        return pic;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getPointRate() {
        return pointRate;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<FileResponse> getQualifications() {
        return qualifications;
    }
}
