/*
 * Connects the logout view in FailFragment's layout to its logoutViewClick handler: inject finds
 * the required view by id and sets a forwarding click listener, and reset does nothing because no
 * fields are stored.
 */
package com.alpha.gather.business.ui.fragment.merchant;

import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class FailFragment$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final FailFragment target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.logoutView, "method 'logoutViewClick'");
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.logoutViewClick();
      }
    });
  }

  public static void reset(FailFragment target) {}
}
