/*
 * Holds a FrameLayout container, a ViewPager2 and a TeenagerTitleView, plus a TeenagerPlayVM
 * reference that the Impl's setViewModel fills. Nothing in the binding reads the view model back.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dornevia.duanju.view.adolescent.viewmodel.TeenagerPlayVM;
import com.dornevia.videoplayer.ui.teenager.TeenagerTitleView;

public abstract class ActivityTeenagerPlayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout playContainer;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TeenagerTitleView titleView;
  /**
   * Stays null until setViewModel or setVariable assigns it.
   */
  public TeenagerPlayVM mViewModel;

  public ActivityTeenagerPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout playContainer, TeenagerTitleView titleView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playContainer = playContainer;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }
}
