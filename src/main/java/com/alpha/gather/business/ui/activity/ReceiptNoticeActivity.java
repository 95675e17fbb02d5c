/*
 * Shows the signed-in merchant's payment QR code with the merchant name and red-packet rate.
 * initWidget reads the stored user and asks ReceiptNoticePresenter, which is built with this view,
 * for the code. The result comes back through showPayQRCode or loadPayQRCodeFail, and each of them
 * closes the waiting dialog opened before the request.
 */
package com.alpha.gather.business.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.ReceiptNoticeContract;
import com.alpha.gather.business.mvp.presenter.ReceiptNoticePresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.utils.QrCodeUtil;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.XToastUtil;

public class ReceiptNoticeActivity extends BaseToolBarActivity implements ReceiptNoticeContract.View {

    TextView merchantNameView;
    TextView redpackView;
    ImageView qrCodeView;

    ReceiptNoticePresenter presenter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ReceiptNoticeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("收款通知");
        // The user is read from shared preferences on each start; its merchant id and user type go
        // to the presenter as they are.
        User user = SharedPreferenceManager.getUser();
        presenter = new ReceiptNoticePresenter(this);
        showWaitingDialog("加载中...", false);
        // On an empty merchant id nothing loads to close the waiting dialog, so it is closed
        // here.
        if (TextUtils.isEmpty(user.getOfflineMerchantId())) {
            closeWaitingDialog();
            XToastUtil.showToast(this, "暂无商家");
            return;
        }
        presenter.getPayQRCode(user.getOfflineMerchantId(), user.getUserType());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receipt_notice;
    }


    @Override
    public void showPayQRCode(ValueItem valueItem) {
        closeWaitingDialog();
        // The QR bitmap encodes valueItem's value text. The rate is shown as a percentage: a point
        // rate of 5 ends the label with "5%".
        Bitmap qrCodeBitMap = QrCodeUtil.createQRCode(valueItem.getValue());
        qrCodeView.setImageBitmap(qrCodeBitMap);
        merchantNameView.setText(valueItem.getMerchantName());
        redpackView.setText("本店发放红包" + valueItem.getPointRate() + "%");
    }

    @Override
    public void loadPayQRCodeFail() {
        // Only the dialog is closed; the views keep their layout defaults.
        closeWaitingDialog();
    }
}
