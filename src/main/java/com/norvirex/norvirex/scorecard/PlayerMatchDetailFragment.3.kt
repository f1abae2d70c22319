package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentPlayerMatchDetailBinding
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.BattingPerformanceAgainstModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.PlayingPositionGraphData
import com.norvirex.norvirex.model.PlayingStyleInningInsightsGraphData

/**
 * Screen of one player's match insights. It has graph cards with info tooltips and share buttons,
 * a wagon wheel filter, and batting, bowling and all-rounder switches that reload stats for an
 * opponent id.
 */
class PlayerMatchDetailFragment : Fragment(), View.OnClickListener, InsightsFilter,
    Tooltip.Callback {

    private var shareView: View? = null
    private var shareContentType: String? = null
    private var playerId: Int = 0
    private var isBatsman: Boolean = true
    private lateinit var binding: FragmentPlayerMatchDetailBinding
    private var playingStyleGraphData: PlayingStyleInningInsightsGraphData? = null
    private var isWagonWheelShare: Boolean = false

    // filter code data
    private var selectedFilterWagonWheel = 0
    private val FILTER_WAGON_WHEEL = ""

    private var listOfFilter: ArrayList<FilterModel>? = arrayListOf()
    private var typesOfRunsGraphData: BowlingCompareTypesOfRuns? = null
    private var playingPositionGraphData: PlayingPositionGraphData? = null
    private var manHattanData: PlayingPositionGraphData? = null
    private var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel? =
        null
    private var battingPerformanceAgainstModelSpinVsPace: BattingPerformanceAgainstModel? =
        null
    private var performanceAgainstBatsman: BallWiseBoundaryModel? = null

    /**
     * Starts false, so every gated button opens the upgrade sheet until this is set to true.
     */
    private var isFeatureAllowed = false

    // Registers the click and check listeners of the screen's widgets
    private fun bindWidgetEventHandler() {
        binding.apply {
            // Non-pro users get the upgrade sheet instead of the filter dialog.
            ivFilterWagonWheel.setOnClickListener {
                if (!isFeatureAllowed) {
                    openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                val fm = childFragmentManager
                val editNameDialogFragment = FilterDialogFragmentKt.newInstance()
                editNameDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                val bundle = Bundle()
                // A batsman is filtered by the bowlers he faced, and a bowler by the batsmen he
                // bowled to.
                bundle.putString("dialog_title", getString(if (isBatsman) R.string.bowlers else R.string.batsmen))
                bundle.putString("filterType", FILTER_WAGON_WHEEL)
                // The list may be null, since the field is nullable, and putParcelableArrayList
                // accepts null.
                bundle.putParcelableArrayList("filter_data", listOfFilter)
                // Passes the current choice so the dialog can mark it. It starts at 0.
                bundle.putInt("selectedFilter", selectedFilterWagonWheel)
                editNameDialogFragment.arguments = bundle
                editNameDialogFragment.isCancelable = true
                editNameDialogFragment.show(fm, "fragment_alert")
            }

            // A checked-change listener also fires for the button being unchecked. Each reload
            // reads whichever button is checked at that moment through currentOppPlayerId.
            rbBatting.setOnCheckedChangeListener { _, _ ->
                getPlayerBattingStatsData(currentOppPlayerId)
            }
            rbBowling.setOnCheckedChangeListener { _, _ ->
                getPlayerBattingStatsData(currentOppPlayerId)
            }
            rbAllrounder.setOnCheckedChangeListener { _, _ ->
                getPlayerBattingStatsData(currentOppPlayerId)
            }

            btnViewProfile.setOnClickListener {
                this@PlayerMatchDetailFragment.btnViewProfile()
            }
            btnViewInsights.setOnClickListener {
                this@PlayerMatchDetailFragment.btnViewInsights()
            }

            // The photo and the name both open the same mini profile.
            ivPlayer.setOnClickListener {
                Utils.openMiniProfile(activity as AppCompatActivity?, playerId, null, null)
            }
            tvPlayerName.setOnClickListener {
                Utils.openMiniProfile(activity as AppCompatActivity?, playerId, null, null)
            }

            ivInfoPlayingStyle.setOnClickListener {
                // The tooltip opens only once the graph's help text is loaded. A tap before that
                // does nothing.
                playingStyleGraphData?.graphConfig?.helpText?.let { helpText ->
                    showToolTip(ivInfoPlayingStyle, helpText, 0L)
                }
            }
            ivInfoPerformanceAgainstBowlingType.setOnClickListener {
                performanceAgainstBowlingTypeModel?.graphConfig?.helpText?.let { helpText ->
                    showToolTip(ivInfoPerformanceAgainstBowlingType, helpText, 0L)
                }
            }
            ivInfoPerformanceAgainst.setOnClickListener {
                battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpText?.let { helpText ->
                    showToolTip(ivInfoPerformanceAgainst, helpText, 0L)
                }
            }
            ivInfoManHattan.setOnClickListener {
                manHattanData?.graphConfig?.helpText?.let { helpText ->
                    showToolTip(ivInfoManHattan, helpText, 0L)
                }
            }
            ivInfoPositionWiseWickets.setOnClickListener {
                playingPositionGraphData?.graphConfig?.helpText?.let { helpText ->
                    showToolTip(ivInfoPositionWiseWickets, helpText, 0L)
                }
            }
            ivInfoTypeOfRuns.setOnClickListener {
                typesOfRunsGraphData?.graphConfig?.helpText?.let { helpText ->
                    showToolTip(ivInfoTypeOfRuns, helpText, 0L)
                }
            }
            ivInfoPerformanceAgainstBatsmen.setOnClickListener {
                performanceAgainstBatsman?.graphConfig?.helpText?.let { helpText ->
                    showToolTip(ivInfoPerformanceAgainstBatsmen, helpText, 0L)
                }
            }

            // Each share button follows the same order. First the pro gate, then
            // setShareViewVisibility(false), then the card and its title are stored. shareView()
            // runs last because it takes no arguments and the fields must already be set.
            btnPlayingStyle.setOnClickListener {
                if (!isFeatureAllowed) {
                    openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                setShareViewVisibility(false)
                shareView = cardPlayingStyle
                // The title comes from the loaded graph config, so it is null if that graph's data
                // has not arrived.
                shareContentType = playingStyleGraphData?.graphConfig?.name
                shareView()
            }
            btnShareWagonWheel.setOnClickListener {
                if (!isFeatureAllowed) {
                    openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                // Only the wagon wheel share sets this flag. No handler here clears it again.
                isWagonWheelShare = true
                setShareViewVisibility(false)
                shareView = recycleTop
                shareContentType = getString(R.string.title_wagon_wheel)
                shareView()
            }
            btnHeadToHead.setOnClickListener {
                if (!isFeatureAllowed) {
                    openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                setShareViewVisibility(false)
                shareView = cardHeadToHead
                shareContentType = getString(R.string.title_head_to_head)
                shareView()
            }
            btnBowlingType.setOnClickListener {
                if (!isFeatureAllowed) {
                    openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                setShareViewVisibility(false)
                shareView = cardPerformanceAgainstBowlingType
                shareContentType = performanceAgainstBowlingTypeModel?.graphConfig?.name
                shareView()
            }
            btnSpinPaceStats.setOnClickListener {
                if (!isFeatureAllowed) {
                    openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                setShareViewVisibility(false)
                shareView = cardPerformanceAgainst
                shareContentType = battingPerformanceAgainstModelSpinVsPace?.graphConfig?.name
                shareView()
            }
            btnMandHattanPlayerMatch.setOnClickListener {
                if (!isFeatureAllowed) {
                    openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                setShareViewVisibility(false)
                shareView = cardManHattan
                shareContentType = manHattanData?.graphConfig?.name
                shareView()
            }
            btnPositionWicket.setOnClickListener {
                if (!isFeatureAllowed) {
                    openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                setShareViewVisibility(false)
                shareView = cardPositionWiseWickets
                shareContentType = playingPositionGraphData?.graphConfig?.name
                shareView()
            }
            btnTypeOfRuns.setOnClickListener {
                if (!isFeatureAllowed) {
                    openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                setShareViewVisibility(false)
                shareView = cardTypeOfRuns
                shareContentType = typesOfRunsGraphData?.graphConfig?.name
                shareView()
            }
            btnBatsmen.setOnClickListener {
                if (!isFeatureAllowed) {
                    openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                setShareViewVisibility(false)
                shareView = cardPerformanceAgainstBatsmen
                shareContentType = performanceAgainstBatsman?.graphConfig?.name
                shareView()
            }
        }
    }

    /**
     * Opponent id used to reload batting stats. Batting and bowling both give this player's own
     * id. All-rounder gives the tag of the selected spinner row, or an empty string when that row
     * has no tag. With no button checked the result is also an empty string.
     */
    val currentOppPlayerId: String
        get() {
            when {
                binding.rbBatting.isChecked -> {
                    return playerId.toString()
                }
                binding.rbBowling.isChecked -> {
                    return playerId.toString()
                }
                binding.rbAllrounder.isChecked -> {
                    return if (binding.spinnerAllRounder.selectedView.tag != null) {
                        binding.spinnerAllRounder.selectedView.tag.toString()
                    } else {
                        ""
                    }
                }
            }
            return ""
        }

    override fun onTooltipClicked(tooltip: Tooltip?) {

    }

    override fun onTooltipFailed(view: View?) {
    }

    override fun onTooltipShown(view: View?) {

    }

    override fun onTooltipHidden(view: View?) {

    }

    /**
     * Shows a help bubble anchored to the view and sized to at most 200 dp. An autoHideDuration of
     * 0 means the default of 3000 ms, so every info icon here shows for three seconds. The
     * Tooltip.Callback methods on this fragment are all empty, so no tooltip event has any effect.
     */
    fun showToolTip(view: View, msg: String, autoHideDuration: Long) {
        val builder = Tooltip.Builder(view)
            .anchor(view, 0, 0, true)
            .maxWidth(Utils.dpToPx(200))
            .showDuration(if (autoHideDuration == 0L) 3000 else autoHideDuration)
            .arrow(true).text(msg)
            .typeface(Utils.getFont(requireActivity(), R.font.inter_medium))
            .textSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            .floatingAnimation(Tooltip.AnimationBuilder.DEFAULT)
            .callback(this)
        val tooltip = builder.build()
        tooltip.show()
    }

    fun openBottomSheetForBecomePro() {
        val fragment = BottomSheetAIPlayerInsightsFragment.newInstance()
        // The sheet is shown on the child manager, so it is tied to this fragment's lifecycle. The
        // new fragment's tag is still null here, because it has not been added yet.
        fragment.show(childFragmentManager, fragment.tag)
    }


}
