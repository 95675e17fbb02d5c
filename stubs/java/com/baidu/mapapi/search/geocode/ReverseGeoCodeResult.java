/* Stand-in for the Baidu search SDK (not served by the registry): a reverse geocode answer. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Describes the given point with no geocoding service: the address is its coordinates (also the
 * street of the address detail) and the POI list holds that one spot. Province, city, district and
 * adcode come from a small built-in list of district centres: the nearest one within 15 km, else
 * they stay empty (adcode 0).
 */
public class ReverseGeoCodeResult extends SearchResult {
    private static final String DISTRICTS = "110101 39.93 116.42 北京市 北京市 东城区,110102 39.91 116.37 北京市 北京市 西城区,"
            + "110105 39.92 116.44 北京市 北京市 朝阳区,110108 39.96 116.30 北京市 北京市 海淀区,310101 31.23 121.49 上海市 上海市 黄浦区,"
            + "310104 31.19 121.44 上海市 上海市 徐汇区,310115 31.22 121.54 上海市 上海市 浦东新区,370102 36.67 117.08 山东省 济南市 历下区,"
            + "370103 36.65 116.99 山东省 济南市 市中区,370202 36.07 120.38 山东省 青岛市 市南区,370203 36.09 120.37 山东省 青岛市 市北区,"
            + "370212 36.11 120.47 山东省 青岛市 崂山区,440103 23.13 113.24 广东省 广州市 荔湾区,440104 23.13 113.27 广东省 广州市 越秀区,"
            + "440106 23.12 113.36 广东省 广州市 天河区,440303 22.55 114.13 广东省 深圳市 罗湖区,440304 22.54 114.05 广东省 深圳市 福田区,"
            + "440305 22.53 113.93 广东省 深圳市 南山区";

    /** Parts of the address. */
    public static class AddressComponent {
        public String province = "";
        public String city = "";
        public String district = "";
        public String town = "";
        public String street = "";
        public String streetNumber = "";
        public int adcode;
    }

    private LatLng location;
    private String address;
    private AddressComponent addressDetail;
    private List<PoiInfo> poiList;

    ReverseGeoCodeResult(LatLng location) {
        if (location == null) {
            error = ERRORNO.RESULT_NOT_FOUND;
            return;
        }
        this.location = location;
        address = String.format(Locale.US, "%.6f,%.6f", location.latitude, location.longitude);
        addressDetail = new AddressComponent();
        addressDetail.street = address;
        double best = 15;
        for (String d : DISTRICTS.split(",")) {
            String[] f = d.split(" ");
            double dy = (Double.parseDouble(f[1]) - location.latitude) * 111.2;
            double dx = (Double.parseDouble(f[2]) - location.longitude) * 111.2 * Math.cos(Math.toRadians(location.latitude));
            double km = Math.sqrt(dx * dx + dy * dy);
            if (km < best) {
                best = km;
                addressDetail.adcode = Integer.parseInt(f[0]);
                addressDetail.province = f[3];
                addressDetail.city = f[4];
                addressDetail.district = f[5];
            }
        }
        PoiInfo spot = new PoiInfo();
        spot.name = address;
        spot.address = address;
        spot.location = location;
        poiList = new ArrayList<>();
        poiList.add(spot);
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public int getAdcode() {
        return addressDetail == null ? 0 : addressDetail.adcode;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
