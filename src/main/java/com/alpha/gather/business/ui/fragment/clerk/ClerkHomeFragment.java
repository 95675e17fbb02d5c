/*
 * Shows one merchant's home page to a clerk: item and order counts, auto-accept switches, and
 * links to the order, QR, item-management and online-booking screens. initWidget reads the
 * merchant id from the arguments, creates both presenters, shows a waiting dialog and asks
 * MerchantHomePresenter for the home data. The presenter answers through showMerchantSuccess or a
 * failure method, and each of these closes the dialog. The stored response then drives the click
 * handlers and the switch state. Toggling a switch sends a request through
 * SetAutoConfirmPresenter, whose success callback copies the switch state into orderStatistics.
 */
package com.alpha.gather.business.ui.fragment.clerk;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alpha.gather.business.App;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.OrderStatistics;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.response.MerchantResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.MerchantHomeContract;
import com.alpha.gather.business.mvp.contract.SetAutoConfirmContract;
import com.alpha.gather.business.mvp.presenter.MerchantHomePresenter;
import com.alpha.gather.business.mvp.presenter.SetAutoConfirmPresenter;
import com.alpha.gather.business.ui.activity.OrderListActivity;
import com.alpha.gather.business.ui.activity.ReceiptNoticeNewActivity;
import com.alpha.gather.business.ui.activity.base.BaseActivity;
import com.alpha.gather.business.ui.activity.dish.DishManageActivity;
import com.alpha.gather.business.ui.activity.dish.ImportProductActivity;
import com.alpha.gather.business.ui.activity.dish.OnlineBookActivity;
import com.alpha.gather.business.ui.activity.merchant.OrderListDepositActivity;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.utils.SharedPreferenceManager;

/**
 * Acts as the view for both presenters and as the change listener for both auto-accept switches.
 */
public class ClerkHomeFragment extends BaseFragment implements MerchantHomeContract.View,SetAutoConfirmContract.View,CompoundButton.OnCheckedChangeListener{

    MerchantHomePresenter presenter;
    SetAutoConfirmPresenter setAutoConfirmPresenter;
    View backView;
    TextView titleView;
    LinearLayout llDishItemView;
    TextView dishesNumView;
    TextView availableDishesNumView;
    TextView noConfirmNumView;
    TextView confirmNumView;
    TextView successNumView;
    LinearLayout llMarketItemView;
    TextView marketNumView;
    TextView availableMarketNumView;
    LinearLayout llMarketOnlineBookView;
    TextView marknoConfirmNumView;
    TextView marketconfirmNumView;
    TextView marketsuccessNumView;
    LinearLayout llDishAutoAcceptView;

    Switch autoDishAcceptView;
    LinearLayout llMarketAutoAcceptView;
    Switch autoMarketAcceptView;

    /**
     * Stays null until showMerchantSuccess runs, which is why the click handlers check it before
     * reading its data.
     */
    MerchantResponse merchantResponse;
    String merchantId;

    /**
     * The same object as merchantResponse.getData(); setAutoConfirmReserveOrderSuccess reads it
     * without a null check, so it relies on a successful load having happened first.
     */
    OrderStatistics orderStatistics;

