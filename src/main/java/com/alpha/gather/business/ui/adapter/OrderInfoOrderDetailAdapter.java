/*
 * Lists order details as title/value rows. A row whose key contains the phone-number label shows
 * the call icon and dials the row's value through PhoneUtil when tapped. Any other row hides the
 * icon and clears its click listener.
 */
package com.alpha.gather.business.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.KeyValusEntity;
import com.alpha.gather.business.utils.PhoneUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderInfoOrderDetailAdapter extends BaseQuickAdapter<KeyValusEntity, BaseViewHolder> {

    public OrderInfoOrderDetailAdapter(List<KeyValusEntity> data) {
        super(R.layout.layout_book_order_info_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValusEntity item) {
        TextView titleView = helper.getView(R.id.tv_title);
        TextView stateView = helper.getView(R.id.tv_state);
        ImageView callView = helper.getView(R.id.iv_call);

        titleView.setText(item.getKey());
        stateView.setText(item.getValue());

        if (!TextUtils.isEmpty(item.getKey()) && item.getKey().contains("手机号")) {
            callView.setVisibility(View.VISIBLE);
            // No image is set on the icon here, so it keeps the image the layout gives it.
            // mContext must be an Activity for the cast to succeed.
            helper.itemView.setOnClickListener(v -> PhoneUtil.callPhone(((Activity) mContext), item.getValue()));
        } else {
            callView.setVisibility(View.GONE);
            // Clearing the listener keeps a recycled row from dialling a number from an earlier
            // item.
            helper.itemView.setOnClickListener(null);
        }
    }
}
