/*
 * Binds one product line of a table order into item_dian_can_product_child for a RecyclerView,
 * showing the same fields the ListView child adapter shows. BaseQuickAdapter calls convert once
 * for each bound row.
 */
package com.alpha.gather.business.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.DeskOrderEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DianSureProRecyAdapter extends BaseQuickAdapter<DeskOrderEntity.OrderItemListBean.ProductItemListBean, BaseViewHolder> {
    public DianSureProRecyAdapter(List<DeskOrderEntity.OrderItemListBean.ProductItemListBean> data) {
        super(R.layout.item_dian_can_product_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeskOrderEntity.OrderItemListBean.ProductItemListBean mItem) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_shen_fen = helper.getView(R.id.tv_shen_fen);
        TextView tv_num = helper.getView(R.id.tv_num);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_spec = helper.getView(R.id.tv_spec);

        tv_name.setText(mItem.getProductName());
        // Both optional labels are set to VISIBLE or GONE on every bind, because a recycled holder
        // keeps the previous item's visibility.
        if (!TextUtils.isEmpty(mItem.getOperator())){
            tv_shen_fen.setText("("+mItem.getOperator()+")");
            tv_shen_fen.setVisibility(View.VISIBLE);
        }else{
            tv_shen_fen.setVisibility(View.GONE);
        }
        tv_money.setText(mItem.getOriginPrice());
        // Num is concatenated after x, so a num of 3 gives x3.
        tv_num.setText("x"+mItem.getNum());
        if (!TextUtils.isEmpty(mItem.getSpecification())){
            tv_spec.setText(mItem.getSpecification());
            tv_spec.setVisibility(View.VISIBLE);
        }else{
            tv_spec.setVisibility(View.GONE);
        }

    }
}
