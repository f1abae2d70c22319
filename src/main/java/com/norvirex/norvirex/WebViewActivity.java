/*
 * Sets up a WebView with JavaScript and DOM storage, a client that shows the progress bar while
 * each page loads, and a chrome client that copies page titles into the action bar. The URL comes
 * from the intent, and a missing or empty one closes the screen before anything loads.
 */
package com.norvirex.norvirex;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.norvirex.android.util.Utils;

/**
 * The in-app browser: opens "extra_url" in a WebView. The page title becomes the screen title; Back
 * goes back through the page history before it closes the screen.
 */
public class WebViewActivity extends BaseActivity {

    public WebView webView;
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_web_view);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Left blank until onReceivedTitle supplies the page's own title.
        setTitle("");
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
        String url = getIntent().getStringExtra("extra_url");
        // finish() does not stop onCreate, so the return keeps loadUrl from running with no URL.
        if (Utils.isEmptyString(url)) {
            finish();
            return;
        }
        webView.loadUrl(url.startsWith("http") ? url : "http://" + url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Unlike Back, Up closes the screen at once and skips the page history.
            finish();
            Utils.activityChangeAnimationSlide(this, false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Each Back press moves one page back; the screen closes only when no history is left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
        Utils.activityChangeAnimationSlide(this, false);
    }
}
