/*
 * Abstract binding that exposes two views, a SlideRecyclerView and a SmartRefreshLayout, as final
 * fields set once in the constructor; FragmentOrderBindingImpl passes them in from its mapped
 * slots.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dornevia.duanju.view.custom.SlideRecyclerView;

public abstract class FragmentOrderBinding extends ViewDataBinding {
  @NonNull
  public final SlideRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlideRecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
