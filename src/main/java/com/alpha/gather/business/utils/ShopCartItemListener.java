/*
 * Callback for clearing the shopping cart.
 */
package com.alpha.gather.business.utils;

public interface ShopCartItemListener {
    void cleanShopCar();
}
