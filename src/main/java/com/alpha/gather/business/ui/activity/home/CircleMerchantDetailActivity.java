/*
 * Loads statistics for one merchant, whose id comes from start, and shows them as a summary view,
 * two line charts and a bar chart of customer groups. initWidget shows the loading state and asks
 * the presenter for the data. The success callback switches to content and fills every chart,
 * while both the intercept and failure callbacks show the empty state.
 */
package com.alpha.gather.business.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.CircleMerchantStat;
import com.alpha.gather.business.entity.index.CircleMerchantStatView;
import com.alpha.gather.business.mvp.contract.CircleMerchantDetailContract;
import com.alpha.gather.business.mvp.presenter.CircleMerchantDetailPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.view.chart.BarChartView;
import com.alpha.gather.business.ui.view.chart.LineChartView;
import com.github.nukc.stateview.StateView;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public class CircleMerchantDetailActivity extends BaseToolBarActivity implements CircleMerchantDetailContract.View {
    String merchantId;

    CircleMerchantDetailPresenter circleMerchantDetailPresenter;
    TextView merchantNameView;
    StateView stateView;
    CircleMerchantStatView circleMerchantStatView;
    LineChartView amountChartView;
    LineChartView memberNumChartView;
    BarChartView barChartView;

    public static void start(Activity activity, String merchantId) {
        Intent starter = new Intent(activity, CircleMerchantDetailActivity.class);
        starter.putExtra("merchantId", merchantId);
        activity.startActivity(starter);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("本商圈商家详情");
        // A missing extra leaves merchantId null, and the null is still passed to the presenter.
        merchantId = getIntent().getStringExtra("merchantId");
        circleMerchantDetailPresenter = new CircleMerchantDetailPresenter(this);
        // Loading is shown before the request so the screen is not blank while it waits.
        stateView.showLoading();
        circleMerchantDetailPresenter.getTradingAreaMerchantDetail(merchantId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_merchant_detail;
    }

    @Override
    public void getTradingAreaMerchantDetailSuccess(CircleMerchantStat detail) {
        stateView.showContent();
        merchantNameView.setText(detail.getMerchantName());
        circleMerchantStatView.showView(detail);
        amountChartView.setTitleChartView("营业额");
        // Both line charts and the bar chart use detail.getCategory() as their categories, so each
        // value list lines up with it index by index.
        amountChartView.setData(detail.getCategory(), detail.getAmountValue());

        memberNumChartView.setTitleChartView("新增用户数");
        memberNumChartView.setData(detail.getCategory(), detail.getMemberNumValue());

        barChartView.setTitleChartView("顾客构成");
        // LinkedHashMap keeps insertion order, so the three series match the colors list in order:
        // new users get fe117c, returning customers get ffc069, and the third series gets f06caf4.
        LinkedHashMap<String, List<Float>> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("新增用户", detail.getNewCustomerValue());
        linkedHashMap.put("回头客", detail.getOldCustomerValue());
        linkedHashMap.put("贤邻聚导流", detail.getOtherCustomerValue());
        List<Integer> colors = Arrays.asList(
                getResources().getColor(R.color.fe117c),
                getResources().getColor(R.color.ffc069),
                getResources().getColor(R.color.f06caf4));
        barChartView.setData(detail.getCategory(), linkedHashMap, colors);
    }

    @Override
    public void getTradingAreaMerchantDetailIntercept() {
        // An intercepted response and a failed one both end in the empty state, which replaces the
        // loading indicator either way.
        stateView.showEmpty();
    }

    @Override
    public void getTradingAreaMerchantDetailFail() {
        stateView.showEmpty();
    }
}
