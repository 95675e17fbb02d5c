/*
 * Displays a merchant's home dashboard from one OrderStatistics object and a merchant id, both
 * passed in through newInstance. initWidget reads them back from the arguments and creates the two
 * presenters. On every onResume, refresh copies the statistics into the text views and shows or
 * hides the dish and market sections according to the reserve and delivery flags. Click handlers
 * open other screens with the merchant id. The switches send requests through the presenters, and
 * the success callbacks write the returned state back into the shared OrderStatistics so the next
 * refresh shows it.
 */
package com.alpha.gather.business.ui.fragment.merchant;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alpha.gather.business.App;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.OrderStatistics;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.response.BoolValueItem;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.PlayClerkReceiptContract;
import com.alpha.gather.business.mvp.contract.SetAutoConfirmContract;
import com.alpha.gather.business.mvp.presenter.PlayClerkReceiptPresenter;
import com.alpha.gather.business.mvp.presenter.SetAutoConfirmPresenter;
import com.alpha.gather.business.ui.activity.ClerkManagerActivity;
import com.alpha.gather.business.ui.activity.OrderListActivity;
import com.alpha.gather.business.ui.activity.ReceiptNoticeNewActivity;
import com.alpha.gather.business.ui.activity.course.PhoneModelActivity;
import com.alpha.gather.business.ui.activity.dish.DishManageActivity;
import com.alpha.gather.business.ui.activity.dish.ImportProductActivity;
import com.alpha.gather.business.ui.activity.dish.OnlineBookActivity;
import com.alpha.gather.business.ui.activity.merchant.OrderListDepositActivity;
import com.alpha.gather.business.ui.activity.merchant.SettingMerchantInfoActivity;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.StatusBarCompat;
import com.alpha.gather.business.utils.XToastUtil;

/**
 * This class acts as the view for both presenters and as the checked-change listener of the two
 * auto-accept switches. The clerk sound switch gets its own anonymous listener instead.
 */
public class MerchantHomeFragment extends BaseFragment implements SetAutoConfirmContract.View, CompoundButton.OnCheckedChangeListener, PlayClerkReceiptContract.View {

    /**
     * These fields are package-private so MerchantHomeFragment$$ViewInjector can assign them. Each
     * is null before inject and after reset, and any rename or type change must also be made in
     * the injector.
     */
    ImageView settingView;
    View backView;
    TextView titleView;
    TextView todayOrderNumView;
    TextView todayOrderMoneyView;
    TextView todayReceiveMoneyView;
    TextView monthOrderNumView;
    TextView monthOrderMoneyView;
    TextView monthReceiveMoneyView;
    TextView orderNumView;
    TextView orderMoneyView;
    TextView receiveMoneyView;
    TextView offlineClerkNumViewl;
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
    Switch clerkSoundSwitchView;

