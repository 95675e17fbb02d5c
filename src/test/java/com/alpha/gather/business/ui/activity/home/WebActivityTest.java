/*
 * Opens three pages in the web screen: the agreement from the login link, and the licence and
 * official-site entries of the about screen. Each one checks the title bar and the address loaded.
 * The first two addresses are also fetched over HTTP to check that the served page carries the
 * expected HTML title, while the official site is only compared as an address.
 */
package com.alpha.gather.business.ui.activity.home;

import android.content.Intent;
import android.webkit.WebView;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.login.LoginActivity;
import com.alpha.gather.business.ui.activity.user.AboutActivity;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebActivityTest extends Harness {

    /** Opens the page the intent names and checks the title shown and the address loaded; gives the address. */
    private String show(Intent intent, String title) {
        WebActivity web = start(WebActivity.class, intent);
        assertEquals(title, text(web, R.id.titleView));
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The address loaded must equal the url extra that the calling screen put in.
        assertEquals(intent.getStringExtra("url"), url);
        return url;
    }

    /** The page as the backend serves it. */
    private static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, c.getResponseCode());
        // The \A delimiter makes the scanner return the whole stream as one token; an empty body
        // would make next throw.
        try (Scanner s = new Scanner(c.getInputStream(), StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            return s.next();
        }
    }

    @Test
    public void agreementOfficialSiteAndLicencePages() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.lin_xieyi);
        assertTrue(fetch(show(next(login), "商户入驻协议")).contains("<title>商户入驻协议</title>"));

        AboutActivity about = start(AboutActivity.class, null);
        click(about, R.id.llLicenceView);
        // The title bar text and the page's HTML title differ for this page.
        assertTrue(fetch(show(next(about), "证照信息")).contains("<title>资质证照</title>"));
        click(about, R.id.llOfficialView);
        assertEquals("http://www.vendor.example", show(next(about), "示例官网"));
    }
}
