/*
 * Tests the path from the unpaid web store tab through the agreement to paying the settlement fee.
 * Each tap on agree creates a payOrder for the user, and wechatPayAnswers then delivers the
 * payment result. A -2 answer leaves the order NO_PAID and shows 支付失败. A 0 answer, after the order
 * has been marked PAID on the server, closes the agreement and opens the pay success page. From
 * then on, both the tab's button and the success page lead to the profile form. A clerk who taps
 * agree gets only the failure toast.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.content.Intent;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.fragment.webstore.WebstoreSettledFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WebstoreResidenceAgreementActivityTest extends Harness {

    private static List<JsonObject> orders(String selfId) {
        // A payOrder matches when its userId string equals the user's self id string.
        return SERVER.outside(s -> s.where("payOrder", o -> selfId.equals(o.get("userId").getAsString())));
    }

    @Test
    public void agreeAndPayTheSettlementFee() throws Exception {
        String me = String.valueOf(signIn(newPhone()).getSelfId());
        WebStoreIndexActivity index = start(WebStoreIndexActivity.class, null);
        fragment(index, WebstoreSettledFragment.class).getView().findViewById(R.id.gotoSettledView).performClick();
        WebstoreResidenceAgreementActivity a = start(WebstoreResidenceAgreementActivity.class, next(index));
        assertTrue(text(a, R.id.protocolView).startsWith("一、商户应保证所提交的资料真实"));

        click(a, R.id.agreeView);
        assertEquals(1, orders(me).size());
        assertEquals("NO_PAID", orders(me).get(0).get("payStatus").getAsString());
        wechatPayAnswers(-2);
        assertEquals("支付失败", toast());

        click(a, R.id.agreeView);
        SERVER.outside(s -> {
            // The second tap made a second order, and that one, at index 1, is marked paid before
            // the answer arrives.
            orders(me).get(1).addProperty("payStatus", "PAID");
            return null;
        });
        wechatPayAnswers(0);
        assertTrue(a.isFinishing());
        Intent done = next(a);
        assertEquals(WebstorePaySuccessActivity.class.getName(), done.getComponent().getClassName());
        fragment(index, WebstoreSettledFragment.class).getView().findViewById(R.id.gotoSettledView).performClick();
        // With a paid order, the same tab button now opens the profile form.
        assertEquals(SettingWebstoreActivity.class.getName(), route(index));

        WebstorePaySuccessActivity success = start(WebstorePaySuccessActivity.class, done);
        click(success, R.id.settingWebstoreView);
        assertEquals(SettingWebstoreActivity.class.getName(), route(success));
        // The setting button opens the profile form and closes the success page.
        assertTrue(success.isFinishing());
    }

    @Test
    public void aClerkIsRefusedAndTheWaitEnds() throws Exception {
        openShop();
        clerkSignIn();
        // The clerk opens the agreement with no intent, and agreeing only gives the failure toast.
        WebstoreResidenceAgreementActivity a = start(WebstoreResidenceAgreementActivity.class, null);
        assertEquals("支付失败", toastOf(a, R.id.agreeView));
    }
}
