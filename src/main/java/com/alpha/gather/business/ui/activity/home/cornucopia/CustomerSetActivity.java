/*
 * Drives a three-tier member settings screen; each tier has a switch, a time field, an amount
 * field and an "or"/"and" condition picker. initWidget asks the presenter for the current
 * settings, and getMemberEditInfo applies them to the widgets. The switch listeners track isOne
 * and isTwo and allow tier two only when tier one is on, and tier three only when both are on. The
 * open*State methods only restyle and enable a tier's widgets. customerSetEntity gathers the used
 * flags as they change, and on save it also gathers the text and condition of every tier before
 * going to the presenter.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.CustomerIndexEntity;
import com.alpha.gather.business.entity.index.CustomerInfoEntity;
import com.alpha.gather.business.entity.index.CustomerPayRecodeEntitiy;
import com.alpha.gather.business.entity.index.CustomerSetEntity;
import com.alpha.gather.business.entity.index.CustomerSetInfoEntity;
import com.alpha.gather.business.entity.index.KeyValusEntity;
import com.alpha.gather.business.mvp.contract.CustomerContract;
import com.alpha.gather.business.mvp.presenter.CustomerPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.utils.DecimalInputTextWatcher;
import com.alpha.gather.business.utils.DialogUtils;
import com.alpha.gather.business.utils.XToastUtil;
import com.kyleduo.switchbutton.SwitchButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员设置
 */
public class CustomerSetActivity extends BaseToolBarActivity implements CustomerContract.View {

    /**
     * These are bound by the view injector before initWidget uses them and are grouped by tier. In
     * each tier the H row stands for the condition "or" and the B row for "and".
     */
    protected SwitchButton mSwitchOne;
    protected TextView tvOneTitle;
    protected TextView tvOne;
    protected TextView tvOneJiner;
    protected EditText etXfMoney;
    protected SwitchButton mSwitchTwo;
    protected TextView tvTwoCs;
    protected EditText tvTwo;
    protected TextView tvTwoJe;
    protected EditText etXfTwoMoney;
    protected SwitchButton mSwitchThree;
    protected TextView tvThreeCishu;
    protected EditText tvThree;
    protected TextView tvThreeJiner;
    protected EditText etXfThreeMoney;
    protected TextView btSave;
    protected TextView tvOneTjTitle;
    protected TextView tvTwoTjTitle;
    protected TextView tvThreeTjTitle;
    protected ImageView ivOneH;
    protected ImageView ivOneB;
    protected TextView tvOneH;
    protected TextView tvOneB;
    protected LinearLayout linOneH;
    protected LinearLayout linOneB;
    protected ImageView ivTwoH;
    protected ImageView ivTwoB;
    protected TextView tvTwoH;
    protected TextView tvTwoB;
    protected LinearLayout linTwoH;
    protected LinearLayout linTwoB;
    protected ImageView ivThreeH;
    protected ImageView ivThreeB;
    protected TextView tvThreeH;
    protected TextView tvThreeB;
    protected LinearLayout linThreeH;
    protected LinearLayout linThreeB;

    /**
     * These mirror the tier one and tier two switches as their listeners last handled them. Only
     * the listeners and dialog callbacks write them, and tier two and tier three read them as
     * prerequisites instead of asking the switches.
     */
    boolean isOne = false;
    boolean isTwo = false;

    /**
     * Each holds the condition for one tier and is sent as-is on save. The value is "or" until the
     * picker, an event or the loaded settings replace it.
     */
    private String oneTiaoJain = "or";
    private String twoTiaoJain = "or";
    private String threeTiaoJian = "or";


