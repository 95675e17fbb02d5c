/*
 * Shows one online store order and offers the seller the actions that fit its status. initWidget
 * registers on EventBus, reads the merchant id, user type and order id from the Intent, creates
 * three presenters and asks one to load the order. getOnlineOrderDetailSuccess stores the result
 * in detail and calls initViews, which fills the text fields and both lists and lets
 * initStatusButton choose the bottom buttons. Click handlers confirm through ConfirmDialog, show a
 * waiting dialog and call a presenter, and the matching callback closes that dialog. Agree and
 * finish successes post OrderProcessEvent, which this screen also receives and answers by closing
 * itself.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.App;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.event.webstore.OrderProcessEvent;
import com.alpha.gather.business.entity.event.webstore.WebstoreConfirmReturnEvent;
import com.alpha.gather.business.entity.event.webstore.WebstoreDeliverEvent;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.entity.webstore.WebstoreOrderDetail;
import com.alpha.gather.business.mvp.contract.order.AgreeChangeOnlineOrder;
import com.alpha.gather.business.mvp.contract.webstore.WebstoreConfirmReturnContract;
import com.alpha.gather.business.mvp.contract.webstore.WebstoreOrderDetailContract;
import com.alpha.gather.business.mvp.presenter.order.AgreeChangePresneter;
import com.alpha.gather.business.mvp.presenter.webstore.WebstoreConfirmReturnPresenter;
import com.alpha.gather.business.mvp.presenter.webstore.WebstoreOrderDetailPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.MallDetailProductAdapter;
import com.alpha.gather.business.ui.adapter.OrderDetailListAdapter;
import com.alpha.gather.business.ui.dialog.ConfirmDialog;
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.XToastUtil;
import com.github.nukc.stateview.StateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 线上订单详情
 */
public class WebstoreOrderDetailActivity extends BaseToolBarActivity implements WebstoreOrderDetailContract.View, WebstoreConfirmReturnContract.View, AgreeChangeOnlineOrder.View {

    /**
     * The view fields are package-private so that WebstoreOrderDetailActivity$$ViewInjector, in
     * the same package, can assign them during inject.
     */
    StateView stateView;
    TextView orderNumView;
    TextView orderStatusView;
    TextView receiverView;
    TextView phoneView;
    TextView receiveAddressView;
    TextView customerAccountView;
    RecyclerView productRecyclerView;
    RecyclerView recyclerView;
    TextView confirmView;
    LinearLayout llBottomView;
    LinearLayout llNoReceiptView;
    TextView agreeReturnView;
    TextView agreeExchangeView;
    TextView jiesuanView;
    LinearLayout linWuLiu;
    TextView tvWuLiuName;
    TextView tvWuliuNum;


    /**
     * ************************************* model and data ******************************************
     */
    OrderDetailListAdapter orderDetailListAdapter;
    /**
     * mallDetailProductAdapter stays null when the loaded order has no products, because initViews
     * then skips initProductViews.
     */
    MallDetailProductAdapter mallDetailProductAdapter;

    //商店id
    String onlineMerchantId;
    //用户类型
    String userType;
    //订单id
    String id;
    //订单详情
    WebstoreOrderDetail detail;


    /**
     * **************************************** model control *****************************************
     */
    WebstoreOrderDetailPresenter webstoreOrderDetailPresenter;
    /**
     * Each presenter is built with this activity as its view and reports back through the callback
     * methods at the end of the class. agreeChangePresneter carries the return, exchange and
     * finish requests.
     */
    WebstoreConfirmReturnPresenter webstoreConfirmReturnPresenter;
    AgreeChangePresneter agreeChangePresneter;

    /**
     * The three extra keys must match the ones initWidget reads back. For example, start(a, "m1",
     * "t", "o9") makes id equal "o9" on the new screen.
     */
    public static void start(Activity activity, String onlineMerchantId, String userType, String id) {
        Intent intent = new Intent(activity, WebstoreOrderDetailActivity.class);
        intent.putExtra("onlineMerchantId", onlineMerchantId);
        intent.putExtra("userType", userType);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webstore_order_detail;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        // The activity registers here and unregisters in onDestroy, and the Subscribe methods
        // receive events only in between. EventBus throws if the same object registers twice.
        EventBus.getDefault().register(this);

        setTitle("订单详情");

        // An extra missing from the Intent comes back as null and is passed on unchanged to the
        // presenter calls.
        onlineMerchantId = getIntent().getStringExtra("onlineMerchantId");
        userType = getIntent().getStringExtra("userType");
        id = getIntent().getStringExtra("id");

        webstoreOrderDetailPresenter = new WebstoreOrderDetailPresenter(this);
        webstoreConfirmReturnPresenter = new WebstoreConfirmReturnPresenter(this);
        agreeChangePresneter = new AgreeChangePresneter(this);

        // The loading state stays until one of the three detail callbacks replaces it with content
        // or the empty view.
        stateView.showLoading();
        webstoreOrderDetailPresenter.getOnlineOrderDetail(onlineMerchantId, userType, id);
    }

