package com.dornevia.duanju.view.mine.order.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Pages are fresh instances of the added fragments in insertion order, and the position indexes straight into the
 * list.
 */
public class OrderFragmentAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    private final FragmentActivity activity;

    public OrderFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        activity = fragmentActivity;
    }

    /**
     * Nothing is notified on add, so add every page before the adapter is attached.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = newPage(activity, fragments.get(position));
        fragments.set(position, fragment);
        return fragment;
    }

    /**
     * A fresh instance of the template's class with a copy of its arguments: a pager drops a
     * page's fragment when its view is recycled and asks for the page again later.
     */
    public static Fragment newPage(FragmentActivity activity, Fragment template) {
        Fragment fragment = activity.getSupportFragmentManager().getFragmentFactory()
                .instantiate(activity.getClassLoader(), template.getClass().getName());
        Bundle args = template.getArguments();
        if (args != null) {
            fragment.setArguments(new Bundle(args));
        }
        return fragment;
    }
}
