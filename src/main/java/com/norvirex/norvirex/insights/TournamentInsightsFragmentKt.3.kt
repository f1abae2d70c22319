package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.WrapContentStaggeredGridLayoutManager
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.model.HighlightsPlayerData
import com.orhanobut.logger.Logger

// Fragment that shows tournament and ground insights.
class TournamentInsightsFragmentKt : Fragment(), Tooltip.Callback, InsightsFilter {
    var binding: FragmentTournamentInsigtsBinding? = null
    var tournamentId: Int? = 0
    var groundId: Int? = 0
    var infoView: SquaredImageView? = null
    var tfRegular: Typeface? = null
    var shareText: String? = null
    var shareContentType: String? = null
    var teamIds: String? = null
    var filterType: String? = null
    var tournamentName: String? = null
    var groundName: String? = null
    var isGroundInsights = false
    var typeOfRunsFilterTypes: ArrayList<FilterModel>? = null
    var selectedFilterTypesOfWickets: Int? = null
    var isUserPro = false


    var isReadMore = false

    val onLockClickListener = View.OnClickListener {
        openBottomSheetForBecomePro()
    }

    /**
     * Filling happens only when the list is empty, so repeated calls never add duplicates. "All
     * Batter" starts as the selected option.
     */
    fun setTypeOfRunsFilterTypes() {
        if (typeOfRunsFilterTypes == null) {
            typeOfRunsFilterTypes = ArrayList()
        }

        if (typeOfRunsFilterTypes!!.size == 0) {
            typeOfRunsFilterTypes!!.add(FilterModel("All Batter", true))
            typeOfRunsFilterTypes!!.add(FilterModel("Left Handed Batter", false))
            typeOfRunsFilterTypes!!.add(FilterModel("Right Handed Batter", false))
        }
    }

    fun openTeamInsights(pk_teamID: Int) {
        // Guests only get a login prompt. Pro users on a valid device open team insights, pro
        // users on an invalid device get the device dialog, and everyone else goes to the upgrade
        // screen with this team's id.
        if (NorviRex.getApp().isGuestUser) {
            showBottomWarningBar(activity, getString(R.string.please_login_msg))
        } else {
            val user = NorviRex.getApp().currentUser
            if (user.isPro == 1) {
                if (user.isValidDevice == 1) {
                    val intent = Intent(activity, TeamInsighsActivity::class.java)
                    intent.putExtra("teamId", pk_teamID.toString())
                    startActivity(intent)
                } else {
                    val fm: FragmentManager = childFragmentManager
                    val viewDevices = DevicesFragment.newInstance()
                    viewDevices.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    viewDevices.isCancelable = true
                    viewDevices.show(fm, "fragment_alert")
                }
            } else {
                val goProIntent = Intent(activity, GoProActivityKt::class.java)
                goProIntent.putExtra("pro_from_tag", "TOURNAMENT_PRO")
                goProIntent.putExtra("isProFromType", "team")
                goProIntent.putExtra("isProFromTypeId", pk_teamID)
                startActivity(goProIntent)
                Utils.activityChangeAnimationSlide(activity, true)
            }
        }
    }

    fun onPlayerTypesOfWicketsClick(
        highlightsPlayerData: HighlightsPlayerData,
        adapterType: String
    ) {
        val intent = Intent(activity, PlayerTypesOfWicketsActivityKt::class.java)
        intent.putExtra("is_tournament_match", true)
        // Missing ids and innings are sent as -1 and missing overs as the string "-1", so the
        // receiving screen always finds each extra.
        intent.putExtra("playerId", highlightsPlayerData.playerId ?: -1)
        intent.putExtra("playerName", highlightsPlayerData.name)
        intent.putExtra("match_id", highlightsPlayerData.matchId ?: -1)
        intent.putExtra("match_inning", highlightsPlayerData.inning ?: -1)
        intent.putExtra("match_overs", highlightsPlayerData.overs ?: "-1")
        intent.putExtra("tournament_id", tournamentId)
        intent.putExtra("extra_ground_id", groundId)
        intent.putExtra("filterType", filterType)
        intent.putExtra("cardType", adapterType)
        startActivity(intent)
    }


    fun onPlayerWagonWheelClick(
        highlightsPlayerData: HighlightsPlayerData,
        adapterType: String
    ) {
        val intent = Intent(activity, PlayerWagonWheelActivityKt::class.java)
        intent.putExtra("is_tournament_match", true)
        intent.putExtra("playerId", highlightsPlayerData.playerId ?: -1)
        // For the team most-runs card, the "playerName" extra carries the team name.
        if (adapterType.equals(HighlightsData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED, true)) {
            intent.putExtra("playerName", highlightsPlayerData.teamName)
        } else {
            intent.putExtra("playerName", highlightsPlayerData.name)
        }
        intent.putExtra("match_id", highlightsPlayerData.matchId ?: -1)
        intent.putExtra("match_inning", highlightsPlayerData.inning ?: -1)
        intent.putExtra("match_overs", highlightsPlayerData.overs ?: "-1")
        intent.putExtra("tournament_id", tournamentId)
        intent.putExtra("extra_ground_id", groundId)
        intent.putExtra("filterType", filterType)
        intent.putExtra("cardType", adapterType)
        startActivity(intent)

    }


