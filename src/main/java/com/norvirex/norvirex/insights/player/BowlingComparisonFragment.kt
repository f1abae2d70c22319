package com.norvirex.norvirex.insights.player

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.insights.adapter.BadgesCompareAdapter
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.OutTypeCompareAdapter
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.model.BowlingComparison
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.Gson

/**
 * Compares the bowling insights of two players. It passes itself as the InsightsFilter callback to
 * the filter popups, and as the Tooltip.Callback.
 */
class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    internal var gson: Gson? = null
    private var handler: Handler? = null

    private var playerId: Int? = 0
    private var teamId: String? = null
    private var tournamentId: String? = null
    private var groundId: String? = null
    private var opponentTeamId: String? = null

    internal lateinit var shareView: View
    /**
     * Outside code can read this but cannot replace it; only this fragment assigns it.
     */
    var playerADetails: PlayerInsights? = null
        private set

    private var binding: FragmentBowlingComparisionBinding? = null

    private var tfRegular: Typeface? = null
    internal var bowlingComparison: BowlingComparison? = null

    internal var statisticsAdapter: StatisticsAdapter? = null
    private var lastMatchesPlayerAAdapter: LastMatchesAdapter? = null
    private var lastMatchesPlayerBAdapter: LastMatchesAdapter? = null
    internal var badgesAdapter: BadgesCompareAdapter? = null
    private var typeOfWicketCompareAdapter: OutTypeCompareAdapter? = null

    internal var statistics: Statistics? = null

    // Comparison Data
    var playerBDetails: Player? = null
        private set

    private var ballType: String? = null
    private var matchInning: String? = null
    private var otherFilterIds: String? = null
    private var overs: String? = null
    private var pitchTypes: String? = null
    private var year: String? = null
    private var secondPlayerName: String? = null
    private var shareContentType: String? = null
    private var shareText: String? = null
    private var infoView: SquaredImageView? = null
    private var isWagonWheelShare = false
    private var isShareOrSave: Boolean? = false

    internal var playingPositionDataPlayerA: List<PlayingPositionGraph>? = null
    internal var playingPositionDataPlayerB: List<PlayingPositionGraph>? = null
    private var bowlingPositionFilterTypes: ArrayList<FilterModel>? = null
    private var bowlingPositionPlayerAFilterData: ArrayList<List<PlayingPositionGraph>>? = null
    private var bowlingPositionPlayerBFilterData: ArrayList<List<PlayingPositionGraph>>? = null
    private var selectedFilterBowlingPosition: Int? = 0

    var typesOfRunsAllPlayerA: TypeOfRunsGraphModel? = null
    var typesOfRunsAllPlayerB: TypeOfRunsGraphModel? = null
    var extrasAllPlayerA: ExtraGraphModel? = null
    var extrasAllPlayerB: ExtraGraphModel? = null

    private var typesOfWicketsFilterTypes: ArrayList<FilterModel>? = null
    private var wagonWheelDataPlayerA: List<WagonWheelDataItem>? = null
    private var wagonWheelDataPlayerB: List<WagonWheelDataItem>? = null
    private var selectedFilterWagonInning = 0

    /**
     * These keys go to showFilterPopaup, so the InsightsFilter callback can tell which section a
     * selection belongs to.
     */
    private val FILTER_TYPES_OF_RUNS = "filterTypesOfRuns"
    private val FILTER_EXTRAS = "filterExtras"
    private val FILTER_TYPE_OF_WICKETS = "filterTypesOfWickets"
    private val FILTER_BOWLING_POSITION = "filterBowlingPosition"

    /**
     * Each selection starts at 0, the first option in its filter list, until a popup changes it.
     */
    private var selectedFilterTypesOfRuns: Int? = 0
    private var selectedFilterTypesOfWickets: Int? = 0
    private var selectedFilterExtras: Int? = 0
    /**
     * This is the starting batter-type label for the types-of-runs section. The extras section
     * keeps its own copy, so the two can differ.
     */
    private var typesOfRunsBatsmanType = "All Batter"
    private var extraBatsmanType = "All Batter"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached here; the container only supplies layout params.
        binding = FragmentBowlingComparisionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The binding is dropped when the view is destroyed, because the fragment can outlive its
     * view. Every later access goes through binding?, so late callbacks do nothing instead of
     * touching a dead view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layout managers must be in place before any adapter is attached. That is why controls
        // are set up before handlers and charts.
        initControls()
        bindWidgetEventHandler()
        binding?.let {
            initBarChart(it.chartTypesOfRuns)
            initBarChart(it.chartWicketsInMatches)
            initBarChart(it.chartExtras)

            initBarChart(it.chartOverCount)
            initBarChart(it.chartTotalRuns)
            initBarChart(it.chartTotalWickets)
        }
    }

    fun initControls() {
        binding?.let {
            // The insight data container starts out hidden.
            it.lnrInsightData.visibility = View.GONE

            // The font is loaded from assets named by a string resource. requireActivity() throws
            // if the fragment is detached, which cannot happen during onViewCreated.
            tfRegular = Typeface.createFromAsset(
                requireActivity().assets,
                getString(R.string.font_sourcesans_pro_regular)
            )

            // Statistics
            it.rvBowlingStats.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // With nested scrolling off, each list scrolls as part of the enclosing
            // NestedScrollView rather than on its own.
            it.rvBowlingStats.isNestedScrollingEnabled = false

            it.rvBowlingComparision.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            it.rvBowlingComparision.isNestedScrollingEnabled = false

            it.rvPlayarALastMatches.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            it.rvPlayarBLastMatches.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            it.rvPlayarALastMatches.isNestedScrollingEnabled = false
            it.rvPlayarBLastMatches.isNestedScrollingEnabled = false

            // Badges are the only list laid out horizontally.
            it.rvBadges.layoutManager =
                LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            it.rvBadges.isNestedScrollingEnabled = false

            it.rvTypeOfWickets.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            it.rvTypeOfWickets.isNestedScrollingEnabled = false
        }
    }

    fun bindWidgetEventHandler() {
        binding?.let {
            it.viewEmpty.btnAction.setOnClickListener {
                // The retry reloads the comparison with the same two ids. It throws if playerId or
                // playerBDetails is null.
                setBowlingStates(playerId!!, playerBDetails!!.pkPlayerId)
            }

            // A plain row tap does nothing. Only a child view's click is handled.
            it.rvPlayarALastMatches.addOnItemTouchListener(object : OnItemClickListener() {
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
                    // A child click always carries its view, so the non-null assertion holds here.
                    when (view!!.id) {
                        // Only taps on the economy figure show a tooltip; any other child id falls
                        // through.
                        R.id.tvEconomy -> showToolTip(view, "Test Match", 2000)

                    }
                }
            })

            // This mirrors player A's list so both columns react the same way.
            it.rvPlayarBLastMatches.addOnItemTouchListener(object : OnItemClickListener() {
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
                    when (view!!.id) {
                        R.id.tvEconomy -> showToolTip(view, "Test Match", 2000)

                    }
                }
            })

            it.nestedScrollView.onScrollStateChanged {
            }
            // The toolbar follows the scroll position. This runs only when isMarshmallowOrAbove()
            // is true.
            it.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
                if (this.isMarshmallowOrAbove()) {
                    // The fragment can sit under two navigation destinations, so the id is read at
                    // scroll time. Any other destination leaves the toolbar alone, and a null
                    // destination skips the update.
                    findNavController().currentDestination?.id?.let {
                        when (it) {

                            R.id.bowlingCompareFragment -> {
                                (activity)?.changeFragSpecificToolbar(
                                    R.id.bowlingCompareFragment,
                                    binding?.nestedScrollView
                                )
                            }
                            R.id.navigation_player_insights -> {
                                (activity)?.changeFragSpecificToolbar(
                                    R.id.navigation_player_insights,
                                    binding?.nestedScrollView
                                )
                            }

                        }
                    }
                }
            }

            //Bowling Stats
            it.ivInfoBowlingStats.setOnClickListener {
                showInfoDialog(R.string.player_insights_tab_overview, R.string.info_overview_info)
            }

            it.ivShareBowlingStats.setOnClickListener {
                // Only the section's own layout is passed, so a share covers just that card. The
                // !! throws if the view has already been destroyed.
                shareStats(requireContext(), binding?.rlStatistics!!)
            }

            it.ivVideoBowlingStats.setOnClickListener {
                showVideoPopup(
                    binding?.ivVideoBowlingStats!!,
                    YouTubeTutorialConstants.PLAYER_INSIGHTS_OVERVIEW
                )
            }

            //Current Bowling Form
            it.ivInfoCurrentForm.setOnClickListener {
                showInfoDialog(
                    R.string.player_insights_tab_overview,
                    R.string.info_current_form
                )
            }

            it.ivShareCurrentForm.setOnClickListener {
                shareStats(requireContext(), binding?.rlLastMatches!!)
            }

            it.ivVideoCurrentForm.setOnClickListener {
                showVideoPopup(
                    binding?.ivVideoCurrentForm!!,
                    YouTubeTutorialConstants.PLAYER_INSIGHTS_OVERVIEW
                )
            }

            //Badges
            it.ivInfoBowlingBadges.setOnClickListener {

            }
            it.ivShareBowlingBadges.setOnClickListener {
                shareStats(requireContext(), binding?.rlBadges!!)
            }

            it.ivVideoBowlingBadges.setOnClickListener {
                showVideoPopup(
                    binding?.ivVideoBowlingBadges!!,
                    YouTubeTutorialConstants.PLAYER_INSIGHTS_OVERVIEW
                )
            }

            //Type Of Wickets
            it.ivInfoTypeOfWicket.setOnClickListener {
                showInfoDialog(
                    R.string.player_compare_info_heading,
                    R.string.info_type_of_wickets
                )
            }

            it.ivShareTypeOfWicket.setOnClickListener {
                shareStats(requireContext(), binding?.rlTypeOfWickets!!)
            }

            it.ivVideoTypeOfWicket.setOnClickListener {
                showVideoPopup(
                    binding?.ivVideoTypeOfWicket!!,
                    YouTubeTutorialConstants.PLAYER_INSIGHTS_OVERVIEW
                )
            }

            // This needs a current navigation destination and a loaded filter list. Either being
            // null throws when the icon is tapped.
            it.ivFilterTypeOfWicket.setOnClickListener {
                // The destination id and this fragment are passed, so the chosen option comes back
                // through the InsightsFilter callback under FILTER_TYPE_OF_WICKETS.
                showFilterPopaup(
                    findNavController().currentDestination?.id!!,
                    FILTER_TYPE_OF_WICKETS, typesOfWicketsFilterTypes!!, this, it
                )
            }

            //Wicket In Matches
            it.ivInfoWicketsInMatches.setOnClickListener {
                showInfoDialog(
                    R.string.player_insights_tab_bowling,
                    R.string.info_wickets_in_matches
                )
            }

            it.ivShareWicketsInMatches.setOnClickListener {
                shareStats(requireContext(), binding?.rlWicketsInMatches!!)
            }

            it.ivVideoWicketsInMatches.setOnClickListener {
                showVideoPopup(
                    binding?.ivVideoBowlingBadges!!,
                    YouTubeTutorialConstants.PLAYER_INSIGHTS_BOWLING
                )
            }

            // Either name label toggles the view between players. This holds for every chart
            // section below as well.
            it.tvWicketsInMatchesPlayerAName.setOnClickListener {
                playerSwitch()
            }

            it.tvWicketsInMatchesPlayerBName.setOnClickListener {
                playerSwitch()
            }

            //Type Of Runs
            it.ivInfoTypeOfRuns.setOnClickListener {
                showInfoDialog(R.string.info_heading_batting, R.string.info_type_of_runs)
            }

            it.ivShareTypeOfRuns.setOnClickListener {
                shareStats(requireContext(), binding?.rlTypeOfRuns!!)
            }

            it.ivVideoTypeOfRuns.setOnClickListener {
                showVideoPopup(
                    binding?.ivVideoBowlingBadges!!,
                    YouTubeTutorialConstants.PLAYER_INSIGHTS_BOWLING
                )
            }

            // The FILTER_TYPES_OF_RUNS key routes the choice to the runs section, even though it
            // shares a list variable with the wickets filter.
            it.ivFilterTypeOfRuns.setOnClickListener {
                showFilterPopaup(
                    findNavController().currentDestination?.id!!,
                    FILTER_TYPES_OF_RUNS, typesOfWicketsFilterTypes!!, this, it
                )
            }

            it.tvTypesOfRunsPlayerAName.setOnClickListener {
                playerSwitch()
            }

            it.tvTypesOfRunsPlayerBName.setOnClickListener {
                playerSwitch()
            }

            //Types Of Extras
            it.ivInfoExtras.setOnClickListener {
                showInfoDialog(R.string.info_heading_batting, R.string.info_wagon_wheel)
            }

            it.ivShareExtras.setOnClickListener {
                shareStats(requireContext(), binding?.rlExtras!!)
            }

            it.ivVideoExtras.setOnClickListener {
                showVideoPopup(
                    binding?.ivVideoExtras!!,
                    YouTubeTutorialConstants.PLAYER_INSIGHTS_OVERVIEW
                )
            }

            // The FILTER_EXTRAS key routes the choice to the extras section.
            it.ivFilterExtras.setOnClickListener {
                showFilterPopaup(
                    findNavController().currentDestination?.id!!,
                    FILTER_EXTRAS, typesOfWicketsFilterTypes!!, this, it
                )
            }

            it.tvExtrasPlayerAName.setOnClickListener {
                playerSwitch()
            }

            it.tvExtrasPlayerBName.setOnClickListener {
                playerSwitch()
            }

            //BowlingPosition
            it.ivInfoBowlingPosition.setOnClickListener {
                showInfoDialog(R.string.info_heading_batting, R.string.info_wagon_wheel)
            }

            it.ivShareBowlingPosition.setOnClickListener {
                shareStats(requireContext(), binding?.rlBowlingPosition!!)
            }

            it.ivVideoBowlingPosition.setOnClickListener {
                showVideoPopup(
                    binding?.ivVideoExtras!!,
                    YouTubeTutorialConstants.PLAYER_INSIGHTS_OVERVIEW
                )
            }

            it.tvBowlingPositionPlayerAName.setOnClickListener {
                playerSwitch()
            }

            it.tvBowlingPositionPlayerBName.setOnClickListener {
                playerSwitch()
            }

            // The bowling position section uses its own filter list, which must be loaded before
            // this icon is tapped.
            it.ivFilterBowlingPosition.setOnClickListener {
                showFilterPopaup(
                    findNavController().currentDestination?.id!!,
                    FILTER_BOWLING_POSITION, bowlingPositionFilterTypes!!, this, it
                )
            }

            //ChartSelection
            it.chartTotalRuns!!.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                // Selecting a chart value has no effect; the listener only absorbs the event.
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                }

                override fun onNothingSelected() {
                }
            })
            it.chartOverCount!!.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                }

                override fun onNothingSelected() {
                }
            })
            it.chartTotalWickets!!.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                }

                override fun onNothingSelected() {
                }
            })

            //WagonWheel
            it.ivShareWagonWheel.setOnClickListener {
            }

            it.ivVideoWagonWheel.setOnClickListener {
                showVideoPopup(
                    binding?.ivVideoExtras!!,
                    YouTubeTutorialConstants.PLAYER_INSIGHTS_OVERVIEW
                )
            }

            it.ivInfoWagonWheel.setOnClickListener {
                showInfoDialog(R.string.info_heading_bowling, R.string.info_wagon_wheel)
            }

            it.ivFilterWagonWheel.setOnClickListener {
            }


            //Comparison
            it.ivInfoBowlingComparision.setOnClickListener {
                // This info dialog uses the comparison heading, like the wickets-type section,
                // rather than a batting or bowling heading.
                showInfoDialog(R.string.player_compare_info_heading, R.string.info_bowling_compare)
            }

            it.ivShareBowlingComparision.setOnClickListener {
                shareStats(requireContext(), binding?.rlBowlingComparision!!)
            }

            it.ivVideoBowlingComparision.setOnClickListener {
                showVideoPopup(
                    binding?.ivVideoBowlingComparision!!,
                    YouTubeTutorialConstants.PLAYER_INSIGHTS_OVERVIEW
                )
            }

        }
    }
}
