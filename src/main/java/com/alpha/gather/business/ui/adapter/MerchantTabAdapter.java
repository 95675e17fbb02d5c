/*
 * Renders merchant tabs in a single-choice strip. Each tab is sized to a fifth of the screen
 * width, and the row whose position equals the parent's getSelected() is highlighted.
 */
package com.alpha.gather.business.ui.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.response.MerchantTabInfo;
import com.alpha.gather.business.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MerchantTabAdapter extends SingleChoiceAdapter<MerchantTabInfo, BaseViewHolder> {

    public MerchantTabAdapter(List<MerchantTabInfo> data) {
        super(R.layout.item_benefit_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantTabInfo item) {
        int pos = helper.getAdapterPosition();
        LinearLayout containerView = helper.getView(R.id.containerView);
        LinearLayout bgView = helper.getView(R.id.llBgView);
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.containerView).getLayoutParams();
        // Width is (screen width minus 5dp in px) / 5 with integer division. For example, 1080 px
        // with 5dp converting to 15 px gives 1065 / 5 = 213 px.
        layoutParams.width = (DisplayUtils.getDisplay().getWidth() - DisplayUtils.dp2px(containerView.getContext(), 5)) / 5;
        helper.getView(R.id.containerView).setLayoutParams(layoutParams);

        helper.setText(R.id.contentView, item.getMerchantName());

        // Both branches set the state, so a recycled tab never keeps an earlier highlight.
        if (pos == getSelected()) {
            bgView.setSelected(true);
        } else {
            bgView.setSelected(false);
        }
    }
}