    /**
     * The merchant id travels in the arguments Bundle, which the framework restores when it
     * recreates the fragment.
     */
    public static ClerkHomeFragment newInstance(String merchantId) {
        ClerkHomeFragment fragment = new ClerkHomeFragment();
        Bundle args = new Bundle();
        args.putString("merchantId", merchantId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clerk_home;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        backView.setVisibility(View.GONE);
        titleView.setText("联盟商家首页");
        Bundle bundle = this.getArguments();
        // Expects the fragment to have been built by newInstance; otherwise getArguments returns
        // null and this line throws.
        merchantId = bundle.getString("merchantId");
        // Assumes a user is stored, since user.getUserType() is read without a check.
        User user = SharedPreferenceManager.getUser();

        presenter = new MerchantHomePresenter(this);
        setAutoConfirmPresenter = new SetAutoConfirmPresenter(this);
        // The dialog is not cancelable; it is closed by loadAuthFail, loadMerchantFail or
        // showMerchantSuccess.
        showDialog("加载中...",false);
        presenter.getOfflineHome(merchantId, user.getUserType());
    }

    @Override
    protected void lazyLoad() {

    }

    public void llWatchOrderViewClick() {
        // Pledge merchants get the deposit order list; in every other case, including before the
        // data has loaded, the regular order list opens.
        if(merchantResponse!=null&&merchantResponse.getData()!=null&&merchantResponse.getData().isPledge())  OrderListDepositActivity.start(getActivity(),merchantId);
        else OrderListActivity.start(getActivity(),merchantId);
    }
    public void qrCodeViewClick() {
        ReceiptNoticeNewActivity.start(getActivity(),merchantId);

    }
    public void logoutViewClick() {
        App.getContext().logOut(getActivity());

    }
    public void llDishManagerViewClick() {
        User user = SharedPreferenceManager.getUser();
        DishManageActivity.start(getActivity(),merchantId,user.getUserType(),"dish");
    }
    public void llDishOnlineBookViewClick() {
        OnlineBookActivity.start(getActivity(),merchantId);
    }

    public void llMarketManagerViewClick() {
        // A non-zero getDishesNum opens item management in "market" mode; zero, or no data yet,
        // opens the import screen instead. For example, dishesNum 0 leads to
        // ImportProductActivity.
        if(merchantResponse!=null&&merchantResponse.getData()!=null&&merchantResponse.getData().getDishesNum()!=0){
            User user = SharedPreferenceManager.getUser();
            DishManageActivity.start(getActivity(),merchantId,user.getUserType(),"market");
        }
        else ImportProductActivity.start(getActivity(),merchantId);

    }
    public void llMarketOnlineBookViewClick() {
        OnlineBookActivity.start(getActivity(),merchantId);
    }

    @Override
    public void loadAuthFail() {
        closeDialog();
    }

    @Override
    public void loadMerchantFail() {
        closeDialog();
    }

    @Override
    public void showMerchantSuccess(MerchantResponse merchantResponse) {
        this.merchantResponse = merchantResponse;
        orderStatistics = merchantResponse.getData();
        if(merchantResponse!=null&&merchantResponse.getData()!=null){
            if(orderStatistics.isCanReserve()){
                llDishItemView.setVisibility(View.VISIBLE);
                // The checked state is set before the listener is attached, so restoring the
                // loaded value does not send an auto-confirm request.
                autoDishAcceptView.setChecked(orderStatistics.isAutoConfirm());
                autoDishAcceptView.setOnCheckedChangeListener(this);
            }else{
                llDishItemView.setVisibility(View.GONE);
            }

            if(orderStatistics.isCanDelivery()){
                llMarketItemView.setVisibility(View.VISIBLE);

                // The market switch shows the same isAutoConfirm flag as the dish switch; both
                // come from one field.
                autoMarketAcceptView.setChecked(orderStatistics.isAutoConfirm());
                autoMarketAcceptView.setOnCheckedChangeListener(this);
            }
            else llMarketItemView.setVisibility(View.GONE);

            // Both auto-accept rows are hidden whatever the reserve and delivery flags say, so the
            // switches configured above are not shown.
            llDishAutoAcceptView.setVisibility(View.GONE);
            llMarketAutoAcceptView.setVisibility(View.GONE);
            // Prefixing "" turns the count into a String, so TextView.setText takes it as text and
            // not as an int resource id.
            dishesNumView.setText(""+orderStatistics.getDishesNum());
            availableDishesNumView.setText(""+orderStatistics.getAvailableDishesNum());
            noConfirmNumView.setText(""+orderStatistics.getNoConfirmNum());
            confirmNumView.setText(""+orderStatistics.getConfirmNum());
            successNumView.setText(""+orderStatistics.getSuccessNum());


            // The market row shows the same counters as the dish row, read from the same
            // OrderStatistics getters.
            marketNumView.setText(""+orderStatistics.getDishesNum());
            availableMarketNumView.setText(""+orderStatistics.getAvailableDishesNum());
            marknoConfirmNumView.setText(""+orderStatistics.getNoConfirmNum());
            marketconfirmNumView.setText(""+orderStatistics.getConfirmNum());
            marketsuccessNumView.setText(""+orderStatistics.getSuccessNum());
        }

        closeDialog();
    }

    /**
     * Casts the host activity, so this fragment must sit inside a BaseActivity or the cast throws.
     */
    public void showDialog(String message,boolean cancelAble){
        ((BaseActivity) getActivity()).showWaitingDialog(message,cancelAble);

    }
    public void closeDialog() {
        ((BaseActivity) getActivity()).closeWaitingDialog();

    }

    /**
     * The new checked value is not sent; the request carries only the merchant id and the user
     * type.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        User user = SharedPreferenceManager.getUser();
        setAutoConfirmPresenter.setAutoConfirmReserveOrder(merchantId,user.getUserType());
    }

    @Override
    public void setAutoConfirmReserveOrderSuccess(ValueItem valueItem) {
        // When both flags are true, the second line runs last, so the market switch's state is
        // what ends up stored.
        if(orderStatistics.isCanReserve()) orderStatistics.setAutoConfirm(autoDishAcceptView.isChecked());
        if(orderStatistics.isCanDelivery()) orderStatistics.setAutoConfirm(autoMarketAcceptView.isChecked());
    }

    @Override
    public void setAutoConfirmReserveOrderFail() {

    }

    @Override
    public void setAutoConfirmReserveOrderIntercept() {

    }
}
