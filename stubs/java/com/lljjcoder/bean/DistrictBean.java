/* Stand-in for the city picker library's DistrictBean (not served by the registry). */
package com.lljjcoder.bean;

/**
 * A district of the region list: its area code and name.
 */
public class DistrictBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
