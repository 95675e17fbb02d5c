/*
 * Shows one page-by-page list of web store orders for a merchant and acts on single orders.
 * initWidget reads the filter arguments, builds three presenters and the adapter, and starts the
 * first request through refresh. Pull-to-refresh, load-more, three EventBus events and several
 * action callbacks all lead back to refresh, which asks WebstoreOrderListPresenter for
 * mNextRequestPage using orderType, onlineMerchantId, userType and delivery. Row taps open the
 * detail screen. Taps on child views either open the deliver screen or confirm a return or
 * exchange; each confirmation shows a waiting dialog, and the matching success or fail callback
 * closes it.
 */
package com.alpha.gather.business.ui.fragment.webstore;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.event.webstore.OrderProcessEvent;
import com.alpha.gather.business.entity.event.webstore.WebstoreConfirmReturnEvent;
import com.alpha.gather.business.entity.event.webstore.WebstoreDeliverEvent;
import com.alpha.gather.business.entity.webstore.WebstoreOrder;
import com.alpha.gather.business.mvp.contract.order.AgreeChangeOnlineOrder;
import com.alpha.gather.business.mvp.contract.webstore.WebstoreConfirmReturnContract;
import com.alpha.gather.business.mvp.contract.webstore.WebstoreOrderListContract;
import com.alpha.gather.business.mvp.presenter.order.AgreeChangePresneter;
import com.alpha.gather.business.mvp.presenter.webstore.WebstoreConfirmReturnPresenter;
import com.alpha.gather.business.mvp.presenter.webstore.WebstoreOrderListPresenter;
import com.alpha.gather.business.ui.activity.base.BaseActivity;
import com.alpha.gather.business.ui.activity.webstore.WebstoreOrderDeliverActivity;
import com.alpha.gather.business.ui.activity.webstore.WebstoreOrderDetailActivity;
import com.alpha.gather.business.ui.adapter.WebstoreOrderAdapter;
import com.alpha.gather.business.ui.dialog.ConfirmDialog;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.utils.XToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebstoreOrderHhuoFragment extends BaseFragment implements WebstoreOrderListContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, WebstoreConfirmReturnContract.View, AgreeChangeOnlineOrder.View {
    /**
     * Bundle key under which newInstance stores the order type and initWidget reads it back.
     */
    public static final String TYPE = "orderType";
    String orderType;
    String onlineMerchantId;
    String userType;
    /**
     * Delivery filter sent with every list request; receiveOrderProcessEvent can replace it after
     * creation.
     */
    String delivery;
    WebstoreOrderAdapter webstoreOrderAdapter;
    /**
     * Loads the order pages and reports back through getOnlineOrderListSuccess, Fail or Intercept.
     */
    WebstoreOrderListPresenter webstoreOrderListPresenter;
    WebstoreConfirmReturnPresenter webstoreConfirmReturnPresenter;
    AgreeChangePresneter agreeChangePresneter;


    SwipeRefreshLayout swipeLayout;

    RecyclerView recyclerView;
    TextView tvNoData;

    /**
     * Puts the four filter values into the arguments bundle, so they are still there when
     * initWidget runs.
     */
    public static WebstoreOrderHhuoFragment newInstance(String type, String onlineMerchantId, String userType,String delivery) {
        WebstoreOrderHhuoFragment fragment = new WebstoreOrderHhuoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        bundle.putString("onlineMerchantId", onlineMerchantId);
        bundle.putString("userType", userType);
        bundle.putString("delivery", delivery);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webstore_order;
    }

    /**
     * Order matters here. The arguments and presenters must be set before the final refresh()
     * call, because that call passes the arguments to webstoreOrderListPresenter. The subscriber
     * is registered here and unregistered in onDestroy. The spinner is switched on by hand because
     * the first load does not come from a swipe.
     */
    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        EventBus.getDefault().register(this);
        orderType = getArguments().getString(TYPE);
        onlineMerchantId = getArguments().getString("onlineMerchantId");
        userType = getArguments().getString("userType");
        delivery = getArguments().getString("delivery");
        webstoreOrderListPresenter = new WebstoreOrderListPresenter(this);
        webstoreConfirmReturnPresenter = new WebstoreConfirmReturnPresenter(this);
        agreeChangePresneter = new AgreeChangePresneter(this);
        webstoreOrderAdapter = new WebstoreOrderAdapter(new ArrayList<>());
        webstoreOrderAdapter.setOnItemClickListener(this);
        webstoreOrderAdapter.setOnItemChildClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(webstoreOrderAdapter);
        // The adapter calls onLoadMoreRequested when the user scrolls to the end of this
        // RecyclerView.
        webstoreOrderAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void getOnlineOrderListSuccess(List<WebstoreOrder> list) {
        if (null!=list&&list.size()>0){
            tvNoData.setVisibility(View.GONE);
        }else {
            if(mNextRequestPage == 1){
                tvNoData.setVisibility(View.VISIBLE);
            }
        }
        renderList(webstoreOrderAdapter,list);
    }

    @Override
    public void getOnlineOrderListFail() {
        renderFail(webstoreOrderAdapter);
    }

    @Override
    public void getOnlineOrderListIntercept() {
        renderFail(webstoreOrderAdapter);
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

    /**
     * Load-more is switched off before the request, so reaching the end of the list cannot start a
     * second page request while this one runs.
     */
    @Override
    protected void refresh() {
        super.refresh();
        webstoreOrderAdapter.setEnableLoadMore(false);
        webstoreOrderListPresenter.getOnlineOrderList(onlineMerchantId, orderType, userType,delivery, mNextRequestPage);
        Log.i("ppp", "refresh: " + onlineMerchantId + "------"+ orderType);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        webstoreOrderListPresenter.getOnlineOrderList(onlineMerchantId, orderType, userType,delivery, mNextRequestPage);
    }
    @Override
    protected void stopRefresh() {
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }
    /**
     * All three subscribers run on the main thread, because refresh changes the adapter and calls
     * the presenter from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reciveWebstoreDeliverEvent(WebstoreDeliverEvent event) {
        refresh();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveOrderProcessEvent(OrderProcessEvent event) {
        // The new delivery value is stored before refresh, so the reloaded list uses the new
        // filter.
        delivery=event.getDelivery();
        refresh();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveWebstoreConfirmReturnEvent(WebstoreConfirmReturnEvent event) {
        refresh();
    }

    /**
     * Unregisters from EventBus, so events posted after this fragment is gone no longer call
     * refresh.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        stopRefresh();
        webstoreOrderListPresenter.destroy();
        super.onDestroy();
    }

    /**
     * Left empty; the first load starts in initWidget instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WebstoreOrder webstoreOrder = webstoreOrderAdapter.getItem(position);
        WebstoreOrderDetailActivity.start(getActivity(), onlineMerchantId, userType, webstoreOrder.getId());
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        WebstoreOrder webstoreOrder = webstoreOrderAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.clickView:
                if (webstoreOrder.getOrderType().equals("NO_DELIVERED")) {
                    WebstoreOrderDeliverActivity.start(getActivity(), webstoreOrder.getId(), userType,"","");
                } else if(webstoreOrder.getOrderType().equals("NO_CONFIRM_CHANGE")){
                    WebstoreOrderDeliverActivity.start(getActivity(), webstoreOrder.getId(), userType,"","");
                }else if(webstoreOrder.getItemType()==3){
                    ConfirmDialog.show(getActivity(), "退货确认", "您确定同意此订单退货吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog("提交中...");
                            webstoreConfirmReturnPresenter.confirmReturnOnlineOrder(webstoreOrder.getId(), userType);
                        }
                    });
                }else if(webstoreOrder.getItemType()==2){
                    ConfirmDialog.show(getActivity(), "退货确认", "您确定同意此订单退货吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog("提交中...");
                            agreeChangePresneter.agreeReturnOnlineOrder(webstoreOrder.getId(), userType);
                        }
                    });
                }
                break;
            // The left button always asks for an exchange confirmation, whatever the order's type.
            case R.id.clickLeftView:
               ConfirmDialog.show(getActivity(), "换货确认", "您确定同意此订单换货吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog("提交中...");
                        agreeChangePresneter.agreeChangeOnlineOrder(webstoreOrder.getId(), userType);
                    }
                });
                break;
        }
    }

    @Override
    public void confirmReturnOnlineOrderSuccess(Object o) {
        // The event is posted to every registered subscriber, this fragment included. Its
        // receiveWebstoreConfirmReturnEvent handler is what reloads this list, so there is no
        // direct refresh call here.
        EventBus.getDefault().post(new WebstoreConfirmReturnEvent());
        closeDialog();
        XToastUtil.showToast(getActivity(), "确认退货成功");
    }

    @Override
    public void confirmReturnOnlineOrderFail() {
        closeDialog();
        XToastUtil.showToast(getActivity(), "确认退货失败");
    }

    @Override
    public void confirmReturnOnlineOrderIntercept() {
        closeDialog();
    }


    /**
     * Casts the host activity to BaseActivity, so this fragment must be hosted by a BaseActivity.
     * The second argument to showWaitingDialog is false.
     */
    public void showDialog(String msg) {
        ((BaseActivity) getActivity()).showWaitingDialog(msg, false);
    }

    public void closeDialog() {
        ((BaseActivity) getActivity()).closeWaitingDialog();
    }

    @Override
    public void agreeChangeOnlineOrderSuccess(Object o) {
        refresh();
        closeDialog();
    }

    @Override
    public void agreeChangeOnlineOrderFail() {
        closeDialog();
    }

    @Override
    public void agreeReturnOnlineOrderSuccess(Object o) {
        refresh();
        closeDialog();
    }

    @Override
    public void agreeReturnOnlineOrderFail() {
        closeDialog();
    }

    @Override
    public void finishOnlineOrderSuccess(Object o) {
        refresh();
        closeDialog();
    }

    @Override
    public void finishOnlineOrderOrderFail() {
        closeDialog();
    }
}
