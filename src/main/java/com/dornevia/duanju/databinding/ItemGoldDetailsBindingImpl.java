/*
 * Implements the gold-detail row binding. Setting a record marks it dirty and schedules a rebind.
 * executeBindings then writes the creation time, the main title and a signed amount whose color
 * depends on the record type. The amount text view is held only by this class, at binding slot 3.
 */
package com.dornevia.duanju.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.AccountRecordApi;

public class ItemGoldDetailsBindingImpl extends ItemGoldDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView3;

    public ItemGoldDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, main title, creation time and amount text, all found without an id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemGoldDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.createTimeText.setTag(null);
        this.mainTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for everything; executeBindings tests it together with the record
                // bit through mask 0x9.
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
        // Id 17 is the record, the same id setRecord passes to notifyPropertyChanged, and any id
        // other than 17, 2 or 27 returns false. The int for 27 is unboxed, so null there throws
        // NullPointerException.
        if (17 == variableId) {
            setRecord((AccountRecordApi.RecordBean) variable);
        }
        else if (2 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (27 == variableId) {
            setAmountColor((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecord(@Nullable AccountRecordApi.RecordBean Record) {
        // Stores the record, ORs bit 0x1 under the lock that executeBindings reads and clears,
        // notifies id 17 and schedules a rebind.
        this.record = Record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setIcon(@Nullable Drawable Icon) {
        this.icon = Icon;
    }
    public void setAmountColor(int AmountColor) {
        this.amountColor = AmountColor;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshotting and zeroing under the lock keeps a setRecord call made during the bind for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountRecordApi.RecordBean record = this.record;
        String recordShowText = null;
        int amountTextColor = 0;
        boolean recordRecordTypeValue1;
        boolean recordRecordTypeValue2;
        String recordCreateTime;
        String recordMainTitle;

        // A null record gives a null time and title, which clear both texts, and record type 0.
        if ((dirtyFlags & 0x9L) != 0) {
            int recordRecordType;
            if (record != null) {
                recordCreateTime = record.getCreateTime();
                recordMainTitle = record.getMainTitle();
                recordRecordType = record.getRecordType();
            }
            else {
                recordCreateTime = null;
                recordMainTitle = null;
                recordRecordType = 0;
            }
            // Each comparison sets one of a pair of derived bits: 0x20 for type 1 or 0x10
            // otherwise, and 0x80 for type 2 or 0x40 otherwise. Later steps compute only the
            // branch those bits select.
            recordRecordTypeValue1 = (recordRecordType) == (1);
            recordRecordTypeValue2 = (recordRecordType) == (2);
            if((dirtyFlags & 0x9L) != 0) {
                if(recordRecordTypeValue1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(recordRecordTypeValue2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        else {
            recordCreateTime = null;
            recordMainTitle = null;
            recordRecordTypeValue2 = false;
            recordRecordTypeValue1 = false;
        }
        int colorO = (dirtyFlags & 0x40L) != 0 ? R.color.O : 0;
        String minusValue;
        String plusValue;
        // Runs on every record bind, since 0x10 or 0x20 is always set alongside the record bit; it
        // builds only the signed string that will be used.
        if ((dirtyFlags & 0x30L) != 0) {
            String recordRecordShowValue;
            if (record != null) {
                recordRecordShowValue = record.getRecordShowValue();
            }
            else {
                recordRecordShowValue = null;
            }
            minusValue = (dirtyFlags & 0x10L) != 0 ? "-" + recordRecordShowValue : null;
            plusValue = (dirtyFlags & 0x20L) != 0 ? "+" + recordRecordShowValue : null;
        }
        else {
            plusValue = null;
            minusValue = null;
        }
        // One of 0x40 and 0x80 is always set alongside the record bit, so colorRes below is never
        // the 0 default when it is resolved.
        int colorJ = (dirtyFlags & 0x80L) != 0 ? R.color.j : 0;
        if ((dirtyFlags & 0x9L) != 0) {
            // Record type 1 shows a "+" amount, any other type a "-" amount
            recordShowText = recordRecordTypeValue1 ? plusValue : minusValue;
            // Example: type 1 with show value "50" gives "+50" in R.color.O, type 2 gives "-50" in
            // R.color.j, and type 3 gives "-50" in R.color.O.
            int colorRes = recordRecordTypeValue2 ? colorJ : colorO;
            amountTextColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
        }
        // All four writes happen together, and only when the record or everything changed.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, recordShowText);
            this.mboundView3.setTextColor(amountTextColor);
            TextViewBindingAdapter.setText(this.createTimeText, recordCreateTime);
            TextViewBindingAdapter.setText(this.mainTitleText, recordMainTitle);
        }
    }
    // Dirty bits: 0x1 record, 0x8 invalidate all; higher bits are derived during binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
