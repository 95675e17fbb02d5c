package com.alpha.gather.business.entity;

/**
 * A reserve product inside a DataProductEntity group.
 */
public class ValueBean {
    private String productId;
    private String productName;
    private String pic;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPic() {
        return pic;
    }
}
