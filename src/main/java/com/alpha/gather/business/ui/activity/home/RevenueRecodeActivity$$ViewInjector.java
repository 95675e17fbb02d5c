/*
 * Binds the revenue record screen's views to the activity's fields and routes taps on the time and
 * pay type filter buttons to the activity's onViewClick; reset undoes the binding. Both inject and
 * reset hand off to the toolbar base binder first, so the inherited toolbar fields are handled
 * before this screen's own. Each lookup goes through findRequiredView, so a view id missing from
 * the layout fails at bind time with the quoted field description rather than leaving a null
 * field.
 */
package com.alpha.gather.business.ui.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class RevenueRecodeActivity$$ViewInjector {
    /**
     * The target parameter is final because the anonymous click listeners below capture it. The
     * source argument is what the finder searches for each view id.
     */
    public static void inject(ButterKnife.Finder finder, final RevenueRecodeActivity target, Object source) {
        // The base class's fields are bound first, so toolbar setup in the base never sees unbound
        // views.
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
        View view;
        // The found view is kept in a local variable because it is used twice: once cast into the
        // field, and once given a click listener.
        view = finder.findRequiredView(source, R.id.bt_time, "field 'btTime' and method 'onViewClick'");
        target.btTime = (LinearLayout) view;
        // Each click is forwarded with the tapped view, so onViewClick can tell the two filter
        // buttons apart by id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.ivTime = (ImageView) finder.findRequiredView(source, R.id.iv_time, "field 'ivTime'");
        // The pay type button is wired the same way as the time button, to the same shared
        // handler.
        view = finder.findRequiredView(source, R.id.bt_pay_type, "field 'btPayType' and method 'onViewClick'");
        target.btPayType = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvPayType = (TextView) finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
        target.ivType = (ImageView) finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
        target.tvRecomNum = (TextView) finder.findRequiredView(source, R.id.tv_recom_num, "field 'tvRecomNum'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    }

    /**
     * Every bound field is set back to null so the activity stops holding its views once it is
     * torn down; the base fields are cleared first.
     */
    public static void reset(RevenueRecodeActivity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.btTime = null;
        target.tvTime = null;
        target.ivTime = null;
        target.btPayType = null;
        target.tvPayType = null;
        target.ivType = null;
        target.tvRecomNum = null;
        target.recyclerView = null;
        target.swipeLayout = null;
    }
}
