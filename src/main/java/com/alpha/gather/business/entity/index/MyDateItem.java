package com.alpha.gather.business.entity.index;

/**
 * A date choice: name is shown, value is sent.
 */
public class MyDateItem {
    /**
     * Set only in the constructor; with no setters, a choice never changes.
     */
    private String name;
    private String value;

    public MyDateItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
