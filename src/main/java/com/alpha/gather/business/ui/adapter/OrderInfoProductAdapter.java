/*
 * Shows the products of a booked order, one row per ProductListBean, with picture, name, quantity
 * and price.
 */
package com.alpha.gather.business.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.BookOrderInfoEntity;
import com.alpha.gather.business.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderInfoProductAdapter extends BaseQuickAdapter<BookOrderInfoEntity.ProductListBean, BaseViewHolder> {

    public OrderInfoProductAdapter(List<BookOrderInfoEntity.ProductListBean> data) {
        super(R.layout.item_book_order_info_pro_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookOrderInfoEntity.ProductListBean item) {
        ImageView pictureView = helper.getView(R.id.iv_picture);
        TextView titleView = helper.getView(R.id.tv_title);
        TextView numView = helper.getView(R.id.tv_num);
        TextView priceView = helper.getView(R.id.tv_price);
        // GlideUtil.showLegueItemImage loads the picture into the row's image view.
        GlideUtil.showLegueItemImage(item.getPic(), pictureView);
        titleView.setText(item.getProductName());
        // Quantity and price are prefixed by string concatenation, e.g. 2 and 9.9 become X2 and
        // ¥9.9.
        numView.setText(("X" + item.getNum()));
        priceView.setText("¥" + item.getPrice());
    }
}
