/*
 * Checks the "mine" tab of the main screen for an approved shop. approvedShop opens a shop, marks
 * it AUDIT_SUCCESS and optionally pays a VIP year. With the year paid, the tab shows the phone, a
 * default name, the days left and the renew button, and settings opens from it. Without it, the
 * VIP icon shows and leads to the VIP payment screen. The second test then stores the user as a
 * clerk and clicks the tab again. It checks that the data section gives way to the clerk section,
 * because the tab reads the stored user each time it is selected.
 */
package com.alpha.gather.business.ui.fragment.tab;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.ui.activity.merchant.VipBusinePayActivity;
import com.alpha.gather.business.ui.activity.user.PersonSettingsActivity;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MineTabFragmentTest extends Harness {

    /** A new merchant whose shop the back office has approved, with a paid VIP year if paid; gives the phone. */
    private String approvedShop(boolean paid) throws Exception {
        openShop();
        shop("auditStatus", "AUDIT_SUCCESS");
        if (paid) vipPaid(0);
        return SharedPreferenceManager.getUser().getPhoneNum();
    }

    @Test
    public void profileAndVipStatus() throws Exception {
        String phone = approvedShop(true);
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.nav_item_mine);

        assertEquals(phone, text(main, R.id.tv_mobile));
        // The default display name is 用户 followed by the phone number from character index 7 on.
        assertEquals("用户" + phone.substring(7), text(main, R.id.tv_name));
        TextView days = main.findViewById(R.id.tv_vip_num);
        // vipPaid(0) gives a full year left, shown as 365 days.
        assertEquals("VIP剩余365天", days.getText().toString());
        assertEquals(View.VISIBLE, days.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bt_vip_xf).getVisibility());
        // The VIP icon and the days label are alternatives: a paid shop shows the days and hides
        // the icon, and an unpaid shop shows the reverse.
        assertEquals(View.GONE, main.findViewById(R.id.iv_vip).getVisibility());
        click(main, R.id.bt_set);
        assertEquals(PersonSettingsActivity.class.getName(), route(main));
    }

    @Test
    public void vipIconWithoutPaidYearAndClerkSection() throws Exception {
        approvedShop(false);
        User user = SharedPreferenceManager.getUser();
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.nav_item_mine);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_vip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_vip_num).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lin_dianyuan).getVisibility());
        click(main, R.id.iv_vip);
        assertEquals(VipBusinePayActivity.class.getName(), route(main));

        user.setUserType("clerk"); // as a clerk's login stores it; tapping the tab again reads it
        SharedPreferenceManager.saveUser(user);
        click(main, R.id.nav_item_mine);
        assertEquals(View.GONE, main.findViewById(R.id.lin_data).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lin_dianyuan).getVisibility());
    }
}
