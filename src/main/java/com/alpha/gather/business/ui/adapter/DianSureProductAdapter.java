/*
 * Shows each table order entry with its table name, remark, seat count and a nested list of
 * ordered products. convert gives the nested RecyclerView a fresh LinearLayoutManager and a
 * DianSureProRecyAdapter holding at most the first three products. When there are more, a button
 * swaps the nested adapter between the full list and that three-item preview, and flips its label,
 * arrow icon and lin_data visibility. The toggle state lives in a one-element array captured by
 * the click listener, so it starts collapsed each time the row is bound.
 */
package com.alpha.gather.business.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.DeskOrderEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DianSureProductAdapter extends BaseQuickAdapter<DeskOrderEntity.OrderItemListBean, BaseViewHolder> {

    private String state;

    public DianSureProductAdapter(List<DeskOrderEntity.OrderItemListBean> data, String state) {
        super(R.layout.item_dian_can_order_pro_list, data);
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeskOrderEntity.OrderItemListBean mItem) {
        TextView tv_zhuo_num = helper.getView(R.id.tv_zhuo_num);
        RecyclerView mRecycle = helper.getView(R.id.mRecycle);
        TextView tv_people = helper.getView(R.id.tv_people);
        TextView tv_renshu = helper.getView(R.id.tv_renshu);
        TextView tv_remark = helper.getView(R.id.tv_remark);
        LinearLayout lin_data = helper.getView(R.id.lin_data);
        TextView tv_more = helper.getView(R.id.tv_more);
        ImageView iv_down = helper.getView(R.id.iv_down);
        LinearLayout bt_more = helper.getView(R.id.bt_more);

        // A new layout manager is set on every bind, matching the nested adapter that is also
        // rebuilt each time.
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        tv_zhuo_num.setText(mItem.getName()); // 桌号
        tv_remark.setText(mItem.getRemark());

        tv_renshu.setText(mItem.getSeatNum() + "人"); // 人数
        // Only adapter position 0 uses the 人数 label; every other position shows 加人.
        if (helper.getAdapterPosition() == 0) { // 第一项
            tv_people.setText("人数");
        } else {
            tv_people.setText("加人");
        }


        /**
         * 桌子上的商品列表
         * */
        if (mItem.getProductItemList() != null && mItem.getProductItemList().size() > 0) {
            mRecycle.setVisibility(View.VISIBLE);

            // Preview of the first three products. With five products it holds items 0 to 2, and
            // expanding reveals the other two.
            List<DeskOrderEntity.OrderItemListBean.ProductItemListBean> preView = new ArrayList<>();
            if (mItem.getProductItemList().size() > 3) {
                for (int i = 0; i < 3; i++) {
                    preView.add(mItem.getProductItemList().get(i));
                }
                mRecycle.setAdapter(new DianSureProRecyAdapter(preView));
            } else {
                mRecycle.setAdapter(new DianSureProRecyAdapter(mItem.getProductItemList()));
            }


            // The toggle button appears only when the preview actually hides products, that is
            // with four or more.
            if (mItem.getProductItemList().size() > 3) {
                bt_more.setVisibility(View.VISIBLE);
            } else {
                bt_more.setVisibility(View.GONE);
            }
            // A one-element array lets the lambda change its flag, since captured locals must be
            // effectively final; true means the next click expands the list.
            final boolean[] isShow = {true};
            bt_more.setOnClickListener(v -> {
                if (isShow[0]) {
                    DianSureProRecyAdapter mAdapter = new DianSureProRecyAdapter(mItem.getProductItemList());
                    mRecycle.setAdapter(mAdapter);
                    lin_data.setVisibility(View.VISIBLE);
                    tv_more.setText("点击收起");
                    iv_down.setImageResource(R.mipmap.ic_on_next);
                    // The button stays visible in both states so the list can always be toggled
                    // back.
                    bt_more.setVisibility(View.VISIBLE);
                } else {
                    mRecycle.setAdapter(new DianSureProRecyAdapter(preView));
                    lin_data.setVisibility(View.GONE);
                    tv_more.setText("展开更多");
                    iv_down.setImageResource(R.mipmap.ic_down_next);
                    bt_more.setVisibility(View.VISIBLE);
                }
                isShow[0] = !isShow[0]; // 取反
            });

        } else {
            // With no products, both the nested list and the toggle are hidden, so a recycled row
            // shows none of the previous order's items.
            mRecycle.setVisibility(View.GONE);
            bt_more.setVisibility(View.GONE);
        }

    }
}
