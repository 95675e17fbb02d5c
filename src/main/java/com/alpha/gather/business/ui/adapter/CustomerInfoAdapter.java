/*
 * Binds key/value rows of a customer summary into a list, with the key as the title and the value
 * beside it. Rows whose key contains the order-amount or recharge-amount label show the icon and
 * become clickable. The order row opens the consume screen with the customer id given at
 * construction, and the recharge row opens the recharge screen with no extras. Any other non-empty
 * key hides the icon and drops the row click.
 */
package com.alpha.gather.business.ui.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.KeyValusEntity;
import com.alpha.gather.business.ui.activity.home.cornucopia.CustomerConsumeActivity;
import com.alpha.gather.business.ui.activity.home.cornucopia.CustomerRechargeActivity;
import com.alpha.gather.business.utils.IntentUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CustomerInfoAdapter extends BaseQuickAdapter<KeyValusEntity, BaseViewHolder> {
    /**
     * Customer id handed to the consume screen under the key "id"; it is fixed for the adapter's
     * lifetime.
     */
    private String id;

    public CustomerInfoAdapter(String id, List<KeyValusEntity> data) {
        super(R.layout.layout_customer_info, data);
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValusEntity item) {
        TextView mTvTitle = helper.getView(R.id.tv_title); // 款项
        TextView mTvState = helper.getView(R.id.tv_state); // 款项金额
        ImageView ivCall = helper.getView(R.id.iv_call); // 打电话

        mTvTitle.setText(item.getKey());
        mTvState.setText(item.getValue());

        if (!TextUtils.isEmpty(item.getKey())) {
            // Uses contains, not equals, so keys with extra text around a label still match. A key
            // holding both labels gets both listeners, and the recharge one wins because it is set
            // last.
            if (item.getKey().contains("下单金额")|| item.getKey().contains("充值金额")) {
                ivCall.setVisibility(View.VISIBLE);
                if (item.getKey().contains("下单金额")) {
                    // The listener is set on the row; rows with another non-empty key clear it
                    // again.
                    helper.itemView.setOnClickListener((view -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        IntentUtil.redirectToNextActivity(mContext, CustomerConsumeActivity.class, bundle);
                    }));
                }

                if (item.getKey().contains("充值金额")) {
                    helper.itemView.setOnClickListener((view -> {
                        IntentUtil.redirectToNextActivity(mContext, CustomerRechargeActivity.class);
                    }));
                }
            } else {
                ivCall.setVisibility(View.GONE);
                helper.itemView.setOnClickListener(null);
            }
        }
    }
}
