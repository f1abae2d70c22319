package com.norvirex.norvirex.scorecard

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.view.WindowManager
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isLiveStreamingForYourAppEnable
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ReviewListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchInfoBinding
import com.norvirex.norvirex.matches.ResumeLiveScore
import com.norvirex.norvirex.model.StreamDetails
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.orhanobut.logger.Logger
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException

/**
 * Match info screen for an upcoming match. It shows a live stream through YouTube or a Facebook
 * prompt, and tournament or city sponsor banners.
 */
class UpcomingMatchInfoActivityKt : MultiLingualBaseActivity(), ResumeLiveScore, ReviewListener, View.OnClickListener {
    var matchId = 0
    var tournamentId = 0
    var isEnableTournamentStreaming = false
    var youTubePlayer: YouTubePlayer? = null
    var videoId: String? = null
    var facebookVideoId: String? = null
    var seconds = 0f

    private var streamList = ArrayList<StreamDetails>()
    internal lateinit var binding: FragmentMatchInfoBinding

    // Opens the match list of the given tournament from the info details
    fun openTournamentMatches(tournamentId: Int) {
        val intent = Intent(this, TournamentMatchesActivity::class.java)
        intent.putExtra("match_id", matchId)
        intent.putExtra("tournamentId", tournamentId)
        startActivity(intent)
        Utils.activityChangeAnimationSlide(this, true)
    }

