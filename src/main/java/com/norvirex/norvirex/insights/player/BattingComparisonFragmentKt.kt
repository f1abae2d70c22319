/*
 * Shows a side-by-side batting comparison of two players as a scrolling page of cards: charts for
 * playing style, batting position, types of runs and dismissal ranges, plus lists for badges,
 * awards, out types, last matches, bowling types and a wagon wheel per player. setData stores the
 * players and filter values, resets the charts through invalidateView and requests the comparison
 * through setBattingStates. The per-bowling-type card is requested separately, the first time it
 * scrolls fully into view. Charts start invisible with tag 1, and isViewVisible reveals and
 * animates each one on its first full appearance. Filter dialogs report back through
 * onApplyFilter, which rebuilds a card from lists prepared before the dialog opened, and each
 * share handler fills shareView, shareText and shareContentType before shareBitmap draws and sends
 * the image.
 */
package com.norvirex.norvirex.insights.player

import android.content.Intent
import com.norvirex.android.util.AppConstants
import com.norvirex.norvirex.insights.Constants
import com.norvirex.norvirex.insights.SelectPlayerActivity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.model.BattingComparison
import com.norvirex.norvirex.model.FilterModel
import java.util.ArrayList
import android.graphics.Paint
import androidx.fragment.app.FragmentManager
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import android.graphics.Typeface
import android.util.TypedValue
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.PerformanceAgainstBowlingTypeAdapterKt
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import java.math.BigDecimal
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.PlayingPositionGraph
import java.util.Collections
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.model.LastMatch
import com.norvirex.norvirex.model.PlayingStyleGraph
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import android.graphics.PorterDuff
import android.graphics.Rect
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import android.os.Handler
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.util.showErrorMessage
import com.norvirex.android.util.showOnBoardMessage
import com.norvirex.norvirex.insights.adapter.BadgesCompareAdapter
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.OutTypeCompareAdapter
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.util.Calendar
import java.util.Date
import androidx.cardview.widget.CardView
import com.norvirex.norvirex.databinding.RawWagonWheelBinding
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.OutTypeGraphData
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import android.os.Looper

/**
 * Acts as the filter listener through onApplyFilter and as the tooltip callback that recolours an
 * info icon while its tooltip is up. Most state lives in public fields shared by the request
 * callbacks, the click handlers and the companion helpers, so the companion functions read and
 * write this instance directly rather than passing values around.
 */
class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {

    /**
     * Comparison response model for the whole page. The card handlers dereference it and its graph
     * sections with !!, so it must be assigned, with the section a card needs, before that card's
     * info, share, filter or toggle action runs.
     */
    var battingComparison: BattingComparison? = null
    /**
     * Card name sent with the share sheet arguments and in the share analytics event; each card's
     * share handler overwrites it from that card's graph config before shareView runs.
     */
    var shareContentType: String? = null

    /* Playing style */

    private fun onPlayingStylePlayerBClicked(binding: FragmentBattingComparisonBinding) {
        // The playing-style name doubles as a toggle: paint flags of 0 mean the name is not
        // underlined, i.e. that player's line is hidden. Passing that test as isShowPlayerB shows
        // B when hidden and hides B when shown, while A is requested shown; setPlayingStyleData
        // then sets both underlines to match.
        setPlayingStyleData(true, binding.tvPlayingStylePlayerBName.paintFlags == 0)
    }

    /* current form */

    private fun onCurrentFormShareClicked(binding: FragmentBattingComparisonBinding) {
        // Share sequence: the info, share and filter icons of all cards are hidden first so the
        // captured card is drawn without them, and shareBitmap shows them again after the sheet
        // opens or after a failure.
        isShareOrSave = false
        setShareViewVisibility(false)
        shareView = binding.cardCurrentForm
        // The card's help text becomes the base share text; addDeepLink must come after this,
        // because it appends to whatever shareText holds at that moment.
        shareText = battingComparison!!.lastMatches!!.graphConfig!!.helpText
        shareContentType = battingComparison!!.lastMatches!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    private fun onCurrentFormInfoClicked(binding: FragmentBattingComparisonBinding) {
        // Shows the card's help text with an auto-hide duration of 0, unlike the 2000 and 5000
        // used by the listeners in bindWidgetEventHandler, so this tooltip is closed by the
        // touch-anywhere policy; the tap is then logged under the card title.
        showToolTip(binding.ivInfoCurrentForm, battingComparison!!.lastMatches!!.graphConfig!!.helpText, 0L)
        insightsCardActionEvent(binding.tvCurrentForm, "info")
    }

    private fun onCurrentFormVideoClicked(binding: FragmentBattingComparisonBinding) {
        // The video id is read from the statistics section's graph config; nothing opens and
        // nothing is logged when it is empty. The player is asked to start at second 0.
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            startActivity(Intent(activity, VideoYouTubePlayerActivity::class.java)
                .putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
                .putExtra("video_seek_seconds", 0)
            )
            insightsCardActionEvent(binding.tvCurrentForm, "video")
        }
    }

    /* Picture */
    var shareText: String? = ""
    var isShareOrSave: Boolean? = false
    /**
     * The card view captured by getShareBitmap and getWagonWheelShareBitmap. It is lateinit, so a
     * capture before any share handler assigns it throws, which those methods catch and answer
     * with a null bitmap.
     */
    lateinit var shareView: View

    /* Batting Position */
    var battingPositionFilterTypes: ArrayList<FilterModel>? = ArrayList()
    /**
     * Index into battingPositionFilterTypes and into the per-player buckets; 0 is the "All
     * Innings" entry. invalidateView sets it to 0, and onApplyFilter sets it to the index the
     * dialog returns.
     */
    var selectedFilterBattingPosition: Int? = 0
    /**
     * Filter type key: passed to the dialog as filterType and matched, ignoring case, in
     * onApplyFilter to route the selection back to this card.
     */
    val FILTER_BATTING_POSITION: String = "filterBattingPosition"

    private fun onBattingPositionInfoClicked(binding: FragmentBattingComparisonBinding) {
        // Info for the batting-position card, with the playing-position section's help text and an
        // info action event.
        showToolTip(binding.ivInfoBattingPosition, battingComparison!!.playingPositionGraphData!!.graphConfig!!.helpText, 0L)
        insightsCardActionEvent(binding.tvBattingPosition, "info")
    }

    private fun onBattingPositionShareClicked(binding: FragmentBattingComparisonBinding) {
        isShareOrSave = false
        setShareViewVisibility(false)
        // The card to capture is set before shareView, which reads it through getShareBitmap.
        shareView = binding.cardBattingPosition
        shareText = battingComparison!!.playingPositionGraphData!!.graphConfig!!.helpText
        // The card name comes from the same config; it travels to the share sheet arguments and to
        // the share event.
        shareContentType = battingComparison!!.playingPositionGraphData!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    private fun onBattingPositionVideoClicked(binding: FragmentBattingComparisonBinding) {
        // Opens the help video only when its id is non-empty, then logs a video action under the
        // batting-position title.
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            startActivity(Intent(activity, VideoYouTubePlayerActivity::class.java)
                .putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
                .putExtra("video_seek_seconds", 0)
            )
            insightsCardActionEvent(binding.tvBattingPosition, "video")
        }
    }

    private fun onBattingPositionPlayerAClicked(binding: FragmentBattingComparisonBinding) {
        // Toggles player A in the three batting-position charts while keeping B shown: a name with
        // paint flags 0 (not underlined) is hidden and gets shown, an underlined one gets hidden.
        setPlayingPositionData(binding.tvBattingPositionPlayerAName.paintFlags == 0, true)
    }

    private fun onBattingPositionPlayerBClicked(binding: FragmentBattingComparisonBinding) {
        setPlayingPositionData(true, binding.tvBattingPositionPlayerBName.paintFlags == 0)
    }

    private fun onBattingPositionFilterClicked(binding: FragmentBattingComparisonBinding) {
        // Runs first so the dialog gets entries rebuilt from the current battingComparison, with
        // the per-player buckets rebuilt alongside in the same order.
        setBattingPositionFilterTypes()
        val fragmentFilterDialog = FilterDialogFragmentKt.newInstance()
        fragmentFilterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val args = Bundle()
        args.putString("dialog_title", getString(R.string.playing_position))
        args.putString("filterType", FILTER_BATTING_POSITION)
        // Dialog arguments: title, the key that onApplyFilter dispatches on, the entries and the
        // current index for marking the selected one.
        args.putParcelableArrayList("filter_data", battingPositionFilterTypes as ArrayList<out Parcelable>)
        // The index starts at 0 and becomes null only if onApplyFilter receives a null id, in
        // which case this !! throws.
        args.putInt("selectedFilter", selectedFilterBattingPosition!!)

        fragmentFilterDialog.arguments = args
        fragmentFilterDialog.isCancelable = true
        // Shown as a child of this fragment; the filterType argument is what onApplyFilter later
        // matches.
        fragmentFilterDialog.show(childFragmentManager, "fragment_alert")
        insightsCardActionEvent(binding.tvBattingPosition, "filter")
    }

    /* Batting Badges */

    private fun onBattingBadgesInfoClicked(binding: FragmentBattingComparisonBinding) {
        // Info for the badges card, with the badges section's help text.
        showToolTip(binding.ivInfoBattingBadges, battingComparison!!.badgesData!!.graphConfig!!.helpText, 0L)
        insightsCardActionEvent(binding.tvBattingBadges, "info")
    }

    private fun onBattingBadgesShareClicked(binding: FragmentBattingComparisonBinding) {
        isShareOrSave = false
        setShareViewVisibility(false)
        // Share for the badges card: same steps as the other cards, with the badges config
        // supplying text and name.
        shareView = binding.cardBattingBadges
        shareText = battingComparison!!.badgesData!!.graphConfig!!.helpText
        shareContentType = battingComparison!!.badgesData!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    private fun onBattingBadgesVideoClicked(binding: FragmentBattingComparisonBinding) {
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            startActivity(Intent(activity, VideoYouTubePlayerActivity::class.java)
                .putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
                .putExtra("video_seek_seconds", 0)
            )
            insightsCardActionEvent(binding.tvBattingBadges, "video")
        }
    }


    /*Awards*/
    private fun onAwardsInfoClicked(binding: FragmentBattingComparisonBinding) {
        // Info for the awards card, with the awards section's help text.
        showToolTip(binding.ivInfoAwards, battingComparison!!.awardsDetails!!.graphConfig!!.helpText, 0L)
        insightsCardActionEvent(binding.tvAwards, "info")
    }

    private fun onAwardsShareClicked(binding: FragmentBattingComparisonBinding) {
        isShareOrSave = false
        setShareViewVisibility(false)
        // Share for the awards card, with the awards config supplying text and name.
        shareView = binding.cardAwards
        shareText = battingComparison!!.awardsDetails!!.graphConfig!!.helpText
        shareContentType = battingComparison!!.awardsDetails!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    private fun onAwardsVideoClicked(binding: FragmentBattingComparisonBinding) {
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            startActivity(Intent(activity, VideoYouTubePlayerActivity::class.java)
                .putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
                .putExtra("video_seek_seconds", 0)
            )
            insightsCardActionEvent(binding.tvAwards, "video")
        }
    }

    /**
     * Rows currently charted in the type-of-runs card: the summed "All Bowlers" rows built by
     * setTypeOfRunsData, or each player's row for the chosen bowling type after filterTypesOfRuns,
     * or null when a player has no such row. The player-name toggles redraw from these fields.
     */
    var typesOfRunsAllPlayerA: BatsmanTypeOfRunsGraph? = null
    var typesOfRunsAllPlayerB: BatsmanTypeOfRunsGraph? = null
    /**
     * Bowling-type filter entries merged from both players by setTypeOfRunsFilterTypes; an entry's
     * id is compared with a row's bowlingTypeId in filterTypesOfRuns.
     */
    var typeOfRunsFilterTypes: ArrayList<FilterModel>? = ArrayList()
    /**
     * Filter key for the type-of-runs dialog, matched ignoring case in onApplyFilter.
     */
    val FILTER_TYPES_OF_RUNS: String = "filterTypesOfRuns"
    /**
     * Starts null; invalidateView sets it to 0 and onApplyFilter to the chosen index.
     * onTypeOfRunsFilterClick and filterTypesOfRuns read it with !!, so one of those must have run
     * first.
     */
    var selectedFilterTypeOfRuns: Int? = null

    // Click and toggle handlers of the type-of-runs, out-between-runs and out-between-balls cards
    private fun onTypeOfRunsInfoClick(binding: FragmentBattingComparisonBinding) {
        showToolTip(binding.ivInfoTypeOfRuns, battingComparison!!.typesOfRunsGraphData!!.graphConfig!!.helpText, 0L)
        insightsCardActionEvent(binding.tvTypesOfRuns, "info")
    }

    private fun onTypeOfRunsShareClick(binding: FragmentBattingComparisonBinding) {
        isShareOrSave = false
        setShareViewVisibility(false)
        // The whole type-of-runs card is captured, so the image shows whichever bowling type and
        // players are currently charted.
        shareView = binding.cardTypeOfRuns

        shareText = battingComparison!!.typesOfRunsGraphData!!.graphConfig!!.helpText
        shareContentType = battingComparison!!.typesOfRunsGraphData!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    private fun onTypeOfRunsVideoClick(binding: FragmentBattingComparisonBinding) {
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            insightsCardActionEvent(binding.tvTypesOfRuns, "video")
        }
    }

    private fun onTypeOfRunsFilterClick(binding: FragmentBattingComparisonBinding) {
        // Rebuilds the bowling-type entries from both players' rows before each dialog; the list
        // is cleared first, so indices from an earlier list do not carry over.
        setTypeOfRunsFilterTypes()

        val dialogFragment = FilterDialogFragmentKt.newInstance()
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)

