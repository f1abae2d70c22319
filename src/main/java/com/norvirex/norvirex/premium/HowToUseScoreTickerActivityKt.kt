/*
 * Shows setup instructions for one match's score ticker. It fills the layout from server content,
 * lets the user copy or share an embed link, copy an admin link, submit a YouTube or Facebook
 * stream URL, and start ticker streaming. onCreate reads the intent extras into fields through
 * initData before getHowToUseTickerData runs, because that request sends matchId, themeType and
 * afterSelectionScreenFlag; click listeners are bound after that. Each server call goes through
 * ApiCallManager.enqueue with a CallbackAdapter, shows a progress dialog first and hides it in the
 * callback. The screen returns RESULT_OK either directly, when afterSelectionScreenFlag is 3, or
 * after a successful start-streaming call is acknowledged.
 */
package com.norvirex.norvirex.premium

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.android.util.Utils.hideProgress
import com.norvirex.android.util.Utils.showAlertNew
import com.norvirex.android.util.Utils.showProgress
import com.norvirex.android.util.Utils.udid
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomErrorBarWithAction
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityHowToUseScoreTickerBinding
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException

class HowToUseScoreTickerActivityKt : BaseActivity() {

    /**
     * Set to the embed link text when the share button is tapped, and passed to the share sheet.
     */
    internal var shareText: String? = null
    internal lateinit var shareView: View
    /**
     * Stays -1 when the "match_id" extra is absent, and that value is still sent in all three
     * requests.
     */
    private var matchId: Int = -1
    /**
     * When the extra exists but holds no string, the nullable toString in initData stores the text
     * "null" here instead of keeping "-1".
     */
    private var themeType: String = "-1"
    /**
     * A value of 3 makes the start button return RESULT_OK at once without calling
     * startTickerStreaming; the value is also sent when loading the screen data.
     */
    private var afterSelectionScreenFlag: Int = 0
    /**
     * Read from the "afterPaymentScreen" extra (default 0) and sent as is_after_purchase_plan.
     */
    private var isAfterPurchasePlan = 0
    /**
     * Progress dialog for the initial data load, kept in a field so the callback can hide it.
     */
    internal var dialog: Dialog? = null

    lateinit var binding: ActivityHowToUseScoreTickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before the binding is inflated, so any theme it applies is in place when the
        // views are created.
        setCustomTheme()
        binding = ActivityHowToUseScoreTickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = getString(R.string.how_to_user_score_ticker)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Must run before getHowToUseTickerData, which reads the fields this fills.
        initData()

        getHowToUseTickerData()
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        binding.tvEmbedCopy.setOnClickListener {
            // Any failure while copying is swallowed, so the user sees no bar at all.
            try {
                val clipboard = this@HowToUseScoreTickerActivityKt.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied", binding.tvEmbedLink.text.toString())
                clipboard.setPrimaryClip(clip)
                showBottomSuccessBar(this@HowToUseScoreTickerActivityKt, "", "Copied")
            } catch (ex: Exception) {

            }
        }

        binding.tvAdminLink.setOnClickListener {
            try {
                val clipboard = this@HowToUseScoreTickerActivityKt.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied", binding.tvAdminLink.text.toString())
                clipboard.setPrimaryClip(clip)
                showBottomSuccessBar(this@HowToUseScoreTickerActivityKt, "", "Copied")
            } catch (ex: Exception) {

            }
        }

