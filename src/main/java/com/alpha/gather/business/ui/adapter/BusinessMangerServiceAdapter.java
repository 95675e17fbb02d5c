/*
 * Fills a quick-adapter row for each service-manager entry with its name, creation time, phone
 * number and the number of merchants it submitted, the last shown after a fixed label.
 */
package com.alpha.gather.business.ui.adapter;

import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.BuniessServiceMagEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusinessMangerServiceAdapter extends BaseQuickAdapter<BuniessServiceMagEntity.DataBean, BaseViewHolder> {
    public BusinessMangerServiceAdapter(List<BuniessServiceMagEntity.DataBean> data) {
        super(R.layout.item_business_manger_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuniessServiceMagEntity.DataBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvPhone = helper.getView(R.id.tv_phone);
        TextView tvNum = helper.getView(R.id.tv_num);
        tvName.setText(item.getName());
        tvTime.setText(item.getCreateTime());
        tvPhone.setText(item.getPhoneNum());
        // String concatenation turns the count into text, so a count of 5 appears as the label
        // immediately followed by 5.
        tvNum.setText("推荐商家(家)" + item.getSubmitMerchantNum());
    }
}