    fun setLivestreamLayoutVisibility() {
        if ("1".equals("0", ignoreCase = true) ||
                (isLiveStreamingForYourAppEnable(this) && isEnableTournamentStreaming)) {

            // Only the first stream is used. An empty facebookUrl means streamingUrl is played in
            // the YouTube player. Otherwise the player layout is hidden and a Facebook watch
            // prompt is shown.
            if (streamList.size > 0) {
                binding.layLiveStreamView.root.visibility = View.VISIBLE
                binding.layGoLive.root.visibility = View.GONE
                // videoId is assigned just after this call. The player reads it later, in onReady,
                // through setYoutubePlayerUi.
                bindVideoToPlayer()
                if (Utils.isEmptyString(streamList[0].facebookUrl)) {
                    videoId = streamList[0].streamingUrl
                    facebookVideoId = ""
                } else {
                    facebookVideoId = streamList[0].facebookUrl
                    videoId = ""
                    setFacebookPlayerUi()
                }
            } else {
                binding.layLiveStreamView.root.visibility = View.GONE
                binding.layGoLive.root.visibility = View.VISIBLE
            }
        } else {
            if (streamList.size > 0) {
                binding.layLiveStreamView.root.visibility = View.VISIBLE
                binding.layGoLive.root.visibility = View.GONE
                bindVideoToPlayer()
                if (Utils.isEmptyString(streamList[0].facebookUrl)) {
                    videoId = streamList[0].streamingUrl
                    facebookVideoId = ""
                } else {
                    facebookVideoId = streamList[0].facebookUrl
                    videoId = ""
                    setFacebookPlayerUi()
                }
            }
        }
    }
    /**
     * Shows an official or unofficial notice for the first stream, then starts the player with
     * controls and fullscreen enabled.
     */
    fun bindVideoToPlayer() {
        if (streamList.size > 0) {
            val message = if (streamList[0].isOfficial() == 1) getString(R.string.msg_official_stream) else
                getString(R.string.msg_unofficial_stream)
            showBottomSuccessBar(this, "", message)
        }
        binding.layLiveStreamView.youTubePlayerView.visibility = View.VISIBLE
        val iFramePlayerOptions = IFramePlayerOptions.Builder()
                .controls(1)
                .fullscreen(1)
                .build()
        binding.layLiveStreamView.youTubePlayerView.initialize(object :
                AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                super.onReady(youTubePlayer)

                this@UpcomingMatchInfoActivityKt.youTubePlayer = youTubePlayer
                setYoutubePlayerUi()
                setFullScreenListenr()
            }

            // The last reported position is kept so a later loadVideo resumes from it.
            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                super.onCurrentSecond(youTubePlayer, second)
                seconds = second

            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
                super.onError(youTubePlayer, error)
                if (error == PlayerError.UNKNOWN) {
                }
            }
        }, iFramePlayerOptions)
        // Ties the player view to this activity's lifecycle.
        lifecycle.addObserver(binding.layLiveStreamView.youTubePlayerView)
    }

    fun setFullScreenListenr() {


        binding.layLiveStreamView?.youTubePlayerView?.addFullscreenListener(object : FullscreenListener {
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                // Fullscreen forces landscape, hides the normal layout, and hosts the player's
                // fullscreen view in fullScreenViewContainer. Exit reverses each step and forces
                // portrait.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                binding.layRoot.visibility = View.GONE
                binding.fullScreenViewContainer?.visibility = View.VISIBLE
                binding.fullScreenViewContainer?.addView(fullscreenView)
            }

            override fun onExitFullscreen() {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                binding.fullScreenViewContainer?.removeAllViews()
                binding.layRoot.visibility = View.VISIBLE
                binding.fullScreenViewContainer?.visibility = View.GONE
            }
        })
    }
    fun setYoutubePlayerUi() {
        // Copied to a local so the null check holds for the mutable property.
        val videoId = this.videoId
        if (videoId != null) {
            youTubePlayer?.loadVideo(videoId, seconds)
        }
    }

    fun setFacebookPlayerUi() {
        binding.layLiveStreamView.root.visibility = View.GONE
        binding.layGoLive.root.visibility = View.VISIBLE
        binding.layGoLive.btnGoLive.text =  getString(R.string.watch)
        binding.layGoLive.tvTitleGoLive.text = getString(R.string.watch_match_stream_on_facebook)
    }
    fun getDefaultBannerAds(tournamentID: Int, cityId: Int) {
        if ("1".equals("0", ignoreCase = true)) {
            if (tournamentID > 0) {
                tournamentId = tournamentID
                // Runs after tournamentId is updated so the rebuilt options menu sees the new
                // value.
                invalidateOptionsMenu()
                // A non-positive city is sent as -1, the same placeholder used for the tournament
                // id in the city-only request.
                getDefaultAdsSponsorsList(tournamentID, if (cityId <= 0) -1 else cityId)
            } else if (cityId > 0)
                getDefaultAdsSponsorsList(-1, cityId)
        }
    }
    fun getDefaultAdsSponsorsList(tournamentID: Int, cityId: Int) {
        val call = NorviRex.apiClient.getAdSponsorDetailsWithRedirection(Utils.udid(this), NorviRex.getApp().accessToken, tournamentID, cityId)
        ApiCallManager.enqueue("getDefaultAdsSponsorsList", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("getDefaultAdsSponsorsList err $err")
                    // On error the banner is hidden and the menu is rebuilt, so no stale sponsor
                    // state stays visible.
                    setAdBanner(false)
                    binding.layBanner.visibility = View.GONE
                    invalidateOptionsMenu()
                    return
                }
                try {
                    // Reached only when err is null.
                    val jsonArray = response!!.jsonArray
                    if (jsonArray != null && jsonArray.length() > 0) {
                        Logger.d("getDefaultAdsSponsorsList $jsonArray")
                        setTournamentAddSponsorsData(jsonArray, tournamentID, false, cityId)
                        setAdBanner(true)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun getTournamentAddSponsorsList(tournamentID: Int) {
        // Per-tournament timestamp. A value of 0 means nothing is cached yet and is sent as null
        // rather than 0.
        val lastModifiedDate = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getLong("tournament_ad_date_time-" + tournamentID,0)
        val call = NorviRex.apiClient.getTournamentAddSponsorsList(Utils.udid(this), NorviRex.getApp().accessToken, tournamentID, if (lastModifiedDate > 0) lastModifiedDate else null)
        ApiCallManager.enqueue("get-tournament-sponsor-detail", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("getTournamentSponsorsList err $err")
                    setAdBanner(false)
                    binding.layBanner.visibility = View.GONE
                    invalidateOptionsMenu()
                    return
                }
                try {
                    val jsonObject = response!!.jsonObject
                    if (jsonObject != null) {
                        Logger.d("getTournamentSponsorsList $jsonObject")
                        // Stored before the merge so the next request sends it as the
                        // last-modified value. If the field is missing, optLong gives 0, and the
                        // next call sends null.
                        val serverDateTime = jsonObject.optLong("serverdatetime")
                        PreferenceUtil.getInstance(this@UpcomingMatchInfoActivityKt, AppConstants.APP_PREF).putLong("tournament_ad_date_time-" + tournamentID, serverDateTime)
                        val oldData = PreferenceUtil.getInstance(this@UpcomingMatchInfoActivityKt, AppConstants.APP_PREF).getString("tournament_ad_data-" + tournamentID)
                        Logger.d("oldData $oldData")
                        val array: JSONArray? = jsonObject.optJSONArray("ad_sponsors")
                        // With no cache, or an empty cached array, the fresh array is stored and
                        // shown as it is, with no merge.
                        if (Utils.isEmptyString(oldData) || JSONArray(oldData).length() == 0) {
                            PreferenceUtil.getInstance(this@UpcomingMatchInfoActivityKt, AppConstants.APP_PREF).putString("tournament_ad_data-" + tournamentID, array!!.toString())
                            setTournamentAddSponsorsData(array, tournamentID, true, 0)
                        } else {
                            // Merge of fresh and cached sponsors: the fresh list comes first, in
                            // server order, and then any cached sponsor whose
                            // tournament_sponsor_id is absent from it. For example, cached [A1,
                            // B2] and fresh [B2', C3] become [B2', C3, A1].
                            val updatedArray = JSONArray()
                            var finalArray = JSONArray()
                            if (array != null && array.length() > 0) {
                                val oldArry = JSONArray(oldData)

                                // Every fresh sponsor goes into updatedArray. If its id was
                                // already cached, the fresh object replaces the cached one.
                                for (k in 0 until array.length()) {
                                    val newObj = array.getJSONObject(k)
                                    var sponsorFound = false
                                    for (l in 0 until oldArry.length()) {
                                        val oldObj = oldArry.getJSONObject(l)
                                        if(oldObj.optInt("tournament_sponsor_id") == newObj.optInt("tournament_sponsor_id"))
                                        {
                                            sponsorFound = true
                                            updatedArray.put(newObj)
                                            break
                                        }
                                    }
                                    if (sponsorFound == false) {
                                        updatedArray.put(newObj)
                                    }
                                }
                                for (i in 0 until updatedArray.length()) {
                                    finalArray.put(updatedArray.getJSONObject(i))
                                }
                                // Cached sponsors the server did not resend are kept at the end.
                                // Sponsors are never dropped from the cache here.
                                for(l in 0 until oldArry.length()) {
                                    val oldObj = oldArry.optJSONObject(l)
                                    var sponsorFound = false
                                    for(m in 0 until updatedArray.length()) {
                                        val updatedObj =   updatedArray.optJSONObject(m)
                                        if(oldObj.optInt("tournament_sponsor_id") == updatedObj.optInt("tournament_sponsor_id")) {
                                            sponsorFound = true
                                            break
                                        }
                                    }
                                    if(sponsorFound == false) {
                                        finalArray.put(oldObj)
                                    }
                                }
                                PreferenceUtil.getInstance(this@UpcomingMatchInfoActivityKt, AppConstants.APP_PREF).putString("tournament_ad_data-" + tournamentID, finalArray.toString())
                            } else {
                                finalArray = JSONArray(oldData)
                                PreferenceUtil.getInstance(this@UpcomingMatchInfoActivityKt, AppConstants.APP_PREF).putString("tournament_ad_data-" + tournamentID, finalArray.toString())
                            }
                            setTournamentAddSponsorsData(finalArray, tournamentID, true, 0)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

}
