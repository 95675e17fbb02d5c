/* Stand-in for PictureSelector's PictureMimeType (not served by the registry). */
package com.luck.picture.lib.config;

/**
 * Kinds of media the picker can be opened for.
 */
public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
