/*
 * Declares the typed view references of the collect fragment layout together with its CollectVM,
 * all set once through the constructor by the implementation class. The final fields hold the
 * checkbox, the list, the refresh and header containers, the title and the status layout. Bindings
 * in the implementation drive only refreshLayout and textView; the other views are only exposed as
 * fields.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import com.dornevia.duanju.view.fragment.viewmodel.CollectVM;
import com.dornevia.base.custom.StatusLayout;

public abstract class FragmentCollectBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.CheckBox checkBox;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.RelativeLayout contentLayout;
    public final android.widget.TextView textView;
    public final android.widget.RelativeLayout headerLayout;
    public final com.dornevia.duanju.view.custom.CustomerTitle customerTitle;
    public final StatusLayout errorContainer;
    /**
     * This field is not final because setViewModel replaces it and executeBindings reads it afresh
     * on each pass.
     */
    public CollectVM viewModel;

    public FragmentCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkBox, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.RelativeLayout contentLayout, android.widget.TextView textView, android.widget.RelativeLayout headerLayout, com.dornevia.duanju.view.custom.CustomerTitle customerTitle, StatusLayout errorContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.textView = textView;
        this.headerLayout = headerLayout;
        this.customerTitle = customerTitle;
        this.errorContainer = errorContainer;
    }
}
