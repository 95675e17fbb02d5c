package com.alpha.gather.business.entity.dish;

import java.util.List;

/**
 * Request body listing the supermarket products to import.
 */
public class ImportMarketReq {
    private List<String> productIds;

    public ImportMarketReq(List<String> productIds) {
        // Keeps the caller's list, not a copy, so later changes to that list show in this request.
        this.productIds = productIds;
    }
}
