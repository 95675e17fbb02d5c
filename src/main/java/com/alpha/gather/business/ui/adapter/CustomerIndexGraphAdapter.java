/*
 * Graph legend in which each profit item shows its type name with its rate in parentheses, beside
 * a tag whose drawable is chosen by the row's position.
 */
package com.alpha.gather.business.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.SimpleProfitItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CustomerIndexGraphAdapter extends BaseQuickAdapter<SimpleProfitItem, BaseViewHolder> {

    public CustomerIndexGraphAdapter(List<SimpleProfitItem> data) {
        super(R.layout.item_custom_graph_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleProfitItem item) {
        ImageView ivTag = helper.getView(R.id.iv_tag);
        TextView tvMdtg = helper.getView(R.id.tv_mdtg);
        // A type name A with rate value 20 shows as "A(20)".
        tvMdtg.setText(item.getTypeName() + "(" + item.getRateValue() + ")");
        // Only positions 0, 1 and 2 set a drawable; a row at position 3 or later keeps whatever
        // background its tag already has.
        if (helper.getAdapterPosition() == 0) {
            ivTag.setBackgroundResource(R.drawable.bg_gray_rect);
        }
        if (helper.getAdapterPosition() == 1) {
            ivTag.setBackgroundResource(R.drawable.bg_gray_rect_low);
        }
        if (helper.getAdapterPosition() == 2) {
            ivTag.setBackgroundResource(R.drawable.bg_gray_rect_low1);
        }

    }
}
