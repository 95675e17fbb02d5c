package com.alpha.gather.business.entity;

/**
 * One slice of a profit or customer chart: type code, its name, value and share.
 */
public class SimpleProfitItem {
    private String type;
    private String typeName;
    private String value;
    private String rateValue;

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getValue() {
        return value;
    }

    public String getRateValue() {
        return rateValue;
    }
}
