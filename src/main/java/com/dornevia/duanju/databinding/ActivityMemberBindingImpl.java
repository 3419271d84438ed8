/*
 * Binds a MemberCenterVM to a layout. Two Boolean and three String observable fields of the view
 * model, plus its closeCommand, drive an icon drawable, three texts, a click handler and the
 * visibility of validTimeText. Field listeners and setViewModel set bits in mDirtyFlags under the
 * lock and request a rebind. executeBindings snapshots those bits, re-reads each part whose mask
 * is hit, re-registers that field and writes the views. The two Boolean reads also set branch bits
 * on the local snapshot, and the autoRenewEnabled ones choose which icon resource is resolved.
 */
package com.dornevia.duanju.databinding;

import command.BindingCommand;

import adapter.ImageBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornevia.duanju.R;
import com.dornevia.duanju.view.member.viewmodel.MemberCenterVM;

public class ActivityMemberBindingImpl extends ActivityMemberBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {

        sIncludes = null;
        // Each of these nineteen view ids is mapped to its slot in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.J5, 5);
        sViewsWithIds.put(R.id.B5, 6);
        sViewsWithIds.put(R.id.h2, 7);
        sViewsWithIds.put(R.id.k6, 8);
        sViewsWithIds.put(R.id.a2, 9);
        sViewsWithIds.put(R.id.U5, 10);
        sViewsWithIds.put(R.id.h5, 11);
        sViewsWithIds.put(R.id.h6, 12);
        sViewsWithIds.put(R.id.i5, 13);
        sViewsWithIds.put(R.id.n6, 14);
        sViewsWithIds.put(R.id.ma, 15);
        sViewsWithIds.put(R.id.b0, 16);
        sViewsWithIds.put(R.id.Pa, 17);
        sViewsWithIds.put(R.id.q7, 18);
        sViewsWithIds.put(R.id.E, 19);
        sViewsWithIds.put(R.id.Q, 20);
        sViewsWithIds.put(R.id.j6, 21);
        sViewsWithIds.put(R.id.D9, 22);
        sViewsWithIds.put(R.id.l1, 23);
    }
    // views
    @NonNull

    public final ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView mboundView24;

    public ActivityMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 25 slots: 0 for the root, 1 to 4 and 24 for the five bound views, and 5 to 23
        // for the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ActivityMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The binding observes five fields as local ids 0 to 4: autoRenewEnabled, validTimeText,
        // cardRemark, renewalChecked and userNameField.
        super(bindingComponent, root, 5
                                , (android.widget.LinearLayout) bindings[19]
                                   , (android.widget.CheckBox) bindings[20]
                               , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                                   , (com.dornevia.duanju.view.custom.CustomerTitle) bindings[23]
                               , (com.dornevia.duanju.view.custom.ExpandableGridView) bindings[9]
                               , (android.widget.ImageView) bindings[7]
                                   , (android.widget.ImageView) bindings[1]
                                   , (android.widget.TextView) bindings[11]
                               , (android.widget.TextView) bindings[13]
                                   , (com.dornevia.duanju.view.custom.CustomerTitle) bindings[6]
                               , (androidx.core.widget.NestedScrollView) bindings[5]
                                   , (android.view.View) bindings[10]
                                   , (android.widget.TextView) bindings[12]
                                   , (android.widget.TextView) bindings[21]
                                   , (android.widget.TextView) bindings[8]
                                   , (android.widget.TextView) bindings[4]
                               , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                                   , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                               , (android.view.View) bindings[22]
                                   , (com.dornevia.duanju.view.custom.expandtext.CollapseTextViewUtil) bindings[15]
                                   , (android.widget.TextView) bindings[17]
                               , (android.widget.TextView) bindings[2]
                                   , (android.widget.TextView) bindings[3]
                               );
        // The root and the five views that receive values carry binding tags used to locate them;
        // the tags are cleared once the views are held in fields.
        this.autoRenewIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0] ;
        this.rootLayout.setTag(null);
        this.closeView.setTag(null);
        this.cardRemarkText.setTag(null);
        this.validTimeText.setTag(null);
        // The text view in slot 24 has no field in the superclass, so this class keeps it. Only
        // executeBindings writes to it, from userNameField.
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones. It replaces that
        // value with the single full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, including 0x430, so a full
                // refresh touches each bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit, including one set by a listener after the last pass,
            // waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 32 is handled, and the object is cast to MemberCenterVM; other ids return false
        // with no state changed.
        if (32 == variableId) {
            setViewModel((com.dornevia.duanju.view.member.viewmodel.MemberCenterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornevia.duanju.view.member.viewmodel.MemberCenterVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Every mask (0x31, 0x32, 0x34, 0x38, 0x30, 0x430) contains 0x10, so a new viewModel
            // refreshes all six bindings.
            mDirtyFlags |= 0x10L;
        }
        // Property 32 is announced to observers of this binding before the rebind is queued.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 and 3 carry Boolean fields, 1 and 2
        // carry String fields, and 4 is the field read in the last block of executeBindings. Any
        // other id yields false.
        switch (localFieldId) {
            case 0 :
                return onFieldZeroChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onFieldOneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onFieldTwoChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onFieldThreeChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                // userNameField marks 0x400 on a change of its value.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onFieldZeroChanged(androidx.databinding.ObservableField<java.lang.Boolean> viewModelAutoRenewEnabled, int fieldId) {
        // A change reported with fieldId 0 sets 0x1. Among the inner masks only 0x31 contains it,
        // so just the icon drawable is rebuilt.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldOneChanged(androidx.databinding.ObservableField<java.lang.String> viewModelValidTimeText, int fieldId) {
        // 0x2 reaches only mask 0x32, so the validTimeText text is rewritten and its visibility is
        // left as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldTwoChanged(androidx.databinding.ObservableField<java.lang.String> viewModelCardRemark, int fieldId) {
        // 0x4 reaches only mask 0x34, which rewrites cardRemarkText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldThreeChanged(androidx.databinding.ObservableField<java.lang.Boolean> viewModelRenewalChecked, int fieldId) {
        // 0x8 reaches only mask 0x38: renewalChecked is re-read and the visibility of
        // validTimeText is set again, with its text untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the bits are copied and cleared under the lock, a listener that fires during
            // this pass sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemberCenterVM viewModel = this.viewModel;
        boolean autoRenewEnabledUnboxed = false;
        String viewModelValidTimeTextGet = null;
        String viewModelCardRemarkGet = null;
        BindingCommand viewModelCloseCommand = null;
        int validTimeTextVisibility = 0;

        // 0x3f covers flags 0 to 5. The userNameField flag 0x400 lies outside it and is checked on
        // its own near the end.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<Boolean> viewModelAutoRenewEnabled = null;
                if (viewModel != null) {
                    // read viewModel.autoRenewEnabled
                    viewModelAutoRenewEnabled = viewModel.autoRenewEnabled;
                }
                // The registration under local id 0 is renewed on every read, including with null,
                // so it tracks the field of the current view model.
                updateRegistration(0, viewModelAutoRenewEnabled);
                // safeUnbox turns a null field or a null value into false. Example: with viewModel
                // null, the field is null, the result is false, 0x40 is set and the off-branch
                // drawable is loaded.
                autoRenewEnabledUnboxed = ViewDataBinding.safeUnbox(viewModelAutoRenewEnabled != null ? viewModelAutoRenewEnabled.get() : null);
                if (autoRenewEnabledUnboxed) {
                    // 0x80 and 0x40 go into the local copy only, never into mDirtyFlags; they pick
                    // which resource id is computed after this block.
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> viewModelValidTimeText = null;
                if (viewModel != null) {
                    // read viewModel.validTimeText
                    viewModelValidTimeText = viewModel.validTimeText;
                }
                updateRegistration(1, viewModelValidTimeText);
                if (viewModelValidTimeText != null) {
                    viewModelValidTimeTextGet = viewModelValidTimeText.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> viewModelCardRemark = null;
                if (viewModel != null) {
                    // read viewModel.cardRemark
                    viewModelCardRemark = viewModel.cardRemark;
                }
                updateRegistration(2, viewModelCardRemark);
                if (viewModelCardRemark != null) {
                    viewModelCardRemarkGet = viewModelCardRemark.get();
                }
            }
            // closeCommand is a plain field that is not observed, so it is re-read only for a new
            // view model or a full refresh (0x30).
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel.closeCommand
                viewModelCloseCommand = viewModel.closeCommand;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<Boolean> viewModelRenewalChecked = null;
                if (viewModel != null) {
                    // read viewModel.renewalChecked
                    viewModelRenewalChecked = viewModel.renewalChecked;
                }
                updateRegistration(3, viewModelRenewalChecked);
                boolean renewalCheckedUnboxed = ViewDataBinding.safeUnbox(viewModelRenewalChecked != null ? viewModelRenewalChecked.get() : null);
                if (renewalCheckedUnboxed) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
                // the valid time text is shown only while renewalChecked is true
                validTimeTextVisibility = renewalCheckedUnboxed ? View.VISIBLE : View.GONE;
            }
        }
        // Only the icon for the branch taken is resolved; the other stays 0 and is not used. For
        // example, with autoRenewEnabled true, 0x80 is set and R.mipmap.v is loaded.
        int autoRenewOnIcon = (dirtyFlags & 0x80L) != 0 ? R.mipmap.v : 0;
        int autoRenewOffIcon = (dirtyFlags & 0x40L) != 0 ? R.mipmap.w : 0;
        Drawable autoRenewDrawable = null;
        if ((dirtyFlags & 0x31L) != 0) {
            // Mask 0x31 is the same one that set autoRenewEnabledUnboxed above, so the branch is
            // taken on the value read in this pass. The context comes from the root view.
            autoRenewDrawable = ContextCompat.getDrawable(getRoot().getContext(), autoRenewEnabledUnboxed ? autoRenewOnIcon : autoRenewOffIcon);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.autoRenewIcon, autoRenewDrawable);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Hands the command, or null when viewModel is null, to the project's
            // ImageBindingAdapter for closeView.
            ImageBindingAdapter.onClickCommand(this.closeView, viewModelCloseCommand, false, 0);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.cardRemarkText, viewModelCardRemarkGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.validTimeText, viewModelValidTimeTextGet);
        }
        // Mask 0x430 is hit by a userNameField change, a new view model or a full refresh. The
        // field is read, registered under local id 4, and its raw value is cast to CharSequence
        // for the text.
        if ((dirtyFlags & 0x430L) != 0) {
            ObservableField viewModelUserNameField = viewModel != null ? viewModel.userNameField : null;
            updateRegistration(4, viewModelUserNameField);
            TextViewBindingAdapter.setText(this.mboundView24, viewModelUserNameField != null ? (CharSequence) viewModelUserNameField.get() : null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // This runs under the same 0x38 condition that computed validTimeTextVisibility, so
            // the value applied is never the unread default.
            this.validTimeText.setVisibility(validTimeTextVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.autoRenewEnabled
        flag 1 (0x2L): viewModel.validTimeText
        flag 2 (0x4L): viewModel.cardRemark
        flag 3 (0x8L): viewModel.renewalChecked
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): all bindings
        flag 6 (0x40L): autoRenewEnabled is false
        flag 7 (0x80L): autoRenewEnabled is true
        flag 8 (0x100L): renewalChecked is false
        flag 9 (0x200L): renewalChecked is true
        flag 10 (0x400L): viewModel.userNameField
    flag mapping end*/
}
