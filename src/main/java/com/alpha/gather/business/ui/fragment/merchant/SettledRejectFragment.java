/*
 * Screen shown when the merchant's application was rejected. It displays a fixed two-line heading
 * and the rejection reason passed through the factory, sets the status bar to white on each
 * resume, and offers logout.
 */
package com.alpha.gather.business.ui.fragment.merchant;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.App;
import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.utils.StatusBarCompat;

public class SettledRejectFragment extends BaseFragment {

    TextView introductionView;
    TextView reasonView;

    /**
     * Read from the "reason" argument in initWidget; MerchantInfoFragment fills it from the
     * response's reason.
     */
    String reason;

    public static SettledRejectFragment newInstance(String reason) {
        Bundle bundle = new Bundle();
        bundle.putString("reason", reason);
        SettledRejectFragment settledRejectFragment = new SettledRejectFragment();
        settledRejectFragment.setArguments(bundle);
        return settledRejectFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settled_reject;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        reason = getArguments().getString("reason");
        // The \r\n splits the fixed heading over two lines.
        introductionView.setText("入驻联盟商家\r\n" + "审核被驳回");
        // A null reason shows as empty text, because TextView turns a null text into an empty one.
        reasonView.setText(reason);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarCompat.compat(getActivity(), ContextCompat.getColor(getActivity(), R.color.white));
    }

    public void modifclick() {
    }

    public void logoutclick() {
        App.getContext().logOut(getActivity());
    }
}
