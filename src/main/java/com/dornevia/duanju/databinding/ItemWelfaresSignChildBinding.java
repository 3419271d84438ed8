/*
 * Declares the views and bound values for one day of a check-in row: a container, a state icon, a
 * status label and a points label, plus a claimable flag and the day's sign data.
 * ItemWelfaresSignChildBindingImpl implements both setters and derives the views' contents from
 * these two values.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.http.api.CheckInListApi;

public abstract class ItemWelfaresSignChildBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView stateIcon;

  public final TextView statusText;

  public final TextView pointText;

  public boolean mClaimable;

  public CheckInListApi.Bean.SignDataListBean mSignData;

  public ItemWelfaresSignChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView stateIcon, TextView statusText, TextView pointText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.stateIcon = stateIcon;
    this.statusText = statusText;
    this.pointText = pointText;
  }

  public abstract void setClaimable(boolean claimable);

  public abstract void setSignData(CheckInListApi.Bean.SignDataListBean signData);
}
