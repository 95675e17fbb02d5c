/*
 * Binds deposit order rows. User name, time, total and paid money, pledge and refunded pledge are
 * copied into their text views unchanged, and the pay-type icon is chosen from the order's pay
 * type.
 */
package com.alpha.gather.business.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.OrderItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderListDepositAdapter extends BaseQuickAdapter<OrderItem, BaseViewHolder> {
    public OrderListDepositAdapter(List<OrderItem> data) {
        super(R.layout.item_order_deposit_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItem item) {
        helper.setText(R.id.nameView, item.getUserName());
        helper.setText(R.id.timeView, item.getTime());
        helper.setText(R.id.totalMoneyView, item.getTotalMoney());
        helper.setText(R.id.payMoneyView, item.getPayMoney());
        helper.setText(R.id.pledgeView, item.getPledge());
        helper.setText(R.id.refundPledgeView, item.getRefundPledge());
        ImageView payTypeImage = helper.getView(R.id.payTypeImageView);

        // Only the exact value ALI selects the Alipay icon. An empty, null or any other pay type
        // falls through to the WeChat icon, so lower-case ali shows WeChat. Both branches set an
        // image, so a recycled row never keeps the previous icon.
        if (!TextUtils.isEmpty(item.getPayType()) && item.getPayType().equals("ALI")) {
            // 支付宝
            payTypeImage.setImageResource(R.mipmap.img_alipay_ic);
        } else {
            // 微信页面显示
            payTypeImage.setImageResource(R.mipmap.img_wechat_pay_2);
        }

    }
}
