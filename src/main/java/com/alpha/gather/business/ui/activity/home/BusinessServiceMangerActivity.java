/*
 * Shows a pull-to-refresh list of account managers with their count, loaded through
 * BusinessMangerPresenter, and lets the user share a recommendation from the toolbar button.
 * initWidget sets up the list and triggers the first load. Each refresh repeats the same request,
 * and getTradingAreaList fills in the count and the adapter when data arrives.
 */
package com.alpha.gather.business.ui.activity.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alpha.gather.business.App;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.index.AreaMerchantItemNewEntity;
import com.alpha.gather.business.entity.index.BuniessServiceMagEntity;
import com.alpha.gather.business.mvp.contract.BusinessMangerContract;
import com.alpha.gather.business.mvp.presenter.BusinessMangerPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.BusinessMangerServiceAdapter;
import com.alpha.gather.business.utils.ShareUtils;
import com.alpha.gather.business.utils.SharedPreferenceManager;

public class BusinessServiceMangerActivity extends BaseToolBarActivity implements BusinessMangerContract.View, SwipeRefreshLayout.OnRefreshListener {
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeLayout;
    TextView btRight;
    TextView tvNum;
    private BusinessMangerPresenter businessMangerPresenter;
    private BusinessMangerServiceAdapter businessMangerAdapter;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("客户经理管理");
        btRight.setText("推荐客户经理");
        btRight.setTextSize(14);
        // The presenter must exist before the first getTradingAreaList call and before onRefresh
        // can fire.
        businessMangerPresenter = new BusinessMangerPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        businessMangerPresenter.getTradingAreaList();
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buiness_manger_service;
    }

    public void onNextClick() {
        // The stored user is used directly, so this needs a non-null user. Its selfId is turned
        // into a string by joining it to "".
        User user = SharedPreferenceManager.getUser();
        Bitmap selectIcon = BitmapFactory.decodeResource(App.getContext().getResources(), R.mipmap.ic_sqz_guid);
        ShareUtils.shareBuniessCicle("" + user.getSelfId(), "推荐客户经理", "", selectIcon);
    }

    @Override
    public void onFail() {
        // A failure only stops the refresh spinner; the list and count keep their previous
        // contents.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onServiceFail() {

    }

    @Override
    public void getTradingAreaList(BuniessServiceMagEntity entity) {
        if (entity != null) {
            tvNum.setText(entity.getTradingAreaCount());
            // A null or empty list leaves any earlier adapter in place, so a refresh that returns
            // no rows still shows the old rows.
            if (entity.getData() != null && entity.getData().size() > 0) {
                businessMangerAdapter = new BusinessMangerServiceAdapter(entity.getData());
                recyclerView.setAdapter(businessMangerAdapter);
            }
        }
    }

    @Override
    public void getTradingAreaMerchantList(AreaMerchantItemNewEntity list) {

    }

    @Override
    public void onRefresh() {
        // Stops the spinner before the reload is even sent, so it does not stay visible while the
        // request is pending.
        swipeLayout.setRefreshing(false);
        businessMangerPresenter.getTradingAreaList();
    }
}
