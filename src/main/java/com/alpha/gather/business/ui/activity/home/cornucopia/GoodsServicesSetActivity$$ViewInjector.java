/*
 * Binds the activity's view fields and click handlers by resource id, and later clears them.
 * inject first runs the toolbar base class's injector. It then looks up each view in source, casts
 * it to the declared field type and stores it on the target. Five RelativeLayout rows and the save
 * TextView also get a listener that passes the click to the target's single onClick, which tells
 * them apart by view id. reset nulls every field that inject set, base class first, so it belongs
 * after inject on the same target.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.kyleduo.switchbutton.SwitchButton;

public class GoodsServicesSetActivity$$ViewInjector {
    /**
     * The finder resolves each id against source. findRequiredView throws when an id is absent and
     * puts the quoted description in its message, so a layout that drops one of these ids fails
     * during injection rather than later on a null field.
     */
    public static void inject(ButterKnife.Finder finder, final GoodsServicesSetActivity target, Object source) {
        // Binds the fields declared in BaseToolBarActivity on the same target before this class's
        // own fields; skipping it would leave those base fields null.
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
        // Each cast must match the widget type in the layout; a mismatch throws ClassCastException
        // during injection.
        target.mSwitchButton = (SwitchButton) finder.findRequiredView(source, R.id.mSwitchButton, "field 'mSwitchButton'");
        target.tvZqData = (TextView) finder.findRequiredView(source, R.id.tv_zq_data, "field 'tvZqData'");
        // The local view is reused for every clickable row: it is stored in the field, given a
        // listener, and reassigned at the next clickable lookup.
        View view = finder.findRequiredView(source, R.id.bt_zq_data, "field 'btZqData' and method 'onClick'");
        target.btZqData = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View clicked
                    ) {
                        // All five listeners call the same target method with the clicked view, so
                        // which action runs depends only on the id matched in the activity's
                        // switch.
                        target.onClick(clicked);
                    }
                });
        target.tvZqTime = (TextView) finder.findRequiredView(source, R.id.tv_zq_time, "field 'tvZqTime'");
        view = finder.findRequiredView(source, R.id.bt_zq_time, "field 'btZqTime' and method 'onClick'");
        target.btZqTime = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View clicked
                    ) {
                        target.onClick(clicked);
                    }
                });
        target.etYdMoney = (EditText) finder.findRequiredView(source, R.id.et_yd_money, "field 'etYdMoney'");
        target.tvZtDateTitle = (TextView) finder.findRequiredView(source, R.id.tv_zt_date_title, "field 'tvZtDateTitle'");
        target.tvZtTimeTitle = (TextView) finder.findRequiredView(source, R.id.tv_zt_time_title, "field 'tvZtTimeTitle'");
        target.tvZtBzfTitle = (TextView) finder.findRequiredView(source, R.id.tv_zt_bzf_title, "field 'tvZtBzfTitle'");
        target.mSwitch = (SwitchButton) finder.findRequiredView(source, R.id.mSwitch, "field 'mSwitch'");
        target.tvShData = (TextView) finder.findRequiredView(source, R.id.tv_sh_data, "field 'tvShData'");
        view = finder.findRequiredView(source, R.id.bt_sh_data, "field 'btShData' and method 'onClick'");
        target.btShData = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View clicked
                    ) {
                        target.onClick(clicked);
                    }
                });
        target.tvShTime = (TextView) finder.findRequiredView(source, R.id.tv_sh_time, "field 'tvShTime'");
        view = finder.findRequiredView(source, R.id.bt_sh_time, "field 'btShTime' and method 'onClick'");
        target.btShTime = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View clicked
                    ) {
                        target.onClick(clicked);
                    }
                });
        target.tvPsfw = (TextView) finder.findRequiredView(source, R.id.tv_psfw, "field 'tvPsfw'");
        view = finder.findRequiredView(source, R.id.bt_sh_psfw, "field 'btShPsfw' and method 'onClick'");
        target.btShPsfw = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View clicked
                    ) {
                        target.onClick(clicked);
                    }
                });
        target.etPsMoney = (EditText) finder.findRequiredView(source, R.id.et_ps_money, "field 'etPsMoney'");
        // tv_ps_money is bound as an EditText despite its prefix, and the activity attaches a text
        // watcher to it, so the layout widget must be an EditText or a subclass of it.
        target.tvPsMoney = (EditText) finder.findRequiredView(source, R.id.tv_ps_money, "field 'tvPsMoney'");
        target.etShBzMoney = (EditText) finder.findRequiredView(source, R.id.et_sh_bz_money, "field 'etShBzMoney'");
        target.tvShDateTitle = (TextView) finder.findRequiredView(source, R.id.tv_sh_date_title, "field 'tvShDateTitle'");
        target.tvShTimeTitle = (TextView) finder.findRequiredView(source, R.id.tv_sh_time_title, "field 'tvShTimeTitle'");
        target.tvShFwTitle = (TextView) finder.findRequiredView(source, R.id.tv_sh_fw_title, "field 'tvShFwTitle'");
        target.tvShPsfTitle = (TextView) finder.findRequiredView(source, R.id.tv_sh_psf_title, "field 'tvShPsfTitle'");
        target.tvShPsfDyTitle = (TextView) finder.findRequiredView(source, R.id.tv_sh_psf_dy_title, "field 'tvShPsfDyTitle'");
        target.tvShBzfTitle = (TextView) finder.findRequiredView(source, R.id.tv_sh_bzf_title, "field 'tvShBzfTitle'");
        target.tvShQpTitle = (TextView) finder.findRequiredView(source, R.id.tv_sh_qp_title, "field 'tvShQpTitle'");
        target.etQpMoney = (EditText) finder.findRequiredView(source, R.id.et_qp_money, "field 'etQpMoney'");
        view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
        target.btSave = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View clicked
                    ) {
                        target.onClick(clicked);
                    }
                });
    }

    /**
     * Mirrors inject: the base reset runs first, then every field bound above is set to null so
     * the activity stops holding the views. The click listeners stay on the views, and the
     * activity's onClick reads these fields, so no click should reach it after this runs.
     */
    public static void reset(GoodsServicesSetActivity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.mSwitchButton = null;
        target.tvZqData = null;
        target.btZqData = null;
        target.tvZqTime = null;
        target.btZqTime = null;
        target.etYdMoney = null;
        target.tvZtDateTitle = null;
        target.tvZtTimeTitle = null;
        target.tvZtBzfTitle = null;
        target.mSwitch = null;
        target.tvShData = null;
        target.btShData = null;
        target.tvShTime = null;
        target.btShTime = null;
        target.tvPsfw = null;
        target.btShPsfw = null;
        target.etPsMoney = null;
        target.tvPsMoney = null;
        target.etShBzMoney = null;
        target.tvShDateTitle = null;
        target.tvShTimeTitle = null;
        target.tvShFwTitle = null;
        target.tvShPsfTitle = null;
        target.tvShPsfDyTitle = null;
        target.tvShBzfTitle = null;
        target.tvShQpTitle = null;
        target.etQpMoney = null;
        target.btSave = null;
    }
}
