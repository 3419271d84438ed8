/*
 * Connects one reward row layout to its item. setItem stores the item, marks a dirty bit and asks
 * for a rebind, and executeBindings later turns the item's reward into the reward label's text.
 * Dirty bits live in mDirtyFlags and are read and cleared together under the instance lock, so a
 * change made during a bind stays pending for the next one. The constructor ends with
 * invalidateAll, so the first bind fills the label even before any item is set.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;

public class ItemWelfaresNewVideoChildBindingImpl extends ItemWelfaresNewVideoChildBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three view ids to slots 2 to 4 of the array that mapBindings fills. Slot 0 is the
        // root and slot 1 is the reward label, which is not in this map and is found by its
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.c0, 2);
        sViewsWithIds.put(R.id.g2, 3);
        sViewsWithIds.put(R.id.pb, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWelfaresNewVideoChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemWelfaresNewVideoChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rewardText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in. Bit 0x2 alone is enough, because
                // the reward block tests mask 0x3.
                mDirtyFlags = 0x2L;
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
        // 17 is the only variable id this layout accepts. Any other id returns false and leaves
        // the binding untouched.
        if (17 == variableId) {
            setItem((com.dornevia.duanju.http.api.TaskListApi.Bean.TaskListBean.ItemListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dornevia.duanju.http.api.TaskListApi.Bean.TaskListBean.ItemListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornevia.duanju.http.api.TaskListApi.Bean.TaskListBean.ItemListBean item = mItem;
        java.lang.String itemRewardText = null;

        // Bit 0x1 (item) or bit 0x2 (full refresh) triggers the text. A null item yields 0
        // followed by 元, that is "0元".
        if ((dirtyFlags & 0x3L) != 0) {
                    // read (item.reward) + ("元")
                    itemRewardText = ((item != null) ? item.getReward() : 0) + ("元");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, itemRewardText);
        }
    }
    // dirty flags: 0x1 item, 0x2 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
