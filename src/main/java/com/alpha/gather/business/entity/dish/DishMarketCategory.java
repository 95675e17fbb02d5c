/*
 * Holds three string lists for serialization: product units and product categories for a
 * supermarket, and product categories for a restaurant. Each list starts as an empty ArrayList, so
 * getters return a list unless a setter is passed null. Setters keep the caller's list reference
 * rather than copying it.
 */
package com.alpha.gather.business.entity.dish;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DishMarketCategory implements Serializable {
    List<String> supermarketProductUnit = new ArrayList<>();
    List<String> supermarketProductCategory = new ArrayList<>();
    List<String> restaurantProductCategory = new ArrayList<>();

    public List<String> getSupermarketProductUnit() {
        return supermarketProductUnit;
    }

    public void setSupermarketProductUnit(List<String> supermarketProductUnit) {
        this.supermarketProductUnit = supermarketProductUnit;
    }

    public List<String> getSupermarketProductCategory() {
        return supermarketProductCategory;
    }

    public void setSupermarketProductCategory(List<String> supermarketProductCategory) {
        this.supermarketProductCategory = supermarketProductCategory;
    }

    public List<String> getRestaurantProductCategory() {
        return restaurantProductCategory;
    }

    public void setRestaurantProductCategory(List<String> restaurantProductCategory) {
        this.restaurantProductCategory = restaurantProductCategory;
    }
}
