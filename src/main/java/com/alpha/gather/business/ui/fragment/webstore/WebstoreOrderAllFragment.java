/*
 * Shows a paged, pull-to-refresh list of webstore orders filtered by merchant, order type, user
 * type and delivery, and lets the user open an order, start delivery, or approve a return or
 * exchange. initWidget reads the four filters from the arguments written by newInstance, builds
 * the presenters and adapter, and issues the first request; refresh and loadMore both ask the list
 * presenter for page mNextRequestPage, and its callbacks render into the adapter. Approvals pass
 * through a confirm dialog and a waiting dialog, and each success ends in a new refresh, directly
 * or through a posted event. EventBus registration spans initWidget to onDestroy.
 */
package com.alpha.gather.business.ui.fragment.webstore;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class WebstoreOrderAllFragment extends BaseFragment implements WebstoreOrderListContract.View, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        WebstoreConfirmReturnContract.View, AgreeChangeOnlineOrder.View {
    /**
     * Argument key for the order type; the other three filters use their own names as keys.
     */
    public static final String TYPE = "orderType";
    /**
     * The four filters are passed unchanged to every list request; only delivery is changed later,
     * by an OrderProcessEvent.
     */
    String orderType;
    String onlineMerchantId;
    String userType;
    String delivery;

    // Bound by WebstoreOrderAllFragment$$ViewInjector
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    TextView tvNoData;


    WebstoreOrderListPresenter webstoreOrderListPresenter;
    WebstoreOrderAdapter webstoreOrderAdapter;
    WebstoreConfirmReturnPresenter webstoreConfirmReturnPresenter;
    AgreeChangePresneter agreeChangePresneter;

    /**
     * Stores the filters in the argument bundle, not in fields, so initWidget can read them back
     * through getArguments.
     */
    public static WebstoreOrderAllFragment newInstance(String orderType, String onlineMerchantId, String userType, String delivery) {
        WebstoreOrderAllFragment fragemnt = new WebstoreOrderAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, orderType);
        bundle.putString("onlineMerchantId", onlineMerchantId);
        bundle.putString("userType", userType);
        bundle.putString("delivery", delivery);
        fragemnt.setArguments(bundle);
        return fragemnt;
    }


    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Paired with the unregister in onDestroy; the subscriber methods below only fire between
        // the two.
        EventBus.getDefault().register(this);
        orderType = getArguments().getString(TYPE);
        onlineMerchantId = getArguments().getString("onlineMerchantId");
        userType = getArguments().getString("userType");
        delivery = getArguments().getString("delivery");
        webstoreOrderListPresenter = new WebstoreOrderListPresenter(this);
        webstoreConfirmReturnPresenter = new WebstoreConfirmReturnPresenter(this);
        agreeChangePresneter = new AgreeChangePresneter(this);
        // Starts empty; rows arrive only through the list callbacks.
        webstoreOrderAdapter = new WebstoreOrderAdapter(new ArrayList<>());
        webstoreOrderAdapter.setOnItemClickListener(this);
        webstoreOrderAdapter.setOnItemChildClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(webstoreOrderAdapter);
        // Load-more is wired to the RecyclerView after the adapter is attached, so reaching the
        // end of the list calls onLoadMoreRequested.
        webstoreOrderAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        // Shows the spinner by hand for the first load, since no swipe gesture started it.
        swipeLayout.setRefreshing(true);
        refresh();
    }


    @Override
    public void getOnlineOrderListSuccess(List<WebstoreOrder> onlineOrderlist) {
        if (onlineOrderlist != null && onlineOrderlist.size() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else {
            // An empty result hides nothing on later pages: empty page 1 shows the no-data label,
            // while empty page 3 leaves the label as it was and only ends paging.
            if (mNextRequestPage == 1) {
                tvNoData.setVisibility(View.VISIBLE);
            }
        }
        // Rendering runs for both empty and non-empty results, so the adapter sees the end of data
        // too.
        renderList(webstoreOrderAdapter, onlineOrderlist);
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

    @Override
    protected void refresh() {
        super.refresh();
        // Load-more is switched off before the request so the adapter does not ask for another
        // page while this refresh is outstanding.
        webstoreOrderAdapter.setEnableLoadMore(false);
        webstoreOrderListPresenter.getOnlineOrderList(onlineMerchantId, orderType, userType,delivery, mNextRequestPage);
    }

    /**
     * Sends the same filters as refresh; only the page number held in mNextRequestPage tells the
     * two requests apart.
     */
    @Override
    protected void loadMore() {
        super.loadMore();
        webstoreOrderListPresenter.getOnlineOrderList(onlineMerchantId, orderType, userType,delivery, mNextRequestPage);
    }

    @Override
    protected void stopRefresh() {
        // Guards against a view already released by reset and against stopping a spinner that is
        // not running.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * Each of these event handlers reloads the list with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reciveWebstoreDeliverEvent(WebstoreDeliverEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveOrderProcessEvent(OrderProcessEvent event) {
        // The new delivery value is kept, so this and every later refresh or load-more use it.
        delivery = event.getDelivery();
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveWebstoreConfirmReturnEvent( WebstoreConfirmReturnEvent event) {
        refresh();
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        // Unregistering first stops event-driven refreshes from reaching the presenter after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        stopRefresh();
        webstoreOrderListPresenter.destroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webstore_order;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The order is taken from the adapter at the clicked position, so its id matches the row
        // shown.
        WebstoreOrder webstoreOrder = webstoreOrderAdapter.getItem(position);
        WebstoreOrderDetailActivity.start(getActivity(), onlineMerchantId, userType, webstoreOrder.getId());
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final WebstoreOrder webstoreOrder = webstoreOrderAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.clickView:
                // Order type is tested before item type, so a NO_DELIVERED or NO_CONFIRM_CHANGE
                // order always opens the delivery screen, whatever its item type.
                if (webstoreOrder.getOrderType().equals("NO_DELIVERED")) {
                    WebstoreOrderDeliverActivity.start(getActivity(), webstoreOrder.getId(), userType,"","");
                } else if (webstoreOrder.getOrderType().equals("NO_CONFIRM_CHANGE")) {
                    WebstoreOrderDeliverActivity.start(getActivity(), webstoreOrder.getId(), userType,"","");
                } else if (webstoreOrder.getItemType() == 3) {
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
            // The left button always asks to approve an exchange, with no check of the order's
            // type.
            case R.id.clickLeftView:
                ConfirmDialog.show(getActivity(), "换货确认", "您确定同意此订单换货吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog("提交中...");
                        agreeChangePresneter.agreeChangeOnlineOrder(webstoreOrder.getId(), userType);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void confirmReturnOnlineOrderSuccess(Object object) {
        // Posting the event triggers this fragment's own receiveWebstoreConfirmReturnEvent, which
        // refreshes the list; any other registered subscriber gets it too.
        EventBus.getDefault().post(new WebstoreConfirmReturnEvent());
        closeDialog();
        XToastUtil.showToast(getActivity(), "确认退货成功");
    }

    @Override
    public void confirmReturnOnlineOrderFail() {
        closeDialog();
        XToastUtil.showToast(getActivity(), "确认退货失败");
    }

    /**
     * An intercepted request only dismisses the waiting dialog, with no toast.
     */
    @Override
    public void confirmReturnOnlineOrderIntercept() {
        closeDialog();
    }

    /**
     * Requires the host activity to be a BaseActivity; otherwise the cast throws.
     */
    public void showDialog(String msg) {
        ((BaseActivity) getActivity()).showWaitingDialog(msg, false);
    }

    public void closeDialog() {
        ((BaseActivity) getActivity()).closeWaitingDialog();
    }

    /**
     * The list is reloaded so the approved order shows its new state, then the waiting dialog from
     * the click handler is closed.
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
     * Closes a waiting dialog and reloads like the other successes, though no action in this
     * fragment starts this request.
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
