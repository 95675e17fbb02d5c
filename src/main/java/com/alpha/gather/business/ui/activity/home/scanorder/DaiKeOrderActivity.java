/*
 * Runs the ordering screen for one desk. It loads the desk's product categories and cart from the
 * presenter using the "id" and "onum" extras. Categories appear in the left list, one category's
 * products in the right list, and a cart summary bar sits below them. Cart changes come back as
 * EventBus events or through the cleanShopCar callback, and each one triggers a reload. Tapping
 * the bar toggles a cart popup, the settle button opens DianCanSureActivity, and an ItemEvent for
 * DIAN_ACTIVITY closes the screen.
 */
package com.alpha.gather.business.ui.activity.home.scanorder;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.ProductItemsBean;
import com.alpha.gather.business.entity.ShopCartEntity;
import com.alpha.gather.business.entity.ValueBean;
import com.alpha.gather.business.entity.index.DeskInfoEntity;
import com.alpha.gather.business.entity.index.DeskMagEntity;
import com.alpha.gather.business.entity.index.DeskOrderEntity;
import com.alpha.gather.business.entity.index.DianCanMagEntity;
import com.alpha.gather.business.entity.index.ItemEvent;
import com.alpha.gather.business.entity.index.KeyValusEntity;
import com.alpha.gather.business.entity.index.SureDeskInfoEntity;
import com.alpha.gather.business.mvp.contract.DianCanMagContract;
import com.alpha.gather.business.mvp.presenter.DianMagPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.ClassTextListAdapter;
import com.alpha.gather.business.ui.adapter.DianCanProductAdapter;
import com.alpha.gather.business.ui.view.ShopDianPopupView;
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.ShopCartItemListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 代客点餐
 */
public class DaiKeOrderActivity extends BaseToolBarActivity implements ShopCartItemListener, DianCanMagContract.View{
    protected ListView mListView;   //类别
    protected ListView list;   //商品

    protected TextView tvCarDot;     //合计几样菜里红点
    protected TextView shopCartMoneyView;
    protected TextView tvXfj;
    protected TextView settleView;
    protected LinearLayout llSettleView;
    protected FrameLayout frame;
    protected TextView tvTitle;

    /**
     * Index of the category last put on top by scrolling; it starts at 0, matching the first
     * category shown on load.
     */
    private int currentItem;
    private List<String> menuList = new ArrayList<>();
    /**
     * Holds 0..n-1 for the current categories, and the scroll listener looks up firstVisibleItem
     * in it.
     */
    private List<Integer> showTitle;
    private List<DeskInfoEntity.CategoryBean> homeList = new ArrayList<>();
    private DianMagPresenter dianMagPresenter;
    private String deskId;  //桌子id
    private String orderNum;  //订单号
    private ShopCartEntity shopCartEntity;     //记录当前购物车
    private String jia;

