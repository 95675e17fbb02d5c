/*
 * Shows a merchant's payment QR code and name using the fragment_receipt_notice layout, and saves
 * that card as an image on request. newInstance places the merchant id and a position in the
 * arguments. initWidget reads them, registers with EventBus, opens a waiting dialog and requests
 * the code from ReceiptNoticePresenter with the saved user's type. Success or failure both close
 * the dialog, and success also draws the returned value as a QR bitmap. Screenshot events carrying
 * this fragment's position save screenshotView to the gallery.
 */
package com.alpha.gather.business.ui.fragment.receipt;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.event.shoot.ScreentShootEvent;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.ReceiptNoticeContract;
import com.alpha.gather.business.mvp.presenter.ReceiptNoticePresenter;
import com.alpha.gather.business.ui.activity.base.BaseActivity;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.utils.PhotoUtil;
import com.alpha.gather.business.utils.QrCodeUtil;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.ViewsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiptNoticeSecondFragment extends BaseFragment implements ReceiptNoticeContract.View {

    LinearLayout screenshotView;

    TextView merchantNameView;

    TextView redpackView;

    ImageView qrCodeView;

    String merchantId;

    int pos;

    ReceiptNoticePresenter presenter;

    /**
     * Create the fragment through this method. initWidget reads "merchantId" and "pos" from
     * getArguments() without checking for null, so a fragment built any other way throws.
     */
    public static ReceiptNoticeSecondFragment newInstance(String merchantId, int pos) {
        ReceiptNoticeSecondFragment receiptNoticeFragment = new ReceiptNoticeSecondFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchantId", merchantId);
        bundle.putInt("pos", pos);
        receiptNoticeFragment.setArguments(bundle);
        return receiptNoticeFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_receipt_notice;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        EventBus.getDefault().register(this);
        merchantId = getArguments().getString("merchantId");
        pos = getArguments().getInt("pos");

        User user = SharedPreferenceManager.getUser();
        presenter = new ReceiptNoticePresenter(this);
        // The dialog lives in the host activity and stays up until one of the two presenter
        // callbacks closes it.
        showDialog("加载中...", false);
        // The user comes from shared preferences, and its type travels with the merchant id in the
        // request.
        presenter.getPayQRCode(merchantId,user.getUserType());
    }

    @Override
    public void showPayQRCode(ValueItem valueItem) {
        closeDialog();
        // The value returned by the presenter is the string encoded into the QR image, and the
        // merchant name becomes the title.
        Bitmap mBitmap = QrCodeUtil.createQRCode(valueItem.getValue());
        qrCodeView.setImageBitmap(mBitmap);
        merchantNameView.setText(valueItem.getMerchantName());
    }

    @Override
    public void loadPayQRCodeFail() {
        closeDialog();
    }

    /**
     * The cast requires the host activity to be a BaseActivity, or a ClassCastException is thrown.
     * closeDialog has the same requirement.
     */
    public void showDialog(String msg, boolean showTip) {
        ((BaseActivity) getActivity()).showWaitingDialog(msg, showTip);
    }

    public void closeDialog() {
        ((BaseActivity) getActivity()).closeWaitingDialog();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveScreentShootEvent(ScreentShootEvent screentShootEvent) {
        // Each registered fragment sees every event, so the position check limits saving to the
        // fragment created with that pos. The image is named after the current millisecond count.
        if (pos == screentShootEvent.getPos()) {
            Bitmap screentshot = ViewsUtil.viewConversionBitmap(screenshotView);
            PhotoUtil.saveBmp2Gallery(getActivity(), screentshot, System.currentTimeMillis() + "");
        }
    }
}
