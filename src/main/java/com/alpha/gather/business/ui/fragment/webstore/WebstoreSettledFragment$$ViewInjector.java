/*
 * Connects the web store intro fragment's back arrow, title, "go to settle" button and intro text
 * to the layout's views. Clicks on the "go to settle" view and the logout view are sent to the
 * fragment's methods.
 */
package com.alpha.gather.business.ui.fragment.webstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class WebstoreSettledFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WebstoreSettledFragment target, Object source) {
      target.backView = (ImageView)finder.findRequiredView(source, R.id.backView, "field 'backView'");
      target.titleView = (TextView)finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
      // The "go to settle" view is both stored in a field and given a listener that calls
      // gotoSettledViewClick.
      target.gotoSettledView = (TextView) finder.findRequiredView(source, R.id.gotoSettledView, "field 'gotoSettledView' and method 'gotoSettledViewClick'");
      target.gotoSettledView.setOnClickListener(new View.OnClickListener(){
          public void onClick(View v){
              target.gotoSettledViewClick();
          }
      });
      target.introductionView = (TextView)finder.findRequiredView(source, R.id.introductionView, "field 'introductionView'");
      // The logout view only gets a listener; no field keeps it.
      finder.findRequiredView(source, R.id.logoutView, "method 'logoutclick'").setOnClickListener(new View.OnClickListener(){
          public void onClick(View v){
              target.logoutclick();
          }
      });
  }

  /**
   * Clears the four stored view fields; the logout view has no field to clear.
   */
  public static void reset(WebstoreSettledFragment target) {
      target.backView=null;
      target.titleView=null;
      target.gotoSettledView=null;
      target.introductionView=null;
  }
}
