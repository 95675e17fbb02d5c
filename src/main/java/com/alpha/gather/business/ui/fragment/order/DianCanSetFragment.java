/*
 * Edits the seat-fee and payment settings for table ordering and lists the tables.
 * getMerchantDeskSettingInfo copies seatPayType, seatPayUnit and hasSeatPrice from the server into
 * fields and sets the radio buttons and fee field to match. Radio clicks then change those fields,
 * and saveData sends them back through DianCanPresenter. The presenter is created in lazyLoad, so
 * every call that uses it depends on lazyLoad having run. EventBus events reload the settings or
 * delete a table.
 */
package com.alpha.gather.business.ui.fragment.order;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.DeskBeaCaiEntity;
import com.alpha.gather.business.entity.index.DeskOrderInfoEntity;
import com.alpha.gather.business.entity.index.DeskPayInfoEntity;
import com.alpha.gather.business.entity.index.DeskQrCodeEntity;
import com.alpha.gather.business.entity.index.DeskSetEntity;
import com.alpha.gather.business.entity.index.ItemEvent;
import com.alpha.gather.business.entity.index.SureDeskInfoEntity;
import com.alpha.gather.business.mvp.contract.DianCanContract;
import com.alpha.gather.business.mvp.presenter.DianCanPresenter;
import com.alpha.gather.business.ui.activity.home.scanorder.AddTableActivity;
import com.alpha.gather.business.ui.activity.home.scanorder.OrderQrCodeActivity;
import com.alpha.gather.business.ui.adapter.DianSetAdapter;
import com.alpha.gather.business.ui.fragment.base.BaseLazyFragment;
import com.alpha.gather.business.utils.DecimalInputTextWatcher;
import com.alpha.gather.business.utils.DialogUtils;
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.ShareUtils;
import com.alpha.gather.business.utils.XToastUtil;
import com.google.zxing.WriterException;
import com.google.zxing.encoding.EncodingHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_diancan_set)
public class DianCanSetFragment extends BaseLazyFragment implements DianCanContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These fields are filled by xUtils view injection from the ids in their annotations;
     * onViewCreated and the callbacks use them directly.
     */
    @ViewInject(R.id.mRecycel)
    protected RecyclerView recyclerView;
    @ViewInject(R.id.bt_add)
    protected TextView btAdd;
    @ViewInject(R.id.et_can_wei_fei)
    protected EditText etCanWeiFei;
    @ViewInject(R.id.refresh_layout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(R.id.bt_share)
    protected TextView btShare;

    /**
     * The three pay-mode radios map to type/unit pairs: rbPay to EAT_ADVANCE/DESK, rbPayNo to
     * PAY_ADVANCE/PERSON, rbZhuo to PAY_ADVANCE/DESK. onClick checks one and clears the other two
     * itself.
     */
    @ViewInject(R.id.rb_pay)
    protected RadioButton rbPay;
    @ViewInject(R.id.rb_pay_no)
    protected RadioButton rbPayNo;
    /**
     * rbCan and rbCanNo set hasSeatPrice and enable or disable etCanWeiFei.
     */
    @ViewInject(R.id.rb_can)
    protected RadioButton rbCan;
    @ViewInject(R.id.rb_can_no)
    protected RadioButton rbCanNo;
    @ViewInject(R.id.rb_zhuo)
    protected RadioButton rbZhuo;

    private DianSetAdapter dianSetAdapter;
    private DianCanPresenter dianCanPresenter;
    /**
     * The last settings received; bt_share reads its QR-code URL from here and shares nothing
     * while it is null.
     */
    private DeskSetEntity deskSetEntitiy;
    /**
     * The defaults match the rbPay pair and are replaced by the server values in
     * getMerchantDeskSettingInfo.
     */
    private String seatPayType = "EAT_ADVANCE";
    private String seatPayUnit = "DESK";
    /**
     * When true, saveData refuses to send an empty fee.
     */
    boolean hasSeatPrice = false;

    @Override
    protected void lazyLoad() {
        // A new presenter is built on every call, including each pull-to-refresh through
        // onRefresh, before the settings are requested.
        dianCanPresenter = new DianCanPresenter(this);
        dianCanPresenter.getMerchantDeskSettingInfo();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps a repeated onCreate from registering twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_384967);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        etCanWeiFei.addTextChangedListener(new DecimalInputTextWatcher(etCanWeiFei, 2));
    }

    /**
     * Sends the fields as they stand and needs the presenter from lazyLoad. The fee text is sent
     * even when hasSeatPrice is false; only an empty fee while the fee is on stops the save, for
     * example true with "" shows a toast and returns.
     */
    public void saveData() {
        if (hasSeatPrice) {
            if (TextUtils.isEmpty(etCanWeiFei.getText().toString())) {
                XToastUtil.showToast(getActivity(), "请输入餐位费");
                return;
            }
        }
        dianCanPresenter.saveMerchantDeskSettingInfo(seatPayType,
                hasSeatPrice, etCanWeiFei.getText().toString(), seatPayUnit);
        Log.i("ppp", "saveData: "+seatPayType+"----"+hasSeatPrice+"----"+
                etCanWeiFei.getText().toString()+"----"+seatPayUnit);
    }

    /**
     * xUtils routes clicks on these seven ids to this method, so it can stay private.
     */
    @Event(value = {R.id.bt_add, R.id.bt_share, R.id.rb_pay, R.id.rb_pay_no, R.id.rb_can, R.id.rb_can_no, R.id.rb_zhuo},
            type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_add:
                IntentUtil.redirectToNextActivity(getActivity(), AddTableActivity.class);
                break;
            case R.id.bt_share:
                //分享
                DialogUtils.showShareDialog(getActivity(), i -> {
                    if (deskSetEntitiy != null) {
                        try {
                            Bitmap qrCodeBitmap = EncodingHandler.createQRCode(deskSetEntitiy.getSeatQRCodeListUrl(),
                                    500);
                            ShareUtils.setShareWeiXin(ShareUtils.WECHAT_KEY, deskSetEntitiy.getSeatQRCodeListUrl(),
                                    "打印二维码", "", qrCodeBitmap, null);

                        } catch (WriterException e) {
                            // If encoding fails, only the trace is printed and nothing is shared.
                            e.printStackTrace();
                        }
                    }
                });

                break;
            case R.id.rb_pay:
                seatPayType = "EAT_ADVANCE";
                seatPayUnit = "DESK";
                rbPay.setChecked(true);
                rbPayNo.setChecked(false);
                rbZhuo.setChecked(false);
                break;
            case R.id.rb_pay_no:
                seatPayType = "PAY_ADVANCE";
                seatPayUnit = "PERSON";
                rbPay.setChecked(false);
                rbPayNo.setChecked(true);
                rbZhuo.setChecked(false);
                break;
            case R.id.rb_can:
                hasSeatPrice = true;
                rbCan.setChecked(true);
                rbCanNo.setChecked(false);
                // Enabling the field keeps it in step with hasSeatPrice, which saveData checks.
                etCanWeiFei.setEnabled(true);
                break;
            case R.id.rb_can_no:
                hasSeatPrice = false;
                rbCan.setChecked(false);
                rbCanNo.setChecked(true);
                etCanWeiFei.setEnabled(false);
                break;
            case R.id.rb_zhuo:
                seatPayType = "PAY_ADVANCE";
                seatPayUnit = "DESK";
                rbPay.setChecked(false);
                rbPayNo.setChecked(false);
                rbZhuo.setChecked(true);
                break;
        }
    }

    @Override
    public void refundMerchantDeskProduct() {

    }

    @Override
    public void finishMerchantDeskOrder() {

    }

    @Override
    public void setMerchantDeskPrintUser() {

    }

    @Override
    public void getDeskOrderDetail(DeskOrderInfoEntity deskOrderInfoEntity) {

    }

    @Override
    public void deskPayByCash(SureDeskInfoEntity sureDeskInfoEntity) {

    }

    @Override
    public void getDeskOrderPayInfo(DeskPayInfoEntity deskPayInfoEntity) {

    }

    @Override
    public void getMerchantDeskOrderList(DeskBeaCaiEntity deskBeaCaiEntity) {

    }

    @Override
    public void getDeskQRCode(DeskQrCodeEntity deskQrCodeEntity) {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void addDesk() {
    }

    @Override
    public void getMerchantDeskSettingInfo(DeskSetEntity deskSetEntity) {
        // Stops the spinner even when this load came from lazyLoad rather than a pull.
        mSwipeRefreshLayout.setRefreshing(false);
        deskSetEntitiy = deskSetEntity;
        // The fields take the server values before the radios are set, so a later saveData sends
        // them even if no radio matched.
        hasSeatPrice = deskSetEntity.isHasSeatPrice();
        seatPayType = deskSetEntity.getSeatPayType();
        seatPayUnit = deskSetEntity.getSeatPayUnit();
        // If either value is empty, no radio changes. Otherwise at most one pair below matches;
        // for example PAY_ADVANCE with PERSON checks only rbPayNo. A pair such as EAT_ADVANCE with
        // PERSON leaves the radios as they were.
        if (!TextUtils.isEmpty(deskSetEntity.getSeatPayType()) && !TextUtils.isEmpty(deskSetEntity.getSeatPayUnit())) {
            if (TextUtils.equals("EAT_ADVANCE", deskSetEntity.getSeatPayType()) && TextUtils.equals("DESK", deskSetEntity.getSeatPayUnit())) {
                rbPay.setChecked(true);
                rbPayNo.setChecked(false);
                rbZhuo.setChecked(false);
            }
            if (TextUtils.equals("PAY_ADVANCE", deskSetEntity.getSeatPayType()) && TextUtils.equals("PERSON", deskSetEntity.getSeatPayUnit())) {
                rbPay.setChecked(false);
                rbPayNo.setChecked(true);
                rbZhuo.setChecked(false);
            }
            if (TextUtils.equals("PAY_ADVANCE", deskSetEntity.getSeatPayType()) && TextUtils.equals("DESK", deskSetEntity.getSeatPayUnit())) {
                rbPay.setChecked(false);
                rbPayNo.setChecked(false);
                rbZhuo.setChecked(true);
            }
        }
        if (deskSetEntity.isHasSeatPrice()) {
            rbCan.setChecked(true);
            rbCanNo.setChecked(false);
            // The fee text is filled only when a fee is on; with the fee off, earlier text stays
            // in the field but the field is disabled.
            etCanWeiFei.setText(deskSetEntity.getSeatPrice());
            etCanWeiFei.setEnabled(true);
        } else {
            rbCanNo.setChecked(true);
            rbCan.setChecked(false);
            etCanWeiFei.setEnabled(false);
        }
        // A new adapter is built on every load, so the row listener is attached again each time.
        dianSetAdapter = new DianSetAdapter(deskSetEntity.getData());
        recyclerView.setAdapter(dianSetAdapter);
        dianSetAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", ((DeskSetEntity.DataBean) adapter.getItem(position)).getDeskId());
            // A tap on a table opens OrderQrCodeActivity with its deskId under "id".
            IntentUtil.redirectToNextActivity(getActivity(), OrderQrCodeActivity.class, bundle);
        });
    }

    @Override
    public void saveMerchantDeskSettingInfo(DeskSetEntity deskSetEntity) {
        XToastUtil.showToast(getActivity(), "保存成功");
    }

    @Override
    public void onRefresh() {
        // Reruns lazyLoad, which makes a new presenter and requests the settings again.
        lazyLoad();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ItemEvent itemEvent) {
        if (itemEvent == null) return;
        if (itemEvent.getActivity() == ItemEvent.ACTIVITY.TABLE_ACTIVITY) {
            // Reloads with the existing presenter, so this relies on lazyLoad having run.
            dianCanPresenter.getMerchantDeskSettingInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeskSetEntity.DataBean dataBean) {
        if (dataBean == null) return;
        // A posted table bean requests its deletion; delDesk only shows a toast afterward and does
        // not reload the list.
        dianCanPresenter.delDesk(dataBean.getDeskId());
    }

    @Override
    public void delDesk() {
        XToastUtil.showToast(getActivity(), "删除成功");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here to pair with the registration in onCreate, not with the view's
        // lifetime.
        EventBus.getDefault().unregister(this);
    }
}
