/*
 * Shows one online booking order and lets the merchant confirm, refund or finish it. start passes
 * the order id and its reserve status as extras. initWidget reads them, shows a loading state,
 * creates one presenter per server action, requests the detail, and picks the visible action rows
 * from the status. The detail callbacks either store the order and fill the views through
 * initViews or show the empty state. Each action click opens a waiting dialog and calls its
 * presenter; success posts an OnlineBookOrderEvent on the default EventBus, shows a toast and
 * closes the screen, while Intercept or Fail only close the dialog, with Fail also showing a
 * toast.
 */
package com.alpha.gather.business.ui.activity.dish;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.dish.BookOrderDetail;
import com.alpha.gather.business.entity.dish.OnlineBookOrderEvent;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.dish.OnlineBookOrderDetailContract;
import com.alpha.gather.business.mvp.contract.dish.ReserveOrderConfirmContract;
import com.alpha.gather.business.mvp.contract.dish.ReserveOrderFinishContract;
import com.alpha.gather.business.mvp.contract.dish.ReserveOrderRefundContract;
import com.alpha.gather.business.mvp.presenter.dish.OnlineBookOrderDetailPresenter;
import com.alpha.gather.business.mvp.presenter.dish.ReserveOrderConfirmPresenter;
import com.alpha.gather.business.mvp.presenter.dish.ReserveOrderFinishPresenter;
import com.alpha.gather.business.mvp.presenter.dish.ReserveOrderRefundPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.dish.DishDetailAdapter;
import com.alpha.gather.business.ui.adapter.dish.ValueAdaper;
import com.alpha.gather.business.utils.PhoneUtil;
import com.alpha.gather.business.utils.XToastUtil;
import com.github.nukc.stateview.StateView;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for four presenters. Each presenter is given this activity and reports back
 * through the Success, Intercept and Fail callbacks below.
 */
public class OnlineBookDetailActivity extends BaseToolBarActivity implements OnlineBookOrderDetailContract.View, ReserveOrderConfirmContract.View, ReserveOrderRefundContract.View, ReserveOrderFinishContract.View {
    /**
     * The view fields are package-private and assigned by the view injector in this package, so
     * they are null before binding runs and again after reset.
     */
    StateView stateView;

    TextView orderidView;

    TextView statusView;

    TextView merchantPhoneNumView;

    TextView dinerNumView;

    TextView dinerTimeView;

    RecyclerView dishRecyclerView;

    RecyclerView keyRecyclerView;

    LinearLayout llConfirmReceiptView;

    TextView confirmReceiptView;

    LinearLayout llRefundView;

    TextView refundView;

    LinearLayout llFinishView;

    LinearLayout lldishTView;

    LinearLayout llmarketTView;

    TextView deliveryNameView;

    TextView addressView;

    TextView deliverPhoneView;

    TextView deliverTypeView;

    TextView deliverTimeView;

    /**
     * Created in initWidget, one per action; each answers through its own group of callbacks
     * below.
     */
    OnlineBookOrderDetailPresenter onlineBookOrderDetailPresenter;
    ReserveOrderConfirmPresenter reserveOrderConfirmPresenter;
    ReserveOrderRefundPresenter reserveOrderRefundPresenter;
    ReserveOrderFinishPresenter reserveOrderFinishPresenter;

    /**
     * id is also sent as the order key for every action. reserveStatus decides the initial action
     * rows and is echoed in each posted event.
     */
    int id;
    String reserveStatus;

    DishDetailAdapter dishDetailAdapter;
    ValueAdaper valueAdaper;
    /**
     * Null until getReserveOrderDetailSuccess stores a result. The phone handlers check it, so a
     * click before loading shows a toast instead of dialing.
     */
    BookOrderDetail bookOrderDetail;

