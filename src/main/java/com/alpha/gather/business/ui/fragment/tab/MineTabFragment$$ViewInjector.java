/*
 * Wires MineTabFragment to its layout by looking up each view by ID, storing it in the matching
 * field and attaching click listeners that all forward to the one target.onClick(View), which
 * branches on the view's ID. The bt_net_shop view gets a listener but no field, so it is reached
 * only through onClick. reset nulls every field that inject set, while the listeners stay attached
 * to the views.
 */
package com.alpha.gather.business.ui.fragment.tab;

import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class MineTabFragment$$ViewInjector {
    /**
     * Each findRequiredView call fails at once if the ID is missing; the description string names
     * the field and method so that failure says which binding broke.
     */
    public static void inject(ButterKnife.Finder finder, final MineTabFragment target, Object source) {
        target.ivHead = (de.hdodenhof.circleimageview.CircleImageView) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.tvName = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvMobile = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
        // One local is reused for every clickable view, so the field cast and the listener
        // registration in each block always refer to the same view.
        View view;
        view = finder.findRequiredView(source, R.id.bt_qrcode, "field 'btQrcode' and method 'onClick'");
        target.btQrcode = (android.widget.ImageView) view;
        // The anonymous listener captures target, which is why target is declared final; the click
        // passes p0 through unchanged so onClick can switch on p0.getId().
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_set, "field 'btSet' and method 'onClick'");
        target.btSet = (android.widget.TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_tell, "field 'btTell' and method 'onClick'");
        target.btTell = (android.widget.TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_advice, "field 'btAdvice' and method 'onClick'");
        target.btAdvice = (android.widget.TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_about, "field 'btAbout' and method 'onClick'");
        target.btAbout = (android.widget.TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // linData and linDianYuan are containers whose visibility the fragment toggles by user
        // type, so they get no listener.
        target.linData = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.lin_data, "field 'linData'");
        target.linDianYuan = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.lin_dianyuan, "field 'linDianYuan'");
        view = finder.findRequiredView(source, R.id.bt_exit, "field 'btExit' and method 'onClick'");
        target.btExit = (android.widget.TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // ivVip and btVipxf both land in the same onClick branch of the fragment, which opens the
        // VIP payment screen.
        view = finder.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onClick'");
        target.ivVip = (android.widget.ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // tvVipNum has no listener; the fragment writes the remaining VIP days into it.
        target.tvVipNum = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_vip_num, "field 'tvVipNum'");
        view = finder.findRequiredView(source, R.id.bt_vip_xf, "field 'btVipxf' and method 'onClick'");
        target.btVipxf = (android.widget.TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // Only a listener is bound here; the view is kept in no field, so reset has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.bt_net_shop, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears the fourteen fields set by inject so the fragment stops referencing a destroyed view
     * tree.
     */
    public static void reset(MineTabFragment target) {
        target.ivHead = null;
        target.tvName = null;
        target.tvMobile = null;
        target.btQrcode = null;
        target.btSet = null;
        target.btTell = null;
        target.btAdvice = null;
        target.btAbout = null;
        target.linData = null;
        target.linDianYuan = null;
        target.btExit = null;
        target.ivVip = null;
        target.tvVipNum = null;
        target.btVipxf = null;
    }
}
