/*
 * Renders online booking orders of four item types, each mapped to a layout: type 1 uses the
 * wait-receipt layout, type 2 the confirm layout, and types 3 and 4 share a base layout. convert
 * casts each item to BookOrderItem and fills text that differs between RESERVE and DELIVERY
 * orders. It then rebuilds a strip of thumbnail images and registers child-click targets chosen by
 * the order's integer status, for the hosting screen to handle.
 */
package com.alpha.gather.business.ui.adapter.dish;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.MultipleItem;
import com.alpha.gather.business.entity.dish.BookOrderItem;
import com.alpha.gather.business.utils.DisplayUtils;
import com.alpha.gather.business.utils.GlideUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//线上预定
public class OnlineBookOrderAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public OnlineBookOrderAdapter(@Nullable List<MultipleItem> data) {
        super(data);
        addItemType(1, R.layout.layout_online_book_wait_receipt);
        addItemType(2, R.layout.layout_online_book_confirm);
        addItemType(3, R.layout.layout_online_book_base);
        addItemType(4, R.layout.layout_online_book_base);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultipleItem item) {
        // Every item in the list must be a BookOrderItem. Any other MultipleItem throws
        // ClassCastException here.
        BookOrderItem data = (BookOrderItem) item;
        helper.setText(R.id.orderNumView, "订单编号：" + data.getOrderNum());
        helper.setText(R.id.statusView, data.getReserveStatusName());
        helper.setText(R.id.phoneNumView, "客户手机号：" + data.getPhoneNum());
        // RESERVE orders show the diner count and dining time. DELIVERY orders reuse the same two
        // views for delivery time and address. For any other offline type, these three views are
        // not set in this bind.
        if("RESERVE".equals(data.getOfflineType())){
            helper.setText(R.id.dinerNumView, "用餐人数：" + data.getDinerNum() + "人");
            helper.setText(R.id.dinerTimeView, "用餐时间：" + data.getDineAt());
            // For example, 3 dishes, total 120 and merchant receipt 108 render "共3个菜 ¥120 (¥108)".
            // The amount in parentheses is the merchant-received money.
            helper.setText(R.id.totView, "共" + data.getProductTotal() + "个菜 ¥" + data.getTotalMoney() + " (¥" + data.getMerchantReceiveMoney() + ")");
        }else if("DELIVERY".equals(data.getOfflineType())){
            helper.setText(R.id.dinerNumView, "送货时间：" + data.getDeliverTime());
            helper.setText(R.id.dinerTimeView, "送货地址：" + data.getDeliverAddress());
            helper.setText(R.id.totView, "共" + data.getProductTotal() + "个商品 ¥" + data.getTotalMoney() + " (¥" + data.getMerchantReceiveMoney() + ")");
        }
        LinearLayout containerImageView = helper.getView(R.id.llContainerImageView);
        // The holder may be recycled, so old thumbnails are removed first. Without this, images
        // from earlier orders would pile up in the strip.
        containerImageView.removeAllViews();
        List<String> pics = data.getPics();
        if(pics != null && pics.size() > 0){
            for (String pic : pics) {
                ImageView imgView = new ImageView(containerImageView.getContext());
                // Each thumbnail is a 66dp square with a 6dp right margin, built in code for each
                // picture URL.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(66), DisplayUtils.dp2px(66));
                layoutParams.setMargins(0, 0, DisplayUtils.dp2px(6), 0);
                imgView.setLayoutParams(layoutParams);
                GlideUtil.showImgDef(pic, R.mipmap.ic_bg_img_square_small, imgView);
                containerImageView.addView(imgView);
            }
        }
        // The whole image strip is one click target, so a tap does not tell which picture was
        // touched.
        helper.addOnClickListener(R.id.llContainerImageView);
        // The listeners follow the status. Status 1 offers confirm-receipt and refund. Status 2
        // offers refund and finish. Statuses 3, 4 and any other value register no actions.
        switch (data.getIntStatus()) {
            case 1:     //未接单
                helper.addOnClickListener(R.id.confirmReceiptView);
                helper.addOnClickListener(R.id.refundView);
                break;
            case 2:     //服务中
                TextView finishView = helper.getView(R.id.finishView);
                if("RESERVE".equals(data.getOfflineType())){

                    // The finish button is hidden for reservations, although its click listener is
                    // still registered below.
                    finishView.setVisibility(View.GONE);
                }else if("DELIVERY".equals(data.getOfflineType())){
                    finishView.setVisibility(View.VISIBLE);
                }
                helper.addOnClickListener(R.id.refundView);
                helper.addOnClickListener(R.id.finishView);
                break;
            case 3:
            case 4:
                break;
            default:
                break;
        }
    }



}
