/*
 * Places a thin horizontal progress bar inside the WebView that fills as the page loads and hides
 * once loading reaches 100. The view installs its own chrome client and keeps it for good. A
 * client set from outside is only stored, and it receives just the progress and title callbacks
 * that this view passes on.
 */
package com.dornevia.duanju.model.util.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar along its top that follows the page load.
 */
public class ProgressWebView extends WebView {

    private final ProgressBar progressBar;
    private WebChromeClient chromeClient;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // 3dp converted to pixels and truncated: at density 2.75 this gives 8.25, so the bar is 8
        // px tall.
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // super is called because this class's own setWebChromeClient only stores the client and
        // would never install this one.
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Any value of 100 or more hides the bar, and a later value under 100 shows it
                // again.
                progressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
                if (chromeClient != null) {
                    chromeClient.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (chromeClient != null) {
                    chromeClient.onReceivedTitle(view, title);
                }
            }
        });
    }

    /** The client given here still gets progress and titles; the bar keeps following the load. */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Nothing is passed to WebView here, so the inner client stays installed and the bar keeps
        // working.
        chromeClient = client;
    }
}
