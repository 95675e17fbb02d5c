/*
 * Shows a list of strings as tags, and tapping a tag removes it from the data.
 */
package com.alpha.gather.business.ui.adapter;

import android.view.View;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.alpha.gather.business.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StopXcTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public StopXcTagAdapter(List<String> data) {
        super(R.layout.item_store_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.toString());
        helper.itemView.setOnClickListener(v -> {
            // The position is read at tap time, and NO_POSITION, returned for a detached holder,
            // makes the tap do nothing.
            if (helper.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            remove(helper.getAdapterPosition());
            // The full refresh after remove rebinds every remaining tag.
            notifyDataSetChanged();
        });
    }

}
