package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ReviewListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.request.MatchPauseRequest
import com.norvirex.norvirex.booking.ServicesProfileActivity
import com.norvirex.norvirex.databinding.FragmentMatchInfoBinding
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.TournamentInsightsActivityKt
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import com.norvirex.norvirex.matches.ResumeLiveScore
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.model.MobileStreamTheme
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.SponsorModel
import com.norvirex.norvirex.model.StreamDetails
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.orhanobut.logger.Logger

/*
 * This file shows one part of the activity class. It covers the match officials list,
 * handling of results from other screens, the sponsor fade animation, match pause and
 * match type calls, video switching, and navigation to team, tournament and ground insights.
 * The members below are declared in other parts of the class:
 *
 * val RQ_MAP_ROUNDS: Int
 * val REQUEST_BUY_LIVE_STREAM: Int
 * fun openStreaming()
 * fun goToGroundInsights()
 * fun openTeamsActivity(position: Int)
 * fun getUpcomingMatchInfo()
 * fun setYoutubePlayerUi()
 * fun setFacebookPlayerUi()
 */
class UpcomingMatchInfoActivityKt : MultiLingualBaseActivity(), ResumeLiveScore, ReviewListener,
        View.OnClickListener {


    val matchOfficials: ArrayList<MatchOfficials> = arrayListOf()
    var matchId = 0
    var tournamentId = 0
    var groundId = 0
    var teamAId = 0
    var teamBId = 0
    var tournamentName: String? = null
    lateinit var binding: FragmentMatchInfoBinding
    var uploadManager: PhotoOrVideoUploadManager? = null
    var isStreamingPaidByUser: Boolean = false
    var transactionId: Int = 0
    var liveStreamingPurchasedPlanInning: Int = 0
    var streamTheme: MobileStreamTheme? = null
    var streamList: ArrayList<StreamDetails> = ArrayList()
    var videoId: String? = null
    var facebookVideoId: String? = null

    fun setMatchOfficials() {
        if (matchOfficials.size > 0) {
            binding.layMatchOfficial.visibility = View.VISIBLE
            val matchOfficialsAdapter =
                    MatchOfficialsAdapter(R.layout.raw_match_official, matchOfficials, this)
            binding.rvMatchOfficials.adapter = matchOfficialsAdapter
        } else {
            binding.layMatchOfficial.visibility = View.GONE
        }
        // This listener is registered on every call, including when the list is empty and the
        // section is hidden.
        binding.rvMatchOfficials.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View,
                    position: Int
            ) {

                if (adapter != null) {
                    // Rejects an empty list and a negative position, so a click that resolves to
                    // no row does nothing.
                    if (adapter.data.size > 0 && position >= 0) {
                        val list: ArrayList<MatchOfficials> =
                                adapter.data as ArrayList<MatchOfficials>
                        Logger.d(list[position].matchServiceId)

                        // A serviceId of 0 means the official has no service profile, so no screen
                        // is opened.
                        if (!Utils.isEmptyString(
                                        list[position].serviceId.toString()
                                ) && list[position].serviceId != 0
                        ) {
                            val intent =
                                    Intent(
                                            this@UpcomingMatchInfoActivityKt,
                                            ServicesProfileActivity::class.java
                                    )
                            // The service id travels under the "ecosystemId" key.
                            intent.putExtra("ecosystemId", list[position].serviceId)
                            startActivity(intent)
                        } else if ("1".equals("0", ignoreCase = true)) {
                            val dialogClickListener =
                                    DialogInterface.OnClickListener { dialog, which ->
                                        when (which) {
                                            DialogInterface.BUTTON_POSITIVE -> {
                                                dialog.dismiss()
                                            }
                                        }
                                    }
                            if (list[position].matchServiceId == 6)
                                Utils.showAlert(
                                        this@UpcomingMatchInfoActivityKt,
                                        getString(R.string.match_officials),
                                        getString(
                                                R.string.msg_no_service_profile_referee,
                                                list[position].name
                                        ), "OK", "", dialogClickListener, true
                                )
                            else
                                Utils.showAlert(
                                        this@UpcomingMatchInfoActivityKt,
                                        getString(R.string.match_officials),
                                        getString(
                                                R.string.msg_no_service_profile,
                                                list[position].name,
                                                list[position].name
                                        ), "OK", "", dialogClickListener, true
                                )

                        }
                    }
                }


            }

            override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                if (adapter != null) {
                    if (adapter.data.size > 0 && position >= 0) {
                        when (view?.id) {
                            R.id.tvRate -> {
                                // Guests cannot rate; they get a login prompt instead of the
                                // review dialog.
                                if (!NorviRex.getApp().isGuestUser) {
                                    // Adapter rows are MatchOfficials, so the cast holds for this
                                    // adapter.
                                    val officials = adapter.data[position] as MatchOfficials
                                    val fragment =
                                            WriteReviewFromScorecardFragment.newInstance("")
                                    val bundle = Bundle()
                                    bundle.putParcelable("extra_popup_data", officials)
                                    bundle.putString(
                                            "dialog_title",
                                            getString(R.string.rate_and_review)
                                    )
                                    bundle.putBoolean("is_tournament_edit", false)

                                    fragment.arguments = bundle
                                    // Not cancelable, so tapping outside or pressing back does not
                                    // close the review dialog.
                                    fragment.isCancelable = false

                                    fragment.show(
                                            supportFragmentManager,
                                            "fragment_alert"
                                    )
                                } else {
                                    showBottomWarningBar(
                                            this@UpcomingMatchInfoActivityKt,
                                            resources.getString(R.string.please_login_msg)
                                    )
                                }
                            }
                        }

                    }
                }

            }
        })

    }


    override fun onMatchResumed() {

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is dispatched, so a cancelled result never reaches uploadManager either.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RQ_MAP_ROUNDS) {
                // When the rounds screen asks to finish, its result is passed up unchanged and
                // this screen closes; otherwise the match info is reloaded.
                if (data!!.hasExtra("isFinishActivity") && data.extras!!.getBoolean(
                                "isFinishActivity",
                                false
                        )
                ) {
                    setResult(Activity.RESULT_OK, data)
                    finish()

                } else {
                    getUpcomingMatchInfo()
                }
            } else if (requestCode == REQUEST_BUY_LIVE_STREAM) {
                // Theme selection is checked first, so if both extras are present the streaming
                // branch is skipped.
                if (data != null && data.hasExtra("extra_is_select_theme")) {
                    val intent = Intent(this, ScoreTickerThemeSelectionActivityKt::class.java)
                    intent.putExtra("match_id", matchId)
                    intent.putExtra("afterPaymentScreen", 1)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this, true)

                } else if (data != null && data.hasExtra("extra_is_start_streaming")) {
                    // Set as soon as the key is present, even if its value is false; openStreaming
                    // below runs only when the value is true.
                    isStreamingPaidByUser = true
                    if (data.hasExtra("extra_transaction_id")) {
                        // Falls back to 0 when extras are missing.
                        transactionId = data.extras?.getInt("extra_transaction_id") ?: 0

                    }
                    if (data.hasExtra("extra_streaming_purchased_plan_inning")) {
                        liveStreamingPurchasedPlanInning =
                                data.extras?.getInt("extra_streaming_purchased_plan_inning") ?: 0


                    }
                    if (data.hasExtra("extra_mobile_stream_theme")) {
                        streamTheme = data.extras!!.getParcelable("extra_mobile_stream_theme")

                    }

                    if (data.extras?.getBoolean("extra_is_start_streaming")!!) {
                        openStreaming()
                    }
                }

            } else {
                // Every other request code is assumed to belong to the upload manager; nothing
                // happens when it is null.
                if (uploadManager != null)
                    uploadManager!!.onActivityResult(requestCode, resultCode, data)
            }
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Upload manager state is saved with the activity only if a manager exists at that moment.
        if (uploadManager != null)
            uploadManager!!.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restore mirrors save, so the manager must be created before this runs to get its state
        // back.
        if (uploadManager != null)
            uploadManager!!.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Timeline: 150 ms delay, then a 1000 ms fade to transparent, so the image is invisible 1150
     * ms after start.
     */
    fun animateView(image: ImageView, sponsorModel: SponsorModel) {
        val fadeOutAnimation: Animation = AlphaAnimation(1F, 0F)
        val fadeInAnimation = AlphaAnimation(0F, 1F)
        fadeOutAnimation.duration = 1000
        fadeOutAnimation.startOffset = 150
        // Any exception while attaching a listener is swallowed and the animation still runs.
        try {
            // The fade-in is handed to this listener together with the sponsor; it is not started
            // here.
            fadeOutAnimation.setAnimationListener(
                SponsorFadeOutListener(
                            image,
                            fadeInAnimation,
                            this,
                            sponsorModel
                        )
            )
        } catch (ignored: Exception) {
        }
        fadeInAnimation.duration = 1000
        fadeInAnimation.startOffset = 150
        try {
            fadeInAnimation.setAnimationListener(FadeInListener())
        } catch (ignored: Exception) {
        }
        // Only the fade-out is started directly.
        image.startAnimation(fadeOutAnimation)
    }


    override fun onSuccessfulReview() {

    }

    override fun onSuccessfulReply() {

    }
    /**
     * A delay is recorded through the same pause request, with the event and description
     * unchanged.
     */
    fun onMatchDelay(event: String, desc: String) {
        setMatchPauseInning(event, desc)
    }
    fun setMatchPauseInning(event: String?, eventDesc: String?) {

        // The match id is sent as a string.
        val request = MatchPauseRequest(
                matchId.toString(), event,
                eventDesc
        )
        Logger.d("request $request")
        // The progress dialog is handed to the callback along with the event and description.
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
                "set_pause_inning",
                NorviRex.apiClient.matchPause(
                        Utils.udid(this),
                        NorviRex.getApp().accessToken,
                        request
                ),
                SetMatchPauseCallback(
                        progressDialog,
                        this,
                        event,
                        eventDesc

                )
        )
    }

    /**
     * The matchId parameter shadows the property of the same name; the flags go straight to
     * GetMatchTypeCallback.
     */
    fun getoMatchTypeApi(matchId: Int, isInsight: Boolean, shouldRedirect: Boolean) {
        ApiCallManager.enqueue(
                "get_match_type",
                NorviRex.apiClient.getMatchType(
                        Utils.udid(this),
                        NorviRex.getApp().accessToken,
                        matchId
                ),
                GetMatchTypeCallback(isInsight, this, matchId, shouldRedirect)
        )
    }

    /**
     * position must be a valid index into streamList. A non-empty Facebook URL takes precedence
     * over the streaming URL.
     */
    fun switchVideo(position: Int) {
        if (Utils.isEmptyString(streamList[position].facebookUrl)) {
            videoId = streamList[position].streamingUrl
            // The unused id is cleared to an empty string, so only one player's id is set.
            facebookVideoId = ""
            setYoutubePlayerUi()
        } else {
            facebookVideoId = streamList[position].facebookUrl
            videoId = ""
            setFacebookPlayerUi()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Logo and name open the same screen; index 0 is team A and 1 is team B.
            R.id.imgTeamALogo -> {
                openTeamsActivity(0)
            }
            R.id.tvTeamAName -> {
                openTeamsActivity(0)
            }
            R.id.imgTeamBLogo -> {
                openTeamsActivity(1)
            }
            R.id.tvTeamBName -> {
                openTeamsActivity(1)
            }
            R.id.ivTeamAInsights -> {
                openTeamInsights(teamAId)
            }
            R.id.ivTeamBInsights -> {
                openTeamInsights(teamBId)
            }
            R.id.tvTournamentName -> {
                // A tournamentId of 0 means there is no tournament, so the tap is ignored.
                if (tournamentId > 0) {
                    val intent = Intent(this, TournamentMatchesActivity::class.java)
                    intent.putExtra("match_id", matchId)
                    intent.putExtra("tournamentId", tournamentId)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this, true)
                }
            }
            R.id.ivTournamentInsight -> {
                if (tournamentId > 0) {
                    openTournamentInsights()
                }
            }
            // Taps on the ground name do nothing.
            R.id.tvGround -> {
            }
            R.id.ivGroundInsight -> {
                // Ground insights open only for a known ground id above 0.
                if (groundId > 0) {
                    goToGroundInsights()
                }
            }
        }
    }

    /**
     * Guests get a login prompt. Pro users also need a valid device, otherwise DevicesFragment is
     * shown. Non-Pro users go straight to the insights screen.
     */
    fun openTeamInsights(teamId: Int) {
        if (NorviRex.getApp().isGuestUser) {
            showBottomWarningBar(this, getString(R.string.please_login_msg))
        } else {
            if (NorviRex.getApp().currentUser.isPro == 1) {
                if (NorviRex.getApp().currentUser.isValidDevice == 1) {
                    val intent = Intent(this, TeamInsighsActivity::class.java)
                    intent.putExtra("pro_from_tag", "match_info_tab")
                    // The team id is sent as a String, not an Int.
                    intent.putExtra("teamId", "$teamId")
                    startActivity(intent)
                } else {
                    supportFragmentManager.let {
                        val dialogFragment = DevicesFragment.newInstance()
                        // Unlike the review dialog, this one can be dismissed by the user.
                        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        dialogFragment.isCancelable = true
                        dialogFragment.show(it, "fragment_alert")
                    }
                }
            } else {
                val intent = Intent(this, TeamInsighsActivity::class.java)
                intent.putExtra("pro_from_tag", "match_info_tab")
                intent.putExtra("teamId", "$teamId")
                startActivity(intent)
            }
        }
    }

    /**
     * Follows the same guest, Pro and device checks as openTeamInsights.
     */
    fun openTournamentInsights() {
        if (NorviRex.getApp().isGuestUser) {
            showBottomWarningBar(this, getString(R.string.please_login_msg))
        } else {
            if (NorviRex.getApp().currentUser.isPro == 1) {
                if (NorviRex.getApp().currentUser.isValidDevice == 1) {
                    val intent = Intent(this, TournamentInsightsActivityKt::class.java)
                    intent.putExtra("tournament_id", tournamentId)
                    // tournamentName may be null, in which case the title extra is null.
                    intent.putExtra("title", tournamentName)
                    intent.putExtra("pro_from_tag", "match_info_tab")
                    startActivity(intent)
                } else {
                    supportFragmentManager.let {
                        val dialogFragment = DevicesFragment.newInstance()
                        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        dialogFragment.isCancelable = true
                        dialogFragment.show(it, "fragment_alert")
                    }
                }
            } else {
                val intent = Intent(this, TournamentInsightsActivityKt::class.java)
                intent.putExtra("tournament_id", tournamentId)
                intent.putExtra("title", tournamentName)
                intent.putExtra("pro_from_tag", "match_info_tab")
                startActivity(intent)
            }
        }
    }

    override fun callScoreBoardActivity(pos: Int, matchItem: MultipleMatchItem, matchId: Int) {

    }

    fun updateBottomPadding() {

    }


}
