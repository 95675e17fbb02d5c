/*
 * Holds the dine-in menu as categories. Each category has a name, a count string and a list of
 * ProductItemsBean rows; the count is stored apart from the list and not derived from it.
 */
package com.alpha.gather.business.entity.index;

import com.alpha.gather.business.entity.ProductItemsBean;

import java.util.List;

/**
 * The dine-in menu by category.
 */
public class DeskInfoEntity {
    private List<CategoryBean> data;

    public List<CategoryBean> getData() {
        return data;
    }

    /**
     * A menu category with its products.
     */
    public static class CategoryBean {
        private String categoryName;
        private String num;
        private List<ProductItemsBean> productList;

        public String getCategoryName() {
            return categoryName;
        }

        public String getNum() {
            return num;
        }

        public List<ProductItemsBean> getProductList() {
            return productList;
        }
    }
}
