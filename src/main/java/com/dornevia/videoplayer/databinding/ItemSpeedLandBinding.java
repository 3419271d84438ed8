/*
 * Holds a speed row's label TextView and the same three bound values as ItemSpeedBinding: a
 * SpeedItem, a selected flag and a highlight index. setItem and setSelected are abstract, so a
 * subclass decides how each change reaches the view.
 */
package com.dornevia.videoplayer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import model.SpeedItem;

public abstract class ItemSpeedLandBinding extends ViewDataBinding {
  public final TextView labelView;

  public boolean mSelected;

  public SpeedItem mItem;

  public int mHighlightIndex;

  public ItemSpeedLandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
  }

  public abstract void setSelected(boolean selected);

  public abstract void setItem(SpeedItem item);
}
