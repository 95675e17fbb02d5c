/*
 * Shows the item lines of one order and, when its deposit has been paid, lets the merchant claim
 * the deposit back minus any extra spending. start passes the order id and the deposit amount as
 * strings; initWidget reads them, asks OrderDepositDetailPresenter for the detail, and the result
 * arrives in getOffOrderDetailInfo or one of the fail callbacks. As the extra-spending amount is
 * typed, the refund label is recalculated with BigDecimal. Tapping refund asks for confirmation,
 * then calls RefundPledgePresenter, which answers through the refundPledge* callbacks.
 */
package com.alpha.gather.business.ui.activity.merchant;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.OrderDepositDetail;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.OrderDepositDetailContract;
import com.alpha.gather.business.mvp.contract.pay.RefundPledgeContract;
import com.alpha.gather.business.mvp.presenter.OrderDepositDetailPresenter;
import com.alpha.gather.business.mvp.presenter.pay.RefundPledgePresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.OrderDetailDepositItemAdapter;
import com.alpha.gather.business.ui.view.watch.MoneyTextWatcher;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.XToastUtil;
import com.github.nukc.stateview.StateView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderDepositDetailActivity extends BaseToolBarActivity implements OrderDepositDetailContract.View, RefundPledgeContract.View {

    OrderDepositDetailPresenter orderDepositDetailPresenter;

    RefundPledgePresenter refundPledgePresenter;


    /**
     * pledge is kept as a string and later parsed by BigDecimal, so it should be a plain decimal
     * amount.
     */
    public static void start(Activity activity, String orderId, String pledge) {
        Intent intent = new Intent(activity, OrderDepositDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("pledge", pledge);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_deposit_detail;
    }

    OrderDetailDepositItemAdapter orderDetailDepositItemAdapter;

    StateView stateView;
    RecyclerView recyclerView;
    LinearLayout llpledgeView;
    EditText extraConsumptView;
    TextView refundMoneyView;
    TextView refundView;


    String orderId;

    String pledge;
    OrderDepositDetail depositDetail;


    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("订单明细");
        // A missing extra leaves orderId or pledge null; a null or empty pledge hides the deposit
        // section below.
        orderId = getIntent().getStringExtra("orderId");
        pledge = getIntent().getStringExtra("pledge");
        orderDepositDetailPresenter = new OrderDepositDetailPresenter(this);
        refundPledgePresenter = new RefundPledgePresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        // Nested scrolling is off and the layout manager auto-measures, so the list sizes to its
        // content inside an outer scroller.
        recyclerView.setNestedScrollingEnabled(false);
        orderDetailDepositItemAdapter = new OrderDetailDepositItemAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(orderDetailDepositItemAdapter);

        stateView.showLoading();
        // The stored user must be non-null here, since its user type is read directly for the
        // request.
        User user = SharedPreferenceManager.getUser();
        orderDepositDetailPresenter.getOffOrderDetail(orderId, user.getUserType());

        extraConsumptView.addTextChangedListener(new MoneyTextWatcher(extraConsumptView) {
            @Override
            public void afterTextChanged(Editable s) {
                // The super call runs first so MoneyTextWatcher handles the text before the refund
                // is worked out from it.
                super.afterTextChanged(s);
                try {
                    if (TextUtils.isEmpty(s.toString().trim())) {
                        intputString = "0.00";
                    } else {
                        intputString = s.toString().trim();
                    }
                    // Refund is the deposit minus the extra spending, e.g. pledge "100.00" with
                    // input "12.5" gives "87.50"; empty input counts as "0.00", so the full
                    // deposit is shown.
                    String refundString = new BigDecimal(pledge).subtract(new BigDecimal(intputString)).toString();
                    refundView.setText("退回押金（¥" + refundString + "）");
                } catch (Exception e) {
                    refundView.setText("退回押金（¥" + pledge + "）");
                }
            }
        });
        if (TextUtils.isEmpty(pledge)) {
            llpledgeView.setVisibility(View.GONE);
        }
    }

    /**
     * Kept as a field so the watcher above can write the last typed amount into it.
     */
    String intputString = "0.00";

    List<ValueItem> getList() {
        List<ValueItem> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ValueItem item = new ValueItem();
            list.add(item);
        }
        return list;
    }

    @Override
    public void getOffOrderDetailInfo(OrderDepositDetail orderDepositDetail) {
        depositDetail = orderDepositDetail;
        // The deposit section is shown only when the status equals OrderDepositDetail.PAID;
        // otherwise it is hidden, even if a pledge was passed in.
        if (orderDepositDetail.getPledgeStatus().equals(OrderDepositDetail.PAID)) {
            //押金已付
            llpledgeView.setVisibility(View.VISIBLE);
            refundView.setText("退回押金(¥" + pledge + ")");
        } else {
            llpledgeView.setVisibility(View.GONE);
        }
        stateView.showContent();
        List<ValueItem> list = orderDepositDetail.getData();
        // renderList comes from the base class and fills the adapter created in initWidget with
        // the detail's item list.
        renderList(orderDetailDepositItemAdapter, list);
    }

    @Override
    public void refundPledge(String pledge) {

    }

    @Override
    public void getOffOrderDetailFail() {
        // A failure and an intercept are handled the same way: an empty state and a failed render.
        stateView.showEmpty();
        renderFail(orderDetailDepositItemAdapter);
    }

    @Override
    public void getOffOrderDetailIntercept() {
        stateView.showEmpty();
        renderFail(orderDetailDepositItemAdapter);
    }

    public void refundViewClick() {
        String extra = extraConsumptView.getText().toString().trim();
        String extraString = "0.00";
        // BigDecimal throws on empty or non-numeric text, so the amount sent stays "0.00" in that
        // case; valid input keeps its own scale, e.g. "5.50" stays "5.50".
        try {
            extraString = new BigDecimal(extra).toString();
        } catch (Exception e) {

        }

        // The dialog repeats the refund label as it is currently shown, so the user confirms what
        // the watcher last worked out.
        String refundString = refundView.getText().toString().trim();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("请确认额外消费金额为(¥" + extraString + "元)？\n" + refundString);
        // extraString is reassigned above, so this copy is what the listener can capture as an
        // effectively final value.
        String finalExtraString = extraString;
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                User user = SharedPreferenceManager.getUser();

                showWaitingDialog("提交中...", false);
                // Sends the order id, the extra-spending string and the stored user's type; the
                // waiting dialog stays open until a refundPledge* callback closes it.
                refundPledgePresenter.refundPledge(orderId, finalExtraString, user.getUserType());
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }


    @Override
    public void refundPledgeSuccess(ValueItem valueItem) {
        closeWaitingDialog();
        XToastUtil.showToast(this, "申请退回押金成功");
        // On success the screen closes, returning to the one that started it.
        finish();
    }

    @Override
    public void refundPledgeFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "申请退回押金失败");
    }

    @Override
    public void refundPledgeIntercept() {
        // An intercept only closes the dialog and shows no toast, unlike refundPledgeFail.
        closeWaitingDialog();
    }


}
