/*
 * Binds the payment dialog: mapBindings fills slots 1 to 10 by id for the parent's fields and slot
 * 11 with the text view fed by the view model. setViewModel stores a PaymentDialogVM and sets bit
 * 0x2, and a new value in the observed mcoinBalance LiveData reaches onFieldChange and sets bit
 * 0x4. executeBindings takes and zeros the flags under the lock, re-registers mcoinBalance as
 * observed slot 0 and copies its value into that text view; with no view model, null is passed as
 * the text.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;

/**
 * Finds each view by its id; with the view model (variable 32) the balance text follows
 * mcoinBalance.
 */
public class DialogPaymentBindingImpl extends DialogPaymentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cb_agreement, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.rv_money, 3);
        sViewsWithIds.put(R.id.rv_pay_method, 4);
        sViewsWithIds.put(R.id.tv_agreement, 5);
        sViewsWithIds.put(R.id.tv_more, 6);
        sViewsWithIds.put(R.id.tv_pay, 7);
        sViewsWithIds.put(R.id.tv_point_name, 8);
        sViewsWithIds.put(R.id.tv_renewal_remark, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
    }
    // Pending-binding flags; -1 marks everything dirty until the first bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.view.View rootLayout;
    @NonNull
    public final android.widget.TextView mboundView11;
    @Nullable
    public com.dornevia.duanju.view.play.viewmodel.PaymentDialogVM mViewModel;

    public DialogPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, the ten ids at 1 to 10, and the text view at 11, which has
        // no id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public DialogPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: mcoinBalance, index 0 in both onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (android.widget.CompoundButton) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.dornevia.duanju.view.custom.expandtext.CollapseTextViewUtil) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (android.view.View) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only 32 is accepted; any other id returns false and changes nothing, and a value of
        // another type throws ClassCastException.
        if (32 == variableId) {
            setViewModel((com.dornevia.duanju.view.play.viewmodel.PaymentDialogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornevia.duanju.view.play.viewmodel.PaymentDialogVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed, not assigned, so a pending 0x4 from a LiveData change is kept for the same
            // pass.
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
                mDirtyFlags |= 0x4L << localFieldId;
            }
            // Returning true makes the base class schedule executeBindings; for example, a new
            // mcoinBalance value arrives as (0, liveData, 0) and sets 0x4 << 0 = 0x4.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornevia.duanju.view.play.viewmodel.PaymentDialogVM viewModel = mViewModel;
        // 0x1 everything, 0x2 view model, 0x4 mcoinBalance
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData mcoinBalance = viewModel != null ? viewModel.mcoinBalance : null;
            // Moves observation to the current view model's LiveData, dropping the one from a
            // replaced view model; it is observed only while a lifecycle owner is set on the
            // binding.
            updateLiveDataRegistration(0, mcoinBalance);
            // getValue() is cast to CharSequence, so the LiveData must hold a CharSequence or
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, mcoinBalance != null ? (CharSequence) mcoinBalance.getValue() : null);
        }
    }
}
