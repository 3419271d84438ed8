/*
 * Binds a daily task row. The interval supplies the icon URL and the time text, while the title,
 * its text color and its background are applied to the title label. Each setter stores its value,
 * sets one dirty bit under the instance lock, calls notifyPropertyChanged and requests a rebind.
 * executeBindings snapshots and clears the bits and updates only the views tied to set bits. Every
 * mask includes 0x10, the bit invalidateAll sets from the constructor, so the first bind writes
 * all views.
 */
package com.dornevia.duanju.databinding;

import app.common.ImageLoader;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemWelfaresTaskDayBindingImpl extends ItemWelfaresTaskDayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id alone. mapBindings fills four slots from binding tags: 0 is the
        // root, 1 the icon, 2 the time label and 3 the title label.
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWelfaresTaskDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemWelfaresTaskDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops earlier bits. This loses nothing, because
                // 0x10 selects every block.
                mDirtyFlags = 0x10L;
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
        // Id 5 is text color, 17 interval, 4 title and 3 background; unknown ids return false.
        // Passing null for id 5 throws NullPointerException on unboxing.
        if (5 == variableId) {
            setTextColor((int) variable);
        }
        else if (17 == variableId) {
            setInterval((com.dornevia.duanju.http.api.WelfareTaskListApi.Bean.DoneIntervalBean) variable);
        }
        else if (4 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setBackground((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setBackground(@Nullable android.graphics.drawable.Drawable Background) {
        this.mBackground = Background;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setInterval(@Nullable com.dornevia.duanju.http.api.WelfareTaskListApi.Bean.DoneIntervalBean Interval) {
        this.mInterval = Interval;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setTextColor(int TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
        // The fields are copied to locals once, so every block of this bind uses the same values.
        int textColor = mTextColor;
        com.dornevia.duanju.http.api.WelfareTaskListApi.Bean.DoneIntervalBean interval = mInterval;
        java.lang.String title = mTitle;
        android.graphics.drawable.Drawable background = mBackground;
        java.lang.String intervalTimeInterval = null;
        java.lang.String intervalImageUrl = null;

        // Interval fields are read only on bit 0x2 or 0x10. A null interval passes null both to
        // ImageLoader and to the time label.
        if ((dirtyFlags & 0x12L) != 0) {
                if (interval != null) {
                    // read interval.timeInterval
                    intervalTimeInterval = interval.getTimeInterval();
                    // read interval.imageUrl
                    intervalImageUrl = interval.getImageUrl();
                }
        }
        // The background goes on the title label, not the row root, so it sits behind the title
        // text only.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleText, background);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ImageLoader.load(this.icon, intervalImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, intervalTimeInterval);
        }
        // Example: calling setInterval alone leaves bit 0x2, so only the icon and time label
        // update. The title, color and background keep what earlier binds set.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        // The color is applied as a raw int. If setTextColor was never called, the first bind
        // applies the field's default 0, which is a fully transparent color.
        if ((dirtyFlags & 0x11L) != 0) {
            this.titleText.setTextColor(textColor);
        }
    }
    // dirty flags: 0x1 textColor, 0x2 interval, 0x4 title, 0x8 background, 0x10 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
