/*
 * Shows and edits a merchant's lottery settings: an on/off switch, the extraction rate, the
 * opening and remaining prize amounts, and a prize type chosen from three images. initWidget asks
 * LuckPresenter for the current settings. getOfflineMerchantPrizeInfo then fills the views and
 * marks the image for the stored type. onSave turns the selected image back into prizeType and
 * sends it, with the switch state, to the presenter. editOfflineMerchantPrize confirms with a
 * toast.
 */
package com.alpha.gather.business.ui.fragment.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.LuckCodeEntity;
import com.alpha.gather.business.entity.index.LuckInfoEntity;
import com.alpha.gather.business.mvp.contract.LuckContract;
import com.alpha.gather.business.mvp.presenter.LuckPresenter;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.utils.XToastUtil;
import com.kyleduo.switchbutton.SwitchButton;

public class LuckySetFragment extends BaseFragment implements LuckContract.View {


    protected TextView tvSetProportion;
    protected SwitchButton mSwitchButton;
    protected TextView tvOpenMoney;
    protected TextView tvSurplusMoney;

    private LuckPresenter luckPresenter;

    protected ImageView ivAreaLuck;
    protected RelativeLayout btArea;
    protected ImageView ivDanDian;
    protected ImageView ivLian;

    protected LinearLayout linData;

    /**
     * Holds the type that was loaded, is cleared when the switch turns off, and is overwritten in
     * onSave by whichever image is selected.
     */
    private String prizeType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_luck_set;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        luckPresenter = new LuckPresenter(this);
        luckPresenter.getOfflineMerchantPrizeInfo();
        // Turning the switch on shows the settings block. Turning it off hides the block and
        // clears prizeType.
        mSwitchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                linData.setVisibility(View.VISIBLE);
            } else {
                linData.setVisibility(View.GONE);
                prizeType = "";
            }
        });
        // Both images are disabled. They can still show the selected state that the loaded
        // settings give them.
        ivLian.setEnabled(false);
        ivDanDian.setEnabled(false);
    }

    @Override
    public void getLotteryPrizeList(LuckCodeEntity luckCodeEntity) {

    }

    @Override
    public void editOfflineMerchantPrize() {
       XToastUtil.showToast(getActivity(), "保存成功");
    }

    @Override
    public void getOfflineMerchantPrizeInfo(LuckInfoEntity luckInfoEntity) {
        mSwitchButton.setChecked(luckInfoEntity.isPrize());
        tvSetProportion.setText("(启用后将从营业额里提取" + luckInfoEntity.getExtractRate() + "%用作抽奖)");
        tvOpenMoney.setText(getString(R.string.money_code) + luckInfoEntity.getLotteryPrize());
        tvSurplusMoney.setText(getString(R.string.money_code) + luckInfoEntity.getCurrentPrize());
        prizeType = luckInfoEntity.getPrizeType();
        // An empty type, or one not among the three cases, leaves every image unselected.
        if (!TextUtils.isEmpty(luckInfoEntity.getPrizeType())) {
            switch (luckInfoEntity.getPrizeType()) {
                case "COUNTY":
                    //区域
                    ivAreaLuck.setSelected(true);
                    break;
                case "MERCHANT":
                    //单店
                    ivDanDian.setSelected(true);
                    break;
                case "LEAGUE":
                    // 连
                    ivLian.setSelected(true);
                    break;
            }
        }
    }

    @Override
    public void loadFail() {

    }

    /**
     * The images are checked in order, so when more than one is selected the last match wins: with
     * the single-store and league images both selected, LEAGUE is sent. With none selected,
     * prizeType keeps its loaded or cleared value.
     */
    public void onSave() {
        if (ivAreaLuck.isSelected())
            prizeType = "COUNTY";

        if (ivDanDian.isSelected())
            prizeType = "MERCHANT";

        if (ivLian.isSelected())
            prizeType = "LEAGUE";

        luckPresenter.editOfflineMerchantPrize(mSwitchButton.isChecked(), prizeType);
    }
}
