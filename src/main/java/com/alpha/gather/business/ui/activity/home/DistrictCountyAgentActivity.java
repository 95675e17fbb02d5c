/*
 * Single-action screen that submits a county agent application through
 * DistrictCountyAgentPresenter. signupView opens a waiting dialog and sends the request. On
 * success the dialog closes, a toast shows and the screen finishes. An intercepted request only
 * closes the dialog, and a failure closes it and shows an error toast.
 */
package com.alpha.gather.business.ui.activity.home;

import android.app.Activity;
import android.content.Intent;

import com.alpha.gather.business.R;
import com.alpha.gather.business.mvp.contract.DistrictCountyAgentContract;
import com.alpha.gather.business.mvp.presenter.DistrictCountyAgentPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBar2Activity;
import com.alpha.gather.business.utils.XToastUtil;

import org.json.JSONObject;

public class DistrictCountyAgentActivity extends BaseToolBar2Activity implements DistrictCountyAgentContract.View {

    DistrictCountyAgentPresenter districtCountyAgentPresenter;

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, DistrictCountyAgentActivity.class);
        activity.startActivity(starter);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("报名区县代理");
        districtCountyAgentPresenter = new DistrictCountyAgentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_district_country_agent;
    }

    public void signupView() {
        // The dialog opens before the request so each of the three callbacks has one to close.
        showWaitingDialog("提交中...", false);
        districtCountyAgentPresenter.applyAreaAgent();
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before the base class's own teardown runs.
        districtCountyAgentPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void applyAreaAgent(JSONObject jsonObject) {
        closeWaitingDialog();
        XToastUtil.showToast(this, "报名成功");
        finish();
    }

    @Override
    public void applyAreaAgentIntercept() {
        // An intercepted request shows no toast, unlike the failure path.
        closeWaitingDialog();
    }

    @Override
    public void applyAreaAgentFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "报名失败");
    }
}
