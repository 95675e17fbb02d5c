/*
 * Shows a two-tab pager for the lucky draw: a settings page and a prize record list. A toolbar
 * Save button forwards to the settings fragment and is shown only while that tab is selected. Save
 * looks up the settings fragment the FragmentManager actually holds, because that instance can
 * differ from the one created in the field.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.CommonPagerAdapter;
import com.alpha.gather.business.ui.fragment.home.LuckyCodeListFragment;
import com.alpha.gather.business.ui.fragment.home.LuckySetFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 抽奖: a settings tab (LuckySetFragment, saved by the toolbar button) and a prize list tab
 * (LuckyCodeListFragment). Reuses the tab-and-pager layout of MyCommitMerchantActivity.
 */
public class LuckDrawActivity extends BaseToolBarActivity {
    /**
     * Kept as the fallback for Save when no attached settings fragment is found.
     */
    private final LuckySetFragment setFragment = new LuckySetFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_commit_merchant;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("抽奖");
        TextView btRight = (TextView) findViewById(R.id.bt_right);
        btRight.setText("保存");
        // Resolving the fragment at click time means Save reaches the instance whose views the
        // user edited.
        btRight.setOnClickListener(v -> attachedSetFragment().onSave());
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The order of this list sets the tab positions, and the titles list must follow the same
        // order. Index 0 is the settings page.
        List<Fragment> fragments = Arrays.asList(setFragment, new LuckyCodeListFragment());
        viewPager.setAdapter(new CommonPagerAdapter(fragments, Arrays.asList("抽奖设置", "中奖记录"), getSupportFragmentManager()));
        // Keeps every page alive, so the settings fragment stays attached while the record tab is
        // showing.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Save applies to the settings tab only.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The listener does not fire for the initial page, so the button starts visible
                // with page 0 selected.
                btRight.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }
        });
        ((TabLayout) findViewById(R.id.tabLayoutView)).setupWithViewPager(viewPager);
    }

    private LuckySetFragment attachedSetFragment() {
        // The result can be null before any fragment is added, which is why it is checked. The
        // first LuckySetFragment found is the one returned.
        List<Fragment> added = getSupportFragmentManager().getFragments();
        if (added != null) {
            for (Fragment f : added) {
                if (f instanceof LuckySetFragment) {
                    return (LuckySetFragment) f;
                }
            }
        }
        return setFragment;
    }
}
