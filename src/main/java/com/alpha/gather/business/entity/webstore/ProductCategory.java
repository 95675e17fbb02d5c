/*
 * Pairs the id of an online product category with its display name, read-only, as returned by
 * getProductCategoryList.
 */
package com.alpha.gather.business.entity.webstore;

/**
 * A category of online products.
 */
public class ProductCategory {
    private String categoryId;
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
