/*
 * Shows the city entries of an AreaEntity in the shared item_area_text layout, with each row bound
 * to the city's name only.
 */
package com.alpha.gather.business.ui.adapter;

import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.AreaEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AreaTwoAdapter extends BaseQuickAdapter<AreaEntity.CityListBean, BaseViewHolder> {


    public AreaTwoAdapter(List<AreaEntity.CityListBean> data) {
        super(R.layout.item_area_text,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaEntity.CityListBean item) {

        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getCityName());
    }


}
