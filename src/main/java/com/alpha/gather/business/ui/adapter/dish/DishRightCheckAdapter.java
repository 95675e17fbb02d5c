/*
 * Shows dish items with a checkbox whose state mirrors each item's isMyChecked flag. Taps on the
 * checkbox go to the adapter's child-click listener, so changing the flag and calling for a redraw
 * is left to whoever handles that callback.
 */
package com.alpha.gather.business.ui.adapter.dish;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.dish.DishItem;
import com.alpha.gather.business.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//适用于选已选商品
public class DishRightCheckAdapter extends BaseQuickAdapter<DishItem.DataBean, BaseViewHolder> {

    public DishRightCheckAdapter(@Nullable List<DishItem.DataBean> data) {
        super(R.layout.item_dish_check, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DishItem.DataBean item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.productNameView, item.getProductName());
        // The price gets "/unit" only when the unit is non-empty, the same format as the order
        // detail rows.
        if (TextUtils.isEmpty(item.getUnit()))
            helper.setText(R.id.priceView, "¥" + item.getPrice());
        else
            helper.setText(R.id.priceView, "¥" + item.getPrice() + "/" + item.getUnit());
        CheckBox checkBox = helper.getView(R.id.checkboxView);
        // The checked state is reset from the item on every bind, so a recycled row never keeps
        // another item's check.
        checkBox.setChecked(item.isMyChecked());
        // Registers the checkbox as a child-click target. The item's flag is not changed here.
        helper.addOnClickListener(R.id.checkboxView);

        ImageView imgView = helper.getView(R.id.imgView);
        GlideUtil.showImgDef(item.getPic(), R.mipmap.ic_bg_img_league, imgView);
    }

}
