/*
 * Shows one ClerkHomeFragment page per MerchantTabInfo in a ViewPager, with a horizontal tab strip
 * above it, and keeps the tab highlight and the current page in step. initWidget reads the list
 * from the arguments, then builds the pages and titles, then the tab adapter, then the pager. That
 * order matters because initViewPager uses both merchantTabAdapter and fragments. A tap on a tab
 * moves the pager, and a swipe calls onPageSelected, which moves the highlight and records the
 * position.
 */
package com.alpha.gather.business.ui.fragment.clerk;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.response.MerchantTabInfo;
import com.alpha.gather.business.ui.adapter.CommonPagerAdapter;
import com.alpha.gather.business.ui.adapter.MerchantTabAdapter;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClerkTabFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    RecyclerView tabRecyclerView;
    ViewPager viewPager;

    CommonPagerAdapter commonPagerAdapter;
    ArrayList<MerchantTabInfo> list;
    MerchantTabAdapter merchantTabAdapter;
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * Index of the selected page, shared by the tab strip and the pager; it starts at the first
     * merchant.
     */
    int currentBenefitPos = 0;


    public static ClerkTabFragment newInstance(ArrayList<MerchantTabInfo> list) {
        ClerkTabFragment fragment = new ClerkTabFragment();
        Bundle args = new Bundle();
        args.putSerializable("list", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merchant_tab;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        Bundle bundle = this.getArguments();
        // The list comes from newInstance; a null list would fail in initFragments.
        list = (ArrayList<MerchantTabInfo>) bundle.getSerializable("list");
        initFragments(list);
        initViews();
        initViewPager();

    }

    protected void initViews() {
        merchantTabAdapter = new MerchantTabAdapter(list);
        merchantTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                merchantTabAdapter.setSelection(position);
                tabRecyclerView.scrollToPosition(position);
                // commonPagerAdapter is null until initViewPager runs, so taps before then only
                // move the tab highlight.
                if (commonPagerAdapter != null) {
                    viewPager.setCurrentItem(position);
                }
            }
        });
        tabRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        tabRecyclerView.setAdapter(merchantTabAdapter);
        // With a single merchant the tab strip is hidden; any other size, empty included, shows
        // it.
        if (list.size() == 1) tabRecyclerView.setVisibility(View.GONE);
        else tabRecyclerView.setVisibility(View.VISIBLE);

    }

    @Override
    protected void lazyLoad() {

    }

    protected void initViewPager() {
        FragmentManager fm = getChildFragmentManager();
        commonPagerAdapter = new CommonPagerAdapter(fragments, titles, fm);
        viewPager.setAdapter(commonPagerAdapter);
        // The limit equals the page count, so every merchant page stays created once built instead
        // of being torn down when swiped away.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(this);

        // The highlight and scroll are set directly, since setting the initial item does not by
        // itself update the tab strip.
        merchantTabAdapter.setSelection(currentBenefitPos);
        tabRecyclerView.scrollToPosition(currentBenefitPos);
        viewPager.setCurrentItem(currentBenefitPos);
    }

    private void initFragments(ArrayList<MerchantTabInfo> list) {
        for (MerchantTabInfo merchantTabInfo : list) {
            titles.add(merchantTabInfo.getMerchantName());
            // Titles and fragments are appended in the same order, so index i in each list, in the
            // tab adapter and in the pager all refer to the same merchant.
            fragments.add(ClerkHomeFragment.newInstance(merchantTabInfo.getOfflineMerchantId()));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stored so that currentBenefitPos always reflects the page the user last settled on.
        currentBenefitPos = position;
        merchantTabAdapter.setSelection(position);
        tabRecyclerView.scrollToPosition(currentBenefitPos);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
