package com.norvirex.norvirex.insights

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.databinding.ActivityUpcomingMatchInsightsBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.adapter.PlayerPreviewAdapterKt
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.UpcomingMatchDetailModel
import com.norvirex.norvirex.model.UpcomingMatchGroundInsightsModel
import com.norvirex.norvirex.model.UpcomingMatchLastPlayingXIModel
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.orhanobut.logger.Logger

class UpcomingMatchInsightsActivityKt : BaseActivity(), InsightsFilter, Tooltip.Callback {
    var ballType: String? = null
    var cityId: String? = null
    var groundId: String? = null
    var overs: String? = null
    /**
     * Stays empty unless the intent carries pro_from_tag.
     */
    var tagForEvent: String? = ""
    var matchId = 0
    var mMessageReceiver: MessageBroadcastReceiver? = null
    var playerPreviewAdapterKt: PlayerPreviewAdapterKt? = null
    var tfRegular: Typeface? = null
    var teamA: Team? = null
    var teamB: Team? = null
    var startTime: Long = 0L
    var shareView: View? = null
    var shareContentType: String? = null
    var isUserPro = true
    var isCuratedInsights = false

    lateinit var binding: ActivityUpcomingMatchInsightsBinding
    var groundInsightsData: UpcomingMatchGroundInsightsModel? = null
    var lastPlayingXIData: UpcomingMatchLastPlayingXIModel? = null

    /**
     * The scoreboard opens only from the confirm button. The matchId passed in is captured for the
     * click.
     */
    fun openScoreBoardForMatch(matchId: Int?) {
        val clickListener = View.OnClickListener { v: View? ->
            if (v!!.id == R.id.btnAction) {
                val scoreboardIntent = Intent(this, ScoreBoardActivity::class.java)
                scoreboardIntent.putExtra("showHeroes", true)
                scoreboardIntent.putExtra("fromMatch", true)
                scoreboardIntent.putExtra("match_id", matchId)
                startActivity(scoreboardIntent)
            }
        }
        Utils.showAlertNew(
            this, getString(R.string.mnu_title_full_scoreboard), getString(R.string.confirm_view_scoreboard),
            "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), clickListener, false
        )
    }

    fun setLastMatchesPlayedData() {
        // The adapter follows the checked team. A null squad leaves the adapter null, which
        // empties the list.
        if (binding.radioGroupLastMatchPlayingXI.checkedRadioButtonId == binding.radioLastMatchPlayingXITeamA.id) {
            playerPreviewAdapterKt = lastPlayingXIData?.groundInsightsData?.teamA?.playingSquad?.let { PlayerPreviewAdapterKt(R.layout.raw_player_item, it) }
        } else {
            playerPreviewAdapterKt = lastPlayingXIData?.groundInsightsData?.teamB?.playingSquad?.let { PlayerPreviewAdapterKt(R.layout.raw_player_item, it) }
        }
        binding.rvLastMatchPlayingXI.adapter = playerPreviewAdapterKt
    }

    fun startTimer() {
        // Repeated starts keep the first start time until resetTimer clears it.
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }

