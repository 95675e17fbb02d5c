/*
 * Lets the user pick merchants to add to an existing alliance, whose id arrives as the "id" intent
 * extra. The presenter fetches candidate merchants filtered by the search box text and returns
 * them through toAddLeagueMerchant, which builds a new adapter. The confirm button then sends
 * every selected merchant id in one request. A select-all checkbox and per-item selection events
 * received over EventBus keep the checkbox and the items' select flags in step, and on success the
 * screen posts two bus events and closes.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.AddYiYePostEntityy;
import com.alpha.gather.business.entity.index.ItemEvent;
import com.alpha.gather.business.entity.index.YiYeAddEntity;
import com.alpha.gather.business.entity.index.YiYeInfoEntity;
import com.alpha.gather.business.entity.index.YiYeInfoTwoEntity;
import com.alpha.gather.business.entity.index.YiYeUnionListEntity;
import com.alpha.gather.business.mvp.contract.YiYeContract;
import com.alpha.gather.business.mvp.presenter.YiYePresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.YiYeAddAdapter;
import com.alpha.gather.business.ui.view.ClearEditText;
import com.alpha.gather.business.utils.ViewsUtil;
import com.alpha.gather.business.utils.XToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddYiYeActivity extends BaseToolBarActivity implements YiYeContract.View,TextWatcher, TextView.OnEditorActionListener {

    protected TextView btRight;
    protected CheckBox mCheckBox;
    protected ClearEditText searchView;
    protected RecyclerView mRecyclerView;

    private YiYePresenter yiYePresenter;
    private YiYeAddAdapter yiYeAddAdapter;
    /**
     * The alliance id from the intent, sent with both the merchant search and the add request.
     */
    private String yiYeId;
    /**
     * Set in onEditorAction when a non-empty search is submitted; afterTextChanged reloads the
     * full list on a cleared box only while this is true.
     */
    private boolean isEdit;
    /**
     * Number of selected items, counted again from zero on each selection event.
     */
    private int num =0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_yiyue;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("添加联盟商家");
        yiYeId = getIntent().getStringExtra("id");

        btRight.setText("确定");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        searchView.setOnEditorActionListener(this);
        searchView.addTextChangedListener(this);
        // The presenter has to exist before loadData, which calls it directly on the next line.
        yiYePresenter = new YiYePresenter(this);
        loadData();
        // Reloads only for the keyboard's search action; returning false leaves the key event to
        // the default handling.
        searchView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadData();
            }
            return false;
        });

        // Registered here and unregistered in onDestroy, so selection events reach onEvent only
        // while this screen exists.
        EventBus.getDefault().register(this);
    }

    private void loadData(){
        // The keyword is read at call time, so each reload uses whatever the search box holds
        // then, an empty string included.
        yiYePresenter.toAddLeagueMerchant(yiYeId,searchView.getText().toString());
    }


    public void onClick(View view){

        switch (view.getId()){
            case R.id.bt_right:
                // Collects the merchant ids of the selected items in list order; if no list has
                // loaded yet or nothing is selected, no request is sent and the screen stays open.
                List<String> list = new ArrayList<>();
                if(yiYeAddAdapter!=null && yiYeAddAdapter.getData()!=null){
                    for (int i = 0; i < yiYeAddAdapter.getData().size(); i++) {
                        YiYeAddEntity.DataBean dataBean = yiYeAddAdapter.getData().get(i);
                        if(dataBean.isSelect()){
                            list.add(dataBean.getMerchantId());
                        }
                    }


                    if(list.size()>0){
                        AddYiYePostEntityy entityy = new AddYiYePostEntityy();
                        entityy.setLeagueId(yiYeId);
                        entityy.setMerchantIds(list);
                        yiYePresenter.addLeagueMerchant(entityy);
                    }

                }

                break;

            case R.id.mCheckBox:
                choiceAll();
                break;
        }

    }


    /**
     * The checkbox has already toggled by the time its click arrives, so its new state is copied
     * onto every loaded item: ticking selects all and unticking clears all, then the list redraws.
     */
    private void choiceAll(){
        // the list may not be loaded yet
        if(yiYeAddAdapter == null) return;
        List<YiYeAddEntity.DataBean> dataBeans = yiYeAddAdapter.getData();

        if(dataBeans!=null){
            for (int i = 0; i < dataBeans.size(); i++) {
                dataBeans.get(i).setSelect(mCheckBox.isChecked());
            }
            yiYeAddAdapter.notifyDataSetChanged();
            num = 0;
        }
    }

    /**
     * Runs on the main thread after an item's selection changes; the posted bean is only checked
     * for null, and the count comes from the adapter's whole list, e.g. 3 of 3 selected ticks the
     * box and 2 of 3 unticks it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YiYeAddEntity.DataBean event) {
        if (event!=null){
            List<YiYeAddEntity.DataBean> dataBeans = yiYeAddAdapter.getData();
            if(dataBeans == null) return;
            num = 0;
            for (int i = 0; i <dataBeans.size() ; i++) {
                if(dataBeans.get(i).isSelect()){
                    num++;
                }
            }


             // The size test keeps an empty list from counting as all selected, since 0 == 0 would
             // otherwise tick the box.
             if(yiYeAddAdapter.getData().size()>0 && num == yiYeAddAdapter.getData().size()){
                 mCheckBox.setChecked(true);
             }else{
                 mCheckBox.setChecked(false);
             }
        }
    }

    @Override
    public void getTradingAreaLeagueList(YiYeUnionListEntity listEntity) {

    }

    @Override
    public void toAddLeagueMerchant(YiYeAddEntity addEntity) {
        // Each result replaces the adapter, so selections made before a new search are dropped
        // along with the old list.
        yiYeAddAdapter = new YiYeAddAdapter(addEntity.getData());
        mRecyclerView.setAdapter(yiYeAddAdapter);
    }

    @Override
    public void addTradingAreaLeague() {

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
        XToastUtil.showToast(this,"添加成功");
        // An empty YiYeAddEntity and a YIYE_ACTIVITY ItemEvent are posted before finish, so
        // subscribers hear of the change while this screen is still closing.
        EventBus.getDefault().post(new YiYeAddEntity());
        EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.YIYE_ACTIVITY));
        finish();
    }

    @Override
    public void delLeagueMerchant() {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Reloads only when the box has been emptied after a submitted search, which brings back
        // the unfiltered list; other typing triggers no request.
        if (isEdit && TextUtils.isEmpty(editable.toString())) {
            loadData();
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Records that a filtered search happened, so clearing the box later restores the full
        // list; the reload and the keyboard close run whether or not text was entered.
        if (!TextUtils.isEmpty(searchView.getText().toString())) {
            isEdit = true;
        }
        loadData();
        ViewsUtil.closeSoftInput(this);
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initWidget; without it the bus would keep holding the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
