package com.alpha.gather.business.entity;

import com.alpha.gather.business.entity.index.KeyValusEntity;

import java.util.List;

/**
 * A product of the desk menu or cart. num is the quantity in the cart; specifications lists
 * the choices when the product has several.
 */
public class ProductItemsBean {
    private String productId;
    private String productName;
    private String pic;
    private String price;
    private String originPrice;
    private String unit;
    private int salesVolume;
    private String specification;
    private List<KeyValusEntity> specifications;
    private int num;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getUnit() {
        return unit;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public String getSpecification() {
        return specification;
    }

    public List<KeyValusEntity> getSpecifications() {
        return specifications;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
