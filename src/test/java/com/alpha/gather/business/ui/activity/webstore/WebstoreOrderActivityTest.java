/*
 * Tests the web store order list reached from the main order tab. It seeds three orders in
 * different states, then checks the tab's summary line, the row and "more" links, the row counts
 * per status tab, search by receiver name, and the detail page a row opens. counts() joins each
 * tab's row count into one string, so "31101" means 3, 1, 1, 0 and 1 rows. The second test shows
 * that a shop without a web store gets a toast from "more" and no new screen.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.ui.activity.home.order.OrderCase;
import com.alpha.gather.business.ui.fragment.order.NetShopOrderFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class WebstoreOrderActivityTest extends OrderCase {

    /** Row counts of the five status tabs. */
    private static String counts(WebstoreOrderActivity a) {
        // Each count is appended as decimal digits. The string reads one digit per tab only while
        // every tab holds fewer than ten rows.
        StringBuilder b = new StringBuilder();
        int pages = ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter().getCount();
        for (int i = 0; i < pages; i++) b.append(rows(statusList(a, i)).length);
        return b.toString();
    }

    @Test
    public void listWebStoreOrdersByStatusAndOpenOne() throws Exception {
        openWebStore();
        // This order sets no orderType; its detail later shows it as 待发货.
        String a = order("onlineOrder", "{address:{name:'甲', phoneNum:'13800003333', addressDetail:'一路1号'}, totalMoney:'20',"
                + " products:[{productName:'茶', price:'10', num:2, specification:'500g'}]}");
        order("onlineOrder", "{orderType:'NO_RECEIPT', orderTypeName:'待收货', address:{name:'乙'}, totalMoney:'30'}");
        order("onlineOrder", "{orderType:'NO_CONFIRM_RETURN', orderTypeName:'退货寄回', address:{name:'丙'}, totalMoney:'40'}");
        MainActivity main = orderTab();
        click(main, R.id.bt_wd);
        View tab = fragment(main, NetShopOrderFragment.class).getView();
        // Three orders today, two of them counted as pending.
        assertEquals("待处理/今日总数：2/3", text(tab, R.id.tv_deal));
        row(tab.findViewById(R.id.recyclerView), 0).performClick();
        assertEquals(WebstoreOrderDetailActivity.class.getName(), route(main));
        tab.findViewById(R.id.bt_more).performClick();
        Intent more = next(main);

        WebstoreOrderActivity list = start(WebstoreOrderActivity.class, more);
        // The first tab holds all three orders; tabs 1, 2 and 4 hold one each, and tab 3 none.
        assertEquals("31101", counts(list));
        EditText search = list.findViewById(R.id.et_search);
        search.setText("甲");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // Searching 甲 leaves only the first order, in the all tab and in tab 1.
        assertEquals("11000", counts(list));
        View row = row(statusList(list, 0), 0);
        assertEquals("共2件商品", text(row, R.id.productNumView));
        row.performClick();
        Intent open = next(list);
        assertEquals(a, open.getStringExtra("id"));
        assertEquals(shopId, open.getStringExtra("onlineMerchantId"));

        WebstoreOrderDetailActivity detail = start(WebstoreOrderDetailActivity.class, open);
        assertEquals("待发货", text(detail, R.id.orderStatusView));
        assertEquals("13800003333", text(detail, R.id.phoneView));
        assertEquals("一路1号", text(detail, R.id.receiveAddressView));

        // Starting the list again with the same intent keeps the search text and the filtered
        // counts.
        list = start(WebstoreOrderActivity.class, more);
        assertEquals("甲", text(list, R.id.et_search));
        assertEquals("11000", counts(list));
    }

    @Test
    public void withoutAWebStoreTheListDoesNotOpen() throws Exception {
        openShop();
        MainActivity main = orderTab();
        click(main, R.id.bt_wd);
        fragment(main, NetShopOrderFragment.class).getView().findViewById(R.id.bt_more).performClick();
        assertEquals("暂未开通网店", toast());
        // next returns null here: no activity was started.
        assertNull(next(main));
    }
}
