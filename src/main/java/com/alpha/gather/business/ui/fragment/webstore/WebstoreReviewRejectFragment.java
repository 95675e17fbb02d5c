/*
 * Tells the user that their web store application was rejected and shows the reason passed to
 * newInstance. Only a stored user whose type is merchant sees the modify button. That button opens
 * the store settings using the saved user's online merchant id and type. Logout is handed to the
 * App's logOut.
 */
package com.alpha.gather.business.ui.fragment.webstore;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.business.App;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.ui.activity.webstore.SettingWebstoreActivity;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.StatusBarCompat;

public class WebstoreReviewRejectFragment extends BaseFragment {


    ImageView backView;

    TextView titleView;

    TextView introductionView;

    TextView reasonView;

    String reason;

    TextView modifView;

    public static WebstoreReviewRejectFragment newInstance(String reason) {
        Bundle bundle = new Bundle();
        bundle.putString("reason", reason);
        WebstoreReviewRejectFragment fragment = new WebstoreReviewRejectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webstore_settled_reject;
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        reason = getArguments().getString("reason");
        backView.setVisibility(View.GONE);
        // The \r\n splits the message across two lines in the TextView.
        introductionView.setText("开通网店\r\n审核被驳回");
        reasonView.setText(reason);
        User user = SharedPreferenceManager.getUser();
        // A missing user or a non-merchant user hides the modify button. The null check comes
        // first, so getUserType is never called on a null user.
        if (null!=user&&user.getUserType().equals("merchant")){
            modifView.setVisibility(View.VISIBLE);
        }else {
            modifView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarCompat.compat(getActivity(), ContextCompat.getColor(getActivity(), R.color.white));
    }

    public void modifclick(){
       // Reads the saved user again at click time instead of keeping the one loaded in initWidget.
       User user = SharedPreferenceManager.getUser();
       SettingWebstoreActivity.start(getActivity(),user.getOnlineMerchantId(),user.getUserType());
    }
    public void logoutclick(){
        App.getContext().logOut(getActivity());
    }
}
