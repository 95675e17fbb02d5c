package com.alpha.gather.business.entity;

/**
 * One award record of the benefits list, a row of CommonAdapter. Passed to the detail screen
 * as an Intent extra (MultipleItem is Serializable).
 */
public class BenefitItem extends MultipleItem {
    private long id;
    private String pointTypeName;
    private String time;
    private String value;

    public long getId() {
        return id;
    }

    public String getPointTypeName() {
        return pointTypeName;
    }

    public String getTime() {
        return time;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int getItemType() {
        return TYPE_BENEFIT_ITEM;
    }
}