        val bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.type_of_runs))
        bundle.putString("filterType", FILTER_TYPES_OF_RUNS)
        bundle.putParcelableArrayList("filter_data", typeOfRunsFilterTypes as ArrayList<out Parcelable>)
        // The !! needs invalidateView or onApplyFilter to have set the index, since it starts as
        // null.
        bundle.putInt("selectedFilter", selectedFilterTypeOfRuns!!)
        dialogFragment.arguments = bundle

        dialogFragment.isCancelable = true
        val ft: FragmentManager = childFragmentManager
        dialogFragment.show(ft, "fragment_alert")

        insightsCardActionEvent(binding.tvTypesOfRuns, "filter")
    }

    /**
     * Reads the underline of A's name as the current state: not underlined means hidden, so A is
     * shown; B is requested shown. setTypeOfRunsDataToChart sets both underlines afresh from these
     * flags.
     */
    private fun onTypeOfRunsPlayerAToggle(binding: FragmentBattingComparisonBinding) {
        val isShowPlayerA = binding.tvTypesOfRunsPlayerAName.paintFlags == 0
        setTypeOfRunsDataToChart(typesOfRunsAllPlayerA, typesOfRunsAllPlayerB, isShowPlayerA, true)
    }

    /**
     * Mirror of A's toggle, keeping A shown and flipping B from its underline.
     */
    private fun onTypeOfRunsPlayerBToggle(binding: FragmentBattingComparisonBinding) {
        val isShowPlayerB = binding.tvTypesOfRunsPlayerBName.paintFlags == 0
        setTypeOfRunsDataToChart(typesOfRunsAllPlayerA, typesOfRunsAllPlayerB, true, isShowPlayerB)
    }

    private fun onOutBetweenRunsInfoClick(binding: FragmentBattingComparisonBinding) {
        // Info for the out-between-runs card, with that section's help text.
        showToolTip(binding.ivInfoOutBetweenRuns, battingComparison!!.outBetweenGraphData!!.graphConfig!!.helpText, 0L)
        insightsCardActionEvent(binding.tvOutBetweenRuns, "info")
    }

    private fun onOutBetweenRunsShareClick(binding: FragmentBattingComparisonBinding) {
        isShareOrSave = false
        setShareViewVisibility(false)
        // Share for the out-between-runs card, with its config supplying text and name.
        shareView = binding.cardOutBetweenRuns

        shareText = battingComparison!!.outBetweenGraphData!!.graphConfig!!.helpText
        shareContentType = battingComparison!!.outBetweenGraphData!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    private fun onOutBetweenRunsVideoClick(binding: FragmentBattingComparisonBinding) {
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            insightsCardActionEvent(binding.tvOutBetweenRuns, "video")
        }
    }

    /**
     * Unlike the type-of-runs toggles, setOutBetweenData does not touch the name, so this handler
     * sets the underline after redrawing. Example: A's flags are 0, so both players are drawn and
     * A gets underlined; on the next tap the flags are non-zero, so only B is drawn and A's flags
     * return to 0.
     */
    private fun onOutBetweenRunsPlayerAToggle(binding: FragmentBattingComparisonBinding) {
        if (binding.tvOutBetweenRunsPlayerAName.paintFlags == 0) {
            setOutBetweenData(binding.chartOutBetweenRuns, binding.ivArrowOutBetweenRuns, battingComparison!!.outBetweenGraphData!!.data, isShowPlayerA = true, isShowPlayerB = true, resourceId = R.string.out_between_runs_marker)
            binding.tvOutBetweenRunsPlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        } else {
            setOutBetweenData(binding.chartOutBetweenRuns, binding.ivArrowOutBetweenRuns, battingComparison!!.outBetweenGraphData!!.data, isShowPlayerA = false, isShowPlayerB = true, resourceId = R.string.out_between_runs_marker)
            binding.tvOutBetweenRunsPlayerAName.paintFlags = 0
        }
    }

    /**
     * Mirror of A's toggle: B's name not underlined means both are drawn and B is underlined;
     * otherwise only A stays and B's flags return to 0.
     */
    private fun onOutBetweenRunsPlayerBToggle(binding: FragmentBattingComparisonBinding) {
        if (binding.tvOutBetweenRunsPlayerBName.paintFlags == 0) {
            setOutBetweenData(binding.chartOutBetweenRuns, binding.ivArrowOutBetweenRuns, battingComparison!!.outBetweenGraphData!!.data, isShowPlayerA = true, isShowPlayerB = true, resourceId = R.string.out_between_runs_marker)
            binding.tvOutBetweenRunsPlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        } else {
            setOutBetweenData(binding.chartOutBetweenRuns, binding.ivArrowOutBetweenRuns, battingComparison!!.outBetweenGraphData!!.data, isShowPlayerA = true, isShowPlayerB = false, resourceId = R.string.out_between_runs_marker)
            binding.tvOutBetweenRunsPlayerBName.paintFlags = 0
        }
    }

    private fun onOutBetweenBallsInfoClick(binding: FragmentBattingComparisonBinding) {
        // Info for the out-between-balls card, with that section's help text.
        showToolTip(binding.ivInfoOutBetweenBalls, battingComparison!!.outBetweenBallsGraphData!!.graphConfig!!.helpText, 0L)
        insightsCardActionEvent(binding.tvOutBetweenBalls, "info")
    }

    private fun onOutBetweenBallsShareClick(binding: FragmentBattingComparisonBinding) {
        isShareOrSave = false
        setShareViewVisibility(false)
        // Share for the out-between-balls card, with its config supplying text and name.
        shareView = binding.cardOutBetweenBalls

        shareText = battingComparison!!.outBetweenBallsGraphData!!.graphConfig!!.helpText
        shareContentType = battingComparison!!.outBetweenBallsGraphData!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    private fun onOutBetweenBallsVideoClick(binding: FragmentBattingComparisonBinding) {
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            insightsCardActionEvent(binding.tvOutBetweenBalls, "video")
        }
    }

    /**
     * View binding; assigned in onCreateView and cleared in onDestroyView. Code that can run after
     * the view is gone, such as the per-bowling-type callback, checks for null, while click
     * handlers use !! because they fire only while the view is alive.
     */
    var binding: FragmentBattingComparisonBinding? = null
    /**
     * Regular typeface for axis labels, legends, the no-data text and tooltips. Chart setup reads
     * it, so onViewCreated calls initControls before initLineChart and initBarChart.
     */
    var tfRegular: Typeface? = null


    /**
     * Filter values from setData, forwarded unchanged to both comparison requests; only the
     * type-of-runs summaries convert tournamentId and teamId, through TO_INT, falling back to -1.
     */
    var teamId: String? = null
    var tournamentId: String? = null
    var ballType: String? = null
    var matchInning: String? = null
    var overs: String? = null
    var year: String? = null
    var groundId: String? = null
    var opponentTeamId: String? = null
    var otherFilterIds: String? = null
    var pitchTypes: String? = null
    /**
     * Player A's details; its name is read with !! for data-set labels, share headers and the deep
     * link, so chart and share code needs setData to have run with a non-null player A.
     */
    var playerADetails: PlayerInsights? = null
    /**
     * Player B's details; pkPlayerId is B's id in every request, sent as -1 when missing, and the
     * name labels B's data sets.
     */
    var playerBDetails: Player? = null
    /**
     * Per-bowling-type comparison parsed from the separate request; null until that response
     * arrives, so its info and share handlers read it with ?. and fall back to empty text.
     */
    var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null
    /**
     * Info icon whose tooltip is showing, kept so onTooltipShown and onTooltipHidden can swap its
     * image; only SquaredImageView anchors are recorded.
     */
    var infoView: SquaredImageView? = null
    var secondPlayerName: String? = null
    /**
     * Created anew for each per-bowling-type response before parsing.
     */
    internal var gson: Gson? = null

    /**
     * Builds the share suffix from the two players' names and a deep-link string. The link part
     * reads playerId and the host activity's player name, so the host must be
     * PlayerInsighsActivity or the cast fails.
     */
    fun addDeepLink()  {
        // Appends to shareText (a null one counts as empty), so each call adds another suffix.
        // playerADetails must already be set by setData, or the !! throws.
        shareText = (shareText ?: "") + " - " + playerADetails!!.name + " vs " +secondPlayerName
        // The host player's name has its spaces turned into hyphens before it joins the link path;
        // for example a name of Ab Cd becomes Ab-Cd, placed after playerId, and the #compare
        // suffix follows the formatted string.
        shareText += " " + (getString(R.string.deep_link_common, "https://app.example/player-insight/" + playerId.toString() + "/" + (activity as PlayerInsighsActivity).playerInsights.name.replace(" ", "-"))) + "#compare"
    }

    /**
     * Shows a tooltip anchored below the view, closed by a touch anywhere, which it consumes, or
     * after autoHideDuration; it is kept on screen, has an arrow, no overlay and the regular
     * typeface. Callbacks go to this fragment, which recolours the remembered info icon.
     */
    fun showToolTip(view: View, msg: String?, autoHideDuration: Long) {
        if (view is SquaredImageView) {
            infoView = view
        }

        // A null or empty message shows nothing; the info handlers that fall back to an empty help
        // text rely on this.
        if (msg.isNullOrEmpty()) return

        val tooltip = Tooltip.make(
            requireActivity(),
            Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(
                    Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME,
                    autoHideDuration
                )
                .fitToScreen(true)
                .text(msg)
                .withOverlay(false)
                .withCallback(this)
                .withArrow(true)
                .typeface(tfRegular)
                .build()
        )

        tooltip.show()
    }

    /**
     * Restores the grey help icon and forgets it, so a later tooltip anchored on another kind of
     * view leaves icons alone.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        if (infoView != null) {
            infoView?.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    /**
     * Turns the remembered info icon green while its tooltip is on screen.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        if (infoView != null) {
            infoView?.setImageResource(R.drawable.ic_help_green_18)
        }
    }

    /**
     * Player A's id, copied from PlayerInsights.playerId in setData; sent as -1 when null and
     * compared with the signed-in user's id for the wagon-wheel help text and the isMyInsights
     * analytics value.
     */
    var playerId: Int? = null
    /**
     * Prepares a line chart: drag only, with no scaling, pinch or double-tap zoom, no description,
     * grid background, borders, right axis or legend, plus the shared axis styling. Tag 1 plus
     * INVISIBLE marks it as waiting: isViewVisible shows it and animateVisibleCharts animates it
     * the first time it is fully on screen.
     */
    fun initLineChart(lineChart: LineChart) {
        // no grid background
        lineChart.setDrawGridBackground(false)

        // disable description text
        lineChart.description.isEnabled = false

        // enable touch gestures
        lineChart.setDrawBorders(false)
        lineChart.setTouchEnabled(true)

        // enable dragging, disable scaling and zoom
        lineChart.isDragEnabled = true
        lineChart.setScaleEnabled(false)
        lineChart.setPinchZoom(false)
        lineChart.setDoubleTapToZoomEnabled(false)
        val x = lineChart.xAxis
        setXAxisProperty(x)

        val leftAxis = lineChart.axisLeft
        setYAxisProperty(leftAxis)
        val rightAxis = lineChart.axisRight
        rightAxis.isEnabled = false

        val l = lineChart.legend
        l.isEnabled = false
        lineChart.extraBottomOffset = 5f
        setLegendProperty(l)

        lineChart.tag = 1
        lineChart.visibility = View.INVISIBLE
        setNoChartMassage(lineChart)
    }

    /**
     * Prepares a bar chart like initLineChart, but taps highlight the whole bar and markers are
     * drawn, which the value-selected listeners and the marker views attached later depend on. It
     * also starts invisible with tag 1.
     */
    fun initBarChart(chart: BarChart) {
        chart.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(false)

        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)

        chart.isHighlightFullBarEnabled = true
        chart.setDrawMarkers(true)
        chart.isHighlightPerTapEnabled = true
        chart.setTouchEnabled(true)

        val x = chart.xAxis
        setXAxisProperty(x)
        val leftYAxis = chart.axisLeft
        setYAxisProperty(leftYAxis)


        val rightYAxis = chart.axisRight
        rightYAxis.isEnabled = false

        val l = chart.legend
        l.isEnabled = false
        chart.extraBottomOffset = 5f
        chart.tag = 1
        chart.visibility = View.INVISIBLE
        setNoChartMassage(chart)
    }

    /**
     * Legend style shared by the charts: top-left, horizontal, outside the plot, square forms of
     * size 9, 8 units of stack space and 12 between entries, in the grey text colour.
     */
    fun setLegendProperty(l: Legend) {
        // modify the legend ...
        l.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)
        l.form = Legend.LegendForm.SQUARE
        l.textColor = requireContext().resources.getColor(R.color.color_72797f)
        l.formSize = 9f
        l.typeface = tfRegular
        l.stackSpace = 8f
        l.textSize = 12f
        l.yEntrySpace = 0f
        l.xEntrySpace = 12f
    }

    /**
     * Left-axis style shared by the charts: values start at 0 and step by at least 1, so counts
     * never get fractional labels; up to 8 labels without forcing that count, 15% headroom above
     * the highest value, grey grid and axis line.
     */
    fun setYAxisProperty(leftAxis: YAxis) {
        leftAxis.typeface = tfRegular
        leftAxis.setLabelCount(8, false)
        leftAxis.textSize = 12f
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.spaceTop = 15f
        leftAxis.gridColor = requireContext().resources.getColor(R.color.dark_gray)
        leftAxis.setDrawGridLines(true)
        leftAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        leftAxis.axisMinimum = 0f // this replaces setStartAtZero(true)
        leftAxis.granularity = 1f
        leftAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
        leftAxis.setDrawAxisLine(true)
    }

    /**
     * X-axis style: labels at the bottom with granularity 1, so each label sits on a whole x
     * value, matching the 1-based x positions the bar entries use; axis line drawn, vertical grid
     * lines off.
     */
    fun setXAxisProperty(xAxis: XAxis) {
        xAxis.typeface = tfRegular
        xAxis.textSize = 12f
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)

        xAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)

        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
    }

    /**
     * Styles the paint the chart library uses for its no-data message: 16dp text in the grey
     * colour and regular typeface.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val p = chart.getPaint(Chart.PAINT_INFO)
        p.textSize = dipToPixels(16f)
        p.color = requireContext().resources.getColor(R.color.color_72797f)
        p.typeface = tfRegular
    }

    /**
     * Converts dp to pixels with the display density; for example 16dp at density 2.0 gives 32 px.
     */
    fun dipToPixels(dipValue: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            resources.displayMetrics
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Entry point for a new comparison. It stores every filter value and both players, resets the
     * charts and filters through invalidateView, then enqueues the main request; the statistics
     * and current-form name labels are filled at once, while the rest of the page waits for the
     * response. Calling it again replaces all stored values and starts a new request.
     */
    fun setData(playerA: PlayerInsights?, playerB: Player?, teamId: String?, tournamentId: String?,
                ballType: String?, matchInning: String?, overs: String?,
                year: String?, groundId: String?, opponentTeamId: String?, otherFilter: String?,
                pitchTypes: String?
    ) {
        Logger.e("setData", "call")
        this.teamId = teamId
        this.tournamentId = tournamentId
        this.ballType = ballType
        this.matchInning = matchInning
        this.overs = overs
        this.year = year
        this.groundId = groundId
        this.opponentTeamId = opponentTeamId
        this.otherFilterIds = otherFilter
        this.pitchTypes = pitchTypes
        this.playerADetails = playerA
        this.playerBDetails = playerB
        this.playerId = playerA?.playerId
        this.secondPlayerName = playerB?.name
        // Puts charts back to hidden with tag 1 and the filter indices to 0 before the new data
        // arrives, so a previous selection is not applied to the new players.
        invalidateView()

        // Player B's id comes from pkPlayerId, not playerId as for player A.
        val playerBId = playerB?.pkPlayerId
        setBattingStates(playerId, playerBId)
        // Stats and current-form name labels are set straight from the details; with no view yet
        // these ?. calls do nothing.
        binding?.tvStatsPlayerA?.text = playerADetails?.name
        binding?.tvStatsPlayerB?.text = playerBDetails?.name
        binding?.tvCurrentFormPlayarAName?.text = playerADetails?.name
        binding?.tvCurrentFormPlayarBName?.text = playerBDetails?.name
    }

    override fun onDestroy() {
        super.onDestroy()
        // These tags must match the ones given to enqueue, or the pending calls are not cancelled.
        // Nothing sends them again on return, so a stop lets them finish.
        ApiCallManager.cancelCall("get_player_compare_batting_insights")
        ApiCallManager.cancelCall("getPlayerBattingComparisonPerformanceAgainstBowlingType")
    }

    /**
     * Requests the per-bowling-type card for both players with the same filters as the main
     * request. animateVisibleCharts calls it when lnrBatsmenVsBowling is first fully visible;
     * because isViewVisible then sets that view's tag to 0, it runs once per invalidateView.
     */
    fun getPlayerBattingComparisonPerformanceAgainstBowlingType() {
        ApiCallManager.enqueue(
            "getPlayerBattingComparisonPerformanceAgainstBowlingType",
            NorviRex.apiClient.getPlayerBattingComparisonPerformanceAgainstBowlingType(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,playerId ?: -1, playerBDetails?.pkPlayerId ?: -1,
                teamId, tournamentId, ballType,
                matchInning, overs, year,
                groundId, opponentTeamId,otherFilterIds,pitchTypes
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached; nothing is touched
                    // then.
                    if (isAdded.not()) return
                    // On an error the whole card is hidden and the stored model keeps its previous
                    // value.
                    if (err != null) {
                        Logger.d("err " + err)
                        binding?.cardBatsmenVsBowling?.visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    // The data object is turned back into JSON text through the string template
                    // and parsed into BallWiseBoundaryMatchModel; the model is stored before the
                    // binding check, so its info and share handlers can read it even when the view
                    // is gone.
                    val jsonObject = response?.data as JsonObject
                    Logger.d("getBallWiseBoundaryPastMatchBowling $jsonObject")
                    ballWiseBoundaryMatchData =
                        gson?.fromJson(
                            "$jsonObject",
                            BallWiseBoundaryMatchModel::class.java
                        )
                    // The view may have been destroyed while the fragment is still added; then
                    // nothing is drawn.
                    val binding = this@BattingComparisonFragmentKt.binding ?: return
                    binding.tvBatsmenVsBowlingTitle.text =
                        ballWiseBoundaryMatchData?.graphConfig?.name
                    // invalidateView left this layout INVISIBLE; it becomes visible once data
                    // arrives.
                    binding.lnrBatsmenVsBowling.visibility = View.VISIBLE
                    val playerAData = ballWiseBoundaryMatchData?.graphData?.playerAData
                    // Null or empty rows hide player A's card; otherwise the name, card and list
                    // are shown and filled.
                    if (playerAData.isNullOrEmpty()) {
                        binding.cardPlayerABatsmenVsBowling.visibility = View.GONE
                    } else {
                        binding.tvBatsmenVsBowlingPlayerAName.text = playerADetails?.name
                        binding.cardPlayerABatsmenVsBowling.visibility = View.VISIBLE
                        binding.recyclePlayerABatsmenVsBowling.visibility = View.VISIBLE
                        // Nested scrolling is off so the list moves with the page rather than
                        // scrolling on its own.
                        binding.recyclePlayerABatsmenVsBowling.isNestedScrollingEnabled = false

                        // Row layout, rows and the batting-comparison mode constant go to the
                        // adapter.
                        val adapter = PerformanceAgainstBowlingTypeAdapterKt(
                            R.layout.raw_performance_against_bowling_type,
                            playerAData,
                            PerformanceAgainstBowlingTypeAdapterKt.BATTING_COMPARE_BATSMEN_VS_BOWLER
                        )
                        binding.recyclePlayerABatsmenVsBowling.adapter =
                            adapter
                    }

                    val playerBData = ballWiseBoundaryMatchData?.graphData?.playerBData
                    // Player B's card follows the same rule as player A's.
                    if (playerBData.isNullOrEmpty()) {
                        binding.cardPlayerBBatsmenVsBowling.visibility = View.GONE
                    } else {
                        binding.tvBatsmenVsBowlingPlayerBName.text =
                            playerBDetails?.name
                        binding.cardPlayerBBatsmenVsBowling.visibility = View.VISIBLE
                        binding.recyclePlayerBBatsmenVsBowling.visibility = View.VISIBLE
                        binding.recyclePlayerBBatsmenVsBowling.isNestedScrollingEnabled = false
                        // Same list as playerBData, read again from the model.
                        val ballWiseBoundaryMatchDataTeam2 = ballWiseBoundaryMatchData?.graphData?.playerBData
                        val adapter = PerformanceAgainstBowlingTypeAdapterKt(
                            R.layout.raw_performance_against_bowling_type,
                            ballWiseBoundaryMatchDataTeam2,
                            PerformanceAgainstBowlingTypeAdapterKt.BATTING_COMPARE_BATSMEN_VS_BOWLER
                        )
                        binding.recyclePlayerBBatsmenVsBowling.adapter =
                            adapter
                    }
                }

            })
    }

    /**
     * Shows a progress dialog, then enqueues the comparison request under the tag that onDestroy
     * cancels. BattingComparisonStatesCallback receives this fragment and the dialog; missing ids
     * are sent as -1.
     */
    fun setBattingStates(playerId: Int?, playerIdB: Int?) {
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "get_player_compare_batting_insights",
            NorviRex.apiClient.getPlayerBattingComparison(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                playerIdB ?: -1,
                teamId, tournamentId, ballType,
                matchInning, overs, year,
                groundId, opponentTeamId,otherFilterIds,pitchTypes
            ),
            BattingComparisonStatesCallback(this, dialog)
        )

    }


