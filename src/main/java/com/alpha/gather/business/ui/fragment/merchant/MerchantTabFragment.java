/*
 * Shows one MerchantInfoFragment page per merchant in a ViewPager, with a horizontal tab strip
 * kept in step. initWidget reads the list, then builds the titles and fragments, then the tab
 * adapter, then the pager. That order matters because initViewPager uses merchantTabAdapter from
 * initViews and the fragments from initFragments. Tab clicks move the pager, and onPageSelected
 * moves the tab selection back, with currentBenefitPos holding the selected index.
 */
package com.alpha.gather.business.ui.fragment.merchant;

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

public class MerchantTabFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    RecyclerView tabRecyclerView;
    ViewPager viewPager;

    ArrayList<MerchantTabInfo> list;

    MerchantTabAdapter merchantTabAdapter;
    CommonPagerAdapter commonPagerAdapter;
    /**
     * Filled in parallel with titles, so index i in both belongs to the i-th merchant in the list.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    int currentBenefitPos = 0;

    public static MerchantTabFragment newInstance(ArrayList<MerchantTabInfo> list) {
        MerchantTabFragment fragment = new MerchantTabFragment();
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
    protected void lazyLoad() {

    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // A null list here would throw in initFragments.
        list = (ArrayList<MerchantTabInfo>) getArguments().getSerializable("list");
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
                // setCurrentItem to a different page also fires onPageSelected, which sets the
                // same selection again and stores the position.
                if (commonPagerAdapter != null) {
                    viewPager.setCurrentItem(position);
                }
            }
        });
        tabRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        tabRecyclerView.setAdapter(merchantTabAdapter);
        // With one merchant the tab strip is hidden; an empty list leaves the strip visible with
        // no pages.
        if (list.size() == 1) {
            tabRecyclerView.setVisibility(View.GONE);
        } else {
            tabRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    protected void initViewPager() {
        FragmentManager fragmentManager = getChildFragmentManager();
        commonPagerAdapter = new CommonPagerAdapter(fragments, titles, fragmentManager);
        viewPager.setAdapter(commonPagerAdapter);
        // Keeps every page alive instead of destroying distant ones; for example, 5 merchants
        // gives a limit of 5, so no MerchantInfoFragment is recreated while paging.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(this);
        // The tab selection, tab scroll and pager all start on the same index, 0 on first setup.
        merchantTabAdapter.setSelection(currentBenefitPos);
        tabRecyclerView.scrollToPosition(currentBenefitPos);
        viewPager.setCurrentItem(currentBenefitPos);
    }


    private void initFragments(ArrayList<MerchantTabInfo> list) {
        for (MerchantTabInfo merchantTabInfo : list) {
            // The titles go to the pager adapter, and each page gets only the merchant's offline
            // id.
            titles.add(merchantTabInfo.getMerchantName());
            fragments.add(MerchantInfoFragment.newInstance(merchantTabInfo.getOfflineMerchantId()));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stored so that the selected index is remembered after a swipe, not only after a tab
        // click.
        currentBenefitPos = position;
        merchantTabAdapter.setSelection(position);
        tabRecyclerView.scrollToPosition(currentBenefitPos);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
