package com.alpha.gather.business.ui.activity.webstore;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.fragment.tab.WebStoreTabFragment;
import com.alpha.gather.business.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WebstoreResidenceAgreementActivityTest extends Harness {

    /** What WeChat hands back to its pay entry screen after the user pays (0) or cancels (-2). */
    private static void wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        settle();
    }

    private static List<JsonObject> orders(String selfId) {
        return SERVER.outside(s -> s.where("payOrder", o -> selfId.equals(o.get("userId").getAsString())));
    }

    private static Fragment page(WebStoreIndexActivity index) {
        WebStoreTabFragment tab = (WebStoreTabFragment) index.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return tab.getChildFragmentManager().findFragmentById(R.id.childContainer);
    }

    @Test
    public void agreeAndPayTheSettlementFee() throws Exception {
        String me = String.valueOf(signIn(newPhone()).getSelfId());
        WebStoreIndexActivity index = start(WebStoreIndexActivity.class, null);
        page(index).getView().findViewById(R.id.gotoSettledView).performClick();
        WebstoreResidenceAgreementActivity a = start(WebstoreResidenceAgreementActivity.class, next(index));
        assertTrue(((TextView) a.findViewById(R.id.protocolView)).getText().toString().startsWith("一、商户应保证所提交的资料真实"));

        click(a, R.id.agreeView);
        assertEquals(1, orders(me).size());
        assertEquals("NO_PAID", orders(me).get(0).get("payStatus").getAsString());
        wechatAnswers(-2);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        click(a, R.id.agreeView);
        SERVER.outside(s -> {
            orders(me).get(1).addProperty("payStatus", "PAID");
            return null;
        });
        wechatAnswers(0);
        assertTrue(a.isFinishing());
        Intent done = next(a);
        assertEquals(WebstorePaySuccessActivity.class.getName(), done.getComponent().getClassName());
        page(index).getView().findViewById(R.id.gotoSettledView).performClick();
        assertEquals(SettingWebstoreActivity.class.getName(), next(index).getComponent().getClassName());

        WebstorePaySuccessActivity success = start(WebstorePaySuccessActivity.class, done);
        click(success, R.id.settingWebstoreView);
        assertEquals(SettingWebstoreActivity.class.getName(), next(success).getComponent().getClassName());
        assertTrue(success.isFinishing());
    }
}
