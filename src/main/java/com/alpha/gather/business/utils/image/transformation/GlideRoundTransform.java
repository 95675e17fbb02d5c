/*
 * Converts the dp corner radius to whole pixels once, then for each load crops the bitmap to the
 * target size and rounds its corners, with both steps drawing bitmaps from Glide's pool. equals,
 * hashCode and the disk-cache key are all built from the pixel radius, so instances with equal
 * radii share cache entries.
 */
package com.alpha.gather.business.utils.image.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that centre-crops the image and rounds its corners by the given dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.alpha.gather.business.GlideRoundTransform";

    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // Rounds to the nearest pixel: a density of 1.5 and 5 dp give 7.5 + 0.5 = 8.
        this.radius = (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The crop comes first so the corners are rounded on the final outWidth by outHeight
        // bitmap.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Must change whenever equals does, so the radius is part of the key (radius 8 hashes ID +
        // "8").
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
