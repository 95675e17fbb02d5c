/*
 * Lets a merchant edit operating hours, a featured recommendation, an introduction and up to three
 * feature tags, then saves them through StoreInfoPresenter. On start the screen asks the presenter
 * for the current data, and getOfflineMerchantEditInfo fills the form and puts the merchant id
 * into merchantReq. Each button reaches onClick, which either opens a time dialog, adds a tag, or
 * validates the form, copies it into merchantReq and submits it. The presenter reports the outcome
 * through submitMerchantByMerchant. That method uses the isFinshMsg and isFanHuiMsg flags to
 * decide whether to open StoreAreaActivity before the screen closes.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.IndustryType;
import com.alpha.gather.business.entity.StoreInfoPresenter;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.request.MerchantReqEntity;
import com.alpha.gather.business.entity.request.MerchantSettingResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.StoreInfoContract;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.StopXcTagAdapter;
import com.alpha.gather.business.ui.view.BaseTimeDialog;
import com.alpha.gather.business.utils.DialogUtils;
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.MyLengthFilter;
import com.alpha.gather.business.utils.XToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class OperationInfoActivity extends BaseToolBarActivity implements StoreInfoContract.View {

    // Views are assigned by OperationInfoActivity$$ViewInjector
    protected TextView tvTime;
    protected RelativeLayout btTime;
    protected TextView tvEndTime;
    protected RelativeLayout btEndTime;
    protected TextView btAdd;
    protected EditText etRecommend;
    protected TextView tvRecoNum;
    protected EditText etInfo;
    protected TextView tvNum;
    protected TextView btSave;
    protected TextView btFanHui;
    /**
     * The tags shown in the grid. The list starts empty, may be replaced by the list from the load
     * callback, and the add button stops adding at three entries.
     */
    private List<String> tagList = new ArrayList<>();
    protected RecyclerView mRecyclerView;
    private StopXcTagAdapter stopXcTagAdapter;
    /**
     * One request object is reused for every save. It is created in initWidget, gets the merchant
     * id in the load callback, and takes the form values on each valid save.
     */
    private MerchantReqEntity merchantReq;
    private StoreInfoPresenter storeInfoPresenter;
    /**
     * Set to "1" when the loaded data already had a start time. A successful save from bt_save
     * opens StoreAreaActivity only while this is still empty.
     */
    private String isFinshMsg;
    /**
     * Set to "2" after a bt_fanhui submit. Nothing here clears it, so every later successful save
     * also opens StoreAreaActivity.
     */
    private String isFanHuiMsg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opeeration_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("运营信息");
        // The grid has three columns and is first bound to the empty tagList, before any data
        // loads. Nested scrolling is turned off so the grid scrolls with its parent instead of on
        // its own.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        stopXcTagAdapter = new StopXcTagAdapter(tagList);
        mRecyclerView.setAdapter(stopXcTagAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        // merchantReq has to exist before the load request below, because the load callback writes
        // the merchant id into it.
        merchantReq = new MerchantReqEntity();

        storeInfoPresenter = new StoreInfoPresenter(this);
        storeInfoPresenter.getOfflineMerchantEditInfo();
        initLitener();
    }

    private void initLitener() {
        // The counter's denominator matches the value given to MyLengthFilter. Both must change
        // together if the limit changes.
        etRecommend.setFilters(new InputFilter[]{new MyLengthFilter(50, this)});
        etRecommend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter uses the full text length rather than the count argument, so pasting
                // text or setting it from the load callback also updates it. For example, 12
                // characters show as "12/50".
                int count1 = etRecommend.getText().length();
                tvRecoNum.setText(count1 + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etInfo.setFilters(new InputFilter[]{new MyLengthFilter(80, this)});
        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int count1 = etInfo.getText().length();
                tvNum.setText(count1 + "/80");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_start_time:
                // Each tap builds a new dialog. Only onSuccess writes to the view, joining the two
                // values with a colon, so "09" and "30" become "09:30". Dismissing the dialog
                // leaves the old time in place.
                BaseTimeDialog baseTimeDialog = new BaseTimeDialog(OperationInfoActivity.this);
                baseTimeDialog.setOnClickDataListener(new BaseTimeDialog.OnClickDataListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onSuccess() {
                        tvTime.setText(baseTimeDialog.getWork() + ":" + baseTimeDialog.getWorkTwo());
                    }
                });
                baseTimeDialog.show();
                break;
            case R.id.bt_end_time:
                BaseTimeDialog baseEndTimeDialog = new BaseTimeDialog(OperationInfoActivity.this);
                baseEndTimeDialog.setOnClickDataListener(new BaseTimeDialog.OnClickDataListener() {
                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onSuccess() {
                        tvEndTime.setText(baseEndTimeDialog.getWork() + ":" + baseEndTimeDialog.getWorkTwo());
                    }
                });
                baseEndTimeDialog.show();
                break;
            case R.id.bt_add:
                // With 0 to 2 tags the add dialog opens, and with 3 or more a toast is shown
                // instead. A null or empty list skips the size check and goes straight to the same
                // dialog.
                if (tagList != null && tagList.size() > 0) {
                    if (tagList.size() >= 3) {
                        XToastUtil.showToast(this, "最多设置三个标签");
                    } else {
                        DialogUtils.showAddEditClassDialog(this, "添加标签", "", "请添加标签", 12, "", new DialogUtils.OnResultListener() {
                            @Override
                            public void onResult(String text) {
                                // The entered text is appended and the adapter currently held in
                                // stopXcTagAdapter is refreshed. That adapter may be the one built
                                // in the load callback.
                                tagList.add(text);
                                stopXcTagAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } else {
                    DialogUtils.showAddEditClassDialog(this, "添加标签", "", "请添加标签", 12, "", new DialogUtils.OnResultListener() {
                        @Override
                        public void onResult(String text) {
                            tagList.add(text);
                            stopXcTagAdapter.notifyDataSetChanged();
                        }
                    });
                }
                break;
            case R.id.bt_save:
                // The checks run in field order and stop at the first empty field, so only one
                // toast shows per tap. Nothing is submitted until all four fields hold text.
                if (TextUtils.isEmpty(tvTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择营业开始时间");
                    return;
                }
                if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择营业结束时间");
                    return;
                }
                if (TextUtils.isEmpty(etRecommend.getText().toString())) {
                    XToastUtil.showToast(this, "请输入特色推荐");
                    return;
                }
                if (TextUtils.isEmpty(etInfo.getText().toString())) {
                    XToastUtil.showToast(this, "请输入商家介绍");
                    return;
                }
                // Copies the four values into merchantReq. The merchant id is already there from
                // the load callback.
                if (!TextUtils.isEmpty(tvTime.getText().toString())) {
                    merchantReq.setOperateStartTime(tvTime.getText().toString());
                }
                if (!TextUtils.isEmpty(tvEndTime.getText().toString())) {
                    merchantReq.setOperateEndTime(tvEndTime.getText().toString());
                }
                if (!TextUtils.isEmpty(etRecommend.getText().toString())) {
                    merchantReq.setFeatureProduct(etRecommend.getText().toString());
                }
                if (!TextUtils.isEmpty(etInfo.getText().toString())) {
                    merchantReq.setIntroduction(etInfo.getText().toString());
                }
                // When there are no tags, an empty list is sent rather than leaving any earlier
                // labels on the reused request.
                if (tagList != null && tagList.size() > 0) {
                    merchantReq.setFeatureLabels(tagList);
                } else {
                    merchantReq.setFeatureLabels(new ArrayList<String>());
                }
                Log.i("ppp", "onClick: " + new Gson().toJson(merchantReq));
                // The presenter reports the result through submitMerchantByMerchant below, which
                // decides whether to redirect and closes the screen.
                storeInfoPresenter.submitMerchantByMerchant(merchantReq);
                break;
            case R.id.bt_fanhui:
                // This runs the same validation and copy steps as bt_save. The only difference is
                // the flag set after the submit.
                if (TextUtils.isEmpty(tvTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择营业开始时间");
                    return;
                }
                if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择营业结束时间");
                    return;
                }
                if (TextUtils.isEmpty(etRecommend.getText().toString())) {
                    XToastUtil.showToast(this, "请输入特色推荐");
                    return;
                }
                if (TextUtils.isEmpty(etInfo.getText().toString())) {
                    XToastUtil.showToast(this, "请输入商家介绍");
                    return;
                }
                if (!TextUtils.isEmpty(tvTime.getText().toString())) {
                    merchantReq.setOperateStartTime(tvTime.getText().toString());
                }
                if (!TextUtils.isEmpty(tvEndTime.getText().toString())) {
                    merchantReq.setOperateEndTime(tvEndTime.getText().toString());
                }
                if (!TextUtils.isEmpty(etRecommend.getText().toString())) {
                    merchantReq.setFeatureProduct(etRecommend.getText().toString());
                }
                if (!TextUtils.isEmpty(etInfo.getText().toString())) {
                    merchantReq.setIntroduction(etInfo.getText().toString());
                }
                if (tagList != null && tagList.size() > 0) {
                    merchantReq.setFeatureLabels(tagList);
                } else {
                    merchantReq.setFeatureLabels(new ArrayList<String>());
                }
                Log.i("ppp", "onClick: " + new Gson().toJson(merchantReq));
                storeInfoPresenter.submitMerchantByMerchant(merchantReq);
                // The flag is set after the submit call, and the result callback reads it to
                // decide whether to open StoreAreaActivity.
                isFanHuiMsg = "2";
                break;
        }
    }

    @Override
    public void loadFail() {

    }

    @Override
    public void showIndustryInfoList(List<IndustryType> data) {

    }

    @Override
    public void getOfflineMerchantEditInfo(MerchantSettingResponse result) {
        // A non-empty start time marks the data as already filled in. This decides where a later
        // bt_save goes, as described in submitMerchantByMerchant.
        if (!TextUtils.isEmpty(result.getOperateStartTime())) {
            isFinshMsg = "1";
        }
        tvTime.setText(result.getOperateStartTime());
        tvEndTime.setText(result.getOperateEndTime());
        etRecommend.setText(result.getFeatureProduct());
        etInfo.setText(result.getIntroduction());
        merchantReq.setMerchantId(result.getMerchantId());
        // The tags are replaced only when the response holds at least one. A new adapter is built
        // on the returned list, so later additions go to the displayed list. With no tags, the
        // initial empty list and adapter stay in place.
        if (result.getFeatureLabels() != null && result.getFeatureLabels().size() > 0) {
            tagList = result.getFeatureLabels();
            stopXcTagAdapter = new StopXcTagAdapter(result.getFeatureLabels());
            mRecyclerView.setAdapter(stopXcTagAdapter);
        }
    }

    @Override
    public void editOfflineMerchant() {

    }

    @Override
    public void submitMerchantByMerchant(BaseResponse<ValueItem> result) {
        // Only status 200 counts as success. Any other status shows the server message, and the
        // screen stays open.
        if (result.getStatus() == 200) {
            XToastUtil.showToast(this, "保存成功");
            // A bt_fanhui save always opens StoreAreaActivity. A bt_save save opens it only when
            // no start time was loaded, meaning isFinshMsg is still empty. If a start time was
            // loaded, the screen just closes.
            if (!TextUtils.isEmpty(isFanHuiMsg)) {
                IntentUtil.redirectToNextActivity(this, StoreAreaActivity.class);
            } else {
                if (TextUtils.isEmpty(isFinshMsg)) {
                    IntentUtil.redirectToNextActivity(this, StoreAreaActivity.class);
                }
            }
        } else {
            XToastUtil.showToast(this, result.getMessage());
            return;
        }
        // finish runs only on success, so a rejected save keeps this screen open and allows a
        // retry here.
        finish();
    }

}
