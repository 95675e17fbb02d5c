/*
 * Binds the product items of one desk order, each with a finish button. Tapping the button on an
 * unfinished item calls MerchantTwoModel.finishMerchantDeskOrderNew with the item's id. When a
 * response arrives, the row is restyled as done in place, the item is marked finished, and the
 * item itself is posted on EventBus. Finished items are styled gray and have no click action.
 */
package com.alpha.gather.business.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.DeskBeaCaiEntity;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.model.MerchantTwoModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class BeiCaiChildAdapter extends BaseQuickAdapter<DeskBeaCaiEntity.DateBean.ProductItemListBean, BaseViewHolder> {


    public BeiCaiChildAdapter(List<DeskBeaCaiEntity.DateBean.ProductItemListBean> data) {
        super(R.layout.item_beicai_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DeskBeaCaiEntity.DateBean.ProductItemListBean item) {

        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvDec = helper.getView(R.id.tv_dec);
        TextView btFinish = helper.getView(R.id.bt_finish);
        TextView tvDot = helper.getView(R.id.tv_dot);
        tvTitle.setText(item.getProductName());
        // The specification line is hidden when empty, so rows without one lose the gap.
        if (!TextUtils.isEmpty(item.getSpecification())) {
            tvDec.setText(item.getSpecification());
            tvDec.setVisibility(View.VISIBLE);
        } else {
            tvDec.setVisibility(View.GONE);
        }
        if (item.isFinish()) {
            btFinish.setText("已完成");
            // Resource id 0 removes the background, which leaves finished buttons as plain gray
            // text.
            btFinish.setBackgroundResource(0);
            btFinish.setTextColor(Color.parseColor("#9e9ea0"));
            tvTitle.setTextColor(Color.parseColor("#9e9ea0"));
            btFinish.setOnClickListener(null);
        } else {
            btFinish.setText("完成");
            btFinish.setBackgroundResource(R.drawable.bg_gray_soild_low);
            btFinish.setTextColor(Color.parseColor("#ffffff"));
            // A finished row has its listener cleared above, so a recycled holder keeps no older
            // row's listener.
            btFinish.setOnClickListener(v -> {
                // A new model is made per tap. Completion and errors are ignored, so a failed call
                // leaves the row in its unfinished look.
                MerchantTwoModel model = new MerchantTwoModel();
                model.finishMerchantDeskOrderNew(item.getItemId(), new Observer<BaseResponse<ValueItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<ValueItem> valueItemBaseResponse) {
                        // The bound views are updated directly instead of through a rebind,
                        // matching the finished branch above.
                        btFinish.setText("已完成");
                        btFinish.setBackgroundResource(0);
                        btFinish.setTextColor(Color.parseColor("#9e9ea0"));
                        tvTitle.setTextColor(Color.parseColor("#9e9ea0"));
                        // Marks the model so a rebind keeps the done state; it uses the item
                        // bound when the button was tapped.
                        item.setFinish(true);
                        // Posts the same item instance so subscribers can see which item was
                        // finished.
                        EventBus.getDefault().post(item);
                    }
                });


            });

        }
        // The count badge shows only for more than one: 3 shows "3", while 1 or less hides it.
        if (item.getNum() > 1) {
            tvDot.setText(item.getNum() + "");
            tvDot.setVisibility(View.VISIBLE);
        } else {
            tvDot.setVisibility(View.GONE);

        }
    }


}
