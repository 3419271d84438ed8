/*
 * Renders one check-in day in one of three states, taken from the sign data and the claimable
 * flag: signed, unsigned and claimable, or unsigned and not claimable. setSignData and
 * setClaimable each set one dirty bit and request a rebind. executeBindings then widens its
 * snapshot of those bits with higher bits that record which drawables, colors and strings the
 * chosen state needs, loads only those, and applies them. The points label text changes only when
 * the sign data or a full refresh is pending, while the other four view properties follow either
 * change.
 */
package com.dornevia.duanju.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dornevia.duanju.R;

public class ItemWelfaresSignChildBindingImpl extends ItemWelfaresSignChildBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All five slots come from binding tags: 0 is the root, 1 the container, 2 the points
        // label, 3 the state icon and 4 the status label.
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWelfaresSignChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemWelfaresSignChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stateIcon.setTag(null);
        this.statusText.setTag(null);
        this.pointText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4. Both update masks below, 0x7 and 0x5, contain it, so a full
                // refresh redraws all views.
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
        // Id 17 is the sign data and id 15 the claimable flag; other ids return false. Passing
        // null for id 15 throws NullPointerException when unboxed.
        if (17 == variableId) {
            setSignData((com.dornevia.duanju.http.api.CheckInListApi.Bean.SignDataListBean) variable);
        }
        else if (15 == variableId) {
            setClaimable((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClaimable(boolean Claimable) {
        this.mClaimable = Claimable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setSignData(@Nullable com.dornevia.duanju.http.api.CheckInListApi.Bean.SignDataListBean SignData) {
        this.mSignData = SignData;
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
        com.dornevia.duanju.http.api.CheckInListApi.Bean.SignDataListBean signData = mSignData;
        boolean claimable = mClaimable;
        boolean notSigned;
        java.lang.String givePointText;

        // A change to either input reselects the state. givePointText is built only when the sign
        // data or a full refresh is pending. A null signData gives "0" and counts as not signed.
        if ((dirtyFlags & 0x7L) != 0) {
            // read signData.givePoint
            givePointText = (dirtyFlags & 0x5L) != 0 ? java.lang.String.valueOf(signData != null ? signData.getGivePoint() : 0) : null;
            // read signData.isIsSign()
            boolean signed = signData != null ? signData.isIsSign() : false;
            notSigned = !signed;
            // mark the resources needed for the sign state
            if (!signed) {
                // The unsigned state marks the bits that later pick the claimable-dependent
                // background (0x10), points color (0x40), status text (0x4000), status color
                // (0x40000) and icon (0x400000). The signed state marks the signed background
                // (0x8) and the signed icon (0x200000).
                dirtyFlags |= 0x444050L;
            } else {
                dirtyFlags |= 0x222028L;
            }
        } else {
            givePointText = null;
            notSigned = false;
        }
        Drawable signedIcon;
        if ((dirtyFlags & 0x200000L) != 0) {
            signedIcon = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.t);
        } else {
            signedIcon = null;
        }
        int statusTextColor;
        int pointTextColor;
        // Each marked unsigned resource then adds one of two bits depending on claimable. For
        // example, claimable false turns 0x10 into 0x200 (the unclaimable background) and 0x4000
        // into 0x80 (the day label).
        if ((dirtyFlags & 0x444050L) != 0) {
            // mark the resources needed for the claimable state
            if ((dirtyFlags & 0x4000L) != 0) {
                dirtyFlags |= claimable ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x10L) != 0) {
                dirtyFlags |= claimable ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                dirtyFlags |= claimable ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x40L) != 0) {
                dirtyFlags |= claimable ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                dirtyFlags |= claimable ? 0x100000L : 0x80000L;
            }
            statusTextColor = (dirtyFlags & 0x40000L) != 0 ? getColorFromResource(this.statusText, claimable ? R.color.O : R.color.q) : 0;
            if ((dirtyFlags & 0x40L) != 0) {
                pointTextColor = getColorFromResource(this.pointText, claimable ? R.color.r : R.color.B);
            } else {
                pointTextColor = 0;
            }
        } else {
            statusTextColor = 0;
            pointTextColor = 0;
        }
        Drawable signedBackground;
        if ((dirtyFlags & 0x8L) != 0) {
            signedBackground = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.n);
        } else {
            signedBackground = null;
        }
        // The signed state overrides the colors picked above with fixed resource colors. When
        // neither input nor a full refresh is pending, both colors stay 0 and are not applied.
        if ((dirtyFlags & 0x7L) != 0) {
            if (!notSigned) {
                pointTextColor = getColorFromResource(this.pointText, R.color.E);
                statusTextColor = getColorFromResource(this.statusText, R.color.o);
            }
        } else {
            statusTextColor = 0;
            pointTextColor = 0;
        }
        java.lang.String statusString;
        if ((dirtyFlags & 0x80L) != 0) {
            // read ("第") + (signData.offset) + ("天")
            statusString = ("第") + (signData != null ? signData.getOffset() : 0) + ("天");
        } else {
            statusString = null;
        }
        Drawable unsignedIcon;
        if ((dirtyFlags & 0x180000L) != 0) {
            unsignedIcon = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.u);
        } else {
            unsignedIcon = null;
        }
        Drawable claimableBackground;
        if ((dirtyFlags & 0x400L) != 0) {
            claimableBackground = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.o);
        } else {
            claimableBackground = null;
        }
        Drawable unclaimableBackground;
        if ((dirtyFlags & 0x200L) != 0) {
            unclaimableBackground = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.p);
        } else {
            unclaimableBackground = null;
        }
        // A claimable unsigned day replaces the day label with "可领取". Without bit 0x4000, which
        // means the signed state, the text is cleared here and set to "已领取" below.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (claimable) {
                statusString = ("可领取");
            }
        } else {
            statusString = null;
        }
        Drawable unsignedBackground;
        if ((dirtyFlags & 0x10L) != 0) {
            unsignedBackground = claimable ? claimableBackground : unclaimableBackground;
        } else {
            unsignedBackground = null;
        }
        // The unsigned icon is kept only when icon bit 0x400000 was marked. An unsigned day uses
        // the same icon whether or not it is claimable.
        if ((dirtyFlags & 0x400000L) == 0) {
            unsignedIcon = null;
        }
        Drawable containerBackground;
        Drawable stateIconDrawable;
        // Worked case: signed data gives the signed background and icon, "已领取" and the two fixed
        // colors. Unsigned and claimable gives the claimable background, "可领取" and the claimable
        // colors.
        if ((dirtyFlags & 0x7L) != 0) {
            containerBackground = notSigned ? unsignedBackground : signedBackground;
            stateIconDrawable = notSigned ? unsignedIcon : signedIcon;
            if (!notSigned) {
                statusString = ("已领取");
            }
        } else {
            statusString = null;
            stateIconDrawable = null;
            containerBackground = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.container, containerBackground);
            ViewBindingAdapter.setBackground(this.stateIcon, stateIconDrawable);
            TextViewBindingAdapter.setText(this.statusText, statusString);
            this.statusText.setTextColor(statusTextColor);
            this.pointText.setTextColor(pointTextColor);
        }
        // The points text is skipped when only the claimable flag changed, because the number
        // depends only on signData.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.pointText, givePointText);
        }
    }
    // dirty flags: 0x1 signData, 0x2 claimable, 0x4 invalidate all; higher bits select resources
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
