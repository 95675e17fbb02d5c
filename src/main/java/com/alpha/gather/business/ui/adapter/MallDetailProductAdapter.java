/*
 * Binds the product lines of a web-store order detail, one row per ProductListBean, showing image,
 * name, specification, quantity and price.
 */
package com.alpha.gather.business.ui.adapter;

import android.widget.ImageView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.webstore.WebstoreOrderDetail;
import com.alpha.gather.business.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MallDetailProductAdapter extends BaseQuickAdapter<WebstoreOrderDetail.ProductListBean, BaseViewHolder> {

    public MallDetailProductAdapter(List<WebstoreOrderDetail.ProductListBean> data) {
        super(R.layout.item_mall_product_de, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WebstoreOrderDetail.ProductListBean item) {
        ImageView productImage = helper.getView(R.id.productImage);
        // GlideUtil loads the picture into the row's image, with the small square mipmap passed as
        // the default image.
        GlideUtil.showImgDef(item.getPic(), R.mipmap.ic_bg_img_square_small, productImage);
        helper.setText(R.id.productNameView, item.getProductName());
        // The labels are built by string concatenation, e.g. a quantity of 3 shows as X3 and a
        // price of 12.5 as ¥12.5.
        helper.setText(R.id.unitView, "规格" + item.getSpecification());
        helper.setText(R.id.productNumView, ("X" + item.getNum()));
        helper.setText(R.id.priceView, "¥" + item.getPrice());
    }
}
