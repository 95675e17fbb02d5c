/*
 * Shows a paged, pull-to-refresh list of web-store orders for one merchant, filtered by the order
 * type, user type and delivery arguments given to newInstance. initWidget reads those arguments,
 * builds the three presenters and the adapter, and starts the first load. refresh and loadMore ask
 * the list presenter for page mNextRequestPage, a field inherited from BaseFragment, and the list
 * callbacks render either the page or the failure. Tapping a row opens the order's detail screen.
 * Tapping a row's action views opens the delivery screen or asks for confirmation, then calls the
 * return or exchange presenters behind a waiting dialog. Delivery, process and return-confirmation
 * events from EventBus reload the list while the fragment is registered.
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

public class WebstoreOrderDfhFragment extends BaseFragment implements
        WebstoreOrderListContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, WebstoreConfirmReturnContract.View, AgreeChangeOnlineOrder.View {


    /**
     * Bundle key for the order type. The other three arguments use literal keys, so newInstance
     * and initWidget must use the same strings.
     */
    public static final String TYPE = "orderType";

    // Views are assigned by WebstoreOrderDfhFragment$$ViewInjector
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    TextView tvNoData;

    WebstoreOrderAdapter webstoreOrderAdapter;

    WebstoreOrderListPresenter webstoreOrderListPresenter;
    WebstoreConfirmReturnPresenter webstoreConfirmReturnPresenter;
    AgreeChangePresneter agreeChangePresneter;
    /**
     * List filters copied from the arguments. delivery can later be replaced by an
     * OrderProcessEvent.
     */
    String orderType;
    String onlineMerchantId;
    String userType;
    String delivery;


    /**
     * Passes the filters through the arguments Bundle, which Android restores when it recreates
     * the fragment, instead of through constructor parameters.
     */
    public static WebstoreOrderDfhFragment newInstance(String orderType,String onlineMerchantId,String userType,String delivery) {
        WebstoreOrderDfhFragment webstoreOrderDeliveredFragment = new WebstoreOrderDfhFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, orderType);
        bundle.putString("onlineMerchantId", onlineMerchantId);
        bundle.putString("userType", userType);
        bundle.putString("delivery", delivery);
        webstoreOrderDeliveredFragment.setArguments(bundle);
        return webstoreOrderDeliveredFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webstore_order;
    }

    /**
     * Left empty because loading starts in initWidget, not when the fragment becomes visible.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initWidget(View rootView) {
        super.initWidget(rootView);
        // Registering here is paired with unregistering in onDestroy. The @Subscribe methods below
        // only receive events between those two calls.
        EventBus.getDefault().register(this);

        orderType = getArguments().getString(TYPE);
        onlineMerchantId = getArguments().getString("onlineMerchantId");
        userType = getArguments().getString("userType");
        delivery = getArguments().getString("delivery");

        webstoreOrderListPresenter = new WebstoreOrderListPresenter(this);
        webstoreConfirmReturnPresenter = new WebstoreConfirmReturnPresenter(this);
        agreeChangePresneter = new AgreeChangePresneter(this);

        webstoreOrderAdapter = new WebstoreOrderAdapter(new ArrayList<WebstoreOrder>());
        webstoreOrderAdapter.setOnItemClickListener(this);
        webstoreOrderAdapter.setOnItemChildClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(webstoreOrderAdapter);
        webstoreOrderAdapter.setOnLoadMoreListener(this, recyclerView);

        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        // setRefreshing does not call onRefresh, so the spinner is shown by hand and refresh is
        // called directly.
        swipeLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void getOnlineOrderListSuccess(List<WebstoreOrder> webstoreOrders) {
        // The label is hidden whenever a page has orders. An empty or null result shows it only
        // when mNextRequestPage is 1, so an empty later page leaves the label as it was.
        // renderList runs in both cases.
        if (webstoreOrders != null && webstoreOrders.size() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else if (mNextRequestPage == 1) {
            tvNoData.setVisibility(View.VISIBLE);
        }
        renderList(webstoreOrderAdapter, webstoreOrders);
    }

    @Override
    public void getOnlineOrderListFail() {
        renderFail(webstoreOrderAdapter);
    }

    /**
     * An intercepted request is treated the same as a failed one.
     */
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
     * Load-more is switched off while a refresh is pending, so scrolling cannot request another
     * page at the same time. The request reads mNextRequestPage after super.refresh() has run.
     */
    @Override
    protected void refresh() {
        super.refresh();

        webstoreOrderAdapter.setEnableLoadMore(false);
        webstoreOrderListPresenter.getOnlineOrderList(onlineMerchantId, orderType, userType, delivery, mNextRequestPage);
        Log.i("ppp", "refresh: "+onlineMerchantId+"------"+orderType);

    }

    @Override
    protected void loadMore() {
        // Asks for whatever page super.loadMore() leaves in mNextRequestPage, using the same four
        // filters as refresh.
        super.loadMore();
        webstoreOrderListPresenter.getOnlineOrderList(onlineMerchantId, orderType, userType, delivery, mNextRequestPage);
    }

    @Override
    protected void stopRefresh() {
        // Checks for null because swipeLayout may already have been cleared when this runs from
        // onDestroy.
        if (swipeLayout != null && swipeLayout.isRefreshing())
            swipeLayout.setRefreshing(false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reciveWebstoreDeliverEvent(WebstoreDeliverEvent webstoreDeliverEvent) {
        refresh();
    }

    /**
     * delivery is replaced before reloading, so this refresh and every later one use the new
     * delivery filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveOrderProcessEvent(OrderProcessEvent orderProcessEvent) {
        delivery = orderProcessEvent.getDelivery();

        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveWebstoreConfirmReturnEvent(WebstoreConfirmReturnEvent webstoreConfirmReturnEvent) {
        refresh();
    }

    /**
     * Unregisters before destroying the list presenter, so no event can start a new list request
     * afterwards.
     */
    @Override
    public void onDestroy() {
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
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        final WebstoreOrder webstoreOrder = webstoreOrderAdapter.getItem(position);
        // For clickView, an orderType of NO_DELIVERED or NO_CONFIRM_CHANGE opens the delivery
        // screen with two empty extras. Otherwise, itemType 3 confirms a return through the
        // confirm-return presenter and itemType 2 agrees to a return through the agree-change
        // presenter. Any other item does nothing. clickLeftView always asks to confirm an
        // exchange.
        switch (view.getId()) {
            case R.id.clickView:
                if (webstoreOrder.getOrderType().equals("NO_DELIVERED")) {
                    WebstoreOrderDeliverActivity.start(getActivity(), webstoreOrder.getId(),userType,"","");
                } else if (webstoreOrder.getOrderType().equals("NO_CONFIRM_CHANGE")) {
                    WebstoreOrderDeliverActivity.start(getActivity(), webstoreOrder.getId(),userType,"","");
                } else if (webstoreOrder.getItemType() == 3) {
                    // webstoreOrder and position are final because the dialog's listener uses them
                    // after this method returns.
                    ConfirmDialog.show(getActivity(), "退货确认", "您确定同意此订单退货吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            showDialog("提交中...");
                            webstoreConfirmReturnPresenter.confirmReturnOnlineOrder(webstoreOrder.getId(), userType);

                        }
                    });
                } else if (webstoreOrder.getItemType() == 2) {
                    ConfirmDialog.show(getActivity(), "退货确认", "您确定同意此订单退货吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            showDialog("提交中...");
                            agreeChangePresneter.agreeReturnOnlineOrder(webstoreOrder.getId(), userType);
                        }
                    });
                }

                break;
            case R.id.clickLeftView:

                ConfirmDialog.show(getActivity(), "换货确认", "您确定同意此订单换货吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        showDialog("提交中...");
                        agreeChangePresneter.agreeChangeOnlineOrder(webstoreOrder.getId(),userType);
                    }
                });
                break;
        }
    }

    @Override
    public void confirmReturnOnlineOrderSuccess(Object object) {
        // This fragment is itself subscribed to WebstoreConfirmReturnEvent, so the post reloads
        // this list through receiveWebstoreConfirmReturnEvent, as well as any other registered
        // subscriber.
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

        // Only closes the dialog. Unlike the failure case, it shows no toast.
        closeDialog();
    }
    /**
     * The hosting activity must be a BaseActivity, or the cast throws. Each request started from a
     * confirmation dialog opens this waiting dialog, and each callback below closes it.
     */
    public void showDialog(String msg) {
        ((BaseActivity) getActivity()).showWaitingDialog(msg, false);
    }

    public void closeDialog() {
        ((BaseActivity) getActivity()).closeWaitingDialog();
    }

    /**
     * Agree callbacks reload this list directly instead of posting an event, so other subscribers
     * are not told.
     */
    @Override
    public void agreeChangeOnlineOrderSuccess(Object object) {
        refresh();
        closeDialog();
    }

    @Override
    public void agreeChangeOnlineOrderFail() {

        closeDialog();
    }

    @Override
    public void agreeReturnOnlineOrderSuccess(Object object) {
        refresh();
        closeDialog();

    }

    @Override
    public void agreeReturnOnlineOrderFail() {
        closeDialog();
    }

    /**
     * Follows the same pattern for finished orders: reload on success, and only close the dialog
     * on failure.
     */
    @Override
    public void finishOnlineOrderSuccess(Object object) {
        refresh();
        closeDialog();
    }

    @Override
    public void finishOnlineOrderOrderFail() {
        closeDialog();
    }
}