// Two players' runs by type against bowler types. A and B hold per-player rows plus their summed
// "All Bowlers" row.
    var typesOfRunsDataPlayerA: MutableList<BatsmanTypeOfRunsGraph>? = null
    var typesOfRunsDataPlayerB:MutableList<BatsmanTypeOfRunsGraph>? = null
    /**
     * Bowling type named in the type-of-runs notes: "All Bowlers" after setTypeOfRunsData, or the
     * bowlingTypeName of the matched row after filterTypesOfRuns, where player B's match, found
     * second, wins when both players match.
     */
    var typesOfRunsBowlingType: String? = null

    /**
     * Builds each player's summed row, puts it first in the list and draws both players. Dot balls
     * are a share of balls faced, while each run type is a share of runs scored, weighted by its
     * value. Example: 40 dots in 100 balls, 30 ones, 5 twos, 5 fours, 2 sixes and 72 runs give
     * 40%, 41.67%, 13.89%, 27.78% and 16.67%. A count of 0 gives 0% without dividing.
     */
    fun setTypeOfRunsData() {
        typesOfRunsBowlingType="All Bowlers"
        binding?.chartTypesOfRuns?.setDrawMarkers(true)
        val mv = WormMarkerView(context)
        mv.chartView = binding?.chartTypesOfRuns // For bounds control
        binding?.chartTypesOfRuns?.marker = mv // Set the marker to the chart
        // build an "All Bowlers" row summing every bowler type, with its percentages
        typesOfRunsAllPlayerA=null
        // Only a non-empty list gets a summed row; otherwise the field stays null and the chart
        // note shows 0 runs for that player. The list must not already hold a summed row, or its
        // counts would be added a second time.
        if (typesOfRunsDataPlayerA!=null&&!typesOfRunsDataPlayerA!!.isEmpty()) {
            typesOfRunsAllPlayerA = BatsmanTypeOfRunsGraph("-1", "All Bowlers", "All", 0, 0, 0, 0, 0, 0, 0, 0)
            for (i in 0..typesOfRunsDataPlayerA!!.size - 1) {
                typesOfRunsAllPlayerA!!.dotBalls += typesOfRunsDataPlayerA!!.get(i).dotBalls
                typesOfRunsAllPlayerA!!.total1s += typesOfRunsDataPlayerA!!.get(i).total1s
                typesOfRunsAllPlayerA!!.total2s += typesOfRunsDataPlayerA!!.get(i).total2s
                typesOfRunsAllPlayerA!!.total3s += typesOfRunsDataPlayerA!!.get(i).total3s
                typesOfRunsAllPlayerA!!.total4s += typesOfRunsDataPlayerA!!.get(i).total4s
                typesOfRunsAllPlayerA!!.total6s += typesOfRunsDataPlayerA!!.get(i).total6s
                typesOfRunsAllPlayerA!!.totalRuns += typesOfRunsDataPlayerA!!.get(i).totalRuns
                typesOfRunsAllPlayerA!!.totalBalls += typesOfRunsDataPlayerA!!.get(i).totalBalls
            }
            typesOfRunsAllPlayerA!!.dotBallsPer =
                if (typesOfRunsAllPlayerA!!.dotBalls == 0) 0f else typesOfRunsAllPlayerA!!.dotBalls.toFloat() / typesOfRunsAllPlayerA!!.totalBalls.toFloat() * 100f
            typesOfRunsAllPlayerA!!.total1sPer =
                if (typesOfRunsAllPlayerA!!.total1s == 0) 0f else typesOfRunsAllPlayerA!!.total1s.toFloat() / typesOfRunsAllPlayerA!!.totalRuns.toFloat() * 100f
            typesOfRunsAllPlayerA!!.total2sPer =
                if (typesOfRunsAllPlayerA!!.total2s == 0) 0f else typesOfRunsAllPlayerA!!.total2s.toFloat() * 2 / typesOfRunsAllPlayerA!!.totalRuns.toFloat() * 100f
            typesOfRunsAllPlayerA!!.total3sPer =
                if (typesOfRunsAllPlayerA!!.total3s == 0) 0f else typesOfRunsAllPlayerA!!.total3s.toFloat() * 3 / typesOfRunsAllPlayerA!!.totalRuns.toFloat() * 100f
            typesOfRunsAllPlayerA!!.total4sPer =
                if (typesOfRunsAllPlayerA!!.total4s == 0) 0f else typesOfRunsAllPlayerA!!.total4s.toFloat() * 4 / typesOfRunsAllPlayerA!!.totalRuns.toFloat() * 100f
            typesOfRunsAllPlayerA!!.total6sPer =
                if (typesOfRunsAllPlayerA!!.total6s == 0) 0f else typesOfRunsAllPlayerA!!.total6s.toFloat() * 6 / typesOfRunsAllPlayerA!!.totalRuns.toFloat() * 100f
            // The summed row goes to index 0, which is the row the type-of-runs filter icon's
            // listener resets and resums.
            typesOfRunsDataPlayerA!!.add(0, typesOfRunsAllPlayerA!!)
        }
        typesOfRunsAllPlayerB=null
        // Player B's summed row is built in the same way as player A's.
        if (typesOfRunsDataPlayerB!=null&&!typesOfRunsDataPlayerB!!.isEmpty()) {
            typesOfRunsAllPlayerB = BatsmanTypeOfRunsGraph("-1", "All Bowlers", "All", 0, 0, 0, 0, 0, 0, 0, 0)
            for (i in 0..typesOfRunsDataPlayerB!!.size - 1) {
                typesOfRunsAllPlayerB!!.dotBalls += typesOfRunsDataPlayerB!!.get(i).dotBalls
                typesOfRunsAllPlayerB!!.total1s += typesOfRunsDataPlayerB!!.get(i).total1s
                typesOfRunsAllPlayerB!!.total2s += typesOfRunsDataPlayerB!!.get(i).total2s
                typesOfRunsAllPlayerB!!.total3s += typesOfRunsDataPlayerB!!.get(i).total3s
                typesOfRunsAllPlayerB!!.total4s += typesOfRunsDataPlayerB!!.get(i).total4s
                typesOfRunsAllPlayerB!!.total6s += typesOfRunsDataPlayerB!!.get(i).total6s
                typesOfRunsAllPlayerB!!.totalRuns += typesOfRunsDataPlayerB!!.get(i).totalRuns
                typesOfRunsAllPlayerB!!.totalBalls += typesOfRunsDataPlayerB!!.get(i).totalBalls
            }
            typesOfRunsAllPlayerB!!.dotBallsPer =
                if (typesOfRunsAllPlayerB!!.dotBalls == 0) 0f else typesOfRunsAllPlayerB!!.dotBalls.toFloat() / typesOfRunsAllPlayerB!!.totalBalls.toFloat() * 100f
            typesOfRunsAllPlayerB!!.total1sPer =
                if (typesOfRunsAllPlayerB!!.total1s == 0) 0f else typesOfRunsAllPlayerB!!.total1s.toFloat() / typesOfRunsAllPlayerB!!.totalRuns.toFloat() * 100f
            typesOfRunsAllPlayerB!!.total2sPer =
                if (typesOfRunsAllPlayerB!!.total2s == 0) 0f else typesOfRunsAllPlayerB!!.total2s.toFloat() * 2 / typesOfRunsAllPlayerB!!.totalRuns.toFloat() * 100f
            typesOfRunsAllPlayerB!!.total3sPer =
                if (typesOfRunsAllPlayerB!!.total3s == 0) 0f else typesOfRunsAllPlayerB!!.total3s.toFloat() * 3 / typesOfRunsAllPlayerB!!.totalRuns.toFloat() * 100f
            typesOfRunsAllPlayerB!!.total4sPer =
                if (typesOfRunsAllPlayerB!!.total4s == 0) 0f else typesOfRunsAllPlayerB!!.total4s.toFloat() * 4 / typesOfRunsAllPlayerB!!.totalRuns.toFloat() * 100f
            typesOfRunsAllPlayerB!!.total6sPer =
                if (typesOfRunsAllPlayerB!!.total6s == 0) 0f else typesOfRunsAllPlayerB!!.total6s.toFloat() * 6 / typesOfRunsAllPlayerB!!.totalRuns.toFloat() * 100f
            typesOfRunsDataPlayerB!!.add(0, typesOfRunsAllPlayerB!!)
        }
        // Checked after the insertion, so these are true exactly when the list existed and was
        // non-empty to begin with.
        var hasDataA = typesOfRunsDataPlayerA != null && typesOfRunsDataPlayerA!!.isNotEmpty()
        var hasDataB = typesOfRunsDataPlayerB != null && typesOfRunsDataPlayerB!!.isNotEmpty()
        // set visibility of filter options.
        binding?.ivFilterTypeOfRuns?.visibility = if (hasDataA || hasDataB) View.VISIBLE else View.INVISIBLE
        // The first drawing shows both players' summed rows.
        setTypeOfRunsDataToChart(typesOfRunsAllPlayerA, typesOfRunsAllPlayerB, true, true)
           binding?.chartTypesOfRuns?.xAxis?.valueFormatter = RunsTypeAxisValueFormatter()

    }



    /**
     * Draws up to six bars per player at x 1 to 6: dot balls, 1s, 2s, 3s, 4s and 6s, each labelled
     * with its whole-number percentage for the marker. A shown player's name is underlined and its
     * note gets the row's total runs and typesOfRunsBowlingType; a null row gives a note with 0
     * and no bars. A hidden player only loses the underline, so its note keeps its last text.
     */
    fun setTypeOfRunsDataToChart(
        typeOfRunsGraphTeamA: BatsmanTypeOfRunsGraph?,
        typeOfRunsGraphTeamB: BatsmanTypeOfRunsGraph?,
        isShowPlayerA: Boolean,
        isShowPlayerB: Boolean
    ) {
        binding?.chartTypesOfRuns?.setDrawMarkers(true)

        // A fresh marker is attached on every redraw, bounded by this chart.
        val mv: MarkerView = WormMarkerView(requireActivity())
        mv.chartView = binding?.chartTypesOfRuns // For bounds control
        binding?.chartTypesOfRuns?.setMarker(mv) // Set the marker to the chart

        val valuesPlayerA = ArrayList<BarEntry>()
        val valuesPlayerB = ArrayList<BarEntry>()

        if (isShowPlayerA) {
            if (typeOfRunsGraphTeamA != null) {
                binding?.tvTypesOfRunsPlayerAName?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                binding?.tvTypesOfRunsPlayerA?.text = getString(
                    R.string.types_of_runs_compare_note, typeOfRunsGraphTeamA.totalRuns.toString(),
                    typesOfRunsBowlingType
                )

                // Value and label both use the rounded percentage; for example 40.0 gives a bar of
                // 40 labelled 40% Dot Balls, and 41.67 gives 42 labelled 42% 1s. dotBallsPer is
                // nullable and read with !!, the other percentages are not nullable.
                valuesPlayerA.add(
                    BarEntry(
                        1f,
                        round2Decimal(typeOfRunsGraphTeamA.dotBallsPer!!),
                        "${
                            round2Decimal(typeOfRunsGraphTeamA.dotBallsPer!!).toInt()
                        }% Dot Balls"
                    )
                )
                valuesPlayerA.add(
                    BarEntry(
                        2f,
                        round2Decimal(typeOfRunsGraphTeamA.total1sPer),
                        "${round2Decimal(typeOfRunsGraphTeamA.total1sPer).toInt()}% 1s"
                    )
                )
                valuesPlayerA.add(
                    BarEntry(
                        3f,
                        round2Decimal(typeOfRunsGraphTeamA.total2sPer),
                        "${round2Decimal(typeOfRunsGraphTeamA.total2sPer).toInt()}% 2s"
                    )
                )
                valuesPlayerA.add(
                    BarEntry(
                        4f,
                        round2Decimal(typeOfRunsGraphTeamA.total3sPer),
                        "${round2Decimal(typeOfRunsGraphTeamA.total3sPer).toInt()}% 3s"
                    )
                )
                valuesPlayerA.add(
                    BarEntry(
                        5f,
                        round2Decimal(typeOfRunsGraphTeamA.total4sPer),
                        "${round2Decimal(typeOfRunsGraphTeamA.total4sPer).toInt()}% 4s"
                    )
                )
                valuesPlayerA.add(
                    BarEntry(
                        6f,
                        round2Decimal(typeOfRunsGraphTeamA.total6sPer),
                        "${round2Decimal(typeOfRunsGraphTeamA.total6sPer).toInt()}% 6s"
                    )
                )
                // skipping 5s
            } else
                binding?.tvTypesOfRunsPlayerA?.text = getString(
                    R.string.types_of_runs_compare_note, "0",
                    typesOfRunsBowlingType
                )
        } else
            binding?.tvTypesOfRunsPlayerAName?.paintFlags = 0

        // Player B's bars use the same x positions as player A's; setBarChartData groups the two
        // sets so B's bars stand beside A's.
        if (isShowPlayerB) {
            if (typeOfRunsGraphTeamB != null) {
                binding?.tvTypesOfRunsPlayerBName?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                binding?.tvTypesOfRunsPlayerB?.text =
                    getString(
                        R.string.types_of_runs_compare_note,
                        typeOfRunsGraphTeamB.totalRuns.toString(),
                        typesOfRunsBowlingType
                    )
                valuesPlayerB.add(
                    BarEntry(
                        1f,
                        round2Decimal(typeOfRunsGraphTeamB.dotBallsPer!!),
                        "${
                            round2Decimal(typeOfRunsGraphTeamB.dotBallsPer!!).toInt()
                        }% Dot Balls"
                    )
                )
                valuesPlayerB.add(
                    BarEntry(
                        2f,
                        round2Decimal(typeOfRunsGraphTeamB.total1sPer),
                        "${round2Decimal(typeOfRunsGraphTeamB.total1sPer).toInt()}% 1s"
                    )
                )
                valuesPlayerB.add(
                    BarEntry(
                        3f,
                        round2Decimal(typeOfRunsGraphTeamB.total2sPer),
                        "${round2Decimal(typeOfRunsGraphTeamB.total2sPer).toInt()}% 2s"
                    )
                )
                valuesPlayerB.add(
                    BarEntry(
                        4f,
                        round2Decimal(typeOfRunsGraphTeamB.total3sPer),
                        "${round2Decimal(typeOfRunsGraphTeamB.total3sPer).toInt()}% 3s"
                    )
                )
                valuesPlayerB.add(
                    BarEntry(
                        5f,
                        round2Decimal(typeOfRunsGraphTeamB.total4sPer),
                        "${round2Decimal(typeOfRunsGraphTeamB.total4sPer).toInt()}% 4s"
                    )
                )
                valuesPlayerB.add(
                    BarEntry(
                        6f,
                        round2Decimal(typeOfRunsGraphTeamB.total6sPer),
                        "${round2Decimal(typeOfRunsGraphTeamB.total6sPer).toInt()}% 6s"
                    )
                )
                // skipping 5s
            } else
                binding?.tvTypesOfRunsPlayerB?.text =
                    getString(R.string.types_of_runs_compare_note, "0", typesOfRunsBowlingType)
        } else
            binding?.tvTypesOfRunsPlayerBName?.paintFlags = 0

        // Centred labels sit between group bounds, matching the grouped bars.
        binding?.chartTypesOfRuns?.xAxis?.valueFormatter = RunsTypeAxisValueFormatter()
        binding?.chartTypesOfRuns?.xAxis?.setCenterAxisLabels(true)

        // Grouping starts at x 1 for this card, and the colours are the first two of the
        // type-of-runs graph config.
        setBarChartData(
            binding?.chartTypesOfRuns,
            binding?.ivArrowTypesOfRuns,
            valuesPlayerA,
            valuesPlayerB,
            battingComparison!!.typesOfRunsGraphData!!.graphConfig!!.color,
            1f
        )
    }

    /**
     * Rounds half up to a whole number (scale 0): 41.5 gives 42, 41.49 gives 41, 13.89 gives 14.
     * BigDecimal takes the exact double value of the float.
     */
    fun round2Decimal(value: Float): Float {
        return BigDecimal(value.toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP).toFloat()
    }



    /**
     * Each player's current batting-position rows: a copy of the selected filter bucket, set by
     * filterBattingPosition. setPlayingPositionData sorts them in place, and the name-tap handlers
     * use them to choose between a dialog and a no-data message.
     */
    var playingPositionDataPlayerA: MutableList<PlayingPositionGraph>? = null
    var playingPositionDataPlayerB: MutableList<PlayingPositionGraph>? = null

    /**
     * Fills the runs, innings and strike-rate charts per batting position for the players asked
     * for. Each row sits at x equal to its position, and missing positions before it get zero
     * bars. Example for the runs chart: positions 1 and 3 give a real bar at x 1, a zero bar at x
     * 2 and a real bar at x 3. The filling relies on the sorted positions being distinct and at
     * least 1.
     */
    fun setPlayingPositionData(isShowPlayerA: Boolean, isShowPlayerB: Boolean) {
        val binding = this.binding
        // Nothing is drawn while the view is destroyed.
        if (binding != null) {
            val mv = WormMarkerView(context)
            mv.chartView = binding.chartTotalRuns // For bounds control
            binding.chartTotalRuns.marker = mv

            val mv2 = WormMarkerView(context)
            mv2.chartView = binding.chartTotalMatches // For bounds control
            binding.chartTotalMatches.marker = mv2

            val mv3 = WormMarkerView(context)
            mv3.chartView = binding.chartStrikeRate // For bounds control
            binding.chartStrikeRate.marker = mv3

            // Sorting uses the rows' own ordering and changes the lists in place; both lists must
            // be present even when a player is hidden.
            Collections.sort(playingPositionDataPlayerA!!)
            Collections.sort(playingPositionDataPlayerB!!)

            val barPlayerAChartRuns: ArrayList<BarEntry> = ArrayList()
            val barPlayerBChartRuns: ArrayList<BarEntry> = ArrayList()

            val barPlayerAChartMatches: ArrayList<BarEntry> = ArrayList()
            val barPlayerBChartMatches: ArrayList<BarEntry> = ArrayList()

            val barPlayerAChartSR: ArrayList<BarEntry> = ArrayList()
            val barPlayerBChartSR: ArrayList<BarEntry> = ArrayList()

            // For a hidden player no entries are built, so setBarChartData draws only the other
            // player's bars.
            if (isShowPlayerA) {
                binding.tvBattingPositionPlayerAName.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                for (x in 0 until playingPositionDataPlayerA!!.size) {

                    // Fill the positions before this one with empty bars
                    while (barPlayerAChartRuns.size != (playingPositionDataPlayerA!![x].position - 1)
                            .toInt()
                    ) {
                        barPlayerAChartRuns.add(
                            BarEntry(
                                barPlayerAChartRuns.size.toFloat() + 1,
                                0f,
                                "Runs : 0 (0%),  Avg. : 0"
                            )
                        )
                        barPlayerAChartMatches.add(
                            BarEntry(
                                barPlayerAChartRuns.size.toFloat() + 1,
                                0f,
                                "Innings : 0"
                            )
                        )
                        barPlayerAChartSR.add(
                            BarEntry(
                                barPlayerAChartRuns.size.toFloat() + 1,
                                0f,
                                "Strike Rate : 0"
                            )
                        )
                    }

                    // The bar value falls back to 0 for a null runs, while the label reads runs,
                    // runsPer and avg with !!, so those need values in every row.
                    barPlayerAChartRuns.add(
                        BarEntry(
                            playingPositionDataPlayerA!![x].position.toFloat(),
                            playingPositionDataPlayerA!![x].runs?.toFloat() ?: 0f,
                            "Runs : " + playingPositionDataPlayerA!![x].runs!! + " (" + playingPositionDataPlayerA!![x].runsPer!! + "%),  Avg. : " + playingPositionDataPlayerA!![x].avg!!
                        )
                    )
                    barPlayerAChartMatches.add(
                        BarEntry(
                            playingPositionDataPlayerA!![x].position.toFloat(),
                            playingPositionDataPlayerA!![x].totalMatch?.toFloat() ?: 0f,
                            "Innings : " + playingPositionDataPlayerA!![x].totalMatch!!
                        )
                    )
                    // Strike rate serves as both bar value and label text, unchanged.
                    barPlayerAChartSR.add(
                        BarEntry(
                            playingPositionDataPlayerA!![x].position.toFloat(),
                            playingPositionDataPlayerA!![x].SR.toFloat(),
                            "Strike Rate : " + playingPositionDataPlayerA!![x].SR
                        )
                    )

                }
            } else {
                binding.tvBattingPositionPlayerAName.setPaintFlags(0);
            }

            // Player B is laid out the same way; its zero bars carry a label without the
            // percentage part.
            if (isShowPlayerB) {
                binding.tvBattingPositionPlayerBName.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                for (x in 0 until playingPositionDataPlayerB!!.size) {
                    // Fill the positions before this one with empty bars
                    while (barPlayerBChartRuns.size != (playingPositionDataPlayerB!![x].position - 1)
                            .toInt()
                    ) {
                        barPlayerBChartRuns.add(
                            BarEntry(
                                barPlayerBChartRuns.size.toFloat() + 1,
                                0f,
                                "Runs : 0,  Avg. : 0"
                            )
                        )
                        barPlayerBChartMatches.add(
                            BarEntry(
                                barPlayerBChartRuns.size.toFloat() + 1,
                                0f,
                                "Innings : 0"
                            )
                        )
                        barPlayerBChartSR.add(
                            BarEntry(
                                barPlayerBChartRuns.size.toFloat() + 1,
                                0f,
                                "Strike Rate : 0"
                            )
                        )
                    }

                    barPlayerBChartRuns.add(
                        BarEntry(
                            playingPositionDataPlayerB!![x].position.toFloat(),
                            playingPositionDataPlayerB!![x].runs?.toFloat() ?: 0f,
                            "Runs : " + playingPositionDataPlayerB!![x].runs!! + " (" + playingPositionDataPlayerB!![x].runsPer!! + "%),  Avg. : " + playingPositionDataPlayerB!![x].avg!!
                        )
                    )
                    barPlayerBChartMatches.add(
                        BarEntry(
                            playingPositionDataPlayerB!![x].position.toFloat(),
                            playingPositionDataPlayerB!![x].totalMatch?.toFloat() ?: 0f,
                            "Innings : " + playingPositionDataPlayerB!![x].totalMatch!!
                        )
                    )
                    barPlayerBChartSR.add(
                        BarEntry(
                            playingPositionDataPlayerB!![x].position.toFloat(),
                            playingPositionDataPlayerB!![x].SR.toFloat(),
                            "Strike Rate : " + playingPositionDataPlayerB!![x].SR
                        )
                    )
                }
            } else {
                binding.tvBattingPositionPlayerBName.setPaintFlags(0);
            }

            // The three charts share the playing-position graph colours and start grouping at x 1.
            setBarChartData(
                binding.chartTotalRuns,
                binding.ivArrowTotalRuns,
                barPlayerAChartRuns,
                barPlayerBChartRuns,
                battingComparison!!.playingPositionGraphData!!.graphConfig!!.color,
                1f
            )
            setBarChartData(
                binding.chartTotalMatches,
                binding.ivArrowTotalMatches,
                barPlayerAChartMatches, barPlayerBChartMatches,
                battingComparison!!.playingPositionGraphData!!.graphConfig!!.color,
                1f
            )
            setBarChartData(
                binding.chartStrikeRate,
                binding.ivArrowStrikeRate,
                barPlayerAChartSR,
                barPlayerBChartSR,
                battingComparison!!.playingPositionGraphData!!.graphConfig!!.color, 1f
            )
            // A filter other than 0 names the chosen entry in both notes; entries skip innings
            // that neither player has, so index 2 is "2nd Innings" only when 1st-innings data
            // exists, otherwise it can be "3rd Innings". Index 0 writes "All Innings".
            if (selectedFilterBattingPosition == null || selectedFilterBattingPosition != 0) {
                setBattingPositionTotalRuns(
                    binding.tvBattingPositionPlayerANote,
                    playingPositionDataPlayerA,
                    battingPositionFilterTypes!![selectedFilterBattingPosition!!].name
                )
                setBattingPositionTotalRuns(
                    binding.tvBattingPositionPlayerBNote,
                    playingPositionDataPlayerB,
                    battingPositionFilterTypes!![selectedFilterBattingPosition!!].name
                )
            } else {
                setBattingPositionTotalRuns(
                    binding.tvBattingPositionPlayerANote,
                    playingPositionDataPlayerA,
                    "All Innings"
                )
                setBattingPositionTotalRuns(
                    binding.tvBattingPositionPlayerBNote,
                    playingPositionDataPlayerB,
                    "All Innings"
                )
            }


        }
    }

    /**
     * Sums the runs of the rows and writes the note. Example: rows with 45, 120 and 30 runs under
     * "All Innings" give 195 in the batting_position_compare_note text. The list and the text view
     * must be non-null.
     */
    fun setBattingPositionTotalRuns(
        tvTotalRun: TextView?,
        playingPositionData: List<PlayingPositionGraph>?,
        filterType: String
    ) {
        var totalRuns = 0
        for (x in 0 until playingPositionData!!.size) {
            totalRuns += playingPositionData[x].runs.toInt()
        }
        tvTotalRun!!.text = getString(R.string.batting_position_compare_note, totalRuns.toString(), filterType)
    }

    /**
     * Draws one x slot per data row, in list order, with each player's percentage as the bar and a
     * marker label formatted from resourceId with the percentage, a literal % and the slot. The
     * slot texts become the x-axis labels through CustomStringValueFormatter. Serves the runs and
     * balls cards with their own marker strings; grouping starts at x 0 here.
     */
    fun setOutBetweenData(
        chart: BarChart?, ivRightArrow: SquaredImageView,
        data: List<OutBetweenGraph>?, isShowPlayerA: Boolean, isShowPlayerB: Boolean,
        resourceId: Int
    ) {
        val mv = WormMarkerView(context)
        mv.chartView = chart
        // The chart must be non-null; a fresh marker is attached on each redraw.
        chart!!.marker = mv

        val barPlayerAEntry: ArrayList<BarEntry> = ArrayList()
        val barPlayerBEntry: ArrayList<BarEntry> = ArrayList()

        val xAxisHeadings: ArrayList<String> = ArrayList()
        for (x in 0 until data!!.size) {

            // Headings are added even for a hidden player, so the axis labels stay the same
            // whichever player is shown.
            xAxisHeadings.add(data[x].slot)
            if (isShowPlayerA) {
                var message: String = getString(
                    resourceId,
                    data[x].percentagePlayerA, "%", data[x].slot
                )
                // For the ducks slot the word runs is removed from the label, ignoring case.
                if (data[x].slot.equals("ducks", ignoreCase = true)) {
                    message = getString(
                        resourceId,
                        data[x].percentagePlayerA, "%", data[x].slot
                    ).replace("runs", "", true)
                }
                // For the 0 slot the phrase 0 balls in the formatted label is replaced with
                // Diamond Ducks!.
                if (data[x].slot.equals("0", ignoreCase = true))
                    message = message.replace("0 balls", "Diamond Ducks!")
                // x is the heading count after adding this slot, so the first row sits at 1, the
                // second at 2 and so on.
                barPlayerAEntry.add(
                    BarEntry(
                        xAxisHeadings.size.toFloat(), data[x].percentagePlayerA.toFloat(),
                        message
                    )
                )
            }

            if (isShowPlayerB) {
                var message: String = getString(
                    resourceId,
                    data[x].percentagePlayerB, "%", data[x].slot
                )
                if (data[x].slot.equals("ducks", ignoreCase = true)) {
                    message = getString(
                        resourceId,
                        data[x].percentagePlayerB, "%", data[x].slot
                    ).replace("runs", "", true)
                }
                if (data[x].slot.equals("0", ignoreCase = true))
                    message = message.replace("0 balls", "Diamond Ducks!")

                barPlayerBEntry.add(
                    BarEntry(
                        xAxisHeadings.size.toFloat(), data[x].percentagePlayerB.toFloat(),
                        message
                    )
                )
            }
        }

        // Colours come from outBetweenGraphData's config; grouping starts at x 0.
        setBarChartData(
            chart,
            ivRightArrow,
            barPlayerAEntry,
            barPlayerBEntry,
            battingComparison!!.outBetweenGraphData!!.graphConfig!!.color,
            0.0f
        )
        // Set after setBarChartData, which clears the chart, so the slot labels replace the
        // formatter for this chart.
        chart.xAxis.setCenterAxisLabels(true)
        chart.xAxis.valueFormatter = CustomStringValueFormatter(xAxisHeadings)
        chart.axisRight.valueFormatter = CustomStringValueFormatter(xAxisHeadings)
    }


