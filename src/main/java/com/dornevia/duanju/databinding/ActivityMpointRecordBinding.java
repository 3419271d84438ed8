/*
 * Declares three typed view fields of a layout: a CustomerTitle, a RecyclerView and a
 * SmartRefreshLayout. They are assigned once in the constructor, which forwards the observed-field
 * count to ViewDataBinding. The class holds nothing else and has no binding logic of its own.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dornevia.duanju.view.custom.CustomerTitle;

public abstract class ActivityMpointRecordBinding extends ViewDataBinding {

	public final CustomerTitle titleBar;
	public final RecyclerView recyclerView;
	public final SmartRefreshLayout refreshLayout;

	public ActivityMpointRecordBinding(Object bindingComponent, View root, int localFieldCount, CustomerTitle titleBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout){
		super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
	}

}
