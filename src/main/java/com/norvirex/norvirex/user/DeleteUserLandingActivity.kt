/*
 * Shows a delete-account consent page, loaded from GlobalConstant.BASE_URL in a WebView, with
 * Next, Cancel and Try Again buttons below it. onCreate inflates the binding first, then
 * initControls installs the web clients and enables JavaScript, and only then is the first URL
 * loaded, so that load already runs through those clients. Links tapped inside the page go to
 * myWebClient: mailto and tel links open system apps, and other links are reloaded through
 * loadUrl. When there is no network, the WebView is swapped for the no-internet layout. An OK
 * result for REQUEST_FORM closes this screen with RESULT_OK, and other OK results are forwarded to
 * the WebView.
 */
package com.norvirex.norvirex.user

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient


import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.android.view.AdvancedWebView
import com.norvirex.android.view.JavaScriptInterface
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.databinding.ActivityDeleteAccountLandingBinding
import com.orhanobut.logger.Logger

/**
 * Implements AdvancedWebView.Listener so the web view can report page and download events here; of
 * these callbacks only onDownloadRequested has a body.
 */
class DeleteUserLandingActivityKt : MultiLingualBaseActivity(), AdvancedWebView.Listener {

    /**
     * Assigned in onCreate before any other member reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : ActivityDeleteAccountLandingBinding
    /**
     * Set from the "isFromSource" intent extra in initControls and left as the empty string when
     * that extra is absent.
     */
    var isFromSource : String? = ""

