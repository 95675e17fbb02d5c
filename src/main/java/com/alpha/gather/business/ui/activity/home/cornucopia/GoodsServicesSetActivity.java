/*
 * Shows and edits two reservation modes, store self-pickup and delivery, each with an on/off
 * switch, picker rows and amount fields. initWidget builds the presenter and an empty
 * SaveGoodsServiceSetEntity, asks the presenter for the current settings and wires the switches.
 * The presenter answers through getReserveEditInfo, which fills the views, keeps each choice's key
 * in the view tag and copies keys into the entity. Picker taps open key/value dialogs built from
 * the loaded option lists. Save copies the typed amounts into the same entity and hands it to the
 * presenter, whose success callback shows a toast, posts an event and closes the screen.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.ClassifiesInfoListEntity;
import com.alpha.gather.business.entity.index.GoodsServiceEntity;
import com.alpha.gather.business.entity.index.GoodsServiceGetPostEntity;
import com.alpha.gather.business.entity.index.SaveGoodsServiceSetEntity;
import com.alpha.gather.business.mvp.contract.GoodsServiceContract;
import com.alpha.gather.business.mvp.presenter.GoodsServicePresent;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.view.BaseKeyValueDialog;
import com.alpha.gather.business.utils.DecimalInputTextWatcher;
import com.alpha.gather.business.utils.XToastUtil;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品与服务设置
 */
public class GoodsServicesSetActivity extends BaseToolBarActivity implements GoodsServiceContract.View {


    /**
     * Created in initWidget with this activity as its view; both the load and the save on this
     * screen go through it.
     */
    private GoodsServicePresent goodsServicePresent;


    @Override
    protected void initWidget() {
        super.initWidget();

        setTitle("商品与服务设置");

        goodsServicePresent = new GoodsServicePresent(this );//创建控制器

        // Must exist before the load request and before initListener, because the switch listeners
        // and the load callback both write into it.
        serviceSetEntity = new SaveGoodsServiceSetEntity();


        //预定设置
        goodsServicePresent.getReserveEditInfo();

        // The load is only requested above; its answer is applied later by getReserveEditInfo.
        initListener();


    }

    /**
     * setChecked(false) runs before any listener is attached, so it writes nothing into the
     * entity. That is why openZQState and openPsState are called directly here to disable both
     * sections.
     */
    private void initListener(){


        mSwitchButton.setChecked(false);
        openZQState(false);

        mSwitch.setChecked(false);
        openPsState(false);



        // Turning self-pickup on copies what the screen shows into the entity, and turning it off
        // blanks those fields to "", so a disabled section never sends old values. The copy takes
        // the keys kept in each picker view's tag, not the display text.
        mSwitchButton.setOnCheckedChangeListener((view, isChecked) -> {
            openZQState(isChecked);
            serviceSetEntity.setReserveFetch(isChecked);
            if (isChecked) {
                serviceSetEntity.setFetchTimeLimit((String) tvZqData.getTag());
                serviceSetEntity.setFetchTimeRange((String) tvZqTime.getTag());
                serviceSetEntity.setFetchEachPrice(etYdMoney.getText().toString());
            }else{
                serviceSetEntity.setFetchTimeLimit("");
                serviceSetEntity.setFetchTimeRange("");
                serviceSetEntity.setFetchEachPrice("");
            }
        });


        // Same on/off pattern as self-pickup, covering three picker keys read from tags (date,
        // time, distance range) and four amount fields read as text. A tag that was never set
        // reads as null.
        mSwitch.setOnCheckedChangeListener((view, isChecked) -> {
            openPsState(isChecked);
            serviceSetEntity.setReserveDelivery(isChecked);
            if (isChecked){
                serviceSetEntity.setDeliveryTimeLimit((String) tvShData.getTag());
                serviceSetEntity.setDeliveryTimeRange((String) tvShTime.getTag());
                serviceSetEntity.setDeliveryDistanceRange((String) tvPsfw.getTag());
                serviceSetEntity.setDeliveryPrice(etPsMoney.getText().toString());
                serviceSetEntity.setMinDeliveryPrice(tvPsMoney.getText().toString());
                serviceSetEntity.setDeliveryEachPrice(etShBzMoney.getText().toString());
                serviceSetEntity.setDeliveryMinOrderMoney(etQpMoney.getText().toString());
            }else{
                serviceSetEntity.setDeliveryTimeLimit("");
                serviceSetEntity.setDeliveryTimeRange("");
                serviceSetEntity.setDeliveryDistanceRange("");
                serviceSetEntity.setDeliveryPrice("");
                serviceSetEntity.setMinDeliveryPrice("");
                serviceSetEntity.setDeliveryEachPrice("");
                serviceSetEntity.setDeliveryMinOrderMoney("");
            }
        });



        //设置Edit文本限制类型
        etYdMoney.addTextChangedListener( new DecimalInputTextWatcher(etYdMoney,2));
        etPsMoney.addTextChangedListener( new DecimalInputTextWatcher(etPsMoney,2));
        etShBzMoney.addTextChangedListener( new DecimalInputTextWatcher(etShBzMoney,2));
        etQpMoney.addTextChangedListener( new DecimalInputTextWatcher(etQpMoney,2));
        // tvPsMoney is an EditText despite its prefix and gets the same watcher, with 2 as the
        // second argument.
        tvPsMoney.addTextChangedListener( new DecimalInputTextWatcher(tvPsMoney,2));




    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_service_set;
    }


