/*
 * Holds typed references to a title bar and a ProgressWebView for one layout. The subclass chooses
 * which mapped views fill them, after ViewDataBinding is set up with the component, root and local
 * field count.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.model.util.webview.ProgressWebView;
import com.dornevia.duanju.view.custom.CustomerTitle;

public abstract class ActivityAgreementBinding extends ViewDataBinding {
  public final CustomerTitle titleBar;

  public final ProgressWebView webView;

  public ActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomerTitle titleBar, ProgressWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.webView = webView;
  }
}
