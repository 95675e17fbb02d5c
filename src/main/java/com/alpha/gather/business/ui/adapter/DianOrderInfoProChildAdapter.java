/*
 * Binds the dishes of one order in a desk's order details, each with a price, a styled name line,
 * an optional specification and a button whose label follows the dish status. Pressing the button
 * asks for confirmation, then sends a refund request for that dish through the model. A 200 reply
 * shows a toast and posts an empty ValueItem on EventBus for subscribers to react to.
 */
package com.alpha.gather.business.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.DeskOrderInfoEntity;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.model.MerchantTwoModel;
import com.alpha.gather.business.utils.DialogUtils;
import com.alpha.gather.business.utils.XToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class DianOrderInfoProChildAdapter extends BaseQuickAdapter<DeskOrderInfoEntity.OrderItemListBean.ProductItemListBean, BaseViewHolder> {
    public DianOrderInfoProChildAdapter(List<DeskOrderInfoEntity.OrderItemListBean.ProductItemListBean> data) {
        super(R.layout.item_dian_can_info_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeskOrderInfoEntity.OrderItemListBean.ProductItemListBean item) {
        TextView mTvName = helper.getView(R.id.tv_name); // 名称
        TextView mTvMoney = helper.getView(R.id.tv_money); // 金额
        TextView mTvSpec = helper.getView(R.id.tv_spec); // 规格
        TextView btTui = helper.getView(R.id.bt_tui); // 退菜

        if (item != null) {
            String name;

            // When present, the operator is appended in parentheses and later styled gray;
            // otherwise the third part is empty and its span covers nothing.
            if ( !TextUtils.isEmpty(item.getOperator()) ) {
                name = "(" + item.getOperator() + ")" ;
            } else {
                name = "";
            }

            mTvMoney.setText(item.getOriginPrice());

            String str1 = item.getProductName();
            // The count follows a full-width space, so num 2 gives the three characters space, x,
            // 2.
            String str2 = "　x" + String.valueOf(item.getNum());
            String str3 = str1 + str2 + name;

            // Span offsets come from the parts' lengths. For name "Rice", num 2 and operator "op",
            // str1 covers 0-4 in black, str2 covers 4-7 at 14dp, and "(op)" covers 7-11 in gray.
            SpannableString spannableString = new SpannableString(str3);
            // 设置第1段文字的颜色
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.BLACK);
            spannableString.setSpan(span1, 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 设置第2段文字的大小
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(14,true);
            spannableString.setSpan(span2, str1.length(), str1.length() + str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 设置第3段文字的颜色
            ForegroundColorSpan span3 = new ForegroundColorSpan(Color.GRAY);
            spannableString.setSpan(span3, str1.length() + str2.length(), str3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mTvName.setText(spannableString);

            if (!TextUtils.isEmpty(item.getSpecification())) {
                mTvSpec.setText(item.getSpecification());
                mTvSpec.setVisibility(View.VISIBLE);
            } else {
                mTvSpec.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getStatus())) {
                // Status "0" shows the active refund button with an outlined background. Status
                // "1" shows a plain finished label, and "2" and "3" both show a plain refunded
                // label, each with no background.
                switch (item.getStatus()) {
                    case "0" :
                        btTui.setText("退菜");
                        btTui.setTextColor(Color.parseColor("#384967"));
                        btTui.setBackgroundResource(R.drawable.bg_gray_38_hollow);
                        break;
                    case "1" : // 已完成
                        btTui.setText("已完成");
                        btTui.setTextColor(Color.parseColor("#6e6e72"));
                        btTui.setBackgroundResource(0);
                        break;
                    case "2" :
                    case "3" : // 已退菜
                        btTui.setText("已退菜");
                        btTui.setTextColor(Color.parseColor("#6e6e72"));
                        btTui.setBackgroundResource(0);
                        break;
                }
            }

            // Attached on every bind whatever the status. The item is captured from this bind, so
            // the request uses the dish shown at that moment.
            btTui.setOnClickListener((view -> {
                DialogUtils.showBaseDelTwoDialog(mContext, "退菜", "是否确认退菜?", "", "" , 0, new DialogUtils.OnResultDataCallback() {
                    @Override
                    public void onSuccess() {
                        // A new model is made for each request, and the dish's item id identifies
                        // what to refund.
                        new MerchantTwoModel().refundMerchantDeskProduct(item.getItemId(), new Observer<BaseResponse<ValueItem>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(BaseResponse<ValueItem> response) {
                                // Only status 200 gives feedback; other statuses leave the list as
                                // it is, and onError and onCompleted do nothing.
                                if (response.getStatus() == 200) {
                                    XToastUtil.showToast(mContext, "退菜成功");
                                    EventBus.getDefault().post(new ValueItem());
                                }
                            }
                        });
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }));
        }

    }
}
