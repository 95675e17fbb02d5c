/*
 * Limits text input to mMax chars, showing a toast when no room is left and cutting inserted text
 * to the room that remains.
 */
package com.alpha.gather.business.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

public class MyLengthFilter implements InputFilter {

    private final int mMax;
    private Context context;

    public MyLengthFilter(int mMax, Context context) {
        this.mMax = mMax;
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // Room left is the max minus the text that survives the replacement, e.g. max 10, dest 8
        // chars, nothing replaced, inserting "xyz" → keep 2 → "xy".
        int keep = this.mMax - (dest.length() - (dend - dstart));
        if(keep <= 0) {
            XToastUtil.showToast(context,"最多输入"+mMax+"字");
            return "";
        }
        if(keep >= end - start) {
            return null;
        }
        // 不截断代理对
        if(Character.isHighSurrogate(source.charAt(keep - 1+start))) {
            // If the cut would keep only a lone high surrogate, nothing is inserted.
            return (keep - 1)==0 ? "":source.subSequence(start,  keep + start-1);
        }
        return source.subSequence(start, keep+start);


    }

    public int getMax() {
        return mMax;
    }


}
