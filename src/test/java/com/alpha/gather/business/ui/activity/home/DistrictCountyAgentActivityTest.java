package com.alpha.gather.business.ui.activity.home;

import com.alpha.gather.business.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DistrictCountyAgentActivityTest extends PromoBase {

    @Test
    public void applyAsDistrictAgentOnce() throws Exception {
        long id = signIn(newPhone()).getSelfId();
        DistrictCountyAgentActivity apply = start(DistrictCountyAgentActivity.class, null);
        click(apply, R.id.signupView);
        assertEquals("报名成功", toast());
        assertTrue(apply.isFinishing());
        assertEquals(1, records("agentApply", "userId", id));

        DistrictCountyAgentActivity again = start(DistrictCountyAgentActivity.class, null);
        click(again, R.id.signupView);
        assertEquals("报名失败", toast());
        assertFalse(again.isFinishing());
    }
}
