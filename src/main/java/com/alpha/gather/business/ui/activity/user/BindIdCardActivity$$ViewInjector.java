/*
 * Binds the ID-card form: inject runs the base toolbar binding, then stores the number field, the
 * front and back preview images and the two add icons into the activity. It also hooks the two
 * photo areas and the confirm button to their click methods. reset undoes the base binding and
 * nulls the five stored views; the clickable areas are not stored, so nothing of theirs is
 * cleared.
 */
package com.alpha.gather.business.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class BindIdCardActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BindIdCardActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    target.idcardNumView = (EditText) finder.findRequiredView(source, R.id.idcardNumView, "field 'idcardNumView'");
    target.cardFontImageView = (ImageView) finder.findRequiredView(source, R.id.cardFontImageView, "field 'cardFontImageView'");
    target.cardBackImageView = (ImageView) finder.findRequiredView(source, R.id.cardBackImageView, "field 'cardBackImageView'");
    target.addView1 = (ImageView) finder.findRequiredView(source, R.id.addView1, "field 'addView1'");
    target.addView2 = (ImageView) finder.findRequiredView(source, R.id.addView2, "field 'addView2'");
    // Each photo area gets its own listener that calls a different method, so the activity learns
    // which side was tapped without inspecting the view.
    view = finder.findRequiredView(source, R.id.rlPhotoView1, "method 'rlPhoto1Click'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.rlPhoto1Click();
        }
      });
    view = finder.findRequiredView(source, R.id.rlPhotoView2, "method 'rlPhoto2Click'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.rlPhoto2Click();
        }
      });
    // confirmView is bound only for its click; no field keeps it.
    view = finder.findRequiredView(source, R.id.confirmView, "method 'confirmClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.confirmClick();
        }
      });
  }

  public static void reset(BindIdCardActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.idcardNumView = null;
    target.cardFontImageView = null;
    target.cardBackImageView = null;
    target.addView1 = null;
    target.addView2 = null;
  }
}
