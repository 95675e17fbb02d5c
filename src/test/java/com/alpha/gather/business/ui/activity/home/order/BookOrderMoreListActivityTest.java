/*
 * Covers reserve orders on the order tab and in the full list. Three orders are written into the
 * test server, one of them dated three days back. The tab's counters and its today-only rows are
 * checked, then the more button opens the full list, where search and the pay/time filter narrow
 * the rows. Tapping a row opens the detail screen with the order id and the delivery flag.
 */
package com.alpha.gather.business.ui.activity.home.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.ui.fragment.order.YudingOrderFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BookOrderMoreListActivityTest extends OrderCase {

    @Test
    public void listSearchFilterAndOpenReserveOrders() throws Exception {
        openShop();
        String a = order("reserveOrder", "{username:'张三', payType:'WX', offlineType:'DELIVERY', totalMoney:'20'}");
        order("reserveOrder", "{username:'李四', payType:'ALI', offlineType:'RESERVE', totalMoney:'30'}");
        // 3 * 86400000 ms places this order three days back, so it counts as pending but not as
        // today's.
        order("reserveOrder", "{username:'王五', payType:'WX', offlineType:'RESERVE', totalMoney:'40', _createTime:"
                + (System.currentTimeMillis() - 3 * 86400000L) + "}");
        MainActivity main = orderTab();
        View tab = fragment(main, YudingOrderFragment.class).getView();
        // Three orders are pending and two were placed today; the tab lists only today's two.
        assertEquals("待处理/今日总数：3/2", text(tab, R.id.tv_deal));
        assertEquals(2, rows(tab.findViewById(R.id.recyclerView)).length);
        tab.findViewById(R.id.bt_more).performClick();
        Intent more = next(main);
        assertEquals(BookOrderMoreListActivity.class.getName(), more.getComponent().getClassName());

        BookOrderMoreListActivity list = start(BookOrderMoreListActivity.class, more);
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        assertEquals(3, rows(rv).length);
        type(list, R.id.searchView, "李四");
        // settle() lets the search run before the rows are read.
        settle();
        View[] found = rows(rv);
        assertEquals(1, found.length);
        assertEquals("¥30.00", text(found[0], R.id.tv_money));

        // bt_cancel clears the search, so the filter starts from all three orders.
        click(list, R.id.bt_cancel);
        click(list, R.id.bt_choice);
        GridView pay = list.findViewById(R.id.mGrid_pay);
        pay.getAdapter().getView(0, null, pay).findViewById(R.id.lin_pay).performClick();
        GridView time = list.findViewById(R.id.mGrid_time);
        time.getAdapter().getView(0, null, time).findViewById(R.id.tv_info).performClick();
        // Pay option 0 and time option 0 leave only 张三, since 李四 paid by ALI and 王五 is three days
        // old.
        click(list, R.id.bt_sure);
        found = rows(rv);
        assertEquals(1, found.length);
        assertEquals("张三", text(found[0], R.id.tv_name));
        assertEquals("入账:¥20.00", text(list, R.id.tv_total_money));

        found[0].performClick();
        Intent open = next(list);
        assertEquals(BookingOrderInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(a, open.getStringExtra("id"));
        // The orderType extra is true because the opened order is a delivery order; the detail
        // tests pass the same extra.
        assertEquals(true, open.getBooleanExtra("orderType", false));
    }
}
