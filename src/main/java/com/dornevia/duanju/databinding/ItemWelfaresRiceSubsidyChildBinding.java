/*
 * Declares the views and bound values for a subsidy row: a container, an icon and a subtitle
 * label, plus a background, title, text color, checked flag and item.
 * ItemWelfaresRiceSubsidyChildBindingImpl implements the four abstract setters, storing each value
 * in its field and scheduling a rebind.
 */
package com.dornevia.duanju.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.http.api.TaskListApi;

public abstract class ItemWelfaresRiceSubsidyChildBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ImageView icon;

  public final TextView subtitle;

  public Drawable mBackground;

  public boolean mChecked;

  public TaskListApi.Bean.TaskListBean.ItemListBean mItem;

  public String mTitle;

  /**
   * Holds a plain color value, applied directly with TextView.setTextColor rather than as a
   * resource id.
   */
  public int mTextColor;

  public ItemWelfaresRiceSubsidyChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView icon, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  public abstract void setBackground(Drawable background);

  public abstract void setItem(TaskListApi.Bean.TaskListBean.ItemListBean item);

  public abstract void setTitle(String title);

  public abstract void setTextColor(int textColor);
}
