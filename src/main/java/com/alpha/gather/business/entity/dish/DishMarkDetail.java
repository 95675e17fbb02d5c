/*
 * Carries the five fields of a restaurant product to save. Each field has its own setter and the
 * class has no getters, so nothing in it reads the values back. A field never set stays null.
 */
package com.alpha.gather.business.entity.dish;

/**
 * Request body that saves a restaurant product.
 */
public class DishMarkDetail {
    private String productId;
    private String productName;
    private String category;
    private String price;
    /**
     * There is no unit field here, unlike the supermarket save request.
     */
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

    public void setPic(String pic) {
        this.pic = pic;
    }
}
