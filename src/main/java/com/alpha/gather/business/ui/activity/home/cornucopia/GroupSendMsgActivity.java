/*
 * Shows the list of group push messages with VIP and league sending counters, and lets the user
 * cancel or resend an entry or open a screen to add a new one. GroupMsgPresenter does the requests
 * and answers through the GroupMsgContract.View methods. getMsgPushList rebuilds the counters and
 * the adapter, while the cancel and add results simply request the list again. The first load in
 * initWidget, a swipe to refresh and any ValueItem posted on EventBus all end in that same list
 * request.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.ReserveProductListEntity;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.GroupSendMsgEntity;
import com.alpha.gather.business.entity.index.MsgInfoEntity;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.GroupMsgContract;
import com.alpha.gather.business.mvp.presenter.GroupMsgPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.GroupSendListAdapter;
import com.alpha.gather.business.utils.DialogUtils;
import com.alpha.gather.business.utils.IntentUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupSendMsgActivity extends BaseToolBarActivity implements GroupMsgContract.View, SwipeRefreshLayout.OnRefreshListener {
    GroupMsgPresenter groupMsgPresenter;
    protected TextView btRight;
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout smartRefreshLayout;
    protected TextView tvBdCishu;
    protected TextView tvBdCishuTotal;
    protected LinearLayout linMember;
    protected View viewLine;
    protected TextView tvLmCishu;
    protected TextView tvLmCishuTotal;
    protected LinearLayout linLian;
    private GroupSendListAdapter groupSendListAdapter;
    /**
     * Null until the first list response arrives, then "" for a league account and "1" otherwise.
     */
    private String isLianMen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_group_msg;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("消息群发");
        btRight.setText("新增");
        initRecycler();
        // Registered here and unregistered in onDestroy, so onEvent only reloads while the screen
        // exists.
        EventBus.getDefault().register(this);
    }

    public void addClick() {
        Bundle bundle = new Bundle();
        // Before the first list response arrives, this puts null into the bundle.
        bundle.putString("isLianMen", isLianMen);
        IntentUtil.redirectToNextActivity(this, AddGroupMsgActivity.class, bundle);
    }

    protected void initRecycler() {
        // The presenter must exist before refresh() below, which calls it.
        groupMsgPresenter = new GroupMsgPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        smartRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        smartRefreshLayout.setOnRefreshListener(this);
        // setRefreshing(true) only shows the spinner and does not invoke onRefresh, so refresh()
        // is called explicitly.
        smartRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void getMsgPushList(GroupSendMsgEntity responseInfo) {
        smartRefreshLayout.setRefreshing(false);
        // Sent and remaining counts are split over two views. For example, 3 and 10 show as "3/"
        // followed by "10".
        tvBdCishu.setText(responseInfo.getVipSendNum() + "/");
        tvBdCishuTotal.setText(responseInfo.getVipSendRemain());
        tvLmCishu.setText(responseInfo.getLeagueSendNum() + "/");
        tvLmCishuTotal.setText(responseInfo.getLeagueSendRemain());
        // The league row's visibility and the isLianMen flag are set together and always opposite:
        // visible goes with "", hidden goes with "1".
        if (responseInfo.isLeague()) {
            linLian.setVisibility(View.VISIBLE);
            isLianMen = "";
        } else {
            linLian.setVisibility(View.GONE);
            isLianMen = "1";
        }
        // A new adapter is built on every response, so the item listener is attached again each
        // time.
        groupSendListAdapter = new GroupSendListAdapter(responseInfo.getData());
        mRecyclerView.setAdapter(groupSendListAdapter);
        groupSendListAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter1, View view1, int position) -> {
            // The item is read at click time by position from the adapter that holds it.
            GroupSendMsgEntity.MsgEntity msgEntity = (GroupSendMsgEntity.MsgEntity) adapter1.getItem(position);
            switch (view1.getId()) {
                case R.id.bt_cancel:
                    DialogUtils.showBaseDelDialog(this, "删除消息", "确定取消本条消息吗？\n取消后将不会保留", "", "", new DialogUtils.OnResultDataCallback() {
                        @Override
                        public void onSuccess() {
                            // Runs only when the dialog is confirmed; the presenter's answer
                            // arrives in cancelMsgPush, which reloads the list.
                            groupMsgPresenter.cancelMsgPush(msgEntity.getRecordId());
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    break;
                case R.id.bt_send:
                    DialogUtils.showBaseDelDialog(this, "发送消息", "确定发送此消息吗？", "", "", new DialogUtils.OnResultDataCallback() {
                        @Override
                        public void onSuccess() {
                            // Resending reuses addMsgPush with the entry's push type and text,
                            // passing empty strings for the other arguments.
                            groupMsgPresenter.addMsgPush(msgEntity.getPushType(), "", "", msgEntity.getMsg(), "");
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    break;
            }
        });
    }

    @Override
    public void getMsgPushEditInfo(MsgInfoEntity responseInfo) {
    }

    @Override
    public void getReserveProductList(ReserveProductListEntity responseInfo) {
    }

    @Override
    public void cancelMsgPush(BaseResponse<ValueItem> responseInfo) {
        // The response body is ignored; the list is always fetched again.
        groupMsgPresenter.getMsgPushList();
    }

    @Override
    public void addMsgPush(BaseResponse<ValueItem> data) {
        groupMsgPresenter.getMsgPushList();
    }

    @Override
    public void loadFail() {
        // On failure the spinner stops and the current list stays shown.
        stopRefresh();
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // The null check lets this run before the views are bound or after they are reset.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    protected void refresh() {
        super.refresh();
        // The request is issued after the base class's refresh handling.
        groupMsgPresenter.getMsgPushList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ValueItem valueItem) {
        // Any ValueItem event triggers a reload; its content is not used.
        groupMsgPresenter.getMsgPushList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from calling onEvent after the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
