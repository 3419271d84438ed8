/*
 * Binds a MemberActivationSuccessfulVM to a layout. Its userName and validTimeText strings are
 * written into secondTextView and fourthTextView, and the other views are only looked up and
 * handed to the superclass. setViewModel and the two field listeners record what changed as bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, re-reads
 * only the parts whose masks they hit, re-registers the observed fields and sets the texts. Each
 * read or write of mDirtyFlags in these methods sits inside synchronized(this).
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornevia.duanju.R;
import com.dornevia.duanju.view.member.viewmodel.MemberActivationSuccessfulVM;

public class ActivityMemberActivationSuccessfulBindingImpl extends ActivityMemberActivationSuccessfulBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {

        sIncludes = null;
        // Nine view ids map to binding slots 3 to 11. Slot 0 is the root, and slots 1 and 2 have
        // no id here, so they are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.l1, 3);
        sViewsWithIds.put(R.id.d2, 4);
        sViewsWithIds.put(R.id.Wa, 5);
        sViewsWithIds.put(R.id.m2, 6);
        sViewsWithIds.put(R.id.o4, 7);
        sViewsWithIds.put(R.id.J3, 8);
        sViewsWithIds.put(R.id.hb, 9);
        sViewsWithIds.put(R.id.a2, 10);
        sViewsWithIds.put(R.id.V9, 11);
    }
    // views
    @NonNull

    public final ConstraintLayout rootLayout;

    public ActivityMemberActivationSuccessfulBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityMemberActivationSuccessfulBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch: local id 0 for
        // viewModel.userName and local id 1 for viewModel.validTimeText, matching
        // updateRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 2
                                , (com.dornevia.duanju.view.custom.CustomerTitle) bindings[3]
                               , (com.dornevia.duanju.view.custom.ExpandableGridView) bindings[10]
                                   , (android.widget.ImageView) bindings[4]
                                   , (android.widget.ImageView) bindings[6]
                                   , (android.widget.ImageView) bindings[8]
                                   , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                                   , (android.widget.TextView) bindings[11]
                               , (android.widget.TextView) bindings[1]
                                   , (android.widget.TextView) bindings[5]
                                   , (android.widget.TextView) bindings[2]
                                   , (android.widget.TextView) bindings[9]
                               );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0] ;
        // The tags let mapBindings find these views; once the views are held in fields, the tags
        // are cleared.
        this.rootLayout.setTag(null);
        this.secondTextView.setTag(null);
        this.fourthTextView.setTag(null);
        setRootTag(root);
        // The field initializer leaves mDirtyFlags as all ones; this call narrows it to the
        // full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks 0xd and 0xe, so a full refresh rewrites both texts
                // and re-registers both fields.
                mDirtyFlags = 8L;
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
        // Only variable id 32 is handled, and the object is cast to the view model type; any other
        // id returns false and changes nothing.
        if (32 == variableId) {
            setViewModel((com.dornevia.duanju.view.member.viewmodel.MemberActivationSuccessfulVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornevia.duanju.view.member.viewmodel.MemberActivationSuccessfulVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both masks, so swapping the view model, even to null, re-reads both
            // fields; with a null model both texts are set to null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for userName, 1 for
        // validTimeText. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onFieldZeroChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onFieldOneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onFieldZeroChanged(androidx.databinding.ObservableField<java.lang.String> viewModelUserName, int fieldId) {
        // ObservableField reports a change of its own value with fieldId 0. Other ids return
        // false, so no bit is set and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldOneChanged(androidx.databinding.ObservableField<java.lang.String> viewModelValidTimeText, int fieldId) {
        // Example: a new validTimeText value sets 0x2. In executeBindings, 0x2 & 0xd is 0 and 0x2
        // & 0xe is 2, so only fourthTextView is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change arriving during the rest of
            // this pass sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelUserNameGet = null;
        String viewModelValidTimeTextGet = null;
        MemberActivationSuccessfulVM viewModel = this.viewModel;
        ObservableField<String> viewModelValidTimeText = null;
        ObservableField<String> viewModelUserName = null;

        // 0xf covers all four flags; a pass with none set writes nothing.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.userName;
                }
                // The call is made even with a null field, so local id 0 stays registered to
                // whichever field the current view model holds.
                updateRegistration(0, viewModelUserName);
                if (viewModelUserName != null) {
                    // read viewModel.userName.get()
                    viewModelUserNameGet = viewModelUserName.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.validTimeText
                    viewModelValidTimeText = viewModel.validTimeText;
                }
                updateRegistration(1, viewModelValidTimeText);
                if (viewModelValidTimeText != null) {
                    // read viewModel.validTimeText.get()
                    viewModelValidTimeTextGet = viewModelValidTimeText.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.secondTextView, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.fourthTextView, viewModelValidTimeTextGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.validTimeText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): all bindings
    flag mapping end*/
}
