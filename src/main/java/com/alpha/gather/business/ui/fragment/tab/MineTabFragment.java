/*
 * Shows the current user's profile and account menu. refreshUserView reads the stored user, fills
 * name, phone and avatar, and picks the clerk or non-clerk panel; for non-clerks it asks
 * PenTabPresenter for identity data, whose getUserIdentity callback sets the VIP widgets and may
 * set from. Menu clicks are dispatched by view ID in onClick. The view refreshes on first build,
 * on every onResume and on a TabEvent at position 4.
 */
package com.alpha.gather.business.ui.fragment.tab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.App;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.event.TabEvent;
import com.alpha.gather.business.entity.index.PenTabEntity;
import com.alpha.gather.business.mvp.presenter.PenTabContract;
import com.alpha.gather.business.mvp.presenter.PenTabPresenter;
import com.alpha.gather.business.ui.activity.merchant.VipBusinePayActivity;
import com.alpha.gather.business.ui.activity.user.AboutActivity;
import com.alpha.gather.business.ui.activity.user.FeedbackActivity;
import com.alpha.gather.business.ui.activity.user.PaymentCodeActivity;
import com.alpha.gather.business.ui.activity.user.PersonSettingsActivity;
import com.alpha.gather.business.ui.activity.webstore.WebStoreIndexActivity;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.utils.DialogUtils;
import com.alpha.gather.business.utils.GlideUtil;
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的 Fragment
 */
public class MineTabFragment extends BaseFragment implements PenTabContract.View {

    protected CircleImageView ivHead;
    protected TextView tvName;
    protected TextView tvMobile;
    protected ImageView btQrcode;
    protected TextView btSet;
    protected TextView btTell;
    protected TextView btAdvice;
    protected TextView btAbout;
    protected LinearLayout linData;
    protected LinearLayout linDianYuan;
    protected TextView btExit;

