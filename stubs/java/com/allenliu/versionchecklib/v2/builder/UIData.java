/* Stand-in for the AllenVersionChecker update library (not served by the registry): the update's texts. */
package com.allenliu.versionchecklib.v2.builder;

/** Title, text and download address of an update. */
public class UIData {
    String title;
    String content;
    String downloadUrl;

    public static UIData create() {
        return new UIData();
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    public UIData setDownloadUrl(String url) {
        downloadUrl = url;
        return this;
    }
}
