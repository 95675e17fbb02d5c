/*
 * Lists group-send messages with their status, audience, text, creation time and push time. It
 * registers the cancel and send buttons so the host's child-click listener handles them.
 */
package com.alpha.gather.business.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.GroupSendMsgEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GroupSendListAdapter extends BaseQuickAdapter<GroupSendMsgEntity.MsgEntity, BaseViewHolder> {

    public GroupSendListAdapter(List<GroupSendMsgEntity.MsgEntity> data) {
        super(R.layout.item_group_msg_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupSendMsgEntity.MsgEntity mItem) {
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_from = helper.getView(R.id.tv_from);
        TextView tv_info = helper.getView(R.id.tv_info);
        TextView bt_cancel = helper.getView(R.id.bt_cancel);
        TextView bt_send = helper.getView(R.id.bt_send);
        TextView tv_push_time = helper.getView(R.id.tv_push_time);


        tv_status.setText(mItem.getPushStatusName());
        // The audience name is prefixed with 发送给.
        tv_from.setText("发送给" + mItem.getPushTypeName());
        tv_info.setText(mItem.getMsg());

        helper.addOnClickListener(R.id.bt_cancel);
        helper.addOnClickListener(R.id.bt_send);

        // The send button is hidden for every message, even though its click is still registered.
        bt_send.setVisibility(View.GONE);

        tv_time.setText(mItem.getCreateAt() + "　创建");
        // getAtOnce chooses the prefix: immediate sends and scheduled sends get different labels
        // before the same pushAt value.
        if (mItem.getAtOnce()) { // 是否立刻推送
            tv_push_time.setText("即时发送时间 " + mItem.getPushAt());
        } else {
            tv_push_time.setText("定时发送时间 " + mItem.getPushAt());
        }

        // Cancel is shown only for the noPush status and hidden for any other non-empty status; an
        // empty status leaves the button's visibility unchanged.
        if (!TextUtils.isEmpty(mItem.getPushStatus())) {
            if (TextUtils.equals(mItem.getPushStatus(), "noPush")) {
                bt_cancel.setVisibility(View.VISIBLE);
            } else {
                bt_cancel.setVisibility(View.GONE);
            }
        }

    }
}
