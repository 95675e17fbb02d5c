/*
 * Walks one user through each state the web store tab shows as server data changes: no fee paid,
 * fee paid, in audit, rejected, approved, edit pending, and store removed. Each step edits records
 * on the server. Then refreshed() calls the tab's onRefresh, settles, checks which child page is
 * shown and returns its view. opened() taps a control and returns the activity it starts. Both
 * helpers read the field a, so start must assign it first.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.ui.fragment.merchant.FailFragment;
import com.alpha.gather.business.ui.fragment.tab.WebStoreTabFragment;
import com.alpha.gather.business.ui.fragment.webstore.WebstoreHomeFragment;
import com.alpha.gather.business.ui.fragment.webstore.WebstoreInReviewFragment;
import com.alpha.gather.business.ui.fragment.webstore.WebstoreReviewRejectFragment;
import com.alpha.gather.business.ui.fragment.webstore.WebstoreSettledFragment;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class WebStoreIndexActivityTest extends Harness {

    private WebStoreIndexActivity a;

    /** The tab pulled to refresh: the page it shows next, of the expected kind. */
    private View refreshed(Class<? extends Fragment> kind) {
        // The tab sits in the activity's fragment_container, and its status pages live in the
        // tab's own childContainer.
        WebStoreTabFragment tab = (WebStoreTabFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        tab.onRefresh();
        // Pending refresh work must finish before the child page is read, or the previous page
        // would still be there.
        settle();
        Fragment child = tab.getChildFragmentManager().findFragmentById(R.id.childContainer);
        assertEquals(kind, child.getClass());
        return child.getView();
    }

    private String opened(View v, int id) {
        tap(v.findViewById(id));
        return route(a);
    }

    private static void backOffice(String mid, String key, String value) {
        SERVER.outside(s -> {
            // The record is changed in place on the server; the app only sees it on the next
            // refresh.
            s.table("onlineMerchant").get(mid).addProperty(key, value);
            return null;
        });
    }

    @Test
    public void webStoreStatusFollowsTheBackOffice() throws Exception {
        User me = signIn(newPhone());
        a = start(WebStoreIndexActivity.class, null);
        View page = refreshed(WebstoreSettledFragment.class);
        // Without a paid order, the page shows the yearly fee and its button leads to the
        // agreement.
        assertEquals("开通网店，年费365.00元", text(page, R.id.introductionView));
        assertEquals(WebstoreResidenceAgreementActivity.class.getName(), opened(page, R.id.gotoSettledView));

        SettingWebstoreActivityTest.paid(me);
        // Once the fee is paid, the same page's button opens the profile form instead.
        assertEquals(SettingWebstoreActivity.class.getName(), opened(refreshed(WebstoreSettledFragment.class), R.id.gotoSettledView));

        String mid = SERVER.outside(s -> {
            JsonObject m = new JsonObject();
            m.addProperty("ownerId", String.valueOf(me.getSelfId()));
            m.addProperty("auditStatus", "IN_AUDIT");
            // The new store is linked to the server user. The lines below mirror the id into the
            // saved user on the device.
            s.user(me.getSelfId()).addProperty("onlineMerchantId", s.insert("onlineMerchant", "id", m).get("id").getAsString());
            return m.get("id").getAsString();
        });
        User stored = SharedPreferenceManager.getUser();
        stored.setOnlineMerchantId(mid);
        SharedPreferenceManager.saveUser(stored);
        refreshed(WebstoreInReviewFragment.class);

        backOffice(mid, "auditStatus", "AUDIT_FAIL");
        backOffice(mid, "auditReason", "资质照片不清晰");
        page = refreshed(WebstoreReviewRejectFragment.class);
        assertEquals("资质照片不清晰", text(page, R.id.reasonView));
        // A rejected store shows the audit reason, and its modify button reopens the profile form.
        assertEquals(SettingWebstoreActivity.class.getName(), opened(page, R.id.modifView));

        backOffice(mid, "auditStatus", "AUDIT_SUCCESS");
        // One product and one undelivered order of 50.00 placed now give the approved home page 1
        // product, 1 to deliver and 50.00 today.
        ProductManagerActivityTest.product(mid, "苹果", null, System.currentTimeMillis());
        SERVER.outside(s -> {
            JsonObject o = new JsonObject();
            o.addProperty("onlineMerchantId", mid);
            o.addProperty("orderType", "NO_DELIVERED");
            o.addProperty("totalMoney", "50.00");
            return s.addOrder("onlineOrder", o);
        });
        page = refreshed(WebstoreHomeFragment.class);
        assertEquals("1", text(page, R.id.productNumView));
        assertEquals("1", text(page, R.id.noDeliveredNumView));
        assertEquals("50.00", text(page, R.id.todayAddOrderMoneyView));
        assertEquals(ProductManagerActivity.class.getName(), opened(page, R.id.llProductView));
        page.findViewById(R.id.deliverGoodsView).performClick();
        Intent orders = next(a);
        // The deliver entry opens the order list at page 1 for this store.
        assertEquals(1, orders.getIntExtra("currentpage", -1));
        assertEquals(mid, orders.getStringExtra("onlineMerchantId"));

        // While an edit is awaiting review, the settings entry only shows a toast.
        backOffice(mid, "editApplyStatus", "APPLY_IN");
        refreshed(WebstoreHomeFragment.class).findViewById(R.id.settingView).performClick();
        assertEquals("资料正在审核中", toast());

        // Once the store record is gone, the refresh ends on the failure page.
        SERVER.outside(s -> s.table("onlineMerchant").remove(mid));
        refreshed(FailFragment.class);
    }
}
