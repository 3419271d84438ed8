/*
 * Declares the gold-details fragment binding. It holds the list and its refresh container as final
 * views set once by the constructor, and a GoldDetailsVM field that setViewModel fills.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import com.dornevia.duanju.view.withdrawal.viewmodel.GoldDetailsVM;

public abstract class FragmentGoldDetailsBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * This field is not final because the implementation's setViewModel overwrites it.
     */
    public GoldDetailsVM viewModel;

    public FragmentGoldDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
