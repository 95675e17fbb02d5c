/*
 * Shows each dish with its name, price, image and a shelf toggle label. It registers clicks on
 * that label with BaseQuickAdapter so the host's child-click listener handles the action.
 */
package com.alpha.gather.business.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.dish.DishItem;
import com.alpha.gather.business.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DishRightAdapter extends BaseQuickAdapter<DishItem.DataBean, BaseViewHolder> {
    public DishRightAdapter(List<DishItem.DataBean> data) {
        super(R.layout.item_dish, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DishItem.DataBean mItem) {
        helper.setText(R.id.productNameView, mItem.getProductName());
        // The unit is appended after a slash when present; a price of 12 with unit 份 gives ¥12/份,
        // and without a unit it gives ¥12.
        if (TextUtils.isEmpty(mItem.getUnit())) {
            helper.setText(R.id.priceView, "¥" + mItem.getPrice());
        } else {
            helper.setText(R.id.priceView, "¥" + mItem.getPrice() + "/" + mItem.getUnit());
        }

        ImageView imgView = helper.getView(R.id.imgView);
        // Loads the picture with a default image, which is shown when the picture is missing or
        // still loading.
        GlideUtil.showImgDef(mItem.getPic(), R.mipmap.ic_bg_img_league, imgView);

        TextView upDownView = helper.getView(R.id.upDownView);
        // A status of AVAILABLE offers 下架, and any other status offers 上架.
        if (mItem.getShelfStatus().equals("AVAILABLE")) {
            upDownView.setText("下架");
        } else {
            upDownView.setText("上架");
        }
        helper.addOnClickListener(R.id.upDownView);
    }
}
