/*
 * Shows a web page in a WebView under a toolbar title. start packs the title and URL into the
 * Intent, and initWidget reads them back. initWidget then configures the WebView, installs the two
 * clients, loads the URL and sets the title. The chrome client keeps the passed title when it is
 * non-empty and otherwise shows the page's own title. Subclasses can supply their own clients by
 * overriding the two getter methods.
 */
package com.alpha.gather.business.ui.activity.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;

public class WebActivity extends BaseToolBarActivity {
    /**
     * Bound by WebActivity$$ViewInjector; initWebView checks it for null before configuring it.
     */
    WebView webView;

    protected String webUrl = "";
    protected String titleAll = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * The "title" and "url" extra keys must match those read back in initWidget.
     */
    public static void start(Activity context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        titleAll = getIntent().getStringExtra("title");
        webUrl = getIntent().getStringExtra("url");
        initWebView();
        // The clients are installed after the settings and before loadUrl, so they see the first
        // page load.
        webView.setWebChromeClient(getWebChromeClient());
        webView.setWebViewClient(getWebViewClient());
        webView.loadUrl(webUrl);
        setTitle(titleAll);
    }


    @SuppressLint("NewApi")
    protected BaseWebChromeClient getWebChromeClient() {
        return new BaseWebChromeClient();
    }

    @SuppressLint("NewApi")
    protected BaseWebViewClient getWebViewClient() {
        return new BaseWebViewClient() {

        };
    }

    /**
     * Clears the cache and sets LOAD_NO_CACHE, so each page is fetched from the network. Mixed
     * content mode is set only on API 21 and above, where that setting exists. The default user
     * agent is trimmed and a fixed app token is appended, so exactly one space separates the two.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        if (webView != null) {
            webView.clearCache(true);
            webView.setHorizontalScrollBarEnabled(false);
            WebSettings ws = webView.getSettings();
            ws.setDomStorageEnabled(true);
            ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
            ws.setUseWideViewPort(true);
            ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            ws.setJavaScriptEnabled(true);
            ws.setSaveFormData(true);
            ws.setPluginState(WebSettings.PluginState.ON);
            // 设置UA
            String uaString = ws.getUserAgentString();
            uaString = uaString.trim();
            uaString = uaString + " qdalpha/4.1.6";
            ws.setUserAgentString(uaString);
        }
    }

    protected class BaseWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The title callback may arrive after the view binding has been reset, and it is
            // ignored in that case.
            if (webView == null) return;
            if (!TextUtils.isEmpty(titleAll)) {
                setTitle(titleAll);
            } else {
                setTitle(title);
            }
        }
    }

    protected class BaseWebViewClient extends WebViewClient {
    }
}
