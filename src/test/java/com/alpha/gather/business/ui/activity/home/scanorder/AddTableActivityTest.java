/*
 * Drives adding a table as a signed-in owner. The table-setup tab starts empty, and its add button
 * opens AddTableActivity, which refuses to save until both the table number and the seat count are
 * filled. After rb_pay_no is chosen and the table saved, the server must hold it as PRIVATE, and
 * the tab's list must show one "8(6人)" row in 包间.
 */
package com.alpha.gather.business.ui.activity.home.scanorder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.fragment.order.DianCanSetFragment;

import org.junit.Test;

import merchantserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddTableActivityTest extends DineIn {

    @Test
    public void addTableAppearsInTheTableList() throws Exception {
        owner();
        ScanOrderMagActivity mag = start(ScanOrderMagActivity.class, null);
        View f = fragment(mag, DianCanSetFragment.class).getView();
        RecyclerView list = f.findViewById(R.id.mRecycel);
        // The shop is new, so the list is empty here and the later count of 1 means exactly one
        // table was added.
        assertEquals(0, list.getAdapter().getItemCount());
        tap(f.findViewById(R.id.bt_add));
        Intent i = next(mag);
        assertEquals(AddTableActivity.class.getName(), i.getComponent().getClassName());

        AddTableActivity a = start(AddTableActivity.class, i);
        click(a, R.id.bt_right);
        assertEquals("请输入桌号", toast());
        type(a, R.id.et_num, "8");
        click(a, R.id.bt_right);
        assertEquals("请输入输入桌位数", toast());
        assertFalse(a.isFinishing());
        type(a, R.id.et_wei_shu, "6");
        a.findViewById(R.id.rb_pay_no).performClick();
        click(a, R.id.bt_right);
        assertEquals("添加成功", toast());
        assertTrue(a.isFinishing());
        // Reads the stored table from the server, matched to this shop by offlineMerchantId, so
        // the rb_pay_no choice is checked as saved and not only as shown.
        assertEquals("PRIVATE", SERVER.outside(s -> Store.s(s.first("desk", d -> shopId.equals(Store.s(d, "offlineMerchantId"))), "offlineDeskType")));

        // `list` is the view taken before leaving the tab, so this also checks that it refreshes
        // without the screen being reopened.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("8(6人)", text(row, R.id.tv_num));
        assertEquals("包间", text(row, R.id.tv_area));
    }
}
