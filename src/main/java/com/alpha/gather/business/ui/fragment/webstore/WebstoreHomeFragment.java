/*
 * Shows an online store's statistics for a store whose review has succeeded: product and order
 * counts plus today, month and overall order and money figures. newInstance packs the statistics,
 * merchant id and user type into the arguments. initWidget reads them back after the views are
 * bound and calls initViews to fill the text views. Tap handlers open the product, order, clerk
 * and settings screens with the stored id and type, or log out. The settings icon and the clerk
 * row are shown only when the user type is "merchant".
 */
package com.alpha.gather.business.ui.fragment.webstore;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.App;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.webstore.WebstoreHomeStat;
import com.alpha.gather.business.ui.activity.ClerkManagerActivity;
import com.alpha.gather.business.ui.activity.webstore.ProductManagerActivity;
import com.alpha.gather.business.ui.activity.webstore.SettingWebstoreActivity;
import com.alpha.gather.business.ui.activity.webstore.WebstoreOrderActivity;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.XToastUtil;

public class WebstoreHomeFragment extends BaseFragment {

    ImageView backView;
    TextView titleView;
    ImageView settingView;
    TextView productNumView;
    TextView availableProductNumView;
    TextView noDealOrderNumView;
    TextView noDeliveredNumView;
    TextView noReceiptNumView;
    TextView noCommentNumView;
    TextView noConfirmReturnNumView;
    TextView todayAddOrderNumView;
    TextView todayAddOrderMoneyView;
    TextView todayFinishOrderNumView;
    TextView todayFinishOrderMoneyView;
    TextView todayReceiveMoneyView;
    TextView monthAddOrderNumView;
    TextView monthAddOrderMoneyView;
    TextView monthFinishOrderNumView;
    TextView monthFinishOrderMoneyView;
    TextView monthReceiveMoneyView;
    TextView monthReturnOrderNumView;
    TextView monthReturnOrderMoneyView;
    TextView addOrderNumView;
    TextView addOrderMoneyView;
    TextView finishOrderNumView;
    TextView finishOrderMoneyView;
    TextView receiveMoneyView;
    TextView returnOrderNumView;
    TextView returnOrderMoneyView;
    TextView clerkNumView;
    LinearLayout llClerkView;

    /**
     * Statistics taken from the arguments; when this is null, initViews leaves the layout's own
     * text in place.
     */
    WebstoreHomeStat data;

    String onlineMerchantId;
    String userType;

    /**
     * The values travel in the arguments Bundle so they survive the fragment being recreated.
     * putSerializable requires the statistics type to be Serializable.
     */
    public static WebstoreHomeFragment newInstance(WebstoreHomeStat data, String onlineMerchantId, String userType) {
        WebstoreHomeFragment fragment = new WebstoreHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putString("onlineMerchantId", onlineMerchantId);
        bundle.putString("userType", userType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webstore_home;
    }


    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The values are read from the arguments, not passed to a constructor, because the system
        // recreates fragments through the empty constructor and restores only their arguments.
        data = (WebstoreHomeStat) getArguments().getSerializable("data");
        onlineMerchantId = getArguments().getString("onlineMerchantId");
        userType = getArguments().getString("userType");
        backView.setVisibility(View.GONE);
        //只有商户才能设置网店
        if (userType.equals("merchant")) {
            settingView.setVisibility(View.VISIBLE);
        } else {
            settingView.setVisibility(View.GONE);
        }
        initViews();
    }

    @Override
    protected void lazyLoad() {
    }

    public void settingViewClick() {
        // While an edit application is under review (status APPLY_IN), a toast is shown and the
        // settings screen is not opened.
        if (data.getEditApplyStatus().equals(WebstoreHomeStat.APPLY_IN)) {
            XToastUtil.showToast(getActivity(), "资料正在审核中");
            return;
        }
        User user = SharedPreferenceManager.getUser();
        // The merchant id here comes from the user stored in preferences, not from the arguments.
        SettingWebstoreActivity.start(getActivity(), user.getOnlineMerchantId(), userType);
    }

    public void llProductViewClick() {
        ProductManagerActivity.start(getActivity(), onlineMerchantId, userType);
    }

    public void llIncompleteViewClick() {
        // Passes index 0 to the order screen; deliverGoodsViewClick passes 1.
        WebstoreOrderActivity.start(getActivity(), 0, onlineMerchantId, userType);
    }

    public void llOrderTotalViewClick() {
        WebstoreOrderActivity.start(getActivity(), 0, onlineMerchantId, userType);
    }

    public void deliverGoodsViewClick() {
        WebstoreOrderActivity.start(getActivity(), 1, onlineMerchantId, userType);
    }

    public void llClerkViewClick() {
        // Only the merchant id is passed on; the clerk screen gets no user type.
        ClerkManagerActivity.start(getActivity(), onlineMerchantId);
    }

    public void logoutclick() {
        App.getContext().logOut(getActivity());
    }

    protected void initViews() {
        // Without statistics, the views keep whatever text the layout gives them.
        if (data == null) return;

        // Concatenating with "" turns each value into a String, so setText receives text and never
        // an int that it would treat as a resource id.
        productNumView.setText("" + data.getProductNum());
        availableProductNumView.setText("" + data.getAvailableProductNum());
        noDealOrderNumView.setText("" + data.getNoDealOrderNum());
        noDeliveredNumView.setText("" + data.getNoDeliveredNum());
        noReceiptNumView.setText("" + data.getNoReceiptNum());
        noCommentNumView.setText("" + data.getNoCommentNum());
        noConfirmReturnNumView.setText("" + data.getNoConfirmReturnNum());

        todayAddOrderNumView.setText("" + data.getTodayAddOrderNum());
        todayAddOrderMoneyView.setText("" + data.getTodayAddOrderMoney());
        todayFinishOrderNumView.setText("" + data.getTodayFinishOrderNum());
        // These getters are handed to setText directly, with no string conversion.
        todayFinishOrderMoneyView.setText(data.getTodayFinishOrderMoney());
        todayReceiveMoneyView.setText(data.getTodayReceiveMoney());

        monthAddOrderNumView.setText("" + data.getMonthAddOrderNum());
        monthAddOrderMoneyView.setText(data.getMonthAddOrderMoney());
        monthFinishOrderNumView.setText("" + data.getMonthFinishOrderNum());
        monthFinishOrderMoneyView.setText(data.getMonthFinishOrderMoney());
        monthReceiveMoneyView.setText(data.getMonthReceiveMoney());
        monthReturnOrderNumView.setText("" + data.getMonthReturnOrderNum());
        monthReturnOrderMoneyView.setText(data.getMonthReturnOrderMoney());

        addOrderNumView.setText("" + data.getAddOrderNum());
        addOrderMoneyView.setText(data.getAddOrderMoney());
        finishOrderNumView.setText("" + data.getFinishOrderNum());
        finishOrderMoneyView.setText(data.getFinishOrderMoney());
        receiveMoneyView.setText("" + data.getReceiveMoney());
        returnOrderNumView.setText("" + data.getReturnOrderNum());
        returnOrderMoneyView.setText(data.getReturnOrderMoney());
        //只有商户才显示
        if (userType.equals("merchant")) {
            llClerkView.setVisibility(View.VISIBLE);
            clerkNumView.setText("" + data.getOnlineClerkNum());
        } else {
            llClerkView.setVisibility(View.GONE);
        }
    }
}
