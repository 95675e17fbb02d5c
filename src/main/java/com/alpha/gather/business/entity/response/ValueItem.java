/*
 * Holds a key and a value, with setters and a two-argument constructor, plus merchantName and
 * pointRate, which have only getters.
 */
package com.alpha.gather.business.entity.response;

/**
 * A generic key/value pair, also used for single values returned by many calls.
 */
public class ValueItem {
    private String key;
    private String value;
    /**
     * No constructor or setter in this class assigns these two fields.
     */
    private String merchantName;
    private String pointRate;

    public ValueItem() {
    }

    public ValueItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getPointRate() {
        return pointRate;
    }
}
