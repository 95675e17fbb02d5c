/*
 * One product of a category as a MultipleItem with a fixed item type. It carries id, creation
 * time, shelf status name, picture, name, introduction, price, unit and discount labels.
 */
package com.alpha.gather.business.entity.index;

import com.alpha.gather.business.entity.MultipleItem;

import java.util.List;

/**
 * One product row of a category.
 */
public class ClassifiesInfoListChildEntity extends MultipleItem {
    private String productId;
    private String createAt;
    private String shelfStatusName;
    private String pic;
    private String productName;
    private String introduction;
    private String price;
    private String unit;
    /**
     * The discount labels are plain strings; the getter returns the stored list, or null.
     */
    private List<String> discountList;

    public String getProductId() {
        return productId;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getShelfStatusName() {
        return shelfStatusName;
    }

    public String getPic() {
        return pic;
    }

    public String getProductName() {
        return productName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public List<String> getDiscountList() {
        return discountList;
    }

    @Override
    public int getItemType() {
        // This constant is the same for every instance, whatever the product's fields.
        return 4369;
    }
}
