/*
 * Declares an abstract binding for a watch-ad task row with seven view references, three of them
 * typed only as View, and four bound values: title, background, text color and icon color. The
 * constructor hands setup to ViewDataBinding and fixes each view in a final field. The four
 * setters are abstract, so values are set through a concrete subclass.
 */
package com.dornevia.duanju.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemWelfaresTaskWatchAdBinding extends ViewDataBinding {
  public final View adContainer;

  public final TextView titleText;

  public final View iconView;

  public final View badgeView;

  public final TextView countText;

  public final TextView timeText;

  public final TextView hintText;

  public String mTitle;

  public Drawable mBackground;

  public int mTextColor;

  public int mIconColor;

  public ItemWelfaresTaskWatchAdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View adContainer, TextView titleText, View iconView, View badgeView,
      TextView countText, TextView timeText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.titleText = titleText;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.countText = countText;
    this.timeText = timeText;
    this.hintText = hintText;
  }

  public abstract void setTitle(String title);

  public abstract void setBackground(Drawable background);

  public abstract void setTextColor(int textColor);

  public abstract void setIconColor(int iconColor);
}
