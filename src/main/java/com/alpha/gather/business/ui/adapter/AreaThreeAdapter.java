/*
 * Shows county entries of an AreaEntity city in the shared item_area_text layout, one row per
 * county, with the county name as the only bound value.
 */
package com.alpha.gather.business.ui.adapter;

import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.AreaEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AreaThreeAdapter extends BaseQuickAdapter<AreaEntity.CityListBean.CountyListBean, BaseViewHolder> {


    public AreaThreeAdapter(List<AreaEntity.CityListBean.CountyListBean> data) {
        super(R.layout.item_area_text,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaEntity.CityListBean.CountyListBean item) {

        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getCountyName());
    }


}
