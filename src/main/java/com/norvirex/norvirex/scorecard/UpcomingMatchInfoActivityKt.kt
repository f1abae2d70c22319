package com.norvirex.norvirex.scorecard

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import com.norvirex.android.util.CommonUtilsKt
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

class UpcomingMatchInfoActivityKt : MultiLingualBaseActivity(), ResumeLiveScore, ReviewListener, View.OnClickListener {

    /**
     * Must be assigned before bindWidgetEventHandler runs or any API callback arrives, since both
     * touch it.
     */
    lateinit var binding: FragmentMatchInfoBinding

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
    var bitlyLink: String? = null

    var transactionId = 0
    var isEnableTournamentStreaming = false
    var liveStreamingPurchasedPlanInning = 0
    var streamTheme: MobileStreamTheme? = null
    var hasPlayer = false

    //------------------->>>>>>>>>>>> NorviRex Streaming App <<<<<<<<<<<<<<<----------------------
    fun openStreaming() {
        // When the streaming app is not installed, the store page from app_playstore_streaming_url
        // opens instead.
        if (Utils.appInstalledOrNot("com.norvirex.streaming", this)) {
            try {
                val mGebApp = NorviRex.getApp()
                val user = mGebApp.currentUser
                // setPackage restricts this ACTION_SEND intent to the streaming app's package.
                val intent1 = Intent(Intent.ACTION_SEND)
                intent1.setPackage("com.norvirex.streaming")
                intent1.putExtra("matchId", matchId)
                intent1.putExtra("userId", user.userId)
                intent1.putExtra("userName", user.name)
                intent1.putExtra("accessToken", user.accessToken)
                intent1.putExtra("matchName", getString(R.string.match_streaming_title, matchTitle, (matchDate + " " + overs), tournamentName))
                // The description is built from optional pieces: the scorecard link, round and
                // tournament lines appear only when non-empty. Hashtags have their spaces removed,
                // so "Royal Strikers" becomes #RoyalStrikers. Only the round hashtag carries a
                // leading space.
                intent1.putExtra("matchDesc", (if (Utils.isEmptyString(bitlyLink)) "" else getString(R.string.scorecard_link_video, bitlyLink)) +
                        (if (Utils.isEmptyString(tournamentRoundName)) "" else getString(R.string.round_name_video, tournamentRoundName)) +
                        (getString(R.string.teams_video, matchTitle)) +
                        (if (Utils.isEmptyString(tournamentName)) "" else getString(R.string.tournament_video, tournamentName)) +
                        (getString(R.string.second_para_video)) +
                        (getString(R.string.hastag_text_video, teamA.replace(" ", ""), teamB.replace(" ", ""), groundName.replace(" ", ""))) +
                        (if (Utils.isEmptyString(tournamentName)) "" else "#${tournamentName.replace(" ", "")}") +
                        (if (Utils.isEmptyString(tournamentRoundName)) "" else " #${tournamentRoundName.replace(" ", "")}"))
                intent1.putExtra("udid", Utils.udid(this))
                // The official flag is sent as an int, 1 or 0, not as a boolean.
                intent1.putExtra("extra_is_official", if (isEnableTournamentStreaming) 1 else 0)
                intent1.putExtra("extra_transaction_id", transactionId)
                // Streaming launched from this screen always starts at the first innings.
                intent1.putExtra("current_inning", 1)
                intent1.putExtra("extra_streaming_purchased_plan_inning", liveStreamingPurchasedPlanInning)
                intent1.putExtra("extra_mobile_stream_theme", streamTheme)
                startActivity(intent1)
            }
            catch (e: Exception) {
                connectToService()
            }
        }
        else {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_playstore_streaming_url))))
        }
    }

    fun bindWidgetEventHandler() {
        binding.btnViewInsights.setOnClickListener {
            if (NorviRex.getApp().isGuestUser) {
                startActivity(Intent(this, LoginActivity::class.java))
                Utils.activityChangeAnimationSlide(this, true)
            } else if (!Utils.isNetworkAvailable(this)) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.alert_no_internet_found))
            } else if (!hasPlayer) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.error_empty_teams))
            } else {
                // Pro users reach insights only when isValidDevice is 1; otherwise the devices
                // dialog is shown instead. Non-pro users open insights directly, with no device
                // check.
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
            // Both the view-more button and the quick-insights card reuse this click handler, so
            // all three entry points go through the same guest, network, team and pro checks.
            binding.btnViewInsights.callOnClick()
        }

        binding.cardQuickInsights.setOnClickListener {
            binding.btnViewInsights.callOnClick()
        }
    }

    fun goToGroundInsights() {
        if (NorviRex.getApp().isGuestUser) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg))
        } else {
            // Uses the same pro and device gate as the insights button. Guests only get a login
            // warning here, whereas the insights button opens LoginActivity.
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

    fun getTeamHeadToHeadStats(teamAId: Int, teamBId: Int) {
        ApiCallManager.enqueue("getTeamHeadToHeadStats", NorviRex.apiClient.getTeamHeadToHeadStats(Utils.udid(this), NorviRex.getApp().accessToken, teamAId, teamBId), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // On an API error, the head-to-head block and its title are hidden, and the rest
                // of the response is ignored.
                if (err != null) {
                    Logger.d("getTeamHeadToHeadStats err $err")
                    binding.frmHeadToHead.visibility = View.GONE
                    binding.tvTitleHeadToHead.visibility = View.GONE

                    return
                }

                // Any parsing or binding failure is only printed. Views already set in this block
                // keep whatever state they reached.
                try {
                    Logger.d("getTeamHeadToHeadStats ${response?.jsonObject}")
                    val data = Gson().fromJson(response?.jsonObject.toString(), QuickInsightsStatementModel::class.java)
                    binding.tvHeadToHeadTeamAName.text = data.matchInfo?.teamAName
                    binding.tvHeadToHeadTeamBName.text = data.matchInfo?.teamBName
                    binding.tvTotalMatches.text = "${data.matchInfo?.totalMatches} Matches"
                    // An empty logo falls back to the player placeholder. Otherwise the logo is
                    // loaded from team_logo/, with the same arguments for both teams.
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

                    val teamHeadToHeadAdapter = TeamHeadToHeadAdapterKt(data.teamHeadToHeadStats!!)
                    binding.recyclerViewHeadToHead.adapter = teamHeadToHeadAdapter

                    val premiumSettings = NorviRex.getApp().premiumFeaturesSetting
                    val isTeamHeadToHeadBehindPaywall: Int? = NorviRex.getApp().premiumFeaturesSetting?.isTeamHeadToHeadInsightsBehindPaywall
                    // The unlock-pro banner shows only when premium settings exist, the
                    // head-to-head paywall flag is 1, and the user is a guest or not pro. Every
                    // other case hides it.
                    if (premiumSettings != null && isTeamHeadToHeadBehindPaywall == 1) {
                        if (NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser.isPro != 1) {
                            binding.lnrUnlockPro.visibility = View.VISIBLE
                        } else {
                            binding.lnrUnlockPro.visibility = View.GONE
                        }
                    } else {
                        binding.lnrUnlockPro.visibility = View.GONE
                    }

                    // The section and its title are visible only when the stats list has at least
                    // one entry.
                    binding.frmHeadToHead.visibility = if (data.teamHeadToHeadStats.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvTitleHeadToHead.visibility = if (data.teamHeadToHeadStats.isNullOrEmpty()) View.GONE else View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
