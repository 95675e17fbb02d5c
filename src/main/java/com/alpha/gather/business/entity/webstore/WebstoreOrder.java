/*
 * Represents one row of the online order lists: buyer contact, the products with their count and
 * total, and the status text. getItemType turns orderType into a layout number from its position
 * in TYPES, so the order of that list fixes every type number.
 */
package com.alpha.gather.business.entity.webstore;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Arrays;
import java.util.List;

/**
 * An online order of the order lists. The item type follows orderType (see TYPES): 2 is
 * "NO_RECEIPT" (return may be agreed), 3 "NO_CONFIRM_RETURN" (return to confirm); an unknown
 * orderType gives 11.
 */
public class WebstoreOrder implements MultiItemEntity {
    private String id;
    private String orderType;
    private String orderTypeName;
    private String deliveryName;
    private String deliveryPhone;
    private List<ProductBean> products;
    /**
     * productTotal is a separate count rather than the size of products, and nothing here keeps
     * the two in step.
     */
    private int productTotal;
    private String totalMoney;

    public String getId() {
        return id;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDeliveryPhone() {
        return deliveryPhone;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public int getProductTotal() {
        return productTotal;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    /**
     * Item types are one-based positions: NO_DELIVERED gives 1 and FINISHED gives 8. Inserting or
     * reordering entries shifts the type of every later state.
     */
    private static final List<String> TYPES = Arrays.asList("NO_DELIVERED", "NO_RECEIPT",
            "NO_CONFIRM_RETURN", "NO_COMMENT", "NO_CHANGE", "NO_RETURN", "NO_CONFIRM_CHANGE", "FINISHED");

    @Override
    public int getItemType() {
        // indexOf returns -1 for a null or unlisted orderType, which becomes 11. For example,
        // "NO_COMMENT" sits at index 3 and yields 4.
        int i = TYPES.indexOf(orderType);
        return i < 0 ? 11 : i + 1;
    }

    /**
     * A product of the order.
     */
    public static class ProductBean {
        private String productName;
        private String pic;
        private String specification;
        private int num;
        private String price;

        public String getProductName() {
            return productName;
        }

        public String getPic() {
            return pic;
        }

        public String getSpecification() {
            return specification;
        }

        public int getNum() {
            return num;
        }

        public String getPrice() {
            return price;
        }
    }
}
