/*
 * Lists desks for table setup, showing each desk's number with its seat count and its area, and
 * lets the user delete a desk. Deleting asks for confirmation, then posts the desk item on
 * EventBus and removes its row from the adapter.
 */
package com.alpha.gather.business.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.DeskSetEntity;
import com.alpha.gather.business.utils.DialogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DianSetAdapter extends BaseQuickAdapter<DeskSetEntity.DataBean, BaseViewHolder> {
    public DianSetAdapter(List<DeskSetEntity.DataBean> data) {
        super(R.layout.item_dian_set, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeskSetEntity.DataBean item) {
        TextView mTvNum = helper.getView(R.id.tv_num); // 名称 桌子
        TextView mTvArea = helper.getView(R.id.tv_area); // 区域
        ImageView mIvQrcode = helper.getView(R.id.iv_qrcode); // 二维码
        ImageView mIvDel = helper.getView(R.id.iv_del); // 删除

        helper.addOnClickListener(R.id.iv_del);

        // For example, desk number A1 with 4 seats shows "A1(4人)".
        mTvNum.setText(item.getDeskNo()+"(" + item.getSeatNum() + "人)");

        if (!TextUtils.isEmpty(item.getOfflineDeskType())) {
            // PUBLIC maps to the hall label and PRIVATE to the private-room label; other values
            // set no text.
            switch (item.getOfflineDeskType()) {
                case "PUBLIC": // 公共
                    mTvArea.setText("大厅");
                    break;
                case "PRIVATE": // 私有
                    mTvArea.setText("包间");
                    break;
            }
        }

        mIvDel.setOnClickListener((view -> {
            // 删除
            DialogUtils.showBaseDelTwoDialog(mContext, "删除", "确认删除当前桌子", "", "", 0, new DialogUtils.OnResultDataCallback() {
                @Override
                public void onSuccess() {
                        // The position is read again when the dialog confirms, because rows may
                        // have moved or been removed while it was open. NO_POSITION means the row
                        // is gone, so nothing is posted or removed.
                        if (helper.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        EventBus.getDefault().post(item);
                        remove(helper.getAdapterPosition());
                }

                @Override
                public void onDismiss() {

                }
            });
        }));

    }
}