    /**
     * Non-null only while the cart popup is open; it is cleared on dismiss or on a second bar tap.
     */
    protected ShopDianPopupView shopCartPopupView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daike_order;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("代客点餐");
        deskId = getIntent().getStringExtra("id");
        orderNum = getIntent().getStringExtra("onum");
        jia = getIntent().getStringExtra("jia");
        dianMagPresenter = new DianMagPresenter(this);
        // Both requests start at once, and their answers arrive in getDeskProductList and
        // getDeskCart.
        dianMagPresenter.getDeskProductList(deskId, orderNum);
        dianMagPresenter.getDeskCart(deskId, orderNum);
        // Registered until onDestroy, so cart events posted by other screens reach this one while
        // it exists.
        EventBus.getDefault().register(this);
    }

    /**
     * 刷新购物车
     */
    @Override
    public void cleanShopCar(){
        //先刷新数量
        dianMagPresenter.getDeskProductList(deskId, orderNum);
        // ShopCartItemListener callback, handed to the popup through setShopCartItemListener, so
        // popup edits refresh this screen.
        dianMagPresenter.getDeskCart(deskId, orderNum);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KeyValusEntity keyValusEntity){
        if (keyValusEntity != null) {
            dianMagPresenter.getDeskCart(deskId, orderNum);
            dianMagPresenter.getDeskProductList(deskId, orderNum);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ValueBean valueBean){
        if (valueBean != null) {
            dianMagPresenter.getDeskCart(deskId, orderNum);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ItemEvent it){
        if (it != null) {
            if (it.getActivity() == ItemEvent.ACTIVITY.DIAN_ACTIVITY) {
                finish();
            }
        }
    }

    /**
     * Shared handler for settleView and llSettleView, told apart by view id.
     */
    public void settleViewClick(View view){
        switch (view.getId()) {
            case R.id.settleView:   //结算
                Bundle bundle = new Bundle();
                // The desk goes out under the key "deskId", not "id" as this screen received it.
                bundle.putString("deskId", deskId);
                bundle.putString("onum", orderNum);
                bundle.putString("jia", jia);
                IntentUtil.redirectToNextActivity(this, DianCanSureActivity.class, bundle);
                break;
            case R.id.llSettleView:   //购物车列表
                // A tap while the popup is showing closes it, so llSettleView acts as a toggle.
                if (shopCartPopupView != null && shopCartPopupView.isShow()) {
                    shopCartPopupView.dismiss();
                    shopCartPopupView = null;
                    return;
                }
                // A missing or empty cart opens no popup.
                if (shopCartEntity == null || shopCartEntity.getProductItems() == null || shopCartEntity.getProductItems().size() <= 0)
                    return;
                shopCartPopupView = new ShopDianPopupView(this, deskId, orderNum, shopCartEntity);
                shopCartPopupView.setShopCartItemListener(this);
                // Anchors the popup at the bar; onDismiss clears the field so the next tap builds
                // a fresh popup from the current cart.
                new XPopup.Builder(this)
                        .atView(llSettleView)
                        .setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onShow() {
                            }

                            @Override
                            public void onDismiss() {
                                shopCartPopupView = null;
                            }
                        }).asCustom(shopCartPopupView).show();
                break;
        }
    }

    /**
     * 商品列表
     */
    @Override
    public void getDeskProductList(DeskInfoEntity deskInfoEntity) {
        // Both adapters are rebuilt on every reload, and frame is shown even when no categories
        // come back.
        frame.setVisibility(View.VISIBLE);
        ClassTextListAdapter adapter = new ClassTextListAdapter(this, deskInfoEntity.getData());
        mListView.setAdapter(adapter);

        DianCanProductAdapter dianCanProductAdapter = new DianCanProductAdapter(this, deskId, orderNum);   //商品列表
        list.setAdapter(dianCanProductAdapter);
        // With empty data both lists have no content and no listeners are attached.
        if (deskInfoEntity.getData() != null && deskInfoEntity.getData().size() > 0) {
            List<List<ProductItemsBean>> list2 = new ArrayList<>();
            tvTitle.setText(deskInfoEntity.getData().get(0).getCategoryName());
            showTitle = new ArrayList<>();
            for (int i = 0; i < deskInfoEntity.getData().size(); i++) {
                showTitle.add(i);
                menuList.add(deskInfoEntity.getData().get(i).getCategoryName());
                homeList.add(deskInfoEntity.getData().get(i));
            }
            // At first only the first category's products are shown, wrapped as a one-element
            // list.
            list2.add(deskInfoEntity.getData().get(0).getProductList());
            dianCanProductAdapter.setCommonData(list2);
            // Tapping category i highlights it, sets the title and swaps the product list to that
            // category alone.
            mListView.setOnItemClickListener((adapterView, view, i, l) -> {
                adapter.setSelectedPosition(i);
                tvTitle.setText(deskInfoEntity.getData().get(i).getCategoryName());
                List<List<ProductItemsBean>> list1 = new ArrayList<>();
                list1.add(deskInfoEntity.getData().get(i).getProductList());
                dianCanProductAdapter.setCommonData(list1);
            });
            // Records the scroll state so the title follows the list only while it moves, not at
            // rest.
            list.setOnScrollListener(new AbsListView.OnScrollListener() {
                private  int scrollState;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    return;
                }
                // Entry i of showTitle equals i, so k equals firstVisibleItem when that is a valid
                // category index and -1 otherwise; for example, firstVisibleItem 2 with three
                // categories gives k 2 and the title menuList.get(2).
                int k = showTitle.indexOf(firstVisibleItem);
                // The currentItem check skips redrawing while the same category stays on top.
                if (currentItem != k && k >= 0) {
                    currentItem = k;
                    tvTitle.setText(menuList.get(currentItem));
                    adapter.setSelectedPosition(currentItem);
                    adapter.notifyDataSetInvalidated();
                    Log.i("ppp", "onScroll: " + menuList.get(currentItem));
                }
            }
        });
        }
    }

    /**
     * 获取购物车数据
     */
    @Override
    public void getDeskCart(ShopCartEntity cartEntity) {
        // Kept for the popup, which is built from this snapshot when the bar is tapped.
        shopCartEntity = cartEntity;
        shopCartMoneyView.setText("¥" + cartEntity.getTotalMoney());
        tvXfj.setText(cartEntity.getDiscountMoney());
        // The badge shows the item count only when it is positive.
        if (cartEntity.getTotalNum() > 0) {
            tvCarDot.setText(cartEntity.getTotalNum() + "");
            tvCarDot.setVisibility(View.VISIBLE);
        } else {
            tvCarDot.setVisibility(View.GONE);
        }
        // The settle button turns orange when there are items and gray when there are none, and an
        // empty cart also closes an open popup.
        if (cartEntity.getProductItems() != null && cartEntity.getProductItems().size() > 0) {
            settleView.setBackgroundResource(R.drawable.bg_orange_right_big);
        } else {
            settleView.setBackgroundResource(R.drawable.bg_gray_hui_right_big);
            if (shopCartPopupView != null) {
                if (shopCartPopupView.isShow()) {
                    shopCartPopupView.dismiss();
                }
            }
        }
    }

    /**
     * The remaining contract callbacks are empty on this screen.
     */
    @Override
    public void getMerchantDeskList(DeskMagEntity deskMagEntity) {

    }

    @Override
    public void getConfirmDeskOrderInfo(DeskOrderEntity data) {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void getMerchantDeskData(DianCanMagEntity dianCanMagEntity) {

    }

    @Override
    public void clearDeskCart() {

    }

    @Override
    public void cancelDeskPay() {

    }

    @Override
    public void editDeskCart() {

    }

    @Override
    public void setSeatNumOfCart() {

    }

    @Override
    public void confirmDeskOrderInfo(SureDeskInfoEntity deskInfoEntity) {

    }

    @Override
    public void deskPayByCash() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initWidget.
        EventBus.getDefault().unregister(this);
    }
}
