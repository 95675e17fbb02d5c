/*
 * Lists online-store orders fetched through OrderTabPresenter.getMerchantOnlineOrderList, paged by
 * mNextRequestPage, with pull-to-refresh and load-more. initWidget builds the list, starts the
 * first refresh and registers on EventBus, and onDestroyView unregisters. Item taps and the
 * bt_more button both read the current User from SharedPreferenceManager to open the store's order
 * screens. Only getMerchantOnlineOrderList and loadFail act among the contract callbacks, and
 * TabEvent handling does not reload anything.
 */
package com.alpha.gather.business.ui.fragment.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.event.TabEvent;
import com.alpha.gather.business.entity.index.OrderListEntity;
import com.alpha.gather.business.entity.index.OrderTabNumEntity;
import com.alpha.gather.business.mvp.contract.OrderTabContract;
import com.alpha.gather.business.mvp.presenter.OrderTabPresenter;
import com.alpha.gather.business.ui.activity.webstore.WebstoreOrderActivity;
import com.alpha.gather.business.ui.activity.webstore.WebstoreOrderDetailActivity;
import com.alpha.gather.business.ui.adapter.CommonAdapter;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.XToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网店支付
 */
public class NetShopOrderFragment extends BaseFragment implements OrderTabContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set by NetShopOrderFragment$$ViewInjector, which must run before initRecycler reads them;
     * all four are null after reset.
     */
    RecyclerView recyclerView;
    TextView tvDeal;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView tvNoData;

    /**
     * Sends every list request this fragment makes, and gets results back through this fragment as
     * its view.
     */
    OrderTabPresenter straigtOrderPresenter;
    CommonAdapter commonAdapter;

    /**
     * Empty, because initRecycler already starts the first load.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        initRecycler();
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_order_list;
    }

    protected void initRecycler() {
        // The presenter and adapter must exist before refresh runs at the end of this method.
        straigtOrderPresenter = new OrderTabPresenter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        commonAdapter = new CommonAdapter(new ArrayList<>());
        recyclerView.setAdapter(commonAdapter);
        // The cast expects DataBean items in the adapter. The detail screen gets the stored user's
        // online merchant id and user type, read at tap time, along with the order id.
        commonAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderListEntity.DataBean dataBean = (OrderListEntity.DataBean) commonAdapter.getItem(position);
            User user = SharedPreferenceManager.getUser();
            WebstoreOrderDetailActivity.start(getActivity(), user.getOnlineMerchantId(), user.getUserType(), dataBean.getId());
        });
        // Scrolling to the end of recyclerView calls onLoadMoreRequested.
        commonAdapter.setOnLoadMoreListener(this, recyclerView);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_384967);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Setting the spinner by hand does not fire onRefresh, so refresh is called directly.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    /**
     * Wired to bt_more by the ViewInjector.
     */
    public void onClick(View view) {
        User user = SharedPreferenceManager.getUser();
        // With no stored user the click does nothing.
        if (user != null) {
            if (!TextUtils.isEmpty(user.getOnlineMerchantId())) {
                WebstoreOrderActivity.start(getActivity(), 0, user.getOnlineMerchantId(), SharedPreferenceManager.getUser().getUserType());
            } else {
                // TextUtils.isEmpty is true for both null and "", so either shows the toast
                // instead of opening the order list.
                XToastUtil.showToast(getActivity(), "暂未开通网店");
            }
        }
    }

    /**
     * Requests here only reach getMerchantOnlineOrderList, so the other list callbacks do nothing.
     */
    @Override
    public void getMerchantReserveOrderList(OrderListEntity result) {

    }

    @Override
    public void getMerchantOrderTabList(OrderTabNumEntity result) {

    }

    @Override
    public void getMerchantBookOrderList(OrderListEntity result) {

    }

    @Override
    public void getMerchantOfflineOrderList(OrderListEntity result) {

    }

    @Override
    public void getMerchantOnlineOrderList(OrderListEntity result) {
        // For example, noHandleNum 2 and todayNum 5 show "待处理/今日总数：2/5".
        tvDeal.setText("待处理/今日总数：" + result.getNoHandleNum() + "/" + result.getTodayNum());
        if (result.getData() != null && result.getData().size() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else {
            // The empty label is only turned on while mNextRequestPage is 1, so an empty later
            // page does not show it.
            if (mNextRequestPage == 1)
                tvNoData.setVisibility(View.VISIBLE);
        }
        // Called for null and empty results too; how the adapter treats them is up to renderList.
        renderList(commonAdapter, result.getData());
    }

    @Override
    public void loadFail() {
        // Error handling for both refresh and loadMore goes through renderFail.
        renderFail(commonAdapter);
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
        // Load-more is switched off before the request so it cannot start a second request while
        // this one runs. The page sent is whatever super.refresh() leaves in mNextRequestPage.
        commonAdapter.setEnableLoadMore(false);
        straigtOrderPresenter.getMerchantOnlineOrderList(mNextRequestPage);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // Load-more is left enabled; the page number comes from super.loadMore().
        straigtOrderPresenter.getMerchantOnlineOrderList(mNextRequestPage);
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // Skips the call when reset has cleared the field or the spinner is already off.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabEvent event) {
        // The body is empty, so a TabEvent leaves this list unchanged.
        if (event != null && event.getPosition() == 1) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in initWidget.
        EventBus.getDefault().unregister(this);
    }
}
