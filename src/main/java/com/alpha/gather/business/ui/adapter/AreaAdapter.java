/*
 * Shows each AreaEntity as a single text row with its province name, using the shared
 * item_area_text layout.
 */
package com.alpha.gather.business.ui.adapter;

import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.AreaEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<AreaEntity, BaseViewHolder> {

    public AreaAdapter(List<AreaEntity> data) {
        super(R.layout.item_area_text,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaEntity item) {

        // Only the name is bound; nested city lists are not used here.
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getProvinceName());
    }


}
