/*
 * Lists unions with their name, merchant, product and member counts and creator, and shows whether
 * the current merchant has joined. The shelf status string picks the join label and background. A
 * row tap opens the editor or the read-only detail screen depending on isCanEdit, passing the
 * union id, while the delete button is left to the host's child click listener.
 */
package com.alpha.gather.business.ui.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.YiYeUnionListEntity;
import com.alpha.gather.business.ui.activity.home.cornucopia.EditYiYeActivity;
import com.alpha.gather.business.ui.activity.home.cornucopia.YiYeInfoActivity;
import com.alpha.gather.business.utils.IntentUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class YiYeUnionListAdapter extends BaseQuickAdapter<YiYeUnionListEntity.DataBean, BaseViewHolder> {
    public YiYeUnionListAdapter(List<YiYeUnionListEntity.DataBean> data) {
        super(R.layout.item_yiye_union, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YiYeUnionListEntity.DataBean item) {
        LinearLayout lin = helper.getView(R.id.lin);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_join = helper.getView(R.id.tv_join);
        TextView tv_sj_num = helper.getView(R.id.tv_sj_num);
        TextView tv_goods = helper.getView(R.id.tv_goods);
        TextView tv_member = helper.getView(R.id.tv_member);
        TextView tv_nick_name = helper.getView(R.id.tv_nick_name);
        TextView bt_del = helper.getView(R.id.bt_del);
        tv_name.setText(item.getLeagueName());
        tv_sj_num.setText(item.getMerchantNum());
        tv_goods.setText(item.getProductNum());
        tv_member.setText(item.getVipNum());
        tv_nick_name.setText("创建者：" + item.getCreateName());
        // "AVAILABLE" shows the joined label with the add background and "UNAVAILABLE" shows the
        // not-joined label with the del background.
        if (!TextUtils.isEmpty(item.getShelfStatusType())) {
            switch (item.getShelfStatusType()) {
                case "AVAILABLE":
                    tv_join.setText("已加入");
                    lin.setBackgroundResource(R.drawable.ic_bg_yiye_add);
                    break;
                case "UNAVAILABLE":
                    tv_join.setText("未加入");
                    lin.setBackgroundResource(R.drawable.ic_bg_yiye_del);
                    break;
                // Any other non-empty status changes neither the label nor the background, so a
                // recycled row keeps what it showed before.
                default:
                    break;
            }
        } else {
            // An empty or null status gets the not-joined background, but the join label is not
            // set here.
            lin.setBackgroundResource(R.drawable.ic_bg_yiye_del);
        }

        // The delete button is only registered here; what deletion does is decided by the host's
        // item-child click listener.
        helper.addOnClickListener(R.id.bt_del);
        helper.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Both target screens receive the union id under the key "id".
            bundle.putString("id", item.getLeagueId());
            if (item.isCanEdit()) {
                IntentUtil.redirectToNextActivity(mContext, EditYiYeActivity.class, bundle);
            } else {
                IntentUtil.redirectToNextActivity(mContext, YiYeInfoActivity.class, bundle);
            }
        });
    }
}
