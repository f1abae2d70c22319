/*
 * Renders an HTML string from the intent inside the shared web view layout. The progress bar is
 * hidden because no network page load drives it, and a null title or null HTML becomes an empty
 * string.
 */
package com.norvirex.norvirex;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import com.norvirex.android.util.Utils;

/**
 * Shows an HTML text ("extra_html"), such as terms and conditions, under the title
 * "activity_title".
 */
public class WebViewHtmlActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_web_view);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        String title = getIntent().getStringExtra("activity_title");
        setTitle(title == null ? "" : title);
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        WebView webView = findViewById(R.id.webView);
        String html = getIntent().getStringExtra("extra_html");
        // With a null base URL, WebView uses about:blank, so relative links and resources in the
        // HTML have no server to resolve against.
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "UTF-8", null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed so the slide animation also runs.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utils.activityChangeAnimationSlide(this, false);
    }
}
