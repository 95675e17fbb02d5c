/*
 * Binds web-store orders to one shared row layout, showing the consignee, order status, first
 * product and totals. convert fills the fixed fields, then initStatusButton shows the action
 * buttons that match the order's status string. Both buttons are registered as child clicks, so
 * the handling code reads the clicked view's id and the order to decide the action.
 */
package com.alpha.gather.business.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.webstore.WebstoreOrder;
import com.alpha.gather.business.utils.GlideUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WebstoreOrderAdapter extends BaseMultiItemQuickAdapter<WebstoreOrder, BaseViewHolder> {

    public WebstoreOrderAdapter(List<WebstoreOrder> data){
        super(data);
        // Item types 1 to 11 are all mapped to the same layout, so every registered type looks
        // alike and only the bound data differs.
        addItemType(1,R.layout.item_webstore_order_no_deliver);
        addItemType(3,R.layout.item_webstore_order_no_deliver);
        addItemType(2,R.layout.item_webstore_order_no_deliver);
        addItemType(4,R.layout.item_webstore_order_no_deliver);
        addItemType(5,R.layout.item_webstore_order_no_deliver);
        addItemType(6,R.layout.item_webstore_order_no_deliver);
        addItemType(7,R.layout.item_webstore_order_no_deliver);
        addItemType(8,R.layout.item_webstore_order_no_deliver);
        addItemType(9,R.layout.item_webstore_order_no_deliver);
        addItemType(10,R.layout.item_webstore_order_no_deliver);
        addItemType(11,R.layout.item_webstore_order_no_deliver);

    }
    @Override
    protected void convert(BaseViewHolder helper, WebstoreOrder item) {
        // Labels read "consignee:" and "consignee phone:", followed by the values from the order.
        helper.setText(R.id.orderidView, "收货人："+item.getDeliveryName());
        helper.setText(R.id.customerPhoneView, "收货人手机号："+item.getDeliveryPhone());
        helper.setText(R.id.statusView, item.getOrderTypeName());

        List<WebstoreOrder.ProductBean> product = item.getProducts();
        // Only the first product is shown (image, name, specification, quantity, price); the
        // product fields are not cleared when the list is empty, so a recycled row keeps the
        // previous order's product.
        if (product!=null && product.size()>0){
            WebstoreOrder.ProductBean productBean = product.get(0);
            ImageView imageheadview = helper.getView(R.id.goodView);
            GlideUtil.showLegueItemImage(productBean.getPic(),imageheadview);
            helper.setText(R.id.goodNameView,productBean.getProductName());
            helper.setText(R.id.unitView,"规格"+productBean.getSpecification());
            helper.setText(R.id.productNumView1,"X"+productBean.getNum());
            helper.setText(R.id.priceView, "¥"+productBean.getPrice());
        }

        // The product count and total amount come from the order itself, not from summing the
        // products list.
        helper.setText(R.id.productNumView, "共"+item.getProductTotal()+"件商品");
        helper.setText(R.id.orderMoneyView, "总计¥"+item.getTotalMoney());

        // Registered so the host's item-child click listener receives taps on the left and right
        // action buttons.
        helper.addOnClickListener(R.id.clickLeftView);
        helper.addOnClickListener(R.id.clickView);

        initStatusButton(helper, item);
    }

    /**
     * 根据订单状态设置操作按钮
     */
    protected void initStatusButton(BaseViewHolder helper, WebstoreOrder item) {

        TextView clickLeftView = helper.getView(R.id.clickLeftView);
        TextView clickView = helper.getView(R.id.clickView);
        // Both buttons are hidden first because rows are recycled; INVISIBLE keeps their space so
        // the layout does not shift between statuses.
        clickLeftView.setVisibility(View.INVISIBLE);
        clickView.setVisibility(View.INVISIBLE);

        // getOrderType() must not be null, since switching on a null String throws
        // NullPointerException; unknown statuses fall to default and keep both buttons hidden.
        switch(item.getOrderType()){

            // Awaiting receipt shows both buttons: "agree to exchange" on the left and "agree to
            // return" on the right.
            case "NO_RECEIPT" :   // 待收货
                // 同意换货  同意退货
                clickLeftView.setVisibility(View.VISIBLE);
                clickView.setVisibility(View.VISIBLE);
                clickLeftView.setText("同意换货");
                clickView.setText("同意退货");
                break;
            case "NO_COMMENT"  : //待评论
                break;
            case "NO_DELIVERED" : // 待发货
                clickView.setVisibility(View.VISIBLE);
                // Same view as clickView, set through the holder; the full-width spaces pad the
                // "ship" label.
                helper.setText(R.id.clickView,"　发货　");
                break;

            case "NO_CHANGE" : // 待换货
                break;
            case "NO_RETURN"  : // 待退货
                break;
            case "NO_CONFIRM_CHANGE" : // 等待卖家确认换货
                clickView.setVisibility(View.VISIBLE);
                clickView.setText("　发货　");
                break;

            case "NO_CONFIRM_RETURN":  // 等待卖家确认退货
                // Waiting for the seller to confirm a return shows only "confirm return".
                clickView.setVisibility(View.VISIBLE);
                clickView.setText("确认退货");
                break;
            case "FINISHED" : // 已完成
                // 不显示按钮
                break;
            default:
                break;
        }
    }
}
