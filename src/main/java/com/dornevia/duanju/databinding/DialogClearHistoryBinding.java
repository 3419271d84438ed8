/*
 * Abstract binding for the clear-history dialog that exposes two text views. It declares no
 * binding variable, so no view model is attached.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogClearHistoryBinding extends ViewDataBinding {
  public final TextView primaryText;

  public final TextView secondaryText;

  public DialogClearHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