    /**
     * Created in initWidget. It handles both the load and the save, and reports back through this
     * activity's CustomerContract.View methods.
     */
    private CustomerPresenter customerPresenter;
    /**
     * Created once and reused for the save, so the used flags written by the switch listeners
     * carry through to the saved data.
     */
    CustomerSetEntity customerSetEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_set;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("会员设置");
        // The presenter must exist before the load request on the next line.
        customerPresenter = new CustomerPresenter(this);
        customerPresenter.getMemberEditInfo();
        // customerSetEntity has to exist before initListener attaches the listeners that write
        // into it.
        customerSetEntity = new CustomerSetEntity();
        initListener();
        // Each amount field gets its own DecimalInputTextWatcher with the argument 2. All three
        // fields are saved as the text they hold when save is pressed.
        etXfMoney.addTextChangedListener(new DecimalInputTextWatcher(etXfMoney, 2));
        etXfTwoMoney.addTextChangedListener(new DecimalInputTextWatcher(etXfTwoMoney, 2));
        etXfThreeMoney.addTextChangedListener(new DecimalInputTextWatcher(etXfThreeMoney, 2));
        // Registration is needed for onEvent to receive KeyValusEntity posts. It is paired with
        // the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * All three tiers are reset to off and greyed out before any listener is attached, so these
     * setChecked calls run with no listener and open no dialog.
     */
    private void initListener() {
        mSwitchOne.setChecked(false);
        openOneState(false);
        mSwitchTwo.setChecked(false);
        openTwoState(false);
        mSwitchThree.setChecked(false);
        openThreeState(false);
        //开关监听
        mSwitchOne.setOnCheckedChangeListener((buttonView, isChecked) -> {
            openOneState(isChecked);
            this.isOne = isChecked;
            customerSetEntity.setOneUsed(isChecked);
            if (!isChecked) {
                // onSuccess keeps tier one off. onDismiss turns it back on and restores isOne, the
                // entity flag and the styling.
                DialogUtils.showBaseDelDialog(this, "提示", getString(R.string.close_info), "", "", new DialogUtils.OnResultDataCallback() {
                    @Override
                    public void onSuccess() {
                        customerSetEntity.setOneUsed(false);
                        mSwitchOne.setChecked(false);
                    }

                    @Override
                    public void onDismiss() {
                        openOneState(true);
                        isOne = true;
                        customerSetEntity.setOneUsed(true);
                        mSwitchOne.setChecked(true);
                    }
                });
            }
        });
        //开关监听
        mSwitchTwo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Tier two depends on isOne, not on the tier one switch itself. When tier one is on,
            // tier two follows the same pattern as tier one, with its own confirmation on
            // switching off.
            if (isOne) {
                openTwoState(isChecked);
                isTwo = isChecked;
                customerSetEntity.setTwoUsed(isChecked);
                if (!isChecked) {
                    DialogUtils.showBaseDelDialog(this, "提示", getString(R.string.close_info), "", "", new DialogUtils.OnResultDataCallback() {
                        @Override
                        public void onSuccess() {
                            customerSetEntity.setTwoUsed(false);
                            mSwitchTwo.setChecked(false);
                        }

                        @Override
                        public void onDismiss() {
                            openTwoState(true);
                            isTwo = true;
                            customerSetEntity.setTwoUsed(true);
                            mSwitchTwo.setChecked(true);
                        }
                    });
                }
            } else {
                // Tier one is off, so tier two is forced off whatever was tapped: switch, styling,
                // isTwo and the entity flag all go to off.
                XToastUtil.showToast(CustomerSetActivity.this, "请设定普通会员");
                mSwitchTwo.setChecked(false);
                openTwoState(false);
                isTwo = false;
                customerSetEntity.setTwoUsed(false);
            }
        });
        // Tier three needs both tier one and tier two on. If either is off, the switch is forced
        // back off, and tier three is also greyed out and marked unused.
        mSwitchThree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isOne) {
                XToastUtil.showToast(CustomerSetActivity.this, "请设定普通会员");
                mSwitchThree.setChecked(false);
                customerSetEntity.setThreeUsed(false);
                openThreeState(false);
                return;
            }
            if (!isTwo) {
                XToastUtil.showToast(CustomerSetActivity.this, "请设定二级会员");
                mSwitchThree.setChecked(false);
                customerSetEntity.setThreeUsed(false);
                openThreeState(false);
                return;
            }
            // When switching off, the dialog is shown and the code still runs the two lines below,
            // so the off state is applied at once. onSuccess repeats it, and onDismiss turns tier
            // three back on and also sets isTwo and tier two's styling to on.
            if (!isChecked) {
                DialogUtils.showBaseDelDialog(this, "提示", getString(R.string.close_info), "", "", new DialogUtils.OnResultDataCallback() {
                    @Override
                    public void onSuccess() {
                        customerSetEntity.setThreeUsed(false);
                        openThreeState(false);
                        mSwitchThree.setChecked(false);
                    }

                    @Override
                    public void onDismiss() {
                        openTwoState(true);
                        isTwo = true;
                        customerSetEntity.setThreeUsed(true);
                        openThreeState(true);
                        mSwitchThree.setChecked(true);
                    }
                });
            }
            // This also handles switching on, which reaches here once both prerequisites pass.
            customerSetEntity.setThreeUsed(isChecked);
            openThreeState(isChecked);
        });
        //保存按钮
        btSave.setOnClickListener(v -> {
            customerSetEntity.setOneTime(tvOne.getText().toString());
            customerSetEntity.setOneMoney(etXfMoney.getText().toString());
            customerSetEntity.setOneCondition(oneTiaoJain);
            customerSetEntity.setTwoTime(tvTwo.getText().toString());
            customerSetEntity.setTwoMoney(etXfTwoMoney.getText().toString());
            customerSetEntity.setTwoCondition(twoTiaoJain);
            customerSetEntity.setThreeTime(tvThree.getText().toString());
            customerSetEntity.setThreeMoney(etXfThreeMoney.getText().toString());
            customerSetEntity.setThreeCondition(threeTiaoJian);
            customerPresenter.saveMemberEditInfo(customerSetEntity);
        });
    }

    /**
     * 条件选择
     */
    public void onTabClick(View v) {
        // Each tier's H row sets its condition to "or" and its B row to "and", and swaps the
        // orange and empty grey icons. This happens only while that tier's switch is checked, so
        // clicks on a tier that is off change nothing. Example: with tier two on, a click on
        // lin_two_b selects ivTwoB, draws it orange, draws ivTwoH grey and sets twoTiaoJain to
        // "and".
        switch (v.getId()) {
            //H
            case R.id.lin_one_h:
                if (mSwitchOne.isChecked()) {
                    ivOneH.setSelected(true);
                    ivOneB.setSelected(false);
                    ivOneB.setImageResource(R.drawable.circle_gray_kong);
                    ivOneH.setImageResource(R.drawable.circle_orange_adv);
                    oneTiaoJain = "or";
                }
                break;
            //B
            case R.id.lin_one_b:
                if (mSwitchOne.isChecked()) {
                    ivOneB.setSelected(true);
                    ivOneH.setSelected(false);
                    ivOneB.setImageResource(R.drawable.circle_orange_adv);
                    ivOneH.setImageResource(R.drawable.circle_gray_kong);
                    oneTiaoJain = "and";
                }
                break;
            //H
            case R.id.lin_two_h:
                if (mSwitchTwo.isChecked()) {
                    ivTwoH.setSelected(true);
                    ivTwoB.setSelected(false);
                    ivTwoH.setImageResource(R.drawable.circle_orange_adv);
                    ivTwoB.setImageResource(R.drawable.circle_gray_kong);
                    twoTiaoJain = "or";
                }
                break;

            //B
            case R.id.lin_two_b:
                if (mSwitchTwo.isChecked()) {
                    ivTwoB.setSelected(true);
                    ivTwoH.setSelected(false);
                    ivTwoB.setImageResource(R.drawable.circle_orange_adv);
                    ivTwoH.setImageResource(R.drawable.circle_gray_kong);
                    twoTiaoJain = "and";
                }
                break;
            //H
            case R.id.lin_three_h:
                if (mSwitchThree.isChecked()) {
                    ivThreeH.setSelected(true);
                    ivThreeB.setSelected(false);
                    ivThreeH.setImageResource(R.drawable.circle_orange_adv);
                    ivThreeB.setImageResource(R.drawable.circle_gray_kong);
                    threeTiaoJian = "or";
                }
                break;
            //B
            case R.id.lin_three_b:
                if (mSwitchThree.isChecked()) {
                    ivThreeB.setSelected(true);
                    ivThreeH.setSelected(false);
                    ivThreeB.setImageResource(R.drawable.circle_orange_adv);
                    ivThreeH.setImageResource(R.drawable.circle_gray_kong);
                    threeTiaoJian = "and";
                }
                break;
            default:
                break;
        }
    }

    /**
     * Colours tier one's labels and amount dark when on and grey when off, and enables or disables
     * the amount field and both condition icons. The icons are redrawn from their selected state:
     * the selected one is orange when on and filled grey when off, and the other is empty grey. If
     * neither icon is selected, the images are left unchanged. The switch, isOne and the entity
     * are not touched.
     */
    final void openOneState(boolean isChecked) {
        etXfMoney.setEnabled(isChecked);
        if (isChecked) {
            tvOneTitle.setTextColor(getResources().getColor(R.color.color_33));
            tvOneJiner.setTextColor(getResources().getColor(R.color.color_33));
            tvOne.setTextColor(getResources().getColor(R.color.color_33));
            tvOneTjTitle.setTextColor(getResources().getColor(R.color.color_33));
            tvOneB.setTextColor(getResources().getColor(R.color.color_33));
            tvOneH.setTextColor(getResources().getColor(R.color.color_33));
            etXfMoney.setTextColor(getResources().getColor(R.color.color_33));
            if (ivOneB.isSelected()) {
                ivOneB.setImageResource(R.drawable.circle_orange_adv);
                ivOneH.setImageResource(R.drawable.circle_gray_kong);
            }
            if (ivOneH.isSelected()) {
                ivOneB.setImageResource(R.drawable.circle_gray_kong);
                ivOneH.setImageResource(R.drawable.circle_orange_adv);
            }
            ivOneB.setEnabled(true);
            ivOneH.setEnabled(true);
        } else {
            tvOneTitle.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            tvOneJiner.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            tvOne.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            tvOneTjTitle.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            tvOneB.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            tvOneH.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            etXfMoney.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            if (ivOneB.isSelected()) {
                ivOneB.setImageResource(R.drawable.circle_gray_adv);
                ivOneH.setImageResource(R.drawable.circle_gray_kong);
            }
            if (ivOneH.isSelected()) {
                ivOneH.setImageResource(R.drawable.circle_gray_adv);
                ivOneB.setImageResource(R.drawable.circle_gray_kong);
            }
            ivOneB.setEnabled(false);
            ivOneH.setEnabled(false);

        }
    }

    /**
     * Same pattern as openOneState, except that it also enables or disables tvTwo, the editable
     * time field for tier two.
     */
    final void openTwoState(boolean isChecked) {
        etXfTwoMoney.setEnabled(isChecked);
        tvTwo.setEnabled(isChecked);
        if (isChecked) {
            tvTwoCs.setTextColor(getResources().getColor(R.color.color_33));
            tvTwo.setTextColor(getResources().getColor(R.color.color_33));
            tvTwoJe.setTextColor(getResources().getColor(R.color.color_33));
            tvTwoTjTitle.setTextColor(getResources().getColor(R.color.color_33));
            tvTwoB.setTextColor(getResources().getColor(R.color.color_33));
            tvTwoH.setTextColor(getResources().getColor(R.color.color_33));
            etXfTwoMoney.setTextColor(getResources().getColor(R.color.color_33));
            if (ivTwoB.isSelected()) {
                ivTwoB.setImageResource(R.drawable.circle_orange_adv);
                ivTwoH.setImageResource(R.drawable.circle_gray_kong);
            }
            if (ivTwoH.isSelected()) {
                ivTwoB.setImageResource(R.drawable.circle_gray_kong);
                ivTwoH.setImageResource(R.drawable.circle_orange_adv);
            }
            ivTwoH.setEnabled(true);
            ivTwoB.setEnabled(true);
        } else {
            tvTwoCs.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            tvTwo.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            tvTwoJe.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            tvTwoTjTitle.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            tvTwoB.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            tvTwoH.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            etXfTwoMoney.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            if (ivTwoB.isSelected()) {
                ivTwoB.setImageResource(R.drawable.circle_gray_adv);
                ivTwoH.setImageResource(R.drawable.circle_gray_kong);
            }
            if (ivTwoH.isSelected()) {
                ivTwoH.setImageResource(R.drawable.circle_gray_adv);
                ivTwoB.setImageResource(R.drawable.circle_gray_kong);
            }
            ivTwoB.setEnabled(false);
            ivTwoH.setEnabled(false);
        }
    }

    /**
     * Same pattern for tier three, including enabling or disabling tvThree, its editable time
     * field.
     */
    final void openThreeState(boolean isChecked) {
        etXfThreeMoney.setEnabled(isChecked);
        tvThree.setEnabled(isChecked);
        if (isChecked) {
            tvThreeJiner.setTextColor(getResources().getColor(R.color.color_33));
            tvThree.setTextColor(getResources().getColor(R.color.color_33));
            tvThreeCishu.setTextColor(getResources().getColor(R.color.color_33));
            tvThreeTjTitle.setTextColor(getResources().getColor(R.color.color_33));
            tvThreeB.setTextColor(getResources().getColor(R.color.color_33));
            tvThreeH.setTextColor(getResources().getColor(R.color.color_33));
            etXfThreeMoney.setTextColor(getResources().getColor(R.color.color_33));
            if (ivThreeB.isSelected()) {
                ivThreeB.setImageResource(R.drawable.circle_orange_adv);
                ivThreeH.setImageResource(R.drawable.circle_gray_kong);
            }
            if (ivThreeH.isSelected()) {
                ivThreeB.setImageResource(R.drawable.circle_gray_kong);
                ivThreeH.setImageResource(R.drawable.circle_orange_adv);
            }
            ivThreeH.setEnabled(true);
            ivThreeB.setEnabled(true);
        } else {
            tvThreeJiner.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            tvThreeCishu.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            tvThree.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            tvThreeTjTitle.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            tvThreeB.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            tvThreeH.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            etXfThreeMoney.setTextColor(getResources().getColor(R.color.color_9e9ea0));
            if (ivThreeB.isSelected()) {
                ivThreeB.setImageResource(R.drawable.circle_gray_adv);
                ivThreeH.setImageResource(R.drawable.circle_gray_kong);
            }
            if (ivThreeH.isSelected()) {
                ivThreeH.setImageResource(R.drawable.circle_gray_adv);
                ivThreeB.setImageResource(R.drawable.circle_gray_kong);
            }
            ivThreeB.setEnabled(false);
            ivThreeH.setEnabled(false);
        }
    }

    /**
     * EventBus delivers this on the main thread while the activity is registered. Type "1", "2" or
     * "3" picks the tier whose condition becomes the entity's key, and any other type is ignored.
     * Only the string changes; the picker icons are not redrawn here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KeyValusEntity entity) {
        // A null event or an empty type returns early, which also keeps the switch from reading a
        // null type.
        if (entity == null || TextUtils.isEmpty(entity.getType())) {
            return;
        }
        switch (entity.getType()) {
            case "1":
                oneTiaoJain = entity.getKey();
                break;
            case "2":
                twoTiaoJain = entity.getKey();
                break;
            case "3":
                threeTiaoJian = entity.getKey();
                break;
        }
    }


    @Override
    public void getMerchantMemberInfo(CustomerIndexEntity customerEntity) {

    }

    @Override
    public void getMerchantMemberPayList(CustomerPayRecodeEntitiy entitiy) {

    }

    @Override
    public void getMerchantMemberDetail(CustomerInfoEntity entity) {

    }

    /**
     * Applies the loaded settings tier by tier: switch, time, amount, condition, icon selection,
     * then styling. The condition is copied exactly as given, even when empty, but only "or" and
     * "and" select an icon. Example: oneUsed true with oneCondition "and" selects ivOneB, and
     * openOneState then draws it orange and ivOneH empty grey.
     */
    @Override
    public void getMemberEditInfo(CustomerSetInfoEntity entity) {
        mSwitchOne.setChecked(entity.isOneUsed());
        tvOne.setText(entity.getOneTime());
        etXfMoney.setText(entity.getOneMoney());
        oneTiaoJain = entity.getOneCondition();
        if (!TextUtils.isEmpty(entity.getOneCondition())) {
            switch (entity.getOneCondition()) {
                case "or":
                    ivOneH.setSelected(true);
                    ivOneB.setSelected(false);
                    break;
                case "and":
                    ivOneB.setSelected(true);
                    ivOneH.setSelected(false);
                    break;
            }
        }
        // Styling runs after the selection is set, so openOneState draws the icons to match the
        // loaded condition. Tiers two and three below follow the same order.
        openOneState(entity.isOneUsed());
        mSwitchTwo.setChecked(entity.isTwoUsed());
        tvTwo.setText(entity.getTwoTime());
        etXfTwoMoney.setText(entity.getTwoMoney());
        twoTiaoJain = entity.getTwoCondition();
        if (!TextUtils.isEmpty(entity.getTwoCondition())) {
            switch (entity.getTwoCondition()) {
                case "or":
                    ivTwoH.setSelected(true);
                    ivTwoB.setSelected(false);
                    break;
                case "and":
                    ivTwoB.setSelected(true);
                    ivTwoH.setSelected(false);
                    break;
            }
        }
        openTwoState(entity.isTwoUsed());
        mSwitchThree.setChecked(entity.isThreeUsed());
        tvThree.setText(entity.getThreeTime());
        etXfThreeMoney.setText(entity.getThreeMoney());
        threeTiaoJian = entity.getThreeCondition();
        if (!TextUtils.isEmpty(entity.getThreeCondition())) {
            switch (entity.getThreeCondition()) {
                case "or":
                    ivThreeH.setSelected(true);
                    ivThreeB.setSelected(false);
                    break;
                case "and":
                    ivThreeB.setSelected(true);
                    ivThreeH.setSelected(false);
                    break;
            }
        }
        openThreeState(entity.isThreeUsed());
    }

    /**
     * Called once the save is done: shows a confirmation toast and closes the screen.
     */
    @Override
    public void saveMemberEditInfo() {
        XToastUtil.showToast(this, "保存成功");
        finish();
    }

    @Override
    public void loadFail() {
    }


    /**
     * Unregistering matches the register call in initWidget, so EventBus stops holding this
     * activity and delivering events to it once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
