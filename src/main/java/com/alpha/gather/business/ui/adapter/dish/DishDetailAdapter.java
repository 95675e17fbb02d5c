/*
 * Binds each product line of a booking order detail into one row of item_dish_detail, showing its
 * picture, name, price with an optional unit, and quantity.
 */
package com.alpha.gather.business.ui.adapter.dish;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.dish.BookOrderDetail;
import com.alpha.gather.business.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DishDetailAdapter extends BaseQuickAdapter<BookOrderDetail.ProductListBean, BaseViewHolder> {

    public DishDetailAdapter(@Nullable List<BookOrderDetail.ProductListBean> data) {
        super(R.layout.item_dish_detail, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BookOrderDetail.ProductListBean item) {
        ImageView imgView = helper.getView(R.id.imgView);
        // The mipmap resource is passed to GlideUtil.showImgDef as the default image for this
        // row's picture.
        GlideUtil.showImgDef(item.getPic(), R.mipmap.ic_bg_img_league, imgView);
        helper.setText(R.id.productNameView, item.getProductName());
        // The unit is appended only when it is non-empty. For example, price 12.5 with unit "份"
        // renders "¥12.5/份", and with no unit it renders "¥12.5".
        if(TextUtils.isEmpty(item.getUnit()))
            helper.setText(R.id.priceView, "¥" + item.getPrice());
        else{
            helper.setText(R.id.priceView, "¥" + item.getPrice() + "/" + item.getUnit());
        }
        // The quantity gets an "X" prefix, so num 3 shows as "X3".
        helper.setText(R.id.numView, "X" + item.getNum());
    }

}
