/*
 * Shows a paged, pull-to-refresh list of online-store orders for one merchant and lets the user
 * act on each order. initWidget reads the four filter values that newInstance stored, builds three
 * presenters and the adapter, and starts the first load. refresh and loadMore both ask the list
 * presenter for page mNextRequestPage with the same filters, and the results come back through the
 * success, fail and intercept callbacks. Row taps open the detail screen; row-button taps open the
 * deliver screen or, after a confirm dialog and a waiting dialog, call the return or exchange
 * presenter, whose callbacks close the dialog and reload. EventBus events also trigger reloads, so
 * the fragment registers in initWidget and unregisters in onDestroy.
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

/**
 * One object serves as the view for all three presenters and as the listener for the adapter and
 * the swipe layout, so every callback below lands on the same fields.
 */
public class WebstoreOrderDshFragment extends BaseFragment implements WebstoreOrderListContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,

        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, WebstoreConfirmReturnContract.View, AgreeChangeOnlineOrder.View {
    WebstoreOrderListPresenter webstoreOrderListPresenter;
    WebstoreConfirmReturnPresenter webstoreConfirmReturnPresenter;
    AgreeChangePresneter agreeChangePresneter;

    /**
     * This is the argument key for the order type. The other three keys are literals written in
     * newInstance and read back in initWidget, so both places must spell them the same.
     */
    public static final String TYPE = "orderType";
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    TextView tvNoData;

    WebstoreOrderAdapter webstoreOrderAdapter;
    /**
     * These filters are sent unchanged with every list request. Only delivery can change after
     * creation, through OrderProcessEvent.
     */
    String orderType;
    String onlineMerchantId;
    String userType;
    String delivery;

    /**
     * Each value goes into the arguments Bundle under its own key. initWidget reads them back from
     * there rather than the fragment holding them as fields.
     */
    public static WebstoreOrderDshFragment newInstance(String orderType, String merchatId, String userType, String delivery) {
        WebstoreOrderDshFragment fragment = new WebstoreOrderDshFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, orderType);
        bundle.putString("onlineMerchantId", merchatId);
        bundle.putString("userType", userType);
        bundle.putString("delivery", delivery);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webstore_order;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Registration is paired with the unregister in onDestroy. EventBus rejects a second
        // register of the same subscriber, so this must run once per instance.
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

        // recyclerView and swipeLayout are dereferenced here, so they must already be bound. The
        // adapter is attached before setOnLoadMoreListener, which is handed the same RecyclerView.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(webstoreOrderAdapter);
        webstoreOrderAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        // The spinner is turned on by hand because this first refresh is not started by a swipe.
        // stopRefresh turns it off again.
        swipeLayout.setRefreshing(true);

        refresh();
    }

    @Override
    public void getOnlineOrderListSuccess(List<WebstoreOrder> onlineOrderList) {
        // A non-empty page hides the no-data text. An empty page shows it only when
        // mNextRequestPage is 1. For example, an empty page 3 leaves the earlier rows and a hidden
        // message.
        if (onlineOrderList != null && onlineOrderList.size() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else {
            if (mNextRequestPage == 1) {
                tvNoData.setVisibility(View.VISIBLE);
            }
        }
        // The list goes to renderList even when it is null or empty, so that method decides how
        // the adapter ends its loading state.
        renderList(webstoreOrderAdapter, onlineOrderList);

    }

    @Override
    public void getOnlineOrderListFail() {
        renderFail(webstoreOrderAdapter);
    }

    @Override
    public void getOnlineOrderListIntercept() {
        // An intercepted request is rendered exactly like a failure.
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
        // Load-more is switched off while the list is reloading, so scrolling cannot start a
        // second page request alongside it.
        webstoreOrderAdapter.setEnableLoadMore(false);
        webstoreOrderListPresenter.getOnlineOrderList(onlineMerchantId, orderType, userType,delivery, mNextRequestPage);
        Log.i("ppp", "refresh: " + onlineMerchantId + "------" + orderType);

    }

    @Override
    protected void loadMore() {
        super.loadMore();
        webstoreOrderListPresenter.getOnlineOrderList(onlineMerchantId, orderType, userType,delivery, mNextRequestPage);
    }

    @Override
    protected void stopRefresh() {
        // The null check covers calls made after reset has cleared the view fields. The
        // isRefreshing check avoids a redundant setRefreshing(false).
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reciveWebstoreDeliverEvent(WebstoreDeliverEvent webstoreDeliverEvent) {
        refresh();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveOrderProcessEvent(OrderProcessEvent orderProcessEvent) {
        // Replacing delivery before refresh means this request and every later loadMore use the
        // new delivery filter.
        delivery=orderProcessEvent.getDelivery();
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveWebstoreConfirmReturnEvent(WebstoreConfirmReturnEvent webstoreConfirmReturnEvent) {
        refresh();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        stopRefresh();
        webstoreOrderListPresenter.destroy();
        super.onDestroy();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position comes from the adapter's click callback, so getItem returns the tapped
        // order.
        WebstoreOrder webstoreOrder = (WebstoreOrder) webstoreOrderAdapter.getItem(position);
        WebstoreOrderDetailActivity.start(getActivity(), onlineMerchantId, userType, webstoreOrder.getId());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final WebstoreOrder webstoreOrder = (WebstoreOrder) webstoreOrderAdapter.getItem(position);
        switch (view.getId()) {

            case R.id.clickView:
                // Both NO_DELIVERED and NO_CONFIRM_CHANGE open the deliver screen with two empty
                // extra strings. Any other order type falls through to the checks on the item
                // type.
                if (webstoreOrder.getOrderType().equals("NO_DELIVERED")) {
                    WebstoreOrderDeliverActivity.start(getActivity(), webstoreOrder.getId(), userType,"","");
                } else if (webstoreOrder.getOrderType().equals("NO_CONFIRM_CHANGE")) {//待确认换货
                    WebstoreOrderDeliverActivity.start(getActivity(), webstoreOrder.getId(), userType,"","");
                } else {
                    // Item type 3 confirms the return through the return presenter, and item type
                    // 2 agrees to it through the exchange presenter. Any other item type ignores
                    // the tap.
                    if (webstoreOrder.getItemType() == 3) {//确认退货
                        ConfirmDialog.show(getActivity(), "退货确认", "您确定同意此订单退货吗？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("提交中...");
                                webstoreConfirmReturnPresenter.confirmReturnOnlineOrder(webstoreOrder.getId(), userType);
                            }
                        });
                    } else if (webstoreOrder.getItemType() == 2) {//同意退货商家确认
                        ConfirmDialog.show(getActivity(), "退货确认", "您确定同意此订单退货吗？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("提交中...");
                                agreeChangePresneter.agreeReturnOnlineOrder(webstoreOrder.getId(),userType);
                            }
                        });
                    }
                }
                break;
            // The left button always asks to agree to an exchange, whatever the order type.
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

    //确认退货
    @Override
    public void confirmReturnOnlineOrderSuccess(Object result) {
        // This fragment subscribes to the event it posts here, so
        // receiveWebstoreConfirmReturnEvent reloads its own list, as does any other registered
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
        // An intercepted request only closes the waiting dialog and shows no toast.
        closeDialog();
    }

    /**
     * The host activity must be a BaseActivity; otherwise this cast and the one in closeDialog
     * throw ClassCastException.
     */
    public void showDialog(String tip) {
        ((BaseActivity)getActivity()).showWaitingDialog(tip,false);
    }

    public void closeDialog() {
        ((BaseActivity)getActivity()).closeWaitingDialog();
    }

    //同意换货
    @Override
    public void agreeChangeOnlineOrderSuccess(Object result) {
        // Success reloads the list to show the order's new state, then closes the waiting dialog
        // opened in the confirm listener.
        refresh();
        closeDialog();
    }

    @Override
    public void agreeChangeOnlineOrderFail() {
        closeDialog();
    }

    //同意退货
    @Override
    public void agreeReturnOnlineOrderSuccess(Object result) {
        refresh();
        closeDialog();
    }

    @Override
    public void agreeReturnOnlineOrderFail() {
        closeDialog();
    }

    //完成订单
    @Override
    public void finishOnlineOrderSuccess(Object result) {
        refresh();
        closeDialog();
    }

    @Override
    public void finishOnlineOrderOrderFail() {
        closeDialog();
    }

    /**
     * This is left empty because the first load already starts from initWidget.
     */
    @Override
    protected void lazyLoad() {

    }
}
