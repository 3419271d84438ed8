/*
 * Abstract binding for the confirm-unbinding dialog. It exposes the confirm and cancel text views
 * and holds a ConfirmUnbindingVM that a subclass sets.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.view.withdrawal.viewmodel.ConfirmUnbindingVM;

public abstract class DialogConfirmUnbindingBinding extends ViewDataBinding {
  public final TextView confirmButton;

  public final TextView cancelButton;

  /**
   * The view model is null until a subclass assigns it.
   */
  public ConfirmUnbindingVM mViewModel;

  public DialogConfirmUnbindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView confirmButton, TextView cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }
}