    /**
     * Requires detail to be non-null. It is called only from getOnlineOrderDetailSuccess, after
     * that check.
     */
    protected void initViews() {
        //订单编号
        orderNumView.setText(detail.getOrderNum());
        //订单状态
        orderStatusView.setText(detail.getOrderTypeName());
        WebstoreOrderDetail.AddressBean addressBean = detail.getAddress();
        // Without an address, the receiver, phone and address views keep their layout text. An
        // empty address text then makes copyAddress do nothing.
        if (addressBean != null) {
            //收货人
            receiverView.setText(addressBean.getName());
            //手机号
            phoneView.setText(addressBean.getPhoneNum());
            //收货地址
            receiveAddressView.setText(addressBean.getAddressDetail());
        }

        //客户账号
        customerAccountView.setText(detail.getPhoneNum());

        List<WebstoreOrderDetail.ProductListBean> productListBeans = detail.getProductList();
        // With a null or empty product list, productRecyclerView gets no adapter or layout manager
        // and shows nothing.
        if (productListBeans != null && productListBeans.size() > 0) {
            initProductViews(productListBeans);
        }

        // initListView turns a null list into an empty one, so it can be called here without a
        // check.
        initListView(detail.getDetail());

        // This must run after detail is assigned, because several cases read detail.isCanFinish().
        initStatusButton(detail.getOrderType());

        tvWuLiuName.setText(detail.getLogisticsName());
        tvWuliuNum.setText(detail.getLogisticsId());
    }

    /**
     * 初始化底部按钮
     * @param orderType 订单状态
     */
    protected void initStatusButton(String orderType) {
        // orderType must not be null, since a switch on a null String throws NullPointerException.
        // Each case only hides, shows or relabels parts of the bottom bar the layout starts with.
        // For example, NO_RECEIPT reveals the logistics row, hides confirmView and shows
        // jiesuanView only when the order can finish.
        switch (orderType) {
            case "NO_DELIVERED":
                llNoReceiptView.setVisibility(View.GONE);
                confirmView.setText("发货");
                break;
            case "NO_RECEIPT":
                //显示物流信息
                linWuLiu.setVisibility(View.VISIBLE);
                confirmView.setVisibility(View.GONE);

                if (detail.isCanFinish()) {
                    jiesuanView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps jiesuanView's space in the layout, so the
                    // rest of the bar does not shift.
                    jiesuanView.setVisibility(View.INVISIBLE);
                }
                break;
            case "NO_COMMENT":
                //无按钮
                llBottomView.setVisibility(View.GONE);
                break;
            case "NO_CHANGE":
                llNoReceiptView.setVisibility(View.GONE);
                if (detail.isCanFinish()) {
                    confirmView.setVisibility(View.VISIBLE);
                } else {
                    confirmView.setVisibility(View.GONE);
                }
                // The label is set even when canFinish hid the button, so it is correct if the
                // view is shown again.
                confirmView.setText("强制确认收货");
                break;
            case "NO_CONFIRM_CHANGE":
                llNoReceiptView.setVisibility(View.GONE);
                confirmView.setText("发货");
                break;
            case "NO_RETURN":
                llNoReceiptView.setVisibility(View.GONE);
                if (detail.isCanFinish()) {
                    confirmView.setVisibility(View.VISIBLE);
                } else {
                    confirmView.setVisibility(View.GONE);
                }
                confirmView.setText("强制确认收货");
                break;
            case "NO_CONFIRM_RETURN":
                llNoReceiptView.setVisibility(View.GONE);
                confirmView.setVisibility(View.VISIBLE);
                confirmView.setText("退货结算");
                break;
            case "FINISHED":
                llBottomView.setVisibility(View.GONE);
                break;
            // Any status not listed above hides the whole bottom bar, just as FINISHED does, so no
            // action can be sent.
            default:
                llBottomView.setVisibility(View.GONE);
                break;
        }
    }

