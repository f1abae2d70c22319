package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MqttManager
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ReviewListener
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchInfoBinding
import com.norvirex.norvirex.matches.ResumeLiveScore
import com.norvirex.norvirex.model.AdPlacementConfig
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.model.SponsorModel
import com.norvirex.norvirex.tournament.SponsorDialogFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class UpcomingMatchInfoActivityKt : MultiLingualBaseActivity(), ResumeLiveScore, ReviewListener, View.OnClickListener {
    var isAdBanner = false
    var imageList: ArrayList<SponsorModel> = ArrayList()
    var currentPage: Int = 0
    lateinit var binding: FragmentMatchInfoBinding
    var handler: Handler? = null
    var isAdDisplayed: Boolean = false
    var tournamentId: Int = 0
    var matchType: Int = 0
    val sponsorsId = HashSet<Int>()
    val sponsorsIdClicked = HashSet<Int>()
    var mqttManager: MqttManager? = null
    var adsManager: AdsManager? = null
    var matchId: Int = 0
    var isPremium: Boolean = false
    var cityId: Int = 0

    fun clickImpressionApiCall() {
        val jsonObject = JsonObject()
        var adsSponsorIdString = ""
        val adsSponsorList = ArrayList(sponsorsId)
        for (i in adsSponsorList.indices) {
            // Joins the ids with commas and no leading comma, e.g. {3, 7} gives "3,7". The order
            // follows HashSet iteration, not display order.
            adsSponsorIdString = if (i == 0)
                adsSponsorList[i].toString()
            else
                "$adsSponsorIdString,${adsSponsorList[i]}"
        }

        var clickedSponsorIds = ""
        val clickedAdsSponsorList = ArrayList(sponsorsIdClicked)
        for (i in clickedAdsSponsorList.indices) {
            clickedSponsorIds = if (i == 0)
                clickedAdsSponsorList[i].toString()
            else
                "$clickedSponsorIds,${clickedAdsSponsorList[i]}"
        }

        // With no shown or clicked sponsors these are sent as empty strings.
        jsonObject.addProperty("ad_sponsor_id", adsSponsorIdString)
        jsonObject.addProperty("add_clicked_ids", clickedSponsorIds)
        // Premium impressions always carry tournament_id. Other impressions carry tournament_id
        // when it is positive, otherwise city_id.
        if (isPremium) {
            jsonObject.addProperty("tournament_id", tournamentId)
            jsonObject.addProperty("type", "premium-impression")
        } else {
            if (tournamentId > 0) {
                jsonObject.addProperty("tournament_id", tournamentId)
            } else {
                jsonObject.addProperty("city_id", cityId)
            }
            jsonObject.addProperty("type", "impression")
        }
        Logger.d(jsonObject)
        ApiCallManager.enqueue(
            "setAdSponsorImpression", NorviRex.apiClient.setAdSponsorImpression(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                jsonObject
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, resp: BaseResponse?) {
                    if (error != null) {
                        Logger.d("setAdSponsorImpression err $error")
                    }

                    // This runs whether or not the call failed, so a back press with pending
                    // impressions always closes the screen, but only after the server answers.
                    // When this is the last activity, the splash screen is started first so the
                    // app does not close to nothing.
                    if (Utils.isLastActivity(this@UpcomingMatchInfoActivityKt)) {
                        val intent = Intent(this@UpcomingMatchInfoActivityKt, SplashActivity::class.java)
                        startActivity(intent)
                    }
                    setResult(Activity.RESULT_OK)
                    Utils.finishActivitySlide(this@UpcomingMatchInfoActivityKt)
                }
            })
    }

    fun setTournamentAddSponsorsData(addObject: JSONArray, tournamentId: Int, isPremiumSponsor: Boolean, matchCityId: Int) {
        isPremium = isPremiumSponsor
        cityId = matchCityId
        for (i in 0 until addObject.length()) {
            val jsonObject = addObject.optJSONObject(i)
            // Skips entries that are not objects and entries flagged as deleted.
            if (jsonObject != null && jsonObject.optInt("is_deleted") == 0) {
                imageList.add(SponsorModel(jsonObject))
            }
        }

        if (isPremiumSponsor) {
            val pref = PreferenceUtil.getInstance(this@UpcomingMatchInfoActivityKt, AppConstants.APP_PREF)
            // Resumes the premium rotation where it stopped last time, keyed per tournament. The
            // clamp keeps it in range if the list shrank, e.g. a stored 5 with 3 banners becomes
            // 2.
            currentPage = pref.getInteger("tournament_ad_current_page-$tournamentId")

            if (currentPage > (imageList.size - 1)) {
                currentPage = (imageList.size - 1)
            }
        } else {
            currentPage = 0
        }
        // An empty list can leave currentPage at -1 after the clamp, so this check keeps the index
        // below valid.
        if (imageList.size > 0 && currentPage < imageList.size) {
            binding.viewBanner.ivBannerView.setOnClickListener {
                // currentPage is read when the banner is clicked, not when the listener is set, so
                // the click is credited to the banner showing now.
                val sponsorModel = imageList[currentPage]
                sponsorsIdClicked.add(sponsorModel.sponsorId)

                if (!Utils.isEmptyString(sponsorModel.description)) {
                    Logger.d("PAGE DETAIL $currentPage")
                    val fm = supportFragmentManager
                    val editNameDialogFragment = SponsorDialogFragment.newInstance()
                    editNameDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    val args = Bundle()
                    args.putParcelableArrayList("sponsor_list", imageList)
                    args.putInt("position", currentPage)
                    args.putInt("tournament_id", tournamentId)
                    args.putInt("extra_match_city_id", matchCityId)
                    args.putBoolean("is_extra_premium", isPremiumSponsor)

                    editNameDialogFragment.arguments = args
                    editNameDialogFragment.show(fm, "fragment_alert")
                } else {
                    val autoOpen = "1"
                    if ("0".equals(autoOpen, true)) {
                        val intent = Utils.getIntentSponsorRedirection(this@UpcomingMatchInfoActivityKt, sponsorModel.redirectionType,
                                sponsorModel.redirectionId, sponsorModel.siteUrl, "UPCOMING_BOTTOM_BANNER", 0)
                        Logger.d("null intent " + intent==null)
                        intent?.let {
                            startActivity(intent)
                        }
                    }

                    // A visit is only reported for sponsors that have a site URL.
                    if (!Utils.isEmptyString(sponsorModel.siteUrl)) {
                        visitImpressionApiCall(sponsorModel)
                    }

                }
            }
            updateBottomPadding()
            binding.layBanner.visibility = View.VISIBLE
            startDelayedTask(imageList.size, isPremiumSponsor, imageList, imageList[currentPage])
        } else {
            isAdBanner = false
            binding.layBanner.visibility = View.GONE
        }
    }

    // Moves to the next banner, wrapping to the first; startDelayedTask schedules the following run
    var delayedBannerTask: Runnable = Runnable {
        // Wraps to the first banner, e.g. with 3 banners page 2 advances to 3 and resets to 0.
        currentPage++

        if (currentPage >= imageList.size) {
            currentPage = 0
        }
        startDelayedTask(imageList.size, isPremium, imageList, imageList[currentPage])
    }

    fun startDelayedTask(numberOfPages: Int, isextra: Boolean, Image: ArrayList<SponsorModel>, extraimage: SponsorModel?) {
        handler = Handler()
        if (Image.size > 1) {
            // timeInterval is in seconds, e.g. 8 gives 8000 ms. Zero or less falls back to 5000
            // ms. A single banner is never rescheduled.
            handler?.postDelayed(delayedBannerTask, (if (Image[currentPage].timeInterval > 0) Image[currentPage].timeInterval * 1000 else 5000).toLong())
        }
        if (extraimage != null) {
            if (binding.viewBanner.ivBannerView.visibility==View.GONE) {
                binding.viewBanner.ivBannerView.visibility = View.VISIBLE
            }
            // A single banner is loaded directly. Several banners are swapped with an animation.
            if (numberOfPages == 1) {
                Utils.setImageFromUrl(this@UpcomingMatchInfoActivityKt, extraimage.banner, binding.viewBanner.ivBannerView, false, false, -1, false, null,"","")
            } else {
                animateView(binding.viewBanner.ivBannerView, extraimage)
            }

            // Every banner shown is recorded as an impression. The set keeps each sponsor once
            // however many times it rotates in.
            sponsorsId.add(extraimage.sponsorId)
        }
    }

    /**
     * Sends "visit" or "premium-visit" using the same tournament/city rule as impressions. Its tag
     * is one of those cancelled in onStop.
     */
    fun visitImpressionApiCall(media: SponsorModel) {
        val jsonObject = JsonObject()
        if (isPremium) {
            jsonObject.addProperty("tournament_id", tournamentId)
            jsonObject.addProperty("ad_sponsor_id", media.sponsorId)
            jsonObject.addProperty("type", "premium-visit")
        } else {
            if (tournamentId > 0) {
                jsonObject.addProperty("tournament_id", tournamentId)
            } else {
                jsonObject.addProperty("city_id", cityId)
            }
            jsonObject.addProperty("ad_sponsor_id", media.sponsorId)
            jsonObject.addProperty("type", "visit")
        }

        Logger.d(jsonObject)
        ApiCallManager.enqueue(
                "get-tournament-sponsor-detail", NorviRex.apiClient.setAdSponsorImpression(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                jsonObject), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, resp: BaseResponse?) {
                if (error != null) {
                    Logger.d("Visit sponsor Ad Impression Error $error")
                }
            }
        })

    }


    override fun onBackPressed() {
        // With impressions or clicks to report, closing is left to the callback in
        // clickImpressionApiCall. Otherwise the screen closes at once.
        if (sponsorsId.size > 0 || sponsorsIdClicked.size > 0) {
            clickImpressionApiCall()
        } else {
            if (Utils.isLastActivity(this)) {
                startActivity(Intent(this@UpcomingMatchInfoActivityKt, SplashActivity::class.java))
            }
            setResult(Activity.RESULT_OK)
            Utils.finishActivitySlide(this@UpcomingMatchInfoActivityKt)
        }
    }


    public override fun onDestroy() {
        super.onDestroy()
        handler?.let {
            it.removeCallbacks(delayedBannerTask)
            // Passing null clears every pending runnable and message on this handler, not just the
            // banner task.
            it.removeCallbacksAndMessages(null)
        }

        // Saves the position only while a premium banner is showing, so the next visit to this
        // tournament continues from the same banner.
        if (binding.layBanner.visibility == View.VISIBLE && isPremium) {
            val pref = PreferenceUtil.getInstance(this@UpcomingMatchInfoActivityKt, AppConstants.APP_PREF);
            pref.putInteger("tournament_ad_current_page-$tournamentId", currentPage)
        }
    }

    /**
     * A bottom ad is shown only when neither the start-scoring button nor the sponsor banner is
     * visible. After the first load, later calls only re-show the existing holder instead of
     * building a new AdsManager.
     */
    fun initAd() {
        if (CommonUtilsKt.checkAllowToDisplayAds()) {
            if (binding.btnStartScoring.visibility == View.GONE) {
                if (binding.layBanner.visibility == View.GONE) {
                    if (isAdDisplayed) {
                        binding.viewAd.lnrAdHolder.visibility = View.VISIBLE
                    } else {
                        val adPlacementConfig: AdPlacementConfig? = NorviRex.getApp().database.getAdPlacementConfig("upcomig_match_bottom_sticky")
                        adsManager = AdsManager(this@UpcomingMatchInfoActivityKt)
                        adsManager!!.showBannerAds(this@UpcomingMatchInfoActivityKt, binding.viewAd.root, adPlacementConfig,null)
                    }

                    isAdDisplayed = true
                }
            }
        }
    }

    fun matchLiveSoreboardOption() {
        Logger.d("matchType $matchType")
        // Type 1 means the match is already live. The alert's action opens the live scoreboard and
        // closes this screen.
        if (matchType == 1) {
            val listener = View.OnClickListener { view ->
                when (view.id) {
                    R.id.btnAction -> {
                        val intent = Intent(this@UpcomingMatchInfoActivityKt, ScoreBoardActivity::class.java)
                        intent.putExtra("isLiveMatch", true)
                        intent.putExtra("showHeroes", false)
                        intent.putExtra("match_id", matchId)
                        startActivity(intent)
                        finish()
                    }
                }
            }
            Utils.showAlertNew(this@UpcomingMatchInfoActivityKt, getString(R.string.match_is_live_now), getString(R.string.match_is_live_msg_score_board), "",
                    false,
                    4, getString(R.string.btn_ok), "", listener, false)
        }
    }

    override fun onStop() {
        // setAdSponsorImpression is not in this list, so an impression report started by a back
        // press is not cancelled when the screen stops.
        ApiCallManager.cancelCall("getUpcomingMatchInfo")
        ApiCallManager.cancelCall("delete_match")
        ApiCallManager.cancelCall("check_user_can_delete")
        ApiCallManager.cancelCall("check-scorer-can-map-match-to-tournament-group-or-round")
        ApiCallManager.cancelCall("getTeamHeadToHeadStats")
        ApiCallManager.cancelCall("get-tournament-sponsor-detail")
        ApiCallManager.cancelCall("getDefaultAdsSponsorsList")
        ApiCallManager.cancelCall("check_media_button")
        super.onStop()
    }

    override fun onResume() {
        try {
            super.onResume()
            Logger.d("onResume")
            // Registered here and unregistered in onPause, so MQTT broadcasts only arrive while
            // the screen is in the foreground.
            LocalBroadcastManager.getInstance(this@UpcomingMatchInfoActivityKt).registerReceiver(mMessageReceiver,
                    IntentFilter("intent_filter_mqtt_data"))


            // Subscribes two seconds after resuming and does nothing if the activity is already
            // finishing. An existing connection is reused, otherwise a new one is opened. If
            // mqttManager is null, nothing happens.
            Handler().postDelayed({
                if (isFinishing) {
                    return@postDelayed
                }
                if (mqttManager != null && mqttManager!!.isMqttConnected) {
                    mqttManager?.subscribeAllTopic(MqttManager.MqttType.UPCOMING_MATCH, matchId)
                } else {
                    mqttManager?.initMqtt(MqttManager.MqttType.UPCOMING_MATCH, GlobalConstant.MQTT_URL, matchId)
                }
            }, 2000)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        try {
            super.onPause()
            Logger.d("onPause")
            LocalBroadcastManager.getInstance(this@UpcomingMatchInfoActivityKt).unregisterReceiver(mMessageReceiver)
            // The MQTT client is dropped on every pause and set up again in onResume.
            mqttManager?.disconnectClient()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    val mMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                Logger.d("onReceive")
                // -1 matches none of the event constants, so an intent without an event is
                // ignored.
                val message = intent.getIntExtra(Constants.INTENT_MQTT_EVENT, -1)
                val jsonMessage = intent.getStringExtra(Constants.INTENT_MQTT_MESSAGE)
                when (message) {
                    // Only the start-scoring and overs-limit events reach onMatchEvents. The
                    // others are only logged.
                    Constants.MQTT_EVENT_MATCH_LIVE_END_MATCH -> Logger.d("Match end ")
                    Constants.MQTT_EVENT_MATCH_LIVE_START_SCORING -> if (jsonMessage != null) {
                        Logger.d("Match live ")
                        onMatchEvents(jsonMessage)
                    }

                    Constants.MQTT_EVENT_MATCH_LIVE_TOSS_DETAIL -> Logger.d("Match toss ")
                    Constants.MQTT_EVENT_MATCH_LIVE_OTHER_DETAIL -> Logger.d("Match weather ")
                    Constants.MQTT_EVENT_MATCH_LIVE_EDIT_MATCH_DETAIL -> if (jsonMessage != null) {
                        Logger.d("Match edit $jsonMessage")
                    }

                    Constants.MQTT_EVENT_MATCH_LIVE_OVERS_LIMIT_CHANGE -> if (jsonMessage != null) {
                        Logger.d("Match limit $jsonMessage")
                        onMatchEvents(jsonMessage)
                    }


                }
            } catch (throwable: Throwable) {
                // Catching Throwable keeps a malformed payload, including a JSONException from
                // onMatchEvents, from crashing the receiver.
                NorviRex.getApp().castAndlogException(throwable)
            }
        }
    }

    fun onMatchEvents(message: String) {
        // type 1 means the match is already live
        if (matchType == 1) {
            return
        }

        val response = JSONObject(message)
        // Throws if the payload has no "type". Once type 1 is set, later events return early, so
        // the alert is shown at most once per live transition.
        matchType = response.getInt("type")
        matchLiveSoreboardOption()
    }

    val matchOfficials = ArrayList<MatchOfficials>()
    fun getMatchOfficials(matchId: Int) {
        ApiCallManager.enqueue("getMatchOfficial",
                NorviRex.apiClient.getMatchOfficial(Utils.udid(this@UpcomingMatchInfoActivityKt),
                        NorviRex.getApp().accessToken, matchId), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, resp: BaseResponse?) {
                if (error != null) {
                    Logger.d("err $error")
                    return
                }


                // The early return on error means resp is only read on success.
                val json = resp!!.data as JsonArray
                Logger.d("getMatchOfficial JSON $json")
                try {
                    // The list is cleared before refilling. An empty array leaves it empty without
                    // calling setMatchOfficials.
                    matchOfficials.clear()
                    val scoreDetailJson = JSONArray(json.toString())
                    if (scoreDetailJson.length() > 0) {

                        for (i in 0 until scoreDetailJson.length()) {
                            val MO = MatchOfficials(scoreDetailJson.optJSONObject(i))
                            matchOfficials.add(MO)
                        }

                        setMatchOfficials()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }
}
