/*
 * A WebView that stays invisible until a page finishes loading, then shows itself 300 ms later
 * over a transparent background. The client set in init clears loadFailed when a page starts or
 * reload is called, and sets it on main-frame network or HTTP errors. onPageFinished triggers
 * scheduleReveal, and once the view is visible, later loads do not hide it again.
 */
package com.dornevia.duanju.view.custom.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class TransparentWebView extends WebView {

    // 检测加载是否失败
    public boolean loadFailed = false;
    /**
     * Built without a looper argument, it posts to the looper of the thread that constructs the
     * view.
     */
    public Handler mHandler = new Handler();

    public TransparentWebView(Context context) {
        super(context);
        init();
    }

    public TransparentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TransparentWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        // 默认隐藏 WebView
        setVisibility(INVISIBLE);

        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        // 设置字体大小
        webSettings.setDefaultFontSize(16);

        // 设置 WebView 背景为透明
        setBackgroundColor(Color.TRANSPARENT);
        // LOAD_NO_CACHE makes every load go to the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 页面加载完成后设置透明背景
                view.setBackgroundColor(Color.TRANSPARENT);
                scheduleReveal();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadFailed = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Sub-resource failures, such as an image, are ignored; only the main document
                // marks the load as failed.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                }
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (request.isForMainFrame()) {
                    loadFailed = true;
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This older callback carries no request, so every error it reports sets the flag.
                loadFailed = true;
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    @Override
    public void reload() {
        // Cleared before reloading so a failure from the previous attempt doesn't carry over.
        loadFailed = false;
        super.reload();
    }

    // 延迟显示
    public final void scheduleReveal() {
        // Before the first reveal, each finished page posts a delayed reveal, and any extra ones
        // just set VISIBLE again. After that, nothing is posted.
        if (getVisibility() == VISIBLE) {
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
            }
        }, 300);
    }
}
