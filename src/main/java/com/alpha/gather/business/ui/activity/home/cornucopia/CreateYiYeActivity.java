/*
 * Creates a new alliance from the name typed into etName. Saving hands the name straight to the
 * presenter, and when it reports success through addTradingAreaLeague the screen posts a
 * YIYE_ACTIVITY ItemEvent, shows a toast, hides the keyboard and closes. The screen's other view
 * callbacks are empty.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.ItemEvent;
import com.alpha.gather.business.entity.index.YiYeAddEntity;
import com.alpha.gather.business.entity.index.YiYeInfoEntity;
import com.alpha.gather.business.entity.index.YiYeInfoTwoEntity;
import com.alpha.gather.business.entity.index.YiYeUnionListEntity;
import com.alpha.gather.business.mvp.contract.YiYeContract;
import com.alpha.gather.business.mvp.presenter.YiYePresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.view.ClearEditText;
import com.alpha.gather.business.utils.ViewsUtil;
import com.alpha.gather.business.utils.XToastUtil;

import org.greenrobot.eventbus.EventBus;

public class CreateYiYeActivity extends BaseToolBarActivity implements YiYeContract.View {


    protected TextView btRight;
    protected ClearEditText etName;


    private YiYePresenter yiYePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_yiye;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("创建异业联盟");
        btRight.setText("保存");

        // The presenter is created here, and onClick relies on it already existing.
        yiYePresenter = new YiYePresenter(this);
    }



    public void onClick(){
        // The text is sent as typed; an empty or blank name is not rejected here.
        yiYePresenter.addTradingAreaLeague(etName.getText().toString());
    }


    @Override
    public void getTradingAreaLeagueList(YiYeUnionListEntity listEntity) {

    }

    @Override
    public void toAddLeagueMerchant(YiYeAddEntity addEntity) {

    }

    @Override
    public void addTradingAreaLeague() {
        // The event is posted before finish, so subscribers waiting for YIYE_ACTIVITY hear of the
        // new alliance while this screen is still open; the keyboard is closed while the activity
        // still holds focus.
        EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.YIYE_ACTIVITY));
        XToastUtil.showToast(this,"创建成功");
        ViewsUtil.closeSoftInput(this);
        finish();
    }

    @Override
    public void turnoverTradingAreaLeague() {

    }

    @Override
    public void delTradingAreaLeague() {

    }

    @Override
    public void getTradingAreaLeagueDetail(YiYeInfoEntity infoEntity) {

    }

    @Override
    public void getTradingAreaLeagueDetailInfo(YiYeInfoTwoEntity twoEntity) {

    }

    @Override
    public void editTradingAreaLeague() {

    }

    @Override
    public void addLeagueMerchant() {

    }

    @Override
    public void delLeagueMerchant() {

    }

    @Override
    public void loadFail() {

    }
}
