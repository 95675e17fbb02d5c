/*
 * Collects the fields of an online product save through setters only; nothing here reads or
 * validates them. Its shapes differ from EditProductResponse, which returns pics and the video as
 * FileResponse objects and specifications as a list of ValueItem. Edit data therefore has to be
 * converted before it can be sent back.
 */
package com.alpha.gather.business.entity.webstore;

import java.util.List;

/**
 * Request body that saves an online product. specifications is a JSON text.
 */
public class EditProductReq {
    private String onlineMerchantId;
    private String userType;
    /**
     * productId stays null unless it is set; nothing in this class tells a new product apart from
     * an edited one.
     */
    private String productId;
    private String productName;
    private String categoryId;
    private String deliverTime;
    private String guarantee;
    private List<String> labels;
    private List<String> pics;
    /**
     * The caller must turn the specification rows into JSON text itself; this class only stores
     * the string.
     */
    private String specifications;
    private String introduction;
    private String productVideo;
    private List<ProductDetailsBean> productDetails;

    public void setOnlineMerchantId(String onlineMerchantId) {
        this.onlineMerchantId = onlineMerchantId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public void setGuarantee(String guarantee) {
        this.guarantee = guarantee;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setProductVideo(String productVideo) {
        this.productVideo = productVideo;
    }

    public void setProductDetails(List<ProductDetailsBean> productDetails) {
        this.productDetails = productDetails;
    }
}
