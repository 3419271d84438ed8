/*
 * Binds the continuous ad unlock dialog. Four views are found by id and two more TextViews by
 * their binding tags. Setting the view model or invalidating sets dirty bits and schedules a
 * rebind, and onFieldChange adds a bit when an observed LiveData changes. executeBindings reads
 * and clears the bits, re-registers each LiveData it reads and updates only the texts whose bits
 * are set.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;

/**
 * Finds each view by its id; with the view model (variable 32) two texts follow
 * unlockedMessage and episodeHint.
 */
public class DialogContinuousAdUnlockBindingImpl extends DialogContinuousAdUnlockBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.count_view, 2);
        sViewsWithIds.put(R.id.cover_image, 3);
        sViewsWithIds.put(R.id.unlock_button, 4);
    }
    // Pending-binding flags; -1 marks everything dirty until the first bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.view.View rootLayout;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @Nullable
    public com.dornevia.duanju.view.play.viewmodel.ContinuousAdUnlockVM mViewModel;

    public DialogContinuousAdUnlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 the root, 1 to 4 the ids above, and 5 and 6 the two bound TextViews,
        // which are not in sViewsWithIds and are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogContinuousAdUnlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the LiveData slots used in executeBindings: 0 for
        // unlockedMessage, 1 for episodeHint.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.view.View) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x1 is set, and it is part of both masks in executeBindings, so both texts
                // are rebound.
                mDirtyFlags = 0x1L;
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
        if (32 == variableId) {
            setViewModel((com.dornevia.duanju.view.play.viewmodel.ContinuousAdUnlockVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornevia.duanju.view.play.viewmodel.ContinuousAdUnlockVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot i is the i-th observed LiveData; a change of its value (field id 0) marks bit 0x4 << i.
        if (fieldId == 0) {
            synchronized(this) {
                // Worked example: a change in slot 1 (episodeHint) gives 0x4 << 1 = 0x8, which
                // only the 0xb mask in executeBindings catches.
                mDirtyFlags |= 0x4L << localFieldId;
            }
            // Returning true tells the base class the change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornevia.duanju.view.play.viewmodel.ContinuousAdUnlockVM viewModel = mViewModel;
        // 0x1 everything, 0x2 view model, 0x4 unlockedMessage, 0x8 episodeHint
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData unlockedMessage = viewModel != null ? viewModel.unlockedMessage : null;
            // Registration moves the observer to the LiveData read now, so a new view model's data
            // is watched and the old one's no longer is; a null LiveData leaves slot 0 unobserved.
            updateLiveDataRegistration(0, unlockedMessage);
            // The value must be a CharSequence or null; a missing view model, LiveData or value
            // sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, unlockedMessage != null ? (CharSequence) unlockedMessage.getValue() : null);
        }
        // 0xb = 0x1 | 0x2 | 0x8, so an episodeHint change reaches this block but an
        // unlockedMessage change (0x4) does not.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.lifecycle.LiveData episodeHint = viewModel != null ? viewModel.episodeHint : null;
            updateLiveDataRegistration(1, episodeHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, episodeHint != null ? (CharSequence) episodeHint.getValue() : null);
        }
    }
}
