/*
 * Declares a row binding that holds an icon, a selected-state icon and a title text, plus a
 * payment item and a selected index as bound values. The adapter-facing setBean and
 * setSelectedPosition forward to the abstract setters, so an implementing subclass controls how
 * each change reaches the views.
 */
package com.dornevia.duanju.databinding;

import bean.PackageItemBean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemMemberChoosePaymentBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final ImageView selectedIconView;
    public final TextView titleText;

    public PackageItemBean mPayment;
    public int mSelectedIndex;

    public ItemMemberChoosePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView, ImageView selectedIconView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.selectedIconView = selectedIconView;
        this.titleText = titleText;
    }

    public abstract void setPayment(PackageItemBean payment);
    public abstract void setSelectedIndex(int selectedIndex);

    /**
     * The adapter's names for setPayment and setSelectedIndex.
     */
    public void setBean(PackageItemBean bean) {
        setPayment(bean);
    }

    public void setSelectedPosition(int position) {
        setSelectedIndex(position);
    }
}
