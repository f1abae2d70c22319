package com.norvirex.norvirex.scorecard

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ReviewListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchInfoBinding
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.GroundInsightsActivityKt
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt
import com.norvirex.norvirex.matches.ResumeLiveScore
import com.norvirex.norvirex.model.MobileStreamTheme
import com.norvirex.norvirex.model.QuickInsightsStatementModel
import com.norvirex.norvirex.onboarding.LoginActivity
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.norvirex.android.util.isShowAssociationDataLockedDialog
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.Button
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.api.request.CheckUserTokenRequest
import com.norvirex.norvirex.api.request.SetMatchEndRequest
import com.norvirex.streaming.service.IAudioPlayerService
import com.norvirex.streaming.service.ServiceIntentBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.showBottomWarningBar
import android.content.pm.ActivityInfo
import android.view.WindowManager
import com.norvirex.android.util.isLiveStreamingForYourAppEnable
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.model.StreamDetails
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import org.json.JSONArray
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.norvirex.MqttManager
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.model.AdPlacementConfig
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.model.SponsorModel
import com.norvirex.norvirex.tournament.SponsorDialogFragment
import com.google.gson.JsonArray
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.matches.ResumeLiveScoreManager
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt
import java.util.HashSet
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.norvirex.android.view.CheckBox
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.matches.MatchDelayDialogFragment
import com.norvirex.norvirex.tournament.MapRoundsGroupsActivityKt
import android.text.TextUtils
import com.norvirex.android.util.checkAllowProFeature
import com.norvirex.android.util.resolveColorAttr
import android.content.DialogInterface
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.api.request.MatchPauseRequest
import com.norvirex.norvirex.booking.ServicesProfileActivity
import com.norvirex.norvirex.insights.TournamentInsightsActivityKt
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt

/**
 * Activity that implements the resume-scoring, review and click callbacks itself; onClick handles
 * the team, insight, tournament and ground views that onCreate registers with this activity as
 * their listener.
 */
class UpcomingMatchInfoActivityKt : MultiLingualBaseActivity(), ResumeLiveScore, ReviewListener, View.OnClickListener {

    /**
     * Inflated in onCreate before any request is enqueued, so every callback below uses it without
     * a null check.
     */
    lateinit var binding: FragmentMatchInfoBinding

    /**
     * Starts as the "matchId" extra read in onCreate and is overwritten with match_id from the
     * info payload in setInfoDetails; every request, dialog result and hand-off on this screen
     * uses whatever value it holds at that moment.
     */
    var matchId = 0
    var groundId = 0
    var matchTitle: String? = null
    var matchDate: String? = null
    var overs: String? = null
    var tournamentName: String = ""
    var tournamentRoundName: String = ""
    var groundName: String = ""
    var teamA: String = ""
    var teamB: String = ""
    /**
     * Filled from tiny_share_url; when empty, openStreaming leaves the scorecard-link sentence out
     * of the stream description.
     */
    var bitlyLink: String? = null

    /**
     * The streaming purchase values start from the payload and are replaced from the purchase
     * screen's result in onActivityResult; openStreaming forwards all of them to the streaming app
     * unchanged.
     */
    var transactionId = 0
    var isEnableTournamentStreaming = false
    var liveStreamingPurchasedPlanInning = 0
    /**
     * Only set from the purchase screen's result; while it is null, null is what openStreaming
     * puts in the intent.
     */
    var streamTheme: MobileStreamTheme? = null
    /**
     * From has_player in the payload; while false, the insights button shows an empty-teams
     * warning instead of opening insights.
     */
    var hasPlayer = false