    fun resetTimer() {
        var totalTimeInSecond = 0
        if (startTime > 0) {
            try {
                // Elapsed time is truncated to whole seconds, so 2500 ms logs 2. Anything under
                // one second gives 0 and is not logged.
                totalTimeInSecond = ((System.currentTimeMillis() - startTime) / 1000).toInt()
                Logger.d("timer--- Sec $totalTimeInSecond")
                if (totalTimeInSecond > 0) {
                    FirebaseHelper.getInstance(this)
                        .logEvent("pre_match_insights_time_spent", "timeSpent", totalTimeInSecond.toString())
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // Cleared even when nothing was logged, so the next startTimer begins a fresh interval.
        startTime = 0L
    }

    fun openBottomSheetForBecomePro() {
        val intent = Intent(this, ActivityChooseProPlan::class.java)
        intent.putExtra("pro_from_tag", "UPCOMING_MATCH_INSIGHTS_NUDGE")
        intent.putExtra("is_skip_screen", true)
        startActivity(intent)
    }

    fun setLockView(overlayView: RawLockInsightCardOverlayBinding?, bgView: View, graphConfig: GraphConfig?) {

        // Pro users never get an overlay. A null graphConfig counts as locked.
        if (isUserPro) return
        // Only an explicitly unlocked card skips the overlay
        if (graphConfig != null && graphConfig.isLocked == 0) return

        // Text that is null or empty hides its view instead of showing a blank one.
        overlayView?.tvLockMessage?.visibility =
            if (graphConfig?.lockText.isNullOrEmpty()) View.GONE else View.VISIBLE

        overlayView?.tvLockAction?.visibility =
            if (graphConfig?.lockButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE

        overlayView?.tvLockMessage?.text =
            Html.fromHtml(graphConfig?.lockText)

        overlayView?.tvLockAction?.text =
            Html.fromHtml(graphConfig?.lockButtonText)

        // The overlay background is built from the card view it covers.
        val drawable = BlurDrawable(bgView, 35)
        overlayView?.root?.background = drawable

        Utils.animateVisible(overlayView?.root)
    }

    fun isViewVisible(view: View?): Boolean {
        val scrollBounds = Rect()
        // Returns true at most once per view: the tag drops from 1 to 0 when the view is first
        // fully visible in height. The view must carry an Int tag, so only sections tagged in
        // initControls can be passed here.
        if (view!!.getLocalVisibleRect(scrollBounds)) {
            // A tag of 1 marks a section whose visibility has not been reported yet
            if ((view.tag as Int) == 1 && scrollBounds.height() >= view.height) {
                view.tag = 0
                return true
            }
        }
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuResource = R.menu.menu_search
        val inflater = menuInflater
        inflater.inflate(menuResource, menu)
        val mFilterMenu: MenuItem = menu.findItem(R.id.action_filter)
        val mSearchMenu = menu.findItem(R.id.action_search)
        val mInfoMenu = menu.findItem(R.id.action_info)
        // Only the info action is shown on this screen.
        mFilterMenu.isVisible = false
        mSearchMenu.isVisible = false
        mInfoMenu.isVisible = true
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // RESULT_OK is set before leaving so the caller gets it on the up action.
            setResult(Activity.RESULT_OK)
            onBackPressed()
        } else if (item.itemId == R.id.action_info) {
            showInfo()
        }
        // The base class still sees every item, including ones handled here.
        return super.onOptionsItemSelected(item)
    }
    fun showInfo() {
        Utils.showAlertNew(
            this, getString(R.string.title_match_insight, "(Pre)"), getString(R.string.info_match_insights), "",
            true, 4, getString(R.string.btn_ok), "", null, false
        )
    }

    fun initControls() {
        title = "Pre " + getString(R.string.menu_match_insight)
        getSupportActionBar()?.elevation = 0f
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)

        // -1 when the caller passes no match id.
        matchId = intent.getIntExtra("match_id", -1)
        mMessageReceiver = MessageBroadcastReceiver()
        if (intent.hasExtra("pro_from_tag")) {
            tagForEvent = intent.extras?.getString("pro_from_tag")
        }

        if (intent.hasExtra("isCuratedInsightsFlow")) {
            isCuratedInsights = intent.extras!!.getBoolean("isCuratedInsightsFlow", false)
            teamA = intent.extras?.get("team_A") as Team?
            teamB = intent.extras?.get("team_B") as Team?
            overs = intent.getStringExtra("overs")
            // A missing extra becomes the string "-1", never null.
            cityId = intent.getIntExtra("city_id", -1).toString()
            groundId = intent.getIntExtra("extra_ground_id", -1).toString()
            ballType = intent.getStringExtra("ball_type")
        }

        // Guests are always treated as non-pro. Until this runs, isUserPro keeps its default of
        // true.
        isUserPro = if (NorviRex.app.isGuestUser) {
            false
        } else NorviRex.app.currentUser.isPro == 1

        tfRegular = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))

        // set default visibility for views
        binding.lnrGroundInsightsData.visibility = View.INVISIBLE
        binding.lnrTossInsightsData.visibility = View.INVISIBLE
        // Tag 1 lets isViewVisible report this section once. Ground insights and the last playing
        // XI section get no tag, so they must not be passed to it.
        binding.lnrTossInsightsData.tag = 1
        binding.lnrAnalyseBattersData.visibility = View.INVISIBLE
        binding.lnrAnalyseBattersData.tag = 1
        binding.lnrAnalyseBowlersData.visibility = View.INVISIBLE
        binding.lnrAnalyseBowlersData.tag = 1
        binding.lnrHighestScoresData.visibility = View.INVISIBLE
        binding.lnrHighestScoresData.tag = 1
        binding.lnrLastFiveMatchesData.visibility = View.INVISIBLE
        binding.lnrLastFiveMatchesData.tag = 1
        binding.lnrLastMatchPlayingXIData.visibility = View.INVISIBLE
        binding.radioGroupLastMatchPlayingXI.visibility = View.INVISIBLE
        binding.radioGroupLastMatchPlayingXI.tag = 1
        // Defaults are set before this call because the curated path fills the screen
        // synchronously and would otherwise be reset to hidden.
        getMatchDetail()

        Utils.setLottieAnimation(this, binding.progressBarGroundInsights, "https://media.example/android_resources/insights.json")
        Utils.setLottieAnimation(this, binding.progressBarTossInsights, "https://media.example/android_resources/insights.json")
        Utils.setLottieAnimation(this, binding.progressBarAnalyseBatters, "https://media.example/android_resources/insights.json")
        Utils.setLottieAnimation(this, binding.progressBarAnalyseBowlers, "https://media.example/android_resources/insights.json")
        Utils.setLottieAnimation(this, binding.progressBarHighestScores, "https://media.example/android_resources/insights.json")
        Utils.setLottieAnimation(this, binding.progressBarLastFiveMatches, "https://media.example/android_resources/insights.json")
        Utils.setLottieAnimation(this, binding.progressBarLastMatchPlayingXI, "https://media.example/android_resources/insights.json")
    }

