/*
 * Shows selling-unit names as radio buttons, with only the row at the stored index checked.
 * setSelection stores a new index and rebinds all rows so the old check is cleared.
 */
package com.alpha.gather.business.ui.adapter.dish;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.RadioButton;

import com.alpha.gather.business.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//售卖单位样式
public class MarketUnitAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Index of the checked unit. The value -1 leaves every radio button unchecked.
     */
    private int selected = -1;

    public MarketUnitAdapter(@Nullable List<String> data) {
        super(R.layout.item_market_unit, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        int position = helper.getAdapterPosition();
        RadioButton radioView = helper.getView(R.id.radioView);
        radioView.setText(item);
        // Checked is set explicitly in both branches so a recycled radio button does not keep a
        // stale state.
        if (position == selected) {
            radioView.setChecked(true);
        } else {
            radioView.setChecked(false);
        }
    }

    public int getSelected() {
        return selected;
    }

    public void setSelection(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }
}
