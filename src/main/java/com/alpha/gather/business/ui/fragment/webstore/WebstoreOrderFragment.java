/*
 * Shows a paged list of web store orders, filtered by order type, merchant id, user type and
 * delivery, and lets the merchant act on each order. initWidget reads these filters back from the
 * arguments that newInstance wrote, builds the three presenters and the empty adapter, and then
 * starts a refresh. refresh and loadMore both ask the list presenter for the page held in the
 * inherited mNextRequestPage, and the presenter answers through the getOnlineOrderList callbacks.
 * Row buttons open the deliver screen or a confirm dialog that calls the return or change
 * presenters, and each success reloads the list either directly or through an EventBus event this
 * fragment subscribes to between initWidget and onDestroy.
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

public class WebstoreOrderFragment extends BaseFragment implements WebstoreOrderListContract.View, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        WebstoreConfirmReturnContract.View, AgreeChangeOnlineOrder.View {

    /**
     * Argument key for orderType; the other three keys are literal strings that must match the
     * ones read in initWidget.
     */
    public static final String TYPE = "orderType";

    SwipeRefreshLayout swipeLayout;

    RecyclerView recyclerView;

    TextView tvNoData;

    /**
     * The four filter values are passed unchanged on every page request; delivery can later be
     * replaced by an OrderProcessEvent.
     */
    String orderType;

    String onlineMerchantId;

    String userType;

    String delivery;

    WebstoreOrderAdapter webstoreOrderAdapter;

    WebstoreOrderListPresenter webstoreOrderListPresenter;

    WebstoreConfirmReturnPresenter webstoreConfirmReturnPresenter;

    AgreeChangePresneter agreeChangePresneter;

    /**
     * Keeps the filters in the arguments Bundle so they survive fragment recreation.
     */
    public static WebstoreOrderFragment newInstance(String orderType, String onlineMerchantId, String userType, String delivery) {
        WebstoreOrderFragment fragment = new WebstoreOrderFragment();
        Bundle args = new Bundle();
        args.putString(TYPE,orderType);
        args.putString("onlineMerchantId",onlineMerchantId);
        args.putString("userType",userType);
        args.putString("delivery",delivery);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webstore_order;
    }

    @Override
    protected void initWidget(View rootView) {
        super.initWidget(rootView);
        EventBus.getDefault().register(this);
        // getArguments() is non-null only when the fragment was made through newInstance or given
        // arguments some other way; otherwise this line throws.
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
        // Scrolling to the end of the recycler view calls onLoadMoreRequested.
        webstoreOrderAdapter.setOnLoadMoreListener(this,recyclerView);
        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        // The spinner is switched on by hand because this first refresh is not started by a swipe;
        // stopRefresh turns it off.
        swipeLayout.setRefreshing(true);
        refresh();
    }


    /**
     * Nothing happens here because loading already starts in initWidget.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void getOnlineOrderListSuccess(List<WebstoreOrder> webstoreOrders) {
        // The placeholder is shown only while mNextRequestPage is 1. For any other page value, an
        // empty or null answer leaves the rows and the placeholder as they were.
        if (webstoreOrders!=null && webstoreOrders.size() > 0)
            tvNoData.setVisibility(View.GONE);
        else if (mNextRequestPage == 1)
            tvNoData.setVisibility(View.VISIBLE);
        renderList(webstoreOrderAdapter, webstoreOrders);
    }

    @Override
    public void getOnlineOrderListFail() {
        // A failure and an intercept are rendered the same way.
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

    @Override
    protected void refresh() {
            super.refresh();
            // Load-more stays disabled during the refresh so a scroll to the end cannot send a
            // second page request at the same time.
            webstoreOrderAdapter.setEnableLoadMore(false);
            // This runs after super.refresh(), so whatever page value that call leaves in
            // mNextRequestPage is the page requested.
            webstoreOrderListPresenter.getOnlineOrderList(onlineMerchantId,orderType,userType,delivery,mNextRequestPage);
            Log.i("ppp","refresh: "+onlineMerchantId+"------"+orderType);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        webstoreOrderListPresenter.getOnlineOrderList(onlineMerchantId,orderType,userType,delivery,mNextRequestPage);
    }

    @Override
    protected void stopRefresh() {
        // The null check covers the case where the injector's reset has already cleared
        // swipeLayout.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first means no event can start a refresh during teardown.
        EventBus.getDefault().unregister(this);
        stopRefresh();
        webstoreOrderListPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WebstoreOrder webstoreOrder = webstoreOrderAdapter.getItem(position);
        WebstoreOrderDetailActivity.start(getActivity(), onlineMerchantId,userType,webstoreOrder.getId());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final WebstoreOrder webstoreOrder = webstoreOrderAdapter.getItem(position);
        // clickView picks its action from the order's state, while clickLeftView always asks to
        // approve an exchange.
        switch (view.getId()){
            case R.id.clickView:
                //发货
                if (webstoreOrder.getOrderType().equals("NO_DELIVERED")) {
                    WebstoreOrderDeliverActivity.start(getActivity(), webstoreOrder.getId(),userType, "","");
                }else if (webstoreOrder.getOrderType().equals("NO_CONFIRM_CHANGE")){   //订单换货确认
                    WebstoreOrderDeliverActivity.start(getActivity(), webstoreOrder.getId(),userType, "","");
                }else if (webstoreOrder.getItemType() == 3){   //待商家确认退货
                    // Item type 3 goes through the confirm-return presenter, whose success posts a
                    // WebstoreConfirmReturnEvent that reloads the list.
                    ConfirmDialog.show(getActivity(), "退货确认", "您确定同意此订单退货吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                showDialog("提交中...");
                                webstoreConfirmReturnPresenter.confirmReturnOnlineOrder(webstoreOrder.getId(),userType );
                        }
                    });
                }else if (webstoreOrder.getItemType() == 2){   //待商家同意退货
                    // Item type 2 uses agreeReturnOnlineOrder on the change presenter instead, and
                    // its success reloads the list directly.
                    ConfirmDialog.show(getActivity(), "退货确认", "您确定同意此订单退货吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showDialog("提交中...");
                            agreeChangePresneter.agreeReturnOnlineOrder(webstoreOrder.getId(),userType );
                        }
                    });
                }
                break;
            case R.id.clickLeftView:
                //换货确认
                ConfirmDialog.show(getActivity(), "换货确认", "您确定同意此订单换货吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialog("提交中...");
                            agreeChangePresneter.agreeChangeOnlineOrder(webstoreOrder.getId(),userType );
                    }
                });
                break;
        }
    }

    @Override
    public void confirmReturnOnlineOrderSuccess(Object o) {
        // This fragment is a subscriber too, so receiveWebstoreConfirmReturnEvent refreshes it
        // along with any other registered subscribers.
        EventBus.getDefault().post(new WebstoreConfirmReturnEvent());
        closeDialog();
        XToastUtil.showToast(getActivity(),"确认退货成功");
    }

    @Override
    public void confirmReturnOnlineOrderFail() {
        closeDialog();
        XToastUtil.showToast(getActivity(),"确认退货失败");
    }

    @Override
    public void confirmReturnOnlineOrderIntercept() {
        // An intercept only closes the waiting dialog and shows no toast.
        closeDialog();
    }

    /**
     * MAIN thread mode lets refresh touch the views safely whoever posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reciveWebstoreDeliverEvent(WebstoreDeliverEvent event) {
       refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveOrderProcessEvent(OrderProcessEvent event) {
        // The new delivery value applies to this refresh and to every later page request.
        delivery = event.getDelivery();
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveWebstoreConfirmReturnEvent(WebstoreConfirmReturnEvent event) {
        refresh();
    }

    /**
     * Assumes the host activity is a BaseActivity; any other host throws ClassCastException.
     */
    public void showDialog(String msg){
        ((BaseActivity)getActivity()).showWaitingDialog(msg,false);
    }

    public void closeDialog(){
        ((BaseActivity)getActivity()).closeWaitingDialog();
    }

    @Override
    public void agreeChangeOnlineOrderSuccess(Object o) {
        // Every success callback of the change presenter reloads the list before hiding the
        // waiting dialog.
        refresh();
        closeDialog();
    }

    @Override
    public void agreeChangeOnlineOrderFail() {
        // Unlike a failed return confirmation, these failures close the dialog without any
        // message.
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
