/*
 * Shows one customer's details, using the id taken from the launching intent. initWidget asks the
 * presenter for the details and sets up the two lists. When the answer arrives,
 * getMerchantMemberDetail attaches an adapter for the user details. It attaches a second adapter
 * for the recharge details only when there are any. The other view callbacks, loadFail included,
 * leave the screen unchanged.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.CustomerIndexEntity;
import com.alpha.gather.business.entity.index.CustomerInfoEntity;
import com.alpha.gather.business.entity.index.CustomerPayRecodeEntitiy;
import com.alpha.gather.business.entity.index.CustomerSetInfoEntity;
import com.alpha.gather.business.mvp.contract.CustomerContract;
import com.alpha.gather.business.mvp.presenter.CustomerPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.CustomerInfoAdapter;

public class CustomerInfoActivity extends BaseToolBarActivity implements CustomerContract.View{
    protected RecyclerView mRecyclerView;
    private CustomerPresenter customerPresenter;
    private String id;
    protected View line;
    protected RecyclerView mRecyclerRechange;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_info;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("客户详情");
        id =getIntent().getStringExtra("id");
        customerPresenter = new CustomerPresenter(this);
        customerPresenter.getMerchantMemberDetail(id);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off on both lists, so neither takes part in nested scrolling
        // with a scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerRechange.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerRechange.setNestedScrollingEnabled(false);
    }

    @Override
    public void getMerchantMemberInfo(CustomerIndexEntity entity) {

    }

    @Override
    public void getMerchantMemberPayList(CustomerPayRecodeEntitiy entitiy) {

    }

    @Override
    public void getMemberEditInfo(CustomerSetInfoEntity infoEntity) {

    }

    @Override
    public void saveMemberEditInfo() {

    }

    @Override
    public void getMerchantMemberDetail(CustomerInfoEntity infoEntity) {
        // Each callback builds a new adapter, so the user-detail list is replaced rather than
        // appended to.
        CustomerInfoAdapter customerInfoAdapter =new CustomerInfoAdapter(infoEntity.getId(),infoEntity.getUserDetail());
        mRecyclerView.setAdapter(customerInfoAdapter);
        // The recharge list and its divider are shown only when the list is non-null and
        // non-empty. Otherwise the divider is hidden, and mRecyclerRechange keeps whatever adapter
        // it had before, which is none on the first answer.
        if(null!=infoEntity.getRechargeDetail()&&infoEntity.getRechargeDetail().size()>0){
            line.setVisibility(View.VISIBLE);
            CustomerInfoAdapter customerInfoAdapter1 =new CustomerInfoAdapter(infoEntity.getId(),infoEntity.getRechargeDetail());
            mRecyclerRechange.setAdapter(customerInfoAdapter1);
        }else {
            line.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadFail() {

    }
}
