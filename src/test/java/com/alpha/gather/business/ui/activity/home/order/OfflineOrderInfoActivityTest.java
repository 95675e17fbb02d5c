/*
 * Returns an offline order's deposit. refund() opens the return flow, confirms it and types the
 * extra spending to keep back. An amount larger than the deposit is refused; a valid amount stores
 * the refund, hides the button and adds a final detail line.
 */
package com.alpha.gather.business.ui.activity.home.order;

import android.content.Intent;
import android.view.View;

import com.alpha.gather.business.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class OfflineOrderInfoActivityTest extends OrderCase {

    /** 退还押金 → confirm → the extra spending typed in → 确定. */
    private static void refund(OfflineOrderInfoActivity a, String extra) {
        click(a, R.id.bt_sure);
        answer(null);
        answer(extra);
    }

    @Test
    public void returnADeposit() throws Exception {
        openShop();
        String id = order("offlineOrder", "{username:'周一', payType:'WX', totalMoney:'100', pledge:'20', pledgeStatus:'PAID'}");
        OfflineOrderInfoActivity a = start(OfflineOrderInfoActivity.class, new Intent().putExtra("id", id));
        assertEquals(View.VISIBLE, a.findViewById(R.id.bt_sure).getVisibility());

        // 25 is more than the 20 deposit, so nothing is refunded and the button stays visible.
        refund(a, "25");
        assertEquals("PAID", field("offlineOrder", id, "pledgeStatus"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.bt_sure).getVisibility());

        // Keeping back 5.5 from the 20 deposit leaves 14.50 to return.
        refund(a, "5.5");
        assertEquals("退还成功", toast());
        assertEquals(View.GONE, a.findViewById(R.id.bt_sure).getVisibility());
        assertEquals("14.50", field("offlineOrder", id, "refundPledge"));
        View[] lines = rows(a.findViewById(R.id.mRecyclerView));
        assertEquals("退还押金", text(lines[lines.length - 1], R.id.tv_title));
        assertEquals("14.50", text(lines[lines.length - 1], R.id.tv_total_money));
    }
}
