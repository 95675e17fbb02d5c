/*
 * Lists offline product sales on the index tab: product name, sale amount with a currency sign,
 * and number of portions.
 */
package com.alpha.gather.business.ui.adapter;

import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.IndexTabMsgEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IndexSellListAdapter extends BaseQuickAdapter<IndexTabMsgEntity.OfflineProductSaleData, BaseViewHolder> {
    public IndexSellListAdapter(List<IndexTabMsgEntity.OfflineProductSaleData> data) {
        super(R.layout.item_index_sell, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexTabMsgEntity.OfflineProductSaleData mItem) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_dec = helper.getView(R.id.tv_dec);
        TextView bt_finish = helper.getView(R.id.bt_finish);

        tv_title.setText(mItem.getProductName());
        // Money is prefixed with ¥ as given, so 25 shows ¥25; num is followed by 份, so 3 shows 3份.
        tv_dec.setText("¥" + mItem.getMoney() );
        bt_finish.setText(mItem.getNum() + "份");
    }
}
