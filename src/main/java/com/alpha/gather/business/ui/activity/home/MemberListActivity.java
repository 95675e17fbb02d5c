/*
 * Shows a paged list of the members referred by one user, with two spinner filters and a referral
 * total above the list. On opening, the screen reads the user id from the launching intent, builds
 * the presenter and adapter, and calls refresh. Pull-to-refresh, spinner changes and scrolling to
 * the end all end in a presenter request. The presenter answers through showMemeberList,
 * loadMemberListFail or showMemberReferrerCount. refresh and loadMore call their base versions
 * first and then read mNextRequestPage and the isRefresh / isLoadMore flags, all of which come
 * from the base class.
 */
package com.alpha.gather.business.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.MemberListItem;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.MemberContract;
import com.alpha.gather.business.mvp.presenter.MemberPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.CommonAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员推广列表
 */
public class MemberListActivity extends BaseToolBarActivity implements MemberContract.View,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    MaterialSpinner directDateSpinner;
    MaterialSpinner secondhandDateSpinner;
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    TextView directTotalView;
    TextView tvRecomNum;

    MemberPresenter memberPresenter;
    CommonAdapter commonAdapter;

    /**
     * Item labels shared by both spinners; only the chosen index is used, and position 0 is the
     * unfiltered choice.
     */
    String dates[] = {"全部", "本月新增"};
    /**
     * Filter values sent with each list request: an empty string means no filter, and "Y" means
     * the second spinner item is chosen. direct is also sent with the count request, indirect is
     * not.
     */
    String direct = "";
    String indirect = "";

    /**
     * Id of the user whose members are listed, read from the "vUserId" extra that start puts on
     * the intent; it is null if the screen is opened without that extra.
     */
    String vUserId;

    View viewHeader;

    /**
     * Opens the list for the given user id; the extra key must match the one read in initWidget.
     */
    public static void start(Activity activity, String vUserId) {
        Intent intent = new Intent(activity, MemberListActivity.class);
        intent.putExtra("vUserId", vUserId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        vUserId = getIntent().getStringExtra("vUserId");

        setTitle("会员推广列表");
        memberPresenter = new MemberPresenter(this);

        directDateSpinner.setItems(dates);
        directDateSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Any selection reloads through refresh, so both the list and the total are
                // requested again with the new filter.
                if (position == 0) {
                    direct = "";
                } else {
                    direct = "Y";
                }
                refresh();
            }
        });

        secondhandDateSpinner.setItems(dates);
        secondhandDateSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                if (position == 0) {
                    indirect = "";
                } else {
                    indirect = "Y";
                }
                refresh();
            }
        });

        commonAdapter = new CommonAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonAdapter);
        // Ties load-more to this RecyclerView, so reaching the end of the list calls
        // onLoadMoreRequested.
        commonAdapter.setOnLoadMoreListener(this, recyclerView);

        swipeLayout.setColorSchemeResources(R.color.color_F49E09);
        swipeLayout.setOnRefreshListener(this);
        // Turns the spinner on by hand because the first load below is not started by a pull
        // gesture.
        swipeLayout.setRefreshing(true);

        refresh();
    }

    @Override
    public void showMemeberList(List<MemberListItem> list) {
        // setQuickData is given isRefresh so it can tell a first page from a further one.
        // Load-more, switched off in refresh, is switched back on only after a refresh result.
        setQuickData(commonAdapter, isRefresh, list);
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }
        stopRefresh();
        loadFinish();
    }

    @Override
    public void loadMemberListFail() {
        // Failure mirrors success: a failed refresh still re-enables load-more, and a failed
        // load-more tells the adapter that the page failed.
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
    public void showMemberReferrerCount(ValueItem valueItem) {
        // A null result leaves the previous total text unchanged.
        if (valueItem != null) {
            tvRecomNum.setText("直推合计：" + valueItem.getValue() + "人");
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
        // Load-more stays off while the refresh request is pending, so scrolling cannot ask for
        // another page in the meantime.
        commonAdapter.setEnableLoadMore(false);
        // Pages hold 20 rows; the count request that follows uses only the direct filter.
        memberPresenter.getMemberReferrerList(vUserId, direct, indirect, mNextRequestPage,
                20);

        memberPresenter.getMemberReferrerCount(vUserId, direct);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // Same list request as refresh, with the page number kept by the base class, but without
        // asking for the total again.
        memberPresenter.getMemberReferrerList(vUserId, direct, indirect, mNextRequestPage,
                20);
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // Guarded against a null swipeLayout, and it only turns off a spinner that is currently
        // showing.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        memberPresenter.destroy();
        stopRefresh();
        super.onDestroy();
    }
}
