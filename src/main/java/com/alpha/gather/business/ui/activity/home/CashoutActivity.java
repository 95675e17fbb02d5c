/*
 * Withdrawal screen that shows the balance passed to start, takes an amount from the user and
 * sends it with the user id through CashOutPresenter. commit rejects an empty amount and then
 * opens a waiting dialog. The presenter answers through showCashOut or cashOutFail, and both close
 * that dialog.
 */
package com.alpha.gather.business.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.mvp.contract.CashOutContract;
import com.alpha.gather.business.mvp.presenter.CashOutPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.utils.DecimalInputTextWatcher;
import com.alpha.gather.business.utils.XToastUtil;

public class CashoutActivity extends BaseToolBarActivity implements CashOutContract.View {

    String allAward = "0.00";
    String vUserId;
    int maxCashout = 0;
    CashOutPresenter presenter;

    TextView allAwardView;
    TextView maxCashView;
    EditText cashOutNumView;

    /**
     * Callers pass the balance and user id here, and initWidget reads them back under the same
     * extra keys.
     */
    public static void start(Activity activity, String allAward, String vUserId) {
        Intent starter = new Intent(activity, CashoutActivity.class);
        starter.putExtra("allAward", allAward);
        starter.putExtra("vUserId", vUserId);
        activity.startActivity(starter);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        allAward = getIntent().getStringExtra("allAward");
        vUserId = getIntent().getStringExtra("vUserId");
        presenter = new CashOutPresenter(this);
        setTitle("提现");
        // A missing or empty balance extra is shown as "0.00" instead of blank.
        if (TextUtils.isEmpty(allAward)) {
            allAward = "0.00";
        }
        allAwardView.setText(allAward);
        // maxCashout is not assigned anywhere after its declaration, so this shows "0".
        maxCashView.setText("" + maxCashout);
        // The watcher is given this field and 2, and it sees every edit to the amount.
        cashOutNumView.addTextChangedListener(new DecimalInputTextWatcher(cashOutNumView, 2));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cashout;
    }

    public void commit() {
        String cashOutNum = cashOutNumView.getText().toString().trim();
        // Only emptiness is checked after trimming. For example, "  " becomes "" and is rejected,
        // while "0" is sent as is.
        if (TextUtils.isEmpty(cashOutNum)) {
            XToastUtil.showToast(CashoutActivity.this, "请输入提现金额");
            return;
        }

        showWaitingDialog("提现中...", false);
        presenter.cashOut(vUserId, cashOutNum);
    }

    @Override
    public void showCashOut(BaseResponse<String> baseResponse) {
        closeWaitingDialog();
        XToastUtil.showToast(CashoutActivity.this, "提现申请成功");
        // The response contents are not inspected; reaching this callback counts as success and
        // the screen closes.
        finish();
    }

    @Override
    public void cashOutFail() {
        // A failure just closes the dialog and leaves the entered amount for another try.
        closeWaitingDialog();
    }

}
