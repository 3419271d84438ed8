/*
 * Abstract binding for a payment option row, holding the background, icon and title views along
 * with the payment and selected-id variables. Subclasses implement the two setters. setBean and
 * setSelectedPosition only forward to them.
 */
package com.dornevia.duanju.databinding;

import bean.PackageItemBean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemChoosePaymentBinding extends ViewDataBinding {
  public final ImageView backgroundView;

  public final ImageView imageView;

  public final TextView titleView;

  /**
   * Read by the subclass during binding; null is treated as an empty payment with id 0.
   */
  public PackageItemBean mPayment;

  public int mSelectedId;

  public ItemChoosePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundView, ImageView imageView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  public abstract void setPayment(PackageItemBean Payment);

  public abstract void setSelectedId(int selectedId);

  /**
   * The adapter's names for setPayment and setSelectedId.
   */
  public void setBean(PackageItemBean bean) {
    setPayment(bean);
  }

  /**
   * The position is passed straight through as the selected id, so the subclass compares it with
   * the payment's id.
   */
  public void setSelectedPosition(int position) {
    setSelectedId(position);
  }
}