    fun addDeepLink() {
        if (isGroundInsights) {
            val deepLink = getString(
                R.string.deep_link_common,
                "https://sportsapp.example/ground-insight/${groundId}/$groundName"
            )
            // Every space in the formatted link becomes a hyphen, the names included. For example,
            // ground 12 named "Green Park" gives ".../ground-insight/12/Green-Park".
            shareText = shareText + " " + deepLink.replace(" ", "-")
        } else {
            val deepLink = getString(
                R.string.deep_link_common,
                "http://sportsapp.example/tournament-insight/${tournamentId}/$tournamentName"
            )
            shareText = shareText + " " + deepLink.replace(" ", "-")
        }

        setFireBaseCardActionEvent(shareContentType, "share")
    }

    fun setShareViewVisibility(isShow: Boolean) {
        // Does nothing while there is no view binding.
        binding?.let {

            it.ivInfoScoreOnGround.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareScoreOnGround.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivInfoTotalBoundaries.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareTotalBoundaries.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivInfoWinningCount.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareWinningCount.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivInfoHighlights.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareHighlights.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivInfoTypeOfWickets.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareTypeOfWickets.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivFilterTypeOfWickets.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivInfoLastMatches.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareLastMatches.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivInfoSpinVsPace.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareSpinVsPace.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivInfoTypeOfWicketsPaceVsSpin.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareTypeOfWicketsPaceVsSpin.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivInfoStats.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareStats.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    fun showToolTip(view: View, msg: String?, autoHideDuration: Long) {
        // Only a SquaredImageView is remembered, because its icon is swapped while the tooltip
        // shows. An empty message still records the view but shows no tooltip.
        if (view is SquaredImageView) {
            infoView = view
        }
        if (!msg.isNullOrEmpty()) {
            Tooltip.make(
                requireActivity(),
                Tooltip.Builder(101).withStyleId(R.style.ToolTipLayout)
                    .anchor(view, Tooltip.Gravity.BOTTOM)
                    .closePolicy(
                        Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME,
                        autoHideDuration
                    )
                    .fitToScreen(true)
                    .text(msg)
                    .withOverlay(false)
                    .withCallback(this@TournamentInsightsFragmentKt)
                    .withArrow(true)
                    .typeface(tfRegular).build()
            ).show()
        }
    }

    /**
     * This restores the gray icon and drops the reference, so the next shown tooltip cannot
     * recolor a stale view.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        infoView?.setImageResource(R.drawable.help_gray_18)

        if (infoView != null)
            infoView = null
    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        infoView?.setImageResource(R.drawable.ic_help_green_18)
    }

    fun initControls() {
        // A guest check comes first so currentUser is read only for signed-in users.
        isUserPro = !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 1

        if (requireActivity().intent.hasExtra("title")) {
            tournamentName = activity?.intent?.getStringExtra("title").toString()
        }
        if (binding != null) {
            // Insight data stays hidden until it is loaded; nothing below runs when the view
            // binding is absent.
            binding?.lnrInsightData?.visibility = View.GONE
            tfRegular = Typeface.createFromAsset(
                this.requireActivity().assets,
                getString(R.string.font_sourcesans_pro_regular)
            )

            val spacingInPixels = resources.getDimensionPixelSize(R.dimen.dp_12)
            binding?.rvScoreOnGround?.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // Nested scrolling is off so each list scrolls with the enclosing scroll container
            // instead of on its own.
            binding?.rvScoreOnGround?.isNestedScrollingEnabled = false

            // The boundaries grid has 2 columns and the stats grid has 3. The spacing decorations
            // use the same column counts, so change them together.
            binding?.rvTotalBoundaries?.layoutManager = GridLayoutManager(this.activity, 2)
            binding?.rvTotalBoundaries?.addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    spacingInPixels,
                    true,
                    0
                )
            )
            binding?.rvTotalBoundaries?.isNestedScrollingEnabled = false
            binding?.rvHighlights?.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding?.rvHighlights?.isNestedScrollingEnabled = false

            binding?.rvLastMatches?.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding?.rvLastMatches?.isNestedScrollingEnabled = false

            binding?.rvSpinVsPace?.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding?.rvSpinVsPace?.isNestedScrollingEnabled = false

            binding?.rvTypeOfWicketsPaceVsSpin?.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

            binding?.rvStats?.layoutManager =
                GridLayoutManager(requireActivity(), 3)
            binding?.rvStats?.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    spacingInPixels,
                    true,
                    0
                )
            )

            binding?.rvTeamAnalysis?.layoutManager =
                WrapContentStaggeredGridLayoutManager(
                    3,
                    StaggeredGridLayoutManager.VERTICAL
                )
            binding?.rvTeamAnalysis?.isNestedScrollingEnabled = false

            // Team analysis starts armed for the one-shot reveal in isViewVisible, the same as the
            // sections reset in resetInitialData.
            binding?.lnrTeamAnalysis?.tag = 1
            binding?.lnrTeamAnalysis?.visibility = View.INVISIBLE
        }
    }

    fun isViewVisible(view: View?): Boolean {
        if (view != null) {
            // Get the visible rectangle of the view
            val rect = Rect()
            // The tag works as a one-shot flag: 1 means the section is waiting to be revealed.
            // Once the whole height is on screen, the tag drops to 0 and the view becomes VISIBLE,
            // so this returns true only once after each re-arm. A tag that is not an Int throws
            // here.
            if (view.getLocalVisibleRect(rect) && view.tag != null && view.tag as Int == 1) {
                // Check if visible view's height is same as the view's initial height. This means that the whole view is visible

                if (rect.height() >= view.height) {
                    view.tag = 0
                    view.visibility = View.VISIBLE
                    return true
                }
            }
        }
        return false
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    fun setData(
        tournamentId: Int?,
        groundId: Int?,
        teamIds: String?,
        filterType: String?,
    ) {
        Logger.e("setData", "call")
        this.groundId = groundId
        this.tournamentId = tournamentId
        this.teamIds = teamIds
        this.filterType = filterType
        // Both ids must be non-null or this throws before any state below is reset. The fields are
        // assigned first, so they hold the new values even on that failure.
        setTournamentInsights(tournamentId!!, groundId!!, filterType)
        binding?.cardTeamAnalysis?.visibility = View.VISIBLE
        resetInitialData()
        // The wickets filter goes back to option 0, and its icon is refreshed to match.
        selectedFilterTypesOfWickets = 0
        binding?.ivFilterTypeOfWickets?.let {
            checkIsFilterApplied(it, selectedFilterTypesOfWickets)
        }

        // A tournament id of -1 with no filter is logged as a ground-insights view, not a
        // tournament one.
        if (tournamentId == -1 && (filterType.isNullOrBlank())) {
            try {
                FirebaseHelper.getInstance(activity)
                    .logEvent(
                        "pro_ground_insights_activity",
                        "groundId",
                        groundId.toString()
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                FirebaseHelper.getInstance(activity).logEvent(
                    "pro_tournament_insights_activity",
                    "tabName", "Ground - $filterType",
                    "tournamentId", tournamentId.toString()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun resetInitialData() {
        binding?.let {
            // These sections are re-armed for isViewVisible: tag 1 plus INVISIBLE keeps their
            // space in the layout until they scroll fully into view.
            it.lnrTypeOfWicketsPaceVsSpin.tag = 1
            it.lnrTypeOfWicketsPaceVsSpin.visibility = View.INVISIBLE
            it.lnrScoreOnGround.tag = 1
            it.lnrScoreOnGround.visibility = View.INVISIBLE

            it.cardTypeOfWicketsPaceVsSpin.visibility = View.VISIBLE
            it.cardScoreOnGround.visibility = View.VISIBLE

            it.lnrStats.tag = 1
            it.lnrStats.visibility = View.INVISIBLE
            it.cardStats.visibility = View.VISIBLE
            it.rvStats.visibility = View.GONE
        }
    }

    fun setGroundInsightsData(
        tournamentId: Int?,
        groundId: Int?,
        filterType: String?,
        groundName: String?,
    ) {
        Logger.e("setData", "call")
        this.groundId = groundId
        this.tournamentId = tournamentId
        this.filterType = filterType
        this.groundName = groundName
        // This flag makes addDeepLink build a ground link. Nothing shown here sets it back to
        // false, so later tournament data on the same fragment still shares a ground link.
        this.isGroundInsights = true
        setTournamentInsights(tournamentId!!, groundId!!, filterType)
        // Team analysis is not shown for ground insights.
        binding?.cardTeamAnalysis?.visibility = View.GONE
        resetInitialData()
        selectedFilterTypesOfWickets = 0
        binding?.ivFilterTypeOfWickets?.let {
            checkIsFilterApplied(it, selectedFilterTypesOfWickets)
        }
        try {
            FirebaseHelper.getInstance(activity)
                .logEvent(
                    "pro_ground_insights_activity", "groundId",
                    groundId.toString()
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        // Pending requests are cancelled by tag, so these strings must match the tags the requests
        // were made with.
        ApiCallManager.cancelCall("get-tournament-ground-insights-data")
        ApiCallManager.cancelCall("getTournamentTypesOfWicketSpinPace")
        ApiCallManager.cancelCall("getTournamentOverallStat")
        ApiCallManager.cancelCall("getTournamentTeams")
        ApiCallManager.cancelCall("getTournamentScores")

    }
}
