/*
 * Quick-adapter list of people counts, each shown with a count suffix, where one row at a time is
 * highlighted. setSelect stores the index and redraws every row, and convert compares it with each
 * holder's adapter position.
 */
package com.alpha.gather.business.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChoicePeoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ChoicePeoAdapter(List<String> data) {
        super(R.layout.item_choice_peo, data);
    }

    /**
     * The starting value -1 matches no adapter position, so no row is highlighted until setSelect
     * is called.
     */
    private int lastPosi = -1;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvNum = helper.getView(R.id.tv_num);
        tvNum.setText(item + "人");
        if (lastPosi == helper.getAdapterPosition()) {
            tvNum.setBackgroundResource(R.drawable.bg_orange_low_ten);
            tvNum.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tvNum.setBackgroundResource(R.drawable.bg_white);
            tvNum.setTextColor(Color.parseColor("#333333"));
        }
    }

    public void setSelect(int position) {
        lastPosi = position;
        notifyDataSetChanged();
    }
}
