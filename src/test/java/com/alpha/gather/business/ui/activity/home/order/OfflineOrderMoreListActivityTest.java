/*
 * Covers offline-payment orders on the order tab and in the full list. Three orders are written
 * into the test server, one of them dated two days back. The tab's today count and rows are
 * checked, then the full list is searched and filtered by pay method and time. The one remaining
 * order opens on the detail screen, which shows the amount received and the payer.
 */
package com.alpha.gather.business.ui.activity.home.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.ui.fragment.order.OfflinePayFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class OfflineOrderMoreListActivityTest extends OrderCase {

    @Test
    public void listSearchFilterAndOpenOfflineOrders() throws Exception {
        openShop();
        order("offlineOrder", "{username:'周一', payType:'WX', totalMoney:'100', pledge:'20', pledgeStatus:'PAID'}");
        String b = order("offlineOrder", "{username:'吴二', payType:'ALI', totalMoney:'50', merchantReceiveMoney:'49'}");
        // Dated two days back, this order is left out of today's count of 2 but appears in the
        // full list.
        order("offlineOrder", "{username:'郑三', payType:'ALI', totalMoney:'70', _createTime:"
                + (System.currentTimeMillis() - 2 * 86400000L) + "}");
        MainActivity main = orderTab();
        click(main, R.id.bt_xxzf);
        View tab = fragment(main, OfflinePayFragment.class).getView();
        assertEquals("今日总数：2", text(tab, R.id.tv_deal));
        assertEquals(2, rows(tab.findViewById(R.id.recyclerView)).length);
        tab.findViewById(R.id.bt_more).performClick();

        OfflineOrderMoreListActivity list = start(OfflineOrderMoreListActivity.class, next(main));
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        assertEquals(3, rows(rv).length);
        type(list, R.id.searchView, "周一");
        settle();
        View[] found = rows(rv);
        assertEquals(1, found.length);
        // 周一 still holds a paid deposit, so the row shows 押金待退.
        assertEquals("押金待退", text(found[0], R.id.tv_state));

        click(list, R.id.bt_cancel);
        click(list, R.id.bt_choice);
        GridView pay = list.findViewById(R.id.mGrid_pay);
        pay.getAdapter().getView(1, null, pay).findViewById(R.id.lin_pay).performClick();
        GridView time = list.findViewById(R.id.mGrid_time);
        time.getAdapter().getView(0, null, time).findViewById(R.id.tv_info).performClick();
        // Pay option 1 and time option 0 leave only 吴二, since 周一 paid by WX and 郑三 is two days
        // old.
        click(list, R.id.bt_sure);
        found = rows(rv);
        assertEquals(1, found.length);
        // The total uses merchantReceiveMoney, 49, not the 50 the customer paid.
        assertEquals("入账:¥49.00", text(list, R.id.tv_total_money));
        found[0].performClick();
        Intent open = next(list);
        assertEquals(b, open.getStringExtra("id"));

        OfflineOrderInfoActivity detail = start(OfflineOrderInfoActivity.class, open);
        assertEquals("+49.00", text(detail, R.id.tv_money));
        View[] lines = rows(detail.findViewById(R.id.mRecyclerView));
        assertEquals("付款人", text(lines[1], R.id.tv_title));
        assertEquals("吴二", text(lines[1], R.id.tv_total_money));
        assertEquals(View.GONE, detail.findViewById(R.id.bt_sure).getVisibility());
    }
}
