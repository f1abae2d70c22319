package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.util.showErrorMessage
import com.norvirex.android.util.showOnBoardMessage
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.insights.adapter.BadgesCompareAdapter
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.OutTypeCompareAdapter
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.BattingComparison
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.Gson
import java.util.Calendar

/**
 * Shows two players' batting insights side by side. Player A comes from PlayerInsights and player
 * B from Player. Each section (charts, badges, awards, out types, wagon wheel) has its own info,
 * share and filter icons, wired up in bindWidgetEventHandler.
 */
class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {


    /**
     * Non-null only between onCreateView and onDestroyView. The click and scroll handlers use
     * binding!!, so they must only run while the view exists.
     */
    private var binding: FragmentBattingComparisonBinding? = null
    lateinit var tfRegular: Typeface
    var tournamentId: String? = null
    var otherFilterIds: String? = null
    var infoView: SquaredImageView? = null

    internal var gson: Gson? = null

    internal var battingComparison: BattingComparison? = null

    internal var statisticsAdapter: StatisticsAdapter? = null
    internal var badgesAdapter: BadgesCompareAdapter? = null
    internal var awardsAdapter: BadgesCompareAdapter? = null
    internal var outTypeCompareAdapter: OutTypeCompareAdapter? = null

    internal var playingPositionDataPlayerA: List<PlayingPositionGraph>? = null
    internal var playingPositionDataPlayerB: List<PlayingPositionGraph>? = null

    internal var lastMatchesPlayerAAdapter: LastMatchesAdapter? = null
    internal var lastMatchesPlayerBAdapter: LastMatchesAdapter? = null
    var playerADetails: PlayerInsights? = null
    var playerBDetails: Player? = null
    var groundId: String? = null
    var teamId: String? = null
    var opponentTeamId: String? = null
    var matchInning: String? = null
    var year: String? = null

    var secondPlayerName: String? = null

    var wagonWheelDataPlayerA: List<WagonWheelDataItem>? = null
    var wagonWheelDataPlayerB: List<WagonWheelDataItem>? = null

    /**
     * Keys passed to bindFilterMenu, telling which chart a filter selection belongs to.
     */
    private val FILTER_BATTING_POSITION: String = "filterBattingPosition"
    private val FILTER_TYPES_OF_RUNS: String = "filterTypesOfRuns"
    private val FILTER_WAGON_WHEEL: String = "filterWagonWheel"


    var battingPositionFilterTypes: ArrayList<FilterModel>? = null
    var typeOfRunsFilterTypes: ArrayList<FilterModel>? = null

    var handler: Handler? = null
    var shareContentType: String? = null
    var shareText: String? = null
    internal lateinit var shareView: View
    var pitchTypes: String? = null
    var overs: String? = null
    /**
     * Wagon wheel filter state, either 0 or 1, toggled by the filter icon.
     */
    var selectedFilterWagonInning: Int = 0

    var typesOfRunsDataPlayerA: List<BatsmanTypeOfRunsGraph>? = null
    var typesOfRunsDataPlayerB: List<BatsmanTypeOfRunsGraph>? = null

    /**
     * Combined figures across every bowling type for each player, read when the types of runs
     * filter is 0.
     */
    var typesOfRunsAllPlayerA: BatsmanTypeOfRunsGraph? = null
    var typesOfRunsAllPlayerB: BatsmanTypeOfRunsGraph? = null

