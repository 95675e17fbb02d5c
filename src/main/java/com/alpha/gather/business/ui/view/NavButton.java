package com.alpha.gather.business.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One bottom-bar tab: icon over label, with a red dot. It remembers the Fragment class of its tab
 * and, once created, the Fragment itself; the selected state is passed on to icon and label.
 */
public class NavButton extends FrameLayout {

    private ImageView iconView;
    private TextView titleView;
    private View dotView;

    private Class<?> clx;
    private String tag;
    private Fragment fragment;

    public NavButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        iconView = new ImageView(getContext());
        content.addView(iconView, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
        titleView = new TextView(getContext());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // Selected comes first: the empty state set matches any state, so it must be last or it
        // would always win.
        titleView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.parseColor("#F49E0B"), Color.parseColor("#999999")}));
        content.addView(titleView);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        dotView = new View(getContext());
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        dotView.setBackground(dot);
        // An 8dp dot at the top, shifted 14dp right of center; the 24dp icon's right edge is 12dp
        // from center, so the dot sits just past it.
        LayoutParams dotParams = new LayoutParams((int) (8 * density), (int) (8 * density), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        dotParams.leftMargin = (int) (14 * density);
        dotParams.topMargin = (int) (4 * density);
        dotView.setVisibility(GONE);
        addView(dotView, dotParams);
    }

    /**
     * Sets the icon (a selector drawable may react to the selected state), the label and the
     * Fragment class of this tab.
     */
    public void init(int resIcon, int resTitle, Class<?> clx) {
        iconView.setImageResource(resIcon);
        titleView.setText(resTitle);
        this.clx = clx;
        // Until this runs, getClx() and getTag() return null.
        this.tag = clx.getName();
    }

    /**
     * Shows the red dot for a non-empty value other than "0" / "false".
     */
    public void showRedDot(String value) {
        // "3" or "true" show the dot; null, "", "0" and "FALSE" hide it.
        boolean show = !TextUtils.isEmpty(value) && !"0".equals(value) && !"false".equalsIgnoreCase(value);
        dotView.setVisibility(show ? VISIBLE : GONE);
    }

    public Class<?> getClx() {
        return clx;
    }

    /**
     * The fragment tag of this tab: its Fragment class name.
     */
    @Override
    public String getTag() {
        return tag;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        // Only held here; creating and attaching the Fragment is left to the caller.
        this.fragment = fragment;
    }
}
