/*
 * Holds a speed list row's label TextView and its bound values: the SpeedItem, whether the row is
 * selected, and a highlight index. setItem and setSelected are abstract; the implementation uses
 * them to schedule redraws.
 */
package com.dornevia.videoplayer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import model.SpeedItem;

public abstract class ItemSpeedBinding extends ViewDataBinding {
  public final TextView labelView;

  public boolean mSelected;

  public SpeedItem mItem;

  public int mHighlightIndex;

  public ItemSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
  }

  public abstract void setSelected(boolean selected);

  public abstract void setItem(SpeedItem item);
}
