/*
 * Compound view that fills itself from a layout and shows one CircleMerchantStat in nine text
 * fields. Every constructor runs initView, which inflates the layout into this view and looks up
 * the text views, so they are ready before showView is called. showView then copies the today,
 * yesterday and current-month figures into them.
 */
package com.alpha.gather.business.entity.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;

public class CircleMerchantStatView extends LinearLayout {
    TextView todayOrderMoneyView, todayOrderNumView, todayMemberNumView;
    TextView yesterdayOrderMoneyView, yesterdayOrderNumView, yesterdayMemberNumView;
    TextView currentMonthOrderMoneyView, currentMonthOrderNumView, currentMonthMemberNumView;

    public CircleMerchantStatView(Context context) {
        super(context);
        initView(context);
    }

    public CircleMerchantStatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CircleMerchantStatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CircleMerchantStatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    protected void initView(Context context) {

        // Passing this as the root attaches the inflated children to this layout, which is why the
        // findViewById calls below on this view can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_circle_merchant_stat, this);

        todayOrderMoneyView = findViewById(R.id.todayOrderMoneyView);
        todayOrderNumView = findViewById(R.id.todayOrderNumView);
        todayMemberNumView = findViewById(R.id.todayMemberNumView);
        yesterdayOrderMoneyView = findViewById(R.id.yesterdayOrderMoneyView);
        yesterdayOrderNumView = findViewById(R.id.yesterdayOrderNumView);
        yesterdayMemberNumView = findViewById(R.id.yesterdayMemberNumView);
        currentMonthOrderMoneyView = findViewById(R.id.currentMonthOrderMoneyView);
        currentMonthOrderNumView = findViewById(R.id.currentMonthOrderNumView);
        currentMonthMemberNumView = findViewById(R.id.currentMonthMemberNumView);
    }

    /**
     * Keeps the stats object last passed to showView.
     */
    CircleMerchantStat circleMerchantStat;

    /**
     * Requires a non-null stats object, since the first setText call reads from it. Int counts are
     * joined with an empty string so that text is passed; a bare int would go to the setText
     * overload that takes a resource id. For example, a todayOrderNum of 5 shows as 5.
     */
    public void showView(CircleMerchantStat circleMerchantStat) {
        this.circleMerchantStat = circleMerchantStat;
        todayOrderMoneyView.setText(circleMerchantStat.getTodayOrderMoney());
        todayOrderNumView.setText(circleMerchantStat.getTodayOrderNum() + "");
        todayMemberNumView.setText(circleMerchantStat.getTodayMemberNum() + "");
        yesterdayOrderMoneyView.setText(circleMerchantStat.getYesterdayOrderMoney());
        yesterdayOrderNumView.setText(circleMerchantStat.getYesterdayOrderNum() + "");
        yesterdayMemberNumView.setText(circleMerchantStat.getYesterdayMemberNum() + "");
        currentMonthOrderMoneyView.setText(circleMerchantStat.getCurrentMonthOrderMoney());
        currentMonthOrderNumView.setText(circleMerchantStat.getCurrentMonthOrderNum() + "");
        currentMonthMemberNumView.setText(circleMerchantStat.getCurrentMonthMemberNum() + "");
    }
}