    private void initListView(List<ValueItem> orderDetailItemList) {
        // A null list becomes an empty one, so the adapter always gets a list and the recycler
        // shows no rows.
        if (orderDetailItemList == null) {
            orderDetailItemList = new ArrayList<>();
        }
        orderDetailListAdapter = new OrderDetailListAdapter(orderDetailItemList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets the list size itself to its rows. Turning off nested scrolling keeps
        // it from scrolling apart from its parent.
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(orderDetailListAdapter);
    }


    protected void initProductViews(List<WebstoreOrderDetail.ProductListBean> productListBeans) {
        mallDetailProductAdapter = new MallDetailProductAdapter(productListBeans);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        productRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        productRecyclerView.setNestedScrollingEnabled(false);
        productRecyclerView.setLayoutManager(linearLayoutManager);
        productRecyclerView.setAdapter(mallDetailProductAdapter);
    }

    /**
     * ************************************** view click *********************************************
     */
    public void confirmViewClick() {
        // The action follows detail.getOrderType() and matches the labels initStatusButton set.
        // NO_DELIVERED and NO_CONFIRM_CHANGE open the deliver screen, NO_CONFIRM_RETURN settles a
        // return, and NO_CHANGE and NO_RETURN force completion. Any other type does nothing.
        // detail must already be loaded.
        if (detail.getOrderType().equals("NO_DELIVERED")) {
            //发货
            WebstoreOrderDeliverActivity.start(this, detail.getId(), userType, detail.getLogisticsName(), detail.getLogisticsId());
        } else if (detail.getOrderType().equals("NO_CONFIRM_RETURN")) {
            //退货结算
            ConfirmDialog.show(this, "退货确认", "您确定收到退货并结算订单吗？客户支付的款项将退还给客户！", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showWaitingDialog("提交中...", false);
                    // The confirm-return request sends the id from the Intent. Its waiting dialog
                    // is closed by confirmReturnOnlineOrderSuccess, Fail or Intercept.
                    webstoreConfirmReturnPresenter.confirmReturnOnlineOrder(id, userType);
                }
            });
        } else if (detail.getOrderType().equals("NO_CHANGE")) {
            //强制确认收货
            ConfirmDialog.show(this, "结算确认", "您确定结算并结束此订单吗？订单将进行分账!", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showWaitingDialog("提交中...", false);
                    // finishOnlineOrder answers through finishOnlineOrderSuccess or
                    // finishOnlineOrderOrderFail, and both close the waiting dialog.
                    agreeChangePresneter.finishOnlineOrder(id, userType);
                }
            });
        } else if (detail.getOrderType().equals("NO_RETURN")) {
            //强制确认收货
            ConfirmDialog.show(this, "结算确认", "您确定结算并结束此订单吗？订单将进行分账!", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showWaitingDialog("提交中...", false);
                    agreeChangePresneter.finishOnlineOrder(id, userType);
                }
            });
        } else if (detail.getOrderType().equals("NO_CONFIRM_CHANGE")) {
            //发货
            WebstoreOrderDeliverActivity.start(this, id, userType, detail.getLogisticsName(), detail.getLogisticsId());
        }
    }

    /**
     * Unlike confirmViewClick, this handler does not read detail. It sends only the Intent's id
     * and userType.
     */
    public void agreeReturnViewClick() {
        //申请退货-同意
        ConfirmDialog.show(this, "退货确认", "您确定同意此订单退货吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWaitingDialog("提交中...", false);
                // On success, agreeReturnOnlineOrderSuccess posts OrderProcessEvent, which this
                // screen receives itself, so it closes.
                agreeChangePresneter.agreeReturnOnlineOrder(id, userType);
            }
        });
    }

    public void agreeExchangeViewClick() {
        //申请换货-同意
        ConfirmDialog.show(this, "换货确认", "您确定同意此订单换货吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWaitingDialog("提交中...", false);
                // The result comes back in agreeChangeOnlineOrderSuccess or
                // agreeChangeOnlineOrderFail.
                agreeChangePresneter.agreeChangeOnlineOrder(id, userType);
            }
        });
    }

    /**
     * Sends the same finish request as the forced completion in confirmViewClick. initStatusButton
     * makes this button visible only for NO_RECEIPT orders that can finish.
     */
    public void jiesuanViewClick() {
        //结算按钮
        ConfirmDialog.show(this, "结算确认", "您确定结算并结束此订单吗？订单将进行分账!", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWaitingDialog("提交中...", false);
                agreeChangePresneter.finishOnlineOrder(id, userType);
            }
        });
    }

    /**
     * Opens the deliver screen with just the order id, under the key "id" in a Bundle, rather than
     * through its start method.
     */
    public void wuLiuClick() {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        IntentUtil.redirectToNextActivity(this, WebstoreOrderDeliverActivity.class, bundle);

    }

    /**
     * Only an empty address blocks the copy. The clip joins receiver, phone and address with
     * single spaces, so "R", "P" and "A" become "R P A".
     */
    public void copyAddress() {
        if (!TextUtils.isEmpty(receiveAddressView.getText().toString())) {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("Label", receiverView.getText().toString() + " " + phoneView.getText().toString() + " " + receiveAddressView.getText().toString()));
            App.getContext().showMessage("复制成功");
        }
    }

    /**
     * Does nothing while the order number text is empty, which is the case before the detail has
     * loaded.
     */
    public void copyOrderNum() {
        if (!TextUtils.isEmpty(orderNumView.getText().toString())) {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("Label", orderNumView.getText().toString()));
            App.getContext().showMessage("复制成功");
        }
    }

    /**
     * ************************************** callback ***********************************************
     */

    @Override
    public void getOnlineOrderDetailSuccess(WebstoreOrderDetail webstoreOrderDetail) {
        // detail is assigned before the null check, so a null result replaces any earlier detail
        // and shows the empty state.
        detail = webstoreOrderDetail;
        if (detail == null) {
            stateView.showEmpty();
        } else {
            stateView.showContent();
            initViews();
        }
    }

    @Override
    public void getOnlineOrderDetailFail() {
        // Failure and intercept both end the loading state on the empty view, leaving the rest of
        // the screen unfilled.
        stateView.showEmpty();
    }

    @Override
    public void getOnlineOrderDetailIntercept() {
        stateView.showEmpty();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so finish() runs there whichever
     * thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveWebstoreDeliverEvent(WebstoreDeliverEvent event) {
        finish();
    }

    /**
     * This screen's own agree and finish success callbacks post this event, so each of those
     * successes ends here with the screen closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveOrderProcessEvent(OrderProcessEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The activity unregisters before the base class's onDestroy, so no event reaches it after
        // it is torn down.
        EventBus.getDefault().unregister(this);

        webstoreConfirmReturnPresenter.destroy();
        webstoreOrderDetailPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void confirmReturnOnlineOrderSuccess(Object result) {
        // The event is posted before finish(), so other subscribers hear of the return even though
        // this screen closes right after. This success path closes the screen directly rather than
        // through OrderProcessEvent.
        EventBus.getDefault().post(new WebstoreConfirmReturnEvent());
        closeWaitingDialog();
        XToastUtil.showToast(this, "确认退货成功");
        finish();
    }

    @Override
    public void confirmReturnOnlineOrderFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "确认退货失败");
    }

    @Override
    public void confirmReturnOnlineOrderIntercept() {
        // An intercepted request only closes the waiting dialog and shows no message.
        closeWaitingDialog();
    }

    @Override
    public void agreeChangeOnlineOrderSuccess(Object result) {
        closeWaitingDialog();
        EventBus.getDefault().post(new OrderProcessEvent());
    }

    @Override
    public void agreeChangeOnlineOrderFail() {
        // This failure only closes the waiting dialog and shows no toast, unlike
        // confirmReturnOnlineOrderFail.
        closeWaitingDialog();
    }

    @Override
    public void agreeReturnOnlineOrderSuccess(Object result) {
        closeWaitingDialog();
        EventBus.getDefault().post(new OrderProcessEvent());
    }

    @Override
    public void agreeReturnOnlineOrderFail() {
        closeWaitingDialog();
    }

    @Override
    public void finishOnlineOrderSuccess(Object result) {
        closeWaitingDialog();
        EventBus.getDefault().post(new OrderProcessEvent());
    }

    @Override
    public void finishOnlineOrderOrderFail() {
        closeWaitingDialog();
    }
}
