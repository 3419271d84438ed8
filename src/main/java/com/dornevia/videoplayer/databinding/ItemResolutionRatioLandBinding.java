/*
 * Holds one resolution list row's title text, ratio text and check icon views, plus four bound
 * values: the row's item, the selected ratio, a tag index and a display mode. setItem and
 * setSelectedRatio are abstract here and drive the row's redraw in the implementation.
 */
package com.dornevia.videoplayer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import model.ResolutionRatioItem;

public abstract class ItemResolutionRatioLandBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView ratioView;

  public final ImageView checkIcon;

  public ResolutionRatioItem mItem;

  public int mSelectedRatio;

  public int mTagIndex;

  public int mDisplayMode;

  public ItemResolutionRatioLandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, TextView ratioView, ImageView checkIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.ratioView = ratioView;
    this.checkIcon = checkIcon;
  }

  public abstract void setItem(ResolutionRatioItem item);

  public abstract void setSelectedRatio(int selectedRatio);
}
