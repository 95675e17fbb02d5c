/*
 * Shows one of two QR codes for a desk, chosen by whether the launching Intent carries an order
 * number. Without "onum" it asks the presenter for the desk's ordering code; with one it asks for
 * the order's payment info and shows the amount and a cash-payment button. DianCanPresenter
 * performs the requests and calls back into this view: getDeskQRCode, getDeskOrderPayInfo and
 * deskPayByCash act, and the other contract callbacks are empty. After cash payment is confirmed
 * and answered, an ItemEvent is posted and the screen closes.
 */
package com.alpha.gather.business.ui.activity.home.scanorder;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.DeskBeaCaiEntity;
import com.alpha.gather.business.entity.index.DeskOrderInfoEntity;
import com.alpha.gather.business.entity.index.DeskPayInfoEntity;
import com.alpha.gather.business.entity.index.DeskQrCodeEntity;
import com.alpha.gather.business.entity.index.DeskSetEntity;
import com.alpha.gather.business.entity.index.ItemEvent;
import com.alpha.gather.business.entity.index.SureDeskInfoEntity;
import com.alpha.gather.business.mvp.contract.DianCanContract;
import com.alpha.gather.business.mvp.presenter.DianCanPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.utils.DialogUtils;
import com.google.zxing.WriterException;
import com.google.zxing.encoding.EncodingHandler;

import org.greenrobot.eventbus.EventBus;

public class OrderQrCodeActivity extends BaseToolBarActivity implements DianCanContract.View {

    protected TextView tvNum;//台号
    protected ImageView ivQrcode;//二维码
    protected TextView tv;
    protected TextView tvZhuoZi;//台号
    protected TextView tvMoney;//交易金额
    protected LinearLayout linData;
    protected LinearLayout linDian;
    protected ImageView ivQrcodetwo;//二维码
    protected TextView btPay;
    private String deskId;
    private String orderNum;
    private DianCanPresenter dianCanPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_qrcode;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The "id" extra is used only in ordering-code mode, while "onum" decides the mode and is
        // sent later with the cash payment.
        deskId = getIntent().getStringExtra("id");
        orderNum = getIntent().getStringExtra("onum");
        dianCanPresenter = new DianCanPresenter(this);
        // TextUtils.isEmpty treats null and "" alike, so a missing "onum" extra selects
        // ordering-code mode; linDian and linData are shown one at a time.
        if (TextUtils.isEmpty(orderNum)) {
            setTitle("点餐二维码");//点餐二维码
            dianCanPresenter.getDeskQRCode(deskId);
            linData.setVisibility(View.GONE);
            linDian.setVisibility(View.VISIBLE);
        } else {
            setTitle("收款二维码");//收款二维码
            dianCanPresenter.getDeskOrderPayInfo(orderNum);
            linDian.setVisibility(View.GONE);
            linData.setVisibility(View.VISIBLE);
            btPay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getDeskQRCode(DeskQrCodeEntity deskQrCodeEntity) {
        // An empty desk type, or any value other than PUBLIC or PRIVATE, leaves tvNum unchanged.
        if (!TextUtils.isEmpty(deskQrCodeEntity.getOfflineDeskType())) {
            switch (deskQrCodeEntity.getOfflineDeskType()) {
                case "PUBLIC":
                    tvNum.setText(deskQrCodeEntity.getDeskNo());
                    break;
                case "PRIVATE":
                    // For example, desk number "A3" of type PRIVATE is shown as "A3包间".
                    tvNum.setText(deskQrCodeEntity.getDeskNo() + "包间");
                    break;
            }
        }
        Bitmap qrCode;
        try {
            // The value is encoded at size 300; if encoding throws WriterException, only the stack
            // trace is printed and the image stays unset.
            qrCode = EncodingHandler.createQRCode(deskQrCodeEntity.getValue(), 300);
            ivQrcode.setImageBitmap(qrCode);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getDeskOrderDetail(DeskOrderInfoEntity sureDeskInfoEntity) {

    }

    @Override
    public void getDeskOrderPayInfo(DeskPayInfoEntity deskPayInfoEntity) {
        tvZhuoZi.setText(deskPayInfoEntity.getDeskNoShow());
        // The amount text is the money_code string followed by the total, and onClick later shows
        // this same text in the confirmation dialog.
        tvMoney.setText(getString(R.string.money_code) + deskPayInfoEntity.getTotalMoney());
        Bitmap qrCode;
        try {
            // The payment code goes into the second image view, the one in the payment-mode
            // layout.
            qrCode = EncodingHandler.createQRCode(deskPayInfoEntity.getPayQRCode(), 300);
            ivQrcodetwo.setImageBitmap(qrCode);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addDesk() {

    }

    @Override
    public void delDesk() {

    }

    @Override
    public void getMerchantDeskSettingInfo(DeskSetEntity deskSetEntity) {

    }

    @Override
    public void saveMerchantDeskSettingInfo(DeskSetEntity deskSetEntity) {

    }

    @Override
    public void getMerchantDeskOrderList(DeskBeaCaiEntity deskBeaCaiEntity) {

    }

    @Override
    public void finishMerchantDeskOrder() {

    }

    @Override
    public void refundMerchantDeskProduct() {

    }

    @Override
    public void setMerchantDeskPrintUser() {

    }

    @Override
    public void deskPayByCash(SureDeskInfoEntity sureDeskInfoEntity) {
        // There are three outcomes: an empty serial number or the value "无" posts the event and
        // finishes at once, and any other serial is first shown in a dialog, with posting and
        // finishing deferred to the dialog's button handler.
        if (!TextUtils.isEmpty(sureDeskInfoEntity.getSerialNo())) {
            if (TextUtils.equals(sureDeskInfoEntity.getSerialNo(), "无")) {
                // The event is posted on the default EventBus before finish() closes this screen.
                EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.DIAN_ACTIVITY));
                finish();
            } else {
                DialogUtils.showDeskNumDialog(this, sureDeskInfoEntity.getSerialNo(), (dialog, which) -> {
                    // Any exception from posting or finishing inside the dialog handler is caught
                    // and dropped.
                    try {
                        EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.DIAN_ACTIVITY));
                        finish();
                    } catch (Exception ignored) {

                    }
                });
            }
        } else {
            EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.DIAN_ACTIVITY));
            finish();
        }
    }

    @Override
    public void loadFail() {

    }

    /**
     * Reached through the listener the injector sets on bt_pay.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_pay://收款
                // The dialog shows the current tvMoney text, and deskPayByCash is requested with
                // orderNum only from onSuccess; the presenter's answer comes back in deskPayByCash
                // above.
                DialogUtils.showBaseDelTwoDialog(this, "现金收款", tvMoney.getText().toString(), "", "", 26, new DialogUtils.OnResultDataCallback() {
                            @Override
                            public void onSuccess() {
                                //确定
                                dianCanPresenter.deskPayByCash(orderNum);
                            }

                            @Override
                            public void onDismiss() {

                            }
                        }
                );

                break;
        }
    }
}
