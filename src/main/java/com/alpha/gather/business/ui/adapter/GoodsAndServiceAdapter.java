/*
 * Lists goods and service categories with their product count and wires three actions on each row.
 * Delete opens a confirmation dialog and, once confirmed, asks MerchantModel to remove the
 * category; edit opens a name dialog and sends the new name. Each successful response shows a
 * toast and posts the row's DataBean on the default EventBus, which is how subscribers learn the
 * list changed. Tapping the row itself opens ClassifiesInfoActivity with the category id and name.
 */
package com.alpha.gather.business.ui.adapter;

import android.os.Bundle;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.GoodsServiceEntity;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.model.MerchantModel;
import com.alpha.gather.business.ui.activity.home.cornucopia.ClassifiesInfoActivity;
import com.alpha.gather.business.utils.DialogUtils;
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.XToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import rx.Observer;

public class GoodsAndServiceAdapter extends BaseQuickAdapter<GoodsServiceEntity.DataBean, BaseViewHolder> {
    public GoodsAndServiceAdapter(List<GoodsServiceEntity.DataBean> data) {
        super(R.layout.item_goods_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsServiceEntity.DataBean mItem) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView bt_del = helper.getView(R.id.bt_del);
        TextView bt_edit = helper.getView(R.id.bt_edit);

        // Name followed by count in brackets, so a category 饮品 with 4 products shows 饮品(4).
        tv_name.setText(mItem.getName() + "(" + mItem.getProductNum() + ")");

        // 删除分类
        bt_del.setOnClickListener(v -> DialogUtils.showBaseDelDialog(mContext, "删除分类", "您确定要删除分类“" + mItem.getName() + "”吗？", "", "", new DialogUtils.OnResultDataCallback() {
            @Override
            public void onSuccess() {
                // Runs only after the user confirms in the dialog. Only onNext reacts: it toasts
                // and posts the item, leaving the list refresh to EventBus subscribers.
                new MerchantModel().delOfflineProductCategory(mItem.getId(), new Observer<BaseResponse<ValueItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<ValueItem> response) {
                        XToastUtil.showToast(mContext, "删除成功");
                        EventBus.getDefault().post(mItem);
                    }
                });
            }

            @Override
            public void onDismiss() {

            }
        }));

        // 编辑分类
        bt_edit.setOnClickListener(v -> DialogUtils.showAddEditClassDialog(mContext, "编辑分类", mItem.getName(), "", 0, "", s -> {
            // s is the name entered in the dialog; the request is keyed by the category id, so the
            // rename applies to the same record.
            new MerchantModel().editOfflineProductCategory(mItem.getId(), s, new Observer<BaseResponse<ValueItem>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(BaseResponse<ValueItem> response) {
                    XToastUtil.showToast(mContext, "编辑成功");
                    EventBus.getDefault().post(mItem);
                }
            });

        }));

        // Row click passes the id and name under the keys id and name for the opened activity to
        // read.
        helper.itemView.setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putString("id", mItem.getId());
            args.putString("name", mItem.getName());
            IntentUtil.redirectToNextActivity(mContext, ClassifiesInfoActivity.class, args);
        });
    }
}
