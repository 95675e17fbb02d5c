package com.alpha.gather.business.entity;

import java.util.List;

/**
 * A named group of reserve products: key is the group name, value the products in it.
 */
public class DataProductEntity {
    private String key;
    private List<ValueBean> value;

    public String getKey() {
        return key;
    }

    public List<ValueBean> getValue() {
        return value;
    }
}
