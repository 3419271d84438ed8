/*
 * Abstract binding holding a RecyclerView, a SmartRefreshLayout and a RankingPageVM reference. The
 * two views are fixed in the constructor, while mViewModel starts null and is filled by
 * FragmentRankingPageBindingImpl's setViewModel, which also requests a rebind.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dornevia.duanju.view.search.viewmodel.RankingPageVM;

public abstract class FragmentRankingPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rankingList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public RankingPageVM mViewModel;

  public FragmentRankingPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rankingList, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankingList = rankingList;
    this.refreshLayout = refreshLayout;
  }
}
