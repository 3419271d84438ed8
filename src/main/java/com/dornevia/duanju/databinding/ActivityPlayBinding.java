/*
 * Holds the SwipeControlLayout, TitleView and ViewPager2 of a play layout as final fields, which
 * are set once in the constructor after it forwards the component, root and observed-field count
 * to ViewDataBinding. It also holds a mutable PlayVM reference that subclasses assign later.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.view.custom.SwipeControlLayout;
import com.dornevia.duanju.view.play.viewmodel.PlayVM;
import com.dornevia.videoplayer.ui.TitleView;

public abstract class ActivityPlayBinding extends ViewDataBinding {
    public PlayVM mViewModel;
    public final SwipeControlLayout swipeControlLayout;
    public final TitleView titleView;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwipeControlLayout swipeControlLayout
        , TitleView titleView
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeControlLayout = swipeControlLayout;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }
}
