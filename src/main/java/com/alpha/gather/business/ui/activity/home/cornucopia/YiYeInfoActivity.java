/*
 * Shows one alliance, named by the "id" intent extra, with a header for its name and the
 * merchant's join state, and a paged list of its merchants below. Both pull to refresh and
 * load-more call getTradingAreaLeagueDetailInfo with the base class's page counter. The response
 * fills the header, sets joinState to "1" for joined or "2" for not joined, and hands the page to
 * setQuickData. The header button uses joinState to choose between a confirmed leave and a direct
 * join, both sent as turnoverTradingAreaLeague. Its callback posts an ItemEvent so the alliance
 * list reloads.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.alpha.gather.business.ui.adapter.CommonAdapter;
import com.alpha.gather.business.utils.DialogUtils;
import com.alpha.gather.business.utils.XToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class YiYeInfoActivity extends BaseToolBarActivity implements YiYeContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    String yiYeId;
    YiYePresenter yiYePresenter;
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout smartRefreshLayout;
    private CommonAdapter commonAdapter;
    private TextView tvState;
    private TextView tvLmName;
    /**
     * Empty until a detail response carries a recognised shelf status; while empty, the header
     * button does nothing and the turnover callback shows no toast.
     */
    private String joinState;
    private TextView tvJoinState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yiye_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("商家列表");

        // Read once; every detail, join and leave request reuses this id.
        yiYeId = getIntent().getStringExtra("id");

        initRecycler();
    }

    protected void initRecycler() {
        yiYePresenter = new YiYePresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Built before initHead, because the header is attached to this adapter.
        commonAdapter = new CommonAdapter(new ArrayList<>());
        initHead();
        mRecyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnLoadMoreListener(this, mRecyclerView);
        smartRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        smartRefreshLayout.setOnRefreshListener(this);
        // The spinner is turned on by hand for the first load, since no pull started it.
        smartRefreshLayout.setRefreshing(true);
        refresh();
    }

    private void initHead() {
        // Inflated against the list's parent with attachToRoot false, so layout params resolve
        // without adding the view there; it becomes an adapter header instead.
        View view1 = LayoutInflater.from(this).inflate(R.layout.layout_yiye_info_top, (ViewGroup) mRecyclerView.getParent(), false);
        tvState = (TextView) view1.findViewById(R.id.tv_state);
        tvLmName = (TextView) view1.findViewById(R.id.tv_lm_name);
        tvJoinState = (TextView) view1.findViewById(R.id.tv_join_state);
        tvState.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(joinState)) {
                // "1" (joined) asks for confirmation before leaving; "2" joins at once. Both send
                // the same presenter call.
                if (TextUtils.equals(joinState, "1")) {
                    DialogUtils.showBaseDelDialog(this, "退出联盟", "您确定要退出此联盟吗？", "", "", new DialogUtils.OnResultDataCallback() {
                        @Override
                        public void onSuccess() {
                            yiYePresenter.turnoverTradingAreaLeague(yiYeId);
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });

                } else {
                    yiYePresenter.turnoverTradingAreaLeague(yiYeId);
                }
            }
        });
        commonAdapter.addHeaderView(view1);
    }


    @Override
    public void addTradingAreaLeague() {

    }

    @Override
    public void getTradingAreaLeagueDetail(YiYeInfoEntity baseResponse) {

    }

    @Override
    public void turnoverTradingAreaLeague() {
        // joinState still holds the pre-request value: "1" meant a leave, so the screen closes;
        // otherwise it was a join, and the page reloads to show the new state.
        if (!TextUtils.isEmpty(joinState)) {
            if (TextUtils.equals(joinState, "1")) {
                XToastUtil.showToast(this, "退出成功");
                finish();
            } else {
                XToastUtil.showToast(this, "加入成功");
                refresh();
            }
        }
        // Posted in every case, even with empty joinState, so YiYEUnionActivity reloads its list.
        EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.YIYE_ACTIVITY));
    }

    @Override
    public void getTradingAreaLeagueList(YiYeUnionListEntity baseResponse) {

    }

    @Override
    public void editTradingAreaLeague() {

    }

    @Override
    public void getTradingAreaLeagueDetailInfo(YiYeInfoTwoEntity baseResponse) {
        tvLmName.setText(baseResponse.getLeagueName());

        // Example: "AVAILABLE" shows a gray leave button and sets joinState "1"; "UNAVAILABLE"
        // shows an orange join button and sets "2". Any other status leaves the header and
        // joinState as they were.
        if (!TextUtils.isEmpty(baseResponse.getShelfStatusType())) {
            switch (baseResponse.getShelfStatusType()) {
                case "AVAILABLE":
                    tvState.setText("退出");
                    tvState.setBackgroundResource(R.drawable.bg_gray_hui_c0_big);
                    tvJoinState.setText("您已加入");
                    joinState = "1";
                    break;
                case "UNAVAILABLE":
                    tvState.setText("加入");
                    tvState.setBackgroundResource(R.drawable.bg_orange);
                    tvJoinState.setText("邀您加入");
                    joinState = "2";
                    break;
            }

        }
        // The header is refreshed with every page. Load-more is turned back on only after a
        // refresh, since refresh turns it off while the first page loads.
        setQuickData(commonAdapter, isRefresh, baseResponse.getData());
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }
        stopRefresh();
        loadFinish();
    }

    @Override
    public void delTradingAreaLeague() {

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
        // Mirrors the success path: a failed refresh turns load-more back on, and a failed
        // load-more is reported to the adapter.
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }
        if (isLoadMore) {
            commonAdapter.loadMoreFail();
        }
        loadFinish();
        stopRefresh();
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // Stops the spinner only when the layout exists and is still spinning.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.setRefreshing(false);
        }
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
        // Load-more stays off while the first page loads, so scrolling cannot request a later page
        // at the same time; the detail callback or loadFail turns it back on.
        commonAdapter.setEnableLoadMore(false);
        yiYePresenter.getTradingAreaLeagueDetailInfo(yiYeId, mNextRequestPage);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // Same request as refresh; only the base class's page counter differs.
        yiYePresenter.getTradingAreaLeagueDetailInfo(yiYeId, mNextRequestPage);
    }
}
