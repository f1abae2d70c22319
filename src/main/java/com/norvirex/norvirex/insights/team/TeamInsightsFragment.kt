/*
 * Shows a team's insight cards and fills them from one API response: stats, current form, toss,
 * overall insights, boundaries, team combination, runs-given and runs-scored bar charts,
 * types-of-runs bar charts, an extras pie chart, top batsmen, top bowlers and player of the match.
 * The host activity hands over the team and filter values through setData or onFilterChanged.
 * setData stores them, and after a short delay getTeamStatInsightApi parses the reply into
 * teamInsights and shows, fills, hides or locks each card. The share, info, filter and video
 * handlers all read teamInsights and its graph config, so they expect a finished load. Sharing
 * hides the card icons, draws the chosen card into a framed bitmap and passes it, with text and a
 * link, to a share sheet. Scroll listeners animate each chart once it is fully on screen and, for
 * pro users, log which card stays in view.
 */
package com.norvirex.norvirex.insights.team

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentTeamInsightsBinding
import com.norvirex.norvirex.insights.adapter.FaceOffAdapter
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.PlayerOfTheMatchAdapter
import com.norvirex.norvirex.insights.adapter.TeamCombinationAdapter
import com.norvirex.norvirex.insights.adapter.TeamLastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamInsights
import com.norvirex.norvirex.model.TeamLastMatches
import com.norvirex.norvirex.model.TeamRunsGivenGraph
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TopBatsman
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.util.ArrayList
import android.content.Intent
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.invisible
import com.norvirex.android.util.onScrollStateChanged
import com.aminography.primedatepicker.utils.visible
import com.norvirex.norvirex.insights.PlayerTypesOfWicketsActivityKt
import com.norvirex.norvirex.insights.PlayerWagonWheelActivityKt
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import android.graphics.Rect
import com.norvirex.norvirex.insights.CurrentFormType
import com.norvirex.norvirex.insights.CurrentFormViewAllActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.user.ActivityChooseProPlan
import android.app.Dialog
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import android.text.Html
import android.widget.TableLayout
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.RawDividerInsightsBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.InsightsGraphConfigKt
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import java.text.DecimalFormat
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.widget.LinearLayout
import android.widget.TableRow
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.chart.RunsGivenAxisValueFormatter
import com.norvirex.norvirex.model.TossInsights
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import java.math.BigDecimal
import android.os.Looper
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils

class TeamInsightsFragment : Fragment(), Tooltip.Callback, InsightsFilter {
    /**
     * Inflated in onCreateView and set back to null in onDestroyView. That is why the instance
     * methods reach it through ?. or let: after the view is gone they skip their work instead of
     * touching detached views.
     */
    @JvmField
    var binding: FragmentTeamInsightsBinding? = null
    /**
     * Type keys put into the filter dialog's arguments. The dialog hands the chosen key back to
     * onApplyFilter, which compares it case-insensitively to decide which types-of-runs chart the
     * choice belongs to.
     */
    val FILTER_TYPES_OF_RUNS_GIVEN = "filterTypesOfRunsGiven"
    val FILTER_TYPES_OF_RUNS_SCORED = "filterTypesOfRunsScored"
    val RC_FILTER = 501
    @JvmField
    var teamId: String? = "0"
    var teamLastMatchesAdapter: TeamLastMatchesAdapter? = null
    /**
     * lateinit. Each card share handler assigns it before calling shareView(), and getShareBitmap
     * reads its width and height and draws it. Reading it before any share handler ran throws, so
     * new share paths must set it first.
     */
    lateinit var shareView: View
    // Share card
    @JvmField
    var shareText: String? = null
    /**
     * Holds the card's config name during a share. It serves as the analytics card name for the
     * "share" action in addDeepLink and as the content name in the share sheet arguments.
     */
    @JvmField
    var shareContentType: String? = null
    /**
     * Reset to false by each share handler before the card is captured.
     */
    var isShareOrSave: Boolean? = false
    internal var gson: Gson? = null
    /**
     * The filter values that getTeamStatInsightApi sends as request parameters. setData writes all
     * of them together. When they come through onFilterChanged, a ground or opponent of "0" has
     * already been turned into an empty string.
     */
    var opponentTeamId: String? = null
    var ballType: String? = null
    var groundId: String? = null
    var tournamentId: String? = null
    var year: String? = null
    var matchInning: String? = null
    var over: String? = null
    var otherFilterIds: String? = null
    var insightsAdapter: InsightsAdapter? = null
    @JvmField
    var team: Team? = null
    /**
     * The statistics list from the latest response. The stats card is shown only when this list
     * has at least one item, and it is also the list handed to InsightsAdapter.
     */
    internal var titleValueModel: List<TitleValueModel>? = null
    /**
     * This stays null until insights are assigned. The share and info handlers dereference it with
     * !!, so they assume it is set before any card is clicked.
     */
    // Team insights data
    @JvmField
    var teamInsights: TeamInsights? = null
    /**
     * Per-over rows kept from the latest response for the two bar charts. setRunsGivenScoredChart
     * groups them into over ranges before drawing, so these lists keep the ungrouped values.
     */
    internal var teamRunsScoredGraphs: List<TeamRunsGivenGraph>? = null
    internal var teamRunsGivenGraphs: List<TeamRunsGivenGraph>? = null

    internal var lastMatches: List<TeamLastMatches>? = null
    internal var topBatsmanList: List<TopBatsman>? = null
    /**
     * Created on the main looper the first time insightsCardLoadEvent runs. All card-view events
     * share it, so clearing its callbacks cancels the event that is still waiting.
     */
    var handler: Handler? = null
    /**
     * Start time in milliseconds. 0 means no timing is running; startTimer and resetTimer both use
     * that, so the field must be reset to 0 after each logged interval.
     */
    private var startTime: Long = 0
    @JvmField
    var tfRegular: Typeface? = null
    @JvmField
    var infoView: SquaredImageView? = null
    /**
     * Choices for both types-of-runs filter dialogs. setTypeOfRunsFilterTypes fills it once with
     * All, LHB and RHB in that order, so a returned index of 0, 1 or 2 matches the all, lhb or rhb
     * data used in the filterTypesOf… methods.
     */
    @JvmField
    var typeOfRunsFilterTypes: ArrayList<FilterModel>? = null
    var topBatsManAdapter: TopBatsManAdapter? = null
    var teamCombinationAdapter: TeamCombinationAdapter? = null
    var topBowlerAdapter: TopBowlerAdapter? = null
    internal var playerOfTheMatchAdapter: PlayerOfTheMatchAdapter? = null
    /**
     * Adapters for the total-boundaries grid and the overall-insights grid. Both are
     * FaceOffAdapter with the raw_player_states row, and each load creates them again from the new
     * lists.
     */
    var totalBoundaries: FaceOffAdapter? = null
    var adapter: FaceOffAdapter? = null
    // Filter
    var selectedFilterTypesOfRunsGiven: Int? = 0
    /**
     * Selected index into typeOfRunsFilterTypes for the runs-given and runs-scored charts; 0 means
     * All. onApplyFilter updates it, and setData sets both back to 0 on each reload, so a new load
     * always starts unfiltered.
     */
    var selectedFilterTypesOfRunsScored: Int? = 0

    var matchInnings = ArrayList<FilterModel>()
    var ballTypes = ArrayList<FilterModel>()
    var teams = ArrayList<FilterModel>()
    var tournaments = ArrayList<FilterModel>()
    var overs = ArrayList<FilterModel>()
    /**
     * Set in setRecyclerLayoutManager, before onViewCreated sets up the charts that read it. Pro
     * users get no lock overlays, their charts start hidden and appear with an animation, and only
     * their card views are logged by insightsCardLoadEvent.
     */
    var isUserPro: Boolean = false

    /**
     * One listener shared by the unlock buttons of the lock overlays. It goes through the
     * companion onLockClick to the pro plan screen.
     */
    val onLockClickListener = View.OnClickListener { onLockClick(this, it) }

    companion object {
        @JvmField
        val SELECT_PLAYER = 1

        /**
         * Called on every scroll change. Each chart animates only on the first check that finds it
         * fully on screen, because isViewVisible switches its tag from 1 to 0. When setData
         * reloads for a pro user, the tags go back to 1, so each chart animates once more.
         */
        fun animateVisibleCharts(binding: FragmentTeamInsightsBinding, fragment: TeamInsightsFragment) {
            val visibleRect = Rect()
            binding.nestedScrollView.getHitRect(visibleRect)

            // Check and animate each chart if it's visible
            if (fragment.isViewVisible(binding.chartRunsGiven)) binding.chartRunsGiven.animateXY(2000,2000)
            if (fragment.isViewVisible(binding.chartRunsScored)) binding.chartRunsScored.animateXY(2000,2000)
            if (fragment.isViewVisible(binding.chartTypesOfRunsGiven)) binding.chartTypesOfRunsGiven.animateXY(2000,2000)
            if (fragment.isViewVisible(binding.chartTypesOfRunsScored)) binding.chartTypesOfRunsScored.animateXY(2000,2000)
            if (fragment.isViewVisible(binding.chartExtras)) binding.chartExtras.animateXY(2000,2000)
        }

        /**
         * When scrolling stops, the when takes the first title in this list that is on screen, in
         * the order written, and reports only that card. If several titles are visible, the ones
         * lower in the list are not reported for this stop.
         */
        fun onScrollStateChanged(fragment: TeamInsightsFragment, binding: FragmentTeamInsightsBinding, isScrolling: Boolean) {
            if (!isScrolling) {
                Logger.d("event----  stop scrolling")
                // Scrolling has stopped, report the first visible card title
                when {
                    fragment.isVisible(binding.tvCurrentForm) -> fragment.insightsCardLoadEvent(binding.tvCurrentForm)
                    fragment.isVisible(binding.tvTossInsights) -> fragment.insightsCardLoadEvent(binding.tvTossInsights)
                    fragment.isVisible(binding.tvTeamOverAllInsights) -> fragment.insightsCardLoadEvent(binding.tvTeamOverAllInsights)

                    fragment.isVisible(binding.tvTeamRunsGiven) -> fragment.insightsCardLoadEvent(binding.tvTeamRunsGiven)
                    fragment.isVisible(binding.tvTeamRunsScored) -> fragment.insightsCardLoadEvent(binding.tvTeamRunsScored)
                    fragment.isVisible(binding.tvTypesOfRunsGiven) -> fragment.insightsCardLoadEvent(binding.tvTypesOfRunsGiven)
                    fragment.isVisible(binding.tvTypesOfRunsScored) -> fragment.insightsCardLoadEvent(binding.tvTypesOfRunsScored)
                    fragment.isVisible(binding.tvExtras) -> fragment.insightsCardLoadEvent(binding.tvExtras)
                    fragment.isVisible(binding.tvTop3Bastmen) -> fragment.insightsCardLoadEvent(binding.tvTop3Bastmen)
                    fragment.isVisible(binding.tvTop3Bowler) -> fragment.insightsCardLoadEvent(binding.tvTop3Bowler)
                    fragment.isVisible(binding.tvManOfTheMatch) -> fragment.insightsCardLoadEvent(binding.tvManOfTheMatch)
                    fragment.isVisible(binding.tvTeamCombination) -> fragment.insightsCardLoadEvent(binding.tvTeamCombination)
                    fragment.isVisible(binding.tvStats) -> fragment.insightsCardLoadEvent(binding.tvStats)
                }
            }
        }

        /**
         * Opens the full current-form list, or the pro screen if the card is locked.
         * Integer.parseInt throws for a non-numeric teamId. The casts need the host to be
         * TeamInsighsActivity, whose filter value and count are passed on so the full list uses
         * the same filters as this screen.
         */
        fun onCurrentFormClick(binding: FragmentTeamInsightsBinding, fragment: TeamInsightsFragment, view: View) {
            if (binding.viewCurrentFormLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
                return
            }
            val intent = Intent(fragment.activity, CurrentFormViewAllActivity::class.java)
            intent.putExtra("activity_title",fragment.team?.name)
            intent.putExtra("extra_type", CurrentFormType.TEAM_INSIGHTS)
            intent.putExtra("Conntent Id",Integer.parseInt(fragment.teamId))
            intent.putExtra("extra_filter_value",(fragment.activity as TeamInsighsActivity).filterValue)
            intent.putExtra("extra_filter_count",(fragment.activity as TeamInsighsActivity).filterCount)
            fragment.startActivity(intent)
        }

        /**
         * Share steps used by the card share handlers. A locked card opens the pro screen.
         * Otherwise the icons are hidden so they stay out of the image, the card view and its
         * config texts are chosen, addDeepLink appends the link and logs the share, and
         * shareView() builds the image. shareText must be set before addDeepLink appends to it,
         * and shareView must be set before it is drawn.
         */
        fun onCurrentFormShareClick(binding: FragmentTeamInsightsBinding, fragment: TeamInsightsFragment, view: View) {
            if (binding.viewCurrentFormLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
                return
            }
            fragment.isShareOrSave=false
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardCurrentForm
            fragment.shareText=fragment.teamInsights!!.insightsGraphConfigKt!!.lastMatches!!.shareText
            fragment.shareContentType=fragment.teamInsights!!.insightsGraphConfigKt!!.lastMatches!!.name

            fragment.addDeepLink()
            fragment.shareView()
        }

        /**
         * Shows the card's server helpText under its info icon and logs an "info" action. The !!
         * chain needs the last-matches config to be loaded. A blank helpText shows no tooltip, but
         * the action is still logged.
         */
        fun onCurrentFormInfoClick(fragment: TeamInsightsFragment, binding: FragmentTeamInsightsBinding, view: View) {
            fragment.showToolTip(binding.ivInfoCurrentForm,fragment.teamInsights!!.insightsGraphConfigKt!!.lastMatches!!.helpText,0)
            fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.lastMatches?.name, "info")
        }

        /**
         * Same share steps for the toss card. The captured view is cardTossInsights, and the texts
         * come from the tossInsights config that also gives the card its title in
         * setTossInsightData.
         */
        fun onTossInsightsShareClick(binding: FragmentTeamInsightsBinding, fragment: TeamInsightsFragment, view: View) {
            if (binding.viewTossInsightsLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
                return
            }
            fragment.isShareOrSave=false
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardTossInsights
            fragment.shareText=fragment.teamInsights!!.insightsGraphConfigKt!!.tossInsights!!.shareText
            fragment.shareContentType=fragment.teamInsights!!.insightsGraphConfigKt!!.tossInsights!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        fun onTossInsightsInfoClick(fragment: TeamInsightsFragment, binding: FragmentTeamInsightsBinding, view: View) {

            fragment.showToolTip(binding.ivInfoTossInsights,fragment.teamInsights!!.insightsGraphConfigKt!!.tossInsights!!.helpText,0)
            fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.tossInsights?.name, "info")
        }

