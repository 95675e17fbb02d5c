package com.alpha.gather.business.ui.activity.webstore;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.fragment.tab.WebStoreTabFragment;

public class WebStoreIndexActivity extends BaseToolBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webstore_index;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("网店店铺首页");
        // Uses add, not replace, so the fragment is only added when the container is still empty.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new WebStoreTabFragment()).commit();
        }
    }
}
