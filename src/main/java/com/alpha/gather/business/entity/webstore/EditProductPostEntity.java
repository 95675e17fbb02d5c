package com.alpha.gather.business.entity.webstore;

import java.util.List;

/**
 * Sticky event carrying the detail rows of a product between the edit screens.
 */
public class EditProductPostEntity {
    /**
     * The list is passed by reference, so a screen that edits it changes what the sender also
     * holds.
     */
    private List<ProductDetailsBean> productDetails;

    public List<ProductDetailsBean> getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(List<ProductDetailsBean> productDetails) {
        this.productDetails = productDetails;
    }
}
