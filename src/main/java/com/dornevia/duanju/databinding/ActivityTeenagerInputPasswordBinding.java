/*
 * Holds typed references to three views, a CustomerTitle, a PhoneCodeView and a TextView, which
 * the Impl constructor supplies once.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.view.custom.CustomerTitle;
import com.dornevia.duanju.view.custom.view.PhoneCodeView;

public abstract class ActivityTeenagerInputPasswordBinding extends ViewDataBinding {
  @NonNull
  public final PhoneCodeView codeView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final CustomerTitle titleBar;

  /**
   * The parameter order (title, code view, tip) differs from the field order. The Impl passes its
   * arguments in this parameter order.
   */
  public ActivityTeenagerInputPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomerTitle titleBar, PhoneCodeView codeView, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeView = codeView;
    this.tipText = tipText;
    this.titleBar = titleBar;
  }
}
