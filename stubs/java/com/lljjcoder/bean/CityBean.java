/* Stand-in for the city picker library's CityBean (not served by the registry). */
package com.lljjcoder.bean;

/**
 * A city of the region list: its area code and name.
 */
public class CityBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
