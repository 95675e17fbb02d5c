/*
 * Lets the user choose a delivery company for an order being shipped and hands the choice back
 * over EventBus. The company list comes from a WebOrderWLEntity that the caller posts as a sticky
 * event before opening this screen. Tapping a row posts that row's KeyValusEntity and closes the
 * screen. The "other" view opens a text dialog whose entry is posted under the key "other". The
 * sticky entity is removed on destroy, so a later open only sees what is freshly posted.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.WebOrderWLEntity;
import com.alpha.gather.business.entity.index.KeyValusEntity;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.LogisticeAdapter;
import com.alpha.gather.business.utils.DialogUtils;
import com.alpha.gather.business.utils.ViewsUtil;

import org.greenrobot.eventbus.EventBus;

public class WebStoreLogisticsActivity extends BaseToolBarActivity {

    RecyclerView mRecyclerView;
    TextView etOtherName;
    private LogisticeAdapter logisticeAdapter;
    private WebOrderWLEntity webOrderWLEntity;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_webstore_logistics;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("订单发货");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Reads the sticky event without consuming it and returns null when none was posted;
        // removal happens in onDestroy.
        webOrderWLEntity = EventBus.getDefault().getStickyEvent(WebOrderWLEntity.class);

        // With no entity or an empty company list, the RecyclerView gets no adapter and stays
        // blank, but the "other" entry still works.
        if (webOrderWLEntity != null && webOrderWLEntity.getCompanyList() != null
                && webOrderWLEntity.getCompanyList().size() > 0) {
            logisticeAdapter = new LogisticeAdapter(webOrderWLEntity.getCompanyList());
            mRecyclerView.setAdapter(logisticeAdapter);
            logisticeAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The row item is cast to KeyValusEntity, so the company list must hold that type
                // for posting to work.
                KeyValusEntity keyValusEntity = (KeyValusEntity) adapter.getItem(position);
                EventBus.getDefault().post(keyValusEntity);
                finish();
            });
        }
    }

    public void llLogisticsViewClick(View view) {
        DialogUtils.showEditDialog(this, "其他物流", "",
                "请输入快递公司名称", 0, "", s -> {
                    // An empty entry does nothing, so nothing is posted and the screen stays open.
                    if (!TextUtils.isEmpty(s)) {
                        ViewsUtil.closeSoftInput(this);
                        KeyValusEntity entity = new KeyValusEntity();
                        entity.setKey("other");
                        entity.setValue(s);
                        EventBus.getDefault().post(entity);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Only an entity that was actually read is removed from the sticky store.
        if (webOrderWLEntity != null)
            EventBus.getDefault().removeStickyEvent(webOrderWLEntity);
        ViewsUtil.closeSoftInput(this);
        super.onDestroy();
    }
}
