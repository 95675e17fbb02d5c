/*
 * Shows one alliance, picked by the "id" intent extra, as a paged list of its merchants under an
 * editable name header. From here the user can rename the alliance, delete a merchant, or open
 * AddYiYeActivity. Every list request goes through YiYePresenter.getTradingAreaLeagueDetail with
 * the base class's mNextRequestPage counter. refresh and loadMore differ only in the base
 * bookkeeping they run first. Results come back through the YiYeContract.View callbacks:
 * getTradingAreaLeagueDetail fills the list, and loadFail restores the adapter's load-more state.
 * A saved rename posts an ItemEvent tagged YIYE_ACTIVITY, and any incoming YiYeAddEntity event
 * reloads the list.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.ViewsUtil;
import com.alpha.gather.business.utils.XToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditYiYeActivity extends BaseToolBarActivity implements YiYeContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private CommonAdapter commonAdapter;
    private YiYePresenter yiYePresenter;
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout smartRefreshLayout;
    protected TextView btRight;
    private String yiYeId;
    protected EditText etName;
    protected TextView btAdd;
    protected TextView tvName;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("异业联盟详情");
        btRight.setText("保存");
        // If the extra is absent this stays null, and it is still passed unchanged to every
        // presenter call.
        yiYeId = getIntent().getStringExtra("id");
        initRecycler();
        // Registration is paired with the unregister in onDestroy, and onEvent receives nothing
        // before this point.
        EventBus.getDefault().register(this);//注册event
    }

    //初始化recycler
    protected void initRecycler() {
        // The presenter must exist before refresh() at the end of this method, because refresh
        // calls it.
        yiYePresenter = new YiYePresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        commonAdapter = new CommonAdapter(new ArrayList<>());
        //添加头部
        initHead();
        mRecyclerView.setAdapter(commonAdapter);
        //点击事件
        commonAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            YiYeInfoEntity.DataBean dataBean = (YiYeInfoEntity.DataBean) adapter.getItem(position);
            if (view.getId() == R.id.bt_del) {
                yiYePresenter.delLeagueMerchant(yiYeId, dataBean.getMerchantId());
            }
        });
        commonAdapter.setOnLoadMoreListener(this, mRecyclerView);
        smartRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        smartRefreshLayout.setOnRefreshListener(this);
        // Shows the spinner by hand because the first load starts here in code, not from a user
        // swipe.
        smartRefreshLayout.setRefreshing(true);
        refresh();
        //请求网络
    }

    private void initHead() {
        // Passing the parent with attachToRoot false gives the header proper layout params, while
        // the adapter, not the parent, adds it.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_yiye_edit_top, (ViewGroup) mRecyclerView.getParent(), false);
        etName = headView.findViewById(R.id.et_name);
        tvName = headView.findViewById(R.id.tv_name);
        btAdd = headView.findViewById(R.id.bt_add);
        btAdd.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", yiYeId);
            IntentUtil.redirectToNextActivity(this, AddYiYeActivity.class, bundle);
        });
        commonAdapter.addHeaderView(headView);
    }


    /**
     * Sends whatever etName holds, even an empty string. The header title changes only after the
     * presenter reports success in editTradingAreaLeague.
     */
    public void onClick() {
        //修改联盟的名字
        yiYePresenter.editTradingAreaLeague(etName.getText().toString(), yiYeId);
    }


    //请求成功直接显示
    @Override
    public void editTradingAreaLeague() {
        // Copies the raw name, so the title loses the "的商家" suffix that getTradingAreaLeagueDetail
        // adds until the next reload.
        tvName.setText(etName.getText().toString());
        XToastUtil.showToast(this, "保存成功");
        EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.YIYE_ACTIVITY));
    }

    @Override
    public void addTradingAreaLeague() {

    }

    @Override
    public void getTradingAreaLeagueList(YiYeUnionListEntity data) {

    }

    @Override
    public void getTradingAreaLeagueDetail(YiYeInfoEntity data) {
        tvName.setText(data.getLeagueName() + "的商家");
        etName.setText(data.getLeagueName());
        // Moves the cursor to the end of the name. A null or empty name skips this, since length()
        // on null would throw.
        if (!TextUtils.isEmpty(data.getLeagueName())) {
            etName.setSelection(data.getLeagueName().length());
        }
        // The isRefresh flag set by the base refresh tells the shared helper whether this result
        // is a reload or a further page.
        setQuickData(commonAdapter, isRefresh, data.getData());
        // Load-more was switched off in refresh(), so it is switched back on once a reload's data
        // arrives.
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }
        stopRefresh();
        loadFinish();
    }

    @Override
    public void getTradingAreaLeagueDetailInfo(YiYeInfoTwoEntity data) {

    }

    @Override
    public void turnoverTradingAreaLeague() {

    }

    @Override
    public void addLeagueMerchant() {

    }

    @Override
    public void delTradingAreaLeague() {

    }

    @Override
    public void delLeagueMerchant() {
        // After a deletion, the whole list is reloaded through refresh() instead of removing the
        // row locally.
        refresh();
    }

    @Override
    public void toAddLeagueMerchant(YiYeAddEntity data) {

    }

    @Override
    public void loadFail() {
        // Undoes whichever mode was running: a failed reload turns load-more back on, and a failed
        // page shows the adapter's retry footer.
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }
        if (isLoadMore) {
            commonAdapter.loadMoreFail();
        }
        loadFinish();
        stopRefresh();
    }

    //停止刷新
    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // Only clears the spinner when the layout exists and is actually spinning.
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
        // Load-more stays off while a reload is in flight, so a page request cannot run alongside
        // it.
        commonAdapter.setEnableLoadMore(false);
        yiYePresenter.getTradingAreaLeagueDetail(yiYeId, mNextRequestPage);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        yiYePresenter.getTradingAreaLeagueDetail(yiYeId, mNextRequestPage);
    }

    //布局
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_yiye;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YiYeAddEntity event) {
        // Runs on the main thread because of ThreadMode.MAIN, so it can touch the adapter
        // directly.
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewsUtil.closeSoftInput(this);

    }
}
