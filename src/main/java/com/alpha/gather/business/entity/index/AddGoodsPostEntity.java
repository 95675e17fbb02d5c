/*
 * Collects a store product to add or edit through fourteen setters, one per field, and offers no
 * getters. Any field never set stays null. Price and rates are kept as strings, so nothing here
 * checks their format or range.
 */
package com.alpha.gather.business.entity.index;

import java.util.List;

/**
 * The product sent when adding or editing a store product.
 */
public class AddGoodsPostEntity {
    private String productId;
    private String categoryId;
    private String shelfStatus;
    private String productName;
    private String price;
    /**
     * The single pic and the pics list are set independently, and nothing keeps them consistent.
     */
    private String pic;
    private String introduction;
    private String unit;
    private String oneRate;
    /**
     * The three numbered rates and leagueRate are independent strings; no code here relates them
     * or sums them.
     */
    private String twoRate;
    private String threeRate;
    private String leagueRate;
    private List<String> pics;
    private String specifications;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setShelfStatus(String shelfStatus) {
        this.shelfStatus = shelfStatus;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setOneRate(String oneRate) {
        this.oneRate = oneRate;
    }

    public void setTwoRate(String twoRate) {
        this.twoRate = twoRate;
    }

    public void setThreeRate(String threeRate) {
        this.threeRate = threeRate;
    }

    public void setLeagueRate(String leagueRate) {
        this.leagueRate = leagueRate;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through in this object.
     */
    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }
}
