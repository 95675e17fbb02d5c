/*
 * Binds a plain list of strings, one per row, each set unchanged into tv_title.
 */
package com.alpha.gather.business.ui.adapter;

import android.widget.TextView;

import com.alpha.gather.business.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 订单信息
 */
public class OrderInfoRefucesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderInfoRefucesAdapter(List<String> data) {
        super(R.layout.item_book_order_info_refices, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(s);
    }
}
