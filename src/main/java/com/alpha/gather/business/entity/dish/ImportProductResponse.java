package com.alpha.gather.business.entity.dish;

import java.util.List;

/**
 * The supermarket products that can be imported, by category.
 */
public class ImportProductResponse {
    /**
     * One DishItem per category. Null until assigned.
     */
    private List<DishItem> data;

    public List<DishItem> getData() {
        return data;
    }
}
