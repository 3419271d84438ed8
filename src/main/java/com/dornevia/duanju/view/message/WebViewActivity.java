/*
 * Shows a URL in a WebView whose title bar follows the page's own title. open() packs the URL
 * under "showUrl", the key initData reads back, and starts the activity. The default WebViewClient
 * keeps link navigation inside the WebView, and the WebChromeClient copies each received title
 * into the title bar.
 */
package com.dornevia.duanju.view.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityWebviewBinding;

public class WebViewActivity extends BaseVMActivity<ActivityWebviewBinding, BaseViewModel> {
    public static void open(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("showUrl", url);
        ActivityUtils.startActivity(bundle, WebViewActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        String showUrl = getIntent().getStringExtra("showUrl");
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty or null titles are skipped, so the title bar keeps its previous text.
                if (!TextUtils.isEmpty(title))
                    binding.titleBar.setTitle(title);
            }
        });
        WebView webView = binding.webView;
        webView.loadUrl(showUrl);
        JSHookAop.loadUrl(webView, showUrl);
    }
}
