/*
 * Holds proxies for the login screen's two ViewStubs, whose layouts are inflated later rather than
 * with the screen. The constructor passes the component, root and field count to ViewDataBinding
 * and stores both proxies.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ViewStubProxy loginViewStub;

  @NonNull
  public final ViewStubProxy secondViewStub;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy loginViewStub, ViewStubProxy secondViewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginViewStub = loginViewStub;
    this.secondViewStub = secondViewStub;
  }
}
