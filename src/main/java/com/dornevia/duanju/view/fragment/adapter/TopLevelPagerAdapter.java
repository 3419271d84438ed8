/*
 * Supplies a ViewPager with a fixed list of TheaterSubLevelFragment pages and their titles, both
 * indexed by page position. removeStaleFragments looks up the fragments that FragmentPagerAdapter
 * attached under its generated tags and removes them in one immediate transaction. After that,
 * instantiateItem finds no existing fragment for those tags and asks getItem for a new one.
 */
package com.dornevia.duanju.view.fragment.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.dornevia.duanju.view.fragment.theater.TheaterSubLevelFragment;

import java.util.List;

public class TopLevelPagerAdapter extends FragmentPagerAdapter{

    public List fragments;
    public List titles;
    public FragmentManager fragmentManager;
    public FragmentTransaction transaction;
    public Context context;
    public TopLevelPagerAdapter(FragmentManager fragmentManager, Context context, List<TheaterSubLevelFragment> fragments, List<String> titles){
        super(fragmentManager);
        this.fragmentManager=fragmentManager;
        this.context=context;
        this.titles=titles;
        this.fragments=fragments;
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, so titles must be at least as long or
        // getPageTitle fails for the extra pages.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The raw list requires a cast; the constructor only accepts TheaterSubLevelFragment
        // elements.
        return (Fragment) fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
    public void removeStaleFragments(ViewGroup container) {
        if (transaction == null) {
            // The transaction is created lazily and cleared after commit, so each call starts a
            // fresh one.
            transaction = fragmentManager.beginTransaction();
        }
        for (int i = 0; i < fragments.size(); i++) {
            // getItemId returns the position unless overridden; e.g. container id 5 and page 2
            // give the tag "android:switcher:5:2".
            long itemId = getItemId(i);
            String name = makeFragmentName(container.getId(), itemId);
            Fragment fragment = fragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        // Runs the removals synchronously and does not throw if state has already been saved,
        // though in that case the removals are not part of the saved state.
        transaction.commitNowAllowingStateLoss();
        // a committed transaction cannot be committed again
        transaction = null;
    }

    /**
     * Tag under which the pager adds the fragment for the given container id and item id.
     */
    public static String makeFragmentName(int viewId, long id) {
        // Must match the tag format FragmentPagerAdapter uses internally, or findFragmentByTag
        // finds nothing to remove.
        return "android:switcher:" + viewId + ":" + id;
    }
}
