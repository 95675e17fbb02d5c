/* Stand-in for PictureSelector's LocalMedia (not served by the registry). */
package com.luck.picture.lib.entity;

/**
 * One picked file. Nothing is cropped here; compression (asked for by every caller that reads it) keeps the
 * picked file as it is, so the cut and compress paths are the picked file's path.
 */
public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }

    public String getCutPath() {
        return path;
    }

    public boolean isCut() {
        return false;
    }

    public boolean isCompressed() {
        return true;
    }
}
