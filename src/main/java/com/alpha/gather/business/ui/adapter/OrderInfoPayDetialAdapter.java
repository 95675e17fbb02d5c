/*
 * Binds payment summary rows from KeyValusEntity, putting the key into tv_title and the value into
 * tv_total_money as plain text, with no currency prefix added.
 */
package com.alpha.gather.business.ui.adapter;

import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.KeyValusEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderInfoPayDetialAdapter extends BaseQuickAdapter<KeyValusEntity, BaseViewHolder> {

    public OrderInfoPayDetialAdapter(List<KeyValusEntity> data) {
        super(R.layout.item_book_order_info_pro_pay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValusEntity item) {
        TextView titleView = helper.getView(R.id.tv_title);
        TextView moneyView = helper.getView(R.id.tv_total_money);
        titleView.setText(item.getKey());
        moneyView.setText(item.getValue());
    }
}
