package com.alpha.gather.business.entity;

import com.alpha.gather.business.ui.view.SmartView;

/**
 * A choice of a SmartView popup: key is the value used in requests, value the text shown.
 */
public class SmartSortItem implements SmartView.ShowItemText {
    private String key;
    private String value;

    public SmartSortItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String getItemText() {
        return value;
    }
}
