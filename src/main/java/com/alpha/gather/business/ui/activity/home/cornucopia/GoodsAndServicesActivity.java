/*
 * Shows the shop's reservation and delivery switches, category and product counts, and a list of
 * categories, all from one GoodsServicePresent.getReserveInfo call. The settings button opens
 * GoodsServicesSetActivity. The add-category button opens a dialog whose text goes to
 * addOfflineProductCategory. Three things trigger the same reload through getReserveInfo: a
 * category added successfully, a GoodsServiceEntity.DataBean event on EventBus, and the start of
 * the screen. Each successful reload replaces the list adapter.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.ClassifiesInfoListEntity;
import com.alpha.gather.business.entity.index.GoodsServiceEntity;
import com.alpha.gather.business.entity.index.GoodsServiceGetPostEntity;
import com.alpha.gather.business.mvp.contract.GoodsServiceContract;
import com.alpha.gather.business.mvp.presenter.GoodsServicePresent;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.GoodsAndServiceAdapter;
import com.alpha.gather.business.utils.DialogUtils;
import com.alpha.gather.business.utils.IntentUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsAndServicesActivity extends BaseToolBarActivity implements GoodsServiceContract.View {


    private GoodsServicePresent goodsServicePresent;
    protected TextView btRight;
    protected TextView tvYdZq;
    protected TextView tvYdPs;
    protected TextView tvYj;
    protected TextView tvClass;
    protected TextView tvProduct;
    protected TextView btAddClass;
    protected RecyclerView mRecyclerView;
    private GoodsAndServiceAdapter goodsAndServiceAdapter;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("商品与服务");
        btRight.setText("设置");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Stops the list from handling nested scrolling itself, so it scrolls along with its
        // surrounding layout.
        mRecyclerView.setNestedScrollingEnabled(false);
        // 获取运费服务、商品分类列表
        goodsServicePresent = new GoodsServicePresent(this);
        // The first load runs before EventBus registration, so an event posted in between is not
        // received.
        goodsServicePresent.getReserveInfo();
        EventBus.getDefault().register(this);//注册event
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_right:
                //设置
                IntentUtil.redirectToNextActivity(this, GoodsServicesSetActivity.class);
                break;
            case R.id.bt_add_class:
                // The text the user enters goes straight to the presenter. The success callback
                // addOfflineProductCategory then reloads the whole screen.
                DialogUtils.showAddEditClassDialog(this, "添加分类", "", "", 0, "", new DialogUtils.OnResultListener() {
                    @Override
                    public void onResult(String content) {
                        goodsServicePresent.addOfflineProductCategory(content);
                    }
                });
                break;
        }
    }

    @Override
    public void onFail() {

    }

    //获取服务与分类商品列表
    @Override
    public void getReserveInfo(GoodsServiceEntity data) {
        // A null response leaves every label and the list as they were.
        if (data != null) {
            setState(data.isMailUsed(), tvYj);
            setState(data.isReserveDelivery(), tvYdPs);
            setState(data.isReserveFetch(), tvYdZq);
            tvClass.setText("分类:" + data.getCategoryNum());
            tvProduct.setText("商品:" + data.getProductNum());
            // A new adapter is built on each reload instead of updating the old one's data.
            goodsAndServiceAdapter = new GoodsAndServiceAdapter(data.getData());
            mRecyclerView.setAdapter(goodsAndServiceAdapter);
        }
    }

    /**
     * Maps a switch to a label and colour. For example, isMailUsed true sets tvYj to "已开启" in
     * color_384967, and false sets "未开启" in color_9e9ea0.
     */
    private void setState(boolean type, TextView textView) {
        if (type) {
            textView.setText("已开启");
            textView.setTextColor(getResources().getColor(R.color.color_384967));
        } else {
            textView.setText("未开启");
            textView.setTextColor(getResources().getColor(R.color.color_9e9ea0));
        }
    }

    @Override
    public void getOfflineProductCategory(ClassifiesInfoListEntity data) {
    }

    //添加分类
    @Override
    public void addOfflineProductCategory() {
        goodsServicePresent.getReserveInfo();
    }


    @Override
    public void getReserveEditInfo(GoodsServiceGetPostEntity data) {
    }

    @Override
    public void saveReserveEditInfo() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsServiceEntity.DataBean event) {
        // Any event of this type reloads everything, whatever the event contains.
        goodsServicePresent.getReserveInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_asevice;
    }
}
