/*
 * Shows the breakdown of one award record. start puts the selected item, a user id and an amount
 * into the intent, and initWidget reads them back. initWidget then shows a loading state and asks
 * MemberModel for the detail rows. The Observer picks the empty or content state: on success the
 * first row fills the two header labels and the remaining rows go to the list adapter. Each
 * callback checks mIsDestroy first, so a response that arrives after the activity is gone changes
 * no views.
 */
package com.alpha.gather.business.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.BenefitItem;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.BenefitDetailListItem;
import com.alpha.gather.business.mvp.model.MemberModel;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.CommonAdapter;
import com.github.nukc.stateview.StateView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class BenefitsDetailActivity extends BaseToolBarActivity {

    CommonAdapter commonAdapter;

    TextView typeNameView;
    TextView valueView;
    RecyclerView recyclerView;
    BenefitItem benefitItem;
    String vUserId;
    String money;
    MemberModel consumeModel;
    StateView mStateView;

    public static final String BENEFIT_ITE = "BENEFIT_ITE";

    /**
     * The extra keys written here must match the ones initWidget reads with getSerializableExtra
     * and getStringExtra.
     */
    public static void start(Activity activity, BenefitItem item, String vUserId, String money) {
        Intent intent = new Intent(activity, BenefitsDetailActivity.class);
        intent.putExtra("benefitItem", item);
        intent.putExtra("vUserId", vUserId);
        intent.putExtra("money", money);
        activity.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("收益详情");
        // initWidget calls getId on this item when it makes the request below, so launching
        // through start, which always supplies it, is required.
        benefitItem = (BenefitItem) getIntent().getSerializableExtra("benefitItem");
        vUserId = getIntent().getStringExtra("vUserId");
        money = getIntent().getStringExtra("money");
        consumeModel = new MemberModel();
        mStateView = findViewById(R.id.stateView);
        mStateView.setLoadingResource(R.layout.state_view_loading);
        mStateView.showLoading();
        // The adapter starts empty, and rows reach it only through addData in onNext.
        commonAdapter = new CommonAdapter(new ArrayList());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setAdapter(commonAdapter);
        // The request is keyed by the user id and the award item's id. onCompleted does nothing,
        // so the visible state is decided only in onError and onNext.
        consumeModel.getAwardRecordDetail(vUserId, benefitItem.getId(), new Observer<BaseResponse<List<BenefitDetailListItem>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mIsDestroy) return;
                // Any failure reported to onError ends in the empty state, and the loading view is
                // replaced.
                mStateView.showEmpty();
            }

            @Override
            public void onNext(BaseResponse<List<BenefitDetailListItem>> benefitDetailListItemBaseResponse) {
                if (mIsDestroy) return;
                // Any status other than 200 counts as a failure, even if a body came back.
                if (benefitDetailListItemBaseResponse.getStatus() != 200) {
                    mStateView.showEmpty();
                } else {
                    List<BenefitDetailListItem> temp = benefitDetailListItemBaseResponse.getBody();
                    if (temp != null && temp.size() > 0) {
                        mStateView.showContent();
                        // the first entry is the header row, the rest go to the list
                        BenefitDetailListItem item = temp.remove(0);
                        typeNameView.setText(item.getKey());
                        valueView.setText(item.getValue());
                        // After remove(0), a three-row body leaves two rows for the list. A
                        // one-row body fills the header and leaves the list empty. remove(0)
                        // changes the response's own list.
                        commonAdapter.addData(temp);
                    } else {
                        mStateView.showEmpty();
                    }

                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the ids the injector looks up and R.id.stateView, which is
        // found by findViewById in initWidget.
        return R.layout.activity_benefit_detail;
    }
}
