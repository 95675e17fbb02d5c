package com.alpha.gather.business.entity;

/**
 * The logistics company found for a tracking number; search tells whether one was found.
 */
public class WuLiuInfoEntity {
    private boolean search;
    private String logisticsName;
    private String logisticsCode;

    public boolean isSearch() {
        return search;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public String getLogisticsCode() {
        return logisticsCode;
    }
}
