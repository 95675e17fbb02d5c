/*
 * Quick-adapter list that shows each string unchanged in its row's single text view.
 */
package com.alpha.gather.business.ui.adapter;

import android.widget.TextView;

import com.alpha.gather.business.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassfityInfoChildListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ClassfityInfoChildListAdapter(List<String> data) {
        super(R.layout.item_classfity_child_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvInfo = helper.getView(R.id.tv_info);
        tvInfo.setText(item);

    }
}
