package com.alpha.gather.business.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap to bytes, e.g. for share thumbnails.
 */
public class BitmapHelper {

    /**
     * JPEG bytes of the bitmap; with needRecycle the bitmap is recycled afterwards.
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 85 of 100. The bytes are written before any recycle, so the result stays valid.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        if (needRecycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
