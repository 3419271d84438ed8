/*
 * Holds the landscape speed dialog layout's four views (a RecyclerView list, a title TextView and
 * two plain views) and the SpeedVM last set. The constructor fixes the views; only mViewModel
 * changes later, through the setter in DialogSpeedLandBindingImpl.
 */
package com.dornevia.videoplayer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevia.videoplayer.ui.viewmodel.SpeedVM;

public abstract class DialogSpeedLandBinding extends ViewDataBinding {
  public final RecyclerView speedList;

  public final TextView titleView;

  public final View scrimView;

  public final View panelView;

  public SpeedVM mViewModel;

  public DialogSpeedLandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView speedList, TextView titleView, View scrimView, View panelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speedList = speedList;
    this.titleView = titleView;
    this.scrimView = scrimView;
    this.panelView = panelView;
  }
}
