/*
 * Binds Product rows in a multi-type list, where item type 2 uses item_product and types 1 and 3
 * share item_product_other. convert sends type 2 to renderProductSuccess and every other type to
 * renderProductOther. Both renderers fill the image, name, price range, sales and score, then
 * rebuild the label chips through addLabes. Only the type-2 path registers a child click on
 * upDownView, so the shelf button is handled by whatever child-click listener is attached to this
 * adapter.
 */
package com.alpha.gather.business.ui.adapter;

import android.content.res.Resources;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.webstore.Product;
import com.alpha.gather.business.utils.DisplayUtils;
import com.alpha.gather.business.utils.GlideUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductAdapter extends BaseMultiItemQuickAdapter<Product, BaseViewHolder> {

    public ProductAdapter(List<Product> data) {
        super(data);
        // These keys must match the values Product.getItemType() returns, since the library picks
        // the layout by that value.
        addItemType(2, R.layout.item_product);
        addItemType(1, R.layout.item_product_other);
        addItemType(3, R.layout.item_product_other);
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        // Any type other than 2, including the registered 1 and 3, goes to the shared renderer.
        switch (item.getItemType()) {
            case 2:
                renderProductSuccess(helper, item);
                break;
            default:
                renderProductOther(helper, item);
                break;
        }
    }

    protected void renderProductSuccess(BaseViewHolder helper, Product item) {
        ImageView imageView = helper.getView(R.id.imgView);
        GlideUtil.showImgDef(item.getPic(), R.mipmap.ic_bg_img_league, imageView);

        helper.setText(R.id.productNameView, item.getProductName());
        // Shown as a range, e.g. min 10 and max 25 render as ¥10-25; equal bounds still show both
        // numbers.
        helper.setText(R.id.priceView, "¥" + item.getMinPrice() + "-" + item.getMaxPrice());
        TextView upDownView = helper.getView(R.id.upDownView);
        // The button offers the action opposite to the current state: AVAILABLE gets one label and
        // any other status gets the other.
        if (item.getShelfStatus().equals("AVAILABLE")) {
            //已上架 下架
            upDownView.setText("下架");
        } else {
            upDownView.setText("上架");
        }

        helper.setText(R.id.salesVolumeView, "销量：" + item.getSalesVolume() + "件");
        helper.setText(R.id.scoreView, "评分：" + item.getScore() + "分");

        List<String> labels = item.getLabels();
        LinearLayout labelsView = helper.getView(R.id.labelsView);
        // Rows are recycled, so old chips are cleared first; otherwise labels from a previously
        // shown product would pile up.
        labelsView.removeAllViews();
        addLabes(labelsView, labels);

        // Only registers upDownView for the library's child-click callback; this adapter does not
        // act on the click itself.
        helper.addOnClickListener(R.id.upDownView);
    }

    protected void renderProductOther(BaseViewHolder helper, Product item) {
        ImageView imageView = helper.getView(R.id.imgView);
        GlideUtil.showImgDef(item.getPic(), R.mipmap.ic_bg_img_league, imageView);

        helper.setText(R.id.productNameView, item.getProductName());
        helper.setText(R.id.priceView, "¥" + item.getMinPrice() + "-" + item.getMaxPrice());

        TextView textView = helper.getView(R.id.auditView);
        //审核的状态（IN_AUDIT审核中，AUDIT_FAIL审核未通过）
        if (item.getAuditStatus().equals("IN_AUDIT")) {
            textView.setText("审核中...");
        } else if (item.getAuditStatus().equals("AUDIT_FAIL")) {
            textView.setText("审核未通过");
        }

        helper.setText(R.id.salesVolumeView, "销量：" + item.getSalesVolume() + "件");
        helper.setText(R.id.scoreView, "评分：" + item.getScore() + "分");

        List<String> labels = item.getLabels();
        LinearLayout labelsView = helper.getView(R.id.labelsView);
        labelsView.removeAllViews();

        addLabes(labelsView, labels);
    }

    protected void addLabes(LinearLayout labelsView, List<String> labels) {
        Resources resources = labelsView.getContext().getResources();
        // Null or empty labels add nothing, so the row stays without chips because both callers
        // clear the container first.
        if (labels != null && labels.size() > 0) {
            for (int i = 0; i < labels.size(); i++) {
                TextView textView = new TextView(labelsView.getContext());
                textView.setText(labels.get(i));
                textView.setTextSize(10f);
                textView.setTextColor(labelsView.getContext().getResources().getColor(R.color.c3BCCD5));
                textView.setGravity(Gravity.CENTER);
                textView.setBackground(resources.getDrawable(R.mipmap.ic_green_bg_box));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Each chip gets a 5dp right margin, converted to pixels, so chips sit in a row
                // with a gap after each one, including the last.
                layoutParams.setMargins(0, 0, DisplayUtils.dp2px(5f), 0);
                textView.setLayoutParams(layoutParams);
                labelsView.addView(textView);
            }
        }
    }
}
