/*
 * Shows a paged, pull-to-refresh list of orders with desk numbers, and routes each row's actions
 * to other screens or to the presenter. initWidget builds the presenter and adapter, wires the
 * click, load-more and refresh listeners, starts the first load and registers with EventBus;
 * onDestroyView unregisters. Requests go through DianMagPresenter with the page in
 * mNextRequestPage. Results come back through getMerchantDeskData or loadFail, which pass them to
 * the base class's renderList or renderFail. A confirmed cancellation, or a matching ItemEvent or
 * TabEvent, reloads the list.
 */
package com.alpha.gather.business.ui.fragment.order;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.ShopCartEntity;
import com.alpha.gather.business.entity.event.TabEvent;
import com.alpha.gather.business.entity.index.DeskInfoEntity;
import com.alpha.gather.business.entity.index.DeskMagEntity;
import com.alpha.gather.business.entity.index.DeskOrderEntity;
import com.alpha.gather.business.entity.index.DianCanMagEntity;
import com.alpha.gather.business.entity.index.ItemEvent;
import com.alpha.gather.business.entity.index.SureDeskInfoEntity;
import com.alpha.gather.business.mvp.contract.DianCanMagContract;
import com.alpha.gather.business.mvp.presenter.DianMagPresenter;
import com.alpha.gather.business.ui.activity.home.scanorder.ChoicePeoNumActivity;
import com.alpha.gather.business.ui.activity.home.scanorder.DaiKeOrderActivity;
import com.alpha.gather.business.ui.activity.home.scanorder.DianCanInfoActivity;
import com.alpha.gather.business.ui.activity.home.scanorder.OrderQrCodeActivity;
import com.alpha.gather.business.ui.adapter.CommonAdapter;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.utils.DialogUtils;
import com.alpha.gather.business.utils.IntentUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DianCanFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, DianCanMagContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Filled by DianCanFragment$$ViewInjector.inject and nulled by its reset; these fields are
     * package-private so the injector can assign them.
     */
    RecyclerView recyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView btAdd;


    /**
     * Created in initRecycler before the first refresh; the load paths and the cancel dialog
     * callback all read it.
     */
    DianMagPresenter dianMagPresenter;
    /**
     * Holds DianCanMagEntity.DataBean rows; the click listeners cast getItem results to that type.
     */
    CommonAdapter commonAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diancan;
    }


    @Override
    protected void initWidget(View rootView) {
        super.initWidget(rootView);
        initRecycler();
        // Registered after the adapter and presenter exist, so the event handlers that reload the
        // list find both in place.
        EventBus.getDefault().register(this);
    }

    protected void initRecycler() {
        // The presenter gets this fragment as its view and answers through the contract methods
        // below.
        dianMagPresenter = new DianMagPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commonAdapter = new CommonAdapter(new ArrayList<>());
        recyclerView.setAdapter(commonAdapter);
        // A tap on a row opens DianCanInfoActivity with the row's order number under "onum".
        commonAdapter.setOnItemClickListener((adapter, view, position) -> {
            DianCanMagEntity.DataBean dataBean = (DianCanMagEntity.DataBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("onum", dataBean.getOrderNum());
            IntentUtil.redirectToNextActivity(getActivity(), DianCanInfoActivity.class, bundle);
        });
        // Child buttons are told apart by view id; an id that matches no case is ignored.
        commonAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DianCanMagEntity.DataBean dataBean = (DianCanMagEntity.DataBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.bt_pay:
                    bundle.putString("onum", dataBean.getOrderNum());
                    IntentUtil.redirectToNextActivity(getActivity(), OrderQrCodeActivity.class, bundle);
                    break;
                case R.id.bt_add_cai:
                    bundle.putString("id", dataBean.getDeskId());
                    bundle.putString("onum", dataBean.getOrderNum());
                    bundle.putString("znum", dataBean.getDeskNo());
                    // Here "jia" is an empty string, while btAdd below passes the text "jia", so
                    // the two entry points differ in this extra.
                    bundle.putString("jia", "");
                    IntentUtil.redirectToNextActivity(getActivity(), DaiKeOrderActivity.class, bundle);
                    break;
                case R.id.bt_cancel:
                    // The dialog only calls back. The cancel request is sent from
                    // DianCanFragment$1.onSuccess with this row's order number, and success comes
                    // back through cancelDeskPay.
                    DialogUtils.showBaseDelTwoDialog(getActivity(), "取消订单", dataBean.getCancelWarn(), "", "", 0, new DianCanFragment$1(this, dataBean));
                    break;
            }
        });
        // Binds load-more to recyclerView, so reaching the end makes the adapter call
        // onLoadMoreRequested.
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_384967);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Shows the spinner for the first load, which is started directly rather than by a pull
        // gesture; stopRefresh hides it again.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
        // Opens ChoicePeoNumActivity with "jia" set to "jia".
        btAdd.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("jia", "jia");
            IntentUtil.redirectToNextActivity(getActivity(), ChoicePeoNumActivity.class, bundle);
        });
    }

    /**
     * Contract callbacks with empty bodies are ones this list does not use; if the presenter calls
     * them, nothing happens.
     */
    @Override
    public void setSeatNumOfCart() {

    }


    @Override
    public void getMerchantDeskList(DeskMagEntity deskMagEntity) {

    }

    @Override
    public void clearDeskCart() {

    }

    @Override
    public void getMerchantDeskData(DianCanMagEntity dianCanMagEntity) {
        // Passes the returned rows to renderList along with the adapter; whether a page is
        // appended or replaces the list is decided there.
        renderList(commonAdapter, dianCanMagEntity.getData());
    }

    /**
     * 取消订单
     */
    @Override
    public void cancelDeskPay() {
        // After a successful cancellation the whole list reloads through onRefresh.
        onRefresh();
    }

    @Override
    public void editDeskCart() {

    }

    @Override
    public void getDeskCart(ShopCartEntity shopCartEntity) {

    }

    /**
     * Loading starts in initRecycler instead, so the lazy hook stays empty.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter when the list reaches its end.
        loadMore();
    }

    @Override
    public void getDeskProductList(DeskInfoEntity deskProductInfoEntity) {

    }

    @Override
    public void loadFail() {
        // A failure from either a refresh or a load-more goes to renderFail with the adapter.
        renderFail(commonAdapter);
    }


    @Override
    public void deskPayByCash() {

    }

    @Override
    public void getConfirmDeskOrderInfo(DeskOrderEntity deskOrderEntity) {

    }


    @Override
    protected void refresh() {
        super.refresh();
        // Load-more is switched off while the first page reloads, so scrolling cannot request a
        // later page at the same time.
        commonAdapter.setEnableLoadMore(false);
        // super.refresh() runs before the request, so any page state it updates is already in
        // mNextRequestPage.
        dianMagPresenter.getMerchantDeskData(mNextRequestPage);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // Same request as refresh but load-more stays on; super.loadMore() runs first for the same
        // reason.
        dianMagPresenter.getMerchantDeskData(mNextRequestPage);
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // The layout is null once the injector's reset has run, and setRefreshing(false) is only
        // called while a refresh is showing.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ItemEvent itemEvent) {
        // Only DIAN_ACTIVITY events reload this list; other events are ignored.
        if (itemEvent == null) return;
        if (itemEvent.getActivity() == ItemEvent.ACTIVITY.DIAN_ACTIVITY) {
            onRefresh();
        }
    }

    @Override
    public void confirmDeskOrderInfo(SureDeskInfoEntity sureDeskInfoEntity) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRe(TabEvent tabEvent) {
        if (tabEvent != null && (tabEvent.getPosition() == 0)
                || tabEvent.getPosition() == 1) {
            // Reloads from the first page through refresh(), which resets mNextRequestPage. A tab
            // change posts two events, so a reload already under way is not started again.
            if (!isRefresh) {
                onRefresh();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initWidget, so a recreated view does not register twice,
        // which EventBus rejects, and a destroyed view gets no events.
        EventBus.getDefault().unregister(this);
    }
}
