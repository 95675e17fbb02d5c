/*
 * Shows each tab entry's merchant name in item_index_merch; convert binds only tv_title.
 */
package com.alpha.gather.business.ui.adapter;

import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.TabListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IndexMerchAdapter extends BaseQuickAdapter<TabListBean, BaseViewHolder> {
    public IndexMerchAdapter(List<TabListBean> data) {
        super(R.layout.item_index_merch, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabListBean mItem) {
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(mItem.getMerchantName());
    }
}
