/*
 * Declares the ranking page's binding: a title bar, a TabLayout and a ViewPager2, each set once
 * from the subclass constructor.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dornevia.duanju.view.custom.CustomerTitle;

public abstract class ActivityRankingPageBinding extends ViewDataBinding {

    public final CustomerTitle customerTitle;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;


    public ActivityRankingPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomerTitle customerTitle
        , TabLayout tabLayout
        , ViewPager2 viewPager
    ) {
        // _localFieldCount comes from the subclass, which passes 0 because nothing here is
        // observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.customerTitle = customerTitle;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
