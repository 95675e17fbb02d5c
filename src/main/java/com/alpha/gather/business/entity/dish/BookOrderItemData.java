/*
 * Wraps a list of BookOrderItem that starts as an empty ArrayList, so getData returns a list
 * unless setData stores null.
 */
package com.alpha.gather.business.entity.dish;

import java.util.ArrayList;
import java.util.List;

public class BookOrderItemData {
    List<BookOrderItem> data = new ArrayList<>();

    public List<BookOrderItem> getData() {
        return data;
    }

    public void setData(List<BookOrderItem> data) {
        this.data = data;
    }

}
