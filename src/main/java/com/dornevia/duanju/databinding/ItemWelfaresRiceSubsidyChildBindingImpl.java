/*
 * Binds a subsidy row. The item supplies the icon URL and the subtitle text, the title and text
 * color go to an unnamed label, and the background drawable goes to the container. Each setter
 * records one dirty bit under the instance lock, announces the change with notifyPropertyChanged
 * and requests a rebind. executeBindings then snapshots and clears the bits and updates only the
 * views whose bits are set. Every update mask includes 0x20, the bit invalidateAll sets, so the
 * constructor's call to invalidateAll makes the first bind write every view.
 */
package com.dornevia.duanju.databinding;

import app.common.ImageLoader;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemWelfaresRiceSubsidyChildBindingImpl extends ItemWelfaresRiceSubsidyChildBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, mapBindings finds all five slots through binding tags: 0 is the
        // root, 1 the icon, 2 the subtitle, 3 the container and 4 the title label.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.TextView mboundView4;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWelfaresRiceSubsidyChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemWelfaresRiceSubsidyChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The title label has no public field. It is kept here so executeBindings can set its text
        // and color.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.icon.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Dispatches by variable id: 5 is text color, 12 checked, 17 item, 4 title and 3
        // background. The int and boolean casts unbox, so passing null for id 5 or 12 throws
        // NullPointerException.
        boolean variableSet = true;
        if (5 == variableId) {
            setTextColor((int) variable);
        }
        else if (12 == variableId) {
            setChecked((boolean) variable);
        }
        else if (17 == variableId) {
            setItem((com.dornevia.duanju.http.api.TaskListApi.Bean.TaskListBean.ItemListBean) variable);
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
    public void setBackground(@Nullable android.graphics.drawable.Drawable Background) {
        this.mBackground = Background;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
    }
    @Override
    public void setItem(@Nullable com.dornevia.duanju.http.api.TaskListApi.Bean.TaskListBean.ItemListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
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
        // Fields are read after the bits are cleared, so a setter that runs now sets its bit again
        // and the next bind picks up its value.
        int textColor = mTextColor;
        com.dornevia.duanju.http.api.TaskListApi.Bean.TaskListBean.ItemListBean item = mItem;
        java.lang.String title = mTitle;
        android.graphics.drawable.Drawable background = mBackground;
        java.lang.String itemRange = null;
        java.lang.String itemPic = null;

        // Item fields are read only when bit 0x4 or 0x20 is set. With a null item, range and pic
        // stay null and are still passed on, which blanks the subtitle and hands null to
        // ImageLoader.
        if ((dirtyFlags & 0x24L) != 0) {
                if (item != null) {
                    // read item.range
                    itemRange = item.getRange();
                    // read item.pic
                    itemPic = item.getPic();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, background);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ImageLoader.load(this.icon, itemPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemRange);
        }
        // Example: calling setTitle and setTextColor before one frame leaves bits 0x9. This block
        // and the color block run, while the item and background blocks are skipped.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, title);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView4.setTextColor(textColor);
        }
    }
    // dirty flags: 0x1 textColor, 0x4 item, 0x8 title, 0x10 background, 0x20 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
