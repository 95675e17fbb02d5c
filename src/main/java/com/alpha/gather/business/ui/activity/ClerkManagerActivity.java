/*
 * Lists a merchant's clerks and lets the user add, delete, or toggle the status of each one.
 * ClerkManagerPresenter reloads the list on start, after ClerkAddActivity returns RESULT_OK, and
 * after each successful edit or delete. Results arrive in showClerkList, which fills CommonAdapter
 * through setQuickData. Clicks on an item's child views choose delete or status change by the
 * clicked view's id, and each request opens a waiting dialog that a later callback closes.
 */
package com.alpha.gather.business.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.clerk.ClerkItem;
import com.alpha.gather.business.mvp.contract.clerk.ClerkManagerContract;
import com.alpha.gather.business.mvp.model.ClerkModel;
import com.alpha.gather.business.mvp.presenter.ClerkManagerPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.CommonAdapter;
import com.alpha.gather.business.utils.XToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClerkManagerActivity extends BaseToolBarActivity implements ClerkManagerContract.View, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Request code used when launching ClerkAddActivity and matched again in onActivityResult.
     */
    public static final int REQ = 10;
    public static final String TYPE = "OFFLINE";

    RecyclerView recyclerView;

    CommonAdapter commonAdapter;

    String merchantId;

    ClerkManagerPresenter clerkManagerPresenter;

    public static void start(Activity activity, String merchantId) {
        Intent intent = new Intent(activity, ClerkManagerActivity.class);
        intent.putExtra("merchantId", merchantId);
        activity.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("店员管理");
        merchantId = getIntent().getStringExtra("merchantId");
        clerkManagerPresenter = new ClerkManagerPresenter(this);

        // The adapter starts empty and is attached before the first refresh, so showClerkList
        // always has a target to fill.
        commonAdapter = new CommonAdapter(new ArrayList());
        commonAdapter.setOnItemChildClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonAdapter);
        showWaitingDialog("加载中...", false);
        refresh();

    }


    @Override
    protected void refresh() {
        // The base refresh is called before the list request goes to the presenter.
        super.refresh();
        clerkManagerPresenter.getClerkList(merchantId);
    }

    public void addViewClick(){
        ClerkAddActivity.start(this, merchantId, REQ);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clerk_manager;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the add screen finished with RESULT_OK for REQ; a cancelled add leaves
        // the list unchanged.
        if (resultCode == RESULT_OK && requestCode == REQ) {
            showWaitingDialog("加载中...", false);
            refresh();
        }

    }


    @Override
    public void showClerkList(List<ClerkItem> clerkItemList) {
        closeWaitingDialog();
        // isRefresh comes from the base class and is passed to setQuickData along with the new
        // items.
        setQuickData(commonAdapter, isRefresh, clerkItemList);
    }

    /**
     * Called when loading the list fails; it closes the dialog and shows a query-failed toast.
     */
    @Override
    public void addClerkFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "查询失败");
    }

    @Override
    public void editClerkSuccess(String iDontKnow) {
        // A successful edit or delete reloads the list; the dialog opened for that request stays
        // up until showClerkList closes it.
        refresh();
    }

    @Override
    public void editClerkFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "修改店员失败");
    }

    @Override
    public void delClerkSuccess(String iDontKnow) {
        refresh();
    }

    @Override
    public void delClerkFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "删除店员失败");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Clerks are identified to the presenter by merchant id and phone number, not by list
        // position.
        ClerkItem clerkItem = (ClerkItem) commonAdapter.getItem(position);
        int id = view.getId();
        if (id == R.id.llDelView) {
            showWaitingDialog("加载中...",false);
            clerkManagerPresenter.delClerk(merchantId, clerkItem.getPhoneNum());
        } else if (id == R.id.llTyView) {
            String clerkStatus = clerkItem.getClerkStatus();
            new ClerkModel();
            // Any status other than "ENABLE" flips to "ENABLE": "DISABLE" becomes "ENABLE", and
            // "ENABLE" becomes "DISABLE". A null status throws.
            String status = clerkStatus.equals("ENABLE") ? "DISABLE" : "ENABLE";
            showWaitingDialog("加载中...",false);
            clerkManagerPresenter.editClerkStatus(merchantId, clerkItem.getPhoneNum(), status);
        }
    }
}
