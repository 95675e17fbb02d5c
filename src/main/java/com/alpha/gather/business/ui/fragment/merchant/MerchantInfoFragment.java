/*
 * Chooses which child screen to show for one offline merchant, based on the status type that the
 * presenter loads. initWidget reads the merchant id from the arguments, creates the presenter and
 * requests the home data, and onResume requests it again, so the request runs on setup and again
 * on each resume. As the contract's view, this fragment gets results through showMerchantSuccess,
 * which puts a screen chosen by the response type into infoContainerView, or through
 * loadMerchantFail, which puts a FailFragment into childContainer. It stays registered with
 * EventBus from initWidget until onDestroy.
 */
package com.alpha.gather.business.ui.fragment.merchant;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.event.MerchantInfoEvent;
import com.alpha.gather.business.entity.response.MerchantResponse;
import com.alpha.gather.business.mvp.contract.MerchantHomeContract;
import com.alpha.gather.business.mvp.presenter.MerchantHomePresenter;
import com.alpha.gather.business.ui.activity.base.BaseActivity;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.utils.XToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MerchantInfoFragment extends BaseFragment implements MerchantHomeContract.View {
    /**
     * Created in initWidget, so onResume depends on initWidget having run first.
     */
    MerchantHomePresenter presenter;
    SettledFragment settledFragment;
    SettledInReviewFragment settledInReviewFragment;
    SettledRejectFragment settledRejectFragment;
    MerchantHomeFragment merchantHomeFragment;
    /**
     * Non-null only while the failure screen is showing; showMerchantSuccess removes it and clears
     * this field.
     */
    FailFragment failFragment;

    /**
     * Read from the "offlineMerchantId" argument and passed to every getOfflineHome call and to
     * MerchantHomeFragment.
     */
    String offlineMerchantId;

    /**
     * The fragment must be built through this factory, because initWidget reads the arguments
     * without a null check.
     */
    public static MerchantInfoFragment newInstance(String offlineMerchantId) {
        MerchantInfoFragment fragment = new MerchantInfoFragment();
        Bundle args = new Bundle();
        args.putString("offlineMerchantId", offlineMerchantId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merchant_info;
    }

    @Override
    protected void lazyLoad() {

    }

    private FragmentManager mFragmentManager;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Paired with unregister in onDestroy; EventBus throws if the same object is registered
        // twice, so this must run once per instance.
        EventBus.getDefault().register(this);
        offlineMerchantId = getArguments().getString("offlineMerchantId");
        presenter = new MerchantHomePresenter(this);
        BaseActivity activity = (BaseActivity) getActivity();
        // The second argument is passed empty here and in onResume.
        presenter.getOfflineHome(offlineMerchantId, "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so a status change made elsewhere shows when this fragment
        // returns to the foreground.
        presenter.getOfflineHome(offlineMerchantId, "");
    }

    @Override
    public void showMerchantSuccess(MerchantResponse merchantResponse) {
        String type = merchantResponse.getType();
        mFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        // A null type throws here. Any type other than the three named ones goes to the else
        // branch; for example, "IN_AUDIT" shows SettledInReviewFragment, and any other value shows
        // MerchantHomeFragment with the response data.
        if (type.equals("NO_CREATE")) {
            settledFragment = settledFragment.newInstance(merchantResponse.getMsg(), merchantResponse.getProtocol());
            fragmentTransaction.replace(R.id.infoContainerView, settledFragment);
        } else if (type.equals("IN_AUDIT")) {
            settledInReviewFragment = new SettledInReviewFragment();
            fragmentTransaction.replace(R.id.infoContainerView, settledInReviewFragment);
        } else if (type.equals("AUDIT_FAIL")) {
            settledRejectFragment = SettledRejectFragment.newInstance(merchantResponse.getReason());
            fragmentTransaction.replace(R.id.infoContainerView, settledRejectFragment);
        } else {
            merchantHomeFragment = MerchantHomeFragment.newInstance(merchantResponse.getData(), offlineMerchantId);
            fragmentTransaction.replace(R.id.infoContainerView, merchantHomeFragment);
        }
        // The failure screen sits in childContainer, not infoContainerView, so the replace above
        // does not remove it; it is removed in the same transaction instead.
        if (failFragment != null) {
            fragmentTransaction.remove(failFragment);
            failFragment = null;
        }
        // Does not throw if the result arrives after the host's state is saved, but then the
        // change can be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void loadMerchantFail() {
        mFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        failFragment = new FailFragment();
        // Each failure builds a new FailFragment, which replaces whatever is already in
        // childContainer.
        fragmentTransaction.replace(R.id.childContainer, failFragment);
        fragmentTransaction.commitAllowingStateLoss();
        // Adds a toast with a fixed failure message on top of the failure screen.
        XToastUtil.showToast(getActivity(), "加载失败");
    }

    @Override
    public void loadAuthFail() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMerchantInfoEvent(MerchantInfoEvent merchantInfoEvent){
        // Only events whose merchant id equals this fragment's id pass the check; an event with a
        // null merchant id throws.
        if(merchantInfoEvent.getMerchantId().equals(offlineMerchantId)) {
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so that no events reach a fragment being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
