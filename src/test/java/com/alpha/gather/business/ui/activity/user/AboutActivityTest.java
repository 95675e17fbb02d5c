/*
 * Checks that the About screen shows the app version and opens the official site and the licence
 * page in the web screen with the expected extras.
 */
package com.alpha.gather.business.ui.activity.user;

import android.content.Intent;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.home.WebActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The pages About opens are loaded and shown in WebActivityTest. */
public class AboutActivityTest extends Harness {

    @Test
    public void aboutOpensTheWebPages() throws Exception {
        signIn(newPhone());
        AboutActivity about = start(AboutActivity.class, null);
        // The version label is expected to show version 4.1.6 verbatim.
        assertEquals("版本号 4.1.6", text(about, R.id.versionView));
        click(about, R.id.llOfficialView);
        Intent site = next(about);
        assertEquals(WebActivity.class.getName(), site.getComponent().getClassName());
        // The official site link is passed to the web screen as its url extra.
        assertEquals("http://www.vendor.example", site.getStringExtra("url"));

        click(about, R.id.llLicenceView);
        Intent licence = next(about);
        assertEquals(WebActivity.class.getName(), licence.getComponent().getClassName());
        assertEquals("证照信息", licence.getStringExtra("title"));
    }
}
