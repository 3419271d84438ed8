/*
 * Declares the seven item_amount views that the subclass passes in, plus three bound variables: a
 * MoneyBean, a background Drawable and the selected id. The variables are set through abstract
 * setters. setBean and setItemBackground only forward to two of them, so callers can use either
 * name and reach the same setter.
 */
package com.dornevia.duanju.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.http.bean.MoneyBean;

/**
 * Views of item_amount in the order the Impl passes them, and the variables it binds.
 */
public abstract class ItemAmountBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout selectedView;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final TextView tipsText;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final TextView tagView;
    @NonNull
    public final TextView hornText;
    @Nullable
    public MoneyBean mMoneyBean;
    @Nullable
    public Drawable mBackground;
    /**
     * A plain int, so until setSelectedId is called it reads 0 rather than null.
     */
    public int mSelectedId;

    /**
     * Each view is stored as given. The subclass decides which slot goes to which parameter, so
     * its cast list must follow this parameter order.
     */
    public ItemAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout selectedView,
            TextView extraText,
            TextView moneyText,
            TextView tipsText,
            TextView bottomText,
            TextView tagView,
            TextView hornText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedView = selectedView;
        this.extraText = extraText;
        this.moneyText = moneyText;
        this.tipsText = tipsText;
        this.bottomText = bottomText;
        this.tagView = tagView;
        this.hornText = hornText;
    }

    public abstract void setMoneyBean(@Nullable MoneyBean moneyBean);

    public abstract void setBackground(@Nullable Drawable background);

    public abstract void setSelectedId(int selectedId);

    /**
     * The adapter's names for setMoneyBean and setBackground.
     */
    public void setBean(@Nullable MoneyBean bean) {
        // Has no logic of its own; whatever the subclass does in setMoneyBean applies to this call
        // as well.
        setMoneyBean(bean);
    }

    public void setItemBackground(@Nullable Drawable background) {
        // Only forwards, so a change to setBackground in the subclass changes this path too.
        setBackground(background);
    }
}