    /**
     * Selected filter indices. 0 is the first entry, which is "All" for the batting position list.
     */
    var selectedFilterBattingPosition: Int? = 0
    var selectedFilterTypeOfRuns: Int? = 0
    var isShareOrSave: Boolean? = false
    var playerId: Int? = 0
    var typesOfRunsBowlingType: String? = "All"
    var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null
    var isWagonWheelShare = false
    var ballType: String? = null
    /**
     * One list per batting position filter entry, stored at the same index as in
     * battingPositionFilterTypes.
     */
    var battingPositionPlayerAFilterData: ArrayList<List<PlayingPositionGraph>>? = null
    var battingPositionPlayerBFilterData: ArrayList<List<PlayingPositionGraph>>? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBattingComparisonBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    /**
     * initControls runs first, so tfRegular and the list layout managers are set before the charts
     * are initialised and the handlers bound.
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
     * Resets the screen before new data is bound. Charts become INVISIBLE rather than GONE, so
     * they keep their space, and their tags are set to 1.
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
            cardBatsmenVsBowling.visibility = View.VISIBLE
            lnrBatsmenVsBowling.tag = 1
            recyclePlayerABatsmenVsBowling.visibility = View.GONE
            recyclePlayerBBatsmenVsBowling.visibility = View.GONE


            // All three filters go back to index 0. checkIsFilterApplied then updates each filter
            // icon to match.
            selectedFilterBattingPosition = 0
            selectedFilterTypeOfRuns = 0
            selectedFilterWagonInning = 0

            checkIsFilterApplied(ivFilterBattingPosition, selectedFilterBattingPosition)
            checkIsFilterApplied(ivFilterTypeOfRuns, selectedFilterTypeOfRuns)
            checkIsFilterApplied(this.ivFilterWagonWheel, this.selectedFilterWagonInning)
        }
    }


    /**
     * Nested scrolling is turned off on the lists, so they scroll with the outer view. Awards use
     * a three-column grid and badges scroll sideways.
     */
    fun initControls() {
        binding?.run {
            lnrInsightData.visibility = View.GONE
            // tfRegular is lateinit and is assigned only here, so nothing may read it before
            // initControls runs.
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

    fun bindWidgetEventHandler() {
        binding?.run {
            viewEmpty.btnAction.setOnClickListener {

                // From PlayerInsightActivity the current activity stays open. When
                // secondPlayerName is set, FROM carries both screen names separated by a comma,
                // and the name is also passed as the short name id.
                if (requireActivity() is PlayerInsightActivity) {
                    if (secondPlayerName != null)
                        requireActivity().startActivity(Intent(requireActivity(), SearchPlayerActivity::class.java).putExtra(AppConstants.EXTRA_PLAYER_TYPE, AppConstants.PLAYER_TYPE_ALL_TEAMS)
                            .putExtra(Constants.EXTRA_SHORT_NAME_ID, secondPlayerName).putExtra(Constants.FROM, PlayerComparisonActivity::class.java.simpleName + "," + PlayerInsightActivity::class.java.simpleName).putExtra(Constants.EXTRA_IN_PLAYER_COMPARE_MODULE, true))
                    else
                        requireActivity().startActivity(Intent(requireActivity(), SearchPlayerActivity::class.java).putExtra(AppConstants.EXTRA_PLAYER_TYPE, AppConstants.PLAYER_TYPE_ALL_TEAMS).putExtra(Constants.FROM, PlayerComparisonActivity::class.java.simpleName).putExtra(Constants.EXTRA_IN_PLAYER_COMPARE_MODULE, true))
                } else {
                    // Outside PlayerInsightActivity the activity always finishes. The search
                    // screen is opened first only when Constants.FROM is empty.
                    if (Constants.FROM.isNullOrEmpty()) {
                        if (secondPlayerName != null) {
                            requireActivity().startActivity(Intent(requireActivity(), SearchPlayerActivity::class.java).putExtra(AppConstants.EXTRA_PLAYER_TYPE, AppConstants.PLAYER_TYPE_ALL_TEAMS).putExtra(Constants.EXTRA_SHORT_NAME_ID, secondPlayerName).putExtra(Constants.FROM, PlayerComparisonActivity::class.java.simpleName).putExtra(Constants.EXTRA_IN_PLAYER_COMPARE_MODULE, true))
                        } else {
                            requireActivity().startActivity(Intent(requireActivity(), SearchPlayerActivity::class.java).putExtra(AppConstants.EXTRA_PLAYER_TYPE, AppConstants.PLAYER_TYPE_ALL_TEAMS).putExtra(Constants.FROM, PlayerComparisonActivity::class.java.simpleName).putExtra(Constants.EXTRA_IN_PLAYER_COMPARE_MODULE, true))
                        }
                        requireActivity().finish()
                    } else
                        requireActivity().finish()

                }
            }
            // Only taps on the tvEconomy child react, by showing a tooltip. Taps on the row itself
            // do nothing.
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

            // Only the name of the highlighted data set is shown: index 0 is player A and index 1
            // is player B. Both names are made INVISIBLE first, so the row keeps its height while
            // the selection changes.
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

                // With nothing selected, both names are removed from the layout. This differs from
                // the INVISIBLE used while switching.
                override fun onNothingSelected() {
                    tvTotalRunsPlayerAName.visibility = View.GONE
                    tvTotalRunsPlayerBName.visibility = View.GONE
                }
            })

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
                // A label appears only when that player's position data is non-empty, so a player
                // without data never gets a tappable name.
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


                    // Reaching the bottom also hides the playing style video icon, and it is not
                    // shown again when scrolling back.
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

            // The last child's bottom minus the viewport height is the furthest the view can
            // scroll. While scrollY is below that, the playing style labels are hidden; the
            // batting position labels are left as they are. For example, content 3000 px tall in a
            // 1000 px viewport hides the labels whenever scrollY is under 2000.
            focusAwareView.viewTreeObserver.addOnScrollChangedListener {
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

            ivInfoBattingStats.setOnClickListener {
                showToolTip(it, "Values should be in millions", 2000)
            }

            // The icons are hidden so they do not appear in the captured image of the card.
            // Afterwards only share and info are shown again; the video icon stays GONE.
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

            tvPlayingStylePlayerAName.setOnClickListener {
                playingPositionDataPlayerA?.let {
                    if (it.isNotEmpty()) {
                        // Mode 0 is used for the playing style map. When skindMapImage is null or
                        // blank, the image falls back to IMAGE_URL joined with skindMap.
                        Constants.showSkindMapDialog(requireContext(), 0, if (playerADetails?.skindMapImage.isNullOrBlank()) AppConstants.IMAGE_URL + playerADetails?.skindMap else playerADetails?.skindMapImage, it)
                    } else
                        showOnBoardMessage(requireContext(), binding!!.llContent, "There is no data available")
                }
            }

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
                showToolTip(it, "This stat will help team to understand batting position best scored in this position.", 5000)
            }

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

            tvBattingPositionPlayerAName.setOnClickListener {
                playingPositionDataPlayerA?.let {
                    if (it.isNotEmpty())
                        // Mode 1 is used for the batting position map. Its fallback uses
                        // batSkindMap as given, without the IMAGE_URL prefix. Player A passes
                        // askForUnlockedVideo = false, while player B's call uses the default.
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

            // The filter entries are built on the first tap only. Entry 0 is "All" with id 0.
            // Entries 1 to 4 are the four years before the current one, each using the year as its
            // id. For a current year N the menu reads All, N-1, N-2, N-3, N-4.
            ivFilterBattingPosition.setOnClickListener {
                if (playerADetails != null && playerBDetails != null) {
                    if (battingPositionFilterTypes.isNullOrEmpty()) {
                        val currentTime = Calendar.getInstance()
                        battingPositionPlayerAFilterData?.clear()
                        battingPositionPlayerBFilterData?.clear()

                        for (count in 0..4)
                            battingPositionFilterTypes?.add(FilterModel(if (count == 0) 0 else currentTime.get(Calendar.YEAR) - count, if (count == 0) "All" else "${currentTime.get(Calendar.YEAR) - count}"))
                        // Gives one empty bucket per filter entry, so bucket i of each player
                        // lines up with filter entry i.
                        for (count in 0..battingPositionFilterTypes!!.size - 1) {// One empty list per filter
                            battingPositionPlayerAFilterData?.add(arrayListOf())
                            battingPositionPlayerBFilterData?.add(arrayListOf())
                        }
                        (requireParentFragment() as StatPlexerInsightsFragment).bindFilterMenu(it, FILTER_BATTING_POSITION, battingPositionFilterTypes!!, selectedFilterBattingPosition!!)
                    } else {
                        (requireParentFragment() as StatPlexerInsightsFragment).bindFilterMenu(it, FILTER_BATTING_POSITION, battingPositionFilterTypes!!, selectedFilterBattingPosition!!)
                    }
                } else
                    showErrorMessage(binding!!.root, it, resources.getString(R.string.data_not_available_yet_for_this_player))
            }


            ivInfoBattingBadges.setOnClickListener {
                showToolTip(it, "Maximum Ranking!! summarise list of batsmen's by several stats", 2000)
            }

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

            ivFilterTypeOfRuns.setOnClickListener {
                if (playerADetails != null && playerBDetails != null) {
                    // This branch runs when the filter list is empty or holds exactly four
                    // entries. The list is filled once, from player A's bowling styles only, so
                    // player B's per-type data is matched to it by position. Each forEach pass
                    // replaces the "All" object, so after the loop it is a copy of the last entry
                    // in the list, not a sum.
                    if (typeOfRunsFilterTypes.isNullOrEmpty() || typeOfRunsFilterTypes!!.size == 4) {
                        if (typeOfRunsFilterTypes.isNullOrEmpty()) {
                            typesOfRunsDataPlayerA?.forEach {
                                typeOfRunsFilterTypes?.add(FilterModel(0, it.bowlingStyle, isSelected = false))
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
                        (requireParentFragment() as StatPlexerInsightsFragment).bindFilterMenu(it, FILTER_TYPES_OF_RUNS, typeOfRunsFilterTypes!!, selectedFilterTypeOfRuns!!)
                    } else {
                        // With any other list size the totals are summed, and the sum is added
                        // onto whatever the totals already hold, on every tap. For example,
                        // entries with 10 and 15 balls add 25 balls to the total each time the
                        // filter icon is pressed.
                        typesOfRunsAllPlayerA?.run {
                            typesOfRunsDataPlayerA?.forEach {
                                this.ball += it.ball
                                this.run += it.run
                                this.dismissal += it.dismissal
                            }
                        }
                        typesOfRunsAllPlayerB?.run {
                            typesOfRunsDataPlayerB?.forEach {
                                this.ball += it.ball
                                this.run += it.run
                                this.dismissal += it.dismissal
                            }
                        }
                        (requireParentFragment() as StatPlexerInsightsFragment).bindFilterMenu(it, FILTER_TYPES_OF_RUNS, typeOfRunsFilterTypes!!, selectedFilterTypeOfRuns!!)
                    }
                } else
                    showErrorMessage(binding!!.root, it, resources.getString(R.string.data_not_available_yet_for_this_player))
            }

            tvTypesOfRunsPlayerAName.setOnClickListener {

                // A rightHand of "0" reads as right-handed, and any other non-null value as
                // left-handed.
                val battingStyle = "Batting Style : ${playerADetails?.rightHand?.run { if (this == "0") "Right Hand Bat" else "Left Hand Bat" }}"
                if (typesOfRunsAllPlayerA != null && typesOfRunsAllPlayerB != null) {
                    // Filter index 0 means every bowling type and reads the combined totals. Any
                    // other value indexes the per-type lists directly.
                    if (selectedFilterTypeOfRuns == 0) {
                        val messageBuilder = "Against All : \n"
                        // Each line passes one player A figure and one player B figure to PERCENT
                        // or percentage and rounds the result to a whole number. The !! after
                        // TO_DOUBLE() throws when player B's value is null.
                        val runScoringBuilder = "\n\nRun Scoring Percentage : ${Math.round(typesOfRunsAllPlayerA!!.run?.PERCENT(typesOfRunsAllPlayerB?.dismissal?.TO_DOUBLE()!!))}%"
                        val ballScoringBuilder = "\nBall Consuming Percentage : ${Math.round(typesOfRunsAllPlayerA!!.ball?.PERCENT(typesOfRunsAllPlayerB?.dismissal?.TO_DOUBLE()!!))}%"
                        val orderBuilder = "\nLooking Order Percentage : ${Math.round(typesOfRunsAllPlayerA!!.ball?.percentage(typesOfRunsAllPlayerB!!.ball?.toDouble() ?: 0.0) ?: 0.0)}%"
                        // TO_INT() must give a value for both tournamentId and teamId, or the !!
                        // throws before the dialog opens.
                        showInsightsTypesObject(tvTypesOfRunsPlayerAName, "Types of Run", "$battingStyle\n\n$messageBuilder$runScoringBuilder$ballScoringBuilder$orderBuilder", playerNavigationDetails = PlayerNavigationDetails(playerId, tournamentId.TO_INT()!!, teamId.TO_INT()!!, shareText, shareTitle = "Types of Runs", shareMessage = "", insightsName = "Types of Runs",
                            isFromBattingComparison = true, playerNo = 0, pitchTypes = "$battingStyle\n\n$messageBuilder$runScoringBuilder$ballScoringBuilder$orderBuilder", selectedFilterType = typesOfRunsBowlingType))
                    } else {
                        // Both players' lists are read at the same index, so the selected filter
                        // must be a valid position in each. List.get throws for an index out of
                        // range instead of returning null, so this check only covers null
                        // elements.
                        if (typesOfRunsDataPlayerA?.get(selectedFilterTypeOfRuns!!) != null && typesOfRunsDataPlayerB?.get(selectedFilterTypeOfRuns!!) != null) {
                            val runScoringBuilder = "Run Scoring Percentage : ${Math.round(typesOfRunsDataPlayerA!![selectedFilterTypeOfRuns!!].run?.PERCENT(typesOfRunsDataPlayerB!![selectedFilterTypeOfRuns!!].run?.TO_DOUBLE()!!))}%"
                            val ballScoringBuilder = "\nBall Consuming Percentage : ${Math.round(typesOfRunsDataPlayerA!![selectedFilterTypeOfRuns!!].ball?.PERCENT(typesOfRunsDataPlayerB!![selectedFilterTypeOfRuns!!].dismissal?.TO_DOUBLE()!!))}%"
                            val orderBuilder = "\nLooking Order Percentage : ${Math.round(typesOfRunsDataPlayerA!![selectedFilterTypeOfRuns!!].ball?.percentage(typesOfRunsDataPlayerB!![selectedFilterTypeOfRuns!!].ball?.toDouble() ?: 0.0) ?: 0.0)}%"
                            val outBuilder = "\nOut Percentage : ${Math.round(typesOfRunsDataPlayerA!![selectedFilterTypeOfRuns!!].dismissal?.percentage(typesOfRunsDataPlayerB!![selectedFilterTypeOfRuns!!].dismissal?.toDouble() ?: 0.0) ?: 0.0)}%"

                            showInsightsTypesObject(tvTypesOfRunsPlayerAName, "Types of Run", "$battingStyle\n\nAgainst Type : ${typesOfRunsDataPlayerA!![selectedFilterTypeOfRuns!!].type}\n\n$runScoringBuilder$ballScoringBuilder$orderBuilder$outBuilder",
                                playerNavigationDetails = PlayerNavigationDetails(playerId, tournamentId.TO_INT()!!, teamId.TO_INT()!!, shareText, shareTitle = "Types of Runs", shareMessage = "", insightsName = "Types of Runs",
                                    isFromBattingComparison = true, playerNo = 1, pitchTypes = "$battingStyle\n\nAgainst Type : ${typesOfRunsDataPlayerA!![selectedFilterTypeOfRuns!!].type}\n\n$runScoringBuilder$ballScoringBuilder$orderBuilder$outBuilder", selectedFilterType = typesOfRunsBowlingType))
                        }
                    }
                }
            }

            tvTypesOfRunsPlayerBName.setOnClickListener {
                val battingStyle = "Batting Style : ${playerBDetails?.rightHand?.run { if (this == "0") "Right Hand Bat" else "Left Hand Bat" }}"
                if (typesOfRunsAllPlayerA != null && typesOfRunsAllPlayerB != null) {
                    if (selectedFilterTypeOfRuns == 0) {
                        val messageBuilder = "Against All :\n"
                        val runScoringBuilder = "\n\nRun Scoring Percentage : ${Math.round(typesOfRunsAllPlayerB!!.run?.PERCENT(typesOfRunsAllPlayerA?.dismissal?.TO_DOUBLE()!!))}%"
                        val ballScoringBuilder = "\nBall Consuming Percentage : ${Math.round(typesOfRunsAllPlayerB!!.ball?.PERCENT(typesOfRunsAllPlayerA?.dismissal?.TO_DOUBLE()!!))}%"
                        val orderBuilder = "\nLooking Order Percentage : ${Math.round(typesOfRunsAllPlayerB!!.ball?.percentage(typesOfRunsAllPlayerA!!.ball?.toDouble() ?: 0.0) ?: 0.0)}%"
                        // Player A's handler passes playerId first; this one passes the parsed
                        // opponentTeamId in that position.
                        showInsightsTypesObject(tvTypesOfRunsPlayerBName, "Types of Run", "$battingStyle\n\n$messageBuilder$runScoringBuilder$ballScoringBuilder$orderBuilder",
                            playerNavigationDetails = PlayerNavigationDetails(opponentTeamId.TO_INT()!!, tournamentId.TO_INT()!!, teamId.TO_INT()!!, shareText, shareTitle = "Types of Runs", shareMessage = "", insightsName = "Types of Runs",
                                isFromBattingComparison = true, playerNo = 0, pitchTypes = "$battingStyle\n\n$messageBuilder$runScoringBuilder$ballScoringBuilder$orderBuilder", selectedFilterType = typesOfRunsBowlingType))
                    } else {
                        if (typesOfRunsDataPlayerA?.get(selectedFilterTypeOfRuns!!) != null && typesOfRunsDataPlayerB?.get(selectedFilterTypeOfRuns!!) != null) {
                            val runScoringBuilder = "Run Scoring Percentage : ${Math.round(typesOfRunsDataPlayerB!![selectedFilterTypeOfRuns!!].run?.PERCENT(typesOfRunsDataPlayerA!![selectedFilterTypeOfRuns!!].run?.TO_DOUBLE()!!))}%"
                            val ballScoringBuilder = "\nBall Consuming Percentage : ${Math.round(typesOfRunsDataPlayerB!![selectedFilterTypeOfRuns!!].ball?.PERCENT(typesOfRunsDataPlayerA!![selectedFilterTypeOfRuns!!].ball?.TO_DOUBLE()!!))}%"
                            val orderBuilder = "\nLooking Order Percentage : ${Math.round(typesOfRunsDataPlayerB!![selectedFilterTypeOfRuns!!].ball?.percentage(typesOfRunsDataPlayerA!![selectedFilterTypeOfRuns!!].ball?.toDouble() ?: 0.0) ?: 0.0)}%"
                            val outBuilder = "\nOut Percentage : ${Math.round(typesOfRunsDataPlayerB!![selectedFilterTypeOfRuns!!].dismissal?.percentage(typesOfRunsDataPlayerA!![selectedFilterTypeOfRuns!!].ball?.toDouble() ?: 0.0) ?: 0.0)}%"

                            showInsightsTypesObject(tvTypesOfRunsPlayerBName, "Types of Run", "$battingStyle\n\nAgainst : ${typesOfRunsDataPlayerB!![selectedFilterTypeOfRuns!!].type}\n\n$runScoringBuilder$ballScoringBuilder$orderBuilder$outBuilder",
                                playerNavigationDetails = PlayerNavigationDetails(opponentTeamId.TO_INT()!!, tournamentId.TO_INT()!!, teamId.TO_INT()!!, shareText, shareTitle = "Types of Runs", shareMessage = "", insightsName = "Types of Runs",
                                    isFromBattingComparison = true, playerNo = 1, pitchTypes = "$battingStyle\n\nAgainst Type : ${typesOfRunsDataPlayerB!![selectedFilterTypeOfRuns!!].type}\n\n$runScoringBuilder$ballScoringBuilder$orderBuilder$outBuilder", selectedFilterType = typesOfRunsBowlingType))
                        }
                    }
                }
            }


            ivInfoOutBetweenRuns.setOnClickListener {
                showToolTip(it, "Out percentage describes percent in which how many times does the player scores x runs before going out.", 2000)
            }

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

            tvOutBetweenRunsPlayerAName.setOnClickListener {
                // The label's tag is its selection flag: "1" while the name is underlined, null
                // while it is plain. The chart tag records the chosen side, "left" for player A
                // and "right" for player B. On this chart both names can be underlined at once,
                // and the chart tag holds the side chosen last.
                val outBetweenRunsPlayer = SpannableString(tvOutBetweenRunsPlayerAName.text as String?)
                if (!tvOutBetweenRunsPlayerAName.tag.toInt().isOdd()) {
                    outBetweenRunsPlayer.setSpan(UnderlineSpan(), 0, outBetweenRunsPlayer.length, 0)
                    tvOutBetweenRunsPlayerAName.text = outBetweenRunsPlayer
                    chartOutBetweenRuns.tag = "left"
                    tvOutBetweenRunsPlayerAName.tag = "1"
                } else {
                    tvOutBetweenRunsPlayerAName.tag = null
                    chartOutBetweenRuns.tag = null
                    // Deselecting restores the plain name from the player details, which must be
                    // non-null at this point.
                    tvOutBetweenRunsPlayerAName.text = playerADetails!!.name
                }
            }
            tvOutBetweenRunsPlayerBName.setOnClickListener {
                val outBetweenRunsPlayer = SpannableString(tvOutBetweenRunsPlayerBName.text as String?)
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

            // On the balls chart only one player can be selected at a time. Selecting A clears B's
            // flag and rewrites B's text, and the chart tag is replaced.
            tvOutBetweenBallsPlayerAName.setOnClickListener {
                val outBetweenRunsPlayer = SpannableString(tvOutBetweenBallsPlayerAName.text as String?)
                if (!tvOutBetweenBallsPlayerAName.tag.toInt().isOdd()) {
                    outBetweenRunsPlayer.setSpan(UnderlineSpan(), 0, outBetweenRunsPlayer.length, 0)

                    tvOutBetweenBallsPlayerAName.tag = "1"
                    tvOutBetweenBallsPlayerAName.text = outBetweenRunsPlayer
                    chartOutBetweenBalls.tag = "left"
                    if (binding!!.tvOutBetweenBallsPlayerBName.tag.toInt().isOdd()) {
                        binding!!.tvOutBetweenBallsPlayerBName.tag = null
                        val name = SpannableString(binding!!.tvOutBetweenBallsPlayerBName.text as String?)
                        name.removeSpan(UnderlineSpan())
                        binding!!.tvOutBetweenBallsPlayerBName.text = name
                    }
                } else {
                    tvOutBetweenBallsPlayerAName.tag = null
                    chartOutBetweenBalls.tag = null
                    tvOutBetweenBallsPlayerAName.text = playerADetails!!.name
                }
            }

            tvOutBetweenBallsPlayerBName.setOnClickListener {
                val outBetweenRunsPlayer = SpannableString(tvOutBetweenBallsPlayerBName.text as String?)
                if (!tvOutBetweenBallsPlayerBName.tag.toInt().isOdd()) {
                    outBetweenRunsPlayer.setSpan(UnderlineSpan(), 0, outBetweenRunsPlayer.length, 0)
                    tvOutBetweenBallsPlayerBName.text = outBetweenRunsPlayer
                    chartOutBetweenBalls.tag = "right"
                    tvOutBetweenBallsPlayerBName.tag = "1"
                    if (binding!!.tvOutBetweenBallsPlayerAName.tag.toInt().isOdd()) {
                        binding!!.tvOutBetweenBallsPlayerAName.tag = null
                        val name = SpannableString(binding!!.tvOutBetweenBallsPlayerAName.text as String?)
                        name.removeSpan(UnderlineSpan())
                        binding!!.tvOutBetweenBallsPlayerAName.text = name
                    }
                } else {
                    tvOutBetweenBallsPlayerBName.tag = null
                    chartOutBetweenBalls.tag = null
                    tvOutBetweenBallsPlayerBName.text = playerBDetails!!.name
                }
            }

            // INVISIBLE keeps the header the same size in the captured image. Here all four icons,
            // video included, are shown again after the capture.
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

            // The wagon wheel filter needs Constants.isContired and data for both players. It
            // toggles selectedFilterWagonInning between 0 and 1. At 1 only player B's wagon wheel
            // is shown; at 0 both are hidden. Both branches set the player B name tag to "left"
            // and drop its underline.
            ivFilterWagonWheel.setOnClickListener {
                if (Constants.isContired && (playerADetails != null && playerBDetails != null)) {
                    if (selectedFilterWagonInning == 0) {
                        ivFilterWagonWheel.isSelected = true
                        selectedFilterWagonInning = 1
                        val name = SpannableString(binding!!.tvBowlingStylePlayerBName.text as String?)
                        name.removeSpan(UnderlineSpan())
                        binding!!.tvBowlingStylePlayerBName.text = name
                        binding!!.tvBowlingStylePlayerBName.tag = "left"
                        binding!!.viewPlayerA.wagonWheelLayout.visibility = View.GONE
                        binding!!.viewPlayerB.wagonWheelLayout.visibility = View.VISIBLE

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
                        binding!!.viewPlayerA.wagonWheelLayout.visibility = View.GONE
                        binding!!.viewPlayerB.wagonWheelLayout.visibility = View.GONE


                        bindWagonWheelFilter()
                    }
                } else if (!Constants.isContired)
                    MyApplication.openSubscription(this@BattingComparisonFragmentKt.requireActivity(), MyApplication.USE_FOR_UNLOCK_IMAGE, AppLogEventConstant.SOURCE_IN_APP_MAIN, null)
                else
                    showToolTip(it, "Wagon wheel is not found for this match", 2000)

            }

            ivInfoBatsmenVsBowling.setOnClickListener {
                showToolTip(it, "All stats shows stats of batting players against to bowline type.", 2000)
            }

            // These two icons use INVISIBLE, so the header keeps its size in the capture, while
            // the video icon is made GONE and stays hidden afterwards.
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


}
