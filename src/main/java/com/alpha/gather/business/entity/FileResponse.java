package com.alpha.gather.business.entity;

import java.io.Serializable;

/**
 * An uploaded file: file is the server key sent back in requests, url the address shown, and
 * frame the cover image of a video. Serializable because it sits inside Intent extras.
 */
public class FileResponse implements Serializable {
    private String file;
    private String url;
    private String frame;

    public String getFile() {
        return file;
    }

    public String getUrl() {
        return url;
    }

    public String getFrame() {
        return frame;
    }
}