    /**
     * Enables or disables the self-pickup date and time rows and etYdMoney, and colours the three
     * titles color_33 when on or color_9e9ea0 when off. It touches views only, never the entity.
     */
    private void openZQState(boolean isOpen) {
        btZqTime.setEnabled(isOpen);
        btZqData.setEnabled(isOpen);

        etYdMoney.setEnabled(isOpen);

        if (isOpen) {
            tvZtDateTitle.setTextColor(getResources().getColor(R.color.color_33));
            tvZtTimeTitle.setTextColor(getResources().getColor(R.color.color_33));
            tvZtBzfTitle.setTextColor(getResources().getColor(R.color.color_33));
        } else {
            tvZtDateTitle.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            tvZtTimeTitle.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            tvZtBzfTitle.setTextColor(getResources().getColor(R.color.color_9e9ea0));
        }
    }

    /**
     * Same for delivery: three picker rows, four amount fields and seven titles, using the same
     * two colours.
     */
    private void openPsState(boolean isOpen) {
        btShData.setEnabled(isOpen);
        btShTime.setEnabled(isOpen);
        btShPsfw.setEnabled(isOpen);

        etPsMoney.setEnabled(isOpen);
        etShBzMoney.setEnabled(isOpen);
        etQpMoney.setEnabled(isOpen);
        tvPsMoney.setEnabled(isOpen);




        if (isOpen) {
            tvShDateTitle.setTextColor(getResources().getColor(R.color.color_33));
            tvShTimeTitle.setTextColor(getResources().getColor(R.color.color_33));
            tvShFwTitle.setTextColor(getResources().getColor(R.color.color_33));

            tvShPsfTitle.setTextColor(getResources().getColor(R.color.color_33));
            tvShPsfDyTitle.setTextColor(getResources().getColor(R.color.color_33));
            tvShBzfTitle.setTextColor(getResources().getColor(R.color.color_33));

            tvShQpTitle.setTextColor(getResources().getColor(R.color.color_33));

        } else {
            tvShDateTitle.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            tvShTimeTitle.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            tvShFwTitle.setTextColor(getResources().getColor(R.color.color_9e9ea0));

            tvShPsfTitle.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            tvShPsfDyTitle.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            tvShBzfTitle.setTextColor(getResources().getColor(R.color.color_9e9ea0));

            tvShQpTitle.setTextColor(getResources().getColor(R.color.color_9e9ea0));

        }


    }


//---------------------------------------选择列表---------------------------------------


    protected SwitchButton mSwitchButton;
    /**
     * Self-pickup widgets, assigned by the injector in this package. The RelativeLayout rows are
     * the clickable pickers; the TextView beside each row shows the chosen value and keeps its key
     * in the tag.
     */
    protected RelativeLayout btZqData;
    protected TextView tvZqData;
    protected RelativeLayout btZqTime;
    protected TextView tvZqTime;
    protected EditText etYdMoney;
    protected TextView tvZtDateTitle;
    protected TextView tvZtTimeTitle;
    protected TextView tvZtBzfTitle;

    /**
     * Delivery widgets, with the same row-and-tag arrangement, plus four amount inputs and the
     * save button.
     */
    protected SwitchButton mSwitch;
    protected RelativeLayout btShData;
    protected TextView tvShData;
    protected RelativeLayout btShTime;
    protected TextView tvShTime;
    protected RelativeLayout btShPsfw;
    protected TextView tvPsfw;
    protected EditText etPsMoney;
    protected EditText etShBzMoney;
    protected TextView tvShDateTitle;
    protected TextView tvShTimeTitle;
    protected TextView tvShFwTitle;
    protected TextView tvShPsfTitle;
    protected TextView tvShPsfDyTitle;
    protected TextView tvShBzfTitle;
    protected TextView tvShQpTitle;
    protected EditText etQpMoney;
    protected TextView btSave;
    protected EditText tvPsMoney;

