/*
 * Tests the home tab for three kinds of user. A new user without a shop sees the settle page,
 * whose button opens the agreement, and agreeing closes it. A user saved as a clerk sees the empty
 * page, whose logout clears the saved user and routes to login. A shop in audit shows the
 * in-review page, and a failed audit shows the reject page with its reason.
 */
package com.alpha.gather.business.ui.fragment.merchant;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.ui.activity.ResidenceAgreementActivity;
import com.alpha.gather.business.ui.activity.login.LoginActivity;
import com.alpha.gather.business.ui.fragment.tab.HomeTabFragment;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SettledFragmentTest extends Legacy {

    @Test
    public void settlementStatusPagesAndAgreement() throws Exception {
        User u = signIn(newPhone());
        Host h = host(new HomeTabFragment());
        SettledFragment settled = fragment(h, SettledFragment.class);
        assertEquals("开通门店后即可扫码收款、接受预定", text(settled.getView(), R.id.introductionView));
        settled.getView().findViewById(R.id.gotoSettledView).performClick();
        ResidenceAgreementActivity a = start(ResidenceAgreementActivity.class, next(h));
        assertTrue(text(a, R.id.protocolView).startsWith("一、商户应保证"));
        click(a, R.id.agreeView);
        assertTrue(a.isFinishing());

        // Saving the user as a clerk changes which page a new home tab hosts.
        u.setUserType("clerk");
        SharedPreferenceManager.saveUser(u);
        h = host(new HomeTabFragment());
        fragment(h, EmptyFragment.class).getView().findViewById(R.id.logoutView).performClick();
        assertEquals(LoginActivity.class.getName(), route(h));
        // Logout removes the saved user as well as opening login.
        assertNull(SharedPreferenceManager.getUser());

        openShop();
        shop("auditStatus", "IN_AUDIT");
        // The shop's audit status decides the page: IN_AUDIT gives the in-review page here, and
        // AUDIT_FAIL gives the reject page below.
        fragment(host(MerchantInfoFragment.newInstance(shopId)), SettledInReviewFragment.class);
        shop("auditStatus", "AUDIT_FAIL");
        shop("auditReason", "营业执照不清晰");
        SettledRejectFragment reject = fragment(host(MerchantInfoFragment.newInstance(shopId)), SettledRejectFragment.class);
        assertEquals("营业执照不清晰", text(reject.getView(), R.id.reasonView));
    }
}
