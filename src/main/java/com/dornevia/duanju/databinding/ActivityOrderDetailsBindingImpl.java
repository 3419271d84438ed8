/*
 * Pushes the LiveData of an OrderDetailsVM into the text, image and visibility of twelve views.
 * setViewModel or invalidateAll sets a bit in mDirtyFlags and asks for a rebind. Each observed
 * LiveData that changes comes back through onFieldChange, whose handler sets that field's own bit.
 * executeBindings takes and clears the bits, re-reads and re-registers only the LiveData whose
 * mask matches, then writes only the views behind those same masks. Bits 0x1 to 0x200 stand for
 * local fields 0 to 9, 0x400 for a new view model and 0x800 for a full invalidate.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornevia.duanju.R;

public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views reached by id only go to slots 13 to 22. Slot 0 is the root and slots 1 to 12 are
        // not listed here, making 23 slots in all.
        sViewsWithIds.put(R.id.p1, 13);
        sViewsWithIds.put(R.id.c1, 14);
        sViewsWithIds.put(R.id.p7, 15);
        sViewsWithIds.put(R.id.d7, 16);
        sViewsWithIds.put(R.id.b7, 17);
        sViewsWithIds.put(R.id.c7, 18);
        sViewsWithIds.put(R.id.g7, 19);
        sViewsWithIds.put(R.id.e7, 20);
        sViewsWithIds.put(R.id.f7, 21);
        sViewsWithIds.put(R.id.h7, 22);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root, twelve further views and the ten id-only views; mapBindings walks
        // the view tree once to fill them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActivityOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 reserves local field slots 0 to 9 for the ten LiveData that executeBindings
        // registers. The casts follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.dornevia.duanju.view.custom.CustomerTitle) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the root and on the twelve views that executeBindings writes;
        // setRootTag then ties the root view to this binding.
        this.statusIconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeView.setTag(null);
        this.coinsContainer.setTag(null);
        this.coinsLabel.setTag(null);
        this.itemNameView.setTag(null);
        this.orderIdView.setTag(null);
        this.payButtonView.setTag(null);
        this.payChannelView.setTag(null);
        this.subtitleView.setTag(null);
        this.statusTimeLabel.setTag(null);
        this.statusTitleLabel.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x800 alone. Every group mask in
                // executeBindings contains 0x800, so the next pass re-reads all ten LiveData and
                // rewrites every bound view.
                mDirtyFlags = 0x800L;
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
        // 32 is the binding variable id handled by setViewModel
        if (32 == variableId) {
            setViewModel((com.dornevia.duanju.view.mine.order.viewmodel.OrderDetailsVM) variable);
        }
        else {
            // Other ids report false, so the caller can tell that this layout does not declare
            // them.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornevia.duanju.view.mine.order.viewmodel.OrderDetailsVM ViewModel) {
        // A null model is accepted. executeBindings then drops every LiveData observer, hides the
        // pay button and the coin views, and sets the other texts and the image to null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is in every group mask, so the new model's ten LiveData are all read and
            // observed on the next pass.
            mDirtyFlags |= 0x400L;
        }
        // Tells callbacks registered on this binding that variable 32 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateLiveDataRegistration. Each
        // case hands the object to the handler that sets that slot's bit, and a true result lets
        // the base class request a rebind. An unknown slot returns false and nothing is redrawn.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onNoteChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onCoinsChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onOrderNoChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onImageChanged((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 7 :
                return onStatusChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onPriceChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onTimeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Local field 0, registered to viewModel.amount and shown in timeView. fieldId 0 means the
     * LiveData value as a whole changed, which is the only case that dirties the view.
     */
    public final boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleChange0Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 for local field 1, registered to viewModel.orderTypeDesc and written to
     * statusTimeLabel.
     */
    public final boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitleObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 for local field 2, viewModel.payButtonVisible, which sets the pay button's
     * visibility.
     */
    public final boolean onVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibilityObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 for local field 3, viewModel.statusDesc, shown in titleView.
     */
    public final boolean onNoteChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoteObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 for local field 4, viewModel.giveCoin, which drives the coin label's text and the
     * visibility of both coin views.
     */
    public final boolean onCoinsChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCoinsObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 for local field 5, viewModel.orderId, shown in orderIdView.
     */
    public final boolean onOrderNoChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOrderNoObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 for local field 6, viewModel.statusIcon, drawn in statusIconView.
     */
    public final boolean onImageChanged(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelImageObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 for local field 7, viewModel.createTime, shown in statusTitleLabel.
     */
    public final boolean onStatusChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatusObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 for local field 8, viewModel.itemName, shown in both itemNameView and
     * subtitleView.
     */
    public final boolean onPriceChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPriceObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 for local field 9, viewModel.payChannel, shown in payChannelView.
     */
    public final boolean onTimeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that lands while views are being
        // written then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values stay null or 0 for groups whose mask does not match; those views are also skipped
        // below, so the defaults are never written.
        java.lang.String viewModelAmountGetValue = null;
        java.lang.String viewModelCoinsText = null;
        java.lang.String viewModelOrderNoGetValue = null;
        java.lang.String viewModelTimeGetValue = null;
        java.lang.String viewModelItemNameGetValue = null;
        java.lang.String viewModelStatusGetValue = null;
        java.lang.String viewModelPayChannelGetValue = null;
        java.lang.String viewModelOrderTypeDescGetValue = null;
        android.graphics.drawable.Drawable viewModelImageGetValue = null;
        com.dornevia.duanju.view.mine.order.viewmodel.OrderDetailsVM viewModel = mViewModel;
        // 0 equals View.VISIBLE, but both ints are read only when their group ran and assigned
        // them.
        int viewModelPayButtonVisibility = 0;
        int viewModelCoinsVisibility = 0;

        // 0xfff covers bits 0x1 through 0x800. When none is set, no LiveData is read and every
        // view check below fails as well.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is bit 0x1 plus 0x400 and 0x800. For example, after setViewModel the flags are
            // 0x400; 0x400 & 0xc01 is nonzero, so amount is re-read.
            if ((dirtyFlags & 0xc01L) != 0) {
                    androidx.lifecycle.LiveData viewModelAmount = null;
                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.amount;
                    }
                    // Observes the LiveData as local field 0 so its changes return through
                    // onFieldChange case 0; passing null when there is no model drops the previous
                    // observer.
                    updateLiveDataRegistration(0, viewModelAmount);


                    if (viewModelAmount != null) {
                        // read viewModel.amount.getValue()
                        viewModelAmountGetValue = (java.lang.String) viewModelAmount.getValue();
                    }
            }
            // Same steps as the amount group: take the LiveData off the model, observe it as local
            // field 1, then read its current value.
            if ((dirtyFlags & 0xc02L) != 0) {
                    androidx.lifecycle.LiveData viewModelOrderTypeDesc = null;
                    if (viewModel != null) {
                        // read viewModel.orderTypeDesc
                        viewModelOrderTypeDesc = viewModel.orderTypeDesc;
                    }
                    updateLiveDataRegistration(1, viewModelOrderTypeDesc);


                    if (viewModelOrderTypeDesc != null) {
                        // read viewModel.orderTypeDesc.getValue()
                        viewModelOrderTypeDescGetValue = (java.lang.String) viewModelOrderTypeDesc.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    androidx.lifecycle.LiveData viewModelPayButtonVisible = null;
                    if (viewModel != null) {
                        // read viewModel.payButtonVisible
                        viewModelPayButtonVisible = viewModel.payButtonVisible;
                    }
                    updateLiveDataRegistration(2, viewModelPayButtonVisible);
                    java.lang.Boolean viewModelPayButtonVisibleGet = null;
                    if (viewModelPayButtonVisible != null) {
                        // read viewModel.payButtonVisible.getValue()
                        viewModelPayButtonVisibleGet = (java.lang.Boolean) viewModelPayButtonVisible.getValue();
                    }
                    // safeUnbox maps a null Boolean to false, so an empty or missing LiveData
                    // hides the pay button.
                    boolean viewModelPayButtonVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPayButtonVisibleGet);
                    if ((dirtyFlags & 0xc04L) != 0) {
                        if (viewModelPayButtonVisibleUnboxed) {
                            // These extra bits are set only on the local copy after mDirtyFlags
                            // was cleared, so they do not carry into a later pass.
                            dirtyFlags |= 0x2000L;
                        }
                        else {
                            dirtyFlags |= 0x1000L;
                        }
                    }

                    // read viewModel.payButtonVisible ? View.VISIBLE : View.GONE
                    viewModelPayButtonVisibility = ((viewModelPayButtonVisibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    androidx.lifecycle.LiveData viewModelStatus = null;
                    if (viewModel != null) {
                        // read viewModel.statusDesc
                        viewModelStatus = viewModel.statusDesc;
                    }
                    updateLiveDataRegistration(3, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.statusDesc.getValue()
                        viewModelStatusGetValue = (java.lang.String) viewModelStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    androidx.lifecycle.LiveData viewModelCoins = null;
                    if (viewModel != null) {
                        // read viewModel.giveCoin
                        viewModelCoins = viewModel.giveCoin;
                    }
                    updateLiveDataRegistration(4, viewModelCoins);

                    java.lang.Integer viewModelCoinsGet = null;
                    if (viewModelCoins != null) {
                        // read viewModel.giveCoin.getValue()
                        viewModelCoinsGet = (java.lang.Integer) viewModelCoins.getValue();
                    }


                    // read (viewModel.giveCoin.getValue() + "金币")
                    viewModelCoinsText = viewModelCoinsGet + "金币";
                    // safeUnbox turns null into 0. A giveCoin of 50 gives the text "50" plus the
                    // fixed suffix and VISIBLE; 0 gives GONE; null gives GONE, with text starting
                    // "null".
                    boolean viewModelCoinsIsZero = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCoinsGet) == 0;
                if((dirtyFlags & 0xc10L) != 0) {
                    if(viewModelCoinsIsZero) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read safeUnbox(viewModel.giveCoin.getValue()) == 0 ? View.GONE : View.VISIBLE
                    viewModelCoinsVisibility = ((viewModelCoinsIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    androidx.lifecycle.LiveData viewModelOrderNo = null;
                    if (viewModel != null) {
                        // read viewModel.orderId
                        viewModelOrderNo = viewModel.orderId;
                    }
                    updateLiveDataRegistration(5, viewModelOrderNo);


                    if (viewModelOrderNo != null) {
                        // read viewModel.orderId.getValue()
                        viewModelOrderNoGetValue = (java.lang.String) viewModelOrderNo.getValue();
                    }
            }
            // A Drawable rather than text is read here; setImageDrawable below receives null when
            // nothing is set.
            if ((dirtyFlags & 0xc40L) != 0) {
                    androidx.lifecycle.LiveData viewModelImage = null;
                    if (viewModel != null) {
                        // read viewModel.statusIcon
                        viewModelImage = viewModel.statusIcon;
                    }
                    updateLiveDataRegistration(6, viewModelImage);


                    if (viewModelImage != null) {
                        // read viewModel.statusIcon.getValue()
                        viewModelImageGetValue = (android.graphics.drawable.Drawable) viewModelImage.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    androidx.lifecycle.LiveData viewModelTime = null;
                    if (viewModel != null) {
                        // read viewModel.createTime
                        viewModelTime = viewModel.createTime;
                    }
                    updateLiveDataRegistration(7, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.createTime.getValue()
                        viewModelTimeGetValue = (java.lang.String) viewModelTime.getValue();
                    }
            }
            // 0xd00 is 0x100 with the two whole-model bits, the same pattern as every other group.
            if ((dirtyFlags & 0xd00L) != 0) {
                    androidx.lifecycle.LiveData viewModelItemName = null;
                    if (viewModel != null) {
                        // read viewModel.itemName
                        viewModelItemName = viewModel.itemName;
                    }
                    updateLiveDataRegistration(8, viewModelItemName);


                    if (viewModelItemName != null) {
                        // read viewModel.itemName.getValue()
                        viewModelItemNameGetValue = (java.lang.String) viewModelItemName.getValue();
                    }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                    androidx.lifecycle.LiveData viewModelPayChannel = null;
                    if (viewModel != null) {
                        // read viewModel.payChannel
                        viewModelPayChannel = viewModel.payChannel;
                    }
                    updateLiveDataRegistration(9, viewModelPayChannel);


                    if (viewModelPayChannel != null) {
                        // read viewModel.payChannel.getValue()
                        viewModelPayChannelGetValue = (java.lang.String) viewModelPayChannel.getValue();
                    }
            }
        }
        // Each view write reuses its group's mask, so a view is touched only when its value was
        // recomputed in this pass.
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIconView, viewModelImageGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // timeView receives viewModel.amount; a null amount or model clears its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, viewModelAmountGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // Container and label share one visibility value, so both hide together when giveCoin
            // is 0 or null.
            this.coinsContainer.setVisibility(viewModelCoinsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinsLabel, viewModelCoinsText);
            this.coinsLabel.setVisibility(viewModelCoinsVisibility);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameView, viewModelItemNameGetValue);
            // The same itemName value fills two views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelItemNameGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderIdView, viewModelOrderNoGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.payButtonView.setVisibility(viewModelPayButtonVisibility);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payChannelView, viewModelPayChannelGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTimeLabel, viewModelOrderTypeDescGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTitleLabel, viewModelTimeGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelStatusGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
