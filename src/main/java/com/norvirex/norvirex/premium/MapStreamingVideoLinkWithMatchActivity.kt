/*
 * Screen for attaching a YouTube or Facebook stream URL to one match. onCreate reads the match id
 * from the launching intent, then requests the match's info to fill in team names and logos, then
 * wires the Add button and the platform radio group. The matchId field is shared by all three
 * steps, so initData must run before the info request and the id label read it. Pressing Add
 * checks the URL and posts match_id, url_type and url. The result is shown in a bottom bar. Back
 * and the toolbar up arrow both finish with RESULT_OK.
 */
package com.norvirex.norvirex.premium

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.MenuItem
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomErrorBarWithAction
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityMatchStreamingVideoLinkWithMatchBinding
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException

class MapStreamingVideoLinkWithMatchActivityKt : BaseActivity() {

    lateinit var binding: ActivityMatchStreamingVideoLinkWithMatchBinding
    /**
     * Stays -1 when the intent has no "match_id" extra, and that -1 is then used in the info
     * request and in the id label.
     */
    var matchId: Int = -1
    /**
     * Holds the progress dialog of the match info request. Only this class can replace it; the
     * submit request keeps its own local dialog.
     */
    internal var dialog: Dialog? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()

        binding = ActivityMatchStreamingVideoLinkWithMatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.add_your_video_link)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Order matters: the next two calls read matchId, which is only set here.
        initData()
        getHowToUseTickerData()
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {


        // Shows the decrypted id, or -1 if none was passed.
        binding.tvMatchId.text = getString(R.string.match_id_value,matchId.toString())

        binding.btnAdd.setOnClickListener {
            // Only Utils.isValidUrl gates the request, with the same check whichever platform is
            // selected.
            if (Utils.isValidUrl(binding.edtYoutubeLink.text.toString())) {
                setMatchSocialMediaStreamingURL()
            } else {
                showBottomErrorBar(this, "Enter valid youtube link")
            }
        }

        // Only changes the field's icon and hint. The chosen platform is read again from rbYoutube
        // when the request is built.
        binding.rgYoutubeFb.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbYoutube) {
                binding.edtYoutubeLink.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_youtube_red,0, 0, 0)
                binding.edtYoutubeLink.setHint(R.string.youtube_hint_text)
            } else {
                binding.edtYoutubeLink.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_facebook_blue,0, 0, 0)
                binding.edtYoutubeLink.setHint(R.string.facebook_hint_text)
            }
        }
    }

    fun initData() {
        if (intent.hasExtra("match_id")) {
            val bundle = intent.extras
            // The extra is an encrypted string, and its decrypted text must parse as an Int or
            // toInt throws NumberFormatException.
            matchId = AESUtils.decrypt(bundle?.getString("match_id")).toInt()
        }
    }

    fun setMatchSocialMediaStreamingURL() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("match_id", matchId)
        // Any platform other than YouTube maps to "facebook", so the body looks like
        // {"match_id":42,"url_type":"facebook","url":"…"}.
        jsonObject.addProperty("url_type", if (binding.rbYoutube.isChecked) "youtube" else "facebook")
        jsonObject.addProperty("url", binding.edtYoutubeLink.text.toString())
        val getMatchSocialMediaStreamingURL = NorviRex.apiClient.setMatchSocialMediaStreamingURL(Utils.udid(this), NorviRex.getApp().accessToken, jsonObject)

        // This local shadows the dialog field, so this request's progress dialog is separate from
        // the info request's.
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("setMatchSocialMediaStreamingURL", getMatchSocialMediaStreamingURL, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (err != null) {
                    // Shows the server's error message with an OK action.
                    showBottomErrorBarWithAction(this@MapStreamingVideoLinkWithMatchActivityKt, err.message, getString(R.string.btn_ok))
                    Logger.d(" setMatchSocialMediaStreamingURLerr $err")
                } else {
                    val data = response?.jsonObject
                    Logger.d("setMatchSocialMediaStreamingURL$response")
                    try {
                        // optString gives "" when the response has no "message", so the bar can
                        // show empty text.
                        showBottomSuccessBar(this@MapStreamingVideoLinkWithMatchActivityKt, data?.optString("message").toString())
                        try {
                            // The analytics event is logged only after a success, and any
                            // exception from it is caught so the UI result is not affected.
                            FirebaseHelper.getInstance(this@MapStreamingVideoLinkWithMatchActivityKt).logEvent("map_stream_with_match_from_whatsapp_link")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Utils.hideProgress(dialog)
                }
            }
        })
    }

    override fun onBackPressed() {
        // Always reports RESULT_OK, whether or not a link was saved.
        setResult(Activity.RESULT_OK)
        finish()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Sends the toolbar up arrow through onBackPressed so both exits set the same result.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }



    fun getHowToUseTickerData() {
        // Uses matchId, so initData must already have run.
        val tickerResponse = NorviRex.apiClient.getUpcomingMatchInfo(Utils.udid(this),
            NorviRex.getApp().accessToken,matchId)
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("get-power-pramote-data", tickerResponse, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("err $err")
                    showBottomErrorBar(this@MapStreamingVideoLinkWithMatchActivityKt, err.message)
                    Utils.hideProgress(dialog)
                } else {
                    Logger.d(response)
                    // A null response leaves the team views as they were.
                    if (response != null) {
                        val jsonObject = response.jsonObject

                        // Expects "team_a" and "team_b" objects, each with "name" and "logo"
                        // strings.
                        var teamA = jsonObject.optJSONObject("team_a")
                        val teamB = jsonObject.optJSONObject("team_b")

                        val teamAName = teamA.optString("name")
                        val teamBName = teamB.optString("name")

                        var teamALogo = teamA.optString("logo")
                        val teamBLogo = teamB.optString("logo")

                        binding.tvTeamAName.text =teamAName
                        binding.tvTeamBName.text = teamBName

                        Utils.setImageFromUrl(this@MapStreamingVideoLinkWithMatchActivityKt,teamALogo,binding.ivTeamALogo,
                            true,true,-1,false,
                            null,"s","team_logo/")

                        Utils.setImageFromUrl(this@MapStreamingVideoLinkWithMatchActivityKt,teamBLogo,binding.ivTeamBLogo,
                            true,true,-1,false,
                            null,"s","team_logo/")


                    }
                }
            }
        })
    }
}
