/*
 * Base type that callers of the sign-in item layout work with. It exposes the sign button and the
 * list view as final fields fixed at construction, and four variables whose abstract setters a
 * subclass implements. The constructor hands the component, root and local field count to
 * ViewDataBinding before storing the two views.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of item_welfares_type_sign that code reads and the variables its adapter sets.
 */
public abstract class ItemWelfaresTypeSignBinding extends ViewDataBinding {
    @NonNull
    public final View btnSign;
    @NonNull
    public final RecyclerView rvSign;
    /**
     * These fields are public, so writing one directly stores the value but skips the rebind
     * request that the setters make.
     */
    public int mKeepSignCount;
    public boolean mSignHighlighted;
    public String mSignTip;
    public boolean mTodaySign;

    public ItemWelfaresTypeSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View btnSign,
            RecyclerView rvSign) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSign = btnSign;
        this.rvSign = rvSign;
    }

    public abstract void setKeepSignCount(int keepSignCount);

    public abstract void setSignHighlighted(boolean signHighlighted);

    public abstract void setSignTip(String signTip);

    public abstract void setTodaySign(boolean todaySign);
}
