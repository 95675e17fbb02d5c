/*
 * Renders the left-hand dish category list by key. Only the row whose position equals the stored
 * selection is marked selected, on both its container and its text, so selector states can restyle
 * it.
 */
package com.alpha.gather.business.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.dish.DishItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DishLeftAdapter extends BaseQuickAdapter<DishItem, BaseViewHolder> {

    /**
     * Position of the highlighted category; -1 means none, since no adapter position equals -1.
     */
    private int selected = -1;

    public DishLeftAdapter(List<DishItem> data) {
        super(R.layout.layout_item_left_view, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, DishItem mItem) {
        LinearLayout containerView = helper.getView(R.id.containerView);
        TextView textView = helper.getView(R.id.textView);
        textView.setText(mItem.getKey());
        if (helper.getAdapterPosition() == getSelected()) {
            containerView.setSelected(true);
            textView.setSelected(true);
        } else {
            containerView.setSelected(false);
            textView.setSelected(false);
        }
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Redraws every row so the old highlight is cleared and the new one is applied.
     */
    public void setSelection(int selection) {
        this.selected = selection;
        notifyDataSetChanged();
    }
}
