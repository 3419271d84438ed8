/*
 * Holds typed references to the four views of a landscape dialog layout: a RecyclerView list, a
 * title TextView and two plain views. The constructor stores each view once, and the fields are
 * final, so they never change afterward.
 */
package com.dornevia.videoplayer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogResolutionRatioLandBinding extends ViewDataBinding {
  public final RecyclerView resolutionList;

  public final TextView titleView;

  public final View overlayView;

  public final View backgroundView;

  public DialogResolutionRatioLandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView resolutionList, TextView titleView, View overlayView,
      View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resolutionList = resolutionList;
    this.titleView = titleView;
    this.overlayView = overlayView;
    this.backgroundView = backgroundView;
  }
}
