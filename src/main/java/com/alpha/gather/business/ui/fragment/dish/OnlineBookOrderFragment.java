/*
 * Shows one merchant's reservation orders for a single reservation status in a paged,
 * pull-to-refresh list, and lets the user accept, refund or finish an order from buttons in its
 * row. newInstance stores the merchant id and status as arguments. initWidget reads them, builds
 * four presenters, wires the list and starts the first load. Page requests go through
 * OnlineBookOrderPresenter, and its callbacks render the page into the adapter and stop the
 * spinner. Each row action shows a waiting dialog, and a successful action posts an
 * OnlineBookOrderEvent, which every registered instance answers by reloading its list.
 */
package com.alpha.gather.business.ui.fragment.dish;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.dish.BookOrderItem;
import com.alpha.gather.business.entity.dish.OnlineBookOrderEvent;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.dish.OnlineBookOrderContract;
import com.alpha.gather.business.mvp.contract.dish.ReserveOrderConfirmContract;
import com.alpha.gather.business.mvp.contract.dish.ReserveOrderFinishContract;
import com.alpha.gather.business.mvp.contract.dish.ReserveOrderRefundContract;
import com.alpha.gather.business.mvp.presenter.dish.OnlineBookOrderPresenter;
import com.alpha.gather.business.mvp.presenter.dish.ReserveOrderConfirmPresenter;
import com.alpha.gather.business.mvp.presenter.dish.ReserveOrderFinishPresenter;
import com.alpha.gather.business.mvp.presenter.dish.ReserveOrderRefundPresenter;
import com.alpha.gather.business.ui.activity.base.BaseActivity;
import com.alpha.gather.business.ui.activity.dish.OnlineBookDetailActivity;
import com.alpha.gather.business.ui.adapter.dish.OnlineBookOrderAdapter;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.utils.XToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnlineBookOrderFragment extends BaseFragment
        implements
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener,
        OnlineBookOrderContract.View,
        ReserveOrderConfirmContract.View,
        ReserveOrderRefundContract.View,
        ReserveOrderFinishContract.View {
    /**
     * Filled by OnlineBookOrderFragment$$ViewInjector.inject and nulled by its reset, so they are
     * null outside that span.
     */
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;

    /**
     * Both values are read from the arguments in initWidget and sent with every list request.
     * reserveStatus is also the payload of each event this fragment posts.
     */
    String offlineMerchantId;
    String reserveStatus;

    OnlineBookOrderPresenter onlineBookOrderPresenter;
    ReserveOrderConfirmPresenter reserveOrderConfirmPresenter;
    ReserveOrderRefundPresenter reserveOrderRefundPresenter;
    ReserveOrderFinishPresenter reserveOrderFinishPresenter;
    OnlineBookOrderAdapter onlineBookOrderAdapter;

    /**
     * Set to the position of the row whose child button was last tapped.
     */
    int curSeclectPos = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_book_order;
    }

    /**
     * The keys used here must match the ones initWidget reads. Arguments set this way are kept
     * when Android re-creates the fragment.
     */
    public static OnlineBookOrderFragment newInstance(String offlineMerchantId, String reserveStatus) {

        OnlineBookOrderFragment fragment = new OnlineBookOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("offlineMerchantId", offlineMerchantId);
        bundle.putString("reserveStatus", reserveStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Paired with unregister in onDestroy. Without registration, events posted after an action
        // would not reload this list.
        EventBus.getDefault().register(this);
        // getArguments() returns null when the fragment was not built through newInstance, so this
        // line would then throw.
        offlineMerchantId = getArguments().getString("offlineMerchantId");
        reserveStatus = getArguments().getString("reserveStatus");

        onlineBookOrderPresenter = new OnlineBookOrderPresenter(this);
        reserveOrderConfirmPresenter = new ReserveOrderConfirmPresenter(this);
        reserveOrderRefundPresenter = new ReserveOrderRefundPresenter(this);
        reserveOrderFinishPresenter = new ReserveOrderFinishPresenter(this);

        // initViews must run before refresh(), because refresh() uses onlineBookOrderAdapter,
        // which initViews creates.
        initViews();
        refresh();
    }

    @Override
    protected void lazyLoad() {

    }

    protected void initViews() {

        onlineBookOrderAdapter = new OnlineBookOrderAdapter(new ArrayList<>());
        onlineBookOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BookOrderItem bookOrderItem = (BookOrderItem) onlineBookOrderAdapter.getItem(position);
                OnlineBookDetailActivity.start(getActivity(), bookOrderItem.getId(), bookOrderItem.getReserveStatus());
            }
        });
        onlineBookOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BookOrderItem bookOrderItem = (BookOrderItem) onlineBookOrderAdapter.getItem(position);
                curSeclectPos = position;
                // The image container opens the detail screen, just as a tap on the whole row
                // does. The other three ids each show the waiting dialog, then call their
                // presenter with the order id as a string. Any other child id only records the
                // position.
                if (view.getId() == R.id.llContainerImageView) {
                    OnlineBookDetailActivity.start(getActivity(), bookOrderItem.getId(), bookOrderItem.getReserveStatus());
                    return;
                }
                if (view.getId() == R.id.confirmReceiptView) { // 接单
                    showDialog("加载中...");
                    reserveOrderConfirmPresenter.confirmReserveOrder(bookOrderItem.getId() + "");
                    return;
                }
                if (view.getId() == R.id.refundView) { // 退款
                    showDialog("加载中...");
                    reserveOrderRefundPresenter.refundReserveOrder(bookOrderItem.getId() + "");
                    return;
                }
                if (view.getId() == R.id.finishView) { // 完成
                    showDialog("加载中...");
                    reserveOrderFinishPresenter.finishReserveOrder(bookOrderItem.getId() + "");
                    return;
                }

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(onlineBookOrderAdapter);
        // 设置加载更多监听
        onlineBookOrderAdapter.setOnLoadMoreListener(this, recyclerView);

        // 下拉刷新
        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        // 代码中手动触发swipeLayout刷新
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Turns off load more while page one is reloading. This stops a load-more request from
        // running alongside the refresh.
        onlineBookOrderAdapter.setEnableLoadMore(false);

        // Sends whatever mNextRequestPage holds once super.refresh() has run, with a fixed page
        // size of 20.
        onlineBookOrderPresenter.getReserveOrderList(offlineMerchantId,reserveStatus,mNextRequestPage,20);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        onlineBookOrderPresenter.getReserveOrderList(offlineMerchantId,reserveStatus,mNextRequestPage,20);
    }

    @Override
    protected void stopRefresh() {
        // The null check matters because stopRefresh also runs from onDestroy, when the views may
        // already have been released.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void getReserveOrderListSuccess(List<BookOrderItem> list) {
        renderList(onlineBookOrderAdapter, list);
        stopRefresh();
    }

    /**
     * An intercepted result is handled just like a failure: the adapter shows the failed state and
     * the spinner stops.
     */
    @Override
    public void getReserveOrderListIntercept() {
        renderFail(onlineBookOrderAdapter);
        stopRefresh();
    }

    @Override
    public void getReserveOrderListFail() {
        renderFail(onlineBookOrderAdapter);
        stopRefresh();
    }

    @Override
    public void onDestroy() {
        // Unregistering here keeps events from reaching the fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        onlineBookOrderPresenter.destroy();
        stopRefresh();
        super.onDestroy();
    }

    // 刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveOnlineBookOrderEvent(OnlineBookOrderEvent onlineBookOrderEvent) {
        refresh();
    }


    @Override
    public void confirmReserveOrderSuccess(ValueItem valueItem) {

        closeDialog();
        // This post also reaches this fragment's own subscriber, so the current list reloads after
        // the order is accepted.
        EventBus.getDefault().post(new OnlineBookOrderEvent(reserveStatus));
        XToastUtil.showToast(getActivity(), "接单成功");
    }

    @Override
    public void confirmReserveOrderIntercept() {
        closeDialog();
    }

    @Override
    public void confirmReserveOrderFail() {
        closeDialog();
    }

    /**
     * Casts the host to BaseActivity, so this only works while the fragment is attached to a
     * BaseActivity subclass.
     */
    public void showDialog(String msg) {
        ((BaseActivity) getActivity()).showWaitingDialog(msg, false);
    }

    public void closeDialog() {
        ((BaseActivity) getActivity()).closeWaitingDialog();
    }

    @Override
    public void refundReserveOrderSuccess(ValueItem valueItem) {
        closeDialog();
        EventBus.getDefault().post(new OnlineBookOrderEvent(reserveStatus));
        XToastUtil.showToast(getActivity(), "退款申请成功");
    }

    @Override
    public void refundReserveOrderIntercept() {
        // Posts the reload event on this path too, so the list reloads just as it does after a
        // successful refund.
        EventBus.getDefault().post(new OnlineBookOrderEvent(reserveStatus));
        closeDialog();
    }

    @Override
    public void refundReserveOrderFail() {

        closeDialog();
    }

    @Override
    public void finishReserveOrderSuccess(ValueItem valueItem) {
        closeDialog();
        EventBus.getDefault().post(new OnlineBookOrderEvent(reserveStatus));
        XToastUtil.showToast(getActivity(), "提交成功");
    }

    @Override
    public void finishReserveOrderIntercept() {

        closeDialog();
    }

    @Override
    public void finishReserveOrderFail() {
        closeDialog();
        // Unlike the confirm and refund failure callbacks, this one also shows an error toast.
        XToastUtil.showToast(getActivity(), "提交出错");
    }
}
