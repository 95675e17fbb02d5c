package com.alpha.gather.business.ui.activity.user;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.home.WebActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;

public class AboutActivityTest extends Harness {

    @Test
    public void aboutOpensTheWebPages() throws Exception {
        signIn(newPhone());
        AboutActivity about = start(AboutActivity.class, null);
        assertEquals("版本号 4.1.6", ((TextView) about.findViewById(R.id.versionView)).getText().toString());
        click(about, R.id.llOfficialView);
        Intent site = next(about);
        assertEquals(WebActivity.class.getName(), site.getComponent().getClassName());
        assertEquals("http://www.vendor.example", site.getStringExtra("url"));

        click(about, R.id.llLicenceView);
        Intent licence = next(about);
        assertEquals("证照信息", licence.getStringExtra("title"));
        String url = licence.getStringExtra("url");
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        WebActivity web = start(WebActivity.class, licence);
        assertEquals(url, Shadows.shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("证照信息", ((TextView) web.findViewById(R.id.titleView)).getText().toString());
    }
}
