/*
 * Withdraws earnings on the cash-out screen against a store seeded with one earning of 50 and a
 * linked aliUserId. An empty amount, an amount above the balance and a valid amount are tried in
 * that order, and the cashOut table is counted after each submit.
 */
package com.alpha.gather.business.ui.activity.home;

import android.content.Intent;
import android.widget.EditText;

import com.alpha.gather.business.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class CashoutActivityTest extends PromoBase {

    @Test
    public void withdrawEarnings() throws Exception {
        long id = signIn(newPhone()).getSelfId();
        SERVER.outside(st -> {
            award(st, id, "MEMBER_REFERRAL", "50", 0);
            st.user(id).addProperty("aliUserId", "ali" + id);
            return null;
        });
        CashoutActivity cashout = start(CashoutActivity.class, new Intent().putExtra("allAward", "50.00"));
        assertEquals("50.00", text(cashout, R.id.allAwardView));
        click(cashout, R.id.commitView);
        assertEquals("请输入提现金额", toast());

        EditText amount = cashout.findViewById(R.id.cashOutNumView);
        // 80 exceeds the 50 balance, so the screen stays open and no cashOut row is written.
        amount.setText("80");
        click(cashout, R.id.commitView);
        assertNotEquals("提现申请成功", toast());
        assertFalse(cashout.isFinishing());
        assertEquals(0, records("cashOut", "userId", id));

        // 20.5 fits within 50, so the success toast shows, the screen closes and one cashOut row
        // is added.
        amount.setText("20.5");
        click(cashout, R.id.commitView);
        assertEquals("提现申请成功", toast());
        assertTrue(cashout.isFinishing());
        assertEquals(1, records("cashOut", "userId", id));
    }
}
