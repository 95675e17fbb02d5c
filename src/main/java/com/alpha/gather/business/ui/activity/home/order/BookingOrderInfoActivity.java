/*
 * Shows one reserved order to the merchant and lets the merchant move it through its states.
 * initWidget reads an order id and a boolean kind from the launching intent, sets the title from
 * that kind, asks the presenter for the detail and prepares four lists. The presenter answers
 * through getMerchantReserveOrderDetail, which stores the entity, fills the text and lists, and
 * picks the visible action buttons from the order's type string. Clicks go through onTabClick to
 * presenter actions, and each action's success callback requests the detail again, so the screen
 * is redrawn from fresh data rather than patched in place.
 */
package com.alpha.gather.business.ui.activity.home.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.BookOrderInfoEntity;
import com.alpha.gather.business.mvp.contract.BookOrderInfoContract;
import com.alpha.gather.business.mvp.presenter.BookOrderInfoPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.OrderInfoDeliverDetailAdapter;
import com.alpha.gather.business.ui.adapter.OrderInfoOrderDetailAdapter;
import com.alpha.gather.business.ui.adapter.OrderInfoPayDetialAdapter;
import com.alpha.gather.business.ui.adapter.OrderInfoProductAdapter;
import com.alpha.gather.business.ui.view.BaseCleckDialog;
import com.alpha.gather.business.utils.DialogUtils;
import com.alpha.gather.business.utils.PhoneUtil;
import com.alpha.gather.business.utils.XToastUtil;

import java.util.ArrayList;

