/* Stand-in for the StateView library (not served by the registry). */
package com.github.nukc.stateview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * View placed in a layout over the content: showLoading and showEmpty make it visible with a
 * loading or empty view, showContent hides it so the content beneath shows. Starts hidden.
 */
public class StateView extends FrameLayout {

    /**
     * Unlike the StateView library, which falls back to its own bundled loading layout, this stub
     * shows a bare centred ProgressBar when no loading resource has been set.
     */
    private int loadingResource;
    private View loadingView;
    private View emptyView;

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        setVisibility(GONE);
    }

    public void setLoadingResource(int layoutRes) {
        loadingResource = layoutRes;
        if (loadingView != null) {
            removeView(loadingView);
            loadingView = null;
        }
    }

    public void showLoading() {
        if (loadingView == null) {
            if (loadingResource != 0) {
                loadingView = LayoutInflater.from(getContext()).inflate(loadingResource, this, false);
            } else {
                loadingView = new ProgressBar(getContext());
                loadingView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            addView(loadingView);
        }
        show(loadingView);
    }

    /**
     * The empty view is always a fixed text view, unlike the library's inflated empty layout.
     */
    public void showEmpty() {
        if (emptyView == null) {
            TextView text = new TextView(getContext());
            text.setText("暂无数据");
            text.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            emptyView = text;
            addView(emptyView);
        }
        show(emptyView);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    private void show(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == view ? VISIBLE : GONE);
        }
        setVisibility(VISIBLE);
        bringToFront();
    }
}
