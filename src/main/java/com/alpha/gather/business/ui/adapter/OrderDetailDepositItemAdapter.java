/*
 * Binds each ValueItem as a row in the item_order_key_value layout, copying key and value text
 * into their two views unchanged.
 */
package com.alpha.gather.business.ui.adapter;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.response.ValueItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderDetailDepositItemAdapter extends BaseQuickAdapter<ValueItem, BaseViewHolder> {

    public OrderDetailDepositItemAdapter(List<ValueItem> data) {
        super(R.layout.item_order_key_value, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ValueItem item) {
        helper.setText(R.id.keyView, item.getKey());
        helper.setText(R.id.valueView, item.getValue());
    }
}
