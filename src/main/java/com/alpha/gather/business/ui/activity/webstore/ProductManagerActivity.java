/*
 * Shows a merchant's products in a pull-to-refresh list that loads 20 items per page through
 * ProductManagerPresenter. The presenter's replies come back through the View callbacks, which
 * hand results to the base class's renderList and renderFail. Tapping a row opens the product
 * detail screen unless the product is under review. Tapping the shelf toggle in a row changes its
 * shelf status and updates that row from the reply. An EditProductEvent on EventBus reloads the
 * list from the first page.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.event.webstore.EditProductEvent;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.entity.webstore.Product;
import com.alpha.gather.business.mvp.contract.webstore.ProductManagerContract;
import com.alpha.gather.business.mvp.presenter.webstore.ProductManagerPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.ProductAdapter;
import com.alpha.gather.business.utils.XToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductManagerActivity extends BaseToolBarActivity implements ProductManagerContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;

    ProductAdapter commonAdapter;
    ProductManagerPresenter productManagerPresenter;
    String onlineMerchantId;
    String userType;

    /**
     * Remembers which row's shelf toggle was tapped last, so editShelfStatusSuccess updates that
     * row. A second toggle tapped before the reply replaces it.
     */
    int upPos = 0;

    /**
     * Puts the merchant id and user type in the extras that initWidget reads back.
     */
    public static void start(Activity activity, String onlineMerchantId, String userType) {
        Intent intent = new Intent(activity, ProductManagerActivity.class);
        intent.putExtra("onlineMerchantId", onlineMerchantId);
        intent.putExtra("userType", userType);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_manager;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        EventBus.getDefault().register(this);
        setTitle("商品管理");
        onlineMerchantId = getIntent().getStringExtra("onlineMerchantId");
        userType = getIntent().getStringExtra("userType");
        productManagerPresenter = new ProductManagerPresenter(this);

        initRecycle();
    }

    protected void initRecycle() {
        commonAdapter = new ProductAdapter(new ArrayList<>());
        commonAdapter.setOnItemClickListener(this);
        commonAdapter.setOnItemChildClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        // The spinner is switched on by hand because this first load is not started by a pull
        // gesture.
        swipeLayout.setRefreshing(true);
        refresh();
    }

    public void addViewClick() {
        // An empty product id is passed here, while onItemClick passes the tapped product's id.
        ProductDetailActivity.start(this, "", onlineMerchantId, userType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEditProductEvent(EditProductEvent editProductEvent) {
        // Any edit event reloads from the first page, so changes made on other screens show up
        // here.
        refresh();
    }

    @Override
    protected void onDestroy() {
        // Unregisters, stops the spinner and destroys the presenter before the base class's own
        // destroy runs.
        EventBus.getDefault().unregister(this);
        stopRefresh();
        productManagerPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void getProductListHome(List<Product> products) {
        renderList(commonAdapter, products);
    }

    @Override
    public void getProductListFail() {
        renderFail(commonAdapter);
    }

    @Override
    public void getProductListIntercept() {
        renderFail(commonAdapter);
    }

    @Override
    public void editShelfStatusSuccess(ValueItem valueItem) {
        // The new status from the reply is written into the item at upPos and the list is redrawn;
        // the waiting dialog opened by the toggle is then closed.
        commonAdapter.getItem(upPos).setShelfStatus(valueItem.getValue());
        commonAdapter.notifyDataSetChanged();
        closeWaitingDialog();
    }

    @Override
    public void editShelfStatusFail() {
        closeWaitingDialog();
    }

    @Override
    public void editShelfStatusIntercept() {
        closeWaitingDialog();
    }


    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Load-more is switched off while the list reloads, so a load-more request cannot run at
        // the same time as the refresh.
        commonAdapter.setEnableLoadMore(false);
        productManagerPresenter.getProductList(
                onlineMerchantId, mNextRequestPage, 20);

    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // Requests the page in mNextRequestPage, which the base class keeps, with the same size of
        // 20 that refresh uses.
        productManagerPresenter.getProductList(onlineMerchantId, mNextRequestPage, 20);
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // The null check covers calls made after the views have been cleared; the spinner is only
        // turned off when it is running.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Product item = commonAdapter.getItem(position);
        // A product whose audit status is IN_AUDIT or whose edit request is APPLY_IN cannot be
        // opened; a toast is shown instead. Both getters must return non-null, because equals is
        // called on them.
        if (item.getAuditStatus().equals("IN_AUDIT")) {
            XToastUtil.showToast(this, "商品资料正在审核中");
            return;
        }

        if (item.getEditApplyStatus().equals("APPLY_IN")) {
            XToastUtil.showToast(this, "商品资料正在审核中");
            return;
        }

        ProductDetailActivity.start(this, item.getProductId(), onlineMerchantId, userType);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Product item = commonAdapter.getItem(position);

        switch (view.getId()) {
            case R.id.upDownView:
                // The waiting dialog stays up until one of the three editShelfStatus callbacks
                // closes it.
                showWaitingDialog("处理中...", false);
                upPos = position;
                productManagerPresenter.editShelfStatus(onlineMerchantId, item.getProductId(), userType);
                break;
        }
    }
}
