/*
 * Shows the entry screen for opening a web store. It displays the msg argument, and only a stored
 * merchant user sees the "go to settle" button. Clicking that button uses the type argument to
 * decide the next screen: NO_CREATE opens the residence agreement with the protocol argument, and
 * any other type opens store settings for the saved user. Logout is handed to the App's logOut.
 */
package com.alpha.gather.business.ui.fragment.webstore;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.business.App;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.ui.activity.webstore.SettingWebstoreActivity;
import com.alpha.gather.business.ui.activity.webstore.WebstoreResidenceAgreementActivity;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.utils.SharedPreferenceManager;

public class WebstoreSettledFragment extends BaseFragment{

    ImageView backView;

    TextView titleView;

    TextView gotoSettledView;

    TextView introductionView;

    /**
     * Starts as an empty string; initWidget replaces it with the bundle value, as it does for
     * protocol and type.
     */
    String msg="";

    String protocol="";

    String type="";

    public static WebstoreSettledFragment newInstance(String msg,String protocol,String type) {
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        bundle.putString("protocol", protocol);
        bundle.putString("type", type);
        WebstoreSettledFragment fragment = new WebstoreSettledFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webstore_settled;
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        type = getArguments().getString("type");
        msg = getArguments().getString("msg");
        protocol = getArguments().getString("protocol");
        backView.setVisibility(View.GONE);
        introductionView.setText(msg);
        User user = SharedPreferenceManager.getUser();
        // The button is shown only when a user is stored and that user's type is exactly merchant.
        if (null!=user&&user.getUserType().equals("merchant")){
            gotoSettledView.setVisibility(View.VISIBLE);
        }else {
            gotoSettledView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void lazyLoad() {

    }


    public void gotoSettledViewClick() {
        // NO_CREATE leads to the agreement screen with protocol. Any other type, including an
        // empty string, opens store settings with the saved user's online merchant id and user
        // type.
        if (type.equals("NO_CREATE")) {
            WebstoreResidenceAgreementActivity.start(getActivity(), protocol);
        } else {
            User user = SharedPreferenceManager.getUser();
            SettingWebstoreActivity.start(getActivity(), user.getOnlineMerchantId(), user.getUserType());
        }
    }

    public void logoutclick() {
        App.getContext().logOut(getActivity());
    }
}
