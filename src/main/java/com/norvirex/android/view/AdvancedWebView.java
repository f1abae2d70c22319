/*
 * Wraps a WebView so that one Listener hears about page starts, page finishes, main-frame errors,
 * download requests and taps on links to another host. The constructor installs its own
 * WebViewClient, WebChromeClient and download listener once. setListener must then supply the
 * Activity and the Listener: every callback does nothing while the listener is null, and file
 * picking is refused while the activity is null. A page's file-chooser request starts a picker
 * activity, and the hosting activity must forward its onActivityResult here so the pending
 * callback is answered. handleDownload is a static helper that a listener can call to hand a URL
 * to the system DownloadManager.
 */
package com.norvirex.android.view;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView that reports page events and downloads to a listener, opens links to other sites
 * outside the app, and lets pages pick files (the activity passes onActivityResult on).
 */
public class AdvancedWebView extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                 String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    /**
     * Tags the picker launch. onActivityResult ignores any other request code, so this value must
     * not clash with other request codes the hosting activity uses.
     */
    private static final int REQUEST_FILE_PICKER = 51426;

    private Activity activity;
    private Listener listener;
    /**
     * Callback of the one pending file-chooser request, or null when none is pending. chooseFile
     * sets it, and onActivityResult clears it after answering.
     */
    private ValueCallback<Uri[]> fileCallback;

    public AdvancedWebView(Context context) {
        this(context, null);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) {
                    listener.onPageStarted(url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onPageFinished(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures are reported, so a failing image or script inside a
                // page does not raise onPageError.
                if (listener != null && request.isForMainFrame()) {
                    listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Links are compared by host only. On a page from host A, a link to another path
                // on A loads in place (false). A link to host B goes to onExternalPageRequest, and
                // the load is cancelled (true). Without a listener, without a current URL, or for
                // a URL with no host, the WebView loads it normally.
                String host = request.getUrl().getHost();
                String current = getUrl() == null ? null : Uri.parse(getUrl()).getHost();
                if (listener != null && host != null && current != null && !host.equals(current)) {
                    listener.onExternalPageRequest(request.getUrl().toString());
                    return true;
                }
                return false;
            }
        });
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
                return chooseFile(filePathCallback, params);
            }
        });
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (listener != null) {
                // guessFileName builds a suggested name from the Content-Disposition header, the
                // URL and the MIME type.
                listener.onDownloadRequested(url, android.webkit.URLUtil.guessFileName(url, contentDisposition, mimeType),
                        mimeType, contentLength, contentDisposition, userAgent);
            }
        });
    }

    public void setListener(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    private boolean chooseFile(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        // Returning false leaves the callback unused, so WebView applies its default handling.
        if (activity == null) {
            return false;
        }
        // A new request replaces an unanswered one. The old callback first gets null, which
        // WebView treats as a cancel, so the earlier request is not left waiting.
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
        }
        fileCallback = callback;
        activity.startActivityForResult(params.createIntent(), REQUEST_FILE_PICKER);
        return true;
    }

    /**
     * Must be called from the hosting activity's onActivityResult. Results with another request
     * code, or arriving when nothing is pending, are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_FILE_PICKER || fileCallback == null) {
            return;
        }
        // parseResult turns the picker's result into a Uri array, or null when the user cancelled.
        // The callback is cleared afterwards so it is answered only once.
        fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
        fileCallback = null;
    }

    /** Saves the file at the url into Downloads with the system's download manager; false when it cannot. */
    public static boolean handleDownload(Context context, String url, String suggestedFilename) {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, suggestedFilename);
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
