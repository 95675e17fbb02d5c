/*
 * Ship-order form: it shows the recipient, collects a tracking number and a courier, and submits
 * them through the presenter. The presenter's delivery info fills the address and keeps the entity
 * whose company list is later handed to the picker screen. A courier comes from one of two
 * sources: a lookup on a typed or scanned number, or a pick on the picker screen, which arrives
 * here as a KeyValusEntity. Either one sets both the visible name and wuKey. Text watchers on both
 * fields keep confirm enabled only while both hold text. Submitting disables confirm until a
 * presenter callback either closes the screen or re-checks the fields.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.WebOrderWLEntity;
import com.alpha.gather.business.entity.WuLiuInfoEntity;
import com.alpha.gather.business.entity.event.webstore.WebstoreDeliverEvent;
import com.alpha.gather.business.entity.index.KeyValusEntity;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.webstore.WebstoreOrderDeliverContract;
import com.alpha.gather.business.mvp.presenter.webstore.WebstoreOrderDeliverPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.ViewsUtil;
import com.alpha.gather.business.utils.XToastUtil;
import com.google.zxing.activity.CaptureActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebstoreOrderDeliverActivity extends BaseToolBarActivity
        implements WebstoreOrderDeliverContract.View, TextWatcher, TextView.OnEditorActionListener, SwipeRefreshLayout.OnRefreshListener {

    protected TextView tvNameMobile;
    protected TextView tvAddress;
    protected EditText etWlNumber;

    protected ImageView ivQrcode;
    protected TextView tvKdCompany;
    protected TextView confirmView;
    SwipeRefreshLayout mRefresh;
    ImageView ivChoice;
    LinearLayout linWuLiu;

    protected WebstoreOrderDeliverPresenter webstoreOrderDeliverPresenter;
    protected String id;
    protected String userType;
    protected String wuCode;
    protected String wuName;
    /**
     * Courier code sent on submit; it is set only by a lookup or a pick and stays null otherwise.
     */
    protected String wuKey;
    private WebOrderWLEntity webOrderWLEntity;
    /**
     * Request code that onActivityResult checks to recognise the scanner's result.
     */
    public static final int REQ_QR_CODE = 100;

    /**
     * Non-empty wuName and wuCode prefill the company and the tracking number.
     */
    public static void start(Activity activity, String id, String userType, String wuName, String wuCode) {
        Intent intent = new Intent(activity, WebstoreOrderDeliverActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("userType", userType);
        intent.putExtra("name", wuName);
        intent.putExtra("code", wuCode);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webstore_order_deliver;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("订单发货");
        id = getIntent().getStringExtra("id");
        userType = getIntent().getStringExtra("userType");
        wuName = getIntent().getStringExtra("name");
        wuCode = getIntent().getStringExtra("code");
        // The presenter is created before the first fetch; the result comes back through
        // getOnlineOrderDeliveryInfo.
        webstoreOrderDeliverPresenter = new WebstoreOrderDeliverPresenter(this);
        webstoreOrderDeliverPresenter.getOnlineOrderDeliveryInfo(id);
        // Registered here to receive the picker's KeyValusEntity; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Watchers are added before the prefill below, so each setText runs jumpValus and confirm
        // becomes enabled when both extras are given. A prefilled company leaves wuKey null.
        etWlNumber.addTextChangedListener(this);
        tvKdCompany.addTextChangedListener(this);
        if (!TextUtils.isEmpty(wuName)) {
            tvKdCompany.setText(wuName);
        }
        if (!TextUtils.isEmpty(wuCode)) {
            etWlNumber.setText(wuCode);
        }
        etWlNumber.setOnEditorActionListener(this);
        mRefresh.setOnRefreshListener(this);
    }

    public void llLogisticsViewClick(View view) {
        // Before the delivery info arrives, nothing is posted and the picker shows no list, only
        // its "other" entry.
        if (webOrderWLEntity != null) {
            EventBus.getDefault().postSticky(webOrderWLEntity);
        }
        IntentUtil.redirectToNextActivity(this, WebStoreLogisticsActivity.class);
    }

    public void qrcodeViewClick(View view) {
        startActivityForResult(new Intent(this, CaptureActivity.class), REQ_QR_CODE);
    }

    public void confirmViewClick() {
        // A number of only spaces is rejected, but the number submitted is the untrimmed text.
        if (TextUtils.isEmpty(etWlNumber.getText().toString().trim())) {
            XToastUtil.showToast(this, "请输入物流单号");
            return;
        }
        if (TextUtils.isEmpty(tvKdCompany.getText().toString())) {
            XToastUtil.showToast(this, "请选择物流厂家");
            return;
        }
        showWaitingDialog("提交中...", false);
        // Disabled to block repeat submits; the fail and intercept callbacks re-enable it through
        // jumpValus.
        confirmView.setEnabled(false);
        webstoreOrderDeliverPresenter.deliveryOnlineOrder(id, userType, wuKey, etWlNumber.getText().toString(), tvKdCompany.getText().toString());
    }

    @Override
    public void getOnlineOrderDeliveryInfo(WebOrderWLEntity webOrderWLEntity) {
        this.webOrderWLEntity = webOrderWLEntity;
        // The address is optional, and without it the name and address views keep their previous
        // text.
        WebOrderWLEntity.AddressBean addressBean = webOrderWLEntity.getAddress();
        if (addressBean != null) {
            tvNameMobile.setText(addressBean.getName() + " " + addressBean.getPhoneNum());
            tvAddress.setText(addressBean.getAddressDetail());
        }

    }

    @Override
    public void getDeliveryCompanyInfo(WuLiuInfoEntity wuLiuInfoEntity) {
        // When the lookup finds no courier, the company name and wuKey keep their earlier values
        // and only a toast is shown.
        if (wuLiuInfoEntity.isSearch()) {
            tvKdCompany.setText(wuLiuInfoEntity.getLogisticsName());
            wuKey = wuLiuInfoEntity.getLogisticsCode();
        } else {
            XToastUtil.showToast(this, "请输入或扫描正确的快递单号");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or any other request code is ignored.
        if (resultCode == RESULT_OK && requestCode == REQ_QR_CODE) {
            Bundle bundle = data.getExtras();
            String code = bundle.getString("qr_scan_result");
            if (!TextUtils.isEmpty(code)) {
                // setText fires the watcher, which updates confirm; the lookup then fills the
                // company and wuKey.
                etWlNumber.setText(code);
                webstoreOrderDeliverPresenter.getDeliveryCompanyInfo(code);
            } else {
                XToastUtil.showToast(this, "扫描出错");
            }
        }
    }

    @Override
    public void deliveryOnlineOrderSuccess(ValueItem valueItem) {
        // The event is posted before the dialog closes and the screen finishes.
        EventBus.getDefault().post(new WebstoreDeliverEvent());
        closeWaitingDialog();
        finish();
    }

    @Override
    public void deliveryOnlineOrderFail() {
        closeWaitingDialog();
        // Recomputes the button from the still-filled fields, which undoes the disable set in
        // confirmViewClick.
        jumpValus();
    }

    @Override
    public void deliveryOnlineOrderIntercept() {
        closeWaitingDialog();
        jumpValus();
    }

    /**
     * Runs on the main thread so it can touch views; the key is a company code from the list, or
     * "other" with the typed name as the value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEveEnt(KeyValusEntity keyValusEntity) {
        tvKdCompany.setText(keyValusEntity.getValue());
        wuKey = keyValusEntity.getKey();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields share this watcher, so an edit to either one re-checks the button.
        jumpValus();
    }

    private void jumpValus() {
        // For example, a chosen company with an empty number leaves confirm disabled; both
        // non-empty enables it.
        if (TextUtils.isEmpty(tvKdCompany.getText().toString()) || TextUtils.isEmpty(etWlNumber.getText().toString())) {
            confirmView.setEnabled(false);
        } else {
            confirmView.setEnabled(true);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's search action triggers a courier lookup on the typed number; an empty box
        // only shows a toast and hides the keyboard.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(etWlNumber.getText().toString())) {
                XToastUtil.showToast(this, "请输入或扫描正确的快递单号");
                ViewsUtil.closeSoftInput(this);
            } else {
                webstoreOrderDeliverPresenter.getDeliveryCompanyInfo(etWlNumber.getText().toString());
            }
        }
        // Returning false leaves the default editor handling in place.
        return false;
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once instead of waiting for the reload, which refreshes the
        // address and the kept company list.
        mRefresh.setRefreshing(false);
        webstoreOrderDeliverPresenter.getOnlineOrderDeliveryInfo(id);
    }
}
