/*
 * Binds the collect fragment layout to a CollectVM. The refresh layout receives the refresh and
 * load-more commands, and the delete text view receives a click command, a background drawable,
 * its text and a text color chosen by the selection state. Three observables on the view model
 * (deleteIcon, hasSelection and deleteText) are registered as local fields 0 to 2. Their changes
 * arrive in onFieldChange, each sets its own dirty bit, and a rebind is scheduled. executeBindings
 * then rereads only the values whose bits, or the view-model and invalidate bits, are set, and
 * applies each view property under the same mask.
 */
package com.dornevia.duanju.databinding;

import command.BindingCommand;

import app.refresh.RefreshListeners;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornevia.duanju.R;

import adapter.ImageBindingAdapter;

public class FragmentCollectBindingImpl extends FragmentCollectBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 8 come from these ids. Slots 0 to 2 (the root, refreshLayout and textView) are
     * found by layout tags that the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.u9, 3);
        sViewsWithIds.put(R.id.Q7, 4);
        sViewsWithIds.put(R.id.U6, 5);
        sViewsWithIds.put(R.id.s7, 6);
        sViewsWithIds.put(R.id.Q, 7);
        sViewsWithIds.put(R.id.error_container, 8);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * The bits are 0x1 deleteIcon, 0x2 hasSelection, 0x4 deleteText, 0x8 view model and 0x10
     * invalidateAll. Bits 0x20 and 0x40 are set only on the local copy inside executeBindings, to
     * pick a color. Starting at -1 means every bit is pending until the first pass.
     */
    public long mDirtyFlags = -1L;

    public FragmentCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields match the three observables registered with updateRegistration in
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.dornevia.duanju.view.custom.CustomerTitle) bindings[3]
            , (com.dornevia.base.custom.StatusLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask that executeBindings tests (0x18, 0x19, 0x1a, 0x1c
                // and 0x1f), so one call rebinds every property.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 32 is the variable id of the view model
        if (32 == variableId) {
            setViewModel((com.dornevia.duanju.view.fragment.viewmodel.CollectVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornevia.duanju.view.fragment.viewmodel.CollectVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The 0x8 bit on its own passes all four property masks, because a new view model can
            // change every observable and command.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. An id outside 0 to 2
        // returns false, and true is returned only when a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeleteIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelHasSelection((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDeleteText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    public final boolean onChangeViewModelDeleteIcon(androidx.databinding.ObservableInt ViewModelDeleteIcon, int fieldId) {
        // Any other field id is ignored and returns false, so the library requests no rebind for
        // it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHasSelection(androidx.databinding.ObservableBoolean ViewModelHasSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDeleteText(androidx.databinding.ObservableField<java.lang.String> ViewModelDeleteText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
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
        // The view model is read once into a local, so every step of this pass works on the same
        // object.
        com.dornevia.duanju.view.fragment.viewmodel.CollectVM viewModel = this.viewModel;
        androidx.databinding.ObservableInt viewModelDeleteIcon = null;
        BindingCommand viewModelRefreshCommand = null;
        BindingCommand viewModelLoadMoreCommand = null;
        BindingCommand viewModelDeleteClickCommand = null;
        androidx.databinding.ObservableBoolean viewModelHasSelection = null;
        android.graphics.drawable.Drawable viewModelDeleteIconIntViewModelDeleteIcon = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDeleteIcon = 0;
        int selectedTextColor = 0;
        int unselectedTextColor = 0;
        int colorTextThemeTextViewModelHasSelectionViewModelTextColorColorCColorTextThemeTextTextColorColorD = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeleteText = null;
        java.lang.String viewModelDeleteTextGet = null;
        boolean viewModelHasSelectionGet = false;

        // 0x1f is the union of the five state bits, so this read phase runs whenever any bound
        // value could have changed.
        if ((dirtyFlags & 0x1fL) != 0) {

            // The commands are plain fields rather than observables, so they are reread only when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                    // read viewModel.loadMoreCommand
                    viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                    // read viewModel.deleteClickCommand
                    viewModelDeleteClickCommand = viewModel.deleteClickCommand;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deleteIcon
                    viewModelDeleteIcon = viewModel.deleteIcon;
                }
                // Registering the current observable, or null, in slot 0 replaces the earlier
                // subscription. After the view model is swapped, the old one's changes are no
                // longer reported.
                updateRegistration(0, viewModelDeleteIcon);


                if (viewModelDeleteIcon != null) {
                    // read viewModel.deleteIcon.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDeleteIcon = viewModelDeleteIcon.get();
                }
                // read androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), viewModel.deleteIcon.get())
                viewModelDeleteIconIntViewModelDeleteIcon = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), androidxDatabindingViewDataBindingSafeUnboxViewModelDeleteIcon);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasSelection
                    viewModelHasSelection = viewModel.hasSelection;
                }
                updateRegistration(1, viewModelHasSelection);


                if (viewModelHasSelection != null) {
                    // read viewModel.hasSelection.get()
                    viewModelHasSelectionGet = viewModelHasSelection.get();
                }
                // Picks the color branch on the local copy only: 0x40 for selected and 0x20 for
                // unselected. As a result, just one color resource is loaded per pass.
                if(viewModelHasSelectionGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.deleteText
                    viewModelDeleteText = viewModel.deleteText;
                }
                updateRegistration(2, viewModelDeleteText);


                if (viewModelDeleteText != null) {
                    // read viewModel.deleteText.get()
                    viewModelDeleteTextGet = viewModelDeleteText.get();
                }
            }
        }
        // Example: when hasSelection turns true, onChangeViewModelHasSelection sets 0x2. This pass
        // then matches 0x1a, reads true and sets 0x40, so R.color.c is loaded here. The icon step
        // (mask 0x19) and the text step (mask 0x1c) are skipped.
        if ((dirtyFlags & 0x40L) != 0) {
                // read ContextCompat.getColor(getRoot().getContext(), R.color.c)
                selectedTextColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), R.color.c);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // read ContextCompat.getColor(getRoot().getContext(), R.color.d)
                unselectedTextColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), R.color.d);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // The color for the branch not taken stays 0, but it is never chosen here.
                colorTextThemeTextViewModelHasSelectionViewModelTextColorColorCColorTextThemeTextTextColorColorD = viewModelHasSelectionGet ? selectedTextColor : unselectedTextColor;
        }

        // The click, background, text and color of textView sit under separate masks, so a change
        // to one observable reapplies only its own property.
        if ((dirtyFlags & 0x18L) != 0) {

            // Both commands are handed to the refresh layout together. With a null view model,
            // both are passed as null.
            RefreshListeners.bindListeners(this.refreshLayout, viewModelRefreshCommand, viewModelLoadMoreCommand);
            ImageBindingAdapter.onClickCommand(this.textView, viewModelDeleteClickCommand, false, 0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textView, viewModelDeleteIconIntViewModelDeleteIcon);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelDeleteTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.textView.setTextColor(colorTextThemeTextViewModelHasSelectionViewModelTextColorColorCColorTextThemeTextTextColorColorD);
        }
    }
}
