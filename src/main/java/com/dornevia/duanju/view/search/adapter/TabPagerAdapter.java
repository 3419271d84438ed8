package com.dornevia.duanju.view.search.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages appear in insertion order. addFragment does not notify, so fragments must be added before
 * the pager reads the count.
 */
public class TabPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    private final FragmentActivity activity;

    public TabPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        activity = fragmentActivity;
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        // A fresh instance each time, as in OrderFragmentAdapter: the pager drops a page's
        // fragment when its view is recycled and asks again later. The list keeps the live one.
        Fragment template = fragments.get(position);
        Fragment fragment = activity.getSupportFragmentManager().getFragmentFactory()
                .instantiate(activity.getClassLoader(), template.getClass().getName());
        Bundle args = template.getArguments();
        if (args != null) {
            fragment.setArguments(new Bundle(args));
        }
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