    //------------------->>>>>>>>>>>> NorviRex Streaming App <<<<<<<<<<<<<<<----------------------
    fun openStreaming() {
        if (Utils.appInstalledOrNot("com.norvirex.streaming", this)) {
            try {
                val mGebApp = NorviRex.getApp()
                val user = mGebApp.currentUser
                val intent1 = Intent(Intent.ACTION_SEND)
                intent1.setPackage("com.norvirex.streaming")
                intent1.putExtra("matchId", matchId)
                intent1.putExtra("userId", user.userId)
                intent1.putExtra("userName", user.name)
                intent1.putExtra("accessToken", user.accessToken)
                intent1.putExtra("matchName", getString(R.string.match_streaming_title, matchTitle, (matchDate + " " + overs), tournamentName))
                // Each optional part adds text only when its source is non-empty, and hashtags
                // drop spaces: with tournament "Summer Cup" and round "Final" the tail becomes
                // "#SummerCup #Final", and with no round it ends at "#SummerCup".
                intent1.putExtra("matchDesc", (if (Utils.isEmptyString(bitlyLink)) "" else getString(R.string.scorecard_link_video, bitlyLink)) +
                        (if (Utils.isEmptyString(tournamentRoundName)) "" else getString(R.string.round_name_video, tournamentRoundName)) +
                        (getString(R.string.teams_video, matchTitle)) +
                        (if (Utils.isEmptyString(tournamentName)) "" else getString(R.string.tournament_video, tournamentName)) +
                        (getString(R.string.second_para_video)) +
                        (getString(R.string.hastag_text_video, teamA.replace(" ", ""), teamB.replace(" ", ""), groundName.replace(" ", ""))) +
                        (if (Utils.isEmptyString(tournamentName)) "" else "#${tournamentName.replace(" ", "")}") +
                        (if (Utils.isEmptyString(tournamentRoundName)) "" else " #${tournamentRoundName.replace(" ", "")}"))
                intent1.putExtra("udid", Utils.udid(this))
                // The receiving app gets 1 for a tournament-enabled stream and 0 otherwise, as an
                // int rather than a boolean.
                intent1.putExtra("extra_is_official", if (isEnableTournamentStreaming) 1 else 0)
                intent1.putExtra("extra_transaction_id", transactionId)
                // A match that has not started is always handed over as its first inning.
                intent1.putExtra("current_inning", 1)
                intent1.putExtra("extra_streaming_purchased_plan_inning", liveStreamingPurchasedPlanInning)
                intent1.putExtra("extra_mobile_stream_theme", streamTheme)
                startActivity(intent1)
            }
            catch (e: Exception) {
                // Any exception while building or starting the intent, such as no activity
                // accepting it, falls back to binding the audio player service of the same app.
                connectToService()
            }
        }
        else {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_playstore_streaming_url))))
        }
    }

    /**
     * Wires the three insights entry points; the more-insights button and the quick-insights card
     * both reuse the first button's checks through callOnClick, so those checks live in one place.
     */
    fun bindWidgetEventHandler() {
        binding.btnViewInsights.setOnClickListener {
            // The checks run in this order, so a guest is sent to login even when offline, and the
            // network and empty-teams warnings reach only signed-in users.
            if (NorviRex.getApp().isGuestUser) {
                startActivity(Intent(this, LoginActivity::class.java))
                Utils.activityChangeAnimationSlide(this, true)
            } else if (!Utils.isNetworkAvailable(this)) {
                this.showBottomWarningBar(getString(R.string.alert_no_internet_found))
            } else if (!hasPlayer) {
                this.showBottomWarningBar(getString(R.string.error_empty_teams))
            } else {
                // A pro user on a device that is not marked valid gets the devices dialog instead;
                // the valid pro path and the non-pro path open the same insights screen with the
                // match id and this class's simple name as the source tag.
                if (NorviRex.getApp().currentUser!!.isPro == 1) {
                    if (NorviRex.getApp().currentUser!!.isValidDevice == 1) {
                        startActivity(Intent(this, UpcomingMatchInsightsActivityKt::class.java).putExtra("pro_from_tag", this.javaClass.simpleName).putExtra("match_id", matchId))
                    } else {
                        val dialog = DevicesFragment.newInstance().apply {
                            setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                            setCancelable(true)
                        }
                        dialog.show(supportFragmentManager, "fragment_alert")
                    }
                } else {
                    startActivity(Intent(this, UpcomingMatchInsightsActivityKt::class.java).putExtra("pro_from_tag", this.javaClass.simpleName).putExtra("match_id", matchId))
                }
            }
        }

        binding.btnViewMoreInsights.setOnClickListener {
            binding.btnViewInsights.callOnClick()
        }

        binding.cardQuickInsights.setOnClickListener {
            binding.btnViewInsights.callOnClick()
        }
    }

    /**
     * Opens ground insights for groundId with the same pro and device checks as the insights
     * button, but a guest gets a login warning rather than the login screen; onClick calls this
     * only when groundId is above 0.
     */
    fun goToGroundInsights() {
        if (NorviRex.getApp().isGuestUser) {
            this.showBottomWarningBar(getString(R.string.please_login_msg))
        } else {
            if (NorviRex.getApp().currentUser!!.isPro == 1) {
                if (NorviRex.getApp().currentUser!!.isValidDevice == 1) {
                    startActivity(Intent(this, GroundInsightsActivityKt::class.java).putExtra("extra_ground_id", groundId).putExtra("extra_ground_name", groundName).putExtra("pro_from_tag", this.javaClass.simpleName))
                    Utils.activityChangeAnimationSlide(this, true)
                } else {
                    val dialog = DevicesFragment.newInstance().apply {
                        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        setCancelable(true)
                    }
                    dialog.show(supportFragmentManager, "fragment_alert")
                }
            } else {
                startActivity(Intent(this, GroundInsightsActivityKt::class.java).putExtra("extra_ground_id", groundId).putExtra("extra_ground_name", groundName).putExtra("pro_from_tag", this.javaClass.simpleName))
                Utils.activityChangeAnimationSlide(this, true)
            }
        }
    }

    /**
     * Fetches head-to-head stats for the two team ids and fills the head-to-head section. An error
     * hides the section and its title; an exception while binding is printed and leaves the views
     * as far as they had been updated.
     */
    fun getTeamHeadToHeadStats(teamAId: Int, teamBId: Int) {
        ApiCallManager.enqueue("getTeamHeadToHeadStats", NorviRex.apiClient.getTeamHeadToHeadStats(Utils.udid(this), NorviRex.getApp().accessToken, teamAId, teamBId), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("getTeamHeadToHeadStats err $err")
                    binding.frmHeadToHead.visibility = View.GONE
                    binding.tvTitleHeadToHead.visibility = View.GONE

                    return
                }

                try {
                    Logger.d("getTeamHeadToHeadStats ${response?.jsonObject}")
                    // The reply object is turned back into text and parsed into the model with
                    // Gson; any failure here or in the binding below ends in the catch.
                    val data = Gson().fromJson(response?.jsonObject.toString(), QuickInsightsStatementModel::class.java)
                    binding.tvHeadToHeadTeamAName.text = data.matchInfo?.teamAName
                    binding.tvHeadToHeadTeamBName.text = data.matchInfo?.teamBName
                    binding.tvTotalMatches.text = "${data.matchInfo?.totalMatches} Matches"
                    // An empty logo URL shows the placeholder drawable instead of starting a load;
                    // the same rule applies to team B below.
                    if (Utils.isEmptyString(data.matchInfo?.teamALogo)) {
                        binding.imgHeadToHeadTeamALogo.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        Utils.setImageFromUrl(this@UpcomingMatchInfoActivityKt, data.matchInfo?.teamALogo, binding.imgHeadToHeadTeamALogo, true, true, -1, false, null, "s", "team_logo/")
                    }

                    if (Utils.isEmptyString(data.matchInfo?.teamBLogo)) {
                        binding.imgHeadToHeadTeamBLogo.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        Utils.setImageFromUrl(this@UpcomingMatchInfoActivityKt, data.matchInfo?.teamBLogo, binding.imgHeadToHeadTeamBLogo, true, true, -1, false, null, "s", "team_logo/")
                    }

                    // The !! throws when the stats list is null, which the catch absorbs before
                    // the paywall and visibility lines run.
                    val teamHeadToHeadAdapter = TeamHeadToHeadAdapterKt(data.teamHeadToHeadStats!!)
                    binding.recyclerViewHeadToHead.adapter = teamHeadToHeadAdapter

                    val premiumSettings = NorviRex.getApp().premiumFeaturesSetting
                    val isTeamHeadToHeadBehindPaywall: Int? = NorviRex.getApp().premiumFeaturesSetting?.isTeamHeadToHeadInsightsBehindPaywall
                    // The unlock overlay appears only when premium settings exist and mark
                    // head-to-head as behind the paywall and the viewer is a guest or not pro;
                    // every other case hides it.
                    if (premiumSettings != null && isTeamHeadToHeadBehindPaywall == 1) {
                        if (NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser.isPro != 1) {
                            binding.lnrUnlockPro.visibility = View.VISIBLE
                        } else {
                            binding.lnrUnlockPro.visibility = View.GONE
                        }
                    } else {
                        binding.lnrUnlockPro.visibility = View.GONE
                    }

                    // The section stays hidden for an empty list even when the request succeeded.
                    binding.frmHeadToHead.visibility = if (data.teamHeadToHeadStats.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvTitleHeadToHead.visibility = if (data.teamHeadToHeadStats.isNullOrEmpty()) View.GONE else View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

// Dialogs, team selection, match end and delete calls, the audio service connection and the
// loading of match info.
    var tournamentId = 0
    /**
     * Builds the abandon dialog from a custom layout; confirming needs a non-empty reason, which
     * is sent as the winBy text of an "Abandoned" result with no winning team.
     */
    fun abandonDialog() {
        val builder = AlertDialog.Builder(this,R.style.CustomAlertDialogStyle)
        // Get the layout inflater
        val inflater = this.layoutInflater
        val view = inflater.inflate(R.layout.raw_dialog_abandon_match, null)
        builder.setView(view)
        val dialog = builder.create()
        dialog.setCancelable(true)

        val title = view.findViewById<TextView>(R.id.tvTitle)
        val desc = view.findViewById<TextView>(R.id.tvDesc)
        val edtReason = view.findViewById<EditText>(R.id.edtReason)

        title.text = getString(R.string.mnu_abandon)
        desc.text = getString(R.string.msg_match_abandon)
        val btnNegative = view.findViewById<Button>(R.id.btnNegative)
        btnNegative.visibility = View.VISIBLE

        btnNegative.setOnClickListener { dialog.dismiss() }

        view.findViewById<Button>(R.id.btnPositive).setOnClickListener {
            if (!Utils.isEmptyString(edtReason.text.toString())) {
                dialog.dismiss()
                setMatchEnd("Abandoned", edtReason.text.toString(), null)
            } else {
                // On an empty reason the dialog stays open and the abandon message is shown again
                // as a toast.
                Utils.showToast(this, getString(R.string.msg_match_abandon), 1, false)
            }
        }
        dialog.show()
    }

    /**
     * Sends the match end with the given result, winBy text and optional winner id; the progress
     * dialog is handed to SetMatchEndCallback, which owns closing it.
     */
    fun setMatchEnd(result: String, winBy: String, wonTeamId: String?) {
        val dialog = Utils.showProgress(this, true)

        val request = SetMatchEndRequest(matchId.toString(), result, winBy, wonTeamId)

        ApiCallManager.enqueue(
            "set_match_end",
            NorviRex.apiClient.setMatchEnd(
                Utils.udid(this), NorviRex.getApp().accessToken,
                request
            ), SetMatchEndCallback(dialog, this)
        )
    }

    /**
     * Ends the match as a walkover won by the team of this name (teamA or teamB): a resulted
     * match won by "Walkover", with that team's id as the winner.
     */
    fun walkoverMatch(wonTeamName: String) {
        // Only an exact match with teamA picks team A, so any other name, including one that
        // differs only by case or spacing, picks team B; if both teams share a name, team A wins.
        val wonTeam = if (wonTeamName == teamA) teamAId else teamBId
        setMatchEnd("Resulted", "Walkover", wonTeam.toString())
    }

    /**
     * Zero means no team is chosen yet; onWalkoverConfirmClick refuses to submit while it is zero.
     */
    var wonTeamId = 0

    /**
     * Set from the team_a and team_b objects in setInfoDetails and used for the walkover winner
     * and the team insights screens.
     */
    var teamAId = 0
    var teamBId = 0


    // Click handlers of the walkover dialog
    private fun onTeamAWalkoverSelected(viewTeam1: View, viewTeam2: View, it: View?) {
        // The winner is recorded before the cards are restyled, so a confirm tap after this
        // submits team A's id; the team B handler mirrors it.
        wonTeamId = teamAId
        selectTeamView(viewTeam1)
        deselectTeamView(viewTeam2)
    }

    private fun onTeamBWalkoverSelected(viewTeam2: View, viewTeam1: View, it: View?) {
        wonTeamId = teamBId
        selectTeamView(viewTeam2)
        deselectTeamView(viewTeam1)
    }

    /**
     * Both card helpers cast the view to CardView and throw ClassCastException for any other view;
     * the chosen card gets the green background, the check mark and elevation 10, the other goes
     * back to white with elevation 4.
     */
    fun selectTeamView(v: View) {
        val teamAView = v as CardView
        teamAView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.green_background_color))
        v.findViewById<View>(R.id.imgSelected).visibility = View.VISIBLE
        v.findViewById<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
        teamAView.setCardElevation(10.0f)
    }

    fun deselectTeamView(v: View) {
        val teamNView = v as CardView
        teamNView.setCardBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
        v.findViewById<View>(R.id.imgSelected).visibility = View.GONE
        v.findViewById<View>(R.id.cvSelectedBackground).visibility = View.GONE
        teamNView.setCardElevation(4.0f)
    }

    private fun onWalkoverDismissClick(dialog: AlertDialog, it: View?) {
        dialog.dismiss()
    }

    private fun onWalkoverConfirmClick(
        dialog: AlertDialog,
        wonBy: String,
        it: View?
    ) {
        // Submits only after a team was chosen, as a "Resulted" match with the given winBy text;
        // otherwise the dialog stays open and a prompt is shown.
        if (wonTeamId != 0) {
            dialog.dismiss()
            setMatchEnd("Resulted", wonBy, wonTeamId.toString())
        } else {
            Utils.showToast(this, getString(R.string.select_win_team), 1, false)
        }
    }

    /**
     * Created on first use and then reused; while it exists, activity results with unknown request
     * codes and the saved instance state are passed to it.
     */
    var uploadManager: PhotoOrVideoUploadManager? = null

    fun selectImage() {
        if (uploadManager != null) {
            uploadManager!!.selectImage()
        } else {
            uploadManager = PhotoOrVideoUploadManager(this, matchId, false)
            uploadManager!!.selectImage()
        }
    }


    /**
     * Binds to the streaming app's audio player service with BIND_AUTO_CREATE; on connection it
     * keeps the remote interface and calls getTrackTitle with the user, the match title and a
     * description, only logging what it returns.
     */
    fun connectToService() {

        val audioConnection = object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                // Cleared again in onServiceDisconnected, so any use of it elsewhere must check
                // for null first.
                audioPlayerService = IAudioPlayerService.Stub.asInterface(service)
                try {

                    val user = NorviRex.getApp().currentUser

                    Logger.d(
                        "youtube id " + matchId + ", " + user.userId + ", " + user.name + ", " +
                                getString(R.string.match_streaming_title, matchTitle, matchDate + " " + overs, tournamentName)
                    )

                    // The remote call can throw RemoteException, which is printed and leaves the
                    // service reference set.
                    Logger.d(
                        "youtube id " + audioPlayerService!!.getTrackTitle(
                            matchId, user.userId, user.name, user.accessToken,
                            getString(R.string.match_streaming_title, matchTitle, matchDate + " " + overs, tournamentName),
                            getString(R.string.match_streaming_desc, title, tournamentName), Utils.udid(this@UpcomingMatchInfoActivityKt)
                        )
                    )
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }

            }

            override fun onServiceDisconnected(arg0: ComponentName) {
                audioPlayerService = null
            }
        }

        val connected = bindService(
            ServiceIntentBuilder.buildAudioPlayerBindIntent(),
            audioConnection, Context.BIND_AUTO_CREATE
        )
        // bindService returns false when the service cannot be found or bound, and then only an
        // error bar is shown.
        if (!connected) {
            showBottomErrorBar(this, getString(R.string.something_wrong))
        }
        Logger.d("Connection initiated: $connected")
    }


    /**
     * Asks the server to delete the match, sending the match id as text and the current
     * tournamentId; DeleteMatchCallback receives the progress dialog.
     */
    fun deleteMatch() {
        val dialog = Utils.showProgress(this, true)
        val request = CheckUserTokenRequest("" + matchId, tournamentId)
        ApiCallManager.enqueue(
            "delete_match",
            NorviRex.apiClient.deleteMatch(
                Utils.udid(this), NorviRex.getApp().accessToken,
                request
            ), DeleteMatchCallback(dialog, this)
        )
    }

    /**
     * Swaps between the scroll content and the error panel; showing the panel also hides the
     * spinner and shows the message text, while hiding it touches only the two containers.
     */
    fun showEmptyStat(isShow: Boolean, message: String) {

        if (isShow) {
            binding.nestedScrollView.visibility = View.GONE
            binding.relError.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.txtError.visibility = View.VISIBLE
            binding.txtError.text = message
        } else {
            binding.nestedScrollView.visibility = View.VISIBLE
            binding.relError.visibility = View.GONE
        }
    }

    /**
     * Position 0 opens the team screen on team A and 1 on team B; onClick sends logo and name taps
     * here.
     */
    fun openTeamsActivity(position: Int) {
        val intent = Intent(this, MatchTeamPlayerActivity::class.java)
        intent.putExtra("match_id", matchId)
        intent.putExtra("team_A", teamA)
        intent.putExtra("team_B", teamB)
        intent.putExtra("position", position)
        startActivity(intent)
    }


    /**
     * Holds the spinner of the latest match-info request so its callback can hide it; a second
     * call replaces the reference to the first spinner.
     */
    internal var dialog: Dialog? = null
    /**
     * Loads the match info and drives the rest of the screen from the reply: setInfoDetails fills
     * fields and views, then signed-in users get the media, settings and start-scoring checks, and
     * the insights card is chosen by pro status.
     */
    fun getUpcomingMatchInfo() {
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getUpcomingMatchInfo",
            NorviRex.apiClient.getUpcomingMatchInfo(
                Utils.udid(this),
                NorviRex.getApp().accessToken, matchId
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, jsonResponse: BaseResponse?) {
                    if (error != null) {
                        Logger.d("err " + error)
                        // An association-locked error shows its own dialog instead of the empty
                        // state, and this branch leaves the spinner as it is.
                        if (isShowAssociationDataLockedDialog(error)) {
                            Utils.showAssociationDataLocked(this@UpcomingMatchInfoActivityKt, error, true)
                        } else {
                            showEmptyStat(true, error.message)
                            Utils.hideProgress(dialog)
                        }
                        return
                    }

                    // The !! and the cast assume a successful reply carries a JSON object in data;
                    // anything else throws here.
                    val response = jsonResponse!!.data as JsonObject
                    Logger.d("getUpcomingMatchInfo $response")
                    var type = 0
                    // A JSONException from setInfoDetails or the statements skips the rest of this
                    // block, but the calls after the catch still run with whatever was set before
                    // the failure.
                    try {
                        val info = JSONObject(response.toString())
                        setInfoDetails(info)
                        type = info.optInt("type")
                        val gson = Gson()
                        val recentSearchType = object : TypeToken<ArrayList<String>>() {}.type
                        // insight_statements is optional; when it is absent the statements are not
                        // set from here and earlier statements remain.
                        val statementArray = info.optJSONArray("insight_statements")
                        if (statementArray != null) {
                            // Gson builds a list of strings through the TypeToken, so an array
                            // ["a","b"] gives two statements.
                            val statements: ArrayList<String> = gson.fromJson(statementArray.toString(), recentSearchType)
                            this@UpcomingMatchInfoActivityKt.statements = statements
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }


                    Utils.hideProgress(dialog)
                    // A present user gets the media-upload check and the match settings, and a
                    // type 2 match also gets the start-scoring check, whatever the scoring config
                    // below holds.
                    if (NorviRex.getApp().currentUser != null) {
                        checkUserCanUploadMedia()

                        if ("1".equals("1", ignoreCase = true)
                            && NorviRex.getApp().yourAppConfig != null && NorviRex.getApp().yourAppConfig.isHavingScoring == 1
                        ) {
                            getMatchSetting(tournamentId)
                            if (type == 2)
                                checkUserCanStartMatchRequest()
                        } else {
                            getMatchSetting(tournamentId)
                            if (type == 2)
                                checkUserCanStartMatchRequest()
                        }
                    } else {
                        // With no current user only the generic ad banner is tried.
                        initAd()
                    }

                    // Pro users fetch quick insights first, and that callback calls
                    // setInsightsStatement; everyone else shows the statements that came with the
                    // match info, if any.
                    if (!NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 1)
                        getUpcomingMatchQuickInsights()
                    else setInsightsStatement()
                    // Rebuilds the menu so its items reflect the fields just set from the payload.
                    invalidateOptionsMenu()
                }
            })
    }

    /**
     * Fetches statements for pro users and replaces the list from the match info with them; on
     * error the quick-insights card is hidden and the statements already held are shown instead.
     */
    fun getUpcomingMatchQuickInsights() {


        ApiCallManager.enqueue(
            "getUpcomingMatchQuickInsights",
            NorviRex.apiClient.getUpcomingMatchQuickInsights(
                Utils.udid(this),
                NorviRex.getApp().accessToken, matchId
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, jsonResponse: BaseResponse?) {
                    if (error != null) {
                        Logger.d("err " + error)
                        binding.cardQuickInsights.visibility = View.GONE
                        setInsightsStatement()
                        return
                    }
                    val gson = Gson()
                    // The cast throws if data is not a JSON object, including when the reply
                    // itself is null.
                    val response = jsonResponse?.data as JsonObject
                    Logger.d("getUpcomingMatchQuickInsights $response")
                    val statements = gson.fromJson<QuickInsightsStatementModel>(response.toString(), QuickInsightsStatementModel::class.java)

                    // A reply without statements sets the list to null, and setInsightsStatement
                    // then shows the plain insights card.
                    this@UpcomingMatchInfoActivityKt.statements = statements?.statements
                    setInsightsStatement()

                }
            })
    }

    /**
     * Shared by the statement rotation and the banner rotation; startDelayedTask puts a new
     * Handler here on every run, while setQuickInsightsStatement creates one only when the field
     * is null.
     */
    var handler: Handler? = null
    var itemSetting: View? = null
    /**
     * Index of the statement on screen; it is kept across calls, so a later setInsightsStatement
     * resumes from it instead of from 0.
     */
    var currentIndex = 0
    /**
     * Copied from the list size when the rotation starts, so quickInsightsRunnable wraps at that
     * count.
     */
    var statementsCount = 0
    var showcaseViewBuilder: ShowcaseViewBuilder? = null

    /**
     * Filled from insight_statements in the match info or from the quick-insights reply; null and
     * empty both mean the plain insights card is shown.
     */
    var statements: ArrayList<String>? = null


    /**
     * Chooses between the rotating quick-insights card and the plain insights card; only the
     * non-empty case waits, and only signed-in users get the rotating card.
     */
    fun setInsightsStatement() {
        if (!statements.isNullOrEmpty()) {
            // The 2-second block checks isFinishing first, so a screen closed during the wait
            // starts no animation or rotation.
            Handler().postDelayed({
                if (!isFinishing && !NorviRex.getApp().isGuestUser) {
                    // Each card is animated only when it is not already in the target state, so a
                    // view that is already hidden or shown does not replay its slide.
                    if (binding.cardViewInsights.visibility != View.GONE) {
                        animateViewWithFade(
                            binding.cardViewInsights,
                            R.anim.view_slide_out,
                            false
                        )
                    }

                    if (binding.cardQuickInsights.visibility != View.VISIBLE) {
                        animateViewWithFade(
                            binding.cardQuickInsights,
                            R.anim.view_slide_in,
                            true
                        )
                    }
                    loadAnimations()
                    statementsCount = statements?.size ?: 0
                    // Showing the current statement also schedules the next one, which starts the
                    // rotation loop.
                    statements?.get(currentIndex)?.let { setQuickInsightsStatement(it) }
                }
            }, 2000)
        } else {
            // With no statements the label is shown and the cards are swapped the other way: quick
            // insights out, plain insights in.
            binding.tvInsights.visibility = View.VISIBLE
            if (binding.cardQuickInsights.visibility != View.GONE) {
                animateViewWithFade(
                    binding.cardQuickInsights,
                    R.anim.view_slide_out,
                    false
                )
            }

            if (binding.cardViewInsights.visibility != View.VISIBLE) {
                animateViewWithFade(
                    binding.cardViewInsights,
                    R.anim.view_slide_in,
                    true
                )
            }
        }
    }

    /**
     * Starts the given animation on the view; FadeAnimationListener receives the target visibility
     * flag, so the visibility change itself happens in that listener.
     */
    fun animateViewWithFade(view: View, animationId: Int, isVisible: Boolean) {
        val anim = AnimationUtils.loadAnimation(this, animationId)
        anim.setAnimationListener(FadeAnimationListener(view, isVisible))
        view.startAnimation(anim)
    }

    /**
     * Sets the text switcher's view factory and fade animations, then loads two Lottie animations
     * from remote JSON; the two parts are caught separately, so a failure in one does not stop the
     * other.
     */
    fun loadAnimations() {
        try {
            // A ViewSwitcher accepts at most two children, so a repeated call throws here and the
            // catch keeps the views the first call created.
            binding.textSwitchesStatement.setFactory {
                LayoutInflater.from(this@UpcomingMatchInfoActivityKt).inflate(R.layout.raw_text_view_item, null)
            }
            binding.textSwitchesStatement.inAnimation = AnimationUtils.loadAnimation(this, R.anim.view_face_in)
            binding.textSwitchesStatement.outAnimation = AnimationUtils.loadAnimation(this, R.anim.view_face_out)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            Utils.setLottieAnimation(this, binding.lottieInsights, "https://media.scoreapp.example/android_resources/insights.json")
            Utils.setLottieAnimation(this, binding.lottieTap, "https://media.scoreapp.example/android_resources/tap.json")
        } catch (e: Exception) {
        }
    }

    /**
     * Advances to the next statement and wraps to 0: with 3 statements the index runs 0, 1, 2, 0.
     * Each run ends in setQuickInsightsStatement, which posts the next run.
     */
    var quickInsightsRunnable = Runnable {
        currentIndex += 1
        if (currentIndex == statementsCount) {
            currentIndex = 0
        }
        statements?.get(currentIndex)?.let { setQuickInsightsStatement(it) }

    }

    /**
     * set quick insights statement
     * @param statement String
     */
    fun setQuickInsightsStatement(statement: String) {
        // Created lazily because the banner rotation may already have put a handler in this shared
        // field.
        if (handler == null) {
            handler = Handler()
        }
        if (!NorviRex.getApp().isGuestUser) {
            // Guests never get the next run posted, so they see a single statement.
            handler?.postDelayed(quickInsightsRunnable, 7000)
        }
        // Statements may contain HTML markup and are rendered as styled text in compact mode.
        val spanned = Html.fromHtml(statement, Html.FROM_HTML_MODE_COMPACT)

        binding.lottieInsights.playAnimation()
        binding.textSwitchesStatement.setText(spanned)
    }

    /**
     * check user can score match
     */
    fun checkUserCanStartMatchRequest() {

        val checkUserTokenRequest = CheckUserTokenRequest(matchId.toString(), tournamentId)
        ApiCallManager.enqueue(
            "check-user-can-start-match",
            NorviRex.apiClient.checkUserCanStartMatch(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                checkUserTokenRequest
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {

                        Logger.d("err $err")

                        // Only this error code gets a visible warning with an OK action; all other
                        // errors are only logged.
                        if (err.code == 20124) {
                            showBottomWarningBar("", err.message, getString(R.string.btn_ok).uppercase(), PositiveActionTapListener())
                        }
                        initAd()
                        return
                    }

                    try {
                        Logger.d("check-user-can-start-match" + response!!.data)
                        // Once this button is visible, initAd does nothing, since it acts only
                        // while the button is hidden.
                        binding.btnStartScoring.visibility = View.VISIBLE
                        binding.layBanner.visibility = View.GONE
                        binding.viewAd.lnrAdHolder.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })

    }


    /**
     * Shows the settings tutorial once: a stored flag makes every later call return at once.
     */
    fun displaySettingHelp(){
        if(PreferenceUtil.getInstance(this,AppConstants.APP_PREF).getBoolean("keySettingHelp", false))
        {
            return
        }
        try {
            // The settings menu item is looked up 800 ms later; if it is not found,
            // showSettingMenuHelp returns without showing anything.
            Handler().postDelayed({
                itemSetting = binding.toolbar.findViewById<View>(R.id.action_settings)
                showSettingMenuHelp(itemSetting)
            }, 800)

            // The flag is stored right away, before the delayed lookup runs, so a tutorial that
            // could not find the item is not retried on later visits.
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("keySettingHelp", true)
        }catch (e:Exception){e.printStackTrace()}
    }

    /**
     * Replaces any showcase already on screen with one anchored to the given view; the language
     * link and taps on the target both report to showcaseListener.
     */
    fun showSettingMenuHelp(itemSetting: View?) {
        if(itemSetting==null)
        {
            return
        }
        try {
            if (showcaseViewBuilder != null)
                showcaseViewBuilder?.hide()
            showcaseViewBuilder = ShowcaseViewBuilder(this, itemSetting)
            showcaseViewBuilder?.setShowcaseShape(0)
                ?.setTitle(Utils.getLocaleString(this, R.string.settings_title))
                ?.setDescription(Utils.getLocaleString(this, R.string.settings_help))
                ?.setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                ?.addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                ?.setHideOnTargetClick(itemSetting.id, showcaseListener)
            showcaseViewBuilder?.show()
        }catch (e:Exception){e.printStackTrace()}

    }

    /**
     * Handles the language link: it switches the guide language, hides the current showcase and
     * shows it again when the reported view has the settings item's id; itemSetting!! throws if
     * the item was never found.
     */
    val showcaseListener = ShowcaseListener { viewId, view ->
        when (viewId) {
            R.id.tvShowCaseLanguage -> {
                Utils.setAppGuideLanguage(this@UpcomingMatchInfoActivityKt)
                hideShowCase()
                if (view.id == itemSetting!!.id) {
                    showSettingMenuHelp(view)
                }
            }
        }
    }

    fun hideShowCase(){
        if(showcaseViewBuilder!=null)
        {
            showcaseViewBuilder?.hide()
        }
    }

    /**
     * Stores the given tournament id in the field, then requests match settings for it and
     * matchId; MatchSettingCallback receives the spinner shown here.
     */
    fun getMatchSetting(tounamentId: Int) {
        tournamentId = tounamentId
        val call = NorviRex.apiClient.getMatchSettings(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            tournamentId, matchId
        )

        val dialog: Dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("get_match_settings", call, MatchSettingCallback(dialog,this))
    }


// The live stream through YouTube or a Facebook prompt, and tournament or city sponsor banners.
    var youTubePlayer: YouTubePlayer? = null
    /**
     * At most one of these holds a stream id, and the other is set to empty; which one is set
     * decides between the YouTube player and the Facebook prompt.
     */
    var videoId: String? = null
    var facebookVideoId: String? = null
    /**
     * Last playback position reported by the player, reused as the start second whenever another
     * video is loaded.
     */
    var seconds = 0f
    // Set once the player view is initialised; the view takes one initialisation only.
    var isPlayerInitialised = false

    /**
     * Parsed from streaming_details; only the first entry is used when the screen loads, and
     * switchVideo picks others by index.
     */
    var streamList = ArrayList<StreamDetails>()

    // Opens the match list of the given tournament from the info details
    fun openTournamentMatches(tournamentId: Int) {
        val intent = Intent(this, TournamentMatchesActivity::class.java)
        intent.putExtra("match_id", matchId)
        intent.putExtra("tournamentId", tournamentId)
        startActivity(intent)
        Utils.activityChangeAnimationSlide(this, true)
    }

    /**
     * Shows the player when the payload listed streams, binding it and picking YouTube or Facebook
     * from the first entry. With no streams the go-live prompt appears only when live streaming is
     * enabled for both the app and the tournament; otherwise both layouts keep their current
     * visibility.
     */
    fun setLivestreamLayoutVisibility() {
        if ("1".equals("0", ignoreCase = true) ||
                (isLiveStreamingForYourAppEnable() && isEnableTournamentStreaming)) {

            if (streamList.size > 0) {
                binding.layLiveStreamView.root.visibility = View.VISIBLE
                binding.layGoLive.root.visibility = View.GONE
                bindVideoToPlayer()
                // An entry with a Facebook URL switches the card to the Facebook prompt; otherwise
                // its streaming URL is used as the YouTube video id.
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
     * Shows an official or unofficial notice for the first stream, shows the player view and
     * initialises it once; the ready callback reads videoId when it fires, not when initialize is
     * called.
     */
    fun bindVideoToPlayer() {
        if (streamList.size > 0) {
            val message = if (streamList[0].isOfficial == 1) getString(R.string.msg_official_stream) else
                getString(R.string.msg_unofficial_stream)
            showBottomSuccessBar(this, "", message)
        }
        binding.layLiveStreamView.youTubePlayerView.visibility = View.VISIBLE
        // A reload keeps the player already initialised.
        if (isPlayerInitialised) return
        // The flag is set before initialize, so a second call made while setup is still running
        // returns early too.
        isPlayerInitialised = true
        // Player controls and the fullscreen button are both enabled.
        val iFramePlayerOptions = IFramePlayerOptions.Builder()
                .controls(1)
                .fullscreen(1)
                .build()
        binding.layLiveStreamView.youTubePlayerView.initialize(object :
                AbstractYouTubePlayerListener() {
            // Keeps the player for setYoutubePlayerUi and switchVideo, loads the current video and
            // installs the fullscreen handling; with one initialisation, the fullscreen listener
            // is added once.
            override fun onReady(youTubePlayer: YouTubePlayer) {
                super.onReady(youTubePlayer)

                this@UpcomingMatchInfoActivityKt.youTubePlayer = youTubePlayer
                setYoutubePlayerUi()
                setFullScreenListenr()
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                super.onCurrentSecond(youTubePlayer, second)
                // Stored on every tick so a later loadVideo resumes at the same point: a switch at
                // 42.5 seconds starts the next video at 42.5 seconds.
                seconds = second

            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
                super.onError(youTubePlayer, error)
                if (error == PlayerError.UNKNOWN) {
                }
            }
        }, iFramePlayerOptions)
        // Registers the player view as a lifecycle observer so it receives the activity's
        // lifecycle events.
        lifecycle.addObserver(binding.layLiveStreamView.youTubePlayerView)
    }

    /**
     * Moves the player's fullscreen view into a dedicated container, forcing landscape and the
     * fullscreen window flag, and on exit restores portrait, clears the flag and brings back the
     * normal layout.
     */
    fun setFullScreenListenr() {


        binding.layLiveStreamView?.youTubePlayerView?.addFullscreenListener(object : FullscreenListener {
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                binding.layRoot.visibility = View.GONE
                binding.fullScreenViewContainer?.visibility = View.VISIBLE
                // The root layout is hidden and the container shown before the fullscreen view is
                // added, so only the player is visible.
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
    /**
     * Copies the field into a local so the null check holds for the call; a null id loads nothing,
     * and an empty id is passed on as it is.
     */
    fun setYoutubePlayerUi() {
        val videoId = this.videoId
        if (videoId != null) {
            youTubePlayer?.loadVideo(videoId, seconds)
        }
    }

    /**
     * Facebook streams are not played in place: the player card is hidden and the go-live card is
     * relabelled as a watch button, whose click opens the Facebook URL.
     */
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
                invalidateOptionsMenu()
                getDefaultAdsSponsorsList(tournamentID, if (cityId <= 0) -1 else cityId)
            } else if (cityId > 0)
                getDefaultAdsSponsorsList(-1, cityId)
        }
    }
    /**
     * Requests generic sponsor banners for a tournament or city, with -1 for a missing one; a
     * non-empty array is shown as non-premium banners starting at the first page.
     */
    fun getDefaultAdsSponsorsList(tournamentID: Int, cityId: Int) {
        val call = NorviRex.apiClient.getAdSponsorDetailsWithRedirection(Utils.udid(this), NorviRex.getApp().accessToken, tournamentID, cityId)
        ApiCallManager.enqueue("getDefaultAdsSponsorsList", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("getDefaultAdsSponsorsList err $err")
                    // On error the banner is hidden and the menu rebuilt.
                    isAdBanner = false
                    binding.layBanner.visibility = View.GONE
                    invalidateOptionsMenu()
                    return
                }
                try {
                    val jsonArray = response!!.jsonArray
                    if (jsonArray != null && jsonArray.length() > 0) {
                        Logger.d("getDefaultAdsSponsorsList $jsonArray")
                        setTournamentAddSponsorsData(jsonArray, tournamentID, false, cityId)
                        // isAdBanner stays unchanged when the reply holds no sponsors.
                        isAdBanner = true
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Loads premium sponsors for the tournament, caching the list and the server time under keys
     * that include the tournament id; a stored time above 0 is sent with the request, and null is
     * sent when none is stored.
     */
    fun getTournamentAddSponsorsList(tournamentID: Int) {
        val lastModifiedDate = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getLong("tournament_ad_date_time-" + tournamentID,0)
        val call = NorviRex.apiClient.getTournamentAddSponsorsList(Utils.udid(this), NorviRex.getApp().accessToken, tournamentID, if (lastModifiedDate > 0) lastModifiedDate else null)
        ApiCallManager.enqueue("get-tournament-sponsor-detail", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("getTournamentSponsorsList err $err")
                    isAdBanner = false
                    binding.layBanner.visibility = View.GONE
                    invalidateOptionsMenu()
                    return
                }
                try {
                    val jsonObject = response!!.jsonObject
                    if (jsonObject != null) {
                        Logger.d("getTournamentSponsorsList $jsonObject")
                        // The server's own timestamp is stored, not the device clock; a reply
                        // without it stores 0, so the next request sends null.
                        val serverDateTime = jsonObject.optLong("serverdatetime")
                        PreferenceUtil.getInstance(this@UpcomingMatchInfoActivityKt, AppConstants.APP_PREF).putLong("tournament_ad_date_time-" + tournamentID, serverDateTime)
                        val oldData = PreferenceUtil.getInstance(this@UpcomingMatchInfoActivityKt, AppConstants.APP_PREF).getString("tournament_ad_data-" + tournamentID)
                        Logger.d("oldData $oldData")
                        // A reply without the sponsor array counts as an empty list.
                        val array: JSONArray = jsonObject.optJSONArray("ad_sponsors") ?: JSONArray()
                        // With nothing cached, or an empty cached array, the reply is stored and
                        // shown as it is.
                        if (Utils.isEmptyString(oldData) || JSONArray(oldData).length() == 0) {
                            PreferenceUtil.getInstance(this@UpcomingMatchInfoActivityKt, AppConstants.APP_PREF).putString("tournament_ad_data-" + tournamentID, array.toString())
                            setTournamentAddSponsorsData(array, tournamentID, true, 0)
                        } else {
                            // Merges the reply with the cache: every reply entry comes first in
                            // reply order, then each cached entry whose tournament_sponsor_id is
                            // not in the reply. With cached ids 1, 2, 3 and reply ids 2, 4, the
                            // result is 2, 4, 1, 3.
                            val updatedArray = JSONArray()
                            var finalArray = JSONArray()
                            if (array != null && array.length() > 0) {
                                val oldArry = JSONArray(oldData)

                                // updatedArray receives each reply entry whether or not the cache
                                // held its id, so it mirrors the reply.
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
                                // Cached entries the reply did not mention stay after the new
                                // ones, so an entry drops out of view only when it arrives with
                                // is_deleted set, which setTournamentAddSponsorsData filters.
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
                                // An empty reply leaves the cached list in place and shows it
                                // again.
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


    /**
     * True while a sponsor banner is expected or shown; set before the premium request and cleared
     * when a banner request fails or yields nothing to show.
     */
    var isAdBanner = false
    /**
     * Sponsors that can be shown, in display order; setTournamentAddSponsorsData appends to it and
     * no code here clears it.
     */
    var imageList: ArrayList<SponsorModel> = ArrayList()
    /**
     * Index into imageList of the banner on screen; for premium sponsors onDestroy saves it per
     * tournament and the next load restores it.
     */
    var currentPage: Int = 0
    var isAdDisplayed: Boolean = false
    var matchType: Int = 0
    /**
     * Ids of sponsors whose banners were shown, and of those the user tapped; as sets, each id is
     * reported once however often it appears.
     */
    val sponsorsId = HashSet<Int>()
    val sponsorsIdClicked = HashSet<Int>()
    /**
     * Obtained as a singleton in onCreate, connected in onResume and disconnected in onPause.
     */
    var mqttManager: MqttManager? = null
    var adsManager: AdsManager? = null
    /**
     * Whether the banners on screen came from the premium tournament list; it selects the premium
     * report types and the saved page.
     */
    var isPremium: Boolean = false
    var cityId: Int = 0

    /**
     * Reports every shown and tapped sponsor id in one request, then finishes the screen whatever
     * the result; onBackPressed calls it only when at least one id was collected.
     */
    fun clickImpressionApiCall() {
        val jsonObject = JsonObject()
        var adsSponsorIdString = ""
        val adsSponsorList = ArrayList(sponsorsId)
        // Joins the ids with commas, so ids 4 and 9 give "4,9"; a HashSet has no fixed order, so
        // the order can differ between runs.
        for (i in adsSponsorList.indices) {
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

        jsonObject.addProperty("ad_sponsor_id", adsSponsorIdString)
        jsonObject.addProperty("add_clicked_ids", clickedSponsorIds)
        // Premium reports always carry the tournament id; others carry the tournament id when it
        // is above 0 and the city id otherwise.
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

                    // When this is the task's last activity the splash screen is started first, so
                    // backing out does not leave the task empty.
                    if (Utils.isLastActivity(this@UpcomingMatchInfoActivityKt)) {
                        val intent = Intent(this@UpcomingMatchInfoActivityKt, SplashActivity::class.java)
                        startActivity(intent)
                    }
                    setResult(Activity.RESULT_OK)
                    Utils.finishActivitySlide(this@UpcomingMatchInfoActivityKt)
                }
            })
    }

    /**
     * Adds the non-deleted sponsors to imageList, picks the starting page, wires the banner tap
     * and starts the rotation; with nothing to show the banner is hidden.
     */
    fun setTournamentAddSponsorsData(addObject: JSONArray, tournamentId: Int, isPremiumSponsor: Boolean, matchCityId: Int) {
        // The premium flag and city id are kept for the impression and visit reports sent later.
        isPremium = isPremiumSponsor
        cityId = matchCityId
        for (i in 0 until addObject.length()) {
            val jsonObject = addObject.optJSONObject(i)
            if (jsonObject != null && jsonObject.optInt("is_deleted") == 0) {
                imageList.add(SponsorModel(jsonObject))
            }
        }

        if (isPremiumSponsor) {
            val pref = PreferenceUtil.getInstance(this@UpcomingMatchInfoActivityKt, AppConstants.APP_PREF)
            currentPage = pref.getInteger("tournament_ad_current_page-$tournamentId")

            // A saved page past the end moves to the last banner: saved page 5 with 3 banners
            // starts at 2.
            if (currentPage > (imageList.size - 1)) {
                currentPage = (imageList.size - 1)
            }
        } else {
            currentPage = 0
        }
        // The bounds check covers an empty list, where the clamp above gives -1.
        if (imageList.size > 0 && currentPage < imageList.size) {
            binding.viewBanner.ivBannerView.setOnClickListener {
                // The tap reads currentPage at tap time, so it acts on the banner shown then, not
                // the one shown when the listener was set.
                val sponsorModel = imageList[currentPage]
                sponsorsIdClicked.add(sponsorModel.sponsorId)

                // Sponsors with a description open the sponsor dialog with the whole list and
                // current position; sponsors without one record a visit only when they have a site
                // URL.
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

                    if (!Utils.isEmptyString(sponsorModel.siteUrl)) {
                        visitImpressionApiCall(sponsorModel)
                    }

                }
            }
            updateBottomPadding()
            binding.layBanner.visibility = View.VISIBLE
            // Starts the rotation from the chosen page; that banner is shown at once and counted
            // as shown.
            startDelayedTask(imageList.size, isPremiumSponsor, imageList, imageList[currentPage])
        } else {
            isAdBanner = false
            binding.layBanner.visibility = View.GONE
        }
    }

    // Moves to the next banner, wrapping to the first; startDelayedTask schedules the following run
    var delayedBannerTask: Runnable = Runnable {
        currentPage++

        if (currentPage >= imageList.size) {
            currentPage = 0
        }
        startDelayedTask(imageList.size, isPremium, imageList, imageList[currentPage])
    }

    /**
     * Shows the given banner and schedules delayedBannerTask when there is more than one; a single
     * banner is set directly, several change through the fade animation.
     */
    fun startDelayedTask(numberOfPages: Int, isextra: Boolean, Image: ArrayList<SponsorModel>, extraimage: SponsorModel?) {
        // Each run replaces the shared handler field with a new Handler.
        handler = Handler()
        if (Image.size > 1) {
            // The delay is the current sponsor's timeInterval in seconds, or 5 seconds when it is
            // 0 or less: a timeInterval of 8 gives 8000 ms.
            handler?.postDelayed(delayedBannerTask, (if (Image[currentPage].timeInterval > 0) Image[currentPage].timeInterval * 1000 else 5000).toLong())
        }
        if (extraimage != null) {
            if (binding.viewBanner.ivBannerView.visibility==View.GONE) {
                binding.viewBanner.ivBannerView.visibility = View.VISIBLE
            }
            if (numberOfPages == 1) {
                Utils.setImageFromUrl(this@UpcomingMatchInfoActivityKt, extraimage.banner, binding.viewBanner.ivBannerView, false, false, -1, false, null,"","")
            } else {
                animateView(binding.viewBanner.ivBannerView, extraimage)
            }

            // Every banner shown is recorded for the report sent on back press.
            sponsorsId.add(extraimage.sponsorId)
        }
    }

    /**
     * Reports a visit to one sponsor at once, with the same premium, tournament and city rules as
     * the impression report.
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


    /**
     * With any sponsor ids collected, finishing waits for the impression request's callback;
     * otherwise the screen finishes at once, starting the splash screen first when nothing is
     * behind it.
     */
    override fun onBackPressed() {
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


    /**
     * Removes pending tasks from the handler in the shared field and, for a visible premium
     * banner, saves the page so the next visit to the same tournament resumes there.
     */
    public override fun onDestroy() {
        super.onDestroy()
        handler?.let {
            it.removeCallbacks(delayedBannerTask)
            it.removeCallbacksAndMessages(null)
        }

        if (binding.layBanner.visibility == View.VISIBLE && isPremium) {
            val pref = PreferenceUtil.getInstance(this@UpcomingMatchInfoActivityKt, AppConstants.APP_PREF);
            pref.putInteger("tournament_ad_current_page-$tournamentId", currentPage)
        }
    }

    /**
     * Shows the generic banner ad only when ads are allowed, the start-scoring button is hidden
     * and no sponsor banner is visible; an ad already loaded is shown again rather than loaded
     * twice.
     */
    fun initAd() {
        if (checkAllowToDisplayAds()) {
            if (binding.btnStartScoring.visibility == View.GONE) {
                if (binding.layBanner.visibility == View.GONE) {
                    if (isAdDisplayed) {
                        binding.viewAd.lnrAdHolder.visibility = View.VISIBLE
                    } else {
                        // Placement settings come from the local database by key and may be null,
                        // which is passed to AdsManager as is.
                        val adPlacementConfig: AdPlacementConfig? = NorviRex.getApp().database.getAdPlacementConfig("upcomig_match_bottom_sticky")
                        adsManager = AdsManager(this@UpcomingMatchInfoActivityKt)
                        adsManager!!.showBannerAds(this@UpcomingMatchInfoActivityKt, binding.viewAd.root, adPlacementConfig,null)
                    }

                    isAdDisplayed = true
                }
            }
        }
    }

    /**
     * For a match that has turned live, offers the live scoreboard; confirming opens it for this
     * match and closes this screen.
     */
    fun matchLiveSoreboardOption() {
        Logger.d("matchType $matchType")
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

    /**
     * Cancels pending requests by tag when the screen stops, so their callbacks do not run against
     * it afterwards; calls enqueued under other tags still complete.
     */
    override fun onStop() {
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

    /**
     * Listens for MQTT broadcasts while resumed; after 2 seconds it subscribes to the match topics
     * if the client is connected, or starts a new connection for this match otherwise.
     */
    override fun onResume() {
        try {
            super.onResume()
            Logger.d("onResume")
            LocalBroadcastManager.getInstance(this@UpcomingMatchInfoActivityKt).registerReceiver(mMessageReceiver,
                    IntentFilter("intent_filter_mqtt_data"))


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

    /**
     * Unregisters the receiver and disconnects the client, so events arriving while paused are not
     * delivered; onResume connects again.
     */
    override fun onPause() {
        try {
            super.onPause()
            Logger.d("onPause")
            LocalBroadcastManager.getInstance(this@UpcomingMatchInfoActivityKt).unregisterReceiver(mMessageReceiver)
            mqttManager?.disconnectClient()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Forwards MQTT messages received on the match event topic to onMatchEvents
    val mMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val topic = intent.getStringExtra("extra_topic")
            val message = intent.getStringExtra("extra_mqtt_msg")
            if (topic != null) {
                val topicMatchEvent = mqttManager?.topicMatchEvent
                // This is a prefix match, so any topic that extends the match event topic is also
                // forwarded. A null message is not forwarded.
                if (topicMatchEvent != null && topic.startsWith(topicMatchEvent) && message != null) {
                    onMatchEvents(message)
                }
            }
        }
    }

    fun onMatchEvents(message: String) {
        // type 1 means the match is already live
        if (matchType == 1) {
            return
        }

        // JSONObject and getInt throw JSONException when the message is not JSON or lacks type,
        // and this runs inside the broadcast receiver without a catch.
        val response = JSONObject(message)
        matchType = response.getInt("type")
        // The new type is stored before the dialog check, so the dialog appears for the first type
        // 1 event and later events return early.
        matchLiveSoreboardOption()
    }

    /**
     * Officials for the officials list, refilled by getMatchOfficials or by setInfoDetails.
     */
    val matchOfficials = ArrayList<MatchOfficials>()
    /**
     * Fetches officials by match id and replaces the list; an empty reply clears the list but
     * leaves the section as it was, since setMatchOfficials runs only for a non-empty reply.
     */
    fun getMatchOfficials(matchId: Int) {
        ApiCallManager.enqueue("getMatchOfficial",
                NorviRex.apiClient.getMatchOfficial(Utils.udid(this@UpcomingMatchInfoActivityKt),
                        NorviRex.getApp().accessToken, matchId), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, resp: BaseResponse?) {
                // An error leaves the current list and section untouched.
                if (error != null) {
                    Logger.d("err $error")
                    return
                }


                // The !! and the cast assume a successful reply carries a JSON array.
                val json = resp!!.data as JsonArray
                Logger.d("getMatchOfficial JSON $json")
                try {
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

    /**
     * From tournament_round_id; used when resuming scoring and when mapping rounds.
     */
    private var roundId = 0
    /**
     * Request codes for round mapping and the streaming purchase; results under any other code are
     * passed to the upload manager.
     */
    val RQ_MAP_ROUNDS = 3
    private val REQUEST_BUY_LIVE_STREAM = 8
    /**
     * Set by the media-upload check and read by the menu's camera item.
     */
    var isShowPhotoOption = false
    private var gson: Gson? = null
    var isUserDeleteMatch = false
    var isStreamingPaidByUser = false
    /**
     * From match_inning; 2 shows the stumps item and makes startLiveStream send a fixed over
     * count.
     */
    private var matchInnings: Int = 0
    var isUpdateMatchRounds = false
    var isBonusPointEnable = false
    var isEnableForPayment = false
    /**
     * Set and cleared by the audio service connection in connectToService.
     */
    internal var audioPlayerService: IAudioPlayerService? = null
    private var isVideoAnalyst = false
    private var videoAnalyst = 0
    private var teamALogo: String = ""
    private var teamBLogo: String = ""
    var matchDateOriginal: String? = ""
    /**
     * From share_message, used as the text of the share sheet.
     */
    var upcomingMatchSharMessage: String? = ""


    /**
     * Sets up the toolbar, lists and click listeners, then reads the match id and loads either the
     * match type or the match info; the insights labels depend on whether the user is a guest.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = FragmentMatchInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.visibility = View.VISIBLE
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        // Placeholder title until setInfoDetails sets the real team names.
        title = "Team A vs Team B"
        binding.rvMatchOfficials.layoutManager = LinearLayoutManager(this)
        binding.rvMatchOfficials.isNestedScrollingEnabled = false
        binding.rvCloseOfPlay.layoutManager = LinearLayoutManager(this)
        binding.rvCloseOfPlay.isNestedScrollingEnabled = false
        binding.rvMatchNotes.layoutManager = LinearLayoutManager(this)
        binding.rvMatchNotes.isNestedScrollingEnabled = false
        mqttManager = MqttManager.getInstance(applicationContext)
        binding.imgTeamALogo.setOnClickListener(this)
        binding.tvTeamAName.setOnClickListener(this)
        binding.ivTeamAInsights.setOnClickListener(this)
        binding.imgTeamBLogo.setOnClickListener(this)
        binding.tvTeamBName.setOnClickListener(this)
        binding.ivTeamBInsights.setOnClickListener(this)
        binding.ivTournamentInsight.setOnClickListener(this)
        binding.ivGroundInsight.setOnClickListener(this)
        binding.tvGround.setOnClickListener(this)
        binding.tvTournamentName.setOnClickListener(this)

        // Starts scoring through ResumeLiveScoreManager with the current match, tournament and
        // round ids, which only the info reply sets.
        binding.btnStartScoring.setOnClickListener {
            val resumeLiveScoreManager =
                ResumeLiveScoreManager(this, layoutInflater, this)
            resumeLiveScoreManager.setCallIntent(false)
            resumeLiveScoreManager.getSyncScoringRequestUpcoming(matchId, tournamentId, roundId)
        }
        // Starts on the error panel with no message, which setInfoDetails hides once the info is
        // parsed.
        showEmptyStat(true, "")
        // Without the extra, the fixed default id given here is used.
        matchId = intent.getIntExtra("matchId", 1070537)

        // A launch from a notification whose flag is true asks for the match type first; every
        // other launch loads the match info directly.
        if (intent.hasExtra("from_notification")) {
            val b = intent.extras?.getBoolean("from_notification", false)
            if (b!!) {
                getoMatchTypeApi(matchId, false, false)
            } else
                getUpcomingMatchInfo()
        } else
            getUpcomingMatchInfo()

        binding.layMatchNotes.visibility = View.GONE
        binding.layCloseOfPlay.visibility = View.GONE

        bindWidgetEventHandler()
        // The insights layout is shown only to signed-in pro users when the app config enables
        // insights; if enabled but the user is a guest or not pro, the layout keeps its
        // visibility.
        if (NorviRex.getApp().yourAppConfig != null && NorviRex.getApp().yourAppConfig?.isHavingInsights != null && NorviRex.getApp().yourAppConfig?.isHavingInsights == 1) {
            if (!NorviRex.getApp().isGuestUser) {
                if (NorviRex.getApp().currentUser.isPro == 1)
                    binding.layInsights.visibility = View.VISIBLE
            }
        } else {
            binding.layInsights.visibility = View.GONE
        }
        binding.tvInsights.visibility = View.VISIBLE
        // Guests see a start prompt with no icon on the insights button; signed-in users see the
        // insights label and icon.
        if (NorviRex.getApp().isGuestUser) {
            binding.tvInsightsMessage.text = getString(R.string.guest_info_match_title)
            binding.btnViewInsights.text = getString(R.string.lets_start)
            binding.btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            binding.tvInsightsMessage.text = getString(R.string.want_to_win_match)
            binding.btnViewInsights.text = getString(R.string.view_insights)
            binding.btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.insight_icon,
                0,
                0,
                0
            )
        }
        binding.layLiveStreamView.ivSoundController.visibility = View.GONE
        binding.layLiveStreamView.ivSwitchStream.visibility = View.GONE
        // A Facebook stream id opens the Facebook page through a view intent; otherwise the button
        // starts the streaming purchase flow.
        binding.layGoLive.btnGoLive.setOnClickListener {
            if (!Utils.isEmptyString(facebookVideoId)) {
                val uri = "https://www.facebook.com$facebookVideoId"

                val streamingIntent: Intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                startActivity(streamingIntent)

            } else {
                startLiveStream()
            }
        }
        try {
            // Logs a profile-visit analytics event; a Firebase failure is printed and does not
            // stop the screen.
            FirebaseHelper.getInstance(this)
                .logEvent("upcoming_match_profile_visit")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the streaming option screen for signed-in users with the over count and the first
     * inning; its result comes back under REQUEST_BUY_LIVE_STREAM.
     */
    fun startLiveStream() {
        if (NorviRex.getApp().isGuestUser) {
            val msgGuestUser = getString(R.string.please_login_msg)
            showBottomWarningBar(this, msgGuestUser)
        } else {
            val intent =
                Intent(this, LiveStreamingOptionSelectionActivityKt::class.java)
            intent.putExtra("match_id", matchId)
            // Two-inning matches send a fixed 52; otherwise the overs label is parsed, and toInt
            // throws NumberFormatException when that text is not a whole number, such as when it
            // is still empty.
            val lastOver =
                if (matchInnings == 2) 52 else binding.tvOvers.text.toString()
                    .toInt()

            intent.putExtra("overs", lastOver)
            intent.putExtra("current_inning", 1)
            intent.putExtra("isFromSource", "UPCOMING_MATCH_INFO")
            startActivityForResult(intent, REQUEST_BUY_LIVE_STREAM)
        }
    }




    /**
     * Checks whether the user may upload media for this match
     */
    fun checkUserCanUploadMedia() {
        val checkUserTokenRequest = CheckUserTokenRequest(matchId.toString(), 0)
        ApiCallManager.enqueue(
            "check_media_button", NorviRex.apiClient.checkUserCanUloadMedia(
                Utils.udid(this@UpcomingMatchInfoActivityKt), NorviRex.getApp().accessToken,
                checkUserTokenRequest
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // An error hides the camera item without rebuilding the menu; success shows it
                    // and rebuilds the menu.
                    if (err != null) {
                        isShowPhotoOption = false
                    } else {
                        val jsonObject = JSONObject(response!!.data.toString())
                        Logger.d("check_media_button $jsonObject")
                        isShowPhotoOption = true
                        invalidateOptionsMenu()
                    }
                }
            })
    }
    /**
     * Inflates the menu and sets each item's visibility from fields filled by earlier replies; the
     * invalidateOptionsMenu calls after those replies bring it up to date.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_upcoming, menu)

        val tournament = menu.findItem(R.id.action_tournament)
        val miDelete = menu.findItem(R.id.action_delete)
        val miWalkover = menu.findItem(R.id.action_walkover)
        val miAbandon = menu.findItem(R.id.action_abandon)
        val miAddRounds = menu.findItem(R.id.action_add_rounds)
        val btnShare = menu.findItem(R.id.action_share)
        val btnStream = menu.findItem(R.id.action_stream)
        val btnCamera = menu.findItem(R.id.action_camera)
        val btnBonusPoints = menu.findItem(R.id.action_bonus_point)
        val btnDelay = menu.findItem(R.id.action_delay)
        val btnStumps = menu.findItem(R.id.action_stumps)

        // The camera item follows the media-upload check, and share is hidden for type 3 matches.
        btnCamera.isVisible = isShowPhotoOption
        btnShare.isVisible = matchType != 3
        // Streaming needs both the tournament flag from the payload and the app-wide setting.
        btnStream.isVisible = isEnableTournamentStreaming && isLiveStreamingForYourAppEnable()
        val isAllowUserToAddScoreMatch = "1"
        if (isAllowUserToAddScoreMatch.equals("0", ignoreCase = true)) {
            miDelete.isVisible = isUserDeleteMatch
            miWalkover.isVisible = binding.btnStartScoring.visibility.equals(View.VISIBLE)
            miAbandon.isVisible = binding.btnStartScoring.visibility.equals(View.VISIBLE)
            btnStumps.isVisible = binding.btnStartScoring.visibility.equals(View.VISIBLE) && matchInnings == 2
            btnDelay.isVisible = binding.btnStartScoring.visibility.equals(View.VISIBLE)
            btnBonusPoints.isVisible = isBonusPointEnable
            btnStream.isVisible = true
            if (tournamentId > 0) {
                miAddRounds.isVisible = isUpdateMatchRounds
            } else {
                miAddRounds.isVisible = false
            }
        } else if (isAllowUserToAddScoreMatch.equals("1", ignoreCase = true)) {
            // Scoring items appear only when the app config enables scoring: delete follows
            // isUserDeleteMatch, walkover, abandon and delay follow the start-scoring button,
            // stumps also needs a two-inning match, and bonus points follow isBonusPointEnable.
            // Without scoring the tournament item is hidden.
            if (NorviRex.getApp().yourAppConfig != null) {
                val hasScoring: Int? = NorviRex.getApp().yourAppConfig.isHavingScoring
                if (hasScoring != null && hasScoring == 1) {
                    miDelete.isVisible = isUserDeleteMatch
                    miWalkover.isVisible = binding.btnStartScoring.visibility.equals(View.VISIBLE)
                    miAbandon.isVisible = binding.btnStartScoring.visibility.equals(View.VISIBLE)
                    btnBonusPoints.isVisible = isBonusPointEnable
                    btnStumps.isVisible = binding.btnStartScoring.visibility.equals(View.VISIBLE) && matchInnings == 2
                    btnDelay.isVisible = binding.btnStartScoring.visibility.equals(View.VISIBLE)
                } else {
                    tournament.isVisible = false
                }
            } else {
                tournament.isVisible = false

            }
        } else {
            tournament.isVisible = false
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Routes toolbar and menu taps; the home button goes through onBackPressed so the sponsor
     * report still runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()

            R.id.action_tournament -> {
                val i = Intent(this, TournamentMatchesActivity::class.java)
                i.putExtra("match_id", matchId)
                i.putExtra("tournamentId", tournamentId)
                startActivity(i)
                Utils.activityChangeAnimationSlide(this, true)
            }

            R.id.action_share -> {
                // The share card is made visible first and captured 700 ms later, giving it a
                // layout pass so its width and height are not zero when the bitmap is made.
                binding.frmShareView.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        val shareDialog = ShareBottomSheetFragment.newInstance(
                            getBitmap(binding.frmShareView)
                        )
                        val bundle = Bundle()
                        bundle.putString("extra_share_type", "text/plain")
                        bundle.putString("dialog_title", "Share via")
                        // The share sheet gets the server's share message as text alongside the
                        // rendered image.
                        bundle.putString("extra_share_text", upcomingMatchSharMessage)
                        bundle.putBoolean("extra_is_share", true)
                        bundle.putString("extra_share_content_type", "upcoming")
                        bundle.putString("extra_share_content_name", "upcoming")
                        shareDialog.arguments = bundle
                        shareDialog.show(supportFragmentManager, shareDialog.tag)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        binding.frmShareView.visibility = View.GONE
                    }
                }, 700)

            }

            // Deletion runs only from the confirm button of the alert.
            R.id.action_delete -> {
                val onClickListener = View.OnClickListener { v ->
                    when (v.id) {
                        R.id.btnAction -> {
                            deleteMatch()
                        }

                        else -> {}
                    }
                }

                Utils.showAlertNew(
                    this@UpcomingMatchInfoActivityKt,
                    getString(R.string.delete_match_title),
                    getString(R.string.alert_msg_confirmed_delete_live_match),
                    "",
                    true,
                    1,
                    getString(R.string.btn_delete),
                    getString(R.string.btn_cancel),
                    onClickListener,
                    false
                )
            }

            R.id.action_abandon -> {
                abandonDialog()
            }

            R.id.action_walkover -> {
                walkoverDialog()
            }

            // The result comes back under RQ_MAP_ROUNDS and either closes this screen or reloads
            // the match info.
            R.id.action_add_rounds -> {
                val intent =
                    Intent(this@UpcomingMatchInfoActivityKt, MapRoundsGroupsActivityKt::class.java)
                intent.putExtra("tournament_id", tournamentId)
                intent.putExtra("matchId", matchId)
                intent.putExtra("tournament_round_id", roundId)
                startActivityForResult(intent, RQ_MAP_ROUNDS)
            }

            R.id.action_stream -> {
                startLiveStream()
            }

            R.id.action_bonus_point -> {
                showBonusPointOptions()
            }

            R.id.action_camera -> {
                selectImage()
            }
            R.id.action_delay -> {
                delayDialog()
            }

            // Stumps uses the same pause request as a delay, with the localized event name and an
            // empty description.
            R.id.action_stumps -> {
                val message = resources.getString(R.string.opt_event_stumps)
                setMatchPauseInning(message, "")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Get bitmap
     */
    fun getBitmap(view: View?): Bitmap? {
        // Draws the view into a new bitmap of its current size and adds the logo and link;
        // createBitmap throws on a zero width or height, which the catch turns into null.
        try {
            var bitmap: Bitmap? = null
            if (view != null) {
                bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                view.draw(canvas)
            }
            return getLogoBitmap(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Adds the app logo above and the website link below the given bitmap
     */
    fun getLogoBitmap(bmp: Bitmap?): Bitmap? {
        // The share card is hidden on every path, here, in the finally block or after an error, so
        // it never stays on screen after a capture.
        if (bmp == null) {
            binding.frmShareView.visibility = View.GONE
            return null
        }
        var result: Bitmap? = null
        try {
            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            val bitmapLink =
                Bitmap.createBitmap(bmp.width, 80, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmapLink)
            val weblinkText = getString(R.string.website_link)
            val tf = getString(R.string.font_sourcesans_pro_regular)
            val paint =
                getPaint(R.color.black, 40F, tf)
            // The text is centred at half the width because the paint aligns to the centre.
            canvas.drawText(weblinkText, (canvas.width / 2).toFloat(), 30F, paint)
            // Logo, capture and link strip are stacked: with a 100 px logo and a 600 px capture
            // the canvas is 790 px tall, the logo starts at 10, the capture at 120 and the link
            // strip at 735, with its text baseline at 765.
            result = Bitmap.createBitmap(
                bmp.width, bmp.height + bitmap.height + bitmapLink.height + 10,
                Bitmap.Config.ARGB_8888
            )
            val canvasResult = Canvas(result)
            canvasResult.drawColor(ContextCompat.getColor(this, R.color.white))
            canvasResult.drawBitmap(bitmap, (bmp.width / 2 - bitmap.width / 2).toFloat(), 10f, null)
            canvasResult.drawBitmap(bmp, 0f, bitmap.height.toFloat() + 20, null)
            canvasResult.drawBitmap(
                bitmapLink, 0f,
                (bitmap.height + bmp.height + 35).toFloat(), null
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            binding.frmShareView.visibility = View.GONE
        }
        return result
    }

    /**
     * Get paint
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        // Loads the typeface from the asset path held in the string resource; an unknown path
        // throws.
        val customFont = Typeface.createFromAsset(assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(this, color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = customFont
        paint.textSize = fontSize
        return paint
    }

    /**
     * Shows the delay dialog; onMatchDelay is the method that sends a delay as a pause request.
     */
    fun delayDialog() {
        val ft = supportFragmentManager
        val newFragment = MatchDelayDialogFragment.newInstance()
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        newFragment.show(ft, "fragment_alert")
    }

    /**
     * Show bonus point options
     */
    fun showBonusPointOptions() {
        // Loads the team points for this match; ShowBonusPointOptionsCallback owns the spinner and
        // what is shown next.
        val progressDialog = Utils.showProgress(this@UpcomingMatchInfoActivityKt, true)
        ApiCallManager.enqueue(
            "get_match_teams_points",
            NorviRex.apiClient.getMatchTeamsPointsDetail(
                Utils.udid(
                    this@UpcomingMatchInfoActivityKt
                ), NorviRex.getApp().accessToken, matchId
            ),
            ShowBonusPointOptionsCallback(progressDialog, this@UpcomingMatchInfoActivityKt)
        )
    }

    /**
     * Submit bonus point data
     */
    fun submitBonusPointData(jsonObj: JSONObject) {
        Logger.d(jsonObj)
        // Converts the org.json object to a Gson JsonObject by round-tripping through text,
        // because submitBonusPoint takes Gson's type.
        val gsonObject =
            Gson().fromJson(jsonObj.toString(), JsonObject::class.java)
        val progressDialog = Utils.showProgress(this@UpcomingMatchInfoActivityKt, true)
        ApiCallManager.enqueue(
            "submit_bonus_point_match",
            NorviRex.apiClient.submitBonusPoint(
                Utils.udid(
                    this@UpcomingMatchInfoActivityKt
                ), NorviRex.getApp().accessToken, gsonObject
            ),
            SubmitBonusPointDataCallback(progressDialog, this@UpcomingMatchInfoActivityKt)
        )
    }

    /**
     * Builds the walkover dialog on the end-match layout with the reason and draw fields hidden;
     * tapping a team card marks it, and confirming ends the match as a walkover for the marked
     * team.
     */
    fun walkoverDialog() {
        val builder = AlertDialog.Builder(this, R.style.CustomAlertDialogStyle)
        val inflater = this.layoutInflater
        val view: View = inflater.inflate(R.layout.raw_dialog_end_match, null)
        builder.setView(view)
        val dialog = builder.create()
        dialog.setCancelable(true)
        val tvTitle = view.findViewById<com.norvirex.android.view.TextView>(R.id.tvTitle)
        val edtReason = view.findViewById<EditText>(R.id.edtReason)
        val cbMatchDrawn = view.findViewById<CheckBox>(R.id.cbMatchDrawn)
        edtReason.visibility = View.GONE
        cbMatchDrawn.isChecked = false
        cbMatchDrawn.visibility = View.GONE
        tvTitle.text = getString(R.string.title_select_won_team)
        val viewTeam1: View = view.findViewById(R.id.viewBatsman1)
        val viewTeam2: View = view.findViewById(R.id.viewBatsman2)
        // The localized walkover text stands for "nothing chosen"; taps replace it with "1" or
        // "2".
        var selectItem = getString(R.string.walkover_result)

        // Marking one card shows the check icon and a blue name on it and reloads the other card's
        // logo with a black name, so switching between teams leaves one card marked.
        viewTeam1.setOnClickListener {
            val imgPlayer: ImageView = viewTeam1.findViewById(R.id.imgPlayer)
            imgPlayer.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_check_white, null
                )
            )
            viewTeam1.findViewById<TextView>(R.id.tvPlayerName).setTextColor(getColor(R.color.blue))

            val imgPlayerDeselect: ImageView = viewTeam2.findViewById(R.id.imgPlayer)
            Utils.setImageFromUrl(
                this@UpcomingMatchInfoActivityKt,
                teamBLogo,
                imgPlayerDeselect,
                false,
                false,
                -1,
                false,
                null,
                "m",
                "team_logo/"
            )
            viewTeam2.findViewById<com.norvirex.android.view.TextView>(R.id.tvPlayerName).setTextColor(
                getColor(R.color.black))

            selectItem = "1"
        }

        viewTeam2.setOnClickListener {
            val imgPlayer: ImageView = viewTeam2.findViewById(R.id.imgPlayer)
            imgPlayer.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_check_white, null
                )
            )
            viewTeam2.findViewById<TextView>(R.id.tvPlayerName).setTextColor(getColor(R.color.blue))

            val imgPlayerDeselect: ImageView = viewTeam1.findViewById(R.id.imgPlayer)
            Utils.setImageFromUrl(
                this@UpcomingMatchInfoActivityKt,
                teamALogo,
                imgPlayerDeselect,
                false,
                false,
                -1,
                false,
                null,
                "m",
                "team_logo/"
            )
            viewTeam1.findViewById<com.norvirex.android.view.TextView>(R.id.tvPlayerName).setTextColor(
                getColor(R.color.black))

            selectItem = "2"
        }

        val imgPlayer1: ImageView = viewTeam1.findViewById(R.id.imgPlayer)
        val imgPlayer2: ImageView = viewTeam2.findViewById(R.id.imgPlayer)
        val tvPlayerName1 = viewTeam1.findViewById<com.norvirex.android.view.TextView>(R.id.tvPlayerName)
        val tvPlayerName2 = viewTeam2.findViewById<com.norvirex.android.view.TextView>(R.id.tvPlayerName)

        tvPlayerName1.text = teamA
        tvPlayerName2.text = teamB

        Utils.setImageFromUrl(
            this@UpcomingMatchInfoActivityKt,
            teamALogo,
            imgPlayer1,
            false,
            false,
            -1,
            false,
            null, "m", "team_logo/"
        )

        Utils.setImageFromUrl(
            this@UpcomingMatchInfoActivityKt,
            teamBLogo,
            imgPlayer2,
            false,
            false,
            -1,
            false,
            null, "m", "team_logo/"
        )

        val btnNegative = view.findViewById<Button>(R.id.btnNegative)
        btnNegative.visibility = View.VISIBLE
        btnNegative.setOnClickListener {
            dialog.dismiss()
        }
        val btnPositive = view.findViewById<Button>(R.id.btnPositive)
        btnPositive.setOnClickListener {
            if (selectItem != getString(R.string.walkover_result)) {
                dialog.dismiss()
                // "1" maps to the team A name and anything else to team B; walkoverMatch then
                // turns the name back into an id.
                walkoverMatch(if (selectItem == "1") teamA!! else teamB!!)

            } else {
                Utils.showToast(this, getString(R.string.alert_select_team))
            }

        }

        dialog.show()

    }








    /**
     * Copies the info payload into fields and views and starts the dependent requests. Missing
     * keys read as 0 or empty through the opt calls, so absent flags count as off; team_a and
     * team_b must be present, since their objects are used without a null check.
     */
    @Throws(JSONException::class)
    fun setInfoDetails(jsonObject: JSONObject) {
        // Hides the error panel first, so the content shows even if a later step throws.
        showEmptyStat(false, "")
        isEnableTournamentStreaming =
            jsonObject.optInt("is_enable_tournament_streaming") == 1
        isStreamingPaidByUser =
            jsonObject.optInt("is_streaming_paid_by_user") == 1
        transactionId = jsonObject.optInt("streaming_paid_transaction_id")

        liveStreamingPurchasedPlanInning =
            jsonObject.optInt("live_streaming_purchased_plan_inning")

        upcomingMatchSharMessage = jsonObject.optString("share_message")

        videoAnalyst = jsonObject.optInt("is_video_analyst")
        // Any positive is_video_analyst value counts as enabled.
        isVideoAnalyst = videoAnalyst > 0

        gson = Gson()
        // streaming details
        val arraySteam = jsonObject.optJSONArray("streaming_details")
        // The list is rebuilt only from a non-empty array; a reply without streams keeps the
        // previous list.
        if (null != arraySteam && arraySteam.length() > 0) {
            streamList.clear()
            for (i in 0 until arraySteam.length()) {
                streamList.add(
                    gson!!.fromJson(
                        arraySteam.getJSONObject(i).toString(),
                        StreamDetails::class.java
                    )
                )
            }
        }

        matchInnings = jsonObject.optInt("match_inning")
        // Overwrites the id read from the launch intent with the server's id for the match.
        matchId = jsonObject.optInt("match_id")

        // Runs after the stream list is filled, because the layout choice depends on it.
        setLivestreamLayoutVisibility()

        //check insight enable or not
        if (jsonObject.optInt("type") == 2)
            // For a type 2 match the insights area is shown only to signed-in pro users when the
            // app config enables insights; every other type hides it.
            if ("1".equals("0", true) || (null != NorviRex.getApp().yourAppConfig && null != NorviRex.getApp().yourAppConfig.isHavingInsights && NorviRex.getApp().yourAppConfig.isHavingInsights == 1 && !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 1)
            ) {
                binding.layInsights.visibility = View.VISIBLE
                binding.tvInsights.visibility = View.VISIBLE
            } else {
                binding.layInsights.visibility = View.GONE
                binding.tvInsights.visibility = View.GONE
            }
        else {
            binding.layInsights.visibility = View.GONE
            binding.tvInsights.visibility = View.GONE
        }

        tournamentId = jsonObject.optInt("tournament_id")
        groundId = jsonObject.optInt("ground_id")
        val teamAObject = jsonObject.optJSONObject("team_a")
        val teamBObject = jsonObject.optJSONObject("team_b")

        // Head-to-head stats are requested only when pro features are allowed here.
        if (checkAllowProFeature()) {
            getTeamHeadToHeadStats(
                teamAObject.optInt("id"),
                teamBObject.optInt("id")
            )
        }

        teamA = teamAObject.optString("name")
        teamB = teamBObject.optString("name")
        teamALogo = teamAObject.optString("logo")
        teamBLogo = teamBObject.optString("logo")
        // The toolbar title and the match title share the "A vs B" form used in the streaming
        // title.
        title = "$teamA vs $teamB"
        matchTitle = "$teamA vs $teamB"
        teamAId = teamAObject.optInt("id")
        teamBId = teamBObject.optInt("id")
        roundId = jsonObject.optInt("tournament_round_id")
        hasPlayer = jsonObject.optInt("has_player") == 1

        if (!Utils.isEmptyString(teamALogo)) {
            Utils.setImageFromUrl(
                this,
                teamALogo,
                binding.imgTeamALogo,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "team_logo/"
            )
            Utils.setImageFromUrl(
                this,
                teamALogo,
                binding.imgShareTeamALogo,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "team_logo/"
            )

        } else {
            binding.imgTeamALogo.setImageResource(R.drawable.ic_placeholder_player)
            binding.imgShareTeamALogo.setImageResource(R.drawable.ic_placeholder_player)
        }

        binding.tvTeamAName.text = teamAObject.optString("name")
        // The home flag only ever shows the marker; a value of 0 leaves it as it was.
        if (teamAObject.optInt("is_home_team") == 1)
            binding.ivHomeTeamA.visibility = View.VISIBLE
        binding.tvShareTeamAName.text = teamAObject.optString("name")

        if (!Utils.isEmptyString(teamBLogo)) {
            Utils.setImageFromUrl(
                this,
                teamBLogo,
                binding.imgTeamBLogo,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "team_logo/"
            )
            Utils.setImageFromUrl(
                this,
                teamBLogo,
                binding.imgShareTeamBLogo,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "team_logo/"
            )
        } else {
            binding.imgTeamBLogo.setImageResource(R.drawable.ic_placeholder_player)
            binding.imgShareTeamBLogo.setImageResource(R.drawable.ic_placeholder_player)
        }

        binding.tvTeamBName.text = teamBObject.optString("name")
        if (teamBObject.optInt("is_home_team") == 1)
            binding.ivHomeTeamB.visibility = View.VISIBLE
        binding.tvShareTeamBName.text = teamBObject.optString("name")
        tournamentRoundName = jsonObject.optString("tournament_round_name")

        // With a tournament name the round reads " Final" for round "Final", or "-" without a
        // round; without a tournament name the match is labelled individual and the round row
        // hidden.
        if (!Utils.isEmptyString(jsonObject.optString("tournament_name"))) {
            var currentRound = "-"
            if (!Utils.isEmptyString(tournamentRoundName))
                currentRound = " $tournamentRoundName"
            binding.tvMatchRound.text = currentRound
            binding.tvTournamentName.text = jsonObject.optString("tournament_name")
            binding.tvShareTournamentName.text =
                jsonObject.optString("tournament_name")

            Utils.setTypeFace(
                this, binding.tvTournamentName,
                getString(R.string.font_sourcesans_pro_semibold)
            )
            binding.tvTournamentName.setTextColor(
                this.resolveColorAttr(
                    R.attr.colorAccent
                )
            )

            // This local copy shadows the field, and the listener set below replaces the one
            // onCreate attached, so tapping the name opens matches without the match id and
            // without onClick's id check.
            val tournamentId = jsonObject.optInt("tournament_id")

            binding.tvTournamentName.setOnClickListener {
                val intent = Intent(this, TournamentMatchesActivity::class.java)
                intent.putExtra("tournamentId", tournamentId)
                startActivity(intent)

            }
        } else {
            binding.tvTournamentName.text = getString(R.string.individual_match)
            binding.tvShareTournamentName.text = getString(R.string.individual_match)
            binding.lnrRound.visibility = View.GONE
        }

        // Read back from the view, so an individual match stores the localized individual-match
        // label.
        tournamentName = binding.tvTournamentName.text.toString()
        matchType = jsonObject.optInt("type")

        // Only match_inning 1 is treated as limited overs; 0 or 2 take the two-inning labels and
        // hide the overs row.
        if(matchInnings==1) {
            overs = jsonObject.optString("overs") + " overs"
            binding.tvOvers.text = jsonObject.optString("overs")
            binding.tvMatchType.text = jsonObject.optString("match_type")
        }else {
            overs = getString(R.string.two_inning)
            binding.tvMatchType.text = getString(R.string.two_inning)
            binding.tvShareMatchTypeOver.text = getString(R.string.two_inning)
            binding.lnrOvers.visibility = View.GONE
        }

        matchDateOriginal = jsonObject.optString("start_datetime")
        // Converts the server's start time to the short display pattern; the share card gets a
        // longer form with the weekday.
        matchDate = Utils.changeDateformate(
            jsonObject.optString("start_datetime"),
            "yyyy-MM-dd'T'HH:mm:ss",
            "dd-MMM-yy hh:mm aa"
        )

        binding.tvDateTime.text = matchDate


        binding.tvShareDateTime.text = Utils.changeDateformate(
            jsonObject.optString("start_datetime"),
            "yyyy-MM-dd'T'HH:mm:ss",
            "EEEE  |  dd MMMM yyyy | hh:mm aa"
        )

        // 100-ball and pair matches hide the insights area; 100-ball matches also hide the overs
        // row, which drops the overs from the share text below.
        if (Utils.is100BallsMatch(jsonObject.optString("match_type")) || Utils.isPairCricket(jsonObject.optString("match_type"))) {
            binding.layInsights.visibility = View.GONE
            binding.tvInsights.visibility = View.GONE

            if (Utils.is100BallsMatch(jsonObject.optString("match_type")))
                binding.lnrOvers.visibility = View.GONE
        }

        // The overs are appended only while the overs row is visible: a match type M with 20 overs
        // gives "M, 20 overs", while a two-inning or 100-ball match gives "M".
        binding.tvShareMatchTypeOver.text =
            jsonObject.optString("match_type") + if (binding.lnrOvers.visibility == View.VISIBLE) ", $overs" else ""

        // A category name, when present, replaces the match type label.
        if (jsonObject.optString("match_category_name").isNotEmpty())
            binding.tvMatchType.text =
                jsonObject.optString("match_category_name").trim()

        // A win_by text turns the toss row into a result row; without it the row is hidden.
        if (!Utils.isEmptyString(jsonObject.optString("win_by"))) {
            binding.tvTossDetails.text = jsonObject.optString("win_by").trim()
            binding.tvTossDetailsTitle.text = getString(R.string.result)
        } else
            binding.lnrTossDetails.visibility = View.GONE


        binding.tvGround.text = jsonObject.optString("ground_name") + ", " +
                jsonObject.optString("city_name")

        binding.tvShareGroundCity.text = jsonObject.optString("ground_name") + ", " +
                jsonObject.optString("city_name")

        binding.tvBallType.text = jsonObject.optString("ball_type")

        // Only the three listed ball types set an icon; any other value leaves the image as the
        // layout set it.
        when (jsonObject.optString("ball_type")) {
            "LEATHER" ->
                binding.imgBallType.setImageResource(R.drawable.leather_ball_stats)
            "TENNIS" ->
                binding.imgBallType.setImageResource(R.drawable.tennis_ball_stats)

            "OTHER" ->
                binding.imgBallType.setImageResource(R.drawable.other_ball_stats)
        }
        // For type 1 the officials are fetched by match id. Otherwise they come from the payload
        // and replace the existing list before being shown.
        if (jsonObject.optInt("type") == 1) {
            getMatchOfficials(jsonObject.optInt("match_id"))
        } else {
            val matchOfficialArray = jsonObject.optJSONArray("match_official")
            if (null != matchOfficialArray && matchOfficialArray.length() > 0) {
                matchOfficials.clear()
                for (i in 0 until matchOfficialArray.length()) {
                    val matchOfficials = MatchOfficials(matchOfficialArray.optJSONObject(i))
                    matchOfficials.let { matchOfficials -> this.matchOfficials.add(matchOfficials) }
                }
                setMatchOfficials()
            }
        }


        // Premium tournaments get their own sponsor list and mark the banner as expected at once;
        // all others go through the default banner path with the tournament and city ids.
        val tournamentCategory = jsonObject.optString("tournament_category")
        if (!TextUtils.isEmpty(tournamentCategory) && tournamentId > 0 && tournamentCategory.equals("PREMIUM", true)) {
            isAdBanner = true
            getTournamentAddSponsorsList(tournamentId)
        } else
            getDefaultBannerAds(tournamentId, jsonObject.optInt("city_id"))

        // The share link and ground name feed the description and hashtags that openStreaming
        // builds.
        bitlyLink = jsonObject.optString("tiny_share_url")
        groundName = jsonObject.optString("ground_name")

        if ("1".equals("0", true)) {
            binding.layMatchId.visibility = View.VISIBLE
            binding.tvMatchId.text = matchId.toString()
        }

        // The settings tutorial is tried after each successful parse, and its stored flag limits
        // it to one showing.
        displaySettingHelp()

        // Team and ground insight icons appear for signed-in pro users when insights are enabled;
        // the tournament icon also needs a tournament id above 0.
        if (null != NorviRex.getApp().yourAppConfig && null != NorviRex.getApp().yourAppConfig.isHavingInsights && NorviRex.getApp().yourAppConfig.isHavingInsights == 1 && !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 1) {
            binding.ivTeamAInsights.visibility = View.VISIBLE
            binding.ivTeamBInsights.visibility = View.VISIBLE

            if (tournamentId > 0)
                binding.ivTournamentInsight.visibility = View.VISIBLE
            binding.ivGroundInsight.visibility = View.VISIBLE
        }
    }


/*
 * The match officials list, handling of results from other screens, the sponsor fade
 * animation, match pause and match type calls, video switching, and navigation to team,
 * tournament and ground insights.
 */



    fun setMatchOfficials() {
        if (matchOfficials.size > 0) {
            binding.layMatchOfficial.visibility = View.VISIBLE
            val matchOfficialsAdapter =
                    MatchOfficialsAdapter(R.layout.raw_match_official, matchOfficials, this)
            binding.rvMatchOfficials.adapter = matchOfficialsAdapter
        } else {
            binding.layMatchOfficial.visibility = View.GONE
        }
        binding.rvMatchOfficials.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View,
                    position: Int
            ) {

                // A row tap opens the service profile of an official whose serviceId is non-zero;
                // a row with a zero id opens nothing.
                if (adapter != null) {
                    if (adapter.data.size > 0 && position >= 0) {
                        val list: ArrayList<MatchOfficials> =
                                adapter.data as ArrayList<MatchOfficials>
                        Logger.d(list[position].matchServiceId)

                        if (!Utils.isEmptyString(
                                        list[position].serviceId.toString()
                                ) && list[position].serviceId != 0
                        ) {
                            val intent =
                                    Intent(
                                            this@UpcomingMatchInfoActivityKt,
                                            ServicesProfileActivity::class.java
                                    )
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
                            // The rate link opens the review dialog for that official only for
                            // signed-in users, and the dialog cannot be dismissed by tapping
                            // outside it.
                            R.id.tvRate -> {
                                if (!NorviRex.getApp().isGuestUser) {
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


    /**
     * Only RESULT_OK results are handled. Round mapping either closes this screen, passing its
     * data on, or reloads the info; the streaming purchase either opens theme selection or records
     * the purchase and may start streaming; any other code goes to the upload manager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RQ_MAP_ROUNDS) {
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
                // Theme selection opens when the purchase screen asks for it, marked as coming
                // after payment.
                if (data != null && data.hasExtra("extra_is_select_theme")) {
                    val intent = Intent(this, ScoreTickerThemeSelectionActivityKt::class.java)
                    intent.putExtra("match_id", matchId)
                    intent.putExtra("afterPaymentScreen", 1)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this, true)

                } else if (data != null && data.hasExtra("extra_is_start_streaming")) {
                    // Each purchase value is copied only when its extra is present, so missing
                    // extras keep the values from the payload.
                    isStreamingPaidByUser = true
                    if (data.hasExtra("extra_transaction_id")) {
                        transactionId = data.extras?.getInt("extra_transaction_id") ?: 0

                    }
                    if (data.hasExtra("extra_streaming_purchased_plan_inning")) {
                        liveStreamingPurchasedPlanInning =
                                data.extras?.getInt("extra_streaming_purchased_plan_inning") ?: 0


                    }
                    if (data.hasExtra("extra_mobile_stream_theme")) {
                        streamTheme = data.extras!!.getParcelable("extra_mobile_stream_theme")

                    }

                    // Streaming starts only when the flag is true, not merely present.
                    if (data.extras?.getBoolean("extra_is_start_streaming")!!) {
                        openStreaming()
                    }
                }

            } else {
                if (uploadManager != null)
                    uploadManager!!.onActivityResult(requestCode, resultCode, data)
            }
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (uploadManager != null)
            uploadManager!!.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (uploadManager != null)
            uploadManager!!.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Fades the banner out over 1 second after a 150 ms offset; SponsorFadeOutListener receives
     * the fade-in animation and the sponsor, and FadeInListener handles the end of the fade-in.
     */
    fun animateView(image: ImageView, sponsorModel: SponsorModel) {
        val fadeOutAnimation: Animation = AlphaAnimation(1F, 0F)
        val fadeInAnimation = AlphaAnimation(0F, 1F)
        fadeOutAnimation.duration = 1000
        fadeOutAnimation.startOffset = 150
        try {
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
        image.startAnimation(fadeOutAnimation)
    }


    override fun onSuccessfulReview() {

    }

    override fun onSuccessfulReply() {

    }
    /**
     * Delay events go straight into a pause request with their description.
     */
    fun onMatchDelay(event: String, desc: String) {
        setMatchPauseInning(event, desc)
    }
    /**
     * Sends a pause event for the match; SetMatchPauseInningCallback receives the spinner, the
     * event and its description.
     */
    fun setMatchPauseInning(event: String, eventDesc: String) {

        val request = MatchPauseRequest(
                matchId.toString(), event,
                eventDesc
        )
        Logger.d("request $request")
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
                "set_pause_inning",
                NorviRex.apiClient.matchPause(
                        Utils.udid(this),
                        NorviRex.getApp().accessToken,
                        request
                ),
                SetMatchPauseInningCallback(
                        progressDialog,
                        this,
                        event,
                        eventDesc

                )
        )
    }

    /**
     * The matchId parameter shadows the property of the same name; the flags go straight to
     * MatchTypeCallback.
     */
    fun getoMatchTypeApi(matchId: Int, isInsight: Boolean, shouldRedirect: Boolean) {
        ApiCallManager.enqueue(
                "get_match_type",
                NorviRex.apiClient.getMatchType(
                        Utils.udid(this),
                        NorviRex.getApp().accessToken,
                        matchId
                ),
                MatchTypeCallback(isInsight, this, matchId, shouldRedirect)
        )
    }

    /**
     * position must index streamList; an entry with a Facebook URL shows the prompt, any other
     * loads its stream into the YouTube player from the last second reached.
     */
    fun switchVideo(position: Int) {
        if (Utils.isEmptyString(streamList[position].facebookUrl)) {
            videoId = streamList[position].streamingUrl
            facebookVideoId = ""
            setYoutubePlayerUi()
        } else {
            facebookVideoId = streamList[position].facebookUrl
            videoId = ""
            setFacebookPlayerUi()
        }
    }

    /**
     * Routes the views registered in onCreate: team taps open the player lists, insight icons open
     * insights, and the tournament entries act only when tournamentId is above 0 and ground
     * insights only when groundId is.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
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
            R.id.tvGround -> {
            }
            R.id.ivGroundInsight -> {
                if (groundId > 0) {
                    goToGroundInsights()
                }
            }
        }
    }

    /**
     * Opens team insights behind the same guest, pro and device checks as the other insight paths;
     * the team id is sent as a string extra.
     */
    fun openTeamInsights(teamId: Int) {
        if (NorviRex.getApp().isGuestUser) {
            showBottomWarningBar(this, getString(R.string.please_login_msg))
        } else {
            if (NorviRex.getApp().currentUser.isPro == 1) {
                if (NorviRex.getApp().currentUser.isValidDevice == 1) {
                    val intent = Intent(this, TeamInsighsActivity::class.java)
                    intent.putExtra("pro_from_tag", "match_info_tab")
                    intent.putExtra("teamId", "$teamId")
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
                val intent = Intent(this, TeamInsighsActivity::class.java)
                intent.putExtra("pro_from_tag", "match_info_tab")
                intent.putExtra("teamId", "$teamId")
                startActivity(intent)
            }
        }
    }

    /**
     * Opens tournament insights with the tournament id and name, behind the same guest, pro and
     * device checks.
     */
    fun openTournamentInsights() {
        if (NorviRex.getApp().isGuestUser) {
            showBottomWarningBar(this, getString(R.string.please_login_msg))
        } else {
            if (NorviRex.getApp().currentUser.isPro == 1) {
                if (NorviRex.getApp().currentUser.isValidDevice == 1) {
                    val intent = Intent(this, TournamentInsightsActivityKt::class.java)
                    intent.putExtra("tournament_id", tournamentId)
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
