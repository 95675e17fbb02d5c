/*
 * Lists added specifications as name and price rows. Each row's delete icon asks for confirmation
 * in a dialog before removing the entry from the adapter's data.
 */
package com.alpha.gather.business.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.KeyValusEntity;
import com.alpha.gather.business.utils.DialogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddSpaceListAdapter extends BaseQuickAdapter<KeyValusEntity,BaseViewHolder> {


    public AddSpaceListAdapter(List<KeyValusEntity> data) {
        super(R.layout.item_add_space, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValusEntity item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvMoney = helper.getView(R.id.tv_money);
        ImageView btDel = helper.getView(R.id.bt_del);
        tvName.setText(item.getKey());
        // The value is shown as is after a yen sign, so "12.5" shows "¥12.5".
        tvMoney.setText("¥"+item.getValue());
        btDel.setOnClickListener(v -> DialogUtils.showBaseDelDialog(mContext, "删除规格", "您确定要删除规格“" + item.getKey() + "”吗？", "", "", new DialogUtils.OnResultDataCallback() {
            @Override
            public void onSuccess() {
                // The position is read when the user confirms, not at bind time, since rows may
                // move while the dialog is open. A detached holder does nothing.
                if (helper.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                remove(helper.getAdapterPosition());
                // A full refresh follows the removal so all rows rebind against the shortened
                // list.
                notifyDataSetChanged();
            }

            @Override
            public void onDismiss() {

            }
        }));
    }
}