        fun onTeamCombinationShareClick(binding: FragmentTeamInsightsBinding, fragment: TeamInsightsFragment, view: View) {
            if (binding.viewTeamCombinationLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
                return
            }
            fragment.isShareOrSave=false
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardTeamCombination
            fragment.shareText=fragment.teamInsights!!.insightsGraphConfigKt!!.players!!.shareText
            fragment.shareContentType=fragment.teamInsights!!.insightsGraphConfigKt!!.players!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        fun onTeamCombinationInfoClick(fragment: TeamInsightsFragment, binding: FragmentTeamInsightsBinding, view: View) {

            fragment.showToolTip(binding.ivInfoTeamCombination,fragment.teamInsights!!.insightsGraphConfigKt!!.players!!.helpText,0)
            fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.players?.name, "info")
        }


        /**
         * Info handler for the overall insights card. It anchors on that card's own info icon and
         * reads the overallInsights config, which must be present.
         */
        fun onOverallInsightsInfoClick(fragment: TeamInsightsFragment, binding: FragmentTeamInsightsBinding, view: View) {
            fragment.showToolTip(binding.ivInfoTeamOverAllInsights,fragment.teamInsights!!.insightsGraphConfigKt!!.overallInsights!!.helpText,0)
            fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.overallInsights?.name, "info")
        }

        // Click handlers for the share and info buttons of the insight cards; a visible lock view opens the Pro upsell instead of sharing.
        private fun onOverallInsightsShareClick(binding: FragmentTeamInsightsBinding, teamInsightsFragment: TeamInsightsFragment, view: View) {
            if (binding.viewTeamOverAllInsightsLock.root.visibility == View.VISIBLE) {
                teamInsightsFragment.openBottomSheetForBecomePro()
            } else {
                teamInsightsFragment.isShareOrSave = false
                teamInsightsFragment.setShareViewVisibility(false)
                teamInsightsFragment.shareView = binding.cardTeamOverAllInsighs
                teamInsightsFragment.shareText = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.overallInsights!!.shareText
                teamInsightsFragment.shareContentType = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.overallInsights!!.name
                teamInsightsFragment.addDeepLink()
                teamInsightsFragment.shareView()
            }
        }

        private fun onLastMatchesInfoClick(teamInsightsFragment: TeamInsightsFragment, binding: FragmentTeamInsightsBinding, view: View) {
            teamInsightsFragment.showToolTip(binding.ivInfoTotalBoundaries, teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.lastMatches!!.helpText, 0)
            teamInsightsFragment.setFireBaseCardActionEvent(teamInsightsFragment.teamInsights?.insightsGraphConfigKt?.lastMatches?.name, "info")
        }

        private fun onTotalBoundariesShareClick(binding: FragmentTeamInsightsBinding, teamInsightsFragment: TeamInsightsFragment, view: View) {
            if (binding.viewTotalBoundariesLock.root.visibility == View.VISIBLE) {
                teamInsightsFragment.openBottomSheetForBecomePro()
            } else {
                teamInsightsFragment.isShareOrSave = false
                teamInsightsFragment.setShareViewVisibility(false)
                teamInsightsFragment.shareView = binding.cardTotalBoundaries
                teamInsightsFragment.shareText = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.overallInsights!!.shareText
                teamInsightsFragment.shareContentType = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.overallInsights!!.name
                teamInsightsFragment.addDeepLink()
                teamInsightsFragment.shareView()
            }
        }

        /**
         * Shares the stats grid. It uses the statistics config, which the loader also uses for the
         * stats card title, so that config is needed whenever the card is visible.
         */
        private fun onStatsShareClick(binding: FragmentTeamInsightsBinding, teamInsightsFragment: TeamInsightsFragment, view: View) {
            if (binding.viewStatsLock.root.visibility == View.VISIBLE) {
                teamInsightsFragment.openBottomSheetForBecomePro()
            } else {
                teamInsightsFragment.isShareOrSave = false
                teamInsightsFragment.setShareViewVisibility(false)
                teamInsightsFragment.shareView = binding.cardStats
                teamInsightsFragment.shareText = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.statistics!!.shareText
                teamInsightsFragment.shareContentType = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.statistics!!.name
                teamInsightsFragment.addDeepLink()
                teamInsightsFragment.shareView()
            }
        }

        private fun onTopBatsmanShareClick(binding: FragmentTeamInsightsBinding, teamInsightsFragment: TeamInsightsFragment, view: View) {
            if (binding.viewTopBatsmanLock.root.visibility == View.VISIBLE) {
                teamInsightsFragment.openBottomSheetForBecomePro()
            } else {
                teamInsightsFragment.isShareOrSave = false
                teamInsightsFragment.setShareViewVisibility(false)
                teamInsightsFragment.shareView = binding.cardTopBatsman
                teamInsightsFragment.shareText = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.topBatsmans!!.shareText
                teamInsightsFragment.shareContentType = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.topBatsmans!!.name
                teamInsightsFragment.addDeepLink()
                teamInsightsFragment.shareView()
            }
        }

        private fun onTopBatsmanInfoClick(teamInsightsFragment: TeamInsightsFragment, binding: FragmentTeamInsightsBinding, view: View) {
            teamInsightsFragment.showToolTip(binding.ivInfoTop3Batsmen, teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.topBatsmans!!.helpText, 0)
            teamInsightsFragment.setFireBaseCardActionEvent(teamInsightsFragment.teamInsights?.insightsGraphConfigKt?.topBatsmans?.name, "info")
        }

        private fun onTopBowlerShareClick(binding: FragmentTeamInsightsBinding, teamInsightsFragment: TeamInsightsFragment, view: View) {
            if (binding.viewTopBowlerLock.root.visibility == View.VISIBLE) {
                teamInsightsFragment.openBottomSheetForBecomePro()
            } else {
                teamInsightsFragment.isShareOrSave = false
                teamInsightsFragment.setShareViewVisibility(false)
                teamInsightsFragment.shareView = binding.cardTopBowler
                teamInsightsFragment.shareText = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.topBowlers!!.shareText
                teamInsightsFragment.shareContentType = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.topBowlers!!.name
                teamInsightsFragment.addDeepLink()
                teamInsightsFragment.shareView()
            }
        }

        private fun onTopBowlerInfoClick(teamInsightsFragment: TeamInsightsFragment, binding: FragmentTeamInsightsBinding, view: View) {
            teamInsightsFragment.showToolTip(binding.ivInfoTop3Bowler, teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.topBowlers!!.helpText, 0)
            teamInsightsFragment.setFireBaseCardActionEvent(teamInsightsFragment.teamInsights?.insightsGraphConfigKt?.topBowlers?.name, "info")
        }

        private fun onPlayerOfTheMatchShareClick(binding: FragmentTeamInsightsBinding, teamInsightsFragment: TeamInsightsFragment, view: View) {
            if (binding.viewPlayerOfTheMatchLock.root.visibility == View.VISIBLE) {
                teamInsightsFragment.openBottomSheetForBecomePro()
            } else {
                teamInsightsFragment.isShareOrSave = false
                teamInsightsFragment.setShareViewVisibility(false)
                teamInsightsFragment.shareView = binding.cardPlayerOfTheMatch
                teamInsightsFragment.shareText = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.playerOfTheMatch!!.shareText
                teamInsightsFragment.shareContentType = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.playerOfTheMatch!!.name
                teamInsightsFragment.addDeepLink()
                teamInsightsFragment.shareView()
            }
        }

        private fun onPlayerOfTheMatchInfoClick(teamInsightsFragment: TeamInsightsFragment, binding: FragmentTeamInsightsBinding, view: View) {
            teamInsightsFragment.showToolTip(binding.ivInfoManOfTheMatch, teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.playerOfTheMatch!!.helpText, 0)
            teamInsightsFragment.setFireBaseCardActionEvent(teamInsightsFragment.teamInsights?.insightsGraphConfigKt?.playerOfTheMatch?.name, "info")
        }

        private fun onTeamRunsGivenShareClick(binding: FragmentTeamInsightsBinding, teamInsightsFragment: TeamInsightsFragment, view: View) {
            if (binding.viewTeamRunsGivenLock.root.visibility == View.VISIBLE) {
                teamInsightsFragment.openBottomSheetForBecomePro()
            } else {
                teamInsightsFragment.isShareOrSave = false
                teamInsightsFragment.setShareViewVisibility(false)
                teamInsightsFragment.shareView = binding.cardTeamRunsGiven
                teamInsightsFragment.shareText = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.teamRunsGivenGraph!!.shareText
                teamInsightsFragment.shareContentType = teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.teamRunsGivenGraph!!.name
                teamInsightsFragment.addDeepLink()
                teamInsightsFragment.shareView()
            }
        }

        private fun onTeamRunsGivenInfoClick(teamInsightsFragment: TeamInsightsFragment, binding: FragmentTeamInsightsBinding, view: View) {
            teamInsightsFragment.showToolTip(binding.ivInfoTeamRunsGiven, teamInsightsFragment.teamInsights!!.insightsGraphConfigKt!!.teamRunsGivenGraph!!.helpText, 0)
            teamInsightsFragment.setFireBaseCardActionEvent(teamInsightsFragment.teamInsights?.insightsGraphConfigKt?.teamRunsGivenGraph?.name, "info")
        }
        // Click handlers for the insight cards: share, info and filter actions.
        // A visible lock view means the card is for pro users only.

        @JvmStatic
        fun bindWidgetHandler_shareTeamRunsScored(
            binding: FragmentTeamInsightsBinding,
            fragment: TeamInsightsFragment,
            view: View?
        ) {
            // Same lock check as the other share handlers. Inside run the fragment is the
            // receiver, so the plain names below are the fragment's own fields and methods, not
            // locals of this companion.
            if (binding.viewTeamRunsScoredLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
            } else {
                fragment.run {
                    isShareOrSave = false
                    setShareViewVisibility(isShow = false)
                    shareView = binding.cardTeamRunsScored
                    shareText = teamInsights!!.insightsGraphConfigKt!!.teamRunsScoredGraph!!.shareText
                    shareContentType = teamInsights!!.insightsGraphConfigKt!!.teamRunsScoredGraph!!.name
                    addDeepLink()
                    shareView()
                }
            }
        }

        /**
         * 0L is the auto-hide duration given to the tooltip's close policy in showToolTip. The
         * card name is read with safe calls, so logging still works if the name is null.
         */
        @JvmStatic
        fun bindWidgetHandler_infoTeamRunsScored(
            fragment: TeamInsightsFragment,
            binding: FragmentTeamInsightsBinding,
            view: View?
        ) {
            fragment.run {
                showToolTip(
                    binding.ivInfoTeamRunsScored,
                    teamInsights!!.insightsGraphConfigKt!!.teamRunsScoredGraph!!.helpText,
                    0L
                )

                val cardName: String? =
                    teamInsights?.insightsGraphConfigKt?.teamRunsScoredGraph?.name
                setFireBaseCardActionEvent(
                    cardName,
                    "info"
                )
            }
        }

        @JvmStatic
        fun bindWidgetHandler_shareTypesOfRunsGiven(
            binding: FragmentTeamInsightsBinding,
            fragment: TeamInsightsFragment,
            view: View?
        ) {
            if (binding.viewTypesOfRunsGivenLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
            } else {
                fragment.run {
                    isShareOrSave = false
                    setShareViewVisibility(isShow = false)
                    shareView = binding.cardTypeOfRunsGiven
                    shareText =
                        teamInsights!!.insightsGraphConfigKt!!.typesOfRunsGivenGraphData!!.shareText
                    shareContentType =
                        teamInsights!!.insightsGraphConfigKt!!.typesOfRunsGivenGraphData!!.name
                    addDeepLink()
                    shareView()
                }
            }
        }

        @JvmStatic
        fun bindWidgetHandler_infoTypeOfRunsGiven(
            fragment: TeamInsightsFragment,
            binding: FragmentTeamInsightsBinding,
            view: View?
        ) {
            fragment.run {
                showToolTip(
                    binding.ivInfoTypeOfRunsGiven,
                    teamInsights!!.insightsGraphConfigKt!!.typesOfRunsGivenGraphData!!.helpText,
                    0L
                )

                val cardName: String? =
                    teamInsights?.insightsGraphConfigKt?.typesOfRunsGivenGraphData?.name
                setFireBaseCardActionEvent(
                    cardName,
                    "info"
                )
            }
        }

        /**
         * Opens the runs-given filter dialog unless the card is locked. The dialog gets the
         * All/LHB/RHB list, the current selection and FILTER_TYPES_OF_RUNS_GIVEN.
         * setTargetFragment makes this fragment receive the choice, which comes back through
         * onApplyFilter.
         */
        @JvmStatic
        fun bindWidgetHandler_filterTypeOfRunsGiven(
            binding: FragmentTeamInsightsBinding,
            fragment: TeamInsightsFragment,
            view: View?
        ) {
            if (binding.viewTypesOfRunsGivenLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
            } else {
                fragment.run {
                    // Must run before the arguments are built, because typeOfRunsFilterTypes is
                    // read with !! below and is null until this first fills it.
                    setTypeOfRunsFilterTypes()
                    val filterDialog: FilterDialogFragmentKt =
                        FilterDialogFragmentKt.newInstance()
                    filterDialog.setStyle(
                        DialogFragment.STYLE_NO_TITLE,
                        0
                    )
                    val args: Bundle = Bundle()
                    args.putString(
                        "dialog_title",
                        getString(R.string.type_of_runs_given)
                    )
                    args.putString("filterType", FILTER_TYPES_OF_RUNS_GIVEN)
                    args.putParcelableArrayList("filter_data", typeOfRunsFilterTypes!!)
                    args.putInt("selectedFilter", selectedFilterTypesOfRunsGiven!!)
                    args.putString("filterExtraNote", getString(R.string.info_msg_for_lhb_rhb))
                    filterDialog.arguments = args
                    filterDialog.isCancelable = true
                    filterDialog.setTargetFragment(this, 0)
                    val fm: FragmentManager = requireActivity().supportFragmentManager
                    filterDialog.show(fm, "fragment_alert")


                    val cardName: String? =
                        teamInsights?.insightsGraphConfigKt?.typesOfRunsGivenGraphData?.name
                    setFireBaseCardActionEvent(
                        cardName,
                        "filter"
                    )
                }
            }
        }

        @JvmStatic
        fun bindWidgetHandler_shareTypesOfRunsScored(
            binding: FragmentTeamInsightsBinding,
            fragment: TeamInsightsFragment,
            view: View?
        ) {
            if (binding.viewTypesOfRunsScoredLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
            } else {
                fragment.run {
                    isShareOrSave = false
                    setShareViewVisibility(isShow = false)
                    shareView = binding.cardTypesOfRunsScored
                    shareText =
                        teamInsights!!.insightsGraphConfigKt!!.typesOfRunsScoredGraphData!!.shareText
                    shareContentType =
                        teamInsights!!.insightsGraphConfigKt!!.typesOfRunsScoredGraphData!!.name
                    addDeepLink()
                    shareView()
                }
            }
        }

        @JvmStatic
        fun bindWidgetHandler_infoTypeOfRunsScored(
            fragment: TeamInsightsFragment,
            binding: FragmentTeamInsightsBinding,
            view: View?
        ) {
            fragment.run {
                showToolTip(
                    binding.ivInfoTypeOfRunsScored,
                    teamInsights!!.insightsGraphConfigKt!!.typesOfRunsScoredGraphData!!.helpText,
                    0L
                )

                val cardName: String? =
                    teamInsights?.insightsGraphConfigKt?.typesOfRunsScoredGraphData?.name
                setFireBaseCardActionEvent(
                    cardName,
                    "info"
                )
            }
        }

        /**
         * Same dialog steps for the runs-scored chart. Both dialogs share one choice list and the
         * tag "fragment_alert"; only the title, the type key and the selected index differ.
         */
        @JvmStatic
        fun bindWidgetHandler_filterTypeOfRunsScored(
            binding: FragmentTeamInsightsBinding,
            fragment: TeamInsightsFragment,
            view: View?
        ) {
            if (binding.viewTypesOfRunsScoredLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
            } else {
                fragment.run {
                    setTypeOfRunsFilterTypes()
                    val filterDialog: FilterDialogFragmentKt =
                        FilterDialogFragmentKt.newInstance()
                    filterDialog.setStyle(
                        DialogFragment.STYLE_NO_TITLE,
                        0
                    )
                    val args: Bundle = Bundle()
                    args.putString(
                        "dialog_title",
                        getString(R.string.type_of_runs_scored)
                    )
                    args.putString("filterType", FILTER_TYPES_OF_RUNS_SCORED)
                    args.putParcelableArrayList("filter_data", typeOfRunsFilterTypes!!)
                    args.putInt("selectedFilter", selectedFilterTypesOfRunsScored!!)
                    args.putString("filterExtraNote", getString(R.string.info_msg_for_lhb_rhb))
                    filterDialog.arguments = args
                    filterDialog.isCancelable = true
                    filterDialog.setTargetFragment(this, 0)
                    val fm: FragmentManager = requireActivity().supportFragmentManager
                    filterDialog.show(fm, "fragment_alert")

                    val cardName: String? =
                        teamInsights?.insightsGraphConfigKt?.typesOfRunsScoredGraphData?.name
                    setFireBaseCardActionEvent(
                        cardName,
                        "filter"
                    )
                }
            }
        }

        @JvmStatic
        fun bindWidgetHandler_shareExtras(
            binding: FragmentTeamInsightsBinding,
            fragment: TeamInsightsFragment,
            view: View?
        ) {
            // This share action is reachable only while ivShareExtras is visible, and the loader
            // shows it only when extras data exists. The extras config must still be present for
            // the !! reads.
            if (binding.viewExtrasLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
            } else {
                fragment.run {
                    isShareOrSave = false
                    setShareViewVisibility(isShow = false)
                    shareView = binding.cardExtras
                    shareText = teamInsights!!.insightsGraphConfigKt!!.extras!!.shareText
                    shareContentType = teamInsights!!.insightsGraphConfigKt!!.extras!!.name
                    addDeepLink()
                    shareView()
                }
            }
        }

        @JvmStatic
        fun bindWidgetHandler_infoExtras(
            fragment: TeamInsightsFragment,
            binding: FragmentTeamInsightsBinding,
            view: View?
        ) {
            fragment.run {
                showToolTip(
                    binding.ivInfoExtras,
                    teamInsights!!.insightsGraphConfigKt!!.extras!!.helpText,
                    0L
                )

                val cardName: String? =
                    teamInsights?.insightsGraphConfigKt?.extras?.name
                setFireBaseCardActionEvent(
                    cardName,
                    "info"
                )
            }
        }



        /**
         * Opens the help video of the current form card and logs the action.
         */
        @JvmStatic
        fun playHelpVideoCurrentForm(fragment: TeamInsightsFragment, view: View) {
            // The !! on the card config runs before the empty check, so the config itself must
            // exist. An empty video id only skips the launch and the "video" log. The player is
            // told to start at second 0.
            if (!Utils.isEmptyString(fragment.teamInsights?.insightsGraphConfigKt?.currentForm!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.teamInsights?.insightsGraphConfigKt?.currentForm!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.currentForm?.name,"video")
            }
        }

        /**
         * Opens the help video of the toss insights card and logs the action.
         */
        @JvmStatic
        fun playHelpVideoTossInsights(fragment: TeamInsightsFragment, view: View) {
            if (!Utils.isEmptyString(fragment.teamInsights?.insightsGraphConfigKt?.tossInsights!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.teamInsights?.insightsGraphConfigKt?.tossInsights!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.tossInsights?.name,"video")
            }
        }

        /**
         * Opens the help video of the players card and logs the action.
         */
        @JvmStatic
        fun playHelpVideoPlayers(fragment: TeamInsightsFragment, view: View) {
            if (!Utils.isEmptyString(fragment.teamInsights?.insightsGraphConfigKt?.players!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.teamInsights?.insightsGraphConfigKt?.players!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.players?.name,"video")
            }
        }

        /**
         * Opens the help video of the overall insights card and logs the action.
         */
        @JvmStatic
        fun playHelpVideoOverallInsights(fragment: TeamInsightsFragment, view: View) {
            if (!Utils.isEmptyString(fragment.teamInsights?.insightsGraphConfigKt?.overallInsights!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.teamInsights?.insightsGraphConfigKt?.overallInsights!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.overallInsights?.name,"video")
            }
        }

        /**
         * Opens the help video of the team runs given card and logs the action.
         */
        @JvmStatic
        fun playHelpVideoTeamRunsGiven(fragment: TeamInsightsFragment, view: View) {
            if (!Utils.isEmptyString(fragment.teamInsights?.insightsGraphConfigKt?.teamRunsGivenGraph!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.teamInsights?.insightsGraphConfigKt?.teamRunsGivenGraph!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.teamRunsGivenGraph?.name,"video")
            }
        }

        /**
         * Opens the help video of the team runs scored card and logs the action.
         */
        @JvmStatic
        fun playHelpVideoTeamRunsScored(fragment: TeamInsightsFragment, view: View) {
            if (!Utils.isEmptyString(fragment.teamInsights?.insightsGraphConfigKt?.teamRunsScoredGraph!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.teamInsights?.insightsGraphConfigKt?.teamRunsScoredGraph!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.teamRunsScoredGraph?.name,"video")
            }
        }

        /**
         * Opens the help video of the types of runs given card and logs the action.
         */
        @JvmStatic
        fun playHelpVideoTypesOfRunsGiven(fragment: TeamInsightsFragment, view: View) {
            if (!Utils.isEmptyString(fragment.teamInsights?.insightsGraphConfigKt?.typesOfRunsGivenGraphData!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.teamInsights?.insightsGraphConfigKt?.typesOfRunsGivenGraphData!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.typesOfRunsGivenGraphData?.name,"video")
            }
        }

        /**
         * Opens the help video of the types of runs scored card and logs the action.
         */
        @JvmStatic
        fun playHelpVideoTypesOfRunsScored(fragment: TeamInsightsFragment, view: View) {
            if (!Utils.isEmptyString(fragment.teamInsights?.insightsGraphConfigKt?.typesOfRunsScoredGraphData!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.teamInsights?.insightsGraphConfigKt?.typesOfRunsScoredGraphData!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.typesOfRunsScoredGraphData?.name,"video")
            }
        }

        /**
         * Opens the help video of the extras card and logs the action.
         */
        @JvmStatic
        fun playHelpVideoExtras(fragment: TeamInsightsFragment, view: View) {
            if (!Utils.isEmptyString(fragment.teamInsights?.insightsGraphConfigKt?.extras!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.teamInsights?.insightsGraphConfigKt?.extras!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.setFireBaseCardActionEvent(fragment.teamInsights?.insightsGraphConfigKt?.extras?.name,"video")
            }
        }
        /**
         * Same steps as the help-video handlers above, for the top batsmen card. Its button is
         * visible only when setHelpVideoIcon found a non-blank video id for topBatsmans.
         */
        @JvmStatic
        fun onTopBatsmenHelpClick(instance: TeamInsightsFragment, view: View) {
            if (!Utils.isEmptyString(instance.teamInsights?.insightsGraphConfigKt?.topBatsmans!!.helpVideo)) {
                val intent = Intent(instance.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id", instance.teamInsights?.insightsGraphConfigKt?.topBatsmans!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                instance.startActivity(intent)
                instance.setFireBaseCardActionEvent(instance.teamInsights?.insightsGraphConfigKt?.topBatsmans?.name, "video")

            }
        }

        @JvmStatic
        fun onTopBowlersHelpClick(instance: TeamInsightsFragment, view: View) {
            if (!Utils.isEmptyString(instance.teamInsights?.insightsGraphConfigKt?.topBowlers!!.helpVideo)) {
                val intent = Intent(instance.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id", instance.teamInsights?.insightsGraphConfigKt?.topBowlers!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                instance.startActivity(intent)
                instance.setFireBaseCardActionEvent(instance.teamInsights?.insightsGraphConfigKt?.topBowlers?.name, "video")

            }
        }

        @JvmStatic
        fun onPlayerOfTheMatchHelpClick(instance: TeamInsightsFragment, view: View) {
            if (!Utils.isEmptyString(instance.teamInsights?.insightsGraphConfigKt?.playerOfTheMatch!!.helpVideo)) {
                val intent = Intent(instance.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id", instance.teamInsights?.insightsGraphConfigKt?.playerOfTheMatch!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                instance.startActivity(intent)
                instance.setFireBaseCardActionEvent(instance.teamInsights?.insightsGraphConfigKt?.playerOfTheMatch?.name, "video")

            }
        }

        @JvmStatic
        fun onStatisticsHelpClick(instance: TeamInsightsFragment, view: View) {
            if (!Utils.isEmptyString(instance.teamInsights?.insightsGraphConfigKt?.statistics!!.helpVideo)) {
                val intent = Intent(instance.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id", instance.teamInsights?.insightsGraphConfigKt?.statistics!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                instance.startActivity(intent)
                instance.setFireBaseCardActionEvent(instance.teamInsights?.insightsGraphConfigKt?.statistics?.name, "video")

            }
        }

        /**
         * Target of the unlock buttons. It ignores the view and opens the pro plan screen.
         */
        @JvmStatic
        fun onLockClick(instance: TeamInsightsFragment, view: View) {
            instance.openBottomSheetForBecomePro()
        }
    }

    /**
     * Inflates without attaching to the container. The fragment manager adds the returned root
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTeamInsightsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Starts timing only when none is running, so repeated calls keep the earliest start until
     * resetTimer logs it.
     */
    fun startTimer() {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }

    /**
     * Logs the whole seconds since startTimer as a time-spent event, then clears the start in all
     * cases. A logging failure is caught so the reset still happens.
     */
    fun resetTimer() {
        if (startTime > 0) {
            try {
                // Integer division drops the fraction. For example, 2,500 ms logs "2", and 900 ms
                // gives 0, which the check below does not log.
                val elapsedSeconds = ((System.currentTimeMillis() - startTime) / 1000).toInt()

                Logger.d("timer--- Sec $elapsedSeconds")
                if (elapsedSeconds > 0) {
                    FirebaseHelper.getInstance(activity).logEvent("team_insights_time_spent", "timeSpent", elapsedSeconds.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        startTime = 0L
    }

    /**
     * Drops the binding so it does not hold views after they are destroyed. Later callbacks then
     * see null and skip their UI work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Order matters here. setRecyclerLayoutManager sets isUserPro before initBarChart and
     * initPieChart read it. bindWidgetHandler needs the binding from onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gson = Gson()
        setRecyclerLayoutManager()
        bindWidgetHandler()
        initBarChart(binding?.chartRunsGiven)
        initBarChart(binding?.chartRunsScored)
        initBarChart(binding?.chartTypesOfRunsGiven)
        initBarChart(binding?.chartTypesOfRunsScored)
        initPieChart(binding?.chartExtras)
        // Hidden until a successful response reaches getTeamStatInsightApi, which shows it before
        // filling the cards.
        binding?.lnrInsightData?.visibility = View.GONE
    }

    /**
     * Sets up the extras pie. Slice values are drawn as percentages, and the built-in legend is
     * turned off because setCustomLegend builds its own rows from the legend's colors and labels.
     */
    fun initPieChart(mChart: PieChart?) {
        // Initialize the pie chart
        mChart!!.description.isEnabled = false
        mChart.isDrawHoleEnabled = false
        mChart.rotationAngle = 0f
        mChart.isRotationEnabled = true
        mChart.isHighlightPerTapEnabled = true
        mChart.setUsePercentValues(true)

        mChart.legend.also {
            it.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
            it.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
            it.orientation = Legend.LegendOrientation.VERTICAL
            it.textColor = resources.getColor(R.color.white)
            it.typeface = tfRegular
            it.textSize = 14f
            it.setDrawInside(false)
            it.isEnabled = false
        }
        mChart.setEntryLabelColor(resources.getColor(R.color.pie_text))
        mChart.setEntryLabelTypeface(tfRegular)
        mChart.setEntryLabelTextSize(12f)
        // This later call is the one that takes effect, so the pie cannot be rotated even though
        // rotation was enabled above.
        mChart.isRotationEnabled = false
        mChart.setDrawEntryLabels(false)
        // Tag 1 marks the chart as waiting for its first animation. isViewVisible resets it to 0
        // once the chart is fully on screen. Pro users' charts also start invisible and are
        // revealed at that moment.
        mChart.tag = 1
        if (isUserPro) {
            mChart.visibility = View.INVISIBLE
        }
        setNoChartMassage(mChart)
    }

    /**
     * Sets up the four bar charts. Zoom gestures are off so drags only pan, the right axis and the
     * legend are off, and a tap highlights a whole bar and shows the marker set later.
     */
    fun initBarChart(mChart: BarChart?) {
        mChart!!.setDrawGridBackground(false)
        mChart.description.isEnabled = false
        mChart.setDrawBorders(false)
        mChart.setPinchZoom(false)
        // With scaling off, the visible range set in setBarChartData controls how many bars fit,
        // and the user scrolls sideways to see the rest.
        mChart.isScaleEnabled = false
        mChart.isDoubleTapToZoomEnabled = false
        mChart.isHighlightFullBarEnabled = true
        mChart.setDrawMarkers(true)
        mChart.isHighlightPerTapEnabled = true
        mChart.setTouchEnabled(true)
        setXAxisProperty(mChart.xAxis)
        setYAxisProperty(mChart.axisLeft)
        mChart.axisRight.isEnabled = false
        mChart.legend.isEnabled = false
        mChart.extraBottomOffset = 5f

        // Same animation tag as in initPieChart, so the bar charts follow the same
        // reveal-on-scroll rule.
        mChart.tag = 1
        if (isUserPro) {
            mChart.visibility = View.INVISIBLE
        }
        setNoChartMassage(mChart)
    }

    /**
     * The left axis starts at 0 with a step of 1, so labels never show fractions. It allows up to
     * 8 labels without forcing that count, and keeps 15% headroom above the tallest bar.
     */
    fun setYAxisProperty(leftAxis: YAxis) {
        leftAxis.also {
            it.typeface = tfRegular
            it.setLabelCount(8, false)
            it.textSize = 12f
            it.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            it.spaceTop = 15f
            it.granularity = 1f
            it.gridColor = resources.getColor(R.color.dark_gray)
            it.setDrawGridLines(true)
            it.textColor = resources.getColor(R.color.color_72797f)
            it.axisMinimum = 0f
            it.axisLineColor = resources.getColor(R.color.dark_gray)
            it.setDrawAxisLine(true)
        }
    }

    /**
     * Labels go under the bars with a step of 1, one per bar. Vertical grid lines are off, so only
     * the horizontal lines from the y axis are drawn.
     */
    fun setXAxisProperty(xAxis: XAxis) {
        xAxis.also {
            it.granularity = 1f
            it.typeface = tfRegular
            it.textSize = 12f
            it.position = XAxis.XAxisPosition.BOTTOM
            it.textColor = resources.getColor(R.color.color_72797f)
            it.axisLineColor = resources.getColor(R.color.dark_gray)
            it.setDrawAxisLine(true)
            it.setDrawGridLines(false)
        }
    }

    /**
     * Adjusts the paint text while drawing "No chart data available"
     * */
    fun setNoChartMassage(mChart: Chart<*>) {
        // Takes the chart's info paint, which draws its empty-chart message, and resizes and
        // recolors it so the message matches the screen style.
        val textPaint = mChart.getPaint(Chart.PAINT_INFO)
        textPaint.textSize = dipToPixels(16f)
        textPaint.color = resources.getColor(R.color.color_72797f)
        textPaint.typeface = tfRegular
    }

    /**
     * Converts dp to pixels with the screen density. For example, 16 dp at density 2.0 gives 32
     * px.
     */
    fun dipToPixels(dipValue: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, resources.displayMetrics)
    }

    fun setRecyclerLayoutManager() {
        binding?.let { binding ->
            val layoutManager1 = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            // The last-matches list gets a vertical layout with a custom divider. The other lists
            // below use grids whose spacing decoration has the same span count as their layout
            // manager.
            binding.rvLastMatches.layoutManager = layoutManager1
            val itemDecor = DividerItemDecoration(binding.rvLastMatches.context, layoutManager1.orientation)
            itemDecor.setDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.divider)!!)
            binding.rvLastMatches.addItemDecoration(itemDecor)
            // Decorations pile up if they are added again, so this method should run once per
            // created view, as onViewCreated does.
            binding.rvTeamOverAllInsights.layoutManager = GridLayoutManager(requireActivity(), 2)
            val spaceDp12 = resources.getDimensionPixelSize(R.dimen.dp_12)
            binding.rvTeamOverAllInsights.addItemDecoration(GridSpacingItemDecoration(2, spaceDp12, true, 0))
            binding.rvTotalBoundaries.layoutManager = GridLayoutManager(requireActivity(), 2)
            binding.rvTotalBoundaries.addItemDecoration(GridSpacingItemDecoration(2, spaceDp12, true, 0))
            binding.rvTeamCombination.layoutManager = GridLayoutManager(requireActivity(), 3)
            binding.rvTeamCombination.addItemDecoration(GridSpacingItemDecoration(3, spaceDp12, true, 0))
            binding.rvTopBatsman.layoutManager = GridLayoutManager(requireActivity(), 1)
            binding.rvTopBatsman.addItemDecoration(GridSpacingItemDecoration(1, spaceDp12, true, 0))
            binding.rvStates.layoutManager = GridLayoutManager(requireActivity(), 3)
            binding.rvStates.addItemDecoration(GridSpacingItemDecoration(3, spaceDp12, true, 0))
            binding.rvTopBowler.layoutManager = GridLayoutManager(requireActivity(), 1)
            binding.rvTopBowler.addItemDecoration(GridSpacingItemDecoration(1, spaceDp12, true, 0))
            binding.rvPlayerOfTheMatch.layoutManager = GridLayoutManager(requireActivity(), 1)
            binding.rvPlayerOfTheMatch.addItemDecoration(GridSpacingItemDecoration(1, spaceDp12, true, 0))

            // Nested scrolling is off so these lists move with the outer NestedScrollView and do
            // not scroll inside their cards.
            binding.rvStates.isNestedScrollingEnabled = false
            binding.rvLastMatches.isNestedScrollingEnabled = false
            binding.rvTeamOverAllInsights.isNestedScrollingEnabled = false
            binding.rvTotalBoundaries.isNestedScrollingEnabled = false
            binding.rvTeamCombination.isNestedScrollingEnabled = false
            binding.rvTopBatsman.isNestedScrollingEnabled = false
            binding.rvTopBowler.isNestedScrollingEnabled = false
            binding.rvPlayerOfTheMatch.isNestedScrollingEnabled = false
            // True only for a non-guest user whose isPro equals 1. A guest gets false whatever
            // isPro holds, and so does a signed-in user with isPro 0.
            isUserPro = !(NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser.isPro != 1)
        }
    }



    fun bindWidgetHandler() {

        // Attaches all card, list and scroll listeners. It reads binding once, so it must run
        // after onCreateView and once per view.
        binding?.let { binding ->
            // Hide the filter icon once the scroll reaches the bottom of the content
            binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
                // The chart animation check runs first on each scroll step, then the check below
                // toggles the filter icon.
                animateVisibleCharts(binding, this@TeamInsightsFragment)
                // At the bottom when the content's bottom edge is within the viewport. For
                // example, content 3000 px tall, viewport 1000 px and scrollY 2000 gives 3000 ≤
                // 3000, so the icon is hidden.
                if (binding.nestedScrollView.getChildAt(0).bottom <= binding.nestedScrollView.height + binding.nestedScrollView.scrollY) {
                    // The icon is only toggled while no filter is applied (filterCount below 1). Otherwise
                    // scrolling leaves it in whatever state it was last given.
                    if (((activity as? TeamInsighsActivity)?.filterCount ?: 0) < 1)
                        binding.calendarIconContainer.invisible()

                } else {
                    if (((activity as? TeamInsighsActivity)?.filterCount ?: 0) < 1)
                        binding.calendarIconContainer.visible()
                }
            }

            // Shows the icon while scrolling and hides it when scrolling stops. Like the listener
            // above, it does this only while no filter is applied.
            binding.nestedScrollView.onScrollStateChanged {
                if (it) {
                    if (((activity as? TeamInsighsActivity)?.filterCount ?: 0) < 1)
                        binding.calendarIconContainer.visible()

                } else {
                    if (((activity as? TeamInsighsActivity)?.filterCount ?: 0) < 1)
                        binding.calendarIconContainer.invisible()
                }
            }

            // Tapping a last-match row asks for confirmation first. Only the action button opens
            // the scoreboard, and the match id comes from the row position captured when the row
            // was tapped.
            binding.rvLastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    Utils.showAlertNew(
                        requireActivity(),
                        getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard),
                        "",
                        true,
                        3,
                        getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel),
                        View.OnClickListener {
                            if (it.id == R.id.btnAction) {
                                val intent =
                                    Intent(requireActivity(), ScoreBoardActivity::class.java)
                                intent.putExtra("showHeroes", true)
                                intent.putExtra("fromMatch", true)
                                intent.putExtra(
                                    "match_id",
                                    teamLastMatchesAdapter!!.data[position].matchId.toInt()
                                )
                                startActivity(intent)
                            }
                        },
                        false
                    )
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // The overs label of a row shows a fixed tooltip that hides itself after 2000
                    // ms.
                    if (view!!.id == R.id.tvOvers) {
                        showToolTip(view, "Test Match", 2000)
                    }
                }
            })

            // Opens the full current form list of the team.
            binding.tvCurrentFormViewAll.setOnClickListener {
                onCurrentFormClick(binding, this@TeamInsightsFragment, it)
            }

            binding.rvTeamCombination.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                    // Opens the tapped player's mini profile. The player id is converted with
                    // toInt, so it must be numeric.
                    Utils.openMiniProfile(
                        activity as AppCompatActivity?,
                        teamCombinationAdapter!!.data[position].playerId.toInt(),
                        null,
                        null
                    )
                }
            })

            binding.rvTopBatsman.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // The wagon-wheel icon or text opens the wagon wheel as a batsman. The team id
                    // is passed as an Int, so teamId must be numeric here.
                    if (view!!.id == R.id.ivTopPlayerWagonWheel || view.id == R.id.tvTopPlayerWagonWheel) {
                        val filterIntent = Intent(
                            requireActivity(),
                            PlayerWagonWheelActivityKt::class.java
                        )
                        filterIntent.putExtra("playerId", topBatsManAdapter!!.data[position].playerId)
                        filterIntent.putExtra(
                            "playerName",
                            topBatsManAdapter!!.data[position].playerName
                        )
                        filterIntent.putExtra("teamId", teamId!!.toInt())
                        filterIntent.putExtra("isBatsman", true)
                        startActivity(filterIntent)
                    } else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {
                        // The avatar or name opens the profile only when the row has a player id,
                        // so rows without one ignore the tap.
                        topBatsManAdapter!!.data[position].playerId?.let { playerId ->
                            Utils.openMiniProfile(
                                activity as AppCompatActivity?,
                                playerId,
                                null,
                                null
                            )
                        }
                    }
                }
            })

            binding.rvTopBowler.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    if (view!!.id == R.id.ivTopPlayerWagonWheel || view.id == R.id.tvTopPlayerWagonWheel) {
                        val filterIntent = Intent(
                            requireActivity(),
                            PlayerWagonWheelActivityKt::class.java
                        )
                        filterIntent.putExtra("playerId", topBowlerAdapter!!.data[position].playerId)
                        filterIntent.putExtra(
                            "playerName",
                            topBowlerAdapter!!.data[position].playerName
                        )
                        filterIntent.putExtra("teamId", teamId!!.toInt())
                        filterIntent.putExtra("isBatsman", false)
                        startActivity(filterIntent)
                    } else if (view.id == R.id.ivTopPlayerTypesOfWickets || view.id == R.id.tvTopPlayerTypesOfWickets) {
                        val filterIntent = Intent(
                            requireActivity(),
                            PlayerTypesOfWicketsActivityKt::class.java
                        )
                        filterIntent.putExtra("playerId", topBowlerAdapter!!.data[position].playerId)
                        filterIntent.putExtra("teamId", teamId!!.toInt())

                        filterIntent.putExtra(
                            "playerName",
                            topBowlerAdapter!!.data[position].playerName
                        )
                        filterIntent.putExtra("isBatsman", false)
                        startActivity(filterIntent)
                    } else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {

                        Utils.openMiniProfile(
                            activity as AppCompatActivity?,
                            topBowlerAdapter!!.data[position].playerId.toInt(),
                            null,
                            null
                        )
                    }
                }
            })

            // Player-of-the-match rows use the same confirm-then-scoreboard flow as last matches,
            // with the match id from this adapter's row.
            binding.rvPlayerOfTheMatch.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    Utils.showAlertNew(
                        requireActivity(),
                        getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard),
                        "",
                        true,
                        3,
                        getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel),
                        View.OnClickListener {
                            if (it.id == R.id.btnAction) {
                                val intent =
                                    Intent(requireActivity(), ScoreBoardActivity::class.java)
                                intent.putExtra("showHeroes", true)
                                intent.putExtra("fromMatch", true)
                                intent.putExtra(
                                    "match_id",
                                    playerOfTheMatchAdapter!!.data[position].matchId.toInt()
                                )
                                startActivity(intent)
                            }
                        },
                        false
                    )
                }
            })

            binding.ivShareCurrentForm.setOnClickListener {
                onCurrentFormShareClick(binding, this@TeamInsightsFragment, it)
            }
            // These info listeners build their tooltip directly from fixed or resource text
            // anchored on the tapped icon. They do not use showToolTip and the server helpText,
            // and they log no analytics action.
            binding.ivInfoCurrentForm.setOnClickListener {
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                    .setCancelable(true)
                    .setDismissOnClick(true)
                    .setTextColor(requireContext().getColor(R.color.white))
                    .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                    .setGravity(Gravity.BOTTOM)
                    .setText(
                        null,
                        "You can add/change your team visibility settings in tournament settings of that tournament",
                        this@TeamInsightsFragment
                    )
                    .setTextColor(requireContext().getColor(R.color.white))
                    .setTextAppearance(R.style.myTooltipTextAppearance)
                    .build()
                tip.show()
            }
            binding.ivShareTossInsights.setOnClickListener {
                onTossInsightsShareClick(binding, this@TeamInsightsFragment, it)
            }

            binding.ivInfoTossInsights.setOnClickListener {
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                        .setCancelable(true)
                        .setDismissOnClick(true)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                    .setGravity(Gravity.BOTTOM)
                        .setText(null, getString(R.string.text_near_by_team),this@TeamInsightsFragment)
                        .setTextAppearance(R.style.myTooltipTextAppearance)
                        .build()
                tip.show()
            }

            binding.ivShareTeamCombination.setOnClickListener {
                onTeamCombinationShareClick(binding, this@TeamInsightsFragment, it)
            }

            binding.ivInfoTeamCombination.setOnClickListener {
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                    .setCancelable(true)
                    .setDismissOnClick(true)
                    .setTextColor(requireContext().getColor(R.color.white))
                    .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                    .setGravity(Gravity.BOTTOM)
                    .setText(null, getString(R.string.repeated_team_combination), this@TeamInsightsFragment)
                    .setTextColor(requireContext().getColor(R.color.white))
                    .setTextAppearance(R.style.myTooltipTextAppearance)
                    .build()
                tip.show()
            }

            binding.ivInfoTeamOverAllInsights.setOnClickListener {
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                        .setCancelable(true)
                        .setDismissOnClick(true)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                    .setGravity(Gravity.BOTTOM)
                        .setText(null, getString(R.string.team_insight_info), this@TeamInsightsFragment)
                        .setTextAppearance(R.style.myTooltipTextAppearance)
                        .build()
                tip.show()
            }

            binding.ivShareTeamOverAllInsights.setOnClickListener {
                onOverallInsightsShareClick(binding, this@TeamInsightsFragment, it)
            }

            binding.ivInfoTotalBoundaries.setOnClickListener {
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                        .setCancelable(true)
                        .setDismissOnClick(true)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                        .setGravity(Gravity.BOTTOM)
                        .setText(null, getString(R.string.percentage_base_on_boundaries_based_on_total_runs), this@TeamInsightsFragment)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setTextAppearance(R.style.myTooltipTextAppearance)
                        .build()
                tip.show()
            }

            binding.ivShareTotalBoundaries.setOnClickListener {
                onTotalBoundariesShareClick(binding, this@TeamInsightsFragment, it)
            }

            binding.ivShareStat.setOnClickListener {
                onStatsShareClick(binding, this@TeamInsightsFragment, it)
            }

            binding.ivShareTop3Batsmen.setOnClickListener {
                onTopBatsmanShareClick(binding, this@TeamInsightsFragment, it)
            }

            binding.ivInfoTop3Batsmen.setOnClickListener {
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                        .setCancelable(true)
                        .setDismissOnClick(true)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                        .setGravity(Gravity.BOTTOM)
                        .setText(null, "Topbatsman of the team by player profile", this@TeamInsightsFragment)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setTextAppearance(R.style.myTooltipTextAppearance)
                        .build()
                tip.show()
            }

            binding.ivShareTop3Bowler.setOnClickListener {
                onTopBowlerShareClick(binding, this@TeamInsightsFragment, it)
            }

            binding.ivInfoTop3Bowler.setOnClickListener {
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                        .setCancelable(true)
                        .setDismissOnClick(true)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                        .setGravity(Gravity.BOTTOM)
                        .setText(null, "Topbowler of the team by player profile", this@TeamInsightsFragment)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setTextAppearance(R.style.myTooltipTextAppearance)
                        .build()
                tip.show()
            }

            binding.ivShareManOfTheMatch.setOnClickListener {
                onPlayerOfTheMatchShareClick(binding, this@TeamInsightsFragment, it)
            }

            binding.ivInfoManOfTheMatch.setOnClickListener {
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                        .setCancelable(true)
                        .setDismissOnClick(true)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                        .setGravity(Gravity.BOTTOM)
                        .setText(null, getString(R.string.top_team_performers_info), this@TeamInsightsFragment)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setTextAppearance(R.style.myTooltipTextAppearance)
                        .build()
                tip.show()
            }

            binding.ivShareTeamRunsGiven.setOnClickListener {
                onTeamRunsGivenShareClick(binding, this@TeamInsightsFragment, it)
            }

            binding.ivInfoTeamRunsGiven.setOnClickListener {
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                        .setCancelable(true)
                        .setDismissOnClick(true)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                    .setGravity(Gravity.BOTTOM)
                        .setText(null, getString(R.string.team_runs_insight_info), this@TeamInsightsFragment)
                        .setTextAppearance(R.style.myTooltipTextAppearance)
                        .build()
                tip.show()
            }

            binding.ivShareTeamRunsScored.setOnClickListener {
                bindWidgetHandler_shareTeamRunsScored(binding, this@TeamInsightsFragment, it)
            }

            binding.ivInfoTeamRunsScored.setOnClickListener {
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                        .setCancelable(true)
                        .setDismissOnClick(true)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                    .setGravity(Gravity.BOTTOM)
                        .setText(null, getString(R.string.team_runs_insight_info), this@TeamInsightsFragment)
                        .setTextAppearance(R.style.myTooltipTextAppearance)
                        .build()
                tip.show()
            }

            binding.ivShareTypeOfRunsGiven.setOnClickListener {
                bindWidgetHandler_shareTypesOfRunsGiven(binding, this@TeamInsightsFragment, it)
            }

            binding.ivInfoTypeOfRunsGiven.setOnClickListener {
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                        .setCancelable(true)
                        .setDismissOnClick(true)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                    .setGravity(Gravity.BOTTOM)
                        .setText(null, getString(R.string.team_type_of_runs_given_info), this@TeamInsightsFragment)
                        .setTextAppearance(R.style.myTooltipTextAppearance)
                        .build()
                tip.show()
            }

            binding.ivFilterTypeOfRunsGiven.setOnClickListener {
                bindWidgetHandler_filterTypeOfRunsGiven(binding, this@TeamInsightsFragment, it)
            }

            binding.ivShareTypeOfRunsScored.setOnClickListener {
                bindWidgetHandler_shareTypesOfRunsScored(binding, this@TeamInsightsFragment, it)
            }

            binding.ivInfoTypeOfRunsScored.setOnClickListener {
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                        .setCancelable(true)
                        .setDismissOnClick(true)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                    .setGravity(Gravity.BOTTOM)
                        .setText(null, getString(R.string.team_type_of_runs_scored_info), this@TeamInsightsFragment)
                        .setTextAppearance(R.style.myTooltipTextAppearance)
                        .build()
                tip.show()
            }

            binding.ivFilterTypeOfRunsScored.setOnClickListener {
                bindWidgetHandler_filterTypeOfRunsScored(binding, this@TeamInsightsFragment, it)
            }

            binding.ivShareExtras.setOnClickListener {
                bindWidgetHandler_shareExtras(binding, this@TeamInsightsFragment, it)
            }

            binding.ivInfoExtras.setOnClickListener {
                val tip = Tooltip.Builder(it, R.style.Tooltip_Layout)
                        .setCancelable(true)
                        .setDismissOnClick(true)
                        .setTextColor(requireContext().getColor(R.color.white))
                        .setCornerRadius(Utils.pxFromDp(requireContext(), 10f))
                    .setGravity(Gravity.BOTTOM)
                        .setText(null, getString(R.string.team_extras_info), this@TeamInsightsFragment)
                        .setTextAppearance(R.style.myTooltipTextAppearance)
                        .build()
                tip.show()
            }

            // Each tutorial button plays its own card's help video.
            binding.ivVideoCurrentForm.setOnClickListener {
                playHelpVideoCurrentForm(this@TeamInsightsFragment, it)
            }

            binding.ivVideoTossInsights.setOnClickListener {
                playHelpVideoTossInsights(this@TeamInsightsFragment, it)
            }

            binding.ivVideoTeamCombination.setOnClickListener {
                playHelpVideoPlayers(this@TeamInsightsFragment, it)
            }

            binding.ivVideoTeamOverAllInsights.setOnClickListener {
                playHelpVideoOverallInsights(this@TeamInsightsFragment, it)
            }

            binding.ivVideoTeamRunsGiven.setOnClickListener {
                playHelpVideoTeamRunsGiven(this@TeamInsightsFragment, it)
            }

            binding.ivVideoTeamRunsScored.setOnClickListener {
                playHelpVideoTeamRunsScored(this@TeamInsightsFragment, it)
            }

            binding.ivVideoTypeOfRunsGiven.setOnClickListener {
                playHelpVideoTypesOfRunsGiven(this@TeamInsightsFragment, it)
            }

            binding.ivVideoTypeOfRunsScored.setOnClickListener {
                playHelpVideoTypesOfRunsScored(this@TeamInsightsFragment, it)
            }

            binding.ivVideoExtras.setOnClickListener {
                playHelpVideoExtras(this@TeamInsightsFragment, it)
            }

            binding.ivVideoTop3Batsmen.setOnClickListener {
                onTopBatsmenHelpClick(this@TeamInsightsFragment, it)
            }

            binding.ivVideoTop3Bowler.setOnClickListener {
                onTopBowlersHelpClick(this@TeamInsightsFragment, it)
            }

            binding.ivVideoManOfTheMatch.setOnClickListener {
                onPlayerOfTheMatchHelpClick(this@TeamInsightsFragment, it)
            }

            binding.ivVideoStat.setOnClickListener {
                onStatisticsHelpClick(this@TeamInsightsFragment, it)
            }

            // Each listed lock overlay's unlock button opens the pro plan screen through the
            // shared listener.
            binding.viewCurrentFormLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            binding.viewTossInsightsLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            binding.viewTeamOverAllInsightsLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            binding.viewTeamRunsGivenLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            binding.viewTeamRunsScoredLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            binding.viewTypesOfRunsGivenLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            binding.viewTypesOfRunsScoredLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            binding.viewExtrasLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            binding.viewPlayerOfTheMatchLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            binding.viewTeamCombinationLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            binding.viewStatsLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
        }
    }








    





    /**
     * Starts the pro plan activity with a source tag for this screen and a flag to skip a screen.
     * It is called from locked-card handlers and unlock buttons.
     */
    fun openBottomSheetForBecomePro() {
        val intent = Intent(activity, ActivityChooseProPlan::class.java)
        intent.putExtra("pro_from_tag", "TEAM_INSIGHTS_NUDGE")
        intent.putExtra("is_skip_screen", true)
        startActivity(intent)
    }

    /**
     * Safe to call more than once: the list is created if null and filled only while empty, so
     * later calls keep the same three entries and their order.
     */
    fun setTypeOfRunsFilterTypes() {
        if (typeOfRunsFilterTypes == null) {
            typeOfRunsFilterTypes = ArrayList<FilterModel>()
        }
        typeOfRunsFilterTypes?.let {
            if (it.size == 0) {
                it.add(FilterModel("All", true))
                it.add(FilterModel("LHB", false))
                it.add(FilterModel("RHB", false))
            }
        }
    }

    /**
     * Builds the share text from the card text, a space and a link from the deep_link_common
     * resource that contains teamId, the team name with spaces turned into hyphens, and "#team".
     * For example, "Blue Stars" becomes "Blue-Stars". team must be non-null.
     */
    fun addDeepLink() {
        shareText = (shareText ?: "") + " " + getString(R.string.deep_link_common, "https://sportsapp.example/team-insight/$teamId/${team!!.name.toString().replace(" ", "-")}") + "#team"
        // The share is logged here, before the image is built, using the card name the handler
        // just stored.
        setFireBaseCardActionEvent(shareContentType, "share")
    }

    /**
     * Called with false so the card icons stay out of the captured image, and with true afterwards
     * to put them back.
     */
    fun setShareViewVisibility(isShow: Boolean) {
        binding?.let {
            if (isShow) {
                it.ivInfoCurrentForm.visibility = View.VISIBLE
                it.ivShareCurrentForm.visibility = View.VISIBLE
                it.ivInfoTossInsights.visibility = View.VISIBLE
                it.ivShareTossInsights.visibility = View.VISIBLE
                it.ivInfoTeamCombination.visibility = View.VISIBLE
                it.ivShareTeamCombination.visibility = View.VISIBLE
                it.ivInfoTeamOverAllInsights.visibility = View.VISIBLE
                it.ivShareTeamOverAllInsights.visibility = View.VISIBLE
                it.ivInfoTop3Batsmen.visibility = View.VISIBLE
                it.ivShareTop3Batsmen.visibility = View.VISIBLE
                it.ivInfoTop3Bowler.visibility = View.VISIBLE
                it.ivShareTop3Bowler.visibility = View.VISIBLE
                it.ivInfoManOfTheMatch.visibility = View.VISIBLE
                it.ivShareManOfTheMatch.visibility = View.VISIBLE
                it.ivShareStat.visibility = View.VISIBLE
                it.ivInfoTeamRunsGiven.visibility = View.VISIBLE
                it.ivShareTeamRunsGiven.visibility = View.VISIBLE

                it.ivInfoTeamRunsScored.visibility = View.VISIBLE
                it.ivShareTeamRunsScored.visibility = View.VISIBLE
                it.ivInfoTypeOfRunsGiven.visibility = View.VISIBLE
                it.ivShareTypeOfRunsGiven.visibility = View.VISIBLE
                it.ivFilterTypeOfRunsGiven.visibility = View.VISIBLE
                it.ivInfoTypeOfRunsScored.visibility = View.VISIBLE
                it.ivShareTypeOfRunsScored.visibility = View.VISIBLE
                it.ivFilterTypeOfRunsScored.visibility = View.VISIBLE
                it.ivInfoTotalBoundaries.visibility = View.VISIBLE
                it.ivShareTotalBoundaries.visibility = View.VISIBLE

                // Video icons are not all turned on. setHelpVideoIcon shows only those whose card
                // config has a non-blank video id.
                setHelpVideoIcon(teamInsights?.insightsGraphConfigKt)

            } else {
                it.ivInfoCurrentForm.visibility = View.GONE
                it.ivShareCurrentForm.visibility = View.GONE
                it.ivInfoTossInsights.visibility = View.GONE
                it.ivShareTossInsights.visibility = View.GONE
                it.ivInfoTeamCombination.visibility = View.GONE
                it.ivShareTeamCombination.visibility = View.GONE
                it.ivInfoTeamOverAllInsights.visibility = View.GONE
                it.ivShareTeamOverAllInsights.visibility = View.GONE
                it.ivInfoTop3Batsmen.visibility = View.GONE
                it.ivShareTop3Batsmen.visibility = View.GONE
                it.ivInfoTop3Bowler.visibility = View.GONE
                it.ivShareTop3Bowler.visibility = View.GONE
                it.ivInfoManOfTheMatch.visibility = View.GONE
                it.ivShareManOfTheMatch.visibility = View.GONE
                it.ivShareStat.visibility = View.GONE
                it.ivInfoTeamRunsGiven.visibility = View.GONE
                it.ivShareTeamRunsGiven.visibility = View.GONE

                it.ivInfoTeamRunsScored.visibility = View.GONE
                it.ivShareTeamRunsScored.visibility = View.GONE
                it.ivInfoTypeOfRunsGiven.visibility = View.GONE
                it.ivShareTypeOfRunsGiven.visibility = View.GONE
                it.ivFilterTypeOfRunsGiven.visibility = View.GONE
                it.ivInfoTypeOfRunsScored.visibility = View.GONE
                it.ivShareTypeOfRunsScored.visibility = View.GONE
                it.ivFilterTypeOfRunsScored.visibility = View.GONE
                it.ivInfoTotalBoundaries.visibility = View.GONE
                it.ivShareTotalBoundaries.visibility = View.GONE

                it.ivVideoCurrentForm.visibility = View.GONE
                it.ivVideoTossInsights.visibility = View.GONE
                it.ivVideoTeamCombination.visibility = View.GONE
                it.ivVideoTeamOverAllInsights.visibility = View.GONE
                it.ivVideoTop3Batsmen.visibility = View.GONE
                it.ivVideoTop3Bowler.visibility = View.GONE
                it.ivVideoManOfTheMatch.visibility = View.GONE
                it.ivVideoStat.visibility = View.GONE
                it.ivVideoTeamRunsGiven.visibility = View.GONE
                it.ivVideoTeamRunsScored.visibility = View.GONE
                it.ivVideoTypeOfRunsGiven.visibility = View.GONE
                it.ivVideoTypeOfRunsScored.visibility = View.GONE
            }
        }
    }

    /**
     * Shows a server help text under an anchor view with an arrow and no overlay. Touching
     * anywhere closes it, and autoHideDuration is passed to the close policy. This fragment
     * receives the shown and hidden callbacks.
     */
    fun showToolTip(view: View, msg: String?, autoHideDuration: Long) {
        // Only SquaredImageView anchors are remembered, so other anchors, such as list cells, get
        // no icon tint change.
        if (view is SquaredImageView) {
            infoView = view
        }
        // A blank message shows nothing, but the anchor has already been stored above.
        if (msg.isNullOrBlank()) {
            return
        }
        // The id 101 is given to every tooltip built here.
        val builder: Tooltip.Builder = Tooltip.Builder(101)
            .withStyleId(R.style.ToolTipLayout)
            .anchor(view, Tooltip.Gravity.BOTTOM)
            .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration)
            .fitToScreen(true)
            .text(msg)
            .withOverlay(false)
            .withCallback(this)
            .withArrow(true)
            .typeface(tfRegular)
        val tooltip = Tooltip.make(requireActivity(), builder.build())
        tooltip.show()
    }

    /**
     * Turns the remembered info icon gray again and forgets it, so the next tooltip starts with no
     * anchor tracked.
     */
    override fun onTooltipHidden(tooltipView: Tooltip.TooltipView?) {
        infoView?.let {
            it.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    override fun onTooltipShown(tooltipView: Tooltip.TooltipView?) {
        infoView?.let {
            it.setImageResource(R.drawable.ic_help_green_18)
        }
    }

    /**
     * Returns true only on the first check that finds a chart with tag 1 fully on screen. It also
     * sets the tag to 0 and makes the chart visible. For example, a 300 px chart with 250 px
     * showing returns false, and at 300 px it returns true once.
     */
    fun isViewVisible(view: View?): Boolean {
        if (view!!.getTag() != null) {
            val r = Rect()
            if (view.getLocalVisibleRect(r)) {
                // The tag is cast to Int, so any tag set on these views must be an Int. Views
                // whose tag is 0 always return false.
                if ((view.tag as Int) == 1 && r.height() >= view.height) {
                    view.setTag(0)
                    view.setVisibility(View.VISIBLE)
                    // Whole height of the view is on screen.
                    return true
                }
            }
        }
        return false
    }

    /**
     * Cancels the in-flight insight requests by tag when the fragment stops. The second tag
     * matches the one used by getTeamStatInsightApi.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("get_team_profile_insights")
        ApiCallManager.cancelCall("get_team_profile_insights_stat")
    }





    /**
     * Loads the team stat insights and fills, shows or hides each insight card.
     */
    fun getTeamStatInsightApi() {
        // Stops before requireActivity, which would throw when the fragment is not attached.
        if (!isAdded) {
            return
        }

        // The progress dialog is hidden on the error path, on the empty-body path and at the end
        // of filling the cards.
        val progressDialog: Dialog = Utils.showProgress(requireActivity(), true)

        // This tag is the one onStop cancels, so a load started just before the fragment stops is
        // dropped.
        ApiCallManager.enqueue(
            "get_team_profile_insights_stat",
            NorviRex.apiClient.getTeamStatInsight(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                teamId,
                tournamentId,
                year,
                ballType,
                matchInning,
                over,
                groundId,
                opponentTeamId,
                otherFilterIds
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The reply may arrive after the fragment has left its activity, so it is
                    // checked again before touching views.
                    if (!isAdded) {
                        return
                    }

                    // On error the previous cards stay as they are. Only the progress dialog is
                    // hidden and the message is shown in a bottom bar.
                    if (err != null) {
                        Utils.hideProgress(progressDialog)
                        Logger.d("err $err")
                        activity?.showBottomErrorBar(err.message)
                        return
                    }

                    // The card container is shown before the body is checked, so an empty body
                    // still shows the container.
                    binding?.lnrInsightData?.visibility = View.VISIBLE

                    val jsonObject = response?.jsonObject ?: run {
                        Utils.hideProgress(progressDialog)
                        activity?.showBottomErrorBar("Please try again.")
                        return@onApiResponse
                    }

                    Logger.d("get_player_profile_insights ${response.jsonObject}")

                    // Gson builds the whole model. The card blocks below read teamInsights!! and
                    // insightsGraphConfigKt.<card>!!, so the reply must contain the config of each
                    // card whose data is present.
                    teamInsights = gson?.fromJson(jsonObject.toString(), TeamInsights::class.java)

                    // A null or empty statistics list hides the stats card in the else branch.
                    titleValueModel = teamInsights?.statistics

                    binding?.run {

                        if (titleValueModel.isNullOrEmpty().not()) {
                            rvStates.visibility = View.VISIBLE
                            cardStats.visibility = View.VISIBLE

                            // Replaces the layout manager on each load with the same 3-span grid
                            // set in setRecyclerLayoutManager.
                            rvStates.layoutManager = GridLayoutManager(this@TeamInsightsFragment.activity, 3)
                            tvStats.text = teamInsights!!.insightsGraphConfigKt.statistics!!.name

                            insightsAdapter = InsightsAdapter(requireActivity(), R.layout.raw_player_insights, titleValueModel)
                            rvStates.adapter = insightsAdapter

                            setLockView(lnrStatsData, viewStatsLock, teamInsights?.insightsGraphConfigKt?.statistics)
                        } else {
                            cardStats.visibility = View.GONE
                        }

                        // A null or empty list hides the current-form card. Otherwise the adapter
                        // is rebuilt from this list.
                        lastMatches = teamInsights!!.lastMatches

                        if (lastMatches.isNullOrEmpty().not()) {
                            cardCurrentForm.visibility = View.VISIBLE

                            tvCurrentForm.text = teamInsights!!.insightsGraphConfigKt.lastMatches!!.name

                            //  set last matches  list
                            teamLastMatchesAdapter =
                                TeamLastMatchesAdapter(teamId, R.layout.raw_last_matches, lastMatches)
                            rvLastMatches.adapter = teamLastMatchesAdapter

                            // "View all" appears only with 5 or more matches. For example, 4
                            // matches hide it and 5 show it.
                            if (lastMatches!!.size < 5) {
                                tvCurrentFormViewAll.visibility = View.GONE
                            } else {
                                tvCurrentFormViewAll.visibility = View.VISIBLE
                            }

                            insightsCardLoadEvent(tvCurrentForm)

                            // The lock state comes from the currentForm config, while the title
                            // above comes from lastMatches.
                            setLockView(lnrCurrentFormData, viewCurrentFormLock, teamInsights?.insightsGraphConfigKt?.currentForm)
                        } else {
                            cardCurrentForm.visibility = View.GONE
                        }

                        // Shows video buttons only for cards whose config has a non-blank video
                        // id.
                        setHelpVideoIcon(teamInsights?.insightsGraphConfigKt)

                        // The toss card is made visible inside setTossInsightData. When there is
                        // no toss data, it keeps its previous visibility.
                        if (teamInsights!!.tossInsights != null) {
                            setTossInsightData(teamInsights!!.tossInsights)
                        }

                        // Each list card below follows the same rule: visible and rebuilt when its
                        // list is non-null and non-empty, gone otherwise, and then locked or not
                        // by its config.
                        if (teamInsights!!.overallInsights != null && teamInsights!!.overallInsights.size > 0) {
                            cardTeamOverAllInsighs.visibility = View.VISIBLE
                            tvTeamOverAllInsights.text = teamInsights!!.insightsGraphConfigKt.overallInsights!!.name

                            adapter = FaceOffAdapter(requireActivity(), R.layout.raw_player_states, teamInsights!!.overallInsights)
                            rvTeamOverAllInsights.adapter = adapter

                            setLockView(lnrTeamOverAllInsightsData, viewTeamOverAllInsightsLock, teamInsights?.insightsGraphConfigKt?.overallInsights)
                        } else {
                            cardTeamOverAllInsighs.visibility = View.GONE
                        }
                        if (teamInsights!!.totalBoundaries != null && teamInsights!!.totalBoundaries.size > 0) {
                            cardTotalBoundaries.visibility = View.VISIBLE
                            totalBoundaries = FaceOffAdapter(
                                requireActivity(),
                                R.layout.raw_player_states,
                                teamInsights!!.totalBoundaries
                            )
                            rvTotalBoundaries.adapter = totalBoundaries

                            setLockView(lnrTotalBoundariesData, viewTotalBoundariesLock, teamInsights?.insightsGraphConfigKt?.overallInsights)
                        } else {
                            cardTotalBoundaries.visibility = View.GONE
                        }
                        if (teamInsights!!.players != null && teamInsights!!.players.size > 0) {
                            cardTeamCombination.visibility = View.VISIBLE
                            tvTeamCombination.text = teamInsights!!.insightsGraphConfigKt.players!!.name
                            teamCombinationAdapter =
                                TeamCombinationAdapter(requireActivity(), R.layout.raw_team_player_combination, teamInsights!!.players)
                            rvTeamCombination.adapter = teamCombinationAdapter

                            setLockView(lnrTeamCombinationData, viewTeamCombinationLock, teamInsights?.insightsGraphConfigKt?.players)
                        } else {
                            cardTeamCombination.visibility = View.GONE
                        }
                        // Titles and axis captions come from the config, and the grouped bars from
                        // setRunsGivenScoredChart, which needs at least one row. The size check
                        // here ensures that.
                        if (teamInsights!!.teamRunsGivenGraph != null && teamInsights!!.teamRunsGivenGraph.size > 0) {
                            cardTeamRunsGiven.visibility = View.VISIBLE
                            tvTeamRunsGiven.text = teamInsights!!.insightsGraphConfigKt.teamRunsGivenGraph!!.name
                            tvTeamRunsGivenXAxis.text = teamInsights!!.insightsGraphConfigKt.teamRunsGivenGraph!!.xAxisText
                            tvTeamRunsGivenYAxis.text = teamInsights!!.insightsGraphConfigKt.teamRunsGivenGraph!!.yAxisText

                            teamRunsGivenGraphs = teamInsights!!.teamRunsGivenGraph
                            // The arrow icon is passed in so it can show when there are more bars
                            // than fit on screen.
                            setRunsGivenScoredChart(chartRunsGiven, teamRunsGivenGraphs, ivArrowRunsGiven)

                            setLockView(lnrTeamRunsGivenData, viewTeamRunsGivenLock, teamInsights?.insightsGraphConfigKt?.teamRunsGivenGraph)
                        } else {
                            cardTeamRunsGiven.visibility = View.GONE
                        }
                        if (teamInsights!!.teamRunsScoredGraph != null && teamInsights!!.teamRunsScoredGraph.size > 0) {
                            cardTeamRunsScored.visibility = View.VISIBLE

                            tvTeamRunsScored.text = teamInsights!!.insightsGraphConfigKt.teamRunsScoredGraph!!.name
                            tvTeamRunsScoredXAxis.text = teamInsights!!.insightsGraphConfigKt.teamRunsScoredGraph!!.xAxisText
                            tvTeamRunsScoredYAxis.text = teamInsights!!.insightsGraphConfigKt.teamRunsScoredGraph!!.yAxisText

                            teamRunsScoredGraphs = teamInsights!!.teamRunsScoredGraph
                            setRunsGivenScoredChart(chartRunsScored, teamRunsScoredGraphs, ivArrowRunsScored)

                            setLockView(lnrTeamRunsScoredData, viewTeamRunsScoredLock, teamInsights?.insightsGraphConfigKt?.teamRunsScoredGraph)
                        } else {
                            cardTeamRunsScored.visibility = View.GONE
                        }
                        // topBatsmanList and the adapter share the same list from the response.
                        if (teamInsights!!.topBatsmans != null && teamInsights!!.topBatsmans.size > 0) {
                            cardTopBatsman.visibility = View.VISIBLE
                            tvTop3Bastmen.text = teamInsights!!.insightsGraphConfigKt.topBatsmans!!.name
                            topBatsmanList = teamInsights!!.topBatsmans

                            topBatsManAdapter = TopBatsManAdapter(requireActivity(), R.layout.raw_top_player, teamInsights!!.topBatsmans)
                            rvTopBatsman.adapter = topBatsManAdapter

                            setLockView(lnrTopBatsmanData, viewTopBatsmanLock, teamInsights?.insightsGraphConfigKt?.topBatsmans)
                        } else {
                            cardTopBatsman.visibility = View.GONE
                        }
                        if (teamInsights!!.topBowlers != null && teamInsights!!.topBowlers.size > 0) {
                            cardTopBowler.visibility = View.VISIBLE
                            tvTop3Bowler.text = teamInsights!!.insightsGraphConfigKt.topBowlers!!.name
                            topBowlerAdapter = TopBowlerAdapter(requireActivity(), R.layout.raw_top_player, teamInsights!!.topBowlers)
                            rvTopBowler.adapter = topBowlerAdapter

                            setLockView(lnrTopBowlerData, viewTopBowlerLock, teamInsights?.insightsGraphConfigKt?.topBowlers)
                        } else {
                            cardTopBowler.visibility = View.GONE
                        }
                        if (teamInsights?.playerOfTheMatch != null && teamInsights!!.playerOfTheMatch.size > 0) {
                            cardPlayerOfTheMatch.visibility = View.VISIBLE
                            tvManOfTheMatch.text = teamInsights!!.insightsGraphConfigKt.playerOfTheMatch!!.name

                            playerOfTheMatchAdapter =
                                PlayerOfTheMatchAdapter(requireActivity(), R.layout.raw_player_of_match, teamInsights!!.playerOfTheMatch)
                            rvPlayerOfTheMatch.adapter = playerOfTheMatchAdapter

                            setLockView(lnrPlayerOfTheMatchData, viewPlayerOfTheMatchLock, teamInsights?.insightsGraphConfigKt?.playerOfTheMatch)
                        } else {
                            cardPlayerOfTheMatch.visibility = View.GONE
                        }

                        // Always draws the All data, which matches setData putting the runs-given
                        // filter back to 0 before the reload.
                        if (teamInsights!!.typesOfRunsGivenGraphData != null) {
                            setTypeOfRunsData(chartTypesOfRunsGiven, teamInsights!!.typesOfRunsGivenGraphData.all)
                            tvTypesOfRunsGiven.text = teamInsights!!.insightsGraphConfigKt.typesOfRunsGivenGraphData!!.name
                            tvTypesOfRunsGivenXAxis.text = teamInsights!!.insightsGraphConfigKt.typesOfRunsGivenGraphData!!.xAxisText
                            tvTypesOfRunsGivenYAxis.text = teamInsights!!.insightsGraphConfigKt.typesOfRunsGivenGraphData!!.yAxisText

                            tvTypesOfRunsGivenXAxis.visibility = View.VISIBLE
                            tvTypesOfRunsGivenYAxis.visibility = View.VISIBLE

                            setLockView(lnrTypesOfRunsGivenData, viewTypesOfRunsGivenLock, teamInsights?.insightsGraphConfigKt?.typesOfRunsGivenGraphData)
                        } else {
                            // Without data the chart is cleared so it shows its empty message. The
                            // y caption uses INVISIBLE, which keeps its space, while the x caption
                            // is removed.
                            chartTypesOfRunsGiven.clear()

                            tvTypesOfRunsGivenXAxis.visibility = View.GONE
                            tvTypesOfRunsGivenYAxis.visibility = View.INVISIBLE
                        }
                        if (teamInsights!!.typesOfRunsScoredGraphData != null) {
                            setTypeOfRunsData(chartTypesOfRunsScored, teamInsights!!.typesOfRunsScoredGraphData.all)
                            tvTypesOfRunsScored.text = teamInsights!!.insightsGraphConfigKt.typesOfRunsScoredGraphData!!.name
                            tvTypesOfRunsScoredXAxis.text = teamInsights!!.insightsGraphConfigKt.typesOfRunsScoredGraphData!!.xAxisText
                            tvTypesOfRunsScoredYAxis.text = teamInsights!!.insightsGraphConfigKt.typesOfRunsScoredGraphData!!.yAxisText

                            tvTypesOfRunsScoredXAxis.visibility = View.VISIBLE
                            tvTypesOfRunsScoredYAxis.visibility = View.VISIBLE

                            setLockView(lnrTypesOfRunsScoredData, viewTypesOfRunsScoredLock, teamInsights?.insightsGraphConfigKt?.typesOfRunsScoredGraphData)
                        } else {
                            chartTypesOfRunsScored.clear()

                            tvTypesOfRunsScoredXAxis.visibility = View.GONE
                            tvTypesOfRunsScoredYAxis.visibility = View.INVISIBLE
                        }

                        // With extras, setExtraData fills the pie, the legend and the total.
                        // Without them, the pie, legend, note and total are cleared and hidden.
                        if (teamInsights!!.extraGraphModelList != null && teamInsights!!.extraGraphModelList.isNotEmpty()) {
                            setExtraData(teamInsights!!.extraGraphModelList)
                            ivShareExtras.visibility = View.VISIBLE
                            ivFilterExtra.visibility = View.GONE

                            setLockView(lnrExtrasData, viewExtrasLock, teamInsights?.insightsGraphConfigKt?.extras)
                        } else {
                            chartExtras.clear()
                            chartExtrasLegend.removeAllViews()
                            chartExtrasLegend.visibility = View.GONE

                            ivShareExtras.visibility = View.GONE
                            ivFilterExtra.visibility = View.GONE
                            lnrExtrasNote.visibility = View.GONE
                            tvExtrasTotalRuns.text = ""
                        }

                        // The title and statements are set whether or not extras data exists, so
                        // the extras config and the statements object must be in every reply.
                        tvExtras.text = teamInsights!!.insightsGraphConfigKt.extras!!.name
                        // 0 is passed as the lastInningCount for these statements.
                        setStatements(teamInsights!!.statements.extras, rvExtrasStatement, rawExtrasDivider, 0)

                        // Hidden only after every card is filled, so the dialog covers the whole
                        // rebuild.
                        Utils.hideProgress(progressDialog)
                    }
                }
            })
    }




    /**
     * Covers a card with a blurred overlay that carries optional HTML lock text and a button
     * label. Pro users are returned before any overlay is applied.
     */
    fun setLockView(viewAddBlurEffect: View, viewLocked: RawLockInsightCardOverlayBinding, graphConfig: GraphConfig?) {
        if (isUserPro) {
            return
        }
        // A missing config is treated as locked
        if (graphConfig?.isLocked != 0) {
            // The blur is built from the card's data view with a value of 30 and used as the
            // overlay background, so the content shows through blurred.
            val blurDrawable = BlurDrawable(viewAddBlurEffect, 30)
            viewLocked.root.background = blurDrawable
            Utils.animateVisible(viewLocked.root)
            // Each line of lock text is hidden when empty or null and otherwise shown as HTML, so
            // the server can style it.
            if (graphConfig?.lockText.isNullOrEmpty()) {
                viewLocked.tvLockMessage.visibility = View.GONE
            } else {
                viewLocked.tvLockMessage.visibility = View.VISIBLE
                viewLocked.tvLockMessage.text = Html.fromHtml(graphConfig?.lockText)
            }
            if (graphConfig?.lockButtonText.isNullOrEmpty()) {
                viewLocked.tvLockAction.visibility = View.GONE
            } else {
                viewLocked.tvLockAction.visibility = View.VISIBLE
                viewLocked.tvLockAction.text = Html.fromHtml(graphConfig?.lockButtonText)
            }
        }
    }

    /**
     * The parameter is the graph config, not the TeamInsights field of the same name. A null
     * config or a blank video id hides that card's video button.
     */
    fun setHelpVideoIcon(teamInsights: InsightsGraphConfigKt?) {
        binding?.apply {
            ivVideoCurrentForm.visibility = if (teamInsights?.currentForm?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivVideoTossInsights.visibility = if (teamInsights?.tossInsights?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivVideoTeamCombination.visibility = if (teamInsights?.players?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivVideoTeamOverAllInsights.visibility = if (teamInsights?.overallInsights?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivVideoTeamRunsGiven.visibility = if (teamInsights?.teamRunsGivenGraph?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivVideoTeamRunsScored.visibility = if (teamInsights?.teamRunsScoredGraph?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivVideoTypeOfRunsGiven.visibility = if (teamInsights?.typesOfRunsGivenGraphData?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivVideoTypeOfRunsScored.visibility = if (teamInsights?.typesOfRunsScoredGraphData?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivVideoExtras.visibility = if (teamInsights?.extras?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivVideoTop3Batsmen.visibility = if (teamInsights?.topBatsmans?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivVideoTop3Bowler.visibility = if (teamInsights?.topBowlers?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivVideoManOfTheMatch.visibility = if (teamInsights?.playerOfTheMatch?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivVideoStat.visibility = if (teamInsights?.statistics?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Shows a 2-span grid of statements in which each item's spanSize sets its width, so an item
     * with spanSize 2 takes a full row. An empty or null list hides both the grid and its divider.
     */
    fun setStatements(statementData: List<TitleValueModel>?, recycler: RecyclerView?, view: RawDividerInsightsBinding, lastInningCount: Int) {
        recycler!!.layoutManager = GridLayoutManager(requireActivity(), 2)
        recycler.isNestedScrollingEnabled = false

        if (!statementData.isNullOrEmpty()) {
            val headToHeadTeamAdapter = StatementAdapter(requireActivity(), statementData)
            headToHeadTeamAdapter.lastInningCount = lastInningCount
            // The span lookup reads the same list given to the adapter, so positions match one to
            // one.
            headToHeadTeamAdapter.setSpanSizeLookup { _, position ->
                statementData[position].spanSize
            }
            recycler.adapter = headToHeadTeamAdapter
            view.root.visibility = View.VISIBLE
            recycler.visibility = View.VISIBLE
        } else {
            view.root.visibility = View.GONE
            recycler.visibility = View.GONE
        }
    }

    /**
     * Sums the extra runs and builds one pie slice per type. For example, types with 6 and 2 runs
     * give a total of 8 and slices shown as 75% and 25%.
     */
    fun setExtraData(extraData: List<ExtraGraphModel>) {
        var totalRuns = 0
        val entries = ArrayList<PieEntry>()
        for (i in extraData.indices) {
            // extraRuns and type are read with !!, so every item needs both.
            totalRuns += extraData[i].extraRuns!!
            entries.add(PieEntry(extraData[i].extraRuns!!.toFloat(), extraData[i].type!!, "${extraData[i].type!!} : ${extraData[i].extraRuns!!}"))
        }
        binding?.tvExtrasTotalRuns?.text = "$totalRuns"
        binding?.lnrExtrasNote?.visibility = View.VISIBLE

        // The custom legend is rebuilt after the data is set so it reads this data's colors and
        // labels.
        setPieChartDataSet(binding?.chartExtras, entries, binding?.chartExtrasLegend)
        binding?.chartExtras!!.setDrawMarkers(true)
        // A new marker is attached each time, bound to this chart for placement.
        val markerView: MarkerView = WormMarkerView(requireActivity())
        markerView.setChartView(binding?.chartExtras)
        binding?.chartExtras?.marker = markerView
    }

    /**
     * Replaces the pie data, or clears and hides the legend when there are no entries. The chart
     * itself is cleared before new data is set.
     */
    fun setPieChartDataSet(
        chartExtras: PieChart?,
        entries: ArrayList<PieEntry>?,
        customLegend: TableLayout?
    ) {
        if (!chartExtras!!.isEmpty) {
            chartExtras.clear()
        }
        // With no entries the chart stays cleared and shows its empty message.
        if (entries!!.size > 0) {
            // create PiedataSet
            val dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = 0f
            dataSet.isDrawIcons = false
            dataSet.iconsOffset = MPPointF(0F, 40F)
            dataSet.selectionShift = 2f
            // Slice colors come from ColorUtils in order, one per slice.
            val chartColor = ColorUtils.getChartColor(requireActivity())

            dataSet.setColors(*chartColor)
            val data = PieData(dataSet)

            // The pattern has no decimal places, so slices show whole percentages.
            data.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            data.setValueTextSize(12f)
            data.setValueTextColor(resources.getColor(R.color.dark_gray))
            data.setValueTypeface(tfRegular)
            chartExtras.data = data
            chartExtras.highlightValues(null)
            chartExtras.invalidate()

            setCustomLegend(customLegend, chartExtras)
        } else {
            customLegend!!.removeAllViews()
            customLegend.visibility = View.GONE
        }
    }

    /**
     * Draws six bars at x = 1 to 6 in the order dots, 1s, 2s, 3s, 4s, 6s. Each bar's label is
     * stored as the entry data and the marker is reattached. A null model gives an empty list, so
     * setBarChartData leaves the chart cleared.
     */
    fun setTypeOfRunsData(chartTypeofRunsGiven: BarChart?, typesOfRunsGraphData: TypeOfRunsGraphModel?) {
        chartTypeofRunsGiven!!.setDrawMarkers(true)
        val markerView: MarkerView = WormMarkerView(requireActivity())
        markerView.setChartView(chartTypeofRunsGiven)
        chartTypeofRunsGiven.marker = markerView

        // Only the dot-ball percentage may be null, which becomes 0. The other five are read with
        // !! and must be present.
        val entries = ArrayList<BarEntry>()
        typesOfRunsGraphData?.let { graphModel ->
            entries.add(BarEntry(1f, graphModel.dotsPer?.toFloat() ?: 0f, "${graphModel.dotsPer ?: "0"}% Dot Balls"))
            entries.add(BarEntry(2f, graphModel.get1sPer()!!.toFloat(), "${graphModel.get1sPer()}% 1s"))
            entries.add(BarEntry(3f, graphModel.get2sPer()!!.toFloat(), "${graphModel.get2sPer()}% 2s"))
            entries.add(BarEntry(4f, graphModel.get3sPer()!!.toFloat(), "${graphModel.get3sPer()}% 3s"))
            entries.add(BarEntry(5f, graphModel.get4sPer()!!.toFloat(), "${graphModel.get4sPer()}% 4s"))
            entries.add(BarEntry(6f, graphModel.get6sPer()!!.toFloat(), "${graphModel.get6sPer()}% 6s"))
        }

        // The axis formatter labels the x positions 1 to 6 of these entries.
        chartTypeofRunsGiven.xAxis.valueFormatter = RunsTypeAxisValueFormatter()
        setBarChartData(chartTypeofRunsGiven, entries)
    }

// The runs-given and runs-scored charts, the toss and legend views, sharing the screen as an
// image, and the filter handling.


    fun setRunsGivenScoredChart(
        barChart: BarChart?,
        teamRunsGraphData: List<TeamRunsGivenGraph>?,
        ivRightArrow: SquaredImageView?
    ) {
        // Groups the per-over rows into fixed over ranges and draws one bar per range, with its
        // summed runs and wickets. The list must be non-empty and sorted by over, because the last
        // row sets the range size and the loop only moves forward.
        val mv = WormMarkerView(requireActivity())
        mv.chartView = barChart // For bounds control
        barChart!!.marker = mv
        val yVals1 = java.util.ArrayList<BarEntry>()
        // The range size depends on the last over. Up to 50 overs gives 5, over 50 gives 10, over
        // 100 gives 15 and over 150 gives 20. For example, a last over of 120 gives ranges of 15.
        var max: Int = if (teamRunsGraphData!![teamRunsGraphData.size - 1].over.toInt() > 50) {
            10
        } else {
            5
        }
        if (teamRunsGraphData[teamRunsGraphData.size - 1].over.toInt() > 100) {
            max = 15
        }
        if (teamRunsGraphData[teamRunsGraphData.size - 1].over.toInt() > 150) {
            max = 20
        }
        // teamRunsGraph collects the current range and graphList gets each finished range.
        // maxoverCal and minOver are the range's bounds.
        val graphList = ArrayList<TeamRunsGivenGraph>()
        var teamRunsGraph = TeamRunsGivenGraph()
        teamRunsGraph.runs = 0.0f
        teamRunsGraph.avgWickets = 0.0f
        var maxoverCal = 0
        var minOver = max
        // Example with range 5 and overs 1 to 12: overs 1 to 5 add into "0-5 Ov.", over 6 closes
        // it and opens 6–10, over 11 closes that and opens 11–15, and the code after the loop adds
        // the last range as "11-15 Ov.".
        for (i in teamRunsGraphData.indices) {

            // A row past the current upper bound closes the range, but only if it has runs. A
            // range with 0 runs is not added and its totals carry into the next one.
            if (teamRunsGraphData[i].over.toInt() > minOver) {
                if (teamRunsGraph.runs!! > 0.0f) {
                    teamRunsGraph.gap = "" + maxoverCal + "-" + minOver + " Ov."
                    teamRunsGraph.maximum = minOver.toString()
                    graphList.add(teamRunsGraph)
                    teamRunsGraph = TeamRunsGivenGraph()
                    teamRunsGraph.runs = 0.0f
                    teamRunsGraph.avgWickets = 0.0f
                }
                // Advance the over range until it contains the current over
                do {
                    // Moves the range forward as often as needed, so a gap in the overs skips
                    // empty ranges. For example, from 0–5 with range 5, over 17 ends at 16–20.
                    maxoverCal = minOver + 1
                    minOver += max
                } while (teamRunsGraphData[i].over.toInt() > minOver)

            }
            // Adds the row only when it lies inside the current range. Every row reaches this
            // check with its over inside the range.
            if (maxoverCal <= teamRunsGraphData[i].over.toInt() && teamRunsGraphData[i].over.toInt() <= minOver) {
                teamRunsGraph.runs = teamRunsGraph.runs!! + teamRunsGraphData[i].runs!!
                teamRunsGraph.avgWickets =
                    teamRunsGraph.avgWickets!! + teamRunsGraphData[i].avgWickets!!
            }
        }

        // Closes the last open range after the loop, again only when it has runs.
        if (teamRunsGraph.runs!! > 0.0f) {
            teamRunsGraph.gap = "" + maxoverCal + "-" + minOver + " Ov."
            teamRunsGraph.maximum = minOver.toString()
            graphList.add(teamRunsGraph)
            teamRunsGraph = TeamRunsGivenGraph()
            teamRunsGraph.runs = 0.0f
            teamRunsGraph.avgWickets = 0.0f
        }

        // Each range becomes a bar at its list index. The height is the rounded run total, and the
        // stored label holds the range, runs and wickets.
        for (i in graphList.indices) {
            var entries = BarEntry(
                i.toFloat(),
                round2Decimal((graphList[i].runs!!)),
                (graphList[i].gap + "\n" + "Avg. Runs : " + round2Decimal(graphList[i].runs!!).toInt() + "\n" + "Avg. Wickets : " + round2Decimal(
                    graphList[i].avgWickets!!
                ).toInt())
            )
            yVals1.add(entries)
        }

        // The axis formatter gets the grouped list, so each x index is labelled from its range.
        barChart.xAxis.valueFormatter = RunsGivenAxisValueFormatter(graphList)

        setBarChartData(barChart, yVals1)

        // The arrow shows when there are more than 6 bars, which is more than setBarChartData lets
        // fit at once.
        ivRightArrow!!.visibility = if (yVals1.size > 6) View.VISIBLE else View.GONE

    }

    /**
     * Rounds half up to a whole number, with scale 0. For example, 12.5 gives 13.0 and 12.49 gives
     * 12.0.
     */
    fun round2Decimal(number: Float): Float {
        return BigDecimal(number.toDouble()).setScale(
            0,
            BigDecimal.ROUND_HALF_UP
        ).toFloat()
    }

    /**
     * Clears the chart, then sets one data set only when there are values. An empty list leaves
     * the chart showing its empty message.
     */
    fun setBarChartData(barChart: BarChart?, values: ArrayList<BarEntry>) {
        barChart!!.clear()
        val set1: BarDataSet?
        if (values.size > 0) {
            // create a dataset and give it a type
            set1 = BarDataSet(values, "")
            set1.setDrawIcons(false)
            // The six colors repeat along the bars, so bar i gets color i mod 6.
            set1.setColors(*getTypesOfRunsColors())

            val dataSets = java.util.ArrayList<IBarDataSet>()
            dataSets.add(set1)
            val data = BarData(dataSets)
            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)
            barChart.data = data
            barChart.invalidate()
            // At most 6.5 x units are visible at once, so about six bars show and the rest are
            // reached by scrolling sideways.
            barChart.setVisibleXRangeMaximum(6.5f);
            barChart.setVisibleXRangeMinimum(6F);
        }
    }

    /**
     * Rebuilds the legend table from the pie's legend colors and labels. Each inflated row holds a
     * color swatch as child 0 and a label as child 1.
     */
    fun setCustomLegend(layLegend: TableLayout?, pieChart: PieChart) {
        val l: Legend = pieChart.legend
        val colors = l.colors
        val labels = l.labels
        layLegend!!.removeAllViews()

        layLegend.visibility = View.VISIBLE
        for (i in 0 until l.colors.size - 1) {
            val tableRow: TableRow =
                this.layoutInflater.inflate(
                    R.layout.table_row_legend, layLegend, false
                ) as TableRow
            // Rows are added before they are filled, so the casts below depend on the
            // table_row_legend layout keeping this child order.
            layLegend.addView(tableRow)

            val linearLayoutColor: LinearLayout = tableRow.getChildAt(0) as LinearLayout
            val textView: TextView = tableRow.getChildAt(1) as TextView

            linearLayoutColor.setBackgroundColor(colors[i])
            textView.text = labels[i]
            textView.isSelected = true
        }
    }

    /**
     * Shows the toss card with its title from the config. The headline highlights the
     * batting-first win percentage in the win color at 1.4 times size, and the won and lost rows
     * are filled as given.
     */
    fun setTossInsightData(tossInsightData: TossInsights) {
        binding?.let {
            it.cardTossInsights.visibility = View.VISIBLE
            it.tvTossInsights.text = teamInsights!!.insightsGraphConfigKt.tossInsights!!.name
            it.tvTossInsightsTitle.text = (Utils.getSpanTextSingle(
                requireActivity(),
                getString(
                    R.string.wins_batting_first,
                    tossInsightData.winningBatFirstPerc
                ),
                tossInsightData.winningBatFirstPerc,
                ContextCompat.getColor(requireActivity(), R.color.win_team),
                1.4f,
            ))
            it.tvWonToss.text = tossInsightData.wonToss
            it.tvWonMatches.text = tossInsightData.wonMatches
            it.tvWonBatFirst.text = tossInsightData.wonBatFirst
            it.tvWonBallFirst.text = tossInsightData.wonFieldFirst
            it.tvWonPerc.text = tossInsightData.win
            it.tvLostToss.text = tossInsightData.lostToss
            it.tvLostMatches.text = tossInsightData.lostMatches
            it.tvLostBatFirst.text = tossInsightData.lostBatFirst
            it.tvLostBallFirst.text = tossInsightData.lostFieldFirst
            it.tvLostPerc.text = tossInsightData.loss
        }
    }

    /**
     * Shares the current card as an image through shareBitmap.
     */
    fun shareView() {
        shareBitmap()
    }

    /**
     * Builds the image, then opens the share sheet with the text and card name. The icons are
     * restored whether or not this succeeds, so a failed share does not leave the cards without
     * buttons.
     */
    fun shareBitmap() {
     try {
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val args = Bundle()
            args.putString("extra_share_type", "image/*")
            args.putString("dialog_title", "Share via")
            args.putString("extra_share_text", shareText)
            args.putBoolean("extra_is_share", true)
            args.putString("extra_share_content_type", "Team Insights")
            args.putString("extra_share_content_name", shareContentType)
            shareBottomSheetFragment.arguments = args
            shareBottomSheetFragment.show(
                requireActivity().supportFragmentManager,
                shareBottomSheetFragment.tag
            )
            // The image is captured inside newInstance(getShareBitmap()) before this line, so
            // putting the icons back here does not change it.
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }


    /**
     * Returns null when image sharing is not allowed, and the share sheet then gets null.
     * Otherwise it stacks, from top to bottom, the logo, a 120 px title strip with the team name,
     * the card drawing and an 80 px strip with the website text.
     */
    fun getShareBitmap(): Bitmap? {
        if (isAllowToShareInsightsWithImage().not()){
            return null
        }
        return try {
            // The bitmap has the card's current size, so a card with zero width or height makes
            // createBitmap throw, and that is caught below.
            val b = Bitmap.createBitmap(
                shareView.width, shareView.height,
                Bitmap.Config.ARGB_8888
            )
            val c = Canvas(b)

            val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            shareView.draw(c)

            val link = Bitmap.createBitmap(c.width, 80, Bitmap.Config.ARGB_8888)
            val linkCanvas = Canvas(link)

            val paintLink =
                getPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))

            linkCanvas.drawText(
                getString(R.string.website_link),
                (linkCanvas.width / 2).toFloat(),
                30f,
                paintLink
            )

            val title = Bitmap.createBitmap(c.width, 120, Bitmap.Config.ARGB_8888)
            val titleCanvas = Canvas(title)
            titleCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))

            val paintTitleView = getPaint(
                R.color.white,
                binding?.tvCurrentForm?.textSize ?: 10f,
                getString(R.string.font_sourcesans_pro_semibold)
            )
            titleCanvas.drawText(
                team!!.name.toString(),
                (linkCanvas.width / 2).toFloat(),
                70f,
                paintTitleView
            )

            // Height is the card plus the logo plus both strips. For example, a 600 px card and a
            // 100 px logo give 600 + 100 + 80 + 120 = 900 px.
            val cs = Bitmap.createBitmap(
                b.width,
                b.height + logo.height + linkCanvas.height + title.height,
                Bitmap.Config.ARGB_8888
            )

            val comboImage = Canvas(cs)
            comboImage.drawColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.dark_bold_text
                )
            )
            // The logo is centered by subtracting half its width from half the card width, and
            // drawn 10 px from the top.
            comboImage.drawBitmap(logo, (b.width / 2 - logo.width / 2).toFloat(), 10f, null)
            comboImage.drawBitmap(title, 0f, (logo.height + 25).toFloat(), null)
            comboImage.drawBitmap(b, 0f, (logo.height + title.height + 10).toFloat(), null)
            comboImage.drawBitmap(
                link,
                0f,
                (logo.height + title.height + b.height + 25).toFloat(),
                null
            )
            cs
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
            null
        }
    }

    /**
     * Loads a typeface from assets by the path in the string resource and centers the text, so the
     * x given to drawText is the text's center.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val tf = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = tf
        paint.textSize = fontSize
        return paint
    }

    /**
     * Six fixed colors shared by all bar charts. setBarChartData repeats them along the bars.
     */
    fun getTypesOfRunsColors(): IntArray {
        return intArrayOf(
            ContextCompat.getColor(requireActivity(), R.color.white),
            ContextCompat.getColor(requireActivity(), R.color.color_13),
            ContextCompat.getColor(requireActivity(), R.color.color_3),
            ContextCompat.getColor(requireActivity(), R.color.insights_3),
            ContextCompat.getColor(requireActivity(), R.color.color_6),
            ContextCompat.getColor(requireActivity(), R.color.color_11)
        )
    }

    /**
     * Called with the choice from a types-of-runs filter dialog. It tints that chart's filter
     * icon, stores the index and redraws the chart with the matching subset.
     */
    override fun onApplyFilter(id: Int?, type: String?) {
        when {
            // Case-insensitive match. An unknown or null type matches no branch and does nothing.
            type.equals(FILTER_TYPES_OF_RUNS_GIVEN, true) -> {
                binding?.ivFilterTypeOfRunsGiven?.let {
                    checkIsFilterApplied(binding?.ivFilterTypeOfRunsGiven!!, id)
                }
                selectedFilterTypesOfRunsGiven = id
                filterTypesOfRunsGiven()
            }
            type.equals(FILTER_TYPES_OF_RUNS_SCORED, true) -> {
                binding?.ivFilterTypeOfRunsScored?.let {
                    checkIsFilterApplied(binding?.ivFilterTypeOfRunsScored!!, id)
                }
                selectedFilterTypesOfRunsScored = id
                filterTypesOfRunsScored()
            }
        }
    }

    /**
     * Orange means a filter is applied, for any index other than 0 or a null index. White means
     * All.
     */
    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        if (selectedFilter == null || selectedFilter != 0) {
            imageView.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.orange
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            imageView.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Maps the stored index to data: 0 all, 1 lhb, 2 rhb. Any other value, including null, falls
     * back to all.
     */
    fun filterTypesOfRunsGiven() {
        when (selectedFilterTypesOfRunsGiven) {
            0 -> setTypeOfRunsData(binding?.chartTypesOfRunsGiven,teamInsights!!.typesOfRunsGivenGraphData.all)
            1 -> setTypeOfRunsData(binding?.chartTypesOfRunsGiven,teamInsights!!.typesOfRunsGivenGraphData.lhb)
            2 -> setTypeOfRunsData(binding?.chartTypesOfRunsGiven,teamInsights!!.typesOfRunsGivenGraphData.rhb)
            else -> setTypeOfRunsData(binding?.chartTypesOfRunsGiven,teamInsights!!.typesOfRunsGivenGraphData.all)
        }
    }


    /**
     * Entry point when the screen filter changes. It reloads with the current team and team id,
     * and sends a ground or opponent of "0" as an empty string.
     */
    fun onFilterChanged(
        tournamentId: String?,
        year: String?,
        over: String?,
        ballType: String?,
        matchInning: String?,
        groundId: String?,
        opponentTeamId: String?,
        otherFilterIds: String?
    ) {

        // teamId and team are the fields passed back in, so only the filter values change.
        setData(
            teamId, tournamentId, year, team, over, ballType, matchInning,
            if (groundId == "0") "" else groundId,
            if (opponentTeamId == "0") "" else opponentTeamId,
            otherFilterIds
        )
    }

    /**
     * Same index-to-data mapping as filterTypesOfRunsGiven, for the runs-scored chart.
     */
    fun filterTypesOfRunsScored() {
        when (selectedFilterTypesOfRunsScored) {
            0 -> {
                setTypeOfRunsData(
                    binding?.chartTypesOfRunsScored,
                    teamInsights!!.typesOfRunsScoredGraphData.getAll()
                )
            }

            1 -> {
                setTypeOfRunsData(
                    binding?.chartTypesOfRunsScored,
                    teamInsights!!.typesOfRunsScoredGraphData.getLHB()
                )
            }

            2 -> {
                setTypeOfRunsData(
                    binding?.chartTypesOfRunsScored,
                    teamInsights!!.typesOfRunsScoredGraphData.getRHB()
                )
            }

            else -> {
                setTypeOfRunsData(
                    binding?.chartTypesOfRunsScored,
                    teamInsights!!.typesOfRunsScoredGraphData.getAll()
                )
            }
        }
    }

    /**
     * Stores the team and filters, starts a reload 400 ms later and resets chart and filter state
     * now. It may be called before or after the view exists, because it reaches the binding
     * through ?.
     */
    fun setData(
        teamId: String?,
        tournamentId: String?,
        year: String?,
        team: Team?,
        over: String?,
        ballType: String?,
        matchInning: String?,
        groundId: String?,
        opponentTeamId: String?,
        otherFilterIds: String?

    ) {
        // !! throws for a null team id.
        this.teamId = teamId!!
        this.tournamentId = tournamentId
        this.year = year
        this.team = team
        this.ballType = ballType
        this.matchInning = matchInning
        this.over = over
        this.groundId = groundId
        this.opponentTeamId = opponentTeamId
        this.otherFilterIds = otherFilterIds

        // Clear the current cards and reload the insights
        Handler().postDelayed({
            // Empties the stats grid and its recycled views before the new load builds a fresh
            // adapter, so old rows are not shown or reused.
            if (insightsAdapter != null) {
                insightsAdapter!!.setNewData(ArrayList())
                insightsAdapter!!.notifyDataSetChanged()
                binding?.rvStates!!.recycledViewPool.clear()
            }
            insightsAdapter = null
            getTeamStatInsightApi()
        }, 400)

        // For pro users all charts are hidden again and tagged 1, so each reappears with its
        // animation once scrolled fully into view.
        binding?.apply {
            if (isUserPro) {
                chartRunsGiven.tag = 1
                chartRunsScored.tag = 1
                chartTypesOfRunsGiven.tag = 1
                chartTypesOfRunsScored.tag = 1
                chartExtras.tag = 1

                chartRunsGiven.visibility = View.INVISIBLE
                chartRunsScored.visibility = View.INVISIBLE
                chartTypesOfRunsGiven.visibility = View.INVISIBLE
                chartTypesOfRunsScored.visibility = View.INVISIBLE
                chartExtras.visibility = View.INVISIBLE
            }
            // The new data is drawn as All in getTeamStatInsightApi, so both filters and their
            // icon tints go back to unfiltered.
            selectedFilterTypesOfRunsGiven = 0
            selectedFilterTypesOfRunsScored = 0
            checkIsFilterApplied(ivFilterTypeOfRunsGiven, selectedFilterTypesOfRunsGiven)
            checkIsFilterApplied(ivFilterTypeOfRunsScored, selectedFilterTypesOfRunsScored)
        }
    }

    /**
     * True when the view and its parents are shown and some part of it overlaps the screen. One
     * visible pixel is enough.
     */
    fun isVisible(v: View?): Boolean {
        if (v == null) return false
        if (!v.isShown) {
            return false
        }
        val actualPosition = Rect()
        v.getGlobalVisibleRect(actualPosition)
        // Screen bounds start at 0,0. intersect changes actualPosition, but the method uses only
        // its result.
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        return actualPosition.intersect(screen)
    }

    /**
     * Pro users only. Logs a card view 5 s later if the title is still on screen. Each call
     * cancels the pending one, so only the last card reported within 5 s is logged.
     */
    fun insightsCardLoadEvent(textView: TextView) {
        if (isUserPro) {
            try {
                // One handler is kept so the cancel below can reach the earlier delayed event.
                if (handler == null) {
                    handler = Handler(Looper.getMainLooper())
                }

                // A null token removes all pending callbacks and messages on this handler.
                handler?.removeCallbacksAndMessages(null)
                // The check after the delay skips the log if the fragment was detached or the card
                // scrolled away. The title text becomes the logged card name.
                handler?.postDelayed({
                    if (!isAdded) return@postDelayed
                    if (isVisible(textView)) {
                        try {
                            FirebaseHelper.getInstance(activity)
                                .logEvent(
                                    "team_insights_card_view",
                                    "cardName",
                                    textView.text.toString(),
                                    "teamId",
                                    teamId
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }, 5000) // 5 sec delay

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Logs one card action, such as "info", "share", "filter" or "video", with the card name and
     * team id. Failures are caught so a click handler is never interrupted.
     */
    fun setFireBaseCardActionEvent(cardName: String?, action: String?) {
        try {
            FirebaseHelper.getInstance(activity)
                .logEvent(
                    "team_insights_card_action",
                    "cardName",
                    cardName,
                    "teamId",
                    teamId,
                    "actionType",
                    action
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tooltip callbacks this fragment has no use for. Icon state is handled only in onTooltipShown
     * and onTooltipHidden.
     */
    override fun onTooltipClose(view: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {

    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }
}
