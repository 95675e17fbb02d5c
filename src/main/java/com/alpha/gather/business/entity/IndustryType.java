package com.alpha.gather.business.entity;

/**
 * A merchant industry (category): id and the name shown to the user.
 */
public class IndustryType {
    private String id;
    private String customeName;

    public IndustryType(String id, String customeName) {
        this.id = id;
        this.customeName = customeName;
    }

    public String getId() {
        return id;
    }

    public String getCustomeName() {
        return customeName;
    }

    public void setCustomeName(String customeName) {
        this.customeName = customeName;
    }
}
