/*
 * Binds the WebView field of WebActivity after the toolbar base fields, and reset clears it in the
 * same order so the activity stops holding the view.
 */
package com.alpha.gather.business.ui.activity.home;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class WebActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, WebActivity target, Object source) {
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
        target.webView = (WebView) finder.findRequiredView(source, R.id.webView, "field 'webView'");
    }

    public static void reset(WebActivity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.webView = null;
    }
}
