/*
 * Loads images into ImageViews through Glide with fixed presets: rounded corners from
 * GlideRoundTransform with a given radius, center or fit cropping, placeholder and error
 * drawables, and a disk cache policy. Each method builds one request and starts it at once, and
 * none keeps state. Most helpers bind the request to App.getContext() rather than to a screen, so
 * Glide does not tie them to an activity lifecycle, while load and loadFit use the caller's
 * context.
 */
package com.alpha.gather.business.utils;

import android.content.Context;
import android.widget.ImageView;

import com.alpha.gather.business.App;
import com.alpha.gather.business.R;
import com.alpha.gather.business.utils.image.transformation.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    public static void show3ImgDefRound(String imgUrl, ImageView target) {
        // Fixed radius of 4 with the shared corner placeholder used by showImgDefRound.
        showImgDefRound(imgUrl, 4, target);
    }
    public static void showLegueItemImage(String imgUrl, ImageView target) {

        // Same radius 4 as show3ImgDefRound, but the league drawable serves as both placeholder
        // and error image; ALL caches both the original and the resized image on disk.
        Glide.with(App.getContext())
                .load(imgUrl)
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(App.getContext(), 4))
                        .placeholder(R.mipmap.ic_bg_img_league)
                        .error(R.mipmap.ic_bg_img_league)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(target);
    }



    public static void showImgDefRound(String imgUrl, int roundV, ImageView target) {

        Glide.with(App.getContext())
                .load(imgUrl)
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(App.getContext(), roundV))
                        .placeholder(R.mipmap.ic_bg_img_corner)
                        .error(R.mipmap.ic_bg_img_corner)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(target);
    }

    /**
     * The caller's drawable replaces the fixed corner image for both the loading and the failure
     * state.
     */
    public static void showImgDefRound(String imgUrl, int roundV, int defImg, ImageView target) {

        Glide.with(App.getContext())
                .load(imgUrl)
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(App.getContext(), roundV))
                        .placeholder(defImg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(defImg))
                .into(target);
    }



    /**
     * Center-crops instead of rounding the corners; no other transform is applied.
     */
    public static void showImgDef(String imgUrl, int defImg, ImageView target) {

        Glide.with(App.getContext())
                .load(imgUrl)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(defImg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(defImg))
                .into(target);
    }




    /**
     * The context argument is not used; the resource id is boxed to Integer so Glide loads it as a
     * drawable resource, and NONE turns disk caching off.
     */
    public static void displayImgUrl(Context context, int resId, ImageView imageView) {
        Glide.with(App.getContext()).load(Integer.valueOf(resId)).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_bg_img_corner)
                .diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.ic_bg_img_corner)).into(imageView);
    }

    /**
     * Same options as displayImgUrl but for a URL; with no disk cache, each load fetches the image
     * again unless Glide's memory cache still holds it.
     */
    public static void displayImg(Context context, String imgUrl, ImageView imgvHead) {

        Glide.with(App.getContext()).load(imgUrl).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_bg_img_corner)
                .diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.ic_bg_img_corner)).into(imgvHead);
    }


    public static void load(Context context, String url, ImageView imv) {
        Glide.with(context).load(url).apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imv);
    }

    /**
     * Unlike load, fitCenter scales the whole image inside the view without cropping.
     */
    public static void loadFit(Context context, String url, ImageView imv) {
        Glide.with(context).load(url).apply(new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imv);
    }

}
