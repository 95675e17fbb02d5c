/*
 * Hides the back button once the views are bound. Its only action is logout, which the injector's
 * click listener triggers and which is passed to the application object with the hosting activity.
 */
package com.alpha.gather.business.ui.fragment.webstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.business.App;
import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;

/**
 * 网店审核中
 */
public class WebstoreInReviewFragment extends BaseFragment {
    ImageView backView;
    TextView titleView;

    public static WebstoreInReviewFragment newInstance() {
        return new WebstoreInReviewFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webstore_in_review;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        backView.setVisibility(View.GONE);
    }

    @Override
    protected void lazyLoad() {
    }


    public void logoutclick() {
        App.getContext().logOut(getActivity());
    }
}
