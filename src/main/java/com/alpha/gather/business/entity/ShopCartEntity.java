package com.alpha.gather.business.entity;

import java.util.List;

/**
 * The cart of a desk: its products and totals.
 */
public class ShopCartEntity {
    private List<ProductItemsBean> productItems;
    private int totalNum;
    private String totalMoney;
    private String discountMoney;

    public List<ProductItemsBean> getProductItems() {
        return productItems;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }
}
