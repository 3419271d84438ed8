/*
 * Holds the speed dialog layout's three views (a scrim view, the RecyclerView list and a title
 * TextView) plus the SpeedVM last passed in. The view fields are final; mViewModel is written by
 * the setter in DialogSpeedBindingImpl.
 */
package com.dornevia.videoplayer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevia.videoplayer.ui.viewmodel.SpeedVM;

public abstract class DialogSpeedBinding extends ViewDataBinding {
  public final View scrimView;

  public final RecyclerView speedList;

  public final TextView titleView;

  public SpeedVM mViewModel;

  public DialogSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View scrimView, RecyclerView speedList, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrimView = scrimView;
    this.speedList = speedList;
    this.titleView = titleView;
  }
}
