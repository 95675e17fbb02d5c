/*
 * Fixed screen shown while the merchant is under review. It lays out fragment_in_review, sets the
 * status bar to white on each resume, and logs out through the App context when the logout view is
 * clicked.
 */
package com.alpha.gather.business.ui.fragment.merchant;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.alpha.gather.business.App;
import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.utils.StatusBarCompat;

public class SettledInReviewFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_review;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarCompat.compat(getActivity(), ContextCompat.getColor(getActivity(), R.color.white));
    }

    /**
     * Called from the injector's click listener on logoutView.
     */
    public void logoutclick() {
        App.getContext().logOut(getActivity());
    }
}
