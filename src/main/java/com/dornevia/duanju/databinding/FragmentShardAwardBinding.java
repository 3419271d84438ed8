/*
 * Abstract binding exposing a SlideRecyclerView and a SmartRefreshLayout as final fields fixed in
 * the constructor. The refresh layout is held under the name statusLayout, and
 * FragmentShardAwardBindingImpl supplies both views from mapped slots.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dornevia.duanju.view.custom.SlideRecyclerView;

public abstract class FragmentShardAwardBinding extends ViewDataBinding {
  @NonNull
  public final SlideRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout statusLayout;

  public FragmentShardAwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlideRecyclerView recyclerView, SmartRefreshLayout statusLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
  }
}
