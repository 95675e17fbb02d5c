/*
 * Helpers for views: draw a view into a bitmap, hide or toggle the soft keyboard, and scale sizes
 * for the screen. Sizes are scaled from a 720x1280 design at density 2. setTextSize calls
 * scaleTextValue, which calls scaleValue to adjust the value for the screen's scaled density and
 * width. scale then multiplies it by the smaller of the portrait width and height ratios to the
 * design size. The design constants are mutable statics read on every call, so changing them
 * affects all later scaling.
 */
package com.alpha.gather.business.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 *
 * @描述 工具类
 */

public class ViewsUtil {

    public static int UI_WIDTH = 720;
    public static int UI_DENSITY = 2;
    public static int UI_HEIGHT = 1280;



    /**
     *  view 控件转为图片
     * @param view
     * @return
     */
    public static Bitmap viewConversionBitmap(View view){
        //Bitmap.Config.RGB_565,如果你觉得还不够，
        // 则可以使用Bitmap.Config.ARGB_8888代替，这样就使得每个像素点都有更多的四通道所占的存储空间，
        // 但会占用更多的内存，好处就是图片显示效果更好

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        // The bitmap matches the view's current size, so the view must already be laid out; a zero
        // width or height makes createBitmap throw.
        Canvas canvas = new Canvas(bitmap);

        view.draw(canvas);
        return bitmap;
    }


    /**
     * 关闭软键盘
     * @param context
     */
    public static void closeSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The context must be an Activity, otherwise this cast throws ClassCastException.
            Activity activity = (Activity) context;
            // With no focused view there is no window token, so nothing is hidden.
            if (activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 显示软键盘
     *
     * @param context
     */
    public static void showSoftInput(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput hides the keyboard if it is already showing.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }




    /**
     * get the Display Metrics
     *  android 根据屏幕分辨率来计算 屏幕的大小尺寸
     *  DPI  - PPI
     * @return
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        Resources resources = null;
        if (context == null) {
            // A null context falls back to the system resources.
            resources = Resources.getSystem();
        } else {
            resources = context.getResources();
        }
        return resources.getDisplayMetrics();
    }

    /**
     * set Text size
     * 修改文字 的 大小
     *
     * @param view
     * @param value
     */
    public static void setTextSize(TextView view, float value) {
        // The size is given in raw pixels, so the system's sp scaling is not applied again on top
        // of the computed value.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTextValue(view.getContext(), value));
    }




    /**
     * get the scale Text Value
     *
     * @param context
     * @param value
     * @return
     */
    public static int scaleTextValue(Context context, float value) {
        return scaleValue(context, value);
    }
    /**
     * get the scale Value
     * @param context
     * @param value
     * @return
     */
    public static int scaleValue(Context context, float value) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        int mWidthPixels = displayMetrics.widthPixels;
        int mHeightPixels = displayMetrics.heightPixels;
        // Width and height are swapped into portrait order, so landscape screens compare their
        // short side with UI_WIDTH.
        if (mWidthPixels > mHeightPixels) {
            mWidthPixels = displayMetrics.heightPixels;
            mHeightPixels = displayMetrics.widthPixels;
        }

        // scaledDensity includes the user's font scale, so this exact match only holds at density
        // 2 with default font size; e.g. width 720 leaves the value unchanged, width 1080
        // multiplies it by 0.8, and width 600 by 0.5.
        if (displayMetrics.scaledDensity == UI_DENSITY) {
            if (mWidthPixels <= UI_WIDTH) {
                if (mWidthPixels < UI_WIDTH) {
                    value *= 1.0f - (1f / displayMetrics.scaledDensity);
                }
            } else {
                value *= 1.3f - (1f / displayMetrics.scaledDensity);
            }
        } else {
            // Below density 1.5 the factor is 0.9; otherwise, including densities above 2, it is
            // 0.95.
            float max = UI_DENSITY - displayMetrics.scaledDensity;
            if (max > 0.5) {
                value *= 0.9f;
            } else {
                value *= 0.95f;
            }
        }

        // Example: 1080x1920 at scaledDensity 3 turns 20 into 19, then scale gives
        // round(19*1.5+0.5) = 29.
        return scale(displayMetrics.widthPixels, displayMetrics.heightPixels, value);
    }

    /**
     * scale  动态适配
     * @param width  宽
     * @param height  高
     * @param memuItemSize  尺寸
     * @return
     */
    public static int scale(int width, int height, float memuItemSize) {
        // 0大小特殊处理。保证UI比例效果
        if (memuItemSize == 0) {
            // Without this early return the +0.5 below would turn 0 into 1.
            return 0;
        }
        int mWidthPixels = width;
        int smallH = height;
        if (mWidthPixels > smallH) {
            mWidthPixels = height;
            smallH = width;
        }
        float scale = 1.0f;
        try {
            // The smaller ratio keeps the design's proportions on screens of a different aspect
            // ratio.
            scale = Math.min(mWidthPixels / (float) UI_WIDTH, smallH / (float) UI_HEIGHT);
        } catch (Exception exception) {

        }
        // Adding 0.5 before rounding pushes results up; at exactly 720x1280 a value of 10 becomes
        // 11.
        return Math.round(memuItemSize * scale + 0.5f);
    }



}
