package com.alpha.gather.business.ui.adapter.dish;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.response.ValueItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Shows one key and value pair per row.
 */
public class ValueAdaper  extends BaseQuickAdapter<ValueItem, BaseViewHolder> {

    public ValueAdaper(@Nullable List<ValueItem> data) {
        super(R.layout.item_value_key, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ValueItem item) {
        helper.setText(R.id.keyView, item.getKey());
        helper.setText(R.id.valueView, item.getValue());
    }


}
