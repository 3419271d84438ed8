/*
 * Declares the seven item_payment views that the subclass passes in, plus three bound variables: a
 * MoneyBean, a background Drawable and the selected id. Each variable has an abstract setter.
 * setBean and setItemBackground only forward to setMoneyBean and setBackgroundDrawable, so either
 * name reaches the same code.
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
 * Views of item_payment in the order the Impl passes them, and the variables it binds.
 */
public abstract class ItemPaymentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout selectedView;
    @NonNull
    public final TextView textExtraValue;
    @NonNull
    public final TextView textMoney;
    @NonNull
    public final TextView textMoneyTips;
    @NonNull
    public final TextView textBottomTips;
    @NonNull
    public final TextView tagView;
    @NonNull
    public final TextView textHornTips;
    @Nullable
    public MoneyBean mMoneyBean;
    @Nullable
    public Drawable mBackgroundDrawable;
    /**
     * A plain int that defaults to 0 until setSelectedId is called, unlike the two nullable
     * reference variables above.
     */
    public int mSelectedId;

    /**
     * The views are stored in the order given. The subclass's cast list must follow this parameter
     * order, or a view lands in the wrong field.
     */
    public ItemPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout selectedView,
            TextView textExtraValue,
            TextView textMoney,
            TextView textMoneyTips,
            TextView textBottomTips,
            TextView tagView,
            TextView textHornTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedView = selectedView;
        this.textExtraValue = textExtraValue;
        this.textMoney = textMoney;
        this.textMoneyTips = textMoneyTips;
        this.textBottomTips = textBottomTips;
        this.tagView = tagView;
        this.textHornTips = textHornTips;
    }

    public abstract void setMoneyBean(@Nullable MoneyBean moneyBean);

    public abstract void setBackgroundDrawable(@Nullable Drawable background);

    public abstract void setSelectedId(int selectedId);

    /**
     * The adapter's names for setMoneyBean and setBackgroundDrawable.
     */
    public void setBean(@Nullable MoneyBean bean) {
        // Forwards unchanged, so the subclass's setMoneyBean alone decides how the bean is stored
        // and rebound.
        setMoneyBean(bean);
    }

    public void setItemBackground(@Nullable Drawable background) {
        // Only forwards; both names end in whatever setBackgroundDrawable does.
        setBackgroundDrawable(background);
    }
}
