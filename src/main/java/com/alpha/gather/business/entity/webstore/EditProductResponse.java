/*
 * Returns the stored state of one online product to the edit screen, read-only through getters.
 * Besides categoryId it carries categoryName. Images and the video arrive as FileResponse objects
 * rather than the plain strings that EditProductReq sends.
 */
package com.alpha.gather.business.entity.webstore;

import com.alpha.gather.business.entity.FileResponse;
import com.alpha.gather.business.entity.response.ValueItem;

import java.util.List;

/**
 * Edit data of an online product.
 */
public class EditProductResponse {
    private String productName;
    private String categoryId;
    private String categoryName;
    private String deliverTime;
    private String guarantee;
    private List<String> labels;
    private List<FileResponse> pics;
    /**
     * Specifications come back as ValueItem rows, but EditProductReq takes them as one JSON text,
     * so the list has to be written out as JSON before a save.
     */
    private List<ValueItem> specifications;
    private String introduction;
    private List<ProductDetailsBean> productDetails;
    private FileResponse productVideo;

    public String getProductName() {
        return productName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public String getGuarantee() {
        return guarantee;
    }

    public List<String> getLabels() {
        return labels;
    }

    public List<FileResponse> getPics() {
        return pics;
    }

    public List<ValueItem> getSpecifications() {
        return specifications;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<ProductDetailsBean> getProductDetails() {
        return productDetails;
    }

    public FileResponse getProductVideo() {
        return productVideo;
    }
}
