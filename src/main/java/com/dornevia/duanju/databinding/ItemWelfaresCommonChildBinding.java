/*
 * Declares the views and variables the generated Impl fills and binds: tvAction holds the view
 * that gets the task's button text, and mBean the task whose texts are shown.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_welfares_common_child that code reads and the variables its adapter sets.
 */
public abstract class ItemWelfaresCommonChildBinding extends ViewDataBinding {
    @NonNull
    public final View tvAction;
    /**
     * Only the setters also flag a rebind; assigning this field directly schedules nothing.
     */
    public com.dornevia.duanju.http.api.WelfareTaskListApi.Bean.TaskListBean mBean;
    public boolean mIsLast;

    public ItemWelfaresCommonChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View tvAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAction = tvAction;
    }

    public abstract void setBean(com.dornevia.duanju.http.api.WelfareTaskListApi.Bean.TaskListBean bean);

    public abstract void setIsLast(boolean isLast);
}
