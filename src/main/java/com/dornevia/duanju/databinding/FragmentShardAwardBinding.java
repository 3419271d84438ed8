package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dornevia.duanju.view.custom.SlideRecyclerView;

/**
 * Holds the award list and its refresh container, assigned once by position from the concrete
 * subclass.
 */
public abstract class FragmentShardAwardBinding extends ViewDataBinding {
  @NonNull
  public final SlideRecyclerView awardList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentShardAwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlideRecyclerView awardList, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardList = awardList;
    this.refreshLayout = refreshLayout;
  }
}