    /**
     * An OK result carrying this request code finishes this activity with RESULT_OK as well.
     */
    val REQUEST_FORM = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityDeleteAccountLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initControls()
        bindWidgetEventHandler()
        loadUrl(binding.webView, GlobalConstant.BASE_URL + "/static-content/delete-white-label-user-consent")
    }

    fun bindWidgetEventHandler() {
        binding.btnNext.setOnClickListener {
            // Next deletes nothing here; it only shows a new bottom sheet fragment over this
            // activity.
            val deleteBottomSheetFragment = DeleteUserBottomSheetFragmentKt.newInstance()
            deleteBottomSheetFragment.show(supportFragmentManager, deleteBottomSheetFragment.tag)
        }

        binding.btnCancel.setOnClickListener {
            // Goes through the overridden onBackPressed, so Cancel leaves with the same bottom
            // finish animation as Back.
            onBackPressed()
        }

        binding.btnTryAgain.setOnClickListener {
            // Retry reloads webView.url, the address the WebView last navigated to, through
            // loadUrl, which also hides the no-internet layout again.
            if (Utils.isNetworkAvailable(this))
                loadUrl(binding.webView, binding.webView.url)
            else {
                // Offline: the error bar is shown and the WebView is replaced by the no-internet
                // layout, the same swap that shouldOverrideUrlLoading makes.
                showBottomErrorBar(this, getString(R.string.alert_no_internet_found))
                binding.layNoInternet.visibility = View.VISIBLE
                binding.webView.visibility = View.GONE
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The Up arrow uses a slide finish, while Cancel and Back use
                // finishActivityBottom.
                Utils.finishActivitySlide(this)
            }

            R.id.action_lang -> {
                Utils.setAppGuideLanguage(this)
                // After the guide language is switched, the item title is set from R.string.hindi,
                // looked up through Utils.getLocaleString.
                item.title = Utils.getLocaleString(this, R.string.hindi)
            }

        }
        // Both handled items still fall through, and the superclass result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            // The TypefaceSpan covers the whole title, from index 0 to its length; without an
            // action bar the plain title goes to the superclass.
            val s = SpannableString(title)
            s.setSpan(
                TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)),
                0,
                s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Any result other than RESULT_OK is dropped here, so the WebView is not told about it
        // either.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_FORM -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                else->{
                    binding.webView.onActivityResult(requestCode, resultCode, intent)
                }
            }
        }
    }

    fun initControls() {
        if (intent != null && intent.hasExtra("isFromSource"))
            // getString returns the "" default when the key maps to nothing; if extras is null,
            // the safe call leaves isFromSource null.
            isFromSource = intent.extras?.getString("isFromSource", "")

        setTitle(getString(R.string.delete_account))

        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // Both clients are inner classes, so they can reach the binding and this activity's state.
        binding.webView.webViewClient = myWebClient()
        binding.webView.setWebChromeClient(MyWebChromeClient())
        binding.webView.setListener(this, this)
    }

    /**
     * Every load path goes through here, so the no-internet layout is hidden and the WebView shown
     * again before loading; a null view or url makes the !! throw NullPointerException.
     */
    fun loadUrl(view: WebView?, url: String?) {
        binding.layNoInternet.visibility = View.GONE
        view!!.visibility = View.VISIBLE
        view.loadUrl(url!!)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back first walks the WebView history, and only at the first page does it reach
        // super.onKeyDown and then onBackPressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        Utils.finishActivityBottom(this)
    }

    inner class myWebClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Shown on every page start and hidden again in onPageFinished.
            binding.progressBar.visibility = View.VISIBLE
            super.onPageStarted(view, url, favicon)
        }

        /**
         * Both overloads return true, so the WebView never navigates on its own. An http link is
         * loaded again through loadUrl, which re-enters this client, while "tel:123" opens the
         * dialer and the current page stays.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null) {
                val uri = Uri.parse(url)
                Logger.d("URL is $url")
                if (Utils.isNetworkAvailable(this@DeleteUserLandingActivityKt)) {
                    if (url.startsWith("mailto:")) {
                        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
                    } else if (url.startsWith("tel:")) {
                        val callHelp = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                        startActivity(callHelp)
                    } else if (!uri.toString().contains("medium://"))
                        loadUrl(view, url)
                } else {
                    showBottomErrorBar(
                        this@DeleteUserLandingActivityKt,
                        getString(R.string.alert_no_internet_found)
                    )
                    binding.layNoInternet.visibility = View.VISIBLE
                    binding.webView.visibility = View.GONE
                }
            }
            return true
        }

        /**
         * Routes links the same way as the String overload, and also logs a Firebase event when a
         * tel link opens the dialer.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest?
        ): Boolean {
            val uri = request?.url
            Logger.d("URL is $uri")
            if (Utils.isNetworkAvailable(this@DeleteUserLandingActivityKt)) {
                if (uri.toString().startsWith("mailto:")) {
                    startActivity(Intent(Intent.ACTION_SENDTO, uri))
                } else if (uri.toString().startsWith("tel:")) {
                    val callHelp = Intent(Intent.ACTION_DIAL, uri)
                    startActivity(callHelp)

                    // Analytics errors are caught and printed, so they cannot undo or interrupt
                    // the dial intent that has already started.
                    try {
                        FirebaseHelper.getInstance(this@DeleteUserLandingActivityKt)
                            .logEvent("web_view_call_help_line")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (!uri.toString().contains("medium://"))
                    loadUrl(view, url = uri.toString())
            } else {
                showBottomErrorBar(
                    this@DeleteUserLandingActivityKt,
                    getString(R.string.alert_no_internet_found)
                )
                binding.layNoInternet.visibility = View.VISIBLE
                binding.webView.visibility = View.GONE
            }
            return true
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Cancelling the handler stops the load on any certificate error; the error bar is
            // shown only while the activity is not finishing.
            handler.cancel()
            if (!isFinishing) {
                showBottomErrorBar(
                    this@DeleteUserLandingActivityKt,
                    getString(R.string.notification_error_ssl_cert_invalid)
                )
            }
        }

        override fun onPageFinished(view: WebView, url: String?) {
            binding.progressBar.visibility = View.GONE
            Logger.d("URL is finish $url")
            super.onPageFinished(view, url)
        }
    }

    inner class MyWebChromeClient : WebChromeClient() {

        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            Logger.d("WEB VIEW onJsAlert$message")
            // The alert is confirmed at once without a dialog, and returning true tells the
            // WebView that it was handled.
            result.confirm()
            return true
        }

        override fun onJsPrompt(
            view: WebView,
            url: String,
            message: String,
            defaultValue: String,
            result: JsPromptResult
        ): Boolean {
            Logger.d("WEB VIEW onJsPrompt$message")
            // Cancelling makes the page's prompt() call return null, and no input is ever shown.
            result.cancel()
            return true
        }

        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            Logger.d("WEB VIEW onCreateWindow")
            // The default WebChromeClient returns false here, so no new window is created even
            // though scripts are allowed to open windows automatically.
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
        }
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {}

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {}

    override fun onPageFinished(url: String?) {}

    override fun onDownloadRequested(
        url: String?,
        suggestedFilename: String?,
        mimeType: String?,
        contentLength: Long,
        contentDisposition: String?,
        userAgent: String?
    ) {
        // A null url makes the !! throw. Other URLs go to AdvancedWebView.handleDownload, and the
        // toast appears only when that call returns true.
        if (url!!.startsWith("blob")) {
            // blob urls are read back through a script that converts them to base64
            binding.webView.loadUrl(JavaScriptInterface.getBase64StringFromBlobUrl(url))
        } else if (AdvancedWebView.handleDownload(this, url, suggestedFilename)) {
            Utils.showToast(this, "Download Started", 2, true)
            // download successfully handled
        }
    }

    override fun onExternalPageRequest(url: String?) {}

    override fun onStop() {
        super.onStop()

    }
}
