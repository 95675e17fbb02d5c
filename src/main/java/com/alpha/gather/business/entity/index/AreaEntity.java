/*
 * Models a three-level area tree: a province holds city entries, and each city holds county
 * entries. Every level carries a code and a name. All members are getters over fields that are
 * filled from outside, so an absent list comes back as null.
 */
package com.alpha.gather.business.entity.index;

import java.util.List;

/**
 * A province with its cities and counties, as sent by the area lookup.
 */
public class AreaEntity {
    private String provinceCode;
    private String provinceName;
    private List<CityListBean> cityList;

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object.
     */
    public List<CityListBean> getCityList() {
        return cityList;
    }

    /**
     * A city with its counties.
     */
    public static class CityListBean {
        private String cityCode;
        private String cityName;
        private List<CountyListBean> countyList;

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public List<CountyListBean> getCountyList() {
            return countyList;
        }

        /**
         * A county (district) of a city.
         */
        public static class CountyListBean {
            private String countyCode;
            private String countyName;

            public String getCountyCode() {
                return countyCode;
            }

            public String getCountyName() {
                return countyName;
            }
        }
    }
}
