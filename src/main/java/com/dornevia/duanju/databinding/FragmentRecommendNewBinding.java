/*
 * Abstract binding for a layout whose views are a PAGImageView, a LinearLayout, a RelativeLayout,
 * an ImageView, a SmartRefreshLayout, a TextView and a ViewPager2, plus a RecommendVM reference.
 * The seven views are final and set once from constructor arguments in that order, which
 * FragmentRecommendNewBindingImpl matches slot by slot. mViewModel starts null and is filled by
 * that subclass's setViewModel.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dornevia.duanju.view.fragment.viewmodel.RecommendVM;

import org.libpag.PAGImageView;

public abstract class FragmentRecommendNewBinding extends ViewDataBinding {
  @NonNull
  public final PAGImageView bannerImage;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The subclass's executeBindings reads this once per pass and binds null commands while it is
   * null.
   */
  public RecommendVM mViewModel;

  public FragmentRecommendNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PAGImageView bannerImage, LinearLayout tabLayout, RelativeLayout contentLayout,
      ImageView emptyImage, SmartRefreshLayout refreshLayout, TextView titleText,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.tabLayout = tabLayout;
    this.contentLayout = contentLayout;
    this.emptyImage = emptyImage;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.pager = pager;
  }
}
