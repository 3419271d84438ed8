/*
 * Holds typed references to a RelativeLayout, a title bar and a WebView for one layout, plus an
 * ActivityCenterVM slot. The subclass fills the views from its mapped array and assigns mViewModel
 * through setViewModel. The rootLayout field receives a mapped child slot rather than the root
 * view itself.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.view.custom.CustomerTitle;
import com.dornevia.duanju.view.mine.viewmodel.ActivityCenterVM;

public abstract class ActivityCenterBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final CustomerTitle titleBar;

  public final WebView webView;

  public ActivityCenterVM mViewModel;

  public ActivityCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, CustomerTitle titleBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.webView = webView;
  }
}
