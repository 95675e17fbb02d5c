package com.alpha.gather.business.ui.fragment.tab;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.PlaceOrderResponse;
import com.alpha.gather.business.mvp.model.PayModel;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.ui.activity.home.cornucopia.CustomerMagActivity;
import com.alpha.gather.business.ui.activity.merchant.VipBusinePayActivity;
import com.alpha.gather.business.ui.view.NavButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class PenTabFragmentTest extends Harness {

    @Test
    public void managementTilesWithTheVipGate() throws Exception {
        String phoneUser = String.valueOf(signIn(newPhone()).getSelfId());
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.nav_item_pen);
        PenTabFragment tab = (PenTabFragment) ((NavButton) main.findViewById(R.id.nav_item_pen)).getFragment();
        settle();
        assertEquals(6, tab.mRectcleMag.getAdapter().getItemCount());
        tab.mRectcleMag.findViewHolderForAdapterPosition(2).itemView.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        TextView sure = d.findViewById(R.id.bt_sure);
        assertEquals("立即开通", sure.getText().toString());
        sure.performClick();
        Intent pay = next(main);
        assertEquals(VipBusinePayActivity.class.getName(), pay.getComponent().getClassName());
        VipBusinePayActivity payScreen = start(VipBusinePayActivity.class, pay);
        click(payScreen, R.id.bt_pay);
        int paid = SERVER.outside(s -> {
            int n = 0;
            for (com.google.gson.JsonObject o : s.table("payOrder").values())
                if ("VIP_OFFLINE_MERCHANT".equals(merchantserver.Store.s(o, "kind")) && phoneUser.equals(merchantserver.Store.s(o, "userId"))) {
                    o.addProperty("payStatus", "PAID");
                    n++;
                }
            return n;
        });
        assertEquals(1, paid);
        click(main, R.id.nav_item_index);
        click(main, R.id.nav_item_pen);
        tab.mRectcleMag.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(CustomerMagActivity.class.getName(), next(main).getComponent().getClassName());
    }
}