public class BookingOrderInfoActivity extends BaseToolBarActivity implements BookOrderInfoContract.View {
    /**
     * Used only to choose the title in initWidget; missing extras read as false.
     */
    private boolean orderType;//false 预订自提 true 预订送货
    /**
     * Read once from the intent and passed to every presenter request; it is null if the launcher
     * gave no "id" extra.
     */
    private String orderId;
    protected RecyclerView mRecyclerView;
    protected RecyclerView mRecyclerPeiSong;
    protected RecyclerView mRecyclerOrderInfo;
    protected RecyclerView mRecyclerDeliver;
    private BookOrderInfoPresenter bookOrderInfoPresenter;
    private OrderInfoProductAdapter infoProductAdapter;//商品集合
    private OrderInfoPayDetialAdapter payDetialAdapter;//支付详情集合
    private OrderInfoOrderDetailAdapter orderDetialAdapter;//订单详情集合
    private OrderInfoDeliverDetailAdapter deliverDetailAdapter;//配送详情集合
    /**
     * Stays null until the first detail arrives; until then the cancel, call and pick-deliverer
     * clicks do nothing.
     */
    private BookOrderInfoEntity orderInfoEntity;
    /**
     * This field and the views below are filled by the view injector by resource id, not in this
     * class.
     */
    protected TextView tvOrderNum;
    protected TextView tvOrderState;
    protected TextView tvOrderTime;
    protected TextView tvNickName;
    protected TextView tvKehuMobile;
    protected TextView btCancle;
    protected TextView btAdd;
    protected TextView btSend;
    protected TextView btSure;
    protected TextView btJiuxu;
    protected TextView btSureTiHuo;
    protected LinearLayout btCall;
    protected TextView tvPeiPeople;
    protected TextView tvPeiMobile;
    protected LinearLayout linPei;
    protected TextView tvRemark;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_order_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        orderType = getIntent().getBooleanExtra("orderType", false);
        orderId = getIntent().getStringExtra("id");
        if (orderType) {
            setTitle("预定送货订单详情");
        } else {
            setTitle("预定自提订单详情");
        }
        bookOrderInfoPresenter = new BookOrderInfoPresenter(this);
        // The detail request goes out before the lists get layout managers; their adapters are set
        // only when the answer comes back in getMerchantReserveOrderDetail.
        bookOrderInfoPresenter.getMerchantReserveOrderDetail(orderId);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off on each list so the list does not run its own nested
        // scroll and moves with the page as one.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerPeiSong.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerPeiSong.setNestedScrollingEnabled(false);
        mRecyclerOrderInfo.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerOrderInfo.setNestedScrollingEnabled(false);
        mRecyclerDeliver.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerDeliver.setNestedScrollingEnabled(false);
    }

    /**
     * One click handler for every button the view injector wires; it branches on view id, and an
     * id with no case here does nothing.
     */
    public void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                if (null != orderInfoEntity) {
                    // The dialog offers the reject reasons carried by the loaded entity, so it can
                    // only open after a detail has arrived.
                    DialogUtils.showRefuseDialog(this, orderInfoEntity.getRejectReasonList(), new DialogUtils.OnResultListener() {
                        @Override
                        public void onResult(String reason) {
                            // An empty reason, typed or chosen, only shows a toast and sends no
                            // reject request.
                            if (TextUtils.isEmpty(reason)) {
                                XToastUtil.showToast(BookingOrderInfoActivity.this, "输入或者选择拒绝理由");
                                return;
                            }
                            bookOrderInfoPresenter.rejectReserveOrder(orderId, reason);//预定单拒绝
                        }
                    });
                }
                break;
            case R.id.bt_add:
                bookOrderInfoPresenter.confirmReserveOrder(orderId);//预定单确定
                break;
            case R.id.bt_send:
                // tvPeiMobile is filled only by the pick-deliverer dialog below. An empty value
                // means no clerk is chosen, so the method returns before contacting the presenter.
                if (TextUtils.isEmpty(tvPeiMobile.getText().toString())) {
                    XToastUtil.showToast(this, "请选择配送人员");
                    return;
                }
                // The chosen clerk's phone number, read back from the text view, is what
                // identifies the deliverer in the request.
                bookOrderInfoPresenter.deliverReserveOrder(orderId, tvPeiMobile.getText().toString());//预定单配送
                break;
            case R.id.bt_jiuxu:
                bookOrderInfoPresenter.prepareReserveOrder(orderId);//预定单备货
                break;
            // bt_sure and bt_sure_tihuo send the same receipt request. The detail handler shows
            // bt_sure only for NO_RECEIPT and bt_sure_tihuo only for NO_USE.
            case R.id.bt_sure:
                bookOrderInfoPresenter.receiptMerchantReserveOrder(orderId);//预定单确认提货
                break;
            case R.id.bt_sure_tihuo:
                bookOrderInfoPresenter.receiptMerchantReserveOrder(orderId);//预定单确认提货
                break;
            case R.id.bt_call:
                if (orderInfoEntity != null)
                    PhoneUtil.callPhone(this, orderInfoEntity.getPhoneNum());
                break;
            case R.id.bt_pei_people:
                if (orderInfoEntity != null) {
                    // The clerk list from the entity is passed as a raw ArrayList, so the entity's
                    // list must be an ArrayList at run time or this cast throws.
                    BaseCleckDialog baseStringDialog = new BaseCleckDialog(this, "选择配送人员", (ArrayList) orderInfoEntity.getClerkList());
                    baseStringDialog.setOnClickDataListener(new BaseCleckDialog.OnClickDataListener() {
                        @Override
                        public void onSuccess() {
                            // The chosen clerk's name is displayed, and the phone number is kept
                            // in tvPeiMobile for bt_send to read later.
                            tvPeiPeople.setText(baseStringDialog.getWork().getName());
                            tvPeiMobile.setText(baseStringDialog.getWork().getPhoneNum());
                        }

                        @Override
                        public void onDismiss() {
                            // Dismissing clears both texts, so bt_send refuses again until a clerk
                            // is chosen anew.
                            tvPeiPeople.setText("");
                            tvPeiMobile.setText("");
                        }
                    });
                    baseStringDialog.show();
                }
                break;
        }
    }

    @Override
    public void onFail() {

    }

    @Override
    public void getMerchantReserveOrderDetail(BookOrderInfoEntity bookOrderInfoEntity) {
        this.orderInfoEntity = bookOrderInfoEntity;
        infoProductAdapter = new OrderInfoProductAdapter(bookOrderInfoEntity.getProductList());
        mRecyclerView.setAdapter(infoProductAdapter);
        tvOrderNum.setText(bookOrderInfoEntity.getOrderNum());
        tvOrderState.setText(bookOrderInfoEntity.getTypeName());
        tvOrderTime.setText(bookOrderInfoEntity.getPayAt());
        tvNickName.setText(bookOrderInfoEntity.getUsername());
        tvKehuMobile.setText(bookOrderInfoEntity.getPhoneNum());
        tvRemark.setText(bookOrderInfoEntity.getRemark());
        // A null or empty type skips the switch, so the buttons keep whatever visibility they had:
        // the layout's on first load, or the previous state's after a refresh.
        if (!TextUtils.isEmpty(bookOrderInfoEntity.getType())) {
            switch (bookOrderInfoEntity.getType()) {
                case "PAY_SUCCESS":
                    tvOrderState.setBackgroundResource(R.drawable.bg_gray_soild_big);
                    tvOrderState.setTextColor(getResources().getColor(R.color.white));
                    btCancle.setVisibility(View.VISIBLE);
                    btAdd.setVisibility(View.VISIBLE);
                    btSend.setVisibility(View.GONE);
                    linPei.setVisibility(View.GONE);
                    btSure.setVisibility(View.GONE);
                    btJiuxu.setVisibility(View.GONE);
                    btSureTiHuo.setVisibility(View.GONE);
                    break;
                case "CONFIRM":
                    tvOrderState.setBackgroundResource(R.drawable.bg_gray_hollow_big);
                    tvOrderState.setTextColor(getResources().getColor(R.color.color_384967));
                    btSend.setVisibility(View.VISIBLE);
                    linPei.setVisibility(View.VISIBLE);
                    btCancle.setVisibility(View.GONE);
                    btAdd.setVisibility(View.GONE);
                    btSure.setVisibility(View.GONE);
                    btJiuxu.setVisibility(View.GONE);
                    btSureTiHuo.setVisibility(View.GONE);
                    break;
                // In NO_PREPARE, btJiuxu is the only action shown, and it sends the prepare
                // request.
                case "NO_PREPARE":
                    tvOrderState.setBackgroundResource(R.drawable.bg_gray_hollow_big);
                    tvOrderState.setTextColor(getResources().getColor(R.color.color_384967));
                    btJiuxu.setVisibility(View.VISIBLE);
                    btCancle.setVisibility(View.GONE);
                    btAdd.setVisibility(View.GONE);
                    btSure.setVisibility(View.GONE);
                    btSureTiHuo.setVisibility(View.GONE);
                    btSend.setVisibility(View.GONE);
                    linPei.setVisibility(View.GONE);
                    break;
                case "NO_RECEIPT":
                    tvOrderState.setBackgroundResource(R.drawable.bg_gray_soild_big);
                    tvOrderState.setTextColor(getResources().getColor(R.color.white));
                    btCancle.setVisibility(View.GONE);
                    btAdd.setVisibility(View.GONE);
                    btSend.setVisibility(View.GONE);
                    linPei.setVisibility(View.GONE);
                    btSure.setVisibility(View.VISIBLE);
                    btJiuxu.setVisibility(View.GONE);
                    btSureTiHuo.setVisibility(View.GONE);
                    break;
                case "NO_USE":
                    tvOrderState.setBackgroundResource(R.drawable.bg_gray_hollow_big);
                    tvOrderState.setTextColor(getResources().getColor(R.color.color_384967));
                    btSureTiHuo.setVisibility(View.VISIBLE);
                    btCancle.setVisibility(View.GONE);
                    btAdd.setVisibility(View.GONE);
                    btSure.setVisibility(View.GONE);
                    btJiuxu.setVisibility(View.GONE);
                    btSend.setVisibility(View.GONE);
                    linPei.setVisibility(View.GONE);
                    break;
                // These cases and NO_COMMENT set no background, so the state label keeps the
                // background left by the layout or by the previous state; only its text colour
                // changes.
                case "CANCELED":
                case "SUCCESS":
                    tvOrderState.setTextColor(getResources().getColor(R.color.color_9e9ea0));
                    btCancle.setVisibility(View.GONE);
                    btAdd.setVisibility(View.GONE);
                    btSend.setVisibility(View.GONE);
                    linPei.setVisibility(View.GONE);
                    btSure.setVisibility(View.GONE);
                    btJiuxu.setVisibility(View.GONE);
                    btSureTiHuo.setVisibility(View.GONE);
                    break;
                case "NO_COMMENT":
                    tvOrderState.setTextColor(getResources().getColor(R.color.color_384967));
                    btCancle.setVisibility(View.GONE);
                    btAdd.setVisibility(View.GONE);
                    btSend.setVisibility(View.GONE);
                    linPei.setVisibility(View.GONE);
                    btSure.setVisibility(View.GONE);
                    btJiuxu.setVisibility(View.GONE);
                    btSureTiHuo.setVisibility(View.GONE);
                    break;
                // Any other type string hides every action button and the deliverer row.
                default:
                    tvOrderState.setBackgroundResource(R.drawable.bg_gray_hollow_big);
                    tvOrderState.setTextColor(getResources().getColor(R.color.color_384967));
                    btCancle.setVisibility(View.GONE);
                    btAdd.setVisibility(View.GONE);
                    btSend.setVisibility(View.GONE);
                    linPei.setVisibility(View.GONE);
                    btSure.setVisibility(View.GONE);
                    btJiuxu.setVisibility(View.GONE);
                    btSureTiHuo.setVisibility(View.GONE);
                    break;
            }
        }
        // The pay-detail adapter is always replaced. The two lists below are hidden when their
        // data is null or empty, and any adapter from an earlier load stays on the hidden list.
        payDetialAdapter = new OrderInfoPayDetialAdapter(bookOrderInfoEntity.getPayDetail());
        mRecyclerPeiSong.setAdapter(payDetialAdapter);
        if (bookOrderInfoEntity.getOrderDetail() != null && bookOrderInfoEntity.getOrderDetail().size() > 0) {
            orderDetialAdapter = new OrderInfoOrderDetailAdapter(bookOrderInfoEntity.getOrderDetail());
            mRecyclerOrderInfo.setAdapter(orderDetialAdapter);
            mRecyclerOrderInfo.setVisibility(View.VISIBLE);
        } else {
            mRecyclerOrderInfo.setVisibility(View.GONE);
        }

        if (bookOrderInfoEntity.getDeliverDetail() != null && bookOrderInfoEntity.getDeliverDetail().size() > 0) {
            deliverDetailAdapter = new OrderInfoDeliverDetailAdapter(bookOrderInfoEntity.getDeliverDetail());
            mRecyclerDeliver.setAdapter(deliverDetailAdapter);
            mRecyclerDeliver.setVisibility(View.VISIBLE);
        } else {
            mRecyclerDeliver.setVisibility(View.GONE);
        }
    }

    @Override
    public void confirmReserveOrder() {
        // Each action callback asks for the detail again, so the button set changes only after the
        // server returns the order's new type.
        bookOrderInfoPresenter.getMerchantReserveOrderDetail(orderId);
    }

    @Override
    public void rejectReserveOrder() {
        bookOrderInfoPresenter.getMerchantReserveOrderDetail(orderId);
    }

    @Override
    public void prepareReserveOrder() {
        bookOrderInfoPresenter.getMerchantReserveOrderDetail(orderId);
    }

    @Override
    public void receiptMerchantReserveOrder() {
        bookOrderInfoPresenter.getMerchantReserveOrderDetail(orderId);
    }

    @Override
    public void deliverReserveOrder() {
        // The deliverer row is hidden at once instead of waiting for the refreshed detail; the
        // refresh then sets its visibility from the new type.
        linPei.setVisibility(View.GONE);
        bookOrderInfoPresenter.getMerchantReserveOrderDetail(orderId);
    }
}
