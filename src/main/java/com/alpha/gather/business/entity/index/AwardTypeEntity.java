package com.alpha.gather.business.entity.index;

/**
 * An award type option: key is sent, value is shown.
 */
public class AwardTypeEntity {
    /**
     * Both fields stay null when absent; there are no setters.
     */
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
