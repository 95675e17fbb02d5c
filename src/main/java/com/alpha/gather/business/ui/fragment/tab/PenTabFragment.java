/*
 * Shows a tab of tool tiles for a merchant account, and decides from the identity the presenter
 * reports which tile groups are visible and where each tile leads. initWidget builds four
 * four-column grids with their adapters, starts the presenter's identity request, wires tile
 * clicks and registers with EventBus. The presenter answers through getUserIdentity or onFail.
 * getUserIdentity stores the entity, sets group visibility, may replace the first grid's adapter
 * and rewire clicks, and derives jumpFrom, which gates several tiles behind a membership dialog.
 * Pull-to-refresh and two EventBus events repeat the same request.
 */
package com.alpha.gather.business.ui.fragment.tab;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.event.TabEvent;
import com.alpha.gather.business.entity.index.IndexTabMsgEntity;
import com.alpha.gather.business.entity.index.PenTabEntity;
import com.alpha.gather.business.mvp.presenter.PenTabContract;
import com.alpha.gather.business.mvp.presenter.PenTabPresenter;
import com.alpha.gather.business.ui.activity.ClerkManagerActivity;
import com.alpha.gather.business.ui.activity.home.cornucopia.CustomerMagActivity;
import com.alpha.gather.business.ui.activity.home.cornucopia.FriendlyBuniessActivity;
import com.alpha.gather.business.ui.activity.home.cornucopia.GoodsAndServicesActivity;
import com.alpha.gather.business.ui.activity.home.cornucopia.GroupSendMsgActivity;
import com.alpha.gather.business.ui.activity.home.cornucopia.LuckDrawActivity;
import com.alpha.gather.business.ui.activity.home.cornucopia.StoreInfoActivity;
import com.alpha.gather.business.ui.activity.home.scanorder.ScanOrderMagActivity;
import com.alpha.gather.business.ui.activity.merchant.VipBusinePayActivity;
import com.alpha.gather.business.ui.activity.webstore.ProductManagerActivity;
import com.alpha.gather.business.ui.activity.webstore.SettingWebstoreActivity;
import com.alpha.gather.business.ui.adapter.PenAdapter;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.utils.DialogUtils;
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.StatusBarUtil;
import com.alpha.gather.business.utils.XToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PenTabFragment extends BaseFragment implements PenTabContract.View, SwipeRefreshLayout.OnRefreshListener {
    protected FrameLayout btNotice;
    protected ImageView ivRedMsg;
    protected RecyclerView mRectcleMag;
    protected RecyclerView mRectcleYingxiao;
    protected RecyclerView mRectcleShang;
    protected LinearLayout linMen;
    protected LinearLayout linYinXiao;
    protected LinearLayout linYiYe;
    protected LinearLayout linTg;
    protected TextView tvAuth;
    protected RecyclerView mRecycleTui;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected NestedScrollView mNestedScrollView;
    /**
     * Replaced in getUserIdentity depending on the account kind, so each new instance needs its
     * click listener attached again.
     */
    private PenAdapter mengAdapter;
    private PenAdapter yingAdapter;
    private PenAdapter shangAdapter;
    private PenAdapter tuiGaungAdapter;
    private PenTabPresenter penTabPresenter;
    /**
     * Null until showVipInfo runs. With "1", "2" or "3", gated tiles open the membership dialog;
     * with "4" they open their screen; while null or empty, gated tiles do nothing.
     */
    private String jumpFrom;
    /**
     * Null until the first getUserIdentity callback. Tiles that read the merchant id from it do
     * nothing if tapped before that.
     */
    private PenTabEntity penTabEntity;


    @Override
    protected int getLayoutId() {
        // The layout must contain every id that the view injector requires.
        return R.layout.fragment_tab_pen;
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        StatusBarUtil.setStatusBarColor(getActivity(),statusBar);
        // Nested scrolling is turned off on each grid so that the outer NestedScrollView scrolls
        // the whole page instead of the grids.
        mRectcleMag.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRectcleMag.setNestedScrollingEnabled(false);
        mRectcleYingxiao.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRectcleYingxiao.setNestedScrollingEnabled(false);
        mRectcleShang.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRectcleShang.setNestedScrollingEnabled(false);
        mRecycleTui.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecycleTui.setNestedScrollingEnabled(false);
        // The second argument is the group key the click handler switches on; the first grid
        // starts as group 0 until the identity reply may swap its adapter.
        mengAdapter = new PenAdapter(getActivity(), "0", "");
        mRectcleMag.setAdapter(mengAdapter);

        yingAdapter = new PenAdapter(getActivity(), "1", "");
        mRectcleYingxiao.setAdapter(yingAdapter);


        shangAdapter = new PenAdapter(getActivity(), "2", "");
        mRectcleShang.setAdapter(shangAdapter);


        tuiGaungAdapter = new PenAdapter(getActivity(), "3", "");
        mRecycleTui.setAdapter(tuiGaungAdapter);
        // Created before the refresh listener and the event subscription, since both of them call
        // it.
        penTabPresenter = new PenTabPresenter(this);
        penTabPresenter.getUserIdentity();
        initListener();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Paired with the unregister in onDestroyView; EventBus rejects a second register of a
        // subscriber that is already registered.
        EventBus.getDefault().register(this);
        // Keeps the page at its top after the grids are set up.
        mNestedScrollView.scrollTo(0,0);

    }


    /**
     * Each call replaces the listener on all four adapters, and getUserIdentity calls it again
     * after swapping the first grid's adapter.
     */
    private void initListener() {
        // Read once per call and captured by the lambdas, so the channel tiles use the user that
        // was stored when initListener last ran.
        User user = SharedPreferenceManager.getUser();
        mengAdapter.setOnClickListener((view, index, from, forChannel) -> {
            // A group key with no channel takes the group branch. Any non-empty channel, or an
            // empty key with an empty channel, goes to the channel branches below.
            if (!TextUtils.isEmpty(from) && TextUtils.isEmpty(forChannel)) {
                switch (from) {
                    case "0":
                        switch (index) {
                            case 0:
                                IntentUtil.redirectToNextActivity(getActivity(), GoodsAndServicesActivity.class);
                                break;
                            case 1:
                                IntentUtil.redirectToNextActivity(getActivity(), StoreInfoActivity.class);

                                break;

                            case 2:
                                // Gated tile: with jumpFrom "1", "2" or "3" the dialog's confirm
                                // runs jumpPay; with "4" the customer screen opens; with no
                                // jumpFrom yet, the tap does nothing.
                                if (!TextUtils.isEmpty(jumpFrom)) {
                                    if (jumpFrom.equals("1") || jumpFrom.equals("2") || jumpFrom.equals("3")) {
                                        DialogUtils.showBaseDelDialog(getActivity(), "", getString(R.string.pen_vip_info), "立即开通", "", new DialogUtils.OnResultDataCallback() {
                                            @Override
                                            public void onSuccess() {
                                                jumpPay();
                                            }

                                            @Override
                                            public void onDismiss() {

                                            }
                                        });
                                    } else {
                                        IntentUtil.redirectToNextActivity(getActivity(), CustomerMagActivity.class);

                                    }
                                }
                                break;
                            case 3:

                                // penTabEntity is null until the first identity reply, so this
                                // tile does nothing until then.
                                if (penTabEntity != null) {
                                    ClerkManagerActivity.start(getActivity(), penTabEntity.getMerchantId());
                                }
                                break;
                            case 4:
                                XToastUtil.showToast(getActivity(), "功能开发中，敬请期待...");
                                break;

                            case 5:
                                if (!TextUtils.isEmpty(jumpFrom)) {
                                    if (jumpFrom.equals("1") || jumpFrom.equals("2") || jumpFrom.equals("3")) {
                                        DialogUtils.showBaseDelDialog(getActivity(), "", getString(R.string.pen_vip_info), "立即开通", "", new DialogUtils.OnResultDataCallback() {
                                            @Override
                                            public void onSuccess() {
                                                jumpPay();
                                            }

                                            @Override
                                            public void onDismiss() {

                                            }
                                        });
                                    } else {
                                        IntentUtil.redirectToNextActivity(getActivity(), ScanOrderMagActivity.class);

                                    }
                                }
                                break;

                        }
                        break;

                }

            } else {
                // Reached with a channel set, or with both the group key and the channel empty.
                if (!TextUtils.isEmpty(forChannel) && TextUtils.equals(forChannel, "LINE")) {


                    switch (index) {
                        case 0:
                            //                    商品管理
                            ProductManagerActivity.start(getActivity(), SharedPreferenceManager.getMerchantId(), user.getUserType());
                            break;

                        case 1:
//                    店铺管理
                            SettingWebstoreActivity.start(getActivity(), user.getOnlineMerchantId(), user.getUserType());

                            break;
                        case 2:
//                    店员管理
                            ClerkManagerActivity.start(getActivity(), penTabEntity.getMerchantId());

                            break;

                    }

                } else if (!TextUtils.isEmpty(forChannel) && TextUtils.equals(forChannel, "NET_DIAN")) {
//                    线上店员
                    switch (index) {
                        case 0:
                            ProductManagerActivity.start(getActivity(), SharedPreferenceManager.getMerchantId(), user.getUserType());
                            break;

                    }

                } else {

                    // Any other channel, including DIAN and the empty case, has only this tile,
                    // gated in the same way as the group-0 scan-order tile.
                    switch (index) {
                        case 0:
                            if (!TextUtils.isEmpty(jumpFrom)) {
                                if (jumpFrom.equals("1") || jumpFrom.equals("2") || jumpFrom.equals("3")) {
                                    DialogUtils.showBaseDelDialog(getActivity(), "", getString(R.string.pen_vip_info), "立即开通", "", new DialogUtils.OnResultDataCallback() {
                                        @Override
                                        public void onSuccess() {
                                            jumpPay();
                                        }

                                        @Override
                                        public void onDismiss() {

                                        }
                                    });
                                } else {

                                    IntentUtil.redirectToNextActivity(getActivity(), ScanOrderMagActivity.class);
                                }
                            }
                            break;
                    }


                }


            }
        });

        // Only index 0 leads anywhere; every other tile in this grid shows the same toast used for
        // the notice button.
        yingAdapter.setOnClickListener((view, index, from, forChannel) -> {
            switch (index) {
                case 0:
                    if (!TextUtils.isEmpty(jumpFrom)) {
                        if (jumpFrom.equals("1") || jumpFrom.equals("2") || jumpFrom.equals("3")) {
                            DialogUtils.showBaseDelDialog(getActivity(), "", getString(R.string.pen_vip_info), "立即开通", "", new DialogUtils.OnResultDataCallback() {
                                @Override
                                public void onSuccess() {
                                    jumpPay();
                                }

                                @Override
                                public void onDismiss() {

                                }
                            });
                        } else {


                            IntentUtil.redirectToNextActivity(getActivity(), LuckDrawActivity.class);
                        }
                    }
                    break;

                default:
                    XToastUtil.showToast(getActivity(), "功能开发中，敬请期待...");

                    break;
            }

        });
        // Every tile in this grid opens the same screen, whatever its index.
        shangAdapter.setOnClickListener((view, index, from, forChannel) -> IntentUtil.redirectToNextActivity(getActivity(), FriendlyBuniessActivity.class));
        // Every tile in this grid is gated, and opens the group message screen only once jumpFrom
        // is "4".
        tuiGaungAdapter.setOnClickListener((view, index, from, forChannel) -> {

            if (!TextUtils.isEmpty(jumpFrom)) {
                if (jumpFrom.equals("1") || jumpFrom.equals("2") || jumpFrom.equals("3")) {
                    DialogUtils.showBaseDelDialog(getActivity(), "", getString(R.string.pen_vip_info), "立即开通", "", new DialogUtils.OnResultDataCallback() {
                        @Override
                        public void onSuccess() {
                            jumpPay();
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                } else {
                    IntentUtil.redirectToNextActivity(getActivity(), GroupSendMsgActivity.class);


                }


            }
        });
    }

    /**
     * Only the notice button's id triggers anything; any other view passed here is ignored.
     */
    public void onViewClick(View view) {
        int i = view.getId();
        if (i == R.id.bt_notice) {
            XToastUtil.showToast(getActivity(), "功能开发中，敬请期待...");

        }
    }

    @Override
    public void getUserIdentity(PenTabEntity penTabEntity) {
        // Stops the pull-to-refresh spinner, whether the request came from a pull, an event or
        // initWidget.
        mSwipeRefreshLayout.setRefreshing(false);
        // Stored before the visibility logic, so tiles that read the merchant id work from this
        // reply on.
        this.penTabEntity = penTabEntity;
        // Requires a stored user with a non-null user type, since that type is compared below.
        User user = SharedPreferenceManager.getUser();
        // The blocks run in order and are not exclusive, so a later match overrides visibility set
        // here. An entity that is both isIron and isOffline ends with all groups shown and tvAuth
        // hidden.
        if (penTabEntity.isIron() || penTabEntity.isAttractInvestment() || (!user.getUserType().equals("merchant") && penTabEntity.isOffline())) {
            linMen.setVisibility(View.GONE);
            linYinXiao.setVisibility(View.GONE);
            linYiYe.setVisibility(View.GONE);
            linTg.setVisibility(View.GONE);
            tvAuth.setVisibility(View.VISIBLE);

        }
        // Area agents and trading areas see only linYiYe, unless a later block matches.
        if (penTabEntity.isAreaAgent() || penTabEntity.isTradingArea()) {
            linMen.setVisibility(View.GONE);
            linYinXiao.setVisibility(View.GONE);
            linTg.setVisibility(View.GONE);
            linYiYe.setVisibility(View.VISIBLE);
            tvAuth.setVisibility(View.GONE);

        }
        // isOffline shows all four groups and sets the first grid back to group 0.
        if (penTabEntity.isOffline()) {
            linMen.setVisibility(View.VISIBLE);
            linYinXiao.setVisibility(View.VISIBLE);
            linTg.setVisibility(View.VISIBLE);
            linYiYe.setVisibility(View.VISIBLE);
            tvAuth.setVisibility(View.GONE);
            // A fresh adapter replaces the old one, so initListener runs again to give the new
            // instance its click handler; the other three grids get their listeners set again too.
            mengAdapter = new PenAdapter(getActivity(), "0", "");
            mRectcleMag.setAdapter(mengAdapter);
            initListener();

        }
        if (penTabEntity.isOnline()) {
            linMen.setVisibility(View.VISIBLE);
            linYinXiao.setVisibility(View.GONE);
            linTg.setVisibility(View.GONE);
            linYiYe.setVisibility(View.GONE);
            tvAuth.setVisibility(View.GONE);
            // The LINE channel selects the three online-store tiles in the click handler.
            mengAdapter = new PenAdapter(getActivity(), "", "LINE");
            mRectcleMag.setAdapter(mengAdapter);
            initListener();
        }

        if (penTabEntity.isOfflineClerk()) {
            linMen.setVisibility(View.VISIBLE);
            linYinXiao.setVisibility(View.GONE);
            linYiYe.setVisibility(View.GONE);
            linTg.setVisibility(View.GONE);
            tvAuth.setVisibility(View.GONE);
            // The DIAN channel falls to the last branch of the click handler, where only index 0
            // acts.
            mengAdapter = new PenAdapter(getActivity(), "", "DIAN");
            mRectcleMag.setAdapter(mengAdapter);
            initListener();
        }
        if (penTabEntity.isOnlineClerk()) {
            linMen.setVisibility(View.VISIBLE);
            linYinXiao.setVisibility(View.GONE);
            linTg.setVisibility(View.GONE);
            linYiYe.setVisibility(View.GONE);
            tvAuth.setVisibility(View.GONE);
            // The NET_DIAN channel leaves only the product tile active.
            mengAdapter = new PenAdapter(getActivity(), "", "NET_DIAN");
            mRectcleMag.setAdapter(mengAdapter);
            initListener();
        }

        // jumpFrom keeps its earlier value, or stays null, when the reply has no selected merchant
        // data.
        if (penTabEntity.getSelectMerchantData() != null) {
            showVipInfo(penTabEntity.getSelectMerchantData().isVip(), penTabEntity.getSelectMerchantData().isValidVip(),
                    penTabEntity.getSelectMerchantData().getAuditStatus());
        }

    }

    /**
     * Maps membership state to jumpFrom. vip true, validVip false and AUDIT_SUCCESS give "1". vip
     * false, validVip false and AUDIT_SUCCESS give "2". vip and validVip both true give "4" for
     * any audit status. vip true, validVip false and CREATE give "3". Anything else, such as vip
     * false with validVip true, gives "1".
     */
    private void showVipInfo(boolean vip, boolean validVip, String auditStatus) {

        if (vip && !validVip && TextUtils.equals(auditStatus, "AUDIT_SUCCESS")) {
            jumpFrom = "1";

        } else if (!vip && !validVip && TextUtils.equals(auditStatus, "AUDIT_SUCCESS")) {
            jumpFrom = "2";


        } else if (vip && validVip) {
            jumpFrom = "4";

        } else if (vip && !validVip && TextUtils.equals(auditStatus, "CREATE")) {
            jumpFrom = "3";

        } else {
            jumpFrom = "1";

        }
    }


    /**
     * Does nothing; the identity request is started in initWidget and repeated by refreshes and
     * events.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onFail() {
        // On failure every tool group is hidden and only tvAuth shows; penTabEntity and jumpFrom
        // keep their earlier values.
        mSwipeRefreshLayout.setRefreshing(false);
        linMen.setVisibility(View.GONE);
        linYinXiao.setVisibility(View.GONE);
        linYiYe.setVisibility(View.GONE);
        linTg.setVisibility(View.GONE);
        tvAuth.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // The result arrives through getUserIdentity or onFail, and both of them end the spinner.
        penTabPresenter.getUserIdentity();

    }

    final void jumpPay() {
        Bundle bundle = new Bundle();
        // Passes the stored membership price and an empty from value to the payment screen.
        bundle.putString("money", SharedPreferenceManager.getVipMooney());
        bundle.putString("from", "");
        IntentUtil.redirectToNextActivity(getActivity(), VipBusinePayActivity.class, bundle);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabEvent tabEvent) {
        if (tabEvent != null) {
            // Only a tab event at position 2 triggers a reload; a null event or any other position
            // is ignored.
            if (tabEvent.getPosition() == 2) {
                penTabPresenter.getUserIdentity();
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(IndexTabMsgEntity indexTabMsgEntity) {

        // Any such event reloads the identity without looking at its content, so visibility and
        // jumpFrom are worked out again.
        penTabPresenter.getUserIdentity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initWidget, so the fragment gets no events while it has no view.
        EventBus.getDefault().unregister(this);

    }
    /**
     * Filled by the view injector from the statusBar id and handed to StatusBarUtil in initWidget.
     */
    View statusBar;
}
