/*
 * Screen for a merchant that has not applied yet. It shows the message from the arguments and
 * either opens the residence agreement screen with the stored protocol or logs out.
 * MerchantInfoFragment creates it with the response's message and protocol.
 */
package com.alpha.gather.business.ui.fragment.merchant;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.App;
import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.ResidenceAgreementActivity;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.utils.StatusBarCompat;

public class SettledFragment extends BaseFragment {
    TextView introductionView;

    /**
     * These empty defaults are overwritten in initWidget with the argument values, which may be
     * null.
     */
    String msg = "";
    String protocol = "";

    public static SettledFragment newInstance(String msg, String protocol) {
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        bundle.putString("protocol", protocol);
        SettledFragment settledFragment = new SettledFragment();
        settledFragment.setArguments(bundle);
        return settledFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settled;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        msg = getArguments().getString("msg");
        protocol = getArguments().getString("protocol");
        // introductionView must already be bound when initWidget runs.
        introductionView.setText(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar color is set to white again on every resume, not only once.
        StatusBarCompat.compat(getActivity(), ContextCompat.getColor(getActivity(), R.color.white));
    }

    public void gotoSettledClick() {
        // The protocol is passed on exactly as it was received from the arguments.
        ResidenceAgreementActivity.start(getActivity(), protocol);
    }

    public void logoutclick() {
        App.getContext().logOut(getActivity());
    }
}
