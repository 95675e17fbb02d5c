package com.alpha.gather.business.entity.event.webstore;

/**
 * Posted after an online product was saved, so the product list reloads.
 */
public class EditProductEvent {
    /**
     * Carries no data, so receivers learn only that some product was saved.
     */
    public EditProductEvent(String productId) {
    }
}
