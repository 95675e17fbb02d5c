/*
 * Sends feedback from the mine tab, checking that empty content is refused and that exactly one
 * matching feedback row is stored for the signed-in user.
 */
package com.alpha.gather.business.ui.activity.user;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.MainActivity;

import org.junit.Test;

import merchantserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FeedbackActivityTest extends Harness {

    @Test
    public void sendFeedback() throws Exception {
        // The user id is turned into a string so it can be compared with the userId field of the
        // stored feedback.
        String me = String.valueOf(signIn(newPhone()).getSelfId());
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.nav_item_mine);
        click(main, R.id.bt_advice);
        assertEquals(FeedbackActivity.class.getName(), route(main));

        FeedbackActivity screen = start(FeedbackActivity.class, null);
        click(screen, R.id.submmitView);
        assertEquals("请输入反馈内容", toast());
        assertFalse(screen.isFinishing());
        type(screen, R.id.contentView, "收款语音太小声");
        click(screen, R.id.submmitView);
        assertEquals("提交成功", toast());
        assertTrue(screen.isFinishing());
        // Exactly one row must match this user and body, so a single submit stores it once.
        assertEquals(1, (int) SERVER.outside(s -> s.where("feedback",
                f -> me.equals(Store.s(f, "userId")) && "收款语音太小声".equals(Store.s(f, "body"))).size()));
    }
}
