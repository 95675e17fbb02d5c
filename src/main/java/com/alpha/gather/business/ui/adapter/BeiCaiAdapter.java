/*
 * Lists desk orders, each with a header for desk number, serial number, order time and finished
 * count, followed by a nested list of its product items. The nested list is bound by
 * BeiCaiChildAdapter.
 */
package com.alpha.gather.business.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.DeskBeaCaiEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BeiCaiAdapter extends BaseQuickAdapter<DeskBeaCaiEntity.DateBean, BaseViewHolder> {


    public BeiCaiAdapter(List<DeskBeaCaiEntity.DateBean> data) {
        super(R.layout.item_beicai, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DeskBeaCaiEntity.DateBean item) {

        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvFinish = helper.getView(R.id.tv_finish);
        RecyclerView mRecycel = helper.getView(R.id.mRecycel);
        // Desk 5 with serial 12 reads "5号桌(编号12)".
        tvNum.setText(item.getDeskNo() + "号桌(编号" + item.getSerialNo() + ")");
        tvTime.setText(item.getOrderTime());
        tvFinish.setText("已完成\u3000" + item.getFinishNum() + "/" + item.getAllNum());
        // A new layout manager and child adapter are made on every bind, so a recycled row never
        // shows the previous order's items.
        mRecycel.setLayoutManager(new LinearLayoutManager(mContext));
        BeiCaiChildAdapter beiCaiChildAdapter = new BeiCaiChildAdapter(item.getProductItemList());
        mRecycel.setAdapter(beiCaiChildAdapter);
    }


}
