package com.alpha.gather.business.entity;

import com.alpha.gather.business.entity.webstore.ProductDetailsBean;

import java.util.List;

/**
 * Request body that saves the detail rows of an online product.
 */
public class SubmitAddGoodsEnitity {
    private String onlineMerchantId;
    private String productId;
    private List<ProductDetailsBean> productDetails;

    public void setOnlineMerchantId(String onlineMerchantId) {
        this.onlineMerchantId = onlineMerchantId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductDetails(List<ProductDetailsBean> productDetails) {
        this.productDetails = productDetails;
    }
}
