/*
 * Binds a PackageItemBean and a selected id onto a payment row: icon, title, title colour and a
 * check drawable used as the background of backgroundView. Setters OR 0x1 (payment) or 0x2
 * (selected id) into mDirtyFlags and request a rebind. invalidateAll sets 0x4 to force a full
 * pass. executeBindings clears the flags under the lock, then redraws the payment views only when
 * the payment changed and the check drawable on any change. A disabled payment greys the title and
 * hides backgroundView, so it shows no check at all.
 */
package com.dornevia.duanju.databinding;

import bean.PackageItemBean;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dornevia.duanju.R;

public class ItemChoosePaymentBindingImpl extends ItemChoosePaymentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChoosePaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id-only views exist here, so all 4 slots come from layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemChoosePaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is backgroundView, slot 1 the icon and slot 2 the title; the casts must match the
        // superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.backgroundView.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Variable id 17 is the payment and 28 the selected id. Any other id returns false. A null
        // passed for 28 fails when it is unboxed.
        if (17 == variableId) {
            setPayment((PackageItemBean) variable);
        }
        else if (28 == variableId) {
            setSelectedId((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayment(@Nullable PackageItemBean Payment) {
        this.mPayment = Payment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setSelectedId(int selectedId) {
        this.mSelectedId = selectedId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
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
            mDirtyFlags = 0;
        }
        PackageItemBean payment = mPayment;
        int selectedId = mSelectedId;
        Drawable checkDrawable = null;
        int selectedCheckRes = 0;
        String paymentTitle;
        int titleColor;
        int checkVisibility;
        Drawable paymentIcon;
        boolean isSelected;

        // 0x7 matches any input change, including a full invalidate.
        if ((dirtyFlags & 0x7L) != 0) {
            long paymentFlags = dirtyFlags & 0x5L;
            if (paymentFlags != 0) {
                boolean paymentDisabled;
                int paymentIconRes;
                // A null payment gives no title, icon resource 0 and not disabled.
                if (payment != null) {
                    paymentDisabled = payment.isDisabled();
                    paymentIconRes = payment.getIconRes();
                    paymentTitle = payment.getName();
                } else {
                    paymentTitle = null;
                    paymentIconRes = 0;
                    paymentDisabled = false;
                }
                if (paymentFlags != 0) {
                    // 0x10, 0x20, 0x40 and 0x8 record the disabled branch taken. The code below
                    // derives colour and visibility straight from paymentDisabled.
                    dirtyFlags |= paymentDisabled ? 0x50L : 0x28L;
                }
                titleColor = getColorFromResource(titleView, paymentDisabled ? R.color.E : R.color.j);
                // 8 is GONE: a disabled row loses backgroundView, and with it the check drawable
                // that is its background.
                checkVisibility = paymentDisabled ? 8 : 0;
                paymentIcon = ContextCompat.getDrawable(getRoot().getContext(), paymentIconRes);
            } else {
                paymentIcon = null;
                paymentTitle = null;
                titleColor = 0;
                checkVisibility = 0;
            }
            // Selected when selectedId equals the payment's id, or 0 for a null payment.
            isSelected = selectedId == (payment != null ? payment.getId() : 0);
            if ((dirtyFlags & 0x7L) != 0) {
                if (isSelected) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            paymentIcon = null;
            paymentTitle = null;
            isSelected = false;
            titleColor = 0;
            checkVisibility = 0;
        }
        // Bit 0x80 (unselected) or 0x100 (selected) decides which check resource is looked up, so
        // only the branch in use yields a non-zero resource.
        int unselectedCheckRes = (dirtyFlags & 0x80L) != 0 ? R.mipmap.r : 0;
        if ((dirtyFlags & 0x100L) != 0) {
            selectedCheckRes = R.mipmap.p;
        }
        long checkFlags = dirtyFlags & 0x7L;
        if (checkFlags != 0) {
            int checkRes = isSelected ? selectedCheckRes : unselectedCheckRes;
            // Loaded on every change, because both the payment id and the selected id affect it.
            checkDrawable = ContextCompat.getDrawable(getRoot().getContext(), checkRes);
        }

        // A change to the selected id alone skips this group and leaves the icon, title and colour
        // as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            this.backgroundView.setVisibility(checkVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.imageView, paymentIcon);
            TextViewBindingAdapter.setText(this.titleView, paymentTitle);
            this.titleView.setTextColor(titleColor);
        }
        if (checkFlags != 0) {
            // The check is shown as the view's background, not its image, which leaves imageView
            // free for the payment icon.
            ViewBindingAdapter.setBackground(this.backgroundView, checkDrawable);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
