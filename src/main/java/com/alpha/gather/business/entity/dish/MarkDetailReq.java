/*
 * Holds the six fields of a supermarket product to save: the restaurant request's fields plus
 * unit. Every field has a setter only, so nothing in the class reads the values back.
 */
package com.alpha.gather.business.entity.dish;

/**
 * Request body that saves a supermarket product.
 */
public class MarkDetailReq {
    private String productId;
    private String productName;
    private String category;
    private String price;
    private String unit;
    private String pic;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Unit is the one field the restaurant save request lacks.
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
