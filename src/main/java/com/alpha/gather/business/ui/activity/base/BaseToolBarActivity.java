/*
 * Base for screens with a back button and a title. back() hides the keyboard before finishing, and
 * setTitle needs titleView, which is bound by setContentView.
 */
package com.alpha.gather.business.ui.activity.base;

import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.business.utils.ViewsUtil;

public abstract class BaseToolBarActivity extends BaseActivity {


    ImageView backView;

    TextView titleView;

    public void back() {
        ViewsUtil.closeSoftInput(this);
        finish();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

}
