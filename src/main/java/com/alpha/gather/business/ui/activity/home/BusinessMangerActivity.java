/*
 * Shows the trading-area merchant list with paging and pull-to-refresh, along with the counts of
 * submitted and remaining merchants. initWidget sets the title and button text, then initRecycler
 * creates the presenter and adapter and asks for the first page. getTradingAreaMerchantList fills
 * the counts and keeps the whole response for sharing. It also keeps the order amount for the pay
 * screen and hands the rows to the adapter. The base-class flags isRefresh, isLoadMore and
 * mNextRequestPage decide whether rows replace or extend the list.
 */
package com.alpha.gather.business.ui.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.AreaMerchantItemNewEntity;
import com.alpha.gather.business.entity.index.BuniessServiceMagEntity;
import com.alpha.gather.business.mvp.contract.BusinessMangerContract;
import com.alpha.gather.business.mvp.presenter.BusinessMangerPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.CommonAdapter;
import com.alpha.gather.business.utils.DialogUtils;
import com.alpha.gather.business.utils.ShareUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class BusinessMangerActivity extends BaseToolBarActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, BusinessMangerContract.View {

    private CommonAdapter commonAdapter;
    private BusinessMangerPresenter businessMangerPresenter;
    private AreaMerchantItemNewEntity merchantItemNewEntity;
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeLayout;
    TextView btRight, tvNum, tvYuxiaNum;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("商圈管理");
        btRight.setText("推荐商家");
        initRecycler();
    }

    /**
     * The presenter and adapter must exist before the closing refresh call, because refresh uses
     * both: setEnableLoadMore on the adapter and the page request on the presenter.
     */
    protected void initRecycler() {
        businessMangerPresenter = new BusinessMangerPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commonAdapter = new CommonAdapter(new ArrayList());
        recyclerView.setAdapter(commonAdapter);
        // Each row is a DataBean, and its merchant id opens the merchant detail screen.
        commonAdapter.setOnItemClickListener((adapter, view, position) -> {
            AreaMerchantItemNewEntity.DataBean entity = (AreaMerchantItemNewEntity.DataBean) adapter.getItem(position);
            CircleMerchantDetailActivity.start(this, entity.getMerchantId());
        });
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.color_384967);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setRefreshing(true);
        refresh();
    }

    /**
     * This comes from the latest response and stays null until one arrives. While it is null or
     * empty, the change button does nothing.
     */
    private String attractInvestmentOrderMoney;

    public void onNextClick(View mView) {
        switch (mView.getId()) {
            case R.id.bt_right:

                // The share choice does nothing until a response has stored merchantItemNewEntity.
                // After that it shares that entity's referral URL with a bundled image through
                // ShareUtils.
                DialogUtils.showShareDialog(this, s -> {
                    if (merchantItemNewEntity != null) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_vip_share_url);
                        ShareUtils.setShareWeiXin(ShareUtils.WECHAT_KEY, merchantItemNewEntity.getReferralMerchantUrl(), "欢迎注册云帆商家", "欢迎注册云帆商家", bitmap, null);
                    }
                });
                break;
            case R.id.bt_change:
                // The pay screen opens only with a non-empty amount, which it receives as the
                // money extra.
                if (!TextUtils.isEmpty(attractInvestmentOrderMoney)) {
                    startActivity(new Intent(this, BusinessPayActivity.class).putExtra("money", attractInvestmentOrderMoney));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getTradingAreaList(BuniessServiceMagEntity buniessServiceMagEntity) {

    }


    @Override
    public void getTradingAreaMerchantList(AreaMerchantItemNewEntity areaMerchantItemEntity) {
        // A null entity leaves the screen as it was. Counts, rows and the end of the busy state
        // are applied only for a non-null one.
        if (areaMerchantItemEntity != null) {
            this.merchantItemNewEntity = areaMerchantItemEntity;
            tvNum.setText(areaMerchantItemEntity.getSubmitMerchantNum());
            attractInvestmentOrderMoney = areaMerchantItemEntity.getAttractInvestmentOrderMoney();
            tvYuxiaNum.setText(areaMerchantItemEntity.getRemainMerchantNum());
            setQuickData(commonAdapter, isRefresh, areaMerchantItemEntity.getData());
            if (isRefresh) commonAdapter.setEnableLoadMore(true);
            stopRefresh();
            loadFinish();
        }
    }

    @Override
    public void onServiceFail() {

    }

    @Override
    public void onFail() {
        // On failure, a refresh gets load-more back, and a load-more marks the footer as failed.
        // Both then end the busy state.
        if (isRefresh) commonAdapter.setEnableLoadMore(true);
        if (isLoadMore) commonAdapter.loadMoreFail();
        loadFinish();
        stopRefresh();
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
    protected void stopRefresh() {
        super.stopRefresh();
        if (swipeLayout != null && swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Load-more stays off while a refresh is pending. It is switched back on in
        // getTradingAreaMerchantList or onFail.
        commonAdapter.setEnableLoadMore(false);
        businessMangerPresenter.getTradingAreaMerchantList(mNextRequestPage);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // Load-more asks for the next page with the page number that the base class keeps in
        // mNextRequestPage.
        businessMangerPresenter.getTradingAreaMerchantList(mNextRequestPage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buiness_manger;
    }
}
