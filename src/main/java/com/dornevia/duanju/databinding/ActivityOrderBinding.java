/*
 * Keeps the TabLayout, CustomerTitle and ViewPager2 of an order layout as public final fields,
 * which a subclass fills once from the views that data binding located. The constructor hands the
 * component, root and observed-field count to ViewDataBinding before it stores the three views.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityOrderBinding extends ViewDataBinding {
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final com.dornevia.duanju.view.custom.CustomerTitle customerTitle;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , com.dornevia.duanju.view.custom.CustomerTitle customerTitle
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.customerTitle = customerTitle;
        this.viewPager = viewPager;
    }
}
