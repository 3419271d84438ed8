/*
 * Supplies ViewPager2 pages from a list of fragments added through addFragment. The page count is
 * the list size, and createFragment builds each page from the stored entry through
 * OrderFragmentAdapter.newPage.
 */
package com.dornevia.duanju.view.search.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dornevia.duanju.view.mine.order.adapter.OrderFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * Passed to OrderFragmentAdapter.newPage whenever a page is created.
     */
    private final FragmentActivity activity;

    public TabPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        activity = fragmentActivity;
    }

    /**
     * Sends no change notification, so pages should be added before the pager reads getItemCount.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        // A fresh instance each time, as in OrderFragmentAdapter. The list keeps the live one.
        Fragment fragment = OrderFragmentAdapter.newPage(activity, fragments.get(position));
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
