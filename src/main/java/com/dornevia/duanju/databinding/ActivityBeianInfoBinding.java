/*
 * Holds typed references to a title bar and two TextViews for one layout. The constructor passes
 * the component, root and local field count to ViewDataBinding, then stores the three views the
 * subclass took from its mapped array.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.view.custom.CustomerTitle;

public abstract class ActivityBeianInfoBinding extends ViewDataBinding {
  public final CustomerTitle titleBar;

  public final TextView firstText;

  public final TextView secondText;

  public ActivityBeianInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomerTitle titleBar, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
