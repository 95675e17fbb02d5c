/*
 * One key and value pair as a MultipleItem whose getItemType always returns the same constant,
 * whatever the pair holds.
 */
package com.alpha.gather.business.entity.index;

import com.alpha.gather.business.entity.MultipleItem;

/**
 * One label/value row of a benefit detail.
 */
public class BenefitDetailListItem extends MultipleItem {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int getItemType() {
        return 30;
    }
}
