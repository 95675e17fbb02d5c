package com.alpha.gather.business.entity;

/**
 * The latest app version on the server. An update is offered when versionCode is above the
 * installed version code; url is the download address.
 */
public class AppVersion {
    private int versionCode;
    private String versionName;
    private String content;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
