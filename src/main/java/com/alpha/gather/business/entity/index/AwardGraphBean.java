/*
 * Pairs an all string with a list of SimpleProfitItem entries. Neither field has an initializer,
 * so both read null until set.
 */
package com.alpha.gather.business.entity.index;

import com.alpha.gather.business.entity.SimpleProfitItem;

import java.io.Serializable;
import java.util.List;

public class AwardGraphBean implements Serializable {

    private String all;
    private List<SimpleProfitItem> data;

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public List<SimpleProfitItem> getData() {
        return data;
    }

    public void setData(List<SimpleProfitItem> data) {
        this.data = data;
    }
}
