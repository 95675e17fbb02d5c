/*
 * Binds the review-rejection fragment's back arrow, title, intro text, reason text and modify
 * button to the layout's views. It also wires the modify and logout views to the fragment's
 * modifclick and logoutclick methods.
 */
package com.alpha.gather.business.ui.fragment.webstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class WebstoreReviewRejectFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WebstoreReviewRejectFragment target, Object source) {
      target.backView = (ImageView)finder.findRequiredView(source, R.id.backView, "field 'backView'");
      target.titleView = (TextView)finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
      target.introductionView = (TextView)finder.findRequiredView(source, R.id.introductionView, "field 'introductionView'");
      target.reasonView = (TextView)finder.findRequiredView(source, R.id.reasonView, "field 'reasonView'");
      // modifView is stored in a field and also given a click listener that calls modifclick.
      target.modifView = (TextView) finder.findRequiredView(source, R.id.modifView, "field 'modifView' and method 'modifclick'");
      target.modifView.setOnClickListener(new View.OnClickListener(){
          public void onClick(View v){
              target.modifclick();
          }
      });
      // The logout view is only given a listener and is not kept in a field, so reset leaves it
      // alone.
      finder.findRequiredView(source, R.id.logoutView, "method 'logoutclick'").setOnClickListener(new View.OnClickListener(){
          public void onClick(View v){
              target.logoutclick();
          }
      });
  }

  /**
   * Nulls the five stored view fields. The click listeners stay attached to the views.
   */
  public static void reset(WebstoreReviewRejectFragment target) {
      target.backView=null;
      target.titleView=null;
      target.introductionView=null;
      target.reasonView=null;
      target.modifView=null;
  }
}
