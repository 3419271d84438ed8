/*
 * Binds one payment-option row. A payment item and the selected index feed executeBindings, which
 * sets the row's title, title color, payment icon and a check mark. Each setter stores its value,
 * ORs its bit into dirtyFlags and requests a rebind. executeBindings then snapshots and clears the
 * flags under the lock and touches only the views whose inputs changed. The check mark depends on
 * both inputs, while the title, color and icon depend on the payment alone.
 */
package com.dornevia.duanju.databinding;

import bean.PackageItemBean;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornevia.duanju.R;

public class ItemMemberChoosePaymentBindingImpl extends ItemMemberChoosePaymentBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdMap = null;

    // 脏标记位：0x1 支付项，0x2 选中值，0x4 全部刷新
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemMemberChoosePaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Inflation entry point: mapBindings collects the layout's four views into an array, with
        // slot 0 as the root, before the three-argument constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    public ItemMemberChoosePaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes iconView, which shows the check drawable, and slot 1 becomes
        // selectedIconView, which shows the payment icon. The cast order must match the superclass
        // constructor's parameters.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);

        // Clears the tags that mapBindings used to find these views.
        this.iconView.setTag(null);
        this.selectedIconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);

        this.setRootTag(root);
        // Replaces the all-ones initial value of dirtyFlags with the full-refresh bit, so the
        // first executeBindings redraws every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsVal;
        // Copying and resetting under the lock means a setter called during binding sets a fresh
        // bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlagsVal = dirtyFlags;
            dirtyFlags = 0;
        }
        PackageItemBean _payment = mPayment;
        int _selectedIndex = mSelectedIndex;
        Drawable checkDrawable = null;
        int selectedCheckRes = 0;
        String paymentTitle;
        int checkVisibility;
        int titleColor;
        Drawable paymentIconDrawable;
        boolean valueSelected;

        if ((dirtyFlagsVal & 0x7L) != 0) {
            if ((dirtyFlagsVal & 0x5L) != 0) {
                boolean paymentDisabled;
                int iconPaymentIcon;
                // A null payment gives a null title, icon id 0 and a row that is not disabled.
                if (_payment != null) {
                    paymentDisabled = _payment.isDisabled();
                    iconPaymentIcon = _payment.getIconRes();
                    paymentTitle = _payment.getName();
                } else {
                    paymentTitle = null;
                    iconPaymentIcon = 0;
                    paymentDisabled = false;
                }
                dirtyFlagsVal |= paymentDisabled ? 80L : 40L;
                // A disabled payment hides the check mark with INVISIBLE (4), which keeps its
                // space, and switches the title to the alternate color.
                checkVisibility = paymentDisabled ? 4 : 0;
                titleColor = ViewDataBinding.getColorFromResource(titleText, paymentDisabled ? R.color.y : R.color.j);
                paymentIconDrawable = ContextCompat.getDrawable(getRoot().getContext(), iconPaymentIcon);
            } else {
                paymentIconDrawable = null;
                paymentTitle = null;
                checkVisibility = 0;
                titleColor = 0;
            }
            // With a null payment the selected index is compared against 0. Example: selected
            // index 3 and payment id 3 set bit 0x100, so the check drawable comes from R.mipmap.p;
            // any other id sets 0x80 and uses R.mipmap.r.
            valueSelected = _selectedIndex == (_payment != null ? _payment.getId() : 0);
            if (valueSelected) {
                dirtyFlagsVal |= 0x100L;
            } else {
                dirtyFlagsVal |= 0x80L;
            }
        } else {
            paymentIconDrawable = null;
            paymentTitle = null;
            valueSelected = false;
            checkVisibility = 0;
            titleColor = 0;
        }
        int unselectedCheckRes = (dirtyFlagsVal & 0x80L) != 0 ? R.mipmap.r : 0;
        if ((dirtyFlagsVal & 0x100L) != 0) {
            selectedCheckRes = R.mipmap.p;
        }
        // Runs whenever either input or full refresh is dirty, because the check state depends on
        // both.
        if ((dirtyFlagsVal & 0x7L) != 0) {
            checkDrawable = ContextCompat.getDrawable(getRoot().getContext(), valueSelected ? selectedCheckRes : unselectedCheckRes);
        }
        // A selection-only change skips this block, so the placeholder nulls from the else
        // branches are never written to the views.
        if ((dirtyFlagsVal & 0x5L) != 0) {
            iconView.setVisibility(checkVisibility);
            ImageViewBindingAdapter.setImageDrawable(selectedIconView, paymentIconDrawable);
            TextViewBindingAdapter.setText(titleText, paymentTitle);
            this.titleText.setTextColor(titleColor);
        }
        if ((dirtyFlagsVal & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(iconView, checkDrawable);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell the variable is not part of this
        // layout.
        switch (variableId) {
            case 17:
                setPayment((PackageItemBean) variable);
                break;
            case 28:
                setSelectedIndex((int) variable);
                break;
            default: variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPayment(@Nullable PackageItemBean Payment) {
        this.mPayment = Payment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setSelectedIndex(int SelectedIndex) {
        this.mSelectedIndex = SelectedIndex;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
