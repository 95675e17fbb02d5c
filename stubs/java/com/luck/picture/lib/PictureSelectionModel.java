/* Stand-in for PictureSelector's PictureSelectionModel (not served by the registry). */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Picker options. Only the media kind, the mode and the maximum count reach the system picker;
 * the crop, compress and display options are accepted and have no effect.
 */
public class PictureSelectionModel {

    private final Activity activity;
    private final int mimeType;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    /**
     * The count is never enforced: the system picker lets the user pick any number of files, and
     * the value only decides whether multiple picking is allowed.
     */
    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    /**
     * Ignored here, unlike the library, which holds back confirming until this many files are
     * picked.
     */
    public PictureSelectionModel minSelectNum(int min) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    /**
     * Ignored, so there is no camera entry, unlike the library's picker.
     */
    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        return this;
    }

    /**
     * Ignored: nothing is cropped, unlike the library.
     */
    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    /**
     * Ignored: no compressed copy is made, unlike the library.
     */
    public PictureSelectionModel compress(boolean enable) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel isGif(boolean enable) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean enable) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean enable) {
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int seconds) {
        return this;
    }

    public PictureSelectionModel videoQuality(int quality) {
        return this;
    }

    public PictureSelectionModel theme(int styleRes) {
        return this;
    }

    /**
     * Opens the system picker; its result reaches the activity's onActivityResult with this code.
     */
    public void forResult(int requestCode) {
        // The system document picker is opened instead of the library's own picker screen, so none
        // of the library's layout or theme options apply.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType == PictureMimeType.ofVideo() ? "video/*" : "image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // SINGLE mode, or a maximum of 1 or less, gives a single pick.
        if (selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
