/*
 * Abstract binding for a layout made of a RecyclerView, a LinearLayout, a SmartRefreshLayout, a
 * material TabLayout and a plain View, plus a TheaterSubLevelVM reference. The five views are
 * final and bound once from constructor arguments in that order, so a subclass must pass its slots
 * in the same sequence. mViewModel starts null, and nothing in this class assigns it.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dornevia.duanju.view.fragment.viewmodel.TheaterSubLevelVM;

public abstract class FragmentTheaterSubLevelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView theaterList;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  public TheaterSubLevelVM mViewModel;

  public FragmentTheaterSubLevelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView theaterList, LinearLayout sectionLayout,
      SmartRefreshLayout refreshLayout, TabLayout tabLayout, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.theaterList = theaterList;
    this.sectionLayout = sectionLayout;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.divider = divider;
  }
}
