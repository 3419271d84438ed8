/*
 * Binds item_welfares_child_day. mapBindings fills six slots: slots 1 to 4 come from the id table,
 * and slot 5 holds the task name TextView, which has no entry there. Each of the three setters
 * stores its value, ORs in its own bit (0x1 button background, 0x2 last, 0x4 task data) and
 * requests a rebind; invalidateAll sets 0x8. executeBindings takes the flags out under the lock
 * and refreshes the two texts when the task data bit or the full-invalidate bit is present.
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
public class ItemWelfaresChildDayBindingImpl extends ItemWelfaresChildDayBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.u3, 1);
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.count_text, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // Pending-binding flags; -1 marks everything dirty until the first bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.view.View rootLayout;
    /**
     * Kept in this class rather than the superclass, since only the task name binding here writes
     * to it.
     */
    @NonNull
    public final android.widget.TextView mboundView5;

    public ItemWelfaresChildDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the ids at 1 to 4, and the tagged name view at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemWelfaresChildDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.rootLayout = (android.view.View) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        // Clears the tag that let mapBindings find this view, so it no longer marks slot 5.
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, above the three variable bits. It is part of the 0xc
                // mask, so the first pass sets both texts.
                mDirtyFlags = 0x8L;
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
    public void setButtonBackground(android.graphics.drawable.Drawable buttonBackground) {
        this.mButtonBackground = buttonBackground;
        synchronized(this) {
            // Each setter sets only its own bit, so several calls before a frame merge into one
            // pass. For example, setLast then setTaskData leaves 0x6.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLast(boolean last) {
        this.mLast = last;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setTaskData(com.dornevia.duanju.http.api.WelfareTaskListApi.Bean.TaskListBean taskData) {
        this.mTaskData = taskData;
        synchronized(this) {
            // 0x4 & 0xc is non-zero, so this bit alone is enough for executeBindings to refresh
            // both texts.
            mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step means that a setter running during
            // the pass adds fresh bits for the next pass instead of having them wiped.
            mDirtyFlags = 0;
        }
        // Read once so that both texts come from the same bean.
        com.dornevia.duanju.http.api.WelfareTaskListApi.Bean.TaskListBean taskData = mTaskData;
        // 0xc means taskData or invalidate all: mboundView5 shows the task's name, actionText its button text.
        if ((dirtyFlags & 0xcL) != 0) {
            // A null bean passes null for both texts, clearing them instead of keeping the
            // previous task's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, taskData != null ? taskData.getName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, taskData != null ? taskData.getBtnName() : null);
        }
    }
}
