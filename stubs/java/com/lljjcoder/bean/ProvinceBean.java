/* Stand-in for the city picker library's ProvinceBean (not served by the registry). */
package com.lljjcoder.bean;

/**
 * A province of the region list: its area code and name.
 */
public class ProvinceBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
