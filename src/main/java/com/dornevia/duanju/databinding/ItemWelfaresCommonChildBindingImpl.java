/*
 * Shows one task row. setBean and setIsLast store their value, or a dirty bit into mDirtyFlags and
 * schedule a rebind; executeBindings later copies the bean's name and button text into two text
 * views. The bits are 0x1 for bean, 0x2 for isLast and 0x4 for invalidate all.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;

/**
 * Finds each view by its id, the name view by its binding tag; binds the task's name and button text.
 */
public class ItemWelfaresCommonChildBindingImpl extends ItemWelfaresCommonChildBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_task_action, 1);
    }
    // Pending-binding flags; -1 marks everything dirty until the first bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.view.View rootLayout;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ItemWelfaresCommonChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is tv_task_action found by id, and 2 is the name TextView
        // found through its layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemWelfaresCommonChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.view.View) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This leaves 0x4 alone, which executeBindings handles the same as a new bean.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setBean(com.dornevia.duanju.http.api.WelfareTaskListApi.Bean.TaskListBean bean) {
        this.mBean = bean;
        synchronized(this) {
            // Only this variable's bit is or-ed in, so bits already pending from the other setter
            // or from invalidateAll survive until the next pass.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setIsLast(boolean isLast) {
        this.mIsLast = isLast;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a bit set after this point waits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornevia.duanju.http.api.WelfareTaskListApi.Bean.TaskListBean bean = mBean;
        // 0x5 means bean or invalidate all: mboundView2 shows the task's name, tvAction its button text.
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: after only setIsLast(true) the flags are 0x2, and 0x2 & 0x5 is 0, so
            // neither text changes. After setBean(b) they are 0x1 and both texts update. A null
            // bean passes null for both texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bean != null ? bean.getName() : null);
            // The layout must put a TextView at tv_task_action, or this cast throws
            // ClassCastException.
            androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) this.tvAction, bean != null ? bean.getBtnName() : null);
        }
    }
}
