/*
 * Holds two views of a layout as final fields, a CustomerTitle and a LinearLayout, set once in the
 * constructor, which passes the observed-field count straight to ViewDataBinding.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.view.custom.CustomerTitle;

public abstract class ActivityMemberManageBinding extends ViewDataBinding {

	public final CustomerTitle titleBar;
	public final LinearLayout contentLayout;

	public ActivityMemberManageBinding(Object bindingComponent, View root, int localFieldCount, CustomerTitle titleBar, LinearLayout contentLayout){
		super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.contentLayout = contentLayout;
	}

}
