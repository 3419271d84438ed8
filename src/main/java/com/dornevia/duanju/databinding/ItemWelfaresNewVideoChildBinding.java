/*
 * Holds the typed view references and the bound item for a reward list row that shows an image, a
 * title and a reward. The constructor passes binding setup to ViewDataBinding and keeps each view
 * in a final field.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.http.api.TaskListApi;

public abstract class ItemWelfaresNewVideoChildBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView image;

  public final TextView rewardText;

  public final TextView titleText;

  /**
   * Null until ItemWelfaresNewVideoChildBindingImpl.setItem assigns it.
   */
  public TaskListApi.Bean.TaskListBean.ItemListBean mItem;

  public ItemWelfaresNewVideoChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ImageView image, TextView rewardText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.rewardText = rewardText;
    this.titleText = titleText;
  }
}
