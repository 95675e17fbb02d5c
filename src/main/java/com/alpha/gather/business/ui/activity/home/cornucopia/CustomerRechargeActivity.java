/*
 * A screen that sets its own title over the activity_customer_list layout; everything else comes
 * from BaseToolBarActivity.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;

/**
 *
 * 客户充值明细
 */
public class CustomerRechargeActivity extends BaseToolBarActivity {
    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("充值明细");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_list;
    }
}