// Player A comes from PlayerInsights and player B from Player.

    var isWagonWheelShare = false


    /**
     * Shared bar-chart filler. It clears the chart and, only when at least one player has entries,
     * builds two data sets labelled with the players' names, which needs both details, coloured
     * from the first two config colours when given. Bars are 0.4 wide with 0.03 between bars and
     * 0.14 between groups, so one group spans 2 × (0.4 + 0.03) + 0.14 = 1.0 x unit.
     */
    fun setBarChartData(
        barChart: BarChart?,
        ivRightArrow: SquaredImageView?,
        valuesPlayerA: ArrayList<BarEntry>,
        valuesPlayerB: ArrayList<BarEntry>,
        color: List<String>?,
        axisMinimum: Float,
    ) {
        barChart!!.clear()
        barChart.xAxis.setCenterAxisLabels(true)

        // With both lists empty the chart stays cleared and shows the no-data message styled by
        // setNoChartMassage, and the arrow keeps its last visibility.
        if (valuesPlayerA.size > 0 || valuesPlayerB.size > 0) {
            val set1 = BarDataSet(valuesPlayerA, playerADetails!!.name)
            val set2 = BarDataSet(valuesPlayerB, playerBDetails!!.name)
            set1.setDrawIcons(true)
            set2.setDrawIcons(true)
            set1.setDrawValues(false)
            set2.setDrawValues(false)

            val data = BarData()
            data.barWidth = 0.4f

            // Colours are parsed as colour strings from positions 0 and 1; with no colour list the
            // sets keep their default colours.
            if (!color.isNullOrEmpty()) {
                set1.color = Color.parseColor(color[0])
                set2.color = Color.parseColor(color[1])
            }
            data.addDataSet(set1)
            data.addDataSet(set2)
            // The 0.4 bar width is applied again on the data attached to the chart.
            barChart.data = data
            barChart.barData.barWidth = 0.4f
            // specify the width each bar should have
            // restrict the x-axis range
            barChart.xAxis.axisMinimum = axisMinimum
            // The x range ends after maxXValue groups of width 1.0: with 6 entries from
            // axisMinimum 1 the axis runs to 7, from 0 it runs to 6. groupBars then places each
            // pair of bars starting at axisMinimum.
            if (data.dataSets.size > 1) {
                val maxXValue =
                    if (valuesPlayerA.size > valuesPlayerB.size) valuesPlayerA.size else valuesPlayerB.size
                barChart.xAxis.axisMaximum =
                    axisMinimum + barChart.barData.getGroupWidth(0.14f, 0.03f) * maxXValue

                barChart.groupBars(axisMinimum, 0.14f, 0.03f) // perform the "explicit" grouping
            }
            // Between 6 and 6.5 x units are visible at once, so about six groups show and the rest
            // are reached by dragging.
            barChart.setVisibleXRangeMaximum(6.5f)
            barChart.setVisibleXRangeMinimum(6f)
            barChart.invalidate() // refresh
            // The animation runs on every redraw, player toggles included.
            barChart.animateXY(1500, 1500)

            // The right arrow appears only when a player has more than 6 entries, matching the six
            // groups visible at once; 6 or fewer hides it.
            ivRightArrow!!.visibility =
                if (valuesPlayerA.size > 6 || valuesPlayerB.size > 6) View.VISIBLE else View.GONE
        }
    }

    /**
     * Sums the runs of the given matches and writes them with the innings text. Example: 10, 25
     * and 40 runs give 75. The list and the text view must be non-null.
     */
    fun setTotalRuns(tvTotalRun: TextView?, lastMatches: List<LastMatch>?, totalInnings: String) {
        var runs = 0
        lastMatches!!.forEach {
            runs += it.runs.toInt()
        }
        tvTotalRun!!.text = getString(R.string.current_form_total_runs, runs.toString(), totalInnings)
    }


    /**
     * Draws the playing-style line chart: each point is at x = balls and y = cruns, with a tooltip
     * listing both players at the same list index where both have one. A shown player's name is
     * underlined; with no point in either set the chart is cleared.
     */
    fun setPlayingStyleData(isShowPlayerA: Boolean, isShowPlayerB: Boolean) {
        binding?.run {
            // Both lists are read before the toggles and used with !!, so both must exist even
            // when one player is hidden; their items are cast to PlayingStyleGraph.
            val dataA = battingComparison!!.playingStyleGraphData!!.playerA
            val dataB = battingComparison!!.playingStyleGraphData!!.playerB
            // Cleared first so toggling a player off removes its line.
            chartPlayingStyle.clear()
            // create a custom MarkerView (extend MarkerView) and specify the layout
            // to use for it
            val mv = WormMarkerView(context)
            mv.chartView = chartPlayingStyle // For bounds control
            chartPlayingStyle.marker = mv // Set the marker to the chart

            val dataSets = ArrayList<ILineDataSet>()
            val player1Values = ArrayList<Entry>()
            val player2Values = ArrayList<Entry>()
            if (isShowPlayerA) {
                tvPlayingStylePlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                for (i in 0 until dataA!!.size) {
                    // Values in the tooltip are rounded; for example cruns 14.6 and ball 10 give
                    // Name : 15(10).
                    var toolTip =
                        "${playerADetails!!.name}" + " : " + "${
                            Math.round(
                                (dataA[i] as PlayingStyleGraph).cruns
                            )
                        }" + "(" + "${
                            Math.round(
                                (dataA[i] as PlayingStyleGraph).ball
                            )
                        }" + ")"
                    // Player B's value is appended on a new line only when B has a point at the
                    // same index.
                    if (i < dataB!!.size) {
                        toolTip += "\n${playerBDetails!!.name}" + " : " + "${
                            Math.round(
                                (dataB[i] as PlayingStyleGraph).cruns
                            )
                        }" + "(" + "${
                            Math.round(
                                (dataB[i] as PlayingStyleGraph).ball
                            )
                        }" + ")"
                    }

                    player1Values.add(
                        Entry(
                            (dataA[i] as PlayingStyleGraph).ball,
                            (dataA[i] as PlayingStyleGraph).cruns, resources.getDrawable(
                                R.drawable.chart_dots
                            ),
                            toolTip
                        )
                    )
                }
                // Colour index 0 is used for A; the fixed colour string applies only when the
                // config has no colour list.
                if (player1Values.size > 0) {
                    dataSets.add(
                        getLineDataSet(
                            player1Values,
                            playerADetails!!.name,
                            Color.parseColor(
                                battingComparison!!.playingStyleGraphData!!.graphConfig!!.color?.get(
                                    0
                                )
                                    ?: "#AD2112"
                            )
                        )
                    )
                }
            } else {
                // Hiding A only removes the underline, and no line is built for A.
                tvPlayingStylePlayerAName.paintFlags = 0
            }

            if (isShowPlayerB) {
                tvPlayingStylePlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                for (i in 0 until dataB!!.size) {
                    // B's tooltip leads with A's value when A has a point at the same index;
                    // otherwise it starts directly with B, with no leading line break.
                    var toolTip = if (i < dataA!!.size) "${playerADetails!!.name}" + " : " + "${
                        Math.round(
                            (dataA[i] as PlayingStyleGraph).cruns
                        )
                    }" + "(" + "${Math.round((dataA[i] as PlayingStyleGraph).ball)}" + ")" else ""
                    toolTip += "${if (!Utils.isEmptyString(toolTip)) "\n" else ""}${playerBDetails!!.name}" + " : " + "${
                        Math.round(
                            (dataB[i] as PlayingStyleGraph).cruns
                        )
                    }" + "(" + "${
                        Math.round(
                            (dataB[i] as PlayingStyleGraph).ball
                        )
                    }" + ")"

                    player2Values.add(
                        Entry(
                            (dataB[i] as PlayingStyleGraph).ball,
                            (dataB[i] as PlayingStyleGraph).cruns, resources.getDrawable(
                                R.drawable.chart_dots
                            ),
                            toolTip
                        )
                    )
                }

                if (player2Values.size > 0) {
                    dataSets.add(
                        getLineDataSet(
                            player2Values,
                            playerBDetails!!.name,
                            Color.parseColor(
                                battingComparison!!.playingStyleGraphData!!.graphConfig!!.color?.get(
                                    1
                                )
                                    ?: "#AD2112"
                            )
                        )
                    )
                }
            } else {
                tvPlayingStylePlayerBName.paintFlags = 0
            }

            // Data is set, highlighting enabled and a 2-second animation started only when at
            // least one set exists.
            if (dataSets.size > 0) {
                val lineData = LineData(dataSets)
                chartPlayingStyle.data = lineData
                chartPlayingStyle.invalidate()
                (chartPlayingStyle.data as LineData).isHighlightEnabled = true
                chartPlayingStyle.animateXY(2000, 2000)
            } else {
                chartPlayingStyle.clear()
            }
        }
    }

    fun getLineDataSet(
        valuesTeam: ArrayList<Entry>,
        label: String,
        color: Int,
    ): LineDataSet {
        val lineDataSet: LineDataSet

        lineDataSet = LineDataSet(valuesTeam, label)
        lineDataSet.setDrawValues(false)
        lineDataSet.color = color
        lineDataSet.setCircleColor(Color.BLACK)
        lineDataSet.lineWidth = 2f
        lineDataSet.circleRadius = 3f
        lineDataSet.setDrawCircles(true)
        return lineDataSet
    }

    /**
     * Switches between the empty-state view and the content. When shown, the empty state has the
     * blank-state image, the given message as title, a try-again button and no detail text; the
     * button's handler is set in bindWidgetEventHandler.
     */
    fun emptyViewVisibility(show: Boolean, msg: String?) {
        binding?.run {
            if (!show) {
                viewEmpty.root.visibility = View.GONE
                lnrInsightData.visibility = View.VISIBLE
            } else {
                viewEmpty.root.visibility = View.VISIBLE
                viewEmpty.ivImage.visibility = View.VISIBLE
                viewEmpty.ivImage.setImageResource(R.drawable.player_stats_blank_state)
                viewEmpty.tvTitle.text = msg
                viewEmpty.btnAction.text = getText(R.string.try_again)
                viewEmpty.btnAction.visibility = View.VISIBLE
                viewEmpty.tvDetail.visibility = View.GONE
                lnrInsightData.visibility = View.GONE
            }
        }
    }

    /**
     * Single share path for the cards; the image layout is chosen inside shareBitmap.
     */
    fun shareView() {
        shareBitmap()
    }

    /**
     * Shows or hides the info, share and filter icons of all cards together; false is applied
     * before a capture and true after it, so the shared image carries no icons.
     */
    fun setShareViewVisibility(isShow: Boolean) {
        binding?.run {
            ivInfoBattingStats.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareBattingStats.visibility = if (isShow) View.VISIBLE else View.GONE
            ivInfoOutType.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareOutType.visibility = if (isShow) View.VISIBLE else View.GONE
            ivInfoPlayingStyle.visibility = if (isShow) View.VISIBLE else View.GONE
            ivSharePlayingStyle.visibility = if (isShow) View.VISIBLE else View.GONE
            ivInfoCurrentForm.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareCurrentForm.visibility = if (isShow) View.VISIBLE else View.GONE
            ivInfoBattingPosition.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareBattingPosition.visibility = if (isShow) View.VISIBLE else View.GONE
            ivFilterBattingPosition.visibility = if (isShow) View.VISIBLE else View.GONE
            ivInfoOutBetweenRuns.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareOutBetweenRuns.visibility = if (isShow) View.VISIBLE else View.GONE
            ivInfoOutBetweenBalls.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareOutBetweenBalls.visibility = if (isShow) View.VISIBLE else View.GONE
            ivInfoBattingBadges.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareBattingBadges.visibility = if (isShow) View.VISIBLE else View.GONE
            ivInfoAwards.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareAwards.visibility = if (isShow) View.VISIBLE else View.GONE
            ivInfoTypeOfRuns.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareTypeOfRuns.visibility = if (isShow) View.VISIBLE else View.GONE
            ivFilterWagonWheel.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareWagonWheel.visibility = if (isShow) View.VISIBLE else View.GONE
            ivInfoBatsmenVsBowling.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareBatsmenVsBowling.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }


    /**
     * Builds the image for the share sheet: the wagon-wheel layout when isWagonWheelShare is set,
     * otherwise the generic card layout. The bitmap can be null, when image sharing is not allowed
     * or drawing failed, and it is passed on as is. The event log has its own try, so a logging
     * failure still reaches the icon restore.
     */
    fun shareBitmap() {
        try {
            val bitmap = if (isWagonWheelShare) {
                getWagonWheelShareBitmap()
            } else {
                getShareBitmap()
            }
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(bitmap)
            val bundle = Bundle()
            // Sheet arguments: image MIME type, title, text, share mode, a fixed content type and
            // the card name from shareContentType.
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Player Compare Insights")
            bundle.putString("extra_share_content_name", shareContentType)
            shareBottomSheetFragment.arguments = bundle
            shareBottomSheetFragment.show(
                requireActivity().supportFragmentManager,
                shareBottomSheetFragment.tag
            )

            try {
                FirebaseHelper.getInstance(activity).logEvent(
                    "player_insights_compare_card_action",
                    "type", "batting",
                    "cardname", shareContentType,
                    "actiontype", "share"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            // If building the sheet fails, the icons are still restored.
            setShareViewVisibility(true)
        }
    }

    /**
     * This function is to merge footer, header and body
     * */
    fun getShareBitmap(): Bitmap? {
        // No image when image sharing is not allowed; the caller then passes a null bitmap on.
        if (!isAllowToShareInsightsWithImage()) {
            return null
        }
        try {
            // The card is drawn at its current size into an ARGB bitmap; a card not yet laid out
            // has 0 width, which makes createBitmap throw and ends in the catch below.
            val shareBitmap =
                Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
            val shareCanvas = Canvas(shareBitmap)
            // The logo resource is decoded at its stored size and drawn centred at the top of the
            // result.
            val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            shareView.draw(shareCanvas)

            // Footer section
            val footerBitmap = Bitmap.createBitmap(shareCanvas.width, 80, Bitmap.Config.ARGB_8888)
            // Footer strip 80 px high with the website text centred, baseline at 30, in 40 px
            // type.
            val footerCanvas = Canvas(footerBitmap)
            val paint = getPaint(
                R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular)
            )
            footerCanvas.drawText(
                getString(R.string.website_link),
                (footerCanvas.width / 2).toFloat(),
                30f,
                paint
            )

            // Title section
            val headerBitmap = Bitmap.createBitmap(shareCanvas.width, 120, Bitmap.Config.ARGB_8888)
            // Header strip 120 px high on dark grey, with "A vs B" centred at baseline 70 in the
            // semibold font.
            val headerCanvas = Canvas(headerBitmap)
            headerCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
            // The header text size follows the batting-position title, or 10 px when that view is
            // gone.
            val tvTxtSize: Float = binding?.tvBattingPosition?.textSize ?: 10f
            val p4 = getPaint(
                R.color.white, tvTxtSize, getString(R.string.font_sourcesans_pro_semibold)
            )
            headerCanvas.drawText(
                "${playerADetails!!.name} vs $secondPlayerName",
                (footerCanvas.width / 2).toFloat(),
                70f,
                p4
            )

            //Bitmap is our main bitmap
            val mainBitmap = Bitmap.createBitmap(
                shareBitmap.width,
                headerBitmap.height + shareBitmap.height + logo.height + footerBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            // The final height is the sum of header, card, logo and footer; for example 120 + 600
            // + 100 + 80 = 900 px for a 600 px card and a 100 px logo. The logo comes first, then
            // header, card and footer at the offsets below.
            val canvas = Canvas(mainBitmap)
            // Draw a color for background
            canvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))

            // Draw the appropriate bitmap
            canvas.drawBitmap(logo, (shareBitmap.width / 2 - logo.width / 2).toFloat(), 10f, null)
            canvas.drawBitmap(headerBitmap, 0f, (logo.height + 25).toFloat(), null)
            canvas.drawBitmap(
                shareBitmap,
                0f,
                (headerBitmap.height + logo.height + 10).toFloat(),
                null
            )
            canvas.drawBitmap(
                footerBitmap,
                0f,
                (headerBitmap.height + logo.height + shareBitmap.height + 25).toFloat(),
                null
            )
            return mainBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the icons come back and the caller gets null.
            setShareViewVisibility(true)
        }
        return null
    }

    /**
     * Filter key for the wagon-wheel innings dialog, matched in onApplyFilter.
     */
    val FILTER_WAGON_WHEEL: String = "filterWagonWheel"
    /**
     * Per-player position buckets parallel to battingPositionFilterTypes: bucket i belongs to
     * entry i. setBattingPositionFilterTypes rebuilds all three lists together.
     */
    var battingPositionPlayerAFilterData: ArrayList<List<PlayingPositionGraph>>? = ArrayList()
    var battingPositionPlayerBFilterData: ArrayList<List<PlayingPositionGraph>>? = ArrayList()

    /**
     * Each player's wagon-wheel items; onApplyFilter redraws from them when an innings filter is
     * chosen.
     */
    var wagonWheelDataPlayerA: List<WagonWheelDataItem>? = null
    var wagonWheelDataPlayerB: List<WagonWheelDataItem>? = null
    /**
     * Innings filter for the wagon wheels: 0 keeps all items, 1 to 4 keep items whose inning
     * equals it. The filter icon flips it between 0 and 1, and the dialog can set other values.
     */
    var selectedFilterWagonInning: Int = 0


    // Stacks logo, player A header, share view, player B header, ground and website signature into one image
    fun getWagonWheelShareBitmap(): Bitmap? {
        // The flag is cleared at once, so the next share uses the generic layout whether or not
        // this one succeeds.
        isWagonWheelShare = false
        if (isAllowToShareInsightsWithImage()) {
            try {
                val returnedBitmap = Bitmap.createBitmap(
                    shareView.width,
                    shareView.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(returnedBitmap)
                shareView.draw(canvas)

                // The ground image comes from player B's wagon wheel; with no view its size is 0
                // and createBitmap throws, which the catch below turns into null.
                val ground = Bitmap.createBitmap(
                    binding?.rawWagonWheelPlayerB?.ivGround?.width ?: 0,
                    binding?.rawWagonWheelPlayerB?.ivGround?.height ?: 0,
                    Bitmap.Config.ARGB_8888
                )
                val groundCanvas = Canvas(ground)
                binding?.rawWagonWheelPlayerB?.ivGround?.draw(groundCanvas)

                val logo: Bitmap = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.norvirex_logo_white
                )

                val bitmapSignature = Bitmap.createBitmap(
                    returnedBitmap.width,
                    80,
                    Bitmap.Config.ARGB_8888
                )
                val canvasSign = Canvas(bitmapSignature)
                val paintSign: Paint = getPaint(
                    R.color.white,
                    40f,
                    getString(R.string.font_sourcesans_pro_regular)
                )

                val textSign = getString(R.string.website_link)
                canvasSign.drawText(
                    textSign,
                    (canvasSign.width / 2).toFloat(),
                    30f,
                    paintSign
                )

                // Player A's header strip, 120 px on dark grey, shows the text of
                // tvWagonWheelPlayerA centred at baseline 70.
                val wagonWheelPlayerA = Bitmap.createBitmap(
                    returnedBitmap.width,
                    120,
                    Bitmap.Config.ARGB_8888
                )
                val canvasWagonWheelPlayerA = Canvas(wagonWheelPlayerA)
                canvasWagonWheelPlayerA.drawColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_gray
                    )
                )

                val paintHeaderTitle: Paint = getPaint(
                    R.color.white,
                    binding?.tvBattingPosition?.textSize ?: 10f,
                    getString(R.string.font_sourcesans_pro_semibold)
                )
                canvasWagonWheelPlayerA.drawText(
                    binding?.tvWagonWheelPlayerA?.text.toString(),
                    (canvasSign.width / 2).toFloat(),
                    70f,
                    paintHeaderTitle
                )

                // Player B's header strip is built the same way from tvWagonWheelPlayerB's text.
                val wagonWheelPlayerB = Bitmap.createBitmap(
                    returnedBitmap.width,
                    120,
                    Bitmap.Config.ARGB_8888
                )
                val canvasWagonWheelPlayerB = Canvas(wagonWheelPlayerB)
                canvasWagonWheelPlayerB.drawColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_gray
                    )
                )
                canvasWagonWheelPlayerB.drawText(
                    binding?.tvWagonWheelPlayerB?.text.toString(),
                    (canvasSign.width / 2).toFloat(),
                    70f,
                    paintHeaderTitle
                )

                // Height is the sum of every part plus 25 px; for example logo 100, headers 120
                // each, card 500, ground 500 and signature 80 give 1445 px. Parts go top to bottom
                // with small gaps: logo, A's header, the card, B's header, B's ground, signature.
                val bitmap = Bitmap.createBitmap(
                    returnedBitmap.width,
                    logo.height + wagonWheelPlayerA.height + returnedBitmap.height + wagonWheelPlayerB.height + ground.height + bitmapSignature.height + 25,
                    Bitmap.Config.ARGB_8888
                )
                val canvas1 = Canvas(bitmap)
                canvas1.drawColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_bold_text
                    )
                )
                canvas1.drawBitmap(
                    logo,
                    (returnedBitmap.width / 2 - logo.width / 2).toFloat(),
                    10f,
                    null
                )
                canvas1.drawBitmap(wagonWheelPlayerA, 0f, (logo.height + 25).toFloat(), null)
                canvas1.drawBitmap(
                    returnedBitmap,
                    0f,
                    (logo.height + wagonWheelPlayerA.height + 35).toFloat(),
                    null
                )
                canvas1.drawBitmap(
                    wagonWheelPlayerB,
                    0f,
                    (logo.height + wagonWheelPlayerA.height + returnedBitmap.height + 40).toFloat(),
                    null
                )
                canvas1.drawBitmap(
                    ground,
                    0f,
                    (logo.height + wagonWheelPlayerA.height + returnedBitmap.height + wagonWheelPlayerB.height + 50).toFloat(),
                    null
                )
                canvas1.drawBitmap(
                    bitmapSignature,
                    0f,
                    (logo.height + wagonWheelPlayerA.height + returnedBitmap.height + wagonWheelPlayerB.height + ground.height + 60).toFloat(),
                    null
                )
                return bitmap
            } catch (ignored: Exception) {
                ignored.printStackTrace()
                setShareViewVisibility(true)
            }
            return null
        }
        return null
    }

    /**
     * Makes a centred text paint: loads typefaceName from the app assets on each call, resolves
     * the colour resource and sets the size in pixels. Centre alignment is why callers pass half
     * the canvas width as x.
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
     * Receives the dialog's choice, routed by its type key. Batting position and types of runs
     * store the index, recolour their icon and rebuild from lists prepared before the dialog
     * opened; the wagon wheel stores the inning and redraws each player's ground. Matching ignores
     * case, and an unknown type does nothing.
     */
    override fun onApplyFilter(id: Int?, type: String?) {
        if (type.equals(FILTER_BATTING_POSITION, true)) {
            // The icon is recoloured from the same id that is then stored as the selection.
            checkIsFilterApplied(binding?.ivFilterBattingPosition, id)
            selectedFilterBattingPosition = id
            filterBattingPosition()
        } else if (type.equals(FILTER_TYPES_OF_RUNS, true)) {
            checkIsFilterApplied(binding?.ivFilterTypeOfRuns, id)
            selectedFilterTypeOfRuns = id
            filterTypesOfRuns()
        } else if (type.equals(FILTER_WAGON_WHEEL, true)) {
            checkIsFilterApplied(binding?.ivFilterWagonWheel, id)
            // Each player with items is redrawn with runType -1, i.e. every run type, under the
            // new innings filter.
            selectedFilterWagonInning = id!!
            if (wagonWheelDataPlayerA != null && !wagonWheelDataPlayerA.isNullOrEmpty()) {
                setWagonWheelData(-1, wagonWheelDataPlayerA, binding?.rawWagonWheelPlayerA)
            }
            if (wagonWheelDataPlayerB != null && !wagonWheelDataPlayerB.isNullOrEmpty()) {
                setWagonWheelData(-1, wagonWheelDataPlayerB, binding?.rawWagonWheelPlayerB)
            }
        }
    }

    /**
     * Colours the filter icon white for index 0, meaning no filter, and orange for any other
     * index, null included.
     */
    fun checkIsFilterApplied(imageView: SquaredImageView?, selectedFilter: Int?) {
        if (selectedFilter != null && selectedFilter == 0) {
            imageView?.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            imageView?.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.orange),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Takes the buckets of the selected entry. toMutableList copies them, so the in-place sort in
     * setPlayingPositionData leaves the buckets in their own order. The buckets must already hold
     * an entry at that index, which setBattingPositionFilterTypes provides before the dialog
     * opens.
     */
    fun filterBattingPosition() {
        playingPositionDataPlayerA =
            battingPositionPlayerAFilterData!![selectedFilterBattingPosition!!].toMutableList()
        playingPositionDataPlayerB =
            battingPositionPlayerBFilterData!![selectedFilterBattingPosition!!].toMutableList()

        if (playingPositionDataPlayerA != null && playingPositionDataPlayerB != null) {
            // Titles are shown again before both players are redrawn.
            binding?.tvBattingPositionRuns!!.visibility = View.VISIBLE
            binding?.tvBattingPositionMatches!!.visibility = View.VISIBLE
            binding?.tvBattingPositionStrikeRate!!.visibility = View.VISIBLE
            binding?.tvBattingPosition!!.visibility = View.VISIBLE

            setPlayingPositionData(isShowPlayerA = true, isShowPlayerB = true)
        } else {
            binding?.chartTotalRuns!!.clear()
            binding?.chartTotalMatches!!.clear()
            binding?.chartStrikeRate!!.clear()
            binding?.tvBattingPositionRuns!!.visibility = View.GONE
            binding?.tvBattingPositionMatches!!.visibility = View.GONE
            binding?.tvBattingPositionStrikeRate!!.visibility = View.GONE
            binding?.tvBattingPosition!!.visibility = View.INVISIBLE
        }
    }

    /**
     * For each player, takes the first row whose bowlingTypeId equals the chosen entry's id,
     * ignoring case, and charts both players. A player without such a row keeps null and gets a
     * 0-run note with no bars. Both lists must exist and the selected index must be valid in
     * typeOfRunsFilterTypes.
     */
    fun filterTypesOfRuns() {
        typesOfRunsAllPlayerA = null
        typesOfRunsAllPlayerB = null
        for (i in 0 until typesOfRunsDataPlayerA!!.size) {
            if (typeOfRunsFilterTypes!![selectedFilterTypeOfRuns!!].id.equals(
                    typesOfRunsDataPlayerA!![i].bowlingTypeId,
                    true
                )
            ) {
                typesOfRunsAllPlayerA = typesOfRunsDataPlayerA!![i]
                typesOfRunsBowlingType = typesOfRunsDataPlayerA!![i].bowlingTypeName
                break
            }
        }
        for (i in 0 until typesOfRunsDataPlayerB!!.size) {
            if (typeOfRunsFilterTypes!![selectedFilterTypeOfRuns!!].id.equals(
                    typesOfRunsDataPlayerB!![i].bowlingTypeId,
                    true
                )
            ) {
                typesOfRunsAllPlayerB = typesOfRunsDataPlayerB!![i]
                typesOfRunsBowlingType = typesOfRunsDataPlayerB!![i].bowlingTypeName
                break
            }
        }
        // Both players are requested shown, which replaces any earlier name toggle.
        setTypeOfRunsDataToChart(
            typesOfRunsAllPlayerA,
            typesOfRunsAllPlayerB,
            isShowPlayerA = true,
            isShowPlayerB = true
        )
    }

    /**
     * True when the view is shown and its global visible rectangle overlaps the screen bounds;
     * partial visibility counts. Decides which card title gets a view event.
     */
    fun isVisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        if (!view.isShown) {
            return false
        }
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        return rect.intersect(screen)
    }

