/*
 * Shows the fragment_home_emptyl layout, which has only a logout action and loads no data. The
 * injector above calls logoutViewClick, which passes the hosting activity to the application's
 * logOut.
 */
package com.alpha.gather.business.ui.fragment.merchant;

import android.view.View;

import com.alpha.gather.business.App;
import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;

public class EmptyFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_emptyl;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    @Override
    protected void lazyLoad() {
    }

    public void logoutViewClick(){
        App.getContext().logOut(getActivity());
    }
}
