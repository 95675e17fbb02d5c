/*
 * Binds the merchant-application screen's widgets to fields of the activity, attaches its click
 * handlers, and later clears those fields. inject first runs the base toolbar injector. It then
 * looks up each view by resource id through the Finder, casts it to the field's type and assigns
 * it. For the tappable rows it attaches an anonymous listener that forwards to a method on the
 * target. reset mirrors this: it calls the base reset and nulls the same 22 fields that inject
 * assigned. It does not remove the listeners, so they stay on the views. inject must run before
 * the activity reads any of these fields.
 */
package com.alpha.gather.business.ui.activity.merchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

/**
 * Holds only static helpers; the target's fields are package-visible so these helpers can assign
 * them directly.
 */
public class ApplyMerchantInfoActivity$$ViewInjector {
    /**
     * The source is passed through to every Finder lookup, so the same code works for whatever
     * root the caller supplies.
     */
    public static void inject(ButterKnife.Finder finder, final ApplyMerchantInfoActivity target, Object source) {
        // The base injector runs first, so the toolbar views the parent class expects are bound
        // before this screen's own views.
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
        // findRequiredView fails when the id is absent from the layout. The quoted text names the
        // field, so the error says which binding broke.
        target.phoneView = (TextView) finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
        target.logoView = (ImageView) finder.findRequiredView(source, R.id.logoView, "field 'logoView'");
        target.merchantNameView = (TextView) finder.findRequiredView(source, R.id.merchantNameView, "field 'merchantNameView'");
        target.classifyView = (TextView) finder.findRequiredView(source, R.id.classifyView, "field 'classifyView'");
        target.alipayNameView = (EditText) finder.findRequiredView(source, R.id.alipayNameView, "field 'alipayNameView'");
        target.contactsView = (TextView) finder.findRequiredView(source, R.id.contactsView, "field 'contactsView'");
        target.contactPhoneView = (TextView) finder.findRequiredView(source, R.id.contactPhoneView, "field 'contactPhoneView'");
        target.cityView = (TextView) finder.findRequiredView(source, R.id.cityView, "field 'cityView'");
        target.detailAddressView = (EditText) finder.findRequiredView(source, R.id.detailAddressView, "field 'detailAddressView'");
        target.startTimeView = (TextView) finder.findRequiredView(source, R.id.startTimeView, "field 'startTimeView'");
        target.endTimeView = (TextView) finder.findRequiredView(source, R.id.endTimeView, "field 'endTimeView'");
        target.partnerRecycleView = (RecyclerView) finder.findRequiredView(source, R.id.partnerRecycleView, "field 'partnerRecycleView'");
        // One lookup serves both a field and a click handler, so the description names both of
        // them.
        View view = finder.findRequiredView(source, R.id.partnerAddView, "field 'partnerAddView' and method 'partnerAddViewClick'");
        target.partnerAddView = (RelativeLayout) view;
        // The listener closes over the final target. A click reaching this code after reset would
        // still call into the activity.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v
                    ) {
                        // The clicked view is dropped here because partnerAddViewClick takes no
                        // arguments.
                        target.partnerAddViewClick();
                    }
                });
        target.conductRecycleView = (RecyclerView) finder.findRequiredView(source, R.id.conductRecycleView, "field 'conductRecycleView'");
        target.positionRecycleView = (RecyclerView) finder.findRequiredView(source, R.id.positionRecycleView, "field 'positionRecycleView'");
        target.pointView = (TextView) finder.findRequiredView(source, R.id.pointView, "field 'pointView'");
        target.introductionView = (TextView) finder.findRequiredView(source, R.id.introductionView, "field 'introductionView'");
        target.featureProductView = (TextView) finder.findRequiredView(source, R.id.featureProductView, "field 'featureProductView'");
        target.merchantPhotoRecycleView = (RecyclerView) finder.findRequiredView(source, R.id.merchantPhotoRecycleView, "field 'merchantPhotoRecycleView'");
        target.qualifRecycleView = (RecyclerView) finder.findRequiredView(source, R.id.qualifRecycleView, "field 'qualifRecycleView'");
        view = finder.findRequiredView(source, R.id.commitView, "field 'commitView' and method 'commitClick'");
        target.commitView = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v
                    ) {
                        target.commitClick();
                    }
                });
        target.pledgeCheckView = (CheckBox) finder.findRequiredView(source, R.id.pledgeCheckView, "field 'pledgeCheckView'");
        // The view is looked up only to attach a handler. No field keeps it, so reset has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.llLogoView, "method 'llLogoClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v
                    ) {
                        target.llLogoClick();
                    }
                });
        // This is the only handler that passes the clicked view on. llCategoryClick uses it to
        // anchor the category popup.
        view = finder.findRequiredView(source, R.id.llCategoryView, "method 'llCategoryClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v
                    ) {
                        target.llCategoryClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.lllocalView, "method 'lllocalClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v
                    ) {
                        target.lllocalClick();
                    }
                });
        // This row routes to the same method as the previous one, so both rows open the same
        // location search.
        view = finder.findRequiredView(source, R.id.llAreaView, "method 'lllocalClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v
                    ) {
                        target.lllocalClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.llStartTimeView, "method 'llStartTimeClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v
                    ) {
                        target.llStartTimeClick();
                    }
                });
        // The id and method names are used exactly as declared in the layout and the activity.
        view = finder.findRequiredView(source, R.id.llEndimeView, "method 'llEndimeClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v
                    ) {
                        target.llEndimeClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.conductAddView, "method 'conductAddClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v
                    ) {
                        target.conductAddClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.positionAddView, "method 'positionAddClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v
                    ) {
                        target.positionAddClick();
                    }
                });
    }

    /**
     * reset clears the base bindings first, then this screen's view fields, so the activity no
     * longer holds the views.
     */
    public static void reset(ApplyMerchantInfoActivity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.phoneView = null;
        target.logoView = null;
        target.merchantNameView = null;
        target.classifyView = null;
        target.alipayNameView = null;
        target.contactsView = null;
        target.contactPhoneView = null;
        target.cityView = null;
        target.detailAddressView = null;
        target.startTimeView = null;
        target.endTimeView = null;
        target.partnerRecycleView = null;
        target.partnerAddView = null;
        target.conductRecycleView = null;
        target.positionRecycleView = null;
        target.pointView = null;
        target.introductionView = null;
        target.featureProductView = null;
        target.merchantPhotoRecycleView = null;
        target.qualifRecycleView = null;
        target.commitView = null;
        target.pledgeCheckView = null;
    }
}
