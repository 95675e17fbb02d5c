/*
 * Shows the value of each key/value city entry in a quick-adapter row. type is read in convert and
 * by the row's click listener, while flag is only stored and read back through getFlag.
 */
package com.alpha.gather.business.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.KeyValusEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CityListAdapter extends BaseQuickAdapter<KeyValusEntity, BaseViewHolder> {
    /**
     * Package-private and 1 by default; changed through setType.
     */
    int type = 1;
    private int flag = 1;

    public CityListAdapter(List<KeyValusEntity> data) {
        super(R.layout.item_city_layout, data);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValusEntity item) {
        TextView tvCity = helper.getView(R.id.tv_city);
        LinearLayout llItem = helper.getView(R.id.ll_item);
        // Both branches show the value, so rows look the same whatever type holds.
        if (type == 1) {
            tvCity.setText(item.getValue());
        } else {
            tvCity.setText(item.getValue());
        }
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {

                } else {

                }
            }
        });
    }
}