    /**
     * This is the screen's shared state: refresh and the click handlers read it, and the success
     * callbacks update it in place. It is assigned only in initWidget, so afterwards it changes
     * only through those callbacks.
     */
    OrderStatistics orderStatistics;
    String merchantId;
    SetAutoConfirmPresenter setAutoConfirmPresenter;
    PlayClerkReceiptPresenter playClerkReceiptPresenter;
    /**
     * Arguments are the only way state reaches this fragment. OrderStatistics is stored as a
     * Serializable under "order", and initWidget reads the same two keys, so the key names must
     * match in both places. A fragment built with the plain constructor has no arguments and fails
     * in initWidget.
     */
    public static MerchantHomeFragment newInstance(OrderStatistics _orderStatistics, String _merchantId) {
        MerchantHomeFragment fragment = new MerchantHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", _orderStatistics);
        bundle.putString("merchantId", _merchantId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merchant_home;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        orderStatistics = (OrderStatistics) getArguments().getSerializable("order");
        merchantId = getArguments().getString("merchantId");
        setAutoConfirmPresenter = new SetAutoConfirmPresenter(this);
        playClerkReceiptPresenter = new PlayClerkReceiptPresenter(this);
        backView.setVisibility(View.GONE);
        titleView.setText("联盟商家首页");

        // INVISIBLE rather than GONE keeps the settings icon's space in the layout, so nothing
        // shifts when editing is not allowed.
        if(orderStatistics.isCanEdit()){
            //可以编辑
            settingView.setVisibility(View.VISIBLE);
        }else{
            //不能编辑
            settingView.setVisibility(View.INVISIBLE); 
        }

        // The stored value is applied before the listener is attached, so this first setChecked
        // sends no request. Any later programmatic setChecked on this switch would send one.
        clerkSoundSwitchView.setChecked(orderStatistics.isPlayClerkReceipt());
        clerkSoundSwitchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The new checked state b is not passed on; only the merchant id is sent.
                // setPlayClerkReceiptSuccess then stores whatever value the success result
                // carries.
                playClerkReceiptPresenter.setPlayClerkReceipt(merchantId);
            }
        });
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * This runs on every onResume, so changes the success callbacks made to orderStatistics appear
     * the next time the screen resumes. orderStatistics must already be set, otherwise the first
     * getter throws NullPointerException.
     */
    @Override
    protected void refresh() {
        // Prefixing "" turns each value into a String, so a numeric result is shown as text and
        // never reaches setText(int), which would treat it as a string resource id.
        todayOrderNumView.setText("" + orderStatistics.getTodayOrderNum());
        todayOrderMoneyView.setText("" + orderStatistics.getTodayOrderMoney());
        todayReceiveMoneyView.setText("" + orderStatistics.getTodayReceiveMoney());
        monthOrderNumView.setText("" + orderStatistics.getMonthOrderNum());
        monthOrderMoneyView.setText("" + orderStatistics.getMonthOrderMoney());
        monthReceiveMoneyView.setText("" + orderStatistics.getMonthReceiveMoney());
        orderNumView.setText("" + orderStatistics.getOrderNum());
        orderMoneyView.setText("" + orderStatistics.getOrderMoney());
        receiveMoneyView.setText("" + orderStatistics.getReceiveMoney());
        offlineClerkNumViewl.setText("" + orderStatistics.getOfflineClerkNum());
        // Example: canReserve true with canDelivery false shows the dish block and its switch and
        // hides the market block entirely. With both flags false, both blocks and both switches
        // are gone.
        if(orderStatistics.isCanReserve()){
            //餐市定餐
            llDishItemView.setVisibility(View.VISIBLE);
            llDishAutoAcceptView.setVisibility(View.VISIBLE);
            // The listener is detached while setChecked runs, so loading the stored value never
            // sends a request.
            autoDishAcceptView.setOnCheckedChangeListener(null);
            autoDishAcceptView.setChecked(orderStatistics.isAutoConfirm());
            autoDishAcceptView.setOnCheckedChangeListener(this);
        }else{
            //餐市不订餐
            llDishItemView.setVisibility(View.GONE);
            llDishAutoAcceptView.setVisibility(View.GONE);
        }
        if(orderStatistics.isCanDelivery()){
            llMarketItemView.setVisibility(View.VISIBLE);
            llMarketAutoAcceptView.setVisibility(View.VISIBLE);
            // Both switches show the same single autoConfirm flag, so when both sections are
            // visible they always show the same state. Its listener is detached meanwhile too.
            autoMarketAcceptView.setOnCheckedChangeListener(null);
            autoMarketAcceptView.setChecked(orderStatistics.isAutoConfirm());
            autoMarketAcceptView.setOnCheckedChangeListener(this);
        }else{
            llMarketItemView.setVisibility(View.GONE);
            llMarketAutoAcceptView.setVisibility(View.GONE);
        }
        dishesNumView.setText("" + orderStatistics.getDishesNum());
        availableDishesNumView.setText("" + orderStatistics.getAvailableDishesNum());
        noConfirmNumView.setText("" + orderStatistics.getNoConfirmNum());
        confirmNumView.setText("" + orderStatistics.getConfirmNum());
        successNumView.setText("" + orderStatistics.getSuccessNum());
        // The market counters read the same five getters as the dish counters above, so both
        // blocks show identical figures.
        marketNumView.setText("" + orderStatistics.getDishesNum());
        availableMarketNumView.setText("" + orderStatistics.getAvailableDishesNum());
        marknoConfirmNumView.setText("" + orderStatistics.getNoConfirmNum());
        marketconfirmNumView.setText("" + orderStatistics.getConfirmNum());
        marketsuccessNumView.setText("" + orderStatistics.getSuccessNum());
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarCompat.compat(getActivity(), ContextCompat.getColor(getActivity(), R.color.white));
        refresh();
    }

    public void setting(){
        // equals is called on the status, so a null edit-apply status throws here. While the
        // status is "APPLY_IN", only a toast is shown; any other value opens the settings screen
        // and passes that status along.
        if(orderStatistics.getEditApplyStatus().equals("APPLY_IN")){
            //正在审核中
            XToastUtil.showToast(getActivity(), "商家正在审核中...");
        }else{
            SettingMerchantInfoActivity.start(getActivity(), merchantId, orderStatistics.getEditApplyStatus());
        }
    }

    public void llQrcodeClick(){
        ReceiptNoticeNewActivity.start(getActivity(), merchantId);
    }

    public void llOrderClick(){
        // isPledge alone decides between the deposit order list and the normal order list, and
        // both receive the same merchant id.
        if(orderStatistics.isPledge()){
            //押金订单
            OrderListDepositActivity.start(getActivity(), merchantId);
        }else{
            OrderListActivity.start(getActivity(), merchantId);
        }
    }

    public void llClerkClick(){
        ClerkManagerActivity.start(getActivity(), merchantId);
    }

    public void logoutclick(){
        App.getContext().logOut(getActivity());
    }

    public void courseViewClick(){
        PhoneModelActivity.start(getActivity());
    }

    public void llDishManagerViewClick(){
        // The user is read through SharedPreferenceManager on each click to get the user type. The
        // "dish" mode argument is the only thing separating this from the market branch below,
        // which opens the same activity.
        User user = SharedPreferenceManager.getUser();
        DishManageActivity.start(getActivity(), merchantId, user.getUserType(), "dish");
    }

    public void llDishOnlineBookViewClick(){
        OnlineBookActivity.start(getActivity(), merchantId);
    }

    public void llMarketManagerViewClick(){
        // This branch uses the dish count, the same figure the market block displays. For example,
        // getDishesNum() of 0 opens the import screen, while 3 opens DishManageActivity in
        // "market" mode.
        if(orderStatistics.getDishesNum() != 0){
            User user = SharedPreferenceManager.getUser();
            DishManageActivity.start(getActivity(), merchantId, user.getUserType(), "market");
        }else{
            //显示导入页面
            ImportProductActivity.start(getActivity(), merchantId);
        }
    }

    /**
     * This opens the same OnlineBookActivity with the same arguments as llDishOnlineBookViewClick.
     */
    public void llMarketOnlineBookViewClick(){
        OnlineBookActivity.start(getActivity(), merchantId);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        User user = SharedPreferenceManager.getUser();
        setAutoConfirmPresenter.setAutoConfirmReserveOrder(merchantId, user.getUserType());
    }

    /**
     * If both sections are enabled, the switch whose state differs from the stored flag is written.
     */
    @Override
    public void setAutoConfirmReserveOrderSuccess(ValueItem item) {
        // Example with both sections on and the stored flag false: turning the dish switch on
        // makes it differ, so true is stored. Turning the market switch on leaves the dish switch
        // equal to the flag, so the else branch stores the market switch's true. The other switch
        // keeps its old state until refresh runs, and with neither section enabled nothing is
        // stored.
        if(orderStatistics.isCanReserve() && autoDishAcceptView.isChecked() != orderStatistics.isAutoConfirm()){
            orderStatistics.setAutoConfirm(autoDishAcceptView.isChecked());
        }else if(orderStatistics.isCanDelivery()){
            orderStatistics.setAutoConfirm(autoMarketAcceptView.isChecked());
        }
    }

    @Override
    public void setAutoConfirmReserveOrderFail() {

    }

    @Override
    public void setAutoConfirmReserveOrderIntercept() {

    }

    @Override
    public void setPlayClerkReceiptSuccess(BoolValueItem item) {
        // Only orderStatistics is updated here. clerkSoundSwitchView is not set, so it keeps the
        // state the user left it in.
        orderStatistics.setPlayClerkReceipt(item.isValue());
    }

    @Override
    public void setPlayClerkReceiptFail() {

    }

    @Override
    public void setPlayClerkReceiptIntercept() {

    }
}
