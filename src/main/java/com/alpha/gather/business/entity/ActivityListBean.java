package com.alpha.gather.business.entity;

/**
 * An activity shown in a merchant card: its name and picture URL.
 */
public class ActivityListBean {
    private String name;
    private String pic;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
