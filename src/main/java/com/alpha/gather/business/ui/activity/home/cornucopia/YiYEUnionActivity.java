/*
 * Lists the merchant's alliances and lets them be created, deleted and reloaded. initWidget sets
 * up the list and asks YiYePresenter for the alliances. Each result replaces the adapter, and a
 * row's delete button asks the presenter to remove that alliance by id. A finished delete, a pull
 * to refresh and an ItemEvent aimed at this screen all request the list again, so changes made on
 * other screens show up here. The activity registers with EventBus in initWidget and unregisters
 * in onDestroy, and the two must stay paired.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.ItemEvent;
import com.alpha.gather.business.entity.index.YiYeAddEntity;
import com.alpha.gather.business.entity.index.YiYeInfoEntity;
import com.alpha.gather.business.entity.index.YiYeInfoTwoEntity;
import com.alpha.gather.business.entity.index.YiYeUnionListEntity;
import com.alpha.gather.business.mvp.contract.YiYeContract;
import com.alpha.gather.business.mvp.presenter.YiYePresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.YiYeUnionListAdapter;
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.XToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YiYEUnionActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, YiYeContract.View {
    protected TextView btRight;
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout smartRefreshLayout;
    private YiYePresenter yiYePresenter;
    private YiYeUnionListAdapter commonAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yiye_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("异业联盟");
        // Labels the toolbar button "create"; its click opens CreateYiYeActivity through onClick.
        btRight.setText("创建");
        initRecycler();
        //注册event事件
        EventBus.getDefault().register(this);
    }

    protected void initRecycler() {
        // The presenter is created here, so onRefresh and onEvent depend on initRecycler having
        // run first.
        yiYePresenter = new YiYePresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        smartRefreshLayout.setColorSchemeResources(R.color.color_384967);
        smartRefreshLayout.setOnRefreshListener(this);
        yiYePresenter.getTradingAreaLeagueList();
    }

    public void onClick() {
        IntentUtil.redirectToNextActivity(this, CreateYiYeActivity.class);
    }

    @Override
    public void addTradingAreaLeague() {

    }

    @Override
    public void getTradingAreaLeagueDetail(YiYeInfoEntity baseResponse) {

    }

    @Override
    public void turnoverTradingAreaLeague() {

    }

    @Override
    public void getTradingAreaLeagueList(YiYeUnionListEntity baseResponse) {
        // Stops the spinner whether the load came from a pull, a delete or an event.
        smartRefreshLayout.setRefreshing(false);
        // A new adapter and child-click listener are built for every response, so nothing from the
        // previous list is kept.
        commonAdapter = new YiYeUnionListAdapter(baseResponse.getData());
        mRecyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.bt_del:
                    // getItem yields null for a position outside the data, hence the check before
                    // the id is sent.
                    YiYeUnionListEntity.DataBean dataBean = (YiYeUnionListEntity.DataBean) adapter.getItem(position);
                    if (dataBean != null) {
                        yiYePresenter.delTradingAreaLeague(dataBean.getLeagueId());
                    }
                    break;
            }
        });
    }

    @Override
    public void editTradingAreaLeague() {

    }

    @Override
    public void getTradingAreaLeagueDetailInfo(YiYeInfoTwoEntity baseResponse) {

    }

    @Override
    public void delTradingAreaLeague() {
        // Reloads the list so the deleted row disappears, then confirms with a toast.
        onRefresh();
        XToastUtil.showToast(this, "删除成功");
    }

    @Override
    public void toAddLeagueMerchant(YiYeAddEntity yiYeAddEntity) {

    }

    @Override
    public void addLeagueMerchant() {

    }

    @Override
    public void delLeagueMerchant() {

    }

    @Override
    public void loadFail() {
        // On failure only the spinner stops; the list already shown stays in place.
        smartRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        yiYePresenter.getTradingAreaLeagueList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ItemEvent event) {
        // Only events tagged for this activity cause a reload. MAIN delivery keeps the request and
        // UI work on the main thread.
        if (event != null && event.getActivity() == ItemEvent.ACTIVITY.YIYE_ACTIVITY) {
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解注册
        EventBus.getDefault().unregister(this);
    }
}
