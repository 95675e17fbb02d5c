/*
 * Checks that the user's referred-merchants screen splits merchants by completeness. A merchant
 * seeded with every required field lands in the live tab. One without them lands in the applying
 * tab with the incomplete-profile status. The right button then routes to the phone check that
 * starts a new recommendation.
 */
package com.alpha.gather.business.ui.activity.home;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.MerchantCommitApplying;
import com.alpha.gather.business.entity.index.MerchantCommitOnline;
import com.alpha.gather.business.ui.adapter.CommonAdapter;
import com.alpha.gather.business.ui.fragment.order.ApplyingMerchantFragment;
import com.alpha.gather.business.ui.fragment.order.OnlineMerchantFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MyCommitMerchantActivityTest extends PromoBase {

    @Test
    public void myReferredMerchantsLiveAndApplying() throws Exception {
        long id = signIn(newPhone()).getSelfId();
        SERVER.outside(st -> {
            referredMerchant(st, id, "甲店", true);
            // Passing false leaves out category, county, address and logo, so this merchant stays
            // in the applying tab.
            referredMerchant(st, id, "乙店", false);
            return null;
        });
        MyCommitMerchantActivity screen = start(MyCommitMerchantActivity.class, null);
        CommonAdapter live = tabList(screen, OnlineMerchantFragment.class), applying = tabList(screen, ApplyingMerchantFragment.class);
        assertEquals(1, live.getData().size());
        assertEquals("甲店", ((MerchantCommitOnline) live.getItem(0)).getMerchantName());
        assertEquals(1, applying.getData().size());
        assertEquals("乙店", ((MerchantCommitApplying) applying.getItem(0)).getMerchantName());
        assertEquals("资料未完善", ((MerchantCommitApplying) applying.getItem(0)).getAuditStatusShow());

        click(screen, R.id.bt_right);
        assertEquals(MerchantAddPhoneActivity.class.getName(), route(screen));
    }
}
