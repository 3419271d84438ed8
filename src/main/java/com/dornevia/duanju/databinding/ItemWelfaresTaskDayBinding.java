/*
 * Declares the views and bound values for a daily task row: a title label, an icon and a time
 * label, plus a title string, a background, a text color and a done interval.
 * ItemWelfaresTaskDayBindingImpl implements the four setters, each storing its value and
 * scheduling a rebind.
 */
package com.dornevia.duanju.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.http.api.WelfareTaskListApi;

public abstract class ItemWelfaresTaskDayBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView icon;

  public final TextView timeText;

  public String mTitle;

  public Drawable mBackground;

  public WelfareTaskListApi.Bean.DoneIntervalBean mInterval;

  /**
   * Holds a color value, not a resource id.
   */
  public int mTextColor;

  public ItemWelfaresTaskDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView icon, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.icon = icon;
    this.timeText = timeText;
  }

  public abstract void setTitle(String title);

  public abstract void setBackground(Drawable background);

  public abstract void setInterval(WelfareTaskListApi.Bean.DoneIntervalBean interval);

  public abstract void setTextColor(int textColor);
}
