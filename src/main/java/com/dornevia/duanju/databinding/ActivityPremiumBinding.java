/*
 * Declares the premium screen's binding: three views other code reaches by name and a PremiumVM
 * reference. The views are supplied once by a subclass constructor.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dornevia.duanju.view.adolescent.viewmodel.PremiumVM;

public abstract class ActivityPremiumBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel. Nothing in this class reads it.
     */
    public PremiumVM mViewModel;

    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public ActivityPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots to track. The subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
