/* Stand-in for the Baidu search SDK (not served by the registry): a place found by a search. */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** A place: name, address, location and the plain text fields callers carry along. */
public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
    public String uid;
    public String postCode;
    public String phoneNum;
    public String province;
    public String city;
    public String area;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }
}
