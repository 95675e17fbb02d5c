/*
 * Wraps a single list of MerchantEntity under the field name data, with no other state.
 */
package com.alpha.gather.business.entity.index;

import java.util.List;

public class FrindBussEntity {
    List<MerchantEntity> data;

    public List<MerchantEntity> getData() {
        return data;
    }

    public void setData(List<MerchantEntity> data) {
        this.data = data;
    }
}
