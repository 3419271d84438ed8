/*
 * Displays a web page in a WebView with JavaScript, wide viewport, file access and DOM storage
 * enabled, and takes the title bar text from the intent's "name" extra.
 */
package com.dornevia.duanju.view.message;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityWebviewBinding;

public class PrivacyiWebViewActivity
    extends BaseVMActivity<ActivityWebviewBinding, BaseViewModel> {
  public String pageName;
  public String webUrl;

  @Override
  public int getLayoutId() {
    return R.layout.activity_webview;
  }

  @Override
  public void initView() {}

  @Override
  public void initData() {
    webUrl = getIntent().getStringExtra("url");
    pageName = getIntent().getStringExtra("name");
    WebSettings webSettings = binding.webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setAllowFileAccess(true);
    webSettings.setDomStorageEnabled(true);
    binding.titleBar.setTitle(pageName == null ? "" : pageName);
    binding.webView.setWebViewClient(new WebViewClient());
    WebView webView = binding.webView;
    // A missing "url" extra loads an empty string instead of null, just as a missing name gives an
    // empty title. JSHookAop.loadUrl receives the same value right after the load starts.
    String loadUrl = (webUrl == null ? "" : webUrl);
    webView.loadUrl(loadUrl);
    JSHookAop.loadUrl(webView, loadUrl);
  }
}
