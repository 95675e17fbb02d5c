/*
 * Lets a merchant edit offline trade settings: a point rate typed as a number with an optional
 * percent sign, a pledge switch, and one award type chosen between lottery and gift. initWidget
 * asks TeransSetPresenter for the current settings. getOfflineMerchantTradeInfo fills the views
 * and mirrors their values into pointRate, isPledge and offlinePayAwardType, and stores the
 * merchant id in merchantReq. The checkboxes and the switch keep those fields current. Save copies
 * them into merchantReq and submits it through StoreInfoPresenter, whose callback closes the
 * screen on status 200.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.IndustryType;
import com.alpha.gather.business.entity.StoreInfoPresenter;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.TranceSetEntity;
import com.alpha.gather.business.entity.request.MerchantReqEntity;
import com.alpha.gather.business.entity.request.MerchantSettingResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.StoreInfoContract;
import com.alpha.gather.business.mvp.contract.TransSetContract;
import com.alpha.gather.business.mvp.presenter.TeransSetPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.XToastUtil;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

/*交易设置*/
public class TransactsSetActivity extends BaseToolBarActivity implements TransSetContract.View, StoreInfoContract.View {
    protected TextView btRight;
    protected EditText etRedMoney;
    protected SwitchButton mSwitchButton;
    protected CheckBox btChoujiang;
    protected CheckBox btBaokuan;
    protected TextView btSave;
    protected TextView btFanHui;
    /**
     * Award type sent on save: "LOTTERY", "GIFT", or the literal string "NULL" when both boxes are
     * cleared; loaded settings overwrite this default.
     */
    private String offlinePayAwardType = "LOTTERY";
    private String pointRate;
    private boolean isPledge;
    private TeransSetPresenter teransSetPresenter;
    /**
     * Created once and reused on every save, so the merchant id set when settings load stays on
     * each later request.
     */
    private MerchantReqEntity merchantReq;
    private StoreInfoPresenter storeInfoPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transac_set;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("交易设置");
        merchantReq = new MerchantReqEntity();
        teransSetPresenter = new TeransSetPresenter(this);
        teransSetPresenter.getOfflineMerchantTradeInfo();
        storeInfoPresenter = new StoreInfoPresenter(this);
        // The switch reaches the request only through this field, which save reads.
        mSwitchButton.setOnCheckedChangeListener((s, isChecked) -> {
            isPledge = isChecked;
        });
    }


    public void onBtClick(View view) {
        switch (view.getId()) {
            // The two boxes act like radio buttons that may both be off: checking one unticks the
            // other, and unchecking the current one sends "NULL".
            case R.id.bt_choujiang:
                // 选择抽奖
                if (btChoujiang.isChecked()) {
                    offlinePayAwardType = "LOTTERY";
                    if (btBaokuan.isChecked()) {
                        btBaokuan.setChecked(false);
                    }
                } else {
                    offlinePayAwardType = "NULL";
                }

                break;
            case R.id.bt_baokuan:
                // 选择爆款
                if (btBaokuan.isChecked()) {
                    offlinePayAwardType = "GIFT";
                    if (btChoujiang.isChecked()) {
                        btChoujiang.setChecked(false);
                    }
                } else {
                    offlinePayAwardType = "NULL";
                }

                break;
            case R.id.bt_save:
                // 保存
                if (!TextUtils.isEmpty(etRedMoney.getText().toString())) {
                    if (etRedMoney.getText().toString().contains("%")) {
                        pointRate = etRedMoney.getText().toString().substring(0, etRedMoney.getText().toString().indexOf("%"));
                    } else {
                        pointRate = etRedMoney.getText().toString();
                    }
                }
                merchantReq.setPointRate(pointRate);
                merchantReq.setPledge(isPledge);
                merchantReq.setOfflinePayAwardType(offlinePayAwardType);
                storeInfoPresenter.submitMerchantByMerchant(merchantReq);
                // Logs the request body as JSON for inspection.
                Log.i("ppp", "onBtClick: " + new Gson().toJson(merchantReq));
                break;
            case R.id.bt_fanhui:
                // Opens StoreImgActivity and finishes this screen, so returning does not land here
                // again.
                IntentUtil.redirectToNextActivity(this, StoreImgActivity.class);
                finish();
                break;
        }
    }


    @Override
    public void showIndustryInfoList(List<IndustryType> industryTypeList) {

    }

    @Override
    public void getOfflineMerchantEditInfo(MerchantSettingResponse entity) {

    }


    @Override
    public void getOfflineMerchantTradeInfo(TranceSetEntity entity) {
        // Shows the rate with a percent sign appended; save strips it again before sending.
        etRedMoney.setText(entity.getPointRate() + "%");
        pointRate=entity.getPointRate();
        mSwitchButton.setChecked(entity.isPledge());
        isPledge=entity.isPledge();
        merchantReq.setMerchantId(entity.getMerchantId());
        // Taken as given; only "LOTTERY" and "GIFT" tick a box, and any other value leaves both
        // boxes as laid out.
        offlinePayAwardType = entity.getOfflinePayAwardType();
        if (!TextUtils.isEmpty(entity.getOfflinePayAwardType())) {
            switch (entity.getOfflinePayAwardType()) {
                case "LOTTERY":
                    btChoujiang.setChecked(true);
                    break;
                case "GIFT":
                    btBaokuan.setChecked(true);
                    break;
            }
        }
    }

    @Override
    public void editOfflineMerchantTrade() {
        XToastUtil.showToast(this, "保存成功");
        finish();
    }

    @Override
    public void editOfflineMerchant() {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void submitMerchantByMerchant(BaseResponse<ValueItem> baseResponse) {
        // Status 200 shows the success toast and closes the screen; any other status shows the
        // server message and keeps the inputs for another try.
        XToastUtil.showToast(this, baseResponse.getStatus() == 200 ? "保存成功" : baseResponse.getMessage());
        if (baseResponse.getStatus() == 200) finish();
    }
}