// Player A comes from PlayerInsights and player B from Player. Each section (charts, badges,
// awards, out types, wagon wheel) has its own info, share and filter icons, wired up in
// bindWidgetEventHandler.


    internal var statisticsAdapter: StatisticsAdapter? = null
    /**
     * Adapters kept as fields; outTypeCompareAdapter is refreshed by animateVisibleCharts when the
     * out-type list first comes fully into view.
     */
    internal var badgesAdapter: BadgesCompareAdapter? = null
    internal var awardsAdapter: BadgesCompareAdapter? = null
    internal var outTypeCompareAdapter: OutTypeCompareAdapter? = null


    /**
     * Each player's last-matches adapter.
     */
    internal var lastMatchesPlayerAAdapter: LastMatchesAdapter? = null
    internal var lastMatchesPlayerBAdapter: LastMatchesAdapter? = null



    /**
     * Created on the main looper the first time a card view event is scheduled, then reused so
     * each new event can cancel the pending one.
     */
    var handler: Handler? = null
    /**
     * Inflates the layout into binding, which the rest of the class reads until onDestroyView
     * clears it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBattingComparisonBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Clearing binding lets the network callbacks and delayed work see that the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Order matters: initControls loads tfRegular and the list layout managers, the charts then
     * use that typeface, and the listeners come last, once the views are set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()
        binding?.let {
            initLineChart(it.chartPlayingStyle)
            initBarChart(it.chartTotalMatches)
            initBarChart(it.chartStrikeRate)
            initBarChart(it.chartTotalRuns)
            initBarChart(it.chartTypesOfRuns)
            initBarChart(it.chartOutBetweenRuns)
            initBarChart(it.chartOutBetweenBalls)
        }
        bindWidgetEventHandler()
    }

    /**
     * Puts the page back into its waiting state for a new comparison: the playing-style, position,
     * types-of-runs and out-between-runs charts and the per-bowling-type section become invisible
     * with tag 1 so they reveal again, the per-bowling-type lists are hidden, and the three filter
     * indices return to 0 with white icons.
     */
    fun invalidateView() {

        binding?.run {
            this.rvOutTypes.tag = 1
            chartPlayingStyle.visibility = View.INVISIBLE
            chartPlayingStyle.tag = 1
            chartTotalMatches.visibility = View.INVISIBLE
            chartTotalMatches.tag = 1
            chartStrikeRate.visibility = View.INVISIBLE
            chartStrikeRate.tag = 1
            chartTotalRuns.visibility = View.INVISIBLE
            chartTotalRuns.tag = 1
            chartTypesOfRuns.visibility = View.INVISIBLE
            chartTypesOfRuns.tag = 1
            chartOutBetweenRuns.visibility = View.INVISIBLE
            chartOutBetweenRuns.tag = 1
            lnrBatsmenVsBowling.visibility = View.INVISIBLE
            // The per-bowling-type card is made visible again, even after an error hid it, while
            // its contents wait for the reveal that sends its request.
            cardBatsmenVsBowling.visibility = View.VISIBLE
            lnrBatsmenVsBowling.tag = 1
            recyclePlayerABatsmenVsBowling.visibility = View.GONE
            recyclePlayerBBatsmenVsBowling.visibility = View.GONE


            selectedFilterBattingPosition = 0
            selectedFilterTypeOfRuns = 0
            selectedFilterWagonInning = 0

            checkIsFilterApplied(ivFilterBattingPosition, selectedFilterBattingPosition)
            checkIsFilterApplied(ivFilterTypeOfRuns, selectedFilterTypeOfRuns)
            checkIsFilterApplied(this.ivFilterWagonWheel, selectedFilterWagonInning)
        }
    }


    /**
     * One-time view setup: the content stays hidden until data arrives, awards use a 3-column
     * grid, badges a horizontal list and the out-type and per-bowling-type lists vertical ones.
     * Nested scrolling is off on the awards, badges and out-type lists so they move with the page.
     */
    fun initControls() {
        binding?.run {
            lnrInsightData.visibility = View.GONE
            // tfRegular is assigned only here, so it is null until initControls runs.
            tfRegular = Typeface.createFromAsset(requireActivity().assets, getString(R.string.font_sourcesans_pro_regular))
            this.rvAwards.layoutManager = GridLayoutManager(requireActivity(), 3)
            this.rvAwards.isNestedScrollingEnabled = false

            this.rvBadges.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            this.rvBadges.isNestedScrollingEnabled = false

            this.rvOutTypes.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            this.rvOutTypes.isNestedScrollingEnabled = false

            this.recyclePlayerABatsmenVsBowling.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            this.recyclePlayerBBatsmenVsBowling.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }


    }

    /**
     * Sets the click, chart-selection and scroll listeners of the page. Most handlers read binding
     * with !!, which holds because they fire only while the view is alive.
     */
    fun bindWidgetEventHandler() {
        binding?.run {
            viewEmpty.btnAction.setOnClickListener {

                // From PlayerInsighsActivity the current activity stays open. When
                // secondPlayerName is set, FROM carries both screen names separated by a comma,
                // and the name is also passed as the short name id.
                if (requireActivity() is PlayerInsighsActivity) {
                    if (secondPlayerName != null)
                        requireActivity().startActivity(Intent(requireActivity(), SelectPlayerActivity::class.java).putExtra(AppConstants.EXTRA_PLAYER_TYPE, AppConstants.PLAYER_TYPE_ALL_TEAMS)
                            .putExtra(Constants.EXTRA_SHORT_NAME_ID, secondPlayerName).putExtra(Constants.FROM, ComparePlayerFragment::class.java.simpleName + "," + PlayerInsighsActivity::class.java.simpleName).putExtra(Constants.EXTRA_IN_PLAYER_COMPARE_MODULE, true))
                    else
                        requireActivity().startActivity(Intent(requireActivity(), SelectPlayerActivity::class.java).putExtra(AppConstants.EXTRA_PLAYER_TYPE, AppConstants.PLAYER_TYPE_ALL_TEAMS).putExtra(Constants.FROM, ComparePlayerFragment::class.java.simpleName).putExtra(Constants.EXTRA_IN_PLAYER_COMPARE_MODULE, true))
                } else {
                    // Outside PlayerInsighsActivity the activity always finishes. The search
                    // screen is opened first only when the host was started without a FROM extra.
                    if (requireActivity().intent.getStringExtra(Constants.FROM).isNullOrEmpty()) {
                        if (secondPlayerName != null) {
                            requireActivity().startActivity(Intent(requireActivity(), SelectPlayerActivity::class.java).putExtra(AppConstants.EXTRA_PLAYER_TYPE, AppConstants.PLAYER_TYPE_ALL_TEAMS).putExtra(Constants.EXTRA_SHORT_NAME_ID, secondPlayerName).putExtra(Constants.FROM, ComparePlayerFragment::class.java.simpleName).putExtra(Constants.EXTRA_IN_PLAYER_COMPARE_MODULE, true))
                        } else {
                            requireActivity().startActivity(Intent(requireActivity(), SelectPlayerActivity::class.java).putExtra(AppConstants.EXTRA_PLAYER_TYPE, AppConstants.PLAYER_TYPE_ALL_TEAMS).putExtra(Constants.FROM, ComparePlayerFragment::class.java.simpleName).putExtra(Constants.EXTRA_IN_PLAYER_COMPARE_MODULE, true))
                        }
                        requireActivity().finish()
                    } else
                        requireActivity().finish()

                }
            }
            // Tapping the tvEconomy child of a last-match row shows a fixed tooltip for 2 seconds;
            // plain row taps do nothing.
            rvPlayarALastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.tvEconomy -> showToolTip(view, "Test Match", 2000)
                    }
                }
            })

            // Player B's last-match rows behave like player A's.
            rvPlayarBLastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.tvEconomy -> {
                            showToolTip(view, "Test Match", 2000)
                        }
                    }
                }
            })

            // When a runs bar is selected, only the name of the player whose data set is
            // highlighted stays visible: data set 0 is player A and 1 is player B, and the first
            // highlight decides. With nothing selected both names leave the layout.
            chartTotalRuns.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (!chartTotalRuns.highlighted.isNullOrEmpty()) {
                        val highlight = chartTotalRuns.highlighted?.get(0)
                        tvTotalRunsPlayerAName.visibility = View.INVISIBLE
                        tvTotalRunsPlayerBName.visibility = View.INVISIBLE
                        if (highlight?.dataSetIndex == 0) {
                            tvTotalRunsPlayerAName.visibility = View.VISIBLE
                        } else if (highlight?.dataSetIndex == 1) {
                            tvTotalRunsPlayerBName.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onNothingSelected() {
                    tvTotalRunsPlayerAName.visibility = View.GONE
                    tvTotalRunsPlayerBName.visibility = View.GONE
                }
            })

            // Same selection rule for the innings chart.
            chartTotalMatches.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (!chartTotalMatches.highlighted.isNullOrEmpty()) {
                        val highlight = chartTotalMatches.highlighted?.get(0)
                        tvTotalMatchesPlayerAName.visibility = View.INVISIBLE
                        tvTotalMatchesPlayerBName.visibility = View.INVISIBLE
                        if (highlight?.dataSetIndex == 0) {
                            tvTotalMatchesPlayerAName.visibility = View.VISIBLE
                        } else if (highlight?.dataSetIndex == 1) {
                            tvTotalMatchesPlayerBName.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onNothingSelected() {
                    tvTotalMatchesPlayerAName.visibility = View.GONE
                    tvTotalMatchesPlayerBName.visibility = View.GONE
                }
            })

            // Same selection rule for the strike-rate chart.
            chartStrikeRate.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (!chartStrikeRate.highlighted.isNullOrEmpty()) {
                        val highlight = chartStrikeRate.highlighted?.get(0)
                        tvStrikeRatePlayerAName.visibility = View.INVISIBLE
                        tvStrikeRatePlayerBName.visibility = View.INVISIBLE
                        if (highlight?.dataSetIndex == 0) {
                            tvStrikeRatePlayerAName.visibility = View.VISIBLE
                        } else if (highlight?.dataSetIndex == 1) {
                            tvStrikeRatePlayerBName.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onNothingSelected() {
                    tvStrikeRatePlayerAName.visibility = View.GONE
                    tvStrikeRatePlayerBName.visibility = View.GONE
                }
            })

            // Player name labels are shown only while the page is scrolled to its bottom
            focusAwareView.onScrollStateChanged {
                // A true flag shows the playing-style and batting-position names of each player
                // who has position rows and hides the playing-style video icon; a false flag hides
                // those names.
                if (it) {
                    if (!binding!!.tvPlayingStylePlayerAName.isVisible) {
                        playingPositionDataPlayerA?.let {
                            if (it.isNotEmpty())
                                binding!!.tvPlayingStylePlayerAName.visibility = View.VISIBLE
                        }
                    }

                    if (!binding!!.tvPlayingStylePlayerBName.isVisible) {
                        playingPositionDataPlayerB?.let {
                            if (it.isNotEmpty())
                                binding!!.tvPlayingStylePlayerBName.visibility = View.VISIBLE
                        }
                    }

                    if (!binding!!.tvBattingPositionPlayerAName.isVisible) {
                        playingPositionDataPlayerA?.let {
                            if (it.isNotEmpty())
                                binding!!.tvBattingPositionPlayerAName.visibility = View.VISIBLE
                        }
                    }

                    if (!binding!!.tvBattingPositionPlayerBName.isVisible) {
                        playingPositionDataPlayerB?.let {
                            if (it.isNotEmpty())
                                binding!!.tvBattingPositionPlayerBName.visibility = View.VISIBLE

                        }
                    }


                    if (binding!!.ivVideoPlayingStyle.isVisible) {
                        binding!!.ivVideoPlayingStyle.visibility = View.GONE
                    }

                } else {
                    if (binding!!.tvPlayingStylePlayerAName.isVisible) {
                        binding!!.tvPlayingStylePlayerAName.visibility = View.GONE
                    }
                    if (binding!!.tvPlayingStylePlayerBName.isVisible) {
                        binding!!.tvPlayingStylePlayerBName.visibility = View.GONE
                    }

                    if (binding!!.tvBattingPositionPlayerAName.isVisible) {
                        binding!!.tvBattingPositionPlayerAName.visibility = View.GONE
                    }

                    if (binding!!.tvBattingPositionPlayerBName.isVisible) {
                        binding!!.tvBattingPositionPlayerBName.visibility = View.GONE
                    }

                }

            }

            // On every scroll step, charts that have just come fully into view are revealed and
            // animated. The playing-style names are hidden while the page is above its end: with a
            // last child 3000 px tall and a viewport of 800 px, any scrollY below 2200 hides them.
            focusAwareView.viewTreeObserver.addOnScrollChangedListener {
                animateVisibleCharts(binding!!, this@BattingComparisonFragmentKt)
                val view = focusAwareView.getChildAt(focusAwareView.childCount - 1)
                val outRect = Rect()
                view.getDrawingRect(outRect)
                if (focusAwareView.scrollY < outRect.bottom - focusAwareView.height) {
                    if (tvPlayingStylePlayerAName.isVisible) {
                        binding!!.tvPlayingStylePlayerAName.visibility = View.GONE
                    }
                    if (tvPlayingStylePlayerBName.isVisible) {
                        binding!!.tvPlayingStylePlayerBName.visibility = View.GONE
                    }
                }
            }

            // Fixed tooltip text with a 2-second auto hide.
            ivInfoBattingStats.setOnClickListener {
                showToolTip(it, "Values should be in millions", 2000)
            }

            // Hides the card's three icons, captures the card and shares it through
            // generateBitmapFromViewNestedScrollView, then shows the share and info icons again.
            ivShareBattingStats.setOnClickListener {
                binding!!.ivShareBattingStats.visibility = View.GONE
                binding!!.ivInfoBattingStats.visibility = View.GONE
                binding!!.ivVideoBattingStats.visibility = View.GONE
                requireContext().generateBitmapFromViewNestedScrollView(binding!!.cardPurple, context, binding!!.lnrInsightData, appName = resources.getString(R.string.cric_heroes), playerName = "")
                binding!!.ivShareBattingStats.visibility = View.VISIBLE
                binding!!.ivInfoBattingStats.visibility = View.VISIBLE
            }

            ivVideoBattingStats.setOnClickListener {
            }

            ivInfoOutType.setOnClickListener {
                showToolTip(it, "All status are calculate the different games out-type", 2000)
            }

            // Same capture-and-share steps for the out-type card.
            ivShareOutType.setOnClickListener {
                binding!!.ivShareOutType.visibility = View.GONE
                binding!!.ivInfoOutType.visibility = View.GONE
                binding!!.ivVideoOutType.visibility = View.GONE
                requireContext().generateBitmapFromViewNestedScrollView(binding!!.cardBlue, context, binding!!.lnrInsightData, appName = resources.getString(R.string.cric_heroes), playerName = "")
                binding!!.ivShareOutType.visibility = View.VISIBLE
                binding!!.ivInfoOutType.visibility = View.VISIBLE
            }

            ivVideoOutType.setOnClickListener {
            }

            ivInfoPlayingStyle.setOnClickListener {
                showToolTip(it, "Skind map shows the place where batsman scored runs.", 2000)
            }

            // Same capture-and-share steps for the playing-style layout.
            ivSharePlayingStyle.setOnClickListener {
                binding!!.ivSharePlayingStyle.visibility = View.GONE
                binding!!.ivInfoPlayingStyle.visibility = View.GONE
                binding!!.ivVideoPlayingStyle.visibility = View.GONE
                requireContext().generateBitmapFromViewNestedScrollView(binding!!.lnrPlayingStyle, context, binding!!.lnrInsightData, appName = resources.getString(R.string.cric_heroes), playerName = "")
                binding!!.ivSharePlayingStyle.visibility = View.VISIBLE
                binding!!.ivInfoPlayingStyle.visibility = View.VISIBLE
            }

            ivVideoPlayingStyle.setOnClickListener {
            }

            // Player A's name opens the skind-map dialog in mode 0 with the player's
            // skindMapImage, or IMAGE_URL joined to skindMap when that image is blank; empty
            // position rows show a no-data message and null rows do nothing.
            tvPlayingStylePlayerAName.setOnClickListener {
                playingPositionDataPlayerA?.let {
                    if (it.isNotEmpty()) {
                        Constants.showSkindMapDialog(requireContext(), 0, if (playerADetails?.skindMapImage.isNullOrBlank()) AppConstants.IMAGE_URL + playerADetails?.skindMap else playerADetails?.skindMapImage, it)
                    } else
                        showOnBoardMessage(requireContext(), binding!!.llContent, "There is no data available")
                }
            }

            // Player B follows the same rule with player B's fields.
            tvPlayingStylePlayerBName.setOnClickListener {

                playingPositionDataPlayerB?.let {
                    if (it.isNotEmpty()) {
                        Constants.showSkindMapDialog(requireContext(), 0, if (playerBDetails?.skindMapImage.isNullOrBlank()) AppConstants.IMAGE_URL + playerBDetails?.skindMap else playerBDetails?.skindMapImage, it)
                    } else
                        showOnBoardMessage(requireContext(), binding!!.llContent, "There is no data available")
                }
            }

            ivInfoCurrentForm.setOnClickListener {
                showToolTip(it, "All-Time form shows how some is performing since start of his career, Career-wise form shows his peak form (Seasons), Last 5 matches form shows how player is performing recently.", 2000)
            }

            // Same capture-and-share steps for the current-form layout.
            ivShareCurrentForm.setOnClickListener {
                binding!!.ivShareCurrentForm.visibility = View.GONE
                binding!!.ivInfoCurrentForm.visibility = View.GONE
                binding!!.ivVideoCurrentForm.visibility = View.GONE
                requireContext().generateBitmapFromViewNestedScrollView(binding!!.lnrCurrentForm, context, binding!!.lnrInsightData, appName = resources.getString(R.string.cric_heroes), playerName = "")
                binding!!.ivShareCurrentForm.visibility = View.VISIBLE
                binding!!.ivInfoCurrentForm.visibility = View.VISIBLE
            }

            ivVideoCurrentForm.setOnClickListener {
            }

            ivInfoBattingPosition.setOnClickListener {
                // This tooltip auto-hides after 5 seconds rather than 2.
                showToolTip(it, "This stat will help team to understand batting position best scored in this position.", 5000)
            }

            // Same capture-and-share steps for the batting-position layout.
            ivShareBattingPosition.setOnClickListener {
                binding!!.ivShareBattingPosition.visibility = View.GONE
                binding!!.ivInfoBattingPosition.visibility = View.GONE
                binding!!.ivVideoBattingPosition.visibility = View.GONE
                requireContext().generateBitmapFromViewNestedScrollView(binding!!.lnrBattingPosition, context, binding!!.lnrInsightData, appName = resources.getString(R.string.cric_heroes), playerName = "")
                binding!!.ivShareBattingPosition.visibility = View.VISIBLE
                binding!!.ivInfoBattingPosition.visibility = View.VISIBLE
            }

            ivVideoBattingPosition.setOnClickListener {
            }

            // The batting-position names open the dialog in mode 1 with batSkindMapImage, or the
            // raw batSkindMap when the image is blank; player A's call also passes
            // askForUnlockedVideo as false.
            tvBattingPositionPlayerAName.setOnClickListener {
                playingPositionDataPlayerA?.let {
                    if (it.isNotEmpty())
                        Constants.showSkindMapDialog(requireContext(), 1, if (playerADetails?.batSkindMapImage.isNullOrBlank()) playerADetails?.batSkindMap else playerADetails?.batSkindMapImage, it, askForUnlockedVideo = false)
                    else
                        showOnBoardMessage(requireContext(), binding!!.llContent, "There is no data available")
                }
            }

            tvBattingPositionPlayerBName.setOnClickListener {

                playingPositionDataPlayerB?.let {
                    if (it.isNotEmpty())
                        Constants.showSkindMapDialog(requireContext(), 1, if (playerBDetails?.batSkindMapImage.isNullOrBlank()) playerBDetails?.batSkindMap else playerBDetails?.batSkindMapImage, it)
                    else
                        showOnBoardMessage(requireContext(), binding!!.llContent, "There is no data available")
                }
            }

            // The filter entries are built on the first tap only, from both players' innings
            // data. Entry 0 is "All Innings".
            ivFilterBattingPosition.setOnClickListener {
                // Both players' details must be present; otherwise an error message is shown
                // against the icon. The menu comes from the parent fragment, which must be
                // ComparePlayerFragment.
                if (playerADetails != null && playerBDetails != null) {
                    if (battingPositionFilterTypes.isNullOrEmpty()) {
                        // Builds one bucket of position data per filter entry, so bucket i of
                        // each player lines up with filter entry i.
                        setBattingPositionFilterTypes()
                        (requireParentFragment() as ComparePlayerFragment).bindFilterMenu(it, FILTER_BATTING_POSITION, battingPositionFilterTypes!!, selectedFilterBattingPosition!!)
                    } else {
                        (requireParentFragment() as ComparePlayerFragment).bindFilterMenu(it, FILTER_BATTING_POSITION, battingPositionFilterTypes!!, selectedFilterBattingPosition!!)
                    }
                } else
                    showErrorMessage(binding!!.root, it, resources.getString(R.string.data_not_available_yet_for_this_player))
            }


            ivInfoBattingBadges.setOnClickListener {
                showToolTip(it, "Maximum Ranking!! summarise list of batsmen's by several stats", 2000)
            }

            // Same capture-and-share steps for the badges card.
            ivShareBattingBadges.setOnClickListener {
                binding!!.ivShareBattingBadges.visibility = View.GONE
                binding!!.ivInfoBattingBadges.visibility = View.GONE
                binding!!.ivVideoBattingBadges.visibility = View.GONE
                requireContext().generateBitmapFromViewNestedScrollView(binding!!.cardVioletBadges, context, binding!!.lnrInsightData, appName = resources.getString(R.string.cric_heroes), playerName = "")
                binding!!.ivShareBattingBadges.visibility = View.VISIBLE
                binding!!.ivInfoBattingBadges.visibility = View.VISIBLE
            }

            ivVideoBattingBadges.setOnClickListener {
            }


            ivInfoAwards.setOnClickListener {
                showToolTip(it, "Awards!!Smart stats shows the strength of players.", 2000)
            }

            // Same capture-and-share steps for the awards card.
            ivShareAwards.setOnClickListener {
                binding!!.ivShareAwards.visibility = View.GONE
                binding!!.ivInfoAwards.visibility = View.GONE
                binding!!.ivVideoAwards.visibility = View.GONE
                requireContext().generateBitmapFromViewNestedScrollView(binding!!.cardGreenAward, context, binding!!.lnrInsightData, appName = resources.getString(R.string.cric_heroes), playerName = "")
                binding!!.ivShareAwards.visibility = View.VISIBLE
                binding!!.ivInfoAwards.visibility = View.VISIBLE
            }

            ivVideoAwards.setOnClickListener {
            }


            ivInfoTypeOfRuns.setOnClickListener {
                showToolTip(it, "Out percentage describes percent in which how many times does the player scores x runs before going out.", 2000)
            }

            // Same capture-and-share steps for the type-of-runs card.
            ivShareTypeOfRuns.setOnClickListener {
                binding!!.ivShareTypeOfRuns.visibility = View.GONE
                binding!!.ivInfoTypeOfRuns.visibility = View.GONE
                binding!!.ivVideoTypeOfRuns.visibility = View.GONE
                requireContext().generateBitmapFromViewNestedScrollView(binding!!.cardGreenTypes, context, binding!!.lnrInsightData, appName = resources.getString(R.string.cric_heroes), playerName = "")
                binding!!.ivShareTypeOfRuns.visibility = View.VISIBLE
                binding!!.ivInfoTypeOfRuns.visibility = View.VISIBLE
            }

            ivVideoTypeOfRuns.setOnClickListener {
            }

            // Needs both players. When the entry list is empty it is filled from player A's
            // bowlingStyle values; when it is empty or holds exactly 4 entries, each
            // typesOfRunsAll field is rebuilt from the rows in turn, so it ends as a copy built
            // from that list's last row, before the parent's menu opens.
            ivFilterTypeOfRuns.setOnClickListener {
                if (playerADetails != null && playerBDetails != null) {
                    if (typeOfRunsFilterTypes.isNullOrEmpty() || typeOfRunsFilterTypes!!.size == 4) {
                        if (typeOfRunsFilterTypes.isNullOrEmpty()) {
                            typesOfRunsDataPlayerA?.forEach {
                                typeOfRunsFilterTypes?.add(FilterModel(0, it.bowlingStyle))
                            }
                        }
                        typesOfRunsDataPlayerA?.forEach {
                            typesOfRunsAllPlayerA = BatsmanTypeOfRunsGraph(it.type, it.color, it.colorCode, it.yPer)
                            typesOfRunsAllPlayerA?.ball = it.ball
                            typesOfRunsAllPlayerA?.run = it.run
                            typesOfRunsAllPlayerA?.dismissal = it.dismissal
                        }
                        typesOfRunsDataPlayerB?.forEach {
                            typesOfRunsAllPlayerB = BatsmanTypeOfRunsGraph(it.type, it.color, it.colorCode, it.yPer)
                            typesOfRunsAllPlayerB?.ball = it.ball
                            typesOfRunsAllPlayerB?.run = it.run
                            typesOfRunsAllPlayerB?.dismissal = it.dismissal
                        }
                        (requireParentFragment() as ComparePlayerFragment).bindFilterMenu(it, FILTER_TYPES_OF_RUNS, typeOfRunsFilterTypes!!, selectedFilterTypeOfRuns!!)
                    } else {
                        // With any other list size the "All Bowlers" row (first in each list)
                        // is reset and summed again on every tap. For example, entries with 10
                        // and 15 balls give a total of 25 balls each time the icon is pressed.
                        typesOfRunsDataPlayerA?.firstOrNull()?.run {
                            // Counters of the first row go to 0 before the loop adds every row
                            // into it.
                            this.ball = 0
                            this.run = 0
                            this.dismissal = 0
                            typesOfRunsDataPlayerA?.forEach {
                                this.ball += it.ball
                                this.run += it.run
                                this.dismissal += it.dismissal
                            }
                        }
                        typesOfRunsDataPlayerB?.firstOrNull()?.run {
                            this.ball = 0
                            this.run = 0
                            this.dismissal = 0
                            typesOfRunsDataPlayerB?.forEach {
                                this.ball += it.ball
                                this.run += it.run
                                this.dismissal += it.dismissal
                            }
                        }
                        (requireParentFragment() as ComparePlayerFragment).bindFilterMenu(it, FILTER_TYPES_OF_RUNS, typeOfRunsFilterTypes!!, selectedFilterTypeOfRuns!!)
                    }
                } else
                    showErrorMessage(binding!!.root, it, resources.getString(R.string.data_not_available_yet_for_this_player))
            }

            // Player A's name opens a text summary of A measured against B, led by A's batting
            // style: rightHand "0" reads Right Hand Bat and any other value Left Hand Bat. Both
            // charted rows must exist, or the tap does nothing. Filter 0 gives the all-bowlers
            // text, any other filter the per-type text with an out percentage.
            tvTypesOfRunsPlayerAName.setOnClickListener {

                val battingStyle = "Batting Style : ${playerADetails?.rightHand?.run { if (this == "0") "Right Hand Bat" else "Left Hand Bat" }}"
                if (typesOfRunsAllPlayerA != null && typesOfRunsAllPlayerB != null) {
                    if (selectedFilterTypeOfRuns == 0) {
                        val messageBuilder = "Against All : \n"
                        // PERCENT is a plain share of the other player's value, while percentage
                        // is a share of both together. Example: A with 60 balls and B with 40
                        // gives 60 × 100 / (60 + 40) = 60% on the looking-order line. A zero
                        // divisor gives 0 rather than a division by zero.
                        val runScoringBuilder = "\n\nRun Scoring Percentage : ${Math.round(typesOfRunsAllPlayerA!!.run?.PERCENT(typesOfRunsAllPlayerB?.dismissal?.TO_DOUBLE()!!) ?: 0.0)}%"
                        val ballScoringBuilder = "\nBall Consuming Percentage : ${Math.round(typesOfRunsAllPlayerA!!.ball?.PERCENT(typesOfRunsAllPlayerB?.dismissal?.TO_DOUBLE()!!) ?: 0.0)}%"
                        val orderBuilder = "\nLooking Order Percentage : ${Math.round(typesOfRunsAllPlayerA!!.ball?.percentage(typesOfRunsAllPlayerB!!.ball?.toDouble() ?: 0.0) ?: 0.0)}%"
                        // A missing tournamentId or teamId is sent as -1, as the requests do for
                        // a missing player.
                        showInsightsTypesObject(tvTypesOfRunsPlayerAName, "Types of Run", "$battingStyle\n\n$messageBuilder$runScoringBuilder$ballScoringBuilder$orderBuilder", playerNavigationDetails = PlayerNavigationDetails(playerId, tournamentId.TO_INT() ?: -1, teamId.TO_INT() ?: -1, shareText, shareTitle = "Types of Runs", shareMessage = "", insightsName = "Types of Runs",
                            isFromBattingComparison = true, playerNo = 0, pitchTypes = "$battingStyle\n\n$messageBuilder$runScoringBuilder$ballScoringBuilder$orderBuilder", selectedFilterType = typesOfRunsBowlingType))
                    } else {
                        // filterTypesOfRuns keeps each player's row for the selected bowling type
                        // in the typesOfRunsAll fields, so both players are compared on the same
                        // type.
                        if (typesOfRunsAllPlayerA != null && typesOfRunsAllPlayerB != null) {
                            // The per-type text adds Out Percentage from both players' dismissals;
                            // for example 3 and 1 give 3 × 100 / 4 = 75%. Math.round turns each
                            // double into a whole number.
                            val runScoringBuilder = "Run Scoring Percentage : ${Math.round(typesOfRunsAllPlayerA!!.run?.PERCENT(typesOfRunsAllPlayerB!!.run?.TO_DOUBLE()!!) ?: 0.0)}%"
                            val ballScoringBuilder = "\nBall Consuming Percentage : ${Math.round(typesOfRunsAllPlayerA!!.ball?.PERCENT(typesOfRunsAllPlayerB!!.dismissal?.TO_DOUBLE()!!) ?: 0.0)}%"
                            val orderBuilder = "\nLooking Order Percentage : ${Math.round(typesOfRunsAllPlayerA!!.ball?.percentage(typesOfRunsAllPlayerB!!.ball?.toDouble() ?: 0.0) ?: 0.0)}%"
                            val outBuilder = "\nOut Percentage : ${Math.round(typesOfRunsAllPlayerA!!.dismissal?.percentage(typesOfRunsAllPlayerB!!.dismissal?.toDouble() ?: 0.0) ?: 0.0)}%"

                            showInsightsTypesObject(tvTypesOfRunsPlayerAName, "Types of Run", "$battingStyle\n\nAgainst Type : ${typesOfRunsAllPlayerA!!.type}\n\n$runScoringBuilder$ballScoringBuilder$orderBuilder$outBuilder",
                                playerNavigationDetails = PlayerNavigationDetails(playerId, tournamentId.TO_INT() ?: -1, teamId.TO_INT() ?: -1, shareText, shareTitle = "Types of Runs", shareMessage = "", insightsName = "Types of Runs",
                                    isFromBattingComparison = true, playerNo = 1, pitchTypes = "$battingStyle\n\nAgainst Type : ${typesOfRunsAllPlayerA!!.type}\n\n$runScoringBuilder$ballScoringBuilder$orderBuilder$outBuilder", selectedFilterType = typesOfRunsBowlingType))
                        }
                    }
                }
            }

            tvTypesOfRunsPlayerBName.setOnClickListener {
                // Player B's summary mirrors player A's with the roles swapped, using B's batting
                // style and B's id.
                val battingStyle = "Batting Style : ${playerBDetails?.rightHand?.run { if (this == "0") "Right Hand Bat" else "Left Hand Bat" }}"
                if (typesOfRunsAllPlayerA != null && typesOfRunsAllPlayerB != null) {
                    if (selectedFilterTypeOfRuns == 0) {
                        val messageBuilder = "Against All :\n"
                        val runScoringBuilder = "\n\nRun Scoring Percentage : ${Math.round(typesOfRunsAllPlayerB!!.run?.PERCENT(typesOfRunsAllPlayerA?.dismissal?.TO_DOUBLE()!!) ?: 0.0)}%"
                        val ballScoringBuilder = "\nBall Consuming Percentage : ${Math.round(typesOfRunsAllPlayerB!!.ball?.PERCENT(typesOfRunsAllPlayerA?.dismissal?.TO_DOUBLE()!!) ?: 0.0)}%"
                        val orderBuilder = "\nLooking Order Percentage : ${Math.round(typesOfRunsAllPlayerB!!.ball?.percentage(typesOfRunsAllPlayerA!!.ball?.toDouble() ?: 0.0) ?: 0.0)}%"
                        // Player A's handler passes playerId first; this one passes player B's id
                        // in that position.
                        showInsightsTypesObject(tvTypesOfRunsPlayerBName, "Types of Run", "$battingStyle\n\n$messageBuilder$runScoringBuilder$ballScoringBuilder$orderBuilder",
                            playerNavigationDetails = PlayerNavigationDetails(playerBDetails?.pkPlayerId, tournamentId.TO_INT() ?: -1, teamId.TO_INT() ?: -1, shareText, shareTitle = "Types of Runs", shareMessage = "", insightsName = "Types of Runs",
                                isFromBattingComparison = true, playerNo = 0, pitchTypes = "$battingStyle\n\n$messageBuilder$runScoringBuilder$ballScoringBuilder$orderBuilder", selectedFilterType = typesOfRunsBowlingType))
                    } else {
                        if (typesOfRunsAllPlayerA != null && typesOfRunsAllPlayerB != null) {
                            val runScoringBuilder = "Run Scoring Percentage : ${Math.round(typesOfRunsAllPlayerB!!.run?.PERCENT(typesOfRunsAllPlayerA!!.run?.TO_DOUBLE()!!) ?: 0.0)}%"
                            val ballScoringBuilder = "\nBall Consuming Percentage : ${Math.round(typesOfRunsAllPlayerB!!.ball?.PERCENT(typesOfRunsAllPlayerA!!.ball?.TO_DOUBLE()!!) ?: 0.0)}%"
                            val orderBuilder = "\nLooking Order Percentage : ${Math.round(typesOfRunsAllPlayerB!!.ball?.percentage(typesOfRunsAllPlayerA!!.ball?.toDouble() ?: 0.0) ?: 0.0)}%"
                            val outBuilder = "\nOut Percentage : ${Math.round(typesOfRunsAllPlayerB!!.dismissal?.percentage(typesOfRunsAllPlayerA!!.dismissal?.toDouble() ?: 0.0) ?: 0.0)}%"

                            showInsightsTypesObject(tvTypesOfRunsPlayerBName, "Types of Run", "$battingStyle\n\nAgainst : ${typesOfRunsAllPlayerB!!.type}\n\n$runScoringBuilder$ballScoringBuilder$orderBuilder$outBuilder",
                                playerNavigationDetails = PlayerNavigationDetails(playerBDetails?.pkPlayerId, tournamentId.TO_INT() ?: -1, teamId.TO_INT() ?: -1, shareText, shareTitle = "Types of Runs", shareMessage = "", insightsName = "Types of Runs",
                                    isFromBattingComparison = true, playerNo = 1, pitchTypes = "$battingStyle\n\nAgainst Type : ${typesOfRunsAllPlayerB!!.type}\n\n$runScoringBuilder$ballScoringBuilder$orderBuilder$outBuilder", selectedFilterType = typesOfRunsBowlingType))
                        }
                    }
                }
            }


            ivInfoOutBetweenRuns.setOnClickListener {
                showToolTip(it, "Out percentage describes percent in which how many times does the player scores x runs before going out.", 2000)
            }

            // Same capture-and-share steps for the out-between-runs card.
            ivShareOutBetweenRuns.setOnClickListener {
                binding!!.ivShareOutBetweenRuns.visibility = View.GONE
                binding!!.ivInfoOutBetweenRuns.visibility = View.GONE
                binding!!.ivVideoOutBetweenRuns.visibility = View.GONE
                requireContext().generateBitmapFromViewNestedScrollView(binding!!.cardOutBetweenRuns, context, binding!!.lnrInsightData, appName = resources.getString(R.string.cric_heroes), playerName = "")
                binding!!.ivShareOutBetweenRuns.visibility = View.VISIBLE
                binding!!.ivInfoOutBetweenRuns.visibility = View.VISIBLE
            }

            ivVideoOutBetweenRuns.setOnClickListener {
            }

            // The name's tag holds "1" while the name is underlined and null otherwise; toInt
            // reads null as 0, so the first tap underlines the name with a span, sets the chart
            // tag to left and the name tag to 1, and the next tap puts back the plain name and
            // clears both tags.
            tvOutBetweenRunsPlayerAName.setOnClickListener {
                val outBetweenRunsPlayer = SpannableString(tvOutBetweenRunsPlayerAName.text)
                if (!tvOutBetweenRunsPlayerAName.tag.toInt().isOdd()) {
                    outBetweenRunsPlayer.setSpan(UnderlineSpan(), 0, outBetweenRunsPlayer.length, 0)
                    tvOutBetweenRunsPlayerAName.text = outBetweenRunsPlayer
                    chartOutBetweenRuns.tag = "left"
                    tvOutBetweenRunsPlayerAName.tag = "1"
                } else {
                    tvOutBetweenRunsPlayerAName.tag = null
                    chartOutBetweenRuns.tag = null
                    tvOutBetweenRunsPlayerAName.text = playerADetails!!.name
                }
            }
            // Player B's name works the same way with the chart tag right.
            tvOutBetweenRunsPlayerBName.setOnClickListener {
                val outBetweenRunsPlayer = SpannableString(tvOutBetweenRunsPlayerBName.text)
                if (!tvOutBetweenRunsPlayerBName.tag.toInt().isOdd()) {
                    outBetweenRunsPlayer.setSpan(UnderlineSpan(), 0, outBetweenRunsPlayer.length, 0)
                    tvOutBetweenRunsPlayerBName.text = outBetweenRunsPlayer
                    chartOutBetweenRuns.tag = "right"
                    tvOutBetweenRunsPlayerBName.tag = "1"
                } else {
                    tvOutBetweenRunsPlayerBName.tag = null
                    chartOutBetweenRuns.tag = null
                    tvOutBetweenRunsPlayerBName.text = playerBDetails!!.name
                }
            }

            ivInfoOutBetweenBalls.setOnClickListener {
                showToolTip(it, "Out percentage describes percent in which how many times does the player scores x runs before going out.", 2000)
            }

            // Same capture-and-share steps for the out-between-balls card.
            ivShareOutBetweenBalls.setOnClickListener {
                binding!!.ivShareOutBetweenBalls.visibility = View.GONE
                binding!!.ivInfoOutBetweenBalls.visibility = View.GONE
                binding!!.ivVideoOutBetweenBalls.visibility = View.GONE
                requireContext().generateBitmapFromViewNestedScrollView(binding!!.cardOutBetweenBalls, context, binding!!.lnrInsightData, appName = resources.getString(R.string.cric_heroes), playerName = "")
                binding!!.ivShareOutBetweenBalls.visibility = View.VISIBLE
                binding!!.ivInfoOutBetweenBalls.visibility = View.VISIBLE
            }

            ivVideoOutBetweenBalls.setOnClickListener {
            }

            // Same toggle for the balls card; turning player A on also clears player B's tag when
            // it is set, so only one name is marked at a time.
            tvOutBetweenBallsPlayerAName.setOnClickListener {
                val outBetweenRunsPlayer = SpannableString(tvOutBetweenBallsPlayerAName.text)
                if (!tvOutBetweenBallsPlayerAName.tag.toInt().isOdd()) {
                    outBetweenRunsPlayer.setSpan(UnderlineSpan(), 0, outBetweenRunsPlayer.length, 0)

                    tvOutBetweenBallsPlayerAName.tag = "1"
                    tvOutBetweenBallsPlayerAName.text = outBetweenRunsPlayer
                    chartOutBetweenBalls.tag = "left"
                    if (binding!!.tvOutBetweenBallsPlayerBName.tag.toInt().isOdd()) {
                        binding!!.tvOutBetweenBallsPlayerBName.tag = null
                        val name = SpannableString(binding!!.tvOutBetweenBallsPlayerBName.text)
                        name.removeSpan(UnderlineSpan())
                        binding!!.tvOutBetweenBallsPlayerBName.text = name
                    }
                } else {
                    tvOutBetweenBallsPlayerAName.tag = null
                    chartOutBetweenBalls.tag = null
                    tvOutBetweenBallsPlayerAName.text = playerADetails!!.name
                }
            }

            // Mirror of player A's balls-card toggle, clearing A's tag when B is turned on.
            tvOutBetweenBallsPlayerBName.setOnClickListener {
                val outBetweenRunsPlayer = SpannableString(tvOutBetweenBallsPlayerBName.text)
                if (!tvOutBetweenBallsPlayerBName.tag.toInt().isOdd()) {
                    outBetweenRunsPlayer.setSpan(UnderlineSpan(), 0, outBetweenRunsPlayer.length, 0)
                    tvOutBetweenBallsPlayerBName.text = outBetweenRunsPlayer
                    chartOutBetweenBalls.tag = "right"
                    tvOutBetweenBallsPlayerBName.tag = "1"
                    if (binding!!.tvOutBetweenBallsPlayerAName.tag.toInt().isOdd()) {
                        binding!!.tvOutBetweenBallsPlayerAName.tag = null
                        val name = SpannableString(binding!!.tvOutBetweenBallsPlayerAName.text)
                        name.removeSpan(UnderlineSpan())
                        binding!!.tvOutBetweenBallsPlayerAName.text = name
                    }
                } else {
                    tvOutBetweenBallsPlayerBName.tag = null
                    chartOutBetweenBalls.tag = null
                    tvOutBetweenBallsPlayerBName.text = playerBDetails!!.name
                }
            }

            // Hides the share icon and makes the filter, info and video icons invisible, which
            // keeps their space, while the wagon-wheel card is captured and shared; all four come
            // back afterwards.
            ivShareWagonWheel.setOnClickListener {
                it.visibility = View.GONE
                ivFilterWagonWheel.visibility = View.INVISIBLE
                ivInfoWagonWheel.visibility = View.INVISIBLE
                ivVideoWagonWheel.visibility = View.INVISIBLE
                requireContext().generateBitmapFromView(binding!!.cardWagonWheel, context, insightAdsContainer = this@BattingComparisonFragmentKt.binding!!.lnrInsightData, appName = resources.getString(R.string.cric_heroes), playerName = "")

                it.visibility = View.VISIBLE
                ivFilterWagonWheel.visibility = View.VISIBLE
                ivInfoWagonWheel.visibility = View.VISIBLE
                ivVideoWagonWheel.visibility = View.VISIBLE
            }

            ivVideoWagonWheel.setOnClickListener {
            }

            ivInfoWagonWheel.setOnClickListener {
                showToolTip(it, "Wagon Wheels are the types of charts shows where the player hits daturs shots.", 2000)
            }

            ivFilterWagonWheel.setOnClickListener {
                // With Constants.isContired set and both players present, each tap flips the
                // innings filter between 0 and 1. At 1 only player B's wagon-wheel card is shown
                // and the icon is selected; at 0 both cards are hidden. bindWagonWheelFilter
                // recolours the icon either way. Without the flag the host's become-pro sheet
                // opens, which needs PlayerInsighsActivity as host; with the flag but a missing
                // player a tooltip is shown.
                if (Constants.isContired && (playerADetails != null && playerBDetails != null)) {
                    if (selectedFilterWagonInning == 0) {
                        ivFilterWagonWheel.isSelected = true
                        selectedFilterWagonInning = 1
                        val name = SpannableString(binding!!.tvBowlingStylePlayerBName.text as String?)
                        name.removeSpan(UnderlineSpan())
                        binding!!.tvBowlingStylePlayerBName.text = name
                        binding!!.tvBowlingStylePlayerBName.tag = "left"
                        binding!!.cardWagonWheelPlayerA.visibility = View.GONE
                        binding!!.cardWagonWheelPlayerB.visibility = View.VISIBLE

                        binding!!.tvBowlingStylePlayerAName.tag = "left"
                        val nameA = SpannableString(binding!!.tvBowlingStylePlayerAName.text as String?)
                        nameA.removeSpan(UnderlineSpan())
                        binding!!.tvBowlingStylePlayerAName.text = nameA

                        bindWagonWheelFilter()
                    } else {
                        ivFilterWagonWheel.isSelected = false
                        selectedFilterWagonInning = 0
                        val name = SpannableString(binding!!.tvBowlingStylePlayerBName.text as String?)
                        name.removeSpan(UnderlineSpan())
                        binding!!.tvBowlingStylePlayerBName.text = name
                        binding!!.tvBowlingStylePlayerBName.tag = "left"
                        binding!!.cardWagonWheelPlayerA.visibility = View.GONE
                        binding!!.cardWagonWheelPlayerB.visibility = View.GONE


                        bindWagonWheelFilter()
                    }
                } else if (!Constants.isContired)
                    (this@BattingComparisonFragmentKt.requireActivity() as PlayerInsighsActivity).openBottomSheetForBecomePro()
                else
                    showToolTip(it, "Wagon wheel is not found for this match", 2000)

            }

            ivInfoBatsmenVsBowling.setOnClickListener {
                showToolTip(it, "All stats shows stats of batting players against to bowline type.", 2000)
            }

            // The batsmen-vs-bowling share and info icons become INVISIBLE, keeping their space,
            // while the video icon leaves the layout; share and info return afterwards.
            ivShareBatsmenVsBowling.setOnClickListener {
                binding!!.ivShareBatsmenVsBowling.visibility = View.INVISIBLE
                binding!!.ivInfoBatsmenVsBowling.visibility = View.INVISIBLE
                ivVideoBatsmenVsBowling.visibility = View.GONE
                requireContext().generateBitmapFromViewNestedScrollView(binding!!.cardBatsmenVsBowling, context, binding!!.lnrInsightData, appName = resources.getString(R.string.cric_heroes), playerName = "")
                binding!!.ivShareBatsmenVsBowling.visibility = View.VISIBLE
                binding!!.ivInfoBatsmenVsBowling.visibility = View.VISIBLE
            }

            ivVideoBatsmenVsBowling.setOnClickListener {
            }

        }
    }

    companion object {

        /**
         * Repeats the main request with the ids stored by setData.
         */
        fun onLoadBattingStats(fragment: BattingComparisonFragmentKt, it: View) {
            fragment.setBattingStates(fragment.playerId, fragment.playerBDetails?.pkPlayerId)
        }

        // Once scrolling stops, logs a load event for the first card title that is visible.
        fun onScrollingChanged(fragment: BattingComparisonFragmentKt, binding: FragmentBattingComparisonBinding, isScrolling: Boolean) {
            // Only a stop in scrolling counts, and the when takes the first visible title in card
            // order, so one event per stop is scheduled; insightsCardLoadEvent then replaces any
            // earlier pending event.
            if (!isScrolling) {
                Logger.d("event----  stop scrolling")

                when {
                    fragment.isVisible(binding.tvBattingStats) -> fragment.insightsCardLoadEvent(binding.tvBattingStats)

                    fragment.isVisible(binding.tvOutType) -> fragment.insightsCardLoadEvent(binding.tvOutType)

                    fragment.isVisible(binding.tvPlayingStyle) -> fragment.insightsCardLoadEvent(binding.tvPlayingStyle)

                    fragment.isVisible(binding.tvBatsmenVsBowlingTitle) -> fragment.insightsCardLoadEvent(binding.tvBatsmenVsBowlingTitle)

                    fragment.isVisible(binding.tvCurrentForm) -> fragment.insightsCardLoadEvent(binding.tvCurrentForm)

                    fragment.isVisible(binding.tvBattingPosition) -> fragment.insightsCardLoadEvent(binding.tvBattingPosition)

                    fragment.isVisible(binding.tvWagonWheel) -> fragment.insightsCardLoadEvent(binding.tvWagonWheel)

                    fragment.isVisible(binding.tvOutBetweenRuns) -> fragment.insightsCardLoadEvent(binding.tvOutBetweenRuns)

                    fragment.isVisible(binding.tvOutBetweenBalls) -> fragment.insightsCardLoadEvent(binding.tvOutBetweenBalls)

                    fragment.isVisible(binding.tvBattingBadges) -> fragment.insightsCardLoadEvent(binding.tvBattingBadges)

                    fragment.isVisible(binding.tvAwards) -> fragment.insightsCardLoadEvent(binding.tvAwards)

                    fragment.isVisible(binding.tvTypesOfRuns) -> fragment.insightsCardLoadEvent(binding.tvTypesOfRuns)
                }
            }
        }

        /**
         * Each chart and list reacts only on its first full appearance after invalidateView, since
         * isViewVisible flips its tag from 1 to 0 when it reports true: charts animate, the
         * out-type list rebinds and the per-bowling-type request is sent.
         */
        fun animateVisibleCharts(binding: FragmentBattingComparisonBinding, fragment: BattingComparisonFragmentKt) {
            val scrollBounds = Rect()
            binding.focusAwareView.getHitRect(scrollBounds)

            if (fragment.isViewVisible(binding.chartPlayingStyle)) {
                binding.chartPlayingStyle.animateX(2000)
            }

            if (fragment.isViewVisible(binding.chartOutBetweenRuns)) {
                binding.chartOutBetweenRuns.animateXY(2000, 2000)
            }

            if (fragment.isViewVisible(binding.chartOutBetweenBalls)) {
                binding.chartOutBetweenBalls.animateXY(2000, 2000)
            }

            if (fragment.isViewVisible(binding.chartTotalRuns)) {
                binding.chartTotalRuns.animateXY(2000, 2000)
            }

            if (fragment.isViewVisible(binding.chartTotalMatches)) {
                binding.chartTotalMatches.animateXY(2000, 2000)
            }

            if (fragment.isViewVisible(binding.chartStrikeRate)) {
                binding.chartStrikeRate.animateXY(2000, 2000)
            }

            if (fragment.isViewVisible(binding.chartTypesOfRuns)) {
                binding.chartTypesOfRuns.animateXY(2000, 2000)
            }

            if (fragment.isViewVisible(binding.rvOutTypes)) {
                fragment.outTypeCompareAdapter?.notifyDataSetChanged()
            }

            if (fragment.isViewVisible(binding.lnrBatsmenVsBowling)) {
                fragment.getPlayerBattingComparisonPerformanceAgainstBowlingType()
            }
        }

        /**
         * Companion form of the card handlers for the statistics card: help tooltip with no auto
         * hide, then the info action event.
         */
        fun onBattingStatsInfoClick(fragment: BattingComparisonFragmentKt, binding: FragmentBattingComparisonBinding, it: View) {
            fragment.showToolTip(binding.ivInfoBattingStats, fragment.battingComparison!!.statistics!!.graphConfig!!.helpText, 0L)
            fragment.insightsCardActionEvent(binding.tvBattingStats, "info")
        }

        /**
         * Share path for the statistics card, in the same order as the instance handlers: icons
         * hidden, card and texts set, deep link appended, image shared.
         */
        fun onBattingStatsShareClick(fragment: BattingComparisonFragmentKt, binding: FragmentBattingComparisonBinding, it: View) {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)

            fragment.shareView = binding.cardBattingStats

            fragment.shareText = fragment.battingComparison!!.statistics!!.graphConfig!!.helpText
            fragment.shareContentType = fragment.battingComparison!!.statistics!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        fun onBattingStatsVideoClick(fragment: BattingComparisonFragmentKt, binding: FragmentBattingComparisonBinding, it: View) {

            if (!Utils.isEmptyString(fragment.battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.battingComparison!!.statistics!!.graphConfig!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvBattingStats, "video")
            }
        }

        /**
         * Info for the out-type card, with the out-type section's help text.
         */
        fun onOutTypeInfoClick(fragment: BattingComparisonFragmentKt, binding: FragmentBattingComparisonBinding, it: View) {
            fragment.showToolTip(binding.ivInfoOutType, fragment.battingComparison!!.outTypeGraphData!!.graphConfig!!.helpText, 0L)
            fragment.insightsCardActionEvent(binding.tvOutType, "info")
        }

        /**
         * Share for the out-type card, with its config supplying text and name.
         */
        fun onOutTypeShareClick(fragment: BattingComparisonFragmentKt, binding: FragmentBattingComparisonBinding, it: View) {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)

            fragment.shareView = binding.cardOutType

            fragment.shareText = fragment.battingComparison!!.outTypeGraphData!!.graphConfig!!.helpText
            fragment.shareContentType = fragment.battingComparison!!.outTypeGraphData!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        fun onOutTypeVideoClick(fragment: BattingComparisonFragmentKt, binding: FragmentBattingComparisonBinding, it: View) {
            if (!Utils.isEmptyString(fragment.battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.battingComparison!!.statistics!!.graphConfig!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvOutType, "video")
            }
        }

        /**
         * Info for the playing-style card, with that section's help text.
         */
        fun onPlayingStyleInfoClick(fragment: BattingComparisonFragmentKt, binding: FragmentBattingComparisonBinding, it: View) {
            fragment.showToolTip(binding.ivInfoPlayingStyle, fragment.battingComparison!!.playingStyleGraphData!!.graphConfig!!.helpText, 0L)
            fragment.insightsCardActionEvent(binding.tvPlayingStyle, "info")
        }

        /**
         * Share for the playing-style card, capturing cardplayingStyle.
         */
        fun onPlayingStyleShareClick(fragment: BattingComparisonFragmentKt, binding: FragmentBattingComparisonBinding, it: View) {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)

            fragment.shareView = binding.cardplayingStyle

            fragment.shareText = fragment.battingComparison!!.playingStyleGraphData!!.graphConfig!!.helpText
            fragment.shareContentType = fragment.battingComparison!!.playingStyleGraphData!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        fun onPlayingStyleVideoClick(fragment: BattingComparisonFragmentKt, binding: FragmentBattingComparisonBinding, it: View) {
            if (!Utils.isEmptyString(fragment.battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.battingComparison!!.statistics!!.graphConfig!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvPlayingStyle, "video")
            }
        }

        /**
         * Toggles player A's playing-style line from the underline of A's name, with B requested
         * shown.
         */
        fun onPlayingStyleTogglePlayerA(fragment: BattingComparisonFragmentKt, binding: FragmentBattingComparisonBinding, it: View) {
            fragment.setPlayingStyleData(binding.tvPlayingStylePlayerAName.paintFlags == 0, true)
        }
        /**
         * Out-between-balls toggle for player A: a name not underlined means both players are
         * drawn and A is underlined; otherwise only B is drawn and A's flags go to 0. The marker
         * text uses out_between_balls_marker.
         */
        fun onOutBetweenPlayerANameClick(
            binding: FragmentBattingComparisonBinding,
            battingComparisonFragment: BattingComparisonFragmentKt,
            view: View,
        ) {
            if (binding.tvOutBetweenBallsPlayerAName.paintFlags == 0) {
                battingComparisonFragment.setOutBetweenData(
                    binding.chartOutBetweenBalls,
                    binding.ivArrowOutBetweenBalls,
                    battingComparisonFragment.battingComparison!!.outBetweenBallsGraphData!!.data,
                    true,
                    true,
                    R.string.out_between_balls_marker
                )
                binding.tvOutBetweenBallsPlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            } else {
                battingComparisonFragment.setOutBetweenData(
                    binding.chartOutBetweenBalls,
                    binding.ivArrowOutBetweenBalls,
                    battingComparisonFragment.battingComparison!!.outBetweenBallsGraphData!!.data,
                    false,
                    true,
                    R.string.out_between_balls_marker
                )
                binding.tvOutBetweenBallsPlayerAName.paintFlags = 0
            }
        }

        /**
         * Mirror for player B, keeping A drawn.
         */
        fun onOutBetweenPlayerBNameClick(
            binding: FragmentBattingComparisonBinding,
            battingComparisonFragment: BattingComparisonFragmentKt,
            view: View,
        ) {
            if (binding.tvOutBetweenBallsPlayerBName.paintFlags == 0) {
                battingComparisonFragment.setOutBetweenData(
                    binding.chartOutBetweenBalls,
                    binding.ivArrowOutBetweenBalls,
                    battingComparisonFragment.battingComparison!!.outBetweenBallsGraphData!!.data,
                    true,
                    true,
                    R.string.out_between_balls_marker
                )
                binding.tvOutBetweenBallsPlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            } else {
                battingComparisonFragment.setOutBetweenData(
                    binding.chartOutBetweenBalls,
                    binding.ivArrowOutBetweenBalls,
                    battingComparisonFragment.battingComparison!!.outBetweenBallsGraphData!!.data,
                    true,
                    false,
                    R.string.out_between_balls_marker
                )
                binding.tvOutBetweenBallsPlayerBName.paintFlags = 0
            }
        }

        /**
         * Wagon-wheel share: isWagonWheelShare makes shareBitmap use the stacked layout, shareView
         * is player A's ground, and the text is the wagon-wheel share string with both names
         * joined by "and", before the deep link is appended.
         */
        fun onWagonWheelShareClick(
            battingComparisonFragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            view: View,
        ) {
            battingComparisonFragment.isShareOrSave = false
            battingComparisonFragment.isWagonWheelShare = true
            battingComparisonFragment.setShareViewVisibility(false)
            battingComparisonFragment.shareView = binding.rawWagonWheelPlayerA.ivGround
            battingComparisonFragment.shareText = battingComparisonFragment.getString(
                R.string.share_batting_wagon_wheel,
                battingComparisonFragment.playerADetails!!.name + " and " + battingComparisonFragment.secondPlayerName
            )
            battingComparisonFragment.addDeepLink()

            battingComparisonFragment.shareView()
        }

        fun onWagonWheelVideoClick(
            battingComparisonFragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            view: View,
        ) {
            if (!Utils.isEmptyString(battingComparisonFragment.battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(battingComparisonFragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    battingComparisonFragment.battingComparison!!.statistics!!.graphConfig!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                battingComparisonFragment.startActivity(intent)
                battingComparisonFragment.insightsCardActionEvent(binding.tvWagonWheel, "video")
            }
        }

        /**
         * Picks the help text: guests and other signed-in users get the text for another player
         * with the host player's name filled in twice, and a user whose id equals playerId gets
         * the self text. The host must be PlayerInsighsActivity for the name.
         */
        fun onWagonWheelInfoClick(
            battingComparisonFragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            view: View,
        ) {
            if (NorviRex.getApp().isGuestUser) {
                battingComparisonFragment.showToolTip(
                    binding.ivInfoWagonWheel,
                    battingComparisonFragment.getString(
                        R.string.help_playing_style_other,
                        (battingComparisonFragment.activity as PlayerInsighsActivity).playerInsights.name,
                        (battingComparisonFragment.activity as PlayerInsighsActivity).playerInsights.name
                    ), 0
                )
            } else {
                if (NorviRex.getApp().currentUser.userId == battingComparisonFragment.playerId) {
                    battingComparisonFragment.showToolTip(
                        binding.ivInfoWagonWheel,
                        battingComparisonFragment.getString(R.string.help_playing_style_self),
                        0
                    )
                } else {
                    battingComparisonFragment.showToolTip(
                        binding.ivInfoWagonWheel,
                        battingComparisonFragment.getString(
                            R.string.help_playing_style_other,
                            (battingComparisonFragment.activity as PlayerInsighsActivity).playerInsights.name,
                            (battingComparisonFragment.activity as PlayerInsighsActivity).playerInsights.name
                        ), 0
                    )
                }
            }

            battingComparisonFragment.insightsCardActionEvent(binding.tvWagonWheel, "info")
        }

        /**
         * Opens the innings dialog for the wagon wheels, reusing the batting-position entries,
         * which are rebuilt first; the chosen index comes back through onApplyFilter with the
         * wagon-wheel key.
         */
        fun onWagonWheelFilterClick(
            battingComparisonFragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            view: View,
        ) {
            battingComparisonFragment.setBattingPositionFilterTypes()
            val filterDialog = FilterDialogFragmentKt.newInstance()
            filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val args = Bundle().apply {
                putString(
                    "dialog_title",
                    battingComparisonFragment.getString(R.string.title_wagon_wheel)
                )
                putString(
                    "filterType",
                    battingComparisonFragment.FILTER_WAGON_WHEEL
                )
                putParcelableArrayList(
                    "filter_data",
                    battingComparisonFragment.battingPositionFilterTypes as ArrayList<out Parcelable>
                )
                putInt(
                    "selectedFilter",
                    battingComparisonFragment.selectedFilterWagonInning
                )
            }
            filterDialog.arguments = args
            filterDialog.isCancelable = true
            filterDialog.show(
                battingComparisonFragment.childFragmentManager,
                "fragment_alert"
            )
            battingComparisonFragment.insightsCardActionEvent(binding.tvWagonWheel, "filter")
        }

        /**
         * Help text from the separately loaded model, or empty before it loads, in which case
         * showToolTip shows nothing.
         */
        fun onBatsmenVsBowlingInfoClick(
            battingComparisonFragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            view: View,
        ) {
            battingComparisonFragment.showToolTip(
                binding.ivInfoBatsmenVsBowling,
                battingComparisonFragment.ballWiseBoundaryMatchData?.graphConfig?.helpText
                    ?: "", 0
            )
            battingComparisonFragment.insightsCardActionEvent(
                binding.tvBatsmenVsBowlingTitle,
                "info"
            )
        }

        /**
         * Share text and name come from the per-bowling-type model and may be null before it
         * loads.
         */
        fun onBatsmenVsBowlingShareClick(
            battingComparisonFragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            view: View,
        ) {
            battingComparisonFragment.isShareOrSave = false
            battingComparisonFragment.setShareViewVisibility(false)
            battingComparisonFragment.shareView = binding.cardBatsmenVsBowling
            battingComparisonFragment.shareText =
                battingComparisonFragment.ballWiseBoundaryMatchData?.graphConfig?.helpText
            battingComparisonFragment.shareContentType =
                battingComparisonFragment.ballWiseBoundaryMatchData?.graphConfig?.name
            battingComparisonFragment.addDeepLink()
            battingComparisonFragment.shareView()
        }

        fun onBatsmenVsBowlingVideoClick(
            battingComparisonFragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            view: View,
        ) {
            if (!Utils.isEmptyString(battingComparisonFragment.battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(battingComparisonFragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    battingComparisonFragment.battingComparison!!.statistics!!.graphConfig!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                battingComparisonFragment.startActivity(intent)
                battingComparisonFragment.insightsCardActionEvent(
                    binding.tvBatsmenVsBowlingTitle,
                    "video"
                )
            }
        }
    }



    /**
     * Merges the bowling types of both players into the filter list: rows with an empty name or id
     * are skipped, player A's are added in list order, and player B's only when contains finds no
     * equal FilterModel. Names and ids are read with !!, so every row needs both. Example: A with
     * Pace and Spin and B with Medium give Medium, Pace, Spin after the sort.
     */
    fun setTypeOfRunsFilterTypes() {
        // A null list is replaced first, so the later ?. calls act on a list.
        if (typeOfRunsFilterTypes == null) {
            typeOfRunsFilterTypes = ArrayList()
        }

        typeOfRunsFilterTypes?.clear()

        /*add playerA bowling types filter*/
        typesOfRunsDataPlayerA!!.let {
            for (i in it.indices) {
                if (it[i].bowlingTypeName!!.isNotEmpty() && it[i].bowlingTypeId!!.isNotEmpty()) {
                    typeOfRunsFilterTypes?.add(
                            FilterModel(
                                    it[i].bowlingTypeId,
                                    it[i].bowlingTypeName, false
                            )
                    )
                }
            }
        }

        /*add playerB bowling types filter, skipping ones already added for playerA*/
        typesOfRunsDataPlayerB!!.let {
            for (i in it.indices) {
                if (it[i].bowlingTypeName!!.isNotEmpty() && it[i].bowlingTypeId!!.isNotEmpty()) {
                    val model = FilterModel(
                            it[i].bowlingTypeId,
                            it[i].bowlingTypeName, false
                    )
                    if (!typeOfRunsFilterTypes!!.contains(model)) {
                        typeOfRunsFilterTypes?.add(model)
                    }
                }
            }
        }

        // Both players' types are merged into one list, ordered by name.
        typeOfRunsFilterTypes?.sortBy { it.name }

    }


    /**
     * battingComparison must hold position data for both players; a missing innings list counts
     * as empty.
     */
    fun setBattingPositionFilterTypes() {
        // Rebuilds the innings entries and, in the same order, both players' position buckets.
        // Example: A has 1st and 2nd innings rows and B only 1st, giving All Innings, 1st Innings
        // and 2nd Innings, with B's 2nd bucket holding B's own empty or null list.
        if (battingPositionFilterTypes == null) {
            battingPositionFilterTypes = ArrayList()
            battingPositionPlayerAFilterData = ArrayList()
            battingPositionPlayerBFilterData = ArrayList()
        }
        if (battingPositionFilterTypes == null || battingPositionPlayerAFilterData == null || battingPositionPlayerBFilterData == null)
            return

        // Clearing all three together keeps entry i aligned with bucket i.
        battingPositionFilterTypes?.clear()
        battingPositionPlayerAFilterData?.clear()
        battingPositionPlayerBFilterData?.clear()

        battingPositionFilterTypes?.add(FilterModel("All Innings", true))
        battingPositionPlayerAFilterData?.add(battingComparison!!.playingPositionGraphData!!.playerA!!.all)
        battingPositionPlayerBFilterData?.add(battingComparison!!.playingPositionGraphData!!.playerB!!.all)

        // an innings filter is added only when at least one of the players has data for it
        if (!(battingComparison!!.playingPositionGraphData!!.playerA!!.one.isNullOrEmpty() && battingComparison!!.playingPositionGraphData!!.playerB!!.one.isNullOrEmpty())) {
            battingPositionFilterTypes?.add(FilterModel("1st Innings", false))
            battingPositionPlayerAFilterData?.add(battingComparison!!.playingPositionGraphData!!.playerA!!.one)
            battingPositionPlayerBFilterData?.add(battingComparison!!.playingPositionGraphData!!.playerB!!.one)
        }

        if (!(battingComparison!!.playingPositionGraphData!!.playerA!!.two.isNullOrEmpty() && battingComparison!!.playingPositionGraphData!!.playerB!!.two.isNullOrEmpty())) {
            battingPositionFilterTypes?.add(FilterModel("2nd Innings", false))
            battingPositionPlayerAFilterData?.add(battingComparison!!.playingPositionGraphData!!.playerA!!.two)
            battingPositionPlayerBFilterData?.add(battingComparison!!.playingPositionGraphData!!.playerB!!.two)
        }

        if (!(battingComparison!!.playingPositionGraphData!!.playerA!!.three.isNullOrEmpty() && battingComparison!!.playingPositionGraphData!!.playerB!!.three.isNullOrEmpty())) {
            battingPositionFilterTypes?.add(FilterModel("3rd Innings", false))
            battingPositionPlayerAFilterData?.add(battingComparison!!.playingPositionGraphData!!.playerA!!.three)
            battingPositionPlayerBFilterData?.add(battingComparison!!.playingPositionGraphData!!.playerB!!.three)
        }

        if (!(battingComparison!!.playingPositionGraphData!!.playerA!!.four.isNullOrEmpty() && battingComparison!!.playingPositionGraphData!!.playerB!!.four.isNullOrEmpty())) {
            battingPositionFilterTypes?.add(FilterModel("4th Innings", false))
            battingPositionPlayerAFilterData?.add(battingComparison!!.playingPositionGraphData!!.playerA!!.four)
            battingPositionPlayerBFilterData?.add(battingComparison!!.playingPositionGraphData!!.playerB!!.four)
        }
    }

    /**
     * Reveals a waiting view once: it must carry the Int tag 1 and its visible part must be at
     * least its full height. Example: a 300 px chart with 250 px in view stays hidden; at 300 px
     * it becomes visible, its tag becomes 0 and later calls return false.
     */
    fun isViewVisible(
        view: View?
    ): Boolean {
        if (view == null)
            return false
        val scrollBounds = Rect()
        // a view tagged 1 is revealed once it is fully scrolled into sight
        if (view.getLocalVisibleRect(scrollBounds) && view.tag != null && view.tag == 1 && scrollBounds.height() >= view.height) {
            // The tag becomes 0 so this view reports true only once until invalidateView sets 1
            // again.
            view.tag = 0
            view.visibility = View.VISIBLE
            return true
        }
        return false
    }

    fun onDismiss(tooltip: Tooltip?) {

    }

    fun onShow(tooltip: Tooltip?) {

    }

    fun onFailure(e: Throwable?) {

    }

    fun onFilterChanged(
        matchTypes: List<FilterModel>,
        innings: MutableList<FilterModel>,
        matches: List<FilterModel>,
        bowlingTypes: List<FilterModel>,
        startDate: Date?,
        endDate: Date?
    ) {
    }



    /**
     * Shows one player's wagon wheel. Null, empty or all-blank data shows the empty view and
     * clears the ground. Otherwise, while the fragment is added, the card and legends are shown,
     * the items are drawn with every run type under the innings filter, drawn again 500 ms later,
     * and the reset link redraws them the same way.
     */
    fun setWagonWheelPlayerData(
        rawWagonWheel: RawWagonWheelBinding,
        wagonWheelData: List<WagonWheelDataItem>?,
        cardWagonWheel: CardView
    ) {
        if (wagonWheelData.isNullOrEmpty()) {
            rawWagonWheel.layEmptyView.visibility = View.VISIBLE
            rawWagonWheel.ivGround.setDrawDataAll(ArrayList<WagonWheelDataItem>())
            rawWagonWheel.recycleWagonLegend.visibility = View.GONE
            rawWagonWheel.ivGround.clearWagonData()
            rawWagonWheel.rtlWagonNote.visibility = View.GONE
            return
        }

        var isAllZero = false
        for (item in wagonWheelData.indices) {
            val wagonWheelDataItem = wagonWheelData[item]
            // isAllZero ends true only when every item has both values "0" or both empty; the loop
            // stops at the first item with data. Example: items (0, 0) then (45, 12) stop at the
            // second with false.
            isAllZero =
                ((wagonWheelDataItem.wagonDegrees!!.equals("0", true)) && wagonWheelDataItem.wagonPercentage!!.equals(
                    "0",
                    true
                )) || ((Utils.isEmptyString(wagonWheelDataItem.wagonDegrees) && Utils.isEmptyString(
                    wagonWheelDataItem.wagonPercentage
                )))
            if (!isAllZero) {
                break
            }
        }

        if (isAllZero) {
            rawWagonWheel.layEmptyView.visibility = View.VISIBLE
            rawWagonWheel.ivGround.setDrawDataAll(ArrayList<WagonWheelDataItem>())
            rawWagonWheel.recycleWagonLegend.visibility = View.GONE
            rawWagonWheel.ivGround.clearWagonData()
            rawWagonWheel.rtlWagonNote.visibility = View.GONE
            return
        }


        if (isAdded()) {
            cardWagonWheel.visibility = View.VISIBLE
            setWagonLegends(rawWagonWheel, wagonWheelData)

            setWagonWheelData(-1, wagonWheelData, rawWagonWheel)

            // Redraw the wagon wheel once more after a short delay
            Handler().postDelayed({
                setWagonWheelData(-1, wagonWheelData, rawWagonWheel)
            }, 500)


            // Reset draws every run type again under the current innings filter.
            rawWagonWheel.tvWagonWheelReset.setOnClickListener { setWagonWheelData(-1, wagonWheelData, rawWagonWheel) }
        }
    }

    /**
     * Filters by innings, then by run type, and draws the result. runType -1 draws every item
     * passing the innings filter, hides the note and clears the count. Other codes keep items with
     * wagon data that match: 7 outs, 0 dots, 1 singles, 4 and 6 boundaries of that value, 2
     * non-boundary items with more than 1 run or extra. Example: an all-run 4 with isBoundary 0
     * falls under code 2, not 4.
     */
    private fun setWagonWheelData(
        runType: Int,
        wagonWheelData: List<WagonWheelDataItem>?,
        rawWagonWheel: RawWagonWheelBinding?
    ) {
        var wagonWheelData = wagonWheelData
        val newList = ArrayList<WagonWheelDataItem>()

        // Innings 1 to 4 keep only items of that inning; any other non-zero value leaves an empty
        // list.
        if (selectedFilterWagonInning != 0) {
            for (wagonWheel in wagonWheelData!!.indices) {
                val item = wagonWheelData[wagonWheel]
                if (selectedFilterWagonInning == 1 && item.inning == 1) {
                    newList.add(item)
                } else if (selectedFilterWagonInning == 2 && item.inning == 2) {
                    newList.add(item)
                } else if (selectedFilterWagonInning == 3 && item.inning == 3) {
                    newList.add(item)
                } else if (selectedFilterWagonInning == 4 && item.inning == 4) {
                    newList.add(item)
                }
            }
            wagonWheelData = newList
        }

        // A legend tap passes its code; -1 comes from onApplyFilter, the reset link and
        // setWagonWheelPlayerData.
        if (runType >= 0) {
            val list = ArrayList<WagonWheelDataItem>()
            for (wagonWheel in wagonWheelData!!.indices) {
                val item = wagonWheelData[wagonWheel]
                if ((item.wagonDegrees!!.equals("0", true) && item.wagonPercentage!!.equals(
                        "0",
                        true
                    )) || (Utils.isEmptyString(item.wagonDegrees) && Utils.isEmptyString(
                        item.wagonPercentage
                    ))
                ) {
                    // Items without wagon data are skipped
                } else {

                    if (runType == 7 && item.isOut == 1) {
                        list.add(item)
                    }
                    if (runType == 0 && item.run == 0 && item.extraRun == 0) {
                        list.add(item)
                    }
                    if (runType == 1 && (item.run == 1 || item.extraRun == 1)) {
                        list.add(item)
                    }
                    if (runType == 4 && ((item.run == 4 || item.extraRun == 4) && item.isBoundary == 1)) {

                        list.add(item)
                    }
                    if (runType == 6 && ((item.run == 6 || item.extraRun == 6) && item.isBoundary == 1)) {
                        list.add(item)
                    }

                    // run and extraRun are read with !! here, unlike the equality checks above, so
                    // they must be non-null for code 2.
                    if (runType == 2 && (item.run!! > 1 || item.extraRun!! > 1) && item.isBoundary == 0) {
                        list.add(item)
                    }
                }
            }
            // Outs are drawn without percentage-by-runs mode; every other code uses it.
            if (runType == 7) {
                rawWagonWheel?.ivGround?.setShowPercentageByRuns(false)
            } else {
                rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            }
            rawWagonWheel?.ivGround?.setDrawDataAll(list)
            rawWagonWheel?.rtlWagonNote?.visibility = View.VISIBLE

            // The reset text gets the underline added to its existing flags.
            rawWagonWheel?.tvWagonWheelReset?.paintFlags =
                rawWagonWheel?.tvWagonWheelReset?.paintFlags!! or Paint.UNDERLINE_TEXT_FLAG
            // Count line, for example the singles label followed by " : 12" when 12 items match.
            rawWagonWheel?.tvShotsCount?.text = getRunType(runType) + " : " + list.size
        } else {
            rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            rawWagonWheel?.ivGround?.setDrawDataAll(wagonWheelData!!)
            rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
            rawWagonWheel?.tvShotsCount?.text = ""
        }
    }

    /**
     * Maps legend codes to labels; other codes such as 3 give an empty label.
     */
    private fun getRunType(run: Int): String {
        var runType = ""
        when (run) {
            0 -> runType = getString(R.string.zeores)
            1 -> runType = getString(R.string.singles)
            2 -> runType = getString(R.string._2s)
            4 -> runType = getString(R.string.fours_label)
            6 -> runType = getString(R.string.sixes)
            7 -> runType = getString(R.string.outs)
        }
        return runType
    }


    /**
     * Sets a horizontal legend list; tapping an entry redraws this player's ground with the
     * entry's value parsed as a run type, or -1 when it has no value.
     */
    private fun setWagonLegends(
        rawWagonWheel: RawWagonWheelBinding,
        wagonWheelData: List<WagonWheelDataItem>?
    ) {
        rawWagonWheel.recycleWagonLegend.visibility = View.VISIBLE
        rawWagonWheel.recycleWagonLegend.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rawWagonWheel.recycleWagonLegend.isNestedScrollingEnabled = false
        val adaptere =
            WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, getWagonWheelLegendList().toMutableList())
        rawWagonWheel.recycleWagonLegend.adapter = adaptere


        rawWagonWheel.recycleWagonLegend.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {

                // adapter.data holds the legend models in the order of getWagonWheelLegendList.
                val wagonLegends = adapter.data[position]
                if (wagonLegends is WagonWheelLegendsModel) {
                    setWagonWheelData(
                        wagonLegends.value?.toInt() ?: -1,
                        wagonWheelData,
                        rawWagonWheel
                    )
                }
            }
        })
    }

    /**
     * Fixed legend entries: label, run-type code matching setWagonWheelData, and two colour
     * strings each.
     */
    private fun getWagonWheelLegendList(): List<WagonWheelLegendsModel> {
        val list = ArrayList<WagonWheelLegendsModel>()
        list.add(WagonWheelLegendsModel("Out", "7", "#f37338", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF", "#2A373F"))
        list.add(WagonWheelLegendsModel("1's", "1", "#00719C", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("2's", "2", "#E5B344", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("4's", "4", "#AD56A4", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("6's", "6", "#E04B35", "#FFFFFF"))
        return list
    }


    /**
     * Writes both names and colours each legend swatch from the config's first and second colour,
     * falling back to a fixed colour when the config has no colour list. Text views, swatches and
     * both players must be non-null.
     */
    fun setPlayerLegend(
        tvPlayerAName: TextView?,
        tvPlayerBName: TextView?,
        ivLegendPlayerA: SquaredImageView?,
        ivLegendPlayerB: SquaredImageView?,
        graphConfig: GraphConfig
    ) {
        tvPlayerAName!!.text = playerADetails!!.name
        tvPlayerBName!!.text = playerBDetails!!.name

        val colorPalette = graphConfig.color
        val colorPlayerA = colorPalette?.get(0) ?: "#AD2112"
        ivLegendPlayerA!!.setBackgroundColor(Color.parseColor(colorPlayerA))

        val colorPlayerB = graphConfig.color?.get(1) ?: "#AD2112"
        ivLegendPlayerB!!.setBackgroundColor(Color.parseColor(colorPlayerB))

    }


    /**
     * Sums each player's out counts into the total labels and returns the largest single count of
     * either player. Example: A counts 3 and 5 and B counts 4 and 2 give totals 8 and 6 and a
     * result of 5.
     */
    fun getMaximumCount(): Float {
        val outTypeGraph: OutTypeGraphData = battingComparison!!.outTypeGraphData!!

        val outTypeGraphData = outTypeGraph.data!!
        var totalCountPlayerA = 0
        var totalCountPlayerB = 0

        var maxCount = 0.0f

        for (index in outTypeGraphData.indices) {
            totalCountPlayerA += outTypeGraphData[index].totalCountPlayerA
            totalCountPlayerB += outTypeGraphData[index].totalCountPlayerB
            if (outTypeGraphData[index].totalCountPlayerA > maxCount)
                maxCount = outTypeGraphData[index].totalCountPlayerA.toFloat()

            if (outTypeGraphData[index].totalCountPlayerB > maxCount)
                maxCount = outTypeGraphData[index].totalCountPlayerB.toFloat()
        }

        binding?.tvOutTypePlayerATotal?.text = "Total: $totalCountPlayerA"
        binding?.tvOutTypePlayerBTotal?.text = "Total: $totalCountPlayerB"

        return maxCount
    }





    /**
     * Schedules a card-view event 5 seconds later and cancels any pending one first, so only the
     * last card reached while scrolling is logged, and only if the fragment is still added and the
     * title is still on screen. isMyInsights is 1 when playerId equals the signed-in user's id and
     * 0 otherwise, null included.
     */
    fun insightsCardLoadEvent(textView: TextView) {
        try {
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            handler?.removeCallbacksAndMessages(null)
            // Log the card view only if the card is still on screen once the delay has passed
            handler?.postDelayed({
                // The fragment may have been detached during the 5-second wait.
                if (!isAdded) return@postDelayed
                if (isVisible(textView)) {
                    try {
                        // Event fields: card type batting, the card title as its name, the player
                        // id and whether these are the user's own insights.
                        FirebaseHelper.getInstance(activity)
                            .logEvent(
                                "player_insights_compare_card_view", "type", "batting",
                                "cardname", textView.text.toString(), "playerid", playerId.toString(),
                                "isMyInsights", "${if (playerId == null || playerId!! != NorviRex.getApp().currentUser.userId) "0" else "1"}")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, 5000L)
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs an action on a card, named by its title text; a logging failure is printed and ignored.
     */
    fun insightsCardActionEvent(textView: TextView, actionType: String) {
        try {
            FirebaseHelper.getInstance(activity)
                .logEvent("player_insights_compare_card_action", "type", "batting", "cardname", textView.text.toString(), "actiontype", actionType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Marks the wagon wheel filter icon as applied while an innings filter is selected. */
    fun bindWagonWheelFilter() {
        checkIsFilterApplied(binding?.ivFilterWagonWheel, selectedFilterWagonInning)
    }

    /**
     * A type-of-runs detail of one player in a dialog; Share sends the detail as text with the
     * share text of the card.
     */
    fun showInsightsTypesObject(view: View, title: String, message: String, playerNavigationDetails: PlayerNavigationDetails) {
        // OK closes the dialog; Share via sends shareTitle, a blank line, pitchTypes or else the
        // message, then shareText after another blank line when it is non-null. Example: title
        // Types of Runs, summary S and share text T send those three separated by blank lines.
        AlertDialog.Builder(view.context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.btn_ok, null)
            .setNeutralButton(R.string.share_via) { _, _ ->
                Utils.shareText(
                    view.context,
                    playerNavigationDetails.shareTitle + "\n\n" + (playerNavigationDetails.pitchTypes ?: message) +
                        (playerNavigationDetails.shareText?.let { "\n\n$it" } ?: "")
                )
            }
            .show()
    }

    /**
     * The remaining tooltip callbacks do nothing.
     */
    override fun onTooltipClose(tooltip: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) = Unit
    override fun onTooltipFailed(view: Tooltip.TooltipView?) = Unit
}

/** Captures the card, with the app's name below it, and opens the share sheet with the picture. */
private fun Context.generateBitmapFromView(view: View, context: Context?, insightAdsContainer: View?, appName: String, playerName: String) {
    // Draws the view into a bitmap with Utils.getBitmapFromView and hands it to Utils.shareImage,
    // both with this context.
    Utils.shareImage(this, Utils.getBitmapFromView(this, view, true))
}

/** Same as generateBitmapFromView, for cards inside the scrolling page. */
private fun Context.generateBitmapFromViewNestedScrollView(view: View, context: Context?, insightAdsContainer: View?, appName: String, playerName: String) {
    generateBitmapFromView(view, context, insightAdsContainer, appName, playerName)
}

/**
 * A view tag as a number: "1" gives 1 and null gives 0. Text is parsed as String.toInt parses it,
 * which this name also stands for in this file.
 */
private fun Any?.toInt(): Int = this?.toString()?.let { Integer.parseInt(it) } ?: 0

/**
 * Odd test that also holds for negatives: 1 and -3 are odd, 0 and 2 are not, since -3 % 2 is -1,
 * which is not 0.
 */
private fun Int.isOdd(): Boolean = this % 2 != 0

/** The text as a whole number; null for null or non-numeric text. */
private fun String?.TO_INT(): Int? = this?.trim()?.toIntOrNull()

private fun Int.TO_DOUBLE(): Double = toDouble()

/** This value as a percentage of total; 0 when total is 0. */
private fun Int.PERCENT(total: Double): Double = if (total == 0.0) 0.0 else this * 100 / total

/** This value's share, in percent, of this value and other together; 0 when both are 0. */
private fun Int.percentage(other: Double): Double = if (this + other == 0.0) 0.0 else this * 100 / (this + other)