    fun commonShareMethod() {
        // Visibility is changed before shareView runs so the shared content reflects it.
        setShareViewVisibility(isShow = false)
        shareView()
        setFireBaseCardActionEvent(shareContentType, "share")
    }

    override fun onApplyFilter(id: Int?, type: String?) {
        type.equals("0", ignoreCase = true)
    }
    fun getMatchDetail() {
        // The curated flow already has teams, city, ground, overs and ball type from the intent.
        // It skips the detail request and only loads ground insights.
        if (isCuratedInsights) {
            setMatchDetail()
            getGroundInsights()
        } else {
            val progressDialog = Utils.showProgress(this, true)
            ApiCallManager.enqueue(
                "get_upcoming_match_detail",
                NorviRex.apiClient.getUpcomingMatchDetail(
                    Utils.udid(this@UpcomingMatchInsightsActivityKt),
                    NorviRex.app.accessToken, matchId
                ),
                object :
                    CallbackAdapter<UpcomingMatchDetailModel>(progressDialog, this@UpcomingMatchInsightsActivityKt) {
                    override fun onSuccess(
                        apiName: String?,
                        apiResponse: BaseResponse<UpcomingMatchDetailModel>?
                    ) {
                        // A successful callback is assumed to carry data.
                        val matchDetailModel = apiResponse!!.getData()
                        teamA = matchDetailModel.matchDetail.teamA
                        teamB = matchDetailModel.matchDetail.teamB
                        cityId = matchDetailModel.matchDetail.cityId.toString()
                        groundId = matchDetailModel.matchDetail.groundId.toString()
                        ballType = matchDetailModel.matchDetail.ballType
                        // Test matches (isTeamTest != 0) use "4". Any match with overs <= 0 ends
                        // up "0", even a test match. For example, 20 overs and not a test gives
                        // "20".
                        overs =
                            if (matchDetailModel.matchDetail.isTeamTest == 0) matchDetailModel.matchDetail.overs.toString() else "4"
                        if (matchDetailModel.matchDetail.overs <= 0) {
                            overs = "0"
                        }
                        setMatchDetail()
                        getGroundInsights()
                        getTossInsights()
                        getAnalyseBatterInsights()
                        getAnalyseBowlerInsights()
                        getHighestScoreInsights()
                        get5MatchesInsights()
                        getLastMatchPlayingXIInsights()
                    }
                })
        }
    }
}
