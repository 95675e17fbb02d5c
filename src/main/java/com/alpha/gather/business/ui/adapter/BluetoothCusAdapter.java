/*
 * Binds each Bluetooth entry to a quick-adapter row, showing its name after a fixed label and a
 * connected or not-connected text chosen from its link flag.
 */
package com.alpha.gather.business.ui.adapter;

import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.BluetoothEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BluetoothCusAdapter extends BaseQuickAdapter<BluetoothEntity, BaseViewHolder> {
    public BluetoothCusAdapter(List<BluetoothEntity> data) {
        super(R.layout.item_bluetooth_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BluetoothEntity item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView btLink = helper.getView(R.id.bt_link);
        tvName.setText("蓝牙名：" + item.getName());
        // Both branches set the text, so a recycled row never keeps the connection text of the
        // item it showed before.
        if (item.isLink()) {
            btLink.setText("已连接");
        } else {
            btLink.setText("未连接");
        }
    }
}
