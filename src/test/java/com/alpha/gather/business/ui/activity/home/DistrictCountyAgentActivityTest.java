/*
 * Walks an area agent from the promotion tab of the main screen to the agent sign-up screen, then
 * applies twice. The first sign-up succeeds, writes one agentApply row and closes the screen. A
 * second one on a fresh screen fails and keeps the screen open.
 */
package com.alpha.gather.business.ui.activity.home;

import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.ui.fragment.tab.RecommendTabFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DistrictCountyAgentActivityTest extends PromoBase {

    @Test
    public void anAreaAgentAppliesFromThePromotionTabOnce() throws Exception {
        long id = signIn(newPhone()).getSelfId();
        SERVER.outside(s -> {
            // The _areaAgent flag set here is what the VISIBLE check on the tab entry below
            // depends on.
            s.user(id).addProperty("_areaAgent", true);
            return null;
        });
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.nav_item_recommon);
        // The entry lives in the tab fragment's view, so the tab has to be clicked before the
        // lookup.
        View entry = fragment(main, RecommendTabFragment.class).getView().findViewById(R.id.bt_qksj_num);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        DistrictCountyAgentActivity apply = start(DistrictCountyAgentActivity.class, next(main));
        click(apply, R.id.signupView);
        assertEquals("报名成功", toast());
        assertTrue(apply.isFinishing());
        assertEquals(1, records("agentApply", "userId", id));

        // Started with no intent, this screen applies again for the same user, and the failure
        // toast shows that the repeat is refused.
        DistrictCountyAgentActivity again = start(DistrictCountyAgentActivity.class, null);
        click(again, R.id.signupView);
        assertEquals("报名失败", toast());
        assertFalse(again.isFinishing());
    }
}
