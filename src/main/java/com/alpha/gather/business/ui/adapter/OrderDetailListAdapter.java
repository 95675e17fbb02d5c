/*
 * Binds each ValueItem as a key/value row in the item_webstore_ordre_detail_list layout, copying
 * both texts into their views unchanged.
 */
package com.alpha.gather.business.ui.adapter;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.response.ValueItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderDetailListAdapter extends BaseQuickAdapter<ValueItem, BaseViewHolder> {

    public OrderDetailListAdapter(List<ValueItem> data) {
        super(R.layout.item_webstore_ordre_detail_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ValueItem item) {
        helper.setText(R.id.keyView, item.getKey());
        helper.setText(R.id.valueView, item.getValue());
    }
}
