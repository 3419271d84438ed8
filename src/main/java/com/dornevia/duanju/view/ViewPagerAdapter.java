/*
 * Feeds MainActivity's ViewPager2 five fragment pages and creates each one when it is first
 * needed. Page 0 is a single RecommendFragment held from construction, and getFirstFragment hands
 * it out for the activity to resume and pause.
 */
package com.dornevia.duanju.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dornevia.duanju.view.fragment.CollectFragment;
import com.dornevia.duanju.view.fragment.MineFragment;
import com.dornevia.duanju.view.fragment.RecommendFragment;
import com.dornevia.duanju.view.fragment.TheatersFragment;
import com.dornevia.duanju.view.fragment.WelfaresFragment;

/**
 * The five pages of MainActivity in bottom-tab order: home feed, theaters, welfare, chasing, mine.
 */
public class ViewPagerAdapter extends FragmentStateAdapter {

    private final RecommendFragment firstFragment = new RecommendFragment();
    private final FragmentActivity activity;

    public ViewPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /** The home feed page, which MainActivity resumes and pauses as push permission changes. */
    public RecommendFragment getFirstFragment() {
        // After the activity is recreated, the fragment manager may hold a restored
        // RecommendFragment other than the field, so the live one is looked up first and the field
        // is the fallback.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecommendFragment) {
                return (RecommendFragment) fragment;
            }
        }
        return firstFragment;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return TheatersFragment.newInstance();
            case 2:
                return new WelfaresFragment();
            case 3:
                return new CollectFragment();
            case 4:
                return new MineFragment();
            // Position 0, and any position outside 1 to 4, returns the same held instance instead
            // of a new one.
            default:
                return firstFragment;
        }
    }

    @Override
    public int getItemCount() {
        // Must match the cases above: five pages, positions 0 to 4.
        return 5;
    }
}
