/* Stand-in for PictureSelector's LocalMedia (not served by the registry). */
package com.luck.picture.lib.entity;

/**
 * One picked file. Nothing is cropped or compressed here: the picked file stands for the
 * compressed copy that every caller asks for, so the cut and compress paths are its path.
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
        // Fixed here; PictureSelector sets it per file.
        return true;
    }
}