        // The share sheet reads its settings from this argument bundle; the text is the link shown
        // at tap time, not a value saved from the server.
        binding.btnEmbedShare.setOnClickListener {
            shareText = binding.tvEmbedLink.text.toString()
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(null)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "text/plain")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Player Scan Tag")
            bundle.putString("extra_share_content_name", "")
            shareBottomSheetFragment.arguments = bundle
            shareBottomSheetFragment.show(supportFragmentManager, shareBottomSheetFragment.tag)
        }

        binding.btnAdd.setOnClickListener {
            // Only a URL that passes Utils.isValidUrl is sent; otherwise an error bar is shown and
            // no request is made, whichever radio button is selected.
            if (Utils.isValidUrl(binding.edtYoutubeLink.text.toString())) {
                setMatchSocialMediaStreamingURL()
            } else {
                showBottomErrorBar(this@HowToUseScoreTickerActivityKt, getString(R.string.enter_valid_youtube_link))
            }
        }
        binding.btnStartStreaming.setOnClickListener {
            // Flag 3 ends the screen with RESULT_OK and skips the server call; any other value
            // first asks for confirmation.
            when (afterSelectionScreenFlag) {
                3 -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                else -> {
                    // Only the dialog's btnAction starts streaming; the other button triggers
                    // nothing here.
                    val alertClickListner = View.OnClickListener {
                        when (it.id) {
                            R.id.btnAction -> startTickerStreaming()
                        }
                    }
                    showAlertNew(this@HowToUseScoreTickerActivityKt, getString(R.string.link_score_ticker), getString(R.string.ticket_map_warning),
                            "", false, 3, getString(R.string.yes_lets_do_it), getString(R.string.no_take_me_back), alertClickListner, false)
                }
            }
        }
        // Swaps the input's icon and hint; setMatchSocialMediaStreamingURL later reads
        // rbYoutube.isChecked to choose url_type.
        binding.rgYoutubeFb.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbYoutube) {
                binding.edtYoutubeLink.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_youtube_red, 0, 0, 0)
                binding.edtYoutubeLink.setHint(R.string.youtube_hint_text)
            } else {
                binding.edtYoutubeLink.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_facebook_blue, 0, 0, 0)
                binding.edtYoutubeLink.setHint(R.string.facebook_hint_text)
            }
        }
    }

    fun initData() {
        if (intent.hasExtra("tickerTheme"))
            themeType = intent.extras?.getString("tickerTheme").toString()
        // getInt falls back to -1 if the extra is present but not an int; the flag and purchase
        // extras fall back to 0 the same way.
        if (intent.hasExtra("match_id")) matchId = intent.extras!!.getInt("match_id", -1)

        if (intent.hasExtra("afterSelectionScreenFlag")) afterSelectionScreenFlag = intent.extras!!.getInt("afterSelectionScreenFlag", 0)
        if (intent.hasExtra("afterPaymentScreen")) isAfterPurchasePlan = intent.extras!!.getInt("afterPaymentScreen", 0)
    }

    fun setMatchSocialMediaStreamingURL() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("match_id", matchId)
        // For example, with Facebook checked the body is match_id, url_type "facebook" and the
        // typed text as url.
        jsonObject.addProperty("url_type", if (binding.rbYoutube.isChecked) "youtube" else "facebook")
        jsonObject.addProperty("url", binding.edtYoutubeLink.text.toString())
        Logger.d("jsonObject $jsonObject")
        val call = NorviRex.apiClient.setMatchSocialMediaStreamingURL(udid(this@HowToUseScoreTickerActivityKt), NorviRex.getApp().accessToken, jsonObject)
        val progressDialog = showProgress(this@HowToUseScoreTickerActivityKt, true)
        ApiCallManager.enqueue("setMatchSocialMediaStreamingURL", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The progress dialog is hidden before the error check, so it closes on both
                // paths; on error the server message is shown and nothing else happens.
                hideProgress(progressDialog)
                if (err != null) {
                    showBottomErrorBar(this@HowToUseScoreTickerActivityKt, err.message)
                    Logger.d(" setMatchSocialMediaStreamingURLerr $err")
                    return
                }
                val jsonObject1 = response?.jsonObject
                Logger.d("setMatchSocialMediaStreamingURL$response")
                try {
                    // If the response has no JSON object, the safe call yields null and the bar
                    // shows the text "null"; a missing "message" key gives an empty string.
                    showBottomSuccessBar(this@HowToUseScoreTickerActivityKt, jsonObject1?.optString("message").toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                hideProgress(progressDialog)
            }
        })
    }

    /**
     * Sends the match id under the key "matchId", unlike the "match_id" key used by
     * setMatchSocialMediaStreamingURL, plus the purchase flag and theme type.
     */
    fun startTickerStreaming() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("matchId", matchId)
        jsonObject.addProperty("is_after_purchase_plan", isAfterPurchasePlan)
        jsonObject.addProperty("theme_type", themeType)
        val call = NorviRex.apiClient.startTickerStreaming(udid(this@HowToUseScoreTickerActivityKt), NorviRex.getApp().accessToken, jsonObject)
        val progressDialog = showProgress(this@HowToUseScoreTickerActivityKt, true)
        ApiCallManager.enqueue("updateYoutubeVideoWithMatch", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                hideProgress(progressDialog)
                if (err != null) {
                    // On error the screen stays open with an OK action bar so the user can retry.
                    showBottomErrorBarWithAction(this@HowToUseScoreTickerActivityKt, err.message, getString(R.string.btn_ok))
                    Logger.d(" updateYoutubeVideoWithMatcherr $err")
                    return
                }
                Logger.d("updateYoutubeVideoWithMatch$response")
                try {
                    // Success is shown as a dialog; only its OK button sets RESULT_OK and closes
                    // the screen.
                    val alertClickListner = View.OnClickListener {
                        when (it.id) {
                            R.id.btnAction -> {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }
                    }
                    showAlertNew(this@HowToUseScoreTickerActivityKt, "", getString(R.string.ticker_start_streaming_success_msg),
                            "", false, 2, getString(R.string.btn_ok), "", alertClickListner, false)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                hideProgress(progressDialog)
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Both visible items of the shared menu are hidden, so the screen shows no extra actions;
        // the result comes from super.onPrepareOptionsMenu.
        menuInflater.inflate(R.menu.menu_hindi, menu)
        val menuItem = menu.findItem(R.id.action_share)
        val itemLang = menu.findItem(R.id.action_lang)
        menuItem.isVisible = false
        itemLang.isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onBackPressed() {
        // Finishes without setting a result, so the caller gets the default RESULT_CANCELED.
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Consumed without any action; the item is hidden in onCreateOptionsMenu.
            R.id.action_share -> {
                return true
            }
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    fun getHowToUseTickerData() {
        // The match, theme and flag go as separate arguments rather than a JSON body.
        val call = NorviRex.apiClient.getHowToUseTickerData(udid(this@HowToUseScoreTickerActivityKt), NorviRex.getApp().accessToken,
                matchId, themeType, afterSelectionScreenFlag)
        dialog = showProgress(this@HowToUseScoreTickerActivityKt, true)
        ApiCallManager.enqueue("get-power-pramote-data", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // Hidden again in the error branch; the second call repeats the first.
                hideProgress(dialog)
                if (err != null) {
                    Logger.d("err $err")
                    showBottomErrorBar(this@HowToUseScoreTickerActivityKt, err.message)
                    hideProgress(dialog)
                } else {
                    Logger.d(baseResponse)
                    baseResponse?.let { apiResponse ->
                        val jsonObject = apiResponse.jsonObject
                        // Each section is optional: a missing section leaves those views as the
                        // layout defines them, while a missing key inside a present section sets
                        // an empty string because optString returns "".
                        val embedSection = jsonObject.optJSONObject("embed_link_section")
                        binding.apply {
                            btnStartStreaming.text = jsonObject.optString("button_text")
                            tvAddYouTubeLinkNote.text = jsonObject.optString("note")
                            embedSection?.let {
                                tvEmbedDescription.text = Html.fromHtml(embedSection.optString("title"))
                                tvEmbedLink.text = embedSection.optString("url")
                                tvEmbedCopy.text = embedSection.optString("primary_button_text")
                                btnEmbedShare.text = embedSection.optString("secondary_button_text")
                            }
                            val adminSection = jsonObject.optJSONObject("admin_section")
                            adminSection?.let {
                                tvAdminDescription.text = Html.fromHtml(adminSection.optString("title"))
                                tvAdminLink.text = adminSection.optString("url")
                                // OR-ing keeps the existing paint flags and adds the underline.
                                tvAdminLink.paintFlags = tvAdminLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            }

                            val youtubeSection = jsonObject.optJSONObject("youtube_link_section")
                            youtubeSection?.let {
                                binding.tvAddYouTubeLinkDescription.text = Html.fromHtml(youtubeSection.optString("description"))
                                binding.btnAdd.text = youtubeSection.optString("primary_button_text")
                                binding.edtYoutubeLink.setText(youtubeSection.optString("url"))
                                // A value of 1 selects YouTube; any other value, or a missing key
                                // (optInt gives 0), selects Facebook. If these buttons belong to
                                // rgYoutubeFb, checking one fires its listener, which updates the
                                // icon and hint.
                                if (youtubeSection.optInt("is_youtube_url") == 1) {
                                    binding.rbYoutube.isChecked = true
                                } else {
                                    binding.rbFacebook.isChecked = true
                                }
                            }
                        }
                    }
                }
            }
        })
    }

}
