/*
 * Checks the clerk list against the server's clerk table. A clerk added through the harness
 * appears in row 0. The toggle flips clerkStatus between DISABLE and ENABLE and relabels the
 * button. Delete removes both the server record and the adapter row.
 */
package com.alpha.gather.business.ui.activity;

import android.content.Intent;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;

import org.junit.Test;

import merchantserver.Store;

import static org.junit.Assert.assertEquals;

public class ClerkManagerActivityTest extends Harness {

    /**
     * The clerk record is keyed by shop and phone joined with a slash. After a delete the lookup
     * yields null.
     */
    static String status(String shop, String phone) {
        return SERVER.outside(s -> Store.s(s.table("clerk").get(shop + "/" + phone), "clerkStatus"));
    }

    @Test
    public void clerkListEnableDisableAndDelete() throws Exception {
        String shop = openShop(), phone = newPhone();
        addClerk(shop, phone);

        ClerkManagerActivity screen = start(ClerkManagerActivity.class, new Intent().putExtra("merchantId", shop));
        assertEquals(phone, text(screen.recyclerView, 0, R.id.phoneView));
        // The label names the action, not the state: an enabled clerk shows the disable label
        // (停用), and after disabling it shows the enable label (启用).
        assertEquals("停用", text(screen.recyclerView, 0, R.id.tyView));
        tap(row(screen.recyclerView, 0).findViewById(R.id.llTyView));
        assertEquals("DISABLE", status(shop, phone));
        assertEquals("启用", text(screen.recyclerView, 0, R.id.tyView));
        tap(row(screen.recyclerView, 0).findViewById(R.id.llTyView));
        assertEquals("ENABLE", status(shop, phone));

        tap(row(screen.recyclerView, 0).findViewById(R.id.llDelView));
        assertEquals(null, status(shop, phone));
        assertEquals(0, screen.commonAdapter.getData().size());
    }
}
