/*
 * Lists delivery details as title/value rows. A row whose key contains the phone-number label
 * shows a call icon and becomes clickable, dialling the row's value through PhoneUtil. Any other
 * row hides the icon and drops its click listener.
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

public class OrderInfoDeliverDetailAdapter extends BaseQuickAdapter<KeyValusEntity, BaseViewHolder> {

    public OrderInfoDeliverDetailAdapter(List<KeyValusEntity> data) {
        super(R.layout.layout_book_order_info_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValusEntity item) {
        TextView titleView = helper.getView(R.id.tv_title);
        TextView stateView = helper.getView(R.id.tv_state);
        ImageView callView = helper.getView(R.id.iv_call);

        titleView.setText(item.getKey());
        stateView.setText(item.getValue());

        // TextUtils.isEmpty guards the contains call, so a null or empty key takes the non-phone
        // branch.
        if (!TextUtils.isEmpty(item.getKey()) && item.getKey().contains("手机号")) {
            callView.setVisibility(View.VISIBLE);
            callView.setImageResource(R.mipmap.ic_call_black);
            // mContext is cast to Activity, so the adapter must be created with an Activity
            // context for this click to work.
            helper.itemView.setOnClickListener(v -> PhoneUtil.callPhone(((Activity) mContext), item.getValue()));
        } else {
            // The click listener set on a phone row is cleared here, so a recycled view does not
            // dial a number from an earlier item.
            callView.setVisibility(View.GONE);
            helper.itemView.setOnClickListener(null);
        }
    }
}
