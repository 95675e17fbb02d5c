package com.alpha.gather.business.entity.index;

/**
 * An uploaded image: path is the URL shown, prefix is the file key sent to the server.
 */
public class UploadEntity {
    /**
     * Public fields without accessors; callers read and assign them directly.
     */
    public String path;
    public String prefix;
}