    protected ImageView ivVip;
    protected TextView tvVipNum;
    protected TextView btVipxf;
    private PenTabPresenter penTabPresenter;
    /**
     * Set to "1" only by the CREATE branch of showVipInfo and null until then; jumpPay forwards it
     * as the from extra.
     */
    private String from;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_mine;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Created before refreshUserView, which may call getUserIdentity on it.
        penTabPresenter = new PenTabPresenter(this);
        refreshUserView();
        EventBus.getDefault().register(this);
    }

    protected void refreshUserView() {
        User user = SharedPreferenceManager.getUser();
        // With no stored user the header falls back to the default portrait and blank text, and
        // both panels keep whatever visibility they had.
        if (user == null) {
            ivHead.setImageResource(R.mipmap.ic_portrait);
            tvName.setText("");
            tvMobile.setText("");
        } else {
            tvName.setText(user.getUsername());
            tvMobile.setText(user.getPhoneNum());
            GlideUtil.showImgDef(user.getProfilePic(), R.mipmap.ic_portrait, ivHead);
            // An empty or null user type changes neither panel and requests no identity; any
            // non-empty value other than "clerk" counts as non-clerk and fetches identity on each
            // refresh, including every onResume.
            if (!TextUtils.isEmpty(user.getUserType())) {
                if (TextUtils.equals(user.getUserType(), "clerk")) {
                    linData.setVisibility(View.GONE);
                    linDianYuan.setVisibility(View.VISIBLE);
                } else {
                    linData.setVisibility(View.VISIBLE);
                    linDianYuan.setVisibility(View.GONE);
                    penTabPresenter.getUserIdentity();
                }
            }
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserView();
    }

    public void onClick(View view) {
        // IDs not listed do nothing, and iv_vip and bt_vip_xf share the payment branch.
        switch (view.getId()) {

            case R.id.bt_qrcode:
                PaymentCodeActivity.start(getActivity());
                break;
            case R.id.bt_set:
                PersonSettingsActivity.start(getActivity());
                break;
            case R.id.bt_tell:
                DialogUtils.showContactDialog(getActivity());
                break;
            case R.id.bt_advice:
                FeedbackActivity.start(getActivity());
                break;
            case R.id.bt_about:
                AboutActivity.start(getActivity());
                break;
            case R.id.bt_exit:
                App.getContext().logOut(getActivity());
                break;
            case R.id.bt_net_shop:
                IntentUtil.redirectToNextActivity(getActivity(), WebStoreIndexActivity.class);
                break;
            case R.id.iv_vip:
            case R.id.bt_vip_xf:
                jumpPay();
                break;
        }
    }
    @Override
    public void onFail() {

    }

    @Override
    public void getUserIdentity(PenTabEntity penTabEntity) {
        // Remaining days are written whenever merchant data exists, for example 30 is placed
        // between "VIP剩余" and "天"; the visibility update below runs only for a non-online entity.
        if (penTabEntity.getSelectMerchantData() != null) {
            tvVipNum.setText("VIP剩余" + penTabEntity.getSelectMerchantData().getVipRemainTime() + "天");
        }
        if (!penTabEntity.isOnline() && penTabEntity.getSelectMerchantData() != null) {
            // The last argument is an empty string and showVipInfo does not read it.
            showVipInfo(penTabEntity.getSelectMerchantData().isVip(), penTabEntity.getSelectMerchantData().isValidVip(), penTabEntity.getSelectMerchantData().getAuditStatus(), "");
        }
    }


    /**
     * Checked in order: VIP but not valid with AUDIT_SUCCESS, or neither VIP nor valid with
     * AUDIT_SUCCESS, shows only ivVip; VIP and valid shows the days text and renew button; VIP but
     * not valid with CREATE shows ivVip and sets from to "1"; anything else shows only ivVip. For
     * example true, false, "CREATE" fails the first two on status and the third on validity,
     * landing in the fourth.
     */
    private void showVipInfo(boolean isVip, boolean isValidVip, String auditStatus, String s) {
        if (isVip && !isValidVip && TextUtils.equals(auditStatus, "AUDIT_SUCCESS")) {
            ivVip.setVisibility(View.VISIBLE);
            tvVipNum.setVisibility(View.GONE);
            btVipxf.setVisibility(View.GONE);
        } else if (!isVip && !isValidVip && TextUtils.equals(auditStatus, "AUDIT_SUCCESS")) {
            ivVip.setVisibility(View.VISIBLE);
            tvVipNum.setVisibility(View.GONE);
            btVipxf.setVisibility(View.GONE);
        } else if (isVip && isValidVip) {
            ivVip.setVisibility(View.GONE);
            tvVipNum.setVisibility(View.VISIBLE);
            btVipxf.setVisibility(View.VISIBLE);
        } else if (isVip && !isValidVip && TextUtils.equals(auditStatus,"CREATE")) {
            ivVip.setVisibility(View.VISIBLE);
            tvVipNum.setVisibility(View.GONE);
            btVipxf.setVisibility(View.GONE);
            from="1";
        } else {
            ivVip.setVisibility(View.VISIBLE);
            tvVipNum.setVisibility(View.GONE);
            btVipxf.setVisibility(View.GONE);
        }
    }

    private void jumpPay() {
        Bundle bundle = new Bundle();
        // The amount comes from SharedPreferenceManager.getVipMooney, and from is still null if
        // the CREATE case never ran.
        bundle.putString("money", SharedPreferenceManager.getVipMooney());
        bundle.putString("from",from);
        IntentUtil.redirectToNextActivity(getActivity(), VipBusinePayActivity.class,bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabEvent tabEvent) {
        // Only position 4 refreshes this view; a null event or any other position is ignored.
        if (null != tabEvent && tabEvent.getPosition() == 4) {
            refreshUserView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the unchecked register in initWidget; EventBus rejects a second register of
        // the same subscriber, so each view build needs this unregister first.
        EventBus.getDefault().unregister(this);
    }
}