    /**
     * Handles every injected click by view id. Each picker case opens a BaseKeyValueDialog only
     * when the loaded entity exists and its option list is non-null and non-empty. Otherwise the
     * tap does nothing, which is what happens before getReserveEditInfo has run.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.bt_save://保存
                // Only the five amount fields are copied here; the picker keys are already in the
                // entity from the load callback, the switch listeners or the dialog callbacks.
                // These copies run whatever the switch states are, so text left in a disabled
                // field replaces the blank that turning the switch off wrote.
                serviceSetEntity.setFetchEachPrice(etYdMoney.getText().toString());
                serviceSetEntity.setDeliveryPrice(etPsMoney.getText().toString());
                serviceSetEntity.setDeliveryEachPrice(etShBzMoney.getText().toString());
                serviceSetEntity.setDeliveryMinOrderMoney(etQpMoney.getText().toString());
                serviceSetEntity.setMinDeliveryPrice(tvPsMoney.getText().toString());

                // On success the presenter calls back saveReserveEditInfo on this view.
                goodsServicePresent.saveReserveEditInfo(serviceSetEntity);

                break;




            case R.id.bt_zq_data://选择到店自取日期
                if (serviceGetPostEntity != null
                        && serviceGetPostEntity.getFetchTimeLimitList() != null
                        && serviceGetPostEntity.getFetchTimeLimitList().size() > 0){
                    // The dialog is kept in baseStringDialog so the anonymous callback can read
                    // the selection through getWork; each tap replaces the previous dialog in that
                    // field.
                    baseStringDialog = new BaseKeyValueDialog(this, "选择到店自取日期", (ArrayList) serviceGetPostEntity.getFetchTimeLimitList());
                    baseStringDialog.setOnClickDataListener(new BaseKeyValueDialog.OnClickDataListener() {
                        @Override
                        public void onSuccess() {
                            // The view shows the selected item's value, while the tag and the
                            // entity get its key. Picking an item with key k and value v displays
                            // v and sends k.
                            tvZqData.setText(baseStringDialog.getWork().getValue());
                            tvZqData.setTag(baseStringDialog.getWork().getKey());
                            serviceSetEntity.setFetchTimeLimit(baseStringDialog.getWork().getKey());


                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    baseStringDialog.show();
                }

                break;

            case R.id.bt_zq_time://到店自取时间
                if (serviceGetPostEntity != null
                        && serviceGetPostEntity.getDeliveryTimeRangeList() != null
                        && serviceGetPostEntity.getDeliveryTimeRangeList().size() > 0){
                    // This row takes its options from getDeliveryTimeRangeList, the same list the
                    // delivery time row uses.
                    baseStringDialog = new BaseKeyValueDialog(this, "到店自取时间",(ArrayList) serviceGetPostEntity.getDeliveryTimeRangeList());
                    baseStringDialog.setOnClickDataListener(new BaseKeyValueDialog.OnClickDataListener() {
                        @Override
                        public void onSuccess() {
                            tvZqTime.setText(baseStringDialog.getWork().getValue());
                            tvZqTime.setTag(baseStringDialog.getWork().getKey());
                            serviceSetEntity.setFetchTimeRange(baseStringDialog.getWork().getKey());

                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    baseStringDialog.show();
                }

                break;
            case R.id.bt_sh_data://送货日期
                if (serviceGetPostEntity != null
                        && serviceGetPostEntity.getFetchTimeLimitList() != null
                        && serviceGetPostEntity.getFetchTimeLimitList().size() > 0){
                    // This row takes its options from getFetchTimeLimitList, the same list the
                    // self-pickup date row uses.
                    baseStringDialog = new BaseKeyValueDialog(this, "送货日期", (ArrayList) serviceGetPostEntity.getFetchTimeLimitList());
                    baseStringDialog.setOnClickDataListener(new BaseKeyValueDialog.OnClickDataListener() {
                        @Override
                        public void onSuccess() {
                            tvShData.setText(baseStringDialog.getWork().getValue());
                            tvShData.setTag(baseStringDialog.getWork().getKey());
                            serviceSetEntity.setDeliveryTimeLimit(baseStringDialog.getWork().getKey());

                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    baseStringDialog.show();
                }

                break;
            case R.id.bt_sh_time://送货时间
                if (serviceGetPostEntity != null
                        && serviceGetPostEntity.getDeliveryTimeRangeList() != null
                        && serviceGetPostEntity.getDeliveryTimeRangeList().size() > 0){
                    baseStringDialog = new BaseKeyValueDialog(this, "送货时间", (ArrayList) serviceGetPostEntity.getDeliveryTimeRangeList());
                    baseStringDialog.setOnClickDataListener(new BaseKeyValueDialog.OnClickDataListener() {
                        @Override
                        public void onSuccess() {
                            tvShTime.setText(baseStringDialog.getWork().getValue());
                            tvShTime.setTag(baseStringDialog.getWork().getKey());
                            serviceSetEntity.setDeliveryTimeRange(baseStringDialog.getWork().getKey());
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    baseStringDialog.show();
                }

                break;
            case R.id.bt_sh_psfw://配送范围
                if (serviceGetPostEntity != null
                        && serviceGetPostEntity.getDeliveryDistanceRangeList() != null
                        && serviceGetPostEntity.getDeliveryDistanceRangeList().size() > 0){
                    // Options come from the distance-range list; the chosen key is kept in
                    // tvPsfw's tag, which the delivery switch listener reads.
                    baseStringDialog = new BaseKeyValueDialog(this, "配送范围", (ArrayList) serviceGetPostEntity.getDeliveryDistanceRangeList());
                    baseStringDialog.setOnClickDataListener(new BaseKeyValueDialog.OnClickDataListener() {
                        @Override
                        public void onSuccess() {
                            tvPsfw.setText(baseStringDialog.getWork().getValue());
                            tvPsfw.setTag(baseStringDialog.getWork().getKey());
                            serviceSetEntity.setDeliveryDistanceRange(baseStringDialog.getWork().getKey());
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    baseStringDialog.show();
                }

                break;

        }
    }

    /**
     * serviceSetEntity is the outgoing request, built up across callbacks. serviceGetPostEntity
     * holds the loaded settings and option lists and stays null until getReserveEditInfo runs.
     */
    private SaveGoodsServiceSetEntity serviceSetEntity;
    private GoodsServiceGetPostEntity serviceGetPostEntity;

