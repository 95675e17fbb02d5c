package com.alpha.gather.business.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.WriterException;
import com.google.zxing.encoding.EncodingHandler;

/**
 * Builds QR code bitmaps; an empty text or an encoding failure gives null.
 */
public class QrCodeUtil {

    /**
     * The same size goes to EncodingHandler for every code.
     */
    private static final int QR_SIZE = 500;

    public static Bitmap createQRCode(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            return EncodingHandler.createQRCode(content, QR_SIZE);
        } catch (WriterException e) {
            // Only WriterException is caught; callers must handle a null bitmap.
            e.printStackTrace();
            return null;
        }
    }
}
