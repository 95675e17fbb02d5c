/*
 * Edits a merchant's basic data: store name, main mobile, category, contact name and phone, and a
 * list of partner phone numbers. Setup creates the request object, attaches the partner list to an
 * adapter, and asks the presenter for the saved merchant data and the category list, which come
 * back through getOfflineMerchantEditInfo and showIndustryInfoList. A category picked in the popup
 * comes back through callback and sets industryIdTwo. The save and fanhui buttons check the same
 * fields, copy them into merchantReq and submit it. submitMerchantByMerchant then uses isFanHuiMsg
 * and isFinshMsg to decide whether to open OperationInfoActivity before finishing.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.IndustryType;
import com.alpha.gather.business.entity.StoreInfoPresenter;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.PhoneEntity;
import com.alpha.gather.business.entity.request.MerchantReqEntity;
import com.alpha.gather.business.entity.request.MerchantSettingResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.StoreInfoContract;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.StoreMsgMobileAdapter;
import com.alpha.gather.business.ui.view.MerchantClassifyView;
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.XToastUtil;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StoreBaseMsgActivity extends BaseToolBarActivity implements View.OnClickListener, StoreInfoContract.View, MerchantClassifyView.CallBack {

    protected EditText etName;
    protected EditText etMobile;
    protected RelativeLayout btAdd;
    protected RecyclerView mRecyclerView;
    protected TextView btSave;
    protected TextView tvClass;
    protected LinearLayout btAddClass;
    protected EditText tvTell;
    protected EditText tvContast;
    protected TextView bt_fanhui;
    private StoreInfoPresenter storeInfoPresenter;
    /**
     * The list behind the adapter, holding one entry per partner phone. getOfflineMerchantEditInfo
     * may replace it with a new list, and onClick always reads the field, so later taps use the
     * replacement.
     */
    private List<PhoneEntity> mobileList = new ArrayList<>();
    private StoreMsgMobileAdapter storeMsgMobileAdapter;
    private MerchantClassifyView classifyDialog;
    /**
     * Null until loaded data has an id above zero or the user picks a category, and both save
     * paths refuse to submit while it is empty.
     */
    private String industryIdTwo;
    /**
     * One request object is reused for every submit, and merchantId is set on it only in
     * getOfflineMerchantEditInfo.
     */
    private MerchantReqEntity merchantReq;
    private String from;
    /**
     * Non-empty only after the fanhui button has submitted, and a successful response then always
     * opens the next screen.
     */
    private String isFanHuiMsg;
    /**
     * Set to "1" when the loaded data already has a contact name, and in that case a plain save
     * just closes the screen.
     */
    private String isFinshMsg;

    /**
     * The same list instance goes into every popup, so showIndustryInfoList refills it in place
     * instead of replacing it.
     */
    private List<IndustryType> industryTypes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_base_msg;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("基础信息");
        merchantReq = new MerchantReqEntity();
        from = getIntent().getStringExtra("from");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView does not scroll on its own, so its rows move along with the rest of the
        // form.
        mRecyclerView.setNestedScrollingEnabled(false);
        storeMsgMobileAdapter = new StoreMsgMobileAdapter(mobileList);
        mRecyclerView.setAdapter(storeMsgMobileAdapter);
        storeInfoPresenter = new StoreInfoPresenter(this);
        storeInfoPresenter.getOfflineMerchantEditInfo();
        storeInfoPresenter.showIndustryInfoList();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_add:
                // The empty entry is appended and then the whole list is reversed, which puts it
                // at the top but also flips the older rows: [A, B] becomes [A, B, ""] and then
                // ["", B, A].
                PhoneEntity entity = new PhoneEntity();
                entity.setPhone("");
                mobileList.add(entity);
                Collections.reverse(mobileList);
                storeMsgMobileAdapter.notifyDataSetChanged();

                break;
            case R.id.bt_save:
                // The checks run in the order name, main mobile, category, contact phone, contact
                // name, and only the first empty one shows its toast before returning without a
                // submit.
                if(TextUtils.isEmpty(etName.getText().toString())){
                    XToastUtil.showToast(StoreBaseMsgActivity.this,"请输入店铺名称");
                    return;
                }
                if(TextUtils.isEmpty(etMobile.getText().toString())){
                    XToastUtil.showToast(StoreBaseMsgActivity.this,"请输入商家主手机号");
                    return;
                }
                if(TextUtils.isEmpty(industryIdTwo)){
                    XToastUtil.showToast(StoreBaseMsgActivity.this,"请选择分类");
                    return;
                }
                if(TextUtils.isEmpty(tvTell.getText().toString())){
                    XToastUtil.showToast(StoreBaseMsgActivity.this,"请输入联系人电话");
                    return;
                }
                if(TextUtils.isEmpty(tvContast.getText().toString())){
                    XToastUtil.showToast(StoreBaseMsgActivity.this,"请输入联系人");
                    return;
                }
                if (!TextUtils.isEmpty(etName.getText().toString())){
                    merchantReq.setName(etName.getText().toString());
                }

                // Every row's phone is copied, blank rows from bt_add included, so rows "" and "x"
                // send ["", "x"], and with no rows an empty list is sent so no earlier value is
                // left on the request.
                if (storeMsgMobileAdapter != null && storeMsgMobileAdapter.getData() != null && storeMsgMobileAdapter.getData().size() > 0) {
                    List<String> str = new ArrayList<>();
                    for (int i = 0; i < storeMsgMobileAdapter.getData().size(); i++) {
                        str.add(storeMsgMobileAdapter.getData().get(i).getPhone());
                    }
                    merchantReq.setPartnerList(str);
                }  else {
                    List<String> str = new ArrayList<>();
                    merchantReq.setPartnerList(str);
                }
                if (!TextUtils.isEmpty(industryIdTwo)) {
                    merchantReq.setIndustryIdTwo(industryIdTwo);
                }
                if (!TextUtils.isEmpty(etMobile.getText().toString())){
                    merchantReq.setPhoneNum(etMobile.getText().toString());
                }

                if (!TextUtils.isEmpty(tvContast.getText().toString())){
                    merchantReq.setContactName(tvContast.getText().toString());
                }
                if (!TextUtils.isEmpty(tvTell.getText().toString())){
                    merchantReq.setContactPhone(tvTell.getText().toString());
                }

                Log.i("ppp", "onClick: " + new Gson().toJson(merchantReq));
                // The result arrives in submitMerchantByMerchant, which makes the toast and
                // navigation choice.
                storeInfoPresenter.submitMerchantByMerchant(merchantReq);
                break;
            case R.id.bt_add_class:
                // Tapping the button while the popup is showing closes it, so the button toggles
                // the popup.
                if (classifyDialog != null && classifyDialog.isShow()) {
                    classifyDialog.dismiss();
                    classifyDialog = null;
                    return;
                }
                // If the category list has not arrived yet, the popup is built around the
                // still-empty shared list and shows what it holds at that moment.
                classifyDialog = new MerchantClassifyView(this, industryTypes);
                classifyDialog.setCallBack(this);

                new XPopup.Builder(this)
                        .atView(btAddClass)
                        .setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onShow() {
                            }

                            @Override
                            public void onDismiss() {
                                // Clearing the reference on dismiss means the next tap builds a
                                // fresh popup instead of trying to dismiss one that is already
                                // gone.
                                classifyDialog = null;
                            }
                        })
                        .asCustom(classifyDialog)
                        .show();

                break;
            // The checks and request building match bt_save, and the only difference is the
            // isFanHuiMsg flag set after the submit.
            case R.id.bt_fanhui:
                if(TextUtils.isEmpty(etName.getText().toString())){
                    XToastUtil.showToast(StoreBaseMsgActivity.this,"请输入店铺名称");
                    return;
                }
                if(TextUtils.isEmpty(etMobile.getText().toString())){
                    XToastUtil.showToast(StoreBaseMsgActivity.this,"请输入商家主手机号");
                    return;
                }
                if(TextUtils.isEmpty(industryIdTwo)){
                    XToastUtil.showToast(StoreBaseMsgActivity.this,"请选择分类");
                    return;
                }
                if(TextUtils.isEmpty(tvTell.getText().toString())){
                    XToastUtil.showToast(StoreBaseMsgActivity.this,"请输入联系人电话");
                    return;
                }
                if(TextUtils.isEmpty(tvContast.getText().toString())){
                    XToastUtil.showToast(StoreBaseMsgActivity.this,"请输入联系人");
                    return;
                }
                if (!TextUtils.isEmpty(etName.getText().toString())){
                    merchantReq.setName(etName.getText().toString());
                }

                if (storeMsgMobileAdapter != null && storeMsgMobileAdapter.getData() != null && storeMsgMobileAdapter.getData().size() > 0) {
                    List<String> str = new ArrayList<>();
                    for (int i = 0; i < storeMsgMobileAdapter.getData().size(); i++) {
                        str.add(storeMsgMobileAdapter.getData().get(i).getPhone());
                    }
                    merchantReq.setPartnerList(str);
                }  else {
                    List<String> str = new ArrayList<>();
                    merchantReq.setPartnerList(str);
                }

                if (!TextUtils.isEmpty(industryIdTwo)) {
                    merchantReq.setIndustryIdTwo(industryIdTwo);
                }
                if (!TextUtils.isEmpty(etMobile.getText().toString())){
                    merchantReq.setPhoneNum(etMobile.getText().toString());
                }

                if (!TextUtils.isEmpty(tvContast.getText().toString())){
                    merchantReq.setContactName(tvContast.getText().toString());
                }
                if (!TextUtils.isEmpty(tvTell.getText().toString())){
                    merchantReq.setContactPhone(tvTell.getText().toString());
                }
                Log.i("ppp", "onClick: " + new Gson().toJson(merchantReq));
                storeInfoPresenter.submitMerchantByMerchant(merchantReq);
                // It is read later, when the submit result arrives, and it makes success redirect
                // whatever isFinshMsg holds.
                isFanHuiMsg = "2";
                break;


        }
    }

    @Override
    public void loadFail() {

    }

    @Override
    public void getOfflineMerchantEditInfo(MerchantSettingResponse merchantSettingResponse) {
        etMobile.setText(merchantSettingResponse.getPhoneNum());
        if (!TextUtils.isEmpty(merchantSettingResponse.getContactName())){
            isFinshMsg = "1";
        }
        etName.setText(merchantSettingResponse.getName());
        tvContast.setText(merchantSettingResponse.getContactName());
        tvTell.setText(merchantSettingResponse.getContactPhone());
        // 0 means no category yet: the text and id stay empty, so save asks for one.
        if (merchantSettingResponse.getIndustryIdTwo() > 0) {
            tvClass.setText(merchantSettingResponse.getIndustryName() + "/" + merchantSettingResponse.getIndustryNameTwo());
            industryIdTwo = merchantSettingResponse.getIndustryIdTwo() + "";
        }
        merchantReq.setMerchantId(merchantSettingResponse.getMerchantId());
        // Each partner is turned into a PhoneEntity with toString, and a new list and adapter
        // replace the old ones. If the response has no partners, the current list, usually still
        // empty, is kept.
        if (merchantSettingResponse.getPartnerList() != null && merchantSettingResponse.getPartnerList().size() > 0) {
            List<PhoneEntity> list = new ArrayList<>();
            for (int i = 0; i < merchantSettingResponse.getPartnerList().size(); i++) {
                PhoneEntity entity = new PhoneEntity();
                entity.setPhone(merchantSettingResponse.getPartnerList().get(i).toString());
                list.add(entity);
            }
            mobileList = list;
            storeMsgMobileAdapter = new StoreMsgMobileAdapter(mobileList);
            mRecyclerView.setAdapter(storeMsgMobileAdapter);
        }
    }

    @Override
    public void editOfflineMerchant() {

    }

    @Override
    public void showIndustryInfoList(List<IndustryType> industryTypes) {
        if (industryTypes != null && industryTypes.size() > 0) {
            this.industryTypes.clear();
            this.industryTypes.addAll(industryTypes);
        }
    }

    @Override
    public void submitMerchantByMerchant(BaseResponse<ValueItem> valueItemBaseResponse) {
        // Success is status 200 only. Any other status shows the server message and the screen
        // stays open.
        if (valueItemBaseResponse.getStatus() == 200) {
            XToastUtil.showToast(StoreBaseMsgActivity.this,"保存成功");
            if(!TextUtils.isEmpty(isFanHuiMsg)){
                IntentUtil.redirectToNextActivity(this,OperationInfoActivity.class);
            }else{
                if(TextUtils.isEmpty(isFinshMsg)){
                    IntentUtil.redirectToNextActivity(this,OperationInfoActivity.class);
                }
            }

        } else {
            XToastUtil.showToast(StoreBaseMsgActivity.this, valueItemBaseResponse.getMessage());
            return;
        }
        // Reached only on success, so the screen closes whether or not the next screen was opened.
        finish();
    }

    @Override
    public void callback(Object t) {
        if (mIsDestroy) {
            return;
        }
        IndustryType type = (IndustryType) t;
        industryIdTwo = type.getId();
        tvClass.setText(type.getCustomeName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
