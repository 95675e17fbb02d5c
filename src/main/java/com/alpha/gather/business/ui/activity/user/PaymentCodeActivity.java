/*
 * Shows the merchant's payment QR code and can save it to storage as a JPEG. initWidget asks a
 * ReceiptNoticePresenter for the code using the stored merchant id and the user type. The
 * presenter answers through showPayQRCode, which renders the value into a bitmap and keeps it in
 * mBitmap. The save button reaches checkTab, which writes that bitmap to a timestamped file and
 * asks the media scanner to index it.
 */
package com.alpha.gather.business.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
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
import com.alpha.gather.business.utils.StringUtils;
import com.alpha.gather.business.utils.XToastUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 收款码(二维码)
 */
public class PaymentCodeActivity extends BaseToolBarActivity implements ReceiptNoticeContract.View {

    ImageView qrCodeView;
    TextView merchantNameView;
    TextView btSave;

    /**
     * Holds the last rendered QR bitmap. It stays null until showPayQRCode runs, so a save click
     * before the code has loaded does nothing.
     */
    private Bitmap mBitmap;
    ReceiptNoticePresenter presenter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PaymentCodeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_code;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("收款二维码");
        presenter = new ReceiptNoticePresenter(this);
        User user = SharedPreferenceManager.getUser();
        presenter.getPayQRCode(SharedPreferenceManager.getMerchantId(), user.getUserType());
    }

    /**
     * 生成二维码
     */
    @Override
    public void showPayQRCode(ValueItem qrCodeModel) {
        // The QR image encodes the response's value field, and the merchant name shown beside it
        // comes from the same response.
        mBitmap = QrCodeUtil.createQRCode(qrCodeModel.getValue());
        qrCodeView.setImageBitmap(mBitmap);
        merchantNameView.setText(qrCodeModel.getMerchantName());
    }

    @Override
    public void loadPayQRCodeFail() {

    }

    public void checkTab(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                // The bitmap is copied to a local before the null check, and only a rendered code
                // is written out.
                Bitmap img = mBitmap;
                if (img != null) {
                    uploadFile(img);
                }
                break;
        }
    }

    private void uploadFile(Bitmap bitmap) {
        File file = null;
        try {
            // The file name is the current time in milliseconds plus .jpg, so repeated saves get
            // distinct files unless two land in the same millisecond.
            String img = System.currentTimeMillis() + ".jpg";
            file = new File(StringUtils.BASE_PATH + img);
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. flush and close run before the scanner
            // broadcast so the bytes are on disk when it is sent.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(file);
            if (uri != null) {
                XToastUtil.showToast(this, "保存成功");
            }
            // Broadcasting the file's URI with the media-scanner action lets the system index the
            // new image so gallery apps can list it.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
        } catch (Exception e) {
            // On any write failure the stack trace is printed, the success toast is skipped and no
            // error is shown to the user.
            e.printStackTrace();
        }
    }
}