    /**
     * The extra keys "id" and "reserveStatus" must match the ones read in initWidget.
     */
    public static void  start(Activity activity, int id, String reserveStatus) {
        Intent intent = new Intent(activity, OnlineBookDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("reserveStatus", reserveStatus);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_book_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // getIntExtra yields -1 when no id extra was passed, and that -1 is still sent to the
        // presenters.
        id = getIntent().getIntExtra("id", -1);
        reserveStatus = getIntent().getStringExtra("reserveStatus");

        setTitle("订单详情");

        // The loading state stays until a detail callback replaces it with content or the empty
        // view.
        stateView.showLoading();
        onlineBookOrderDetailPresenter = new OnlineBookOrderDetailPresenter(this);
        reserveOrderConfirmPresenter = new ReserveOrderConfirmPresenter(this);
        reserveOrderRefundPresenter = new ReserveOrderRefundPresenter(this);
        reserveOrderFinishPresenter = new ReserveOrderFinishPresenter(this);

        onlineBookOrderDetailPresenter.getReserveOrderDetail(id);
        // Example: PAY_SUCCESS shows the confirm and refund rows; CONFIRM shows refund and finish;
        // any other status hides all three. initViews can later hide the finish row again.
        if (reserveStatus.equals("PAY_SUCCESS")) {
            llConfirmReceiptView.setVisibility(View.VISIBLE);
            llRefundView.setVisibility(View.VISIBLE);
            llFinishView.setVisibility(View.GONE);
        } else if (reserveStatus.equals("CONFIRM")) {
            llConfirmReceiptView.setVisibility(View.GONE);
            llRefundView.setVisibility(View.VISIBLE);
            llFinishView.setVisibility(View.VISIBLE);
        } else {
            llConfirmReceiptView.setVisibility(View.GONE);
            llRefundView.setVisibility(View.GONE);
            llFinishView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only after a non-null detail has been stored. It fills the header text, then shows the
     * reservation block for offlineType RESERVE, the delivery block for DELIVERY, and neither for
     * any other type. getOfflineType must be non-null, because equals is called on it.
     */
    private void initViews() {
        orderidView.setText("订单编号：" + bookOrderDetail.getOrderNum());
        statusView.setText(bookOrderDetail.getReserveStatusName());
        merchantPhoneNumView.setText("客户手机号：" + bookOrderDetail.getPhoneNum());

        if (bookOrderDetail.getOfflineType().equals("RESERVE")) {
            lldishTView.setVisibility(View.VISIBLE);
            dinerNumView.setText("用餐人数：" + bookOrderDetail.getDinerNum() + "人");
            dinerTimeView.setText("用餐时间：" + bookOrderDetail.getDineAt());
            // For reservation orders the finish row is hidden even when initWidget showed it for
            // status CONFIRM, so such an order offers only refund.
            llFinishView.setVisibility(View.GONE);
        } else {
            lldishTView.setVisibility(View.GONE);
        }

        if (bookOrderDetail.getOfflineType().equals("DELIVERY")) {
            deliveryNameView.setText("客户姓名：" + bookOrderDetail.getDeliveryName());
            llmarketTView.setVisibility(View.VISIBLE);
            addressView.setText("收货地址：" + bookOrderDetail.getDeliveryAddress());
            deliverPhoneView.setText("收货电话：" + bookOrderDetail.getDeliveryPhone());
            deliverTypeView.setText("配送方式：" + bookOrderDetail.getDeliverType());
            deliverTimeView.setText("送货时间：" + bookOrderDetail.getDeliverTime());

        } else {
            llmarketTView.setVisibility(View.GONE);
        }

        // Nested scrolling is off and auto-measure is on for both lists, so each list sizes to its
        // content inside the page rather than scrolling on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        dishRecyclerView.setNestedScrollingEnabled(false);
        dishRecyclerView.setLayoutManager(layoutManager);
        dishDetailAdapter = new DishDetailAdapter(bookOrderDetail.getProductList());
        dishRecyclerView.setAdapter(dishDetailAdapter);

        LinearLayoutManager keyLayoutManager = new LinearLayoutManager(this);
        keyLayoutManager.setSmoothScrollbarEnabled(true);
        keyLayoutManager.setAutoMeasureEnabled(true);
        keyRecyclerView.setNestedScrollingEnabled(false);
        keyRecyclerView.setLayoutManager(keyLayoutManager);
        // The second list shows the detail entries through ValueAdaper, set up the same way as the
        // dish list.
        valueAdaper = new ValueAdaper(bookOrderDetail.getDetail());
        keyRecyclerView.setAdapter(valueAdaper);
    }

    /**
     * Dials the customer only when the detail has loaded, the number is non-null and PhoneUtil
     * accepts its format. Otherwise it shows a toast for whichever check failed.
     */
    public void llPhoneViewClick() {
        if (bookOrderDetail != null && bookOrderDetail.getPhoneNum() != null) {
            if (!PhoneUtil.isPhoneNumberValid(bookOrderDetail.getPhoneNum())) {
                XToastUtil.showToast(this, "电话号码格式不对");
                return;
            }

            PhoneUtil.callPhone(this, bookOrderDetail.getPhoneNum());
        } else {
            XToastUtil.showToast(this, "联系电话不存在");
        }
    }

    /**
     * Same checks as llPhoneViewClick, applied to the delivery phone.
     */
    public void lldeliverPhoneViewClick() {
        if (bookOrderDetail != null && bookOrderDetail.getDeliveryPhone() != null) {
            if (!PhoneUtil.isPhoneNumberValid(bookOrderDetail.getDeliveryPhone())) {
                XToastUtil.showToast(this, "电话号码格式不对");
                return;
            }

            PhoneUtil.callPhone(this, bookOrderDetail.getDeliveryPhone());
        } else {
            XToastUtil.showToast(this, "联系电话不存在");
        }
    }

    /**
     * The waiting dialog stays open until one of the three confirm callbacks closes it. The id
     * goes out as a string, so 42 is sent as "42".
     */
    public void confirmReceiptViewClick() {
        showWaitingDialog("加载中...", false);

        reserveOrderConfirmPresenter.confirmReserveOrder(id+"");
    }

    public void refundViewClick() {
        showWaitingDialog("加载中...", false);

        reserveOrderRefundPresenter.refundReserveOrder(id+"");
    }

    public void finishViewClick() {
        showWaitingDialog("加载中...", false);

        reserveOrderFinishPresenter.finishReserveOrder(id+"");
    }

    /**
     * The result is stored before the null check, so a null response also replaces any earlier
     * detail and leaves the phone handlers showing their toast.
     */
    @Override
    public void getReserveOrderDetailSuccess(BookOrderDetail bookOrderDetail) {
        this.bookOrderDetail = bookOrderDetail;

        if (bookOrderDetail != null) {
            stateView.showContent();
            initViews();
        } else {
            stateView.showEmpty();
        }
    }

    /**
     * Intercept and Fail both end in the empty state, so the screen looks the same for either
     * outcome.
     */
    @Override
    public void getReserveOrderDetailIntercept() {
        stateView.showEmpty();
    }

    @Override
    public void getReserveOrderDetailFail() {
        stateView.showEmpty();
    }

    @Override
    public void confirmReserveOrderSuccess(ValueItem valueItem) {
        closeWaitingDialog();

        // The event carries the status this screen was opened with, not a status read back from
        // the response.
        EventBus.getDefault().post(new OnlineBookOrderEvent(reserveStatus));

        XToastUtil.showToast(this, "接单成功");
        finish();
    }

    /**
     * Closes the dialog without a toast, unlike confirmReserveOrderFail.
     */
    @Override
    public void confirmReserveOrderIntercept() {
        closeWaitingDialog();
    }

    @Override
    public void confirmReserveOrderFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "接单出错");
    }

    /**
     * Mirrors confirmReserveOrderSuccess with its own toast: closes the dialog, posts the opening
     * status, and closes the screen.
     */
    @Override
    public void refundReserveOrderSuccess(ValueItem valueItem) {
        closeWaitingDialog();

        EventBus.getDefault().post(new OnlineBookOrderEvent(reserveStatus));

        XToastUtil.showToast(this, "退款申请成功");
        finish();
    }

    @Override
    public void refundReserveOrderIntercept() {
        closeWaitingDialog();
    }

    @Override
    public void refundReserveOrderFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "退款申请出错");
    }

    /**
     * Same success sequence for finishing the order.
     */
    @Override
    public void finishReserveOrderSuccess(ValueItem valueItem) {
        closeWaitingDialog();

        EventBus.getDefault().post(new OnlineBookOrderEvent(reserveStatus));

        XToastUtil.showToast(this, "提交成功");
        finish();
    }

    @Override
    public void finishReserveOrderIntercept() {
        closeWaitingDialog();
    }

    /**
     * Closes the dialog and shows an error toast. The screen stays open, so the finish button can
     * be pressed again.
     */
    @Override
    public void finishReserveOrderFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "提交出错");
    }
}
