/*
 * Binds order list rows with the buyer name, a ¥-prefixed total, the update time and the type
 * name. The state label is then styled by order type, and the send button is shown only when
 * isDeliver() is true.
 */
package com.alpha.gather.business.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.OrderListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderTabAdapter extends BaseQuickAdapter<OrderListEntity.DataBean, BaseViewHolder> {

    public OrderTabAdapter(List<OrderListEntity.DataBean> data) {
        super(R.layout.item_order_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListEntity.DataBean item) {
        TextView nameView = helper.getView(R.id.tv_name);
        TextView moneyView = helper.getView(R.id.tv_money);
        TextView stateView = helper.getView(R.id.tv_state);
        TextView timeView = helper.getView(R.id.tv_time);
        TextView sendView = helper.getView(R.id.tv_send);
        nameView.setText(item.getUsername());
        moneyView.setText("¥" + item.getTotalMoney());
        timeView.setText(item.getUpdateAt());
        stateView.setText(item.getTypeName());
        // An empty or null type skips the switch entirely, so a recycled label keeps the
        // background and colour from its previous binding.
        if (!TextUtils.isEmpty(item.getType())) {
            switch (item.getType()) {
                // NO_ORDER and NO_DELIVER share the solid gray background with white text. Every
                // other non-empty type gets the hollow background with color_384967 text.
                case "NO_ORDER":
                case "NO_DELIVER":
                    stateView.setBackgroundResource(R.drawable.bg_gray_soild_big);
                    stateView.setTextColor(mContext.getResources().getColor(R.color.white));
                    break;
                default:
                    stateView.setBackgroundResource(R.drawable.bg_gray_hollow_big);
                    stateView.setTextColor(mContext.getResources().getColor(R.color.color_384967));
            }
        }
        // GONE removes the button from the layout, so rows without it give that space to the other
        // views.
        if (item.isDeliver()) {
            sendView.setVisibility(View.VISIBLE);
        } else {
            sendView.setVisibility(View.GONE);
        }
    }
}
