/*
 * Declares the main screen's fields: a blur view, a bottom navigation bar, a content layout, a
 * divider and a ViewPager2 for the pages. The constructor passes the component, root and field
 * count to ViewDataBinding and then stores each view.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dornevia.duanju.view.custom.bottomNavigation.BottomNavigationView;

import net.center.blurview.ShapeBlurView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ShapeBlurView blurView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameter order is blurView, contentLayout, divider, bottomNavigation, viewPager.
   * ActivityMainBindingImpl passes slots 2, 1, 3, 4 and 5 to match it.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeBlurView blurView, RelativeLayout contentLayout, View divider,
      BottomNavigationView bottomNavigation, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.bottomNavigation = bottomNavigation;
    this.viewPager = viewPager;
  }
}
