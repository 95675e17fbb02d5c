/*
 * Shows each KeyValusEntity as a single text row in tv_name, using only its value. The key is
 * never displayed.
 */
package com.alpha.gather.business.ui.adapter;

import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.KeyValusEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LogisticeAdapter extends BaseQuickAdapter<KeyValusEntity, BaseViewHolder> {

    public LogisticeAdapter(List<KeyValusEntity> data) {
        super(R.layout.item_area_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final KeyValusEntity entity) {
        TextView nameView = helper.getView(R.id.tv_name);
        nameView.setText(entity.getValue());
    }
}
