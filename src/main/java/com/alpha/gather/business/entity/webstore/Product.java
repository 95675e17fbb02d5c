/*
 * Models one row of the online product list, with read access to its name, prices, sales, score
 * and labels. shelfStatus is the only field with a setter, so a row's shelf state can be changed
 * in place without reloading it. The list adapter from the adapter library calls getItemType to
 * pick each row's layout.
 */
package com.alpha.gather.business.entity.webstore;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * An online product of the store list. The item type picks the row layout from auditStatus:
 * 1 in audit, 3 audit failed, 2 otherwise (approved, with the shelf toggle).
 */
public class Product implements MultiItemEntity {
    private String productId;
    private String productName;
    private String pic;
    /**
     * Both prices are strings; nothing here compares them or checks that the minimum is not above
     * the maximum.
     */
    private String minPrice;
    private String maxPrice;
    private int salesVolume;
    private String score;
    private List<String> labels;
    private String shelfStatus;
    private String auditStatus;
    private String editApplyStatus;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPic() {
        return pic;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public String getScore() {
        return score;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getShelfStatus() {
        return shelfStatus;
    }

    public void setShelfStatus(String shelfStatus) {
        this.shelfStatus = shelfStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getEditApplyStatus() {
        return editApplyStatus;
    }

    @Override
    public int getItemType() {
        // The constant comes first in equals, so a null auditStatus gives false instead of
        // throwing. A null status therefore falls through to type 2, the same layout as an
        // approved product.
        if ("IN_AUDIT".equals(auditStatus)) {
            return 1;
        }
        return "AUDIT_FAIL".equals(auditStatus) ? 3 : 2;
    }
}