    /**
     * Left empty, so a failed request leaves the screen as it is and shows no message.
     */
    @Override
    public void onFail() {
    }

    /**
     * Required by the shared contract; this screen leaves it empty, as it does the two category
     * callbacks below.
     */
    @Override
    public void getReserveInfo(GoodsServiceEntity entity) {

    }

    /**
     * Runs after a successful save. It shows a toast, posts a new empty
     * GoodsServiceEntity.DataBean on the default EventBus so subscribers for that type are
     * notified, then closes the activity.
     */
    @Override
    public void saveReserveEditInfo() {
        XToastUtil.showToast(this, "保存成功");
        EventBus.getDefault().post(new GoodsServiceEntity.DataBean());
        finish();
    }

    /**
     * setChecked can run the switch listeners installed earlier, and those copy the views' current
     * tags into the entity before the new tags are set. The key setters that follow overwrite
     * those picker fields with the loaded keys. Of the amount fields, only the minimum delivery
     * price goes into the entity here; the others reach it only when a switch listener or Save
     * runs.
     */
    @Override
    public void getReserveEditInfo(GoodsServiceGetPostEntity data) {
        serviceGetPostEntity = data;
        mSwitchButton.setChecked(data.isReserveFetch());
        openZQState(data.isReserveFetch());
        tvZqData.setText(data.getFetchTimeLimitShow());
        serviceSetEntity.setFetchTimeLimit(data.getFetchTimeLimit());
        tvZqData.setTag(data.getFetchTimeLimit());
        tvZqTime.setText(data.getFetchTimeRangeShow());
        serviceSetEntity.setFetchTimeRange(data.getFetchTimeRange());
        tvZqTime.setTag(data.getFetchTimeRange());
        etYdMoney.setText(data.getFetchEachPrice());

        mSwitch.setChecked(data.isReserveDelivery());
        openPsState(data.isReserveDelivery());

        tvShData.setText(data.getDeliveryTimeLimitShow());
        serviceSetEntity.setDeliveryTimeLimit(data.getDeliveryTimeLimit());
        tvShData.setTag(data.getDeliveryTimeLimit());
        tvShTime.setText(data.getDeliveryTimeRangeShow());
        serviceSetEntity.setDeliveryTimeRange(data.getDeliveryTimeRange());
        tvShTime.setTag(data.getDeliveryTimeRange());
        tvPsfw.setText(data.getDeliveryDistanceRangeShow());
        serviceSetEntity.setDeliveryDistanceRange(data.getDeliveryDistanceRange());
        tvPsfw.setTag(data.getDeliveryDistanceRange());
        etPsMoney.setText(data.getDeliveryPrice());
        tvPsMoney.setText(data.getMinDeliveryPrice());
        serviceSetEntity.setMinDeliveryPrice(data.getMinDeliveryPrice());
        etShBzMoney.setText(data.getDeliveryEachPrice());
        etQpMoney.setText(data.getDeliveryMinOrderMoney());
    }

    @Override
    public void getOfflineProductCategory(ClassifiesInfoListEntity entity) {

    }

    @Override
    public void addOfflineProductCategory() {

    }

    /**
     * Holds the most recently opened picker dialog; each picker callback reads its selection from
     * this field.
     */
    private BaseKeyValueDialog baseStringDialog;



}
