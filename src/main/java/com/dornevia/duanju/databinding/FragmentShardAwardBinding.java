package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dornevia.duanju.view.custom.SlideRecyclerView;
import com.dornevia.base.custom.StatusLayout;

/**
 * Holds the award list and its refresh container, assigned once by position from the concrete
 * subclass.
 */
public abstract class FragmentShardAwardBinding extends ViewDataBinding {
  @NonNull
  public final SlideRecyclerView awardList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView recyclerView;
  public final StatusLayout statusLayout;

  public FragmentShardAwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlideRecyclerView awardList, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, StatusLayout statusLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardList = awardList;
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
    this.refreshLayout = refreshLayout;
  }
}
