package com.norvirex.norvirex.insights.player

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.BattingComparison
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PlayingPositionGraph
import java.util.Date

class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {

    var battingComparison: BattingComparison? = null

    var typeOfRunsFilterTypes: ArrayList<FilterModel>? = null
    var typesOfRunsDataPlayerA: List<BatsmanTypeOfRunsGraph>? = null
    var typesOfRunsDataPlayerB: List<BatsmanTypeOfRunsGraph>? = null


    var battingPositionFilterTypes: ArrayList<FilterModel>? = null

    var battingPositionPlayerAFilterData: ArrayList<List<PlayingPositionGraph>>? = null
    var battingPositionPlayerBFilterData: ArrayList<List<PlayingPositionGraph>>? = null


    /**
     * typesOfRunsDataPlayerA and typesOfRunsDataPlayerB must be set before calling.
     */
    fun setTypeOfRunsFilterTypes() {
        if (typeOfRunsFilterTypes == null) {
            typeOfRunsFilterTypes = ArrayList()
        }

        // Rebuilds the list from scratch so repeated calls don't append duplicates.
        typeOfRunsFilterTypes?.clear()

        /*add playerA bowling types filter*/
        typesOfRunsDataPlayerA!!.let {
            for (i in it.indices) {
                // A bowling type is offered only when both its name and id are non-empty.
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
                    // De-duplication relies on FilterModel equality, and only player B entries are
                    // checked, so a bowling type repeated within player A's list is added each
                    // time.
                    if (!typeOfRunsFilterTypes!!.contains(model)) {
                        typeOfRunsFilterTypes?.add(model)
                    }
                }
            }
        }

        // Both players' types are merged into one list, ordered by FilterModel's own comparison.
        typeOfRunsFilterTypes?.sort()

    }


    /**
     * battingComparison must hold position data for both players, including every innings list.
     */
    fun setBattingPositionFilterTypes() {
        if (battingPositionFilterTypes == null) {
            battingPositionFilterTypes = ArrayList()
            battingPositionPlayerAFilterData = ArrayList()
            battingPositionPlayerBFilterData = ArrayList()
        }
        if (battingPositionFilterTypes == null || battingPositionPlayerAFilterData == null || battingPositionPlayerBFilterData == null)
            return

        // Cleared together so the parallel lists stay aligned on repeated calls.
        battingPositionFilterTypes?.clear()
        battingPositionPlayerAFilterData?.clear()
        battingPositionPlayerBFilterData?.clear()

        // The three lists are kept parallel: index n of the filter types selects index n of each
        // player's data, with "All Innings" always at 0 and selected by default.
        battingPositionFilterTypes?.add(FilterModel("All Innings", true))
        battingPositionPlayerAFilterData?.add(battingComparison!!.playingPositionGraphData!!.playerA!!.all)
        battingPositionPlayerBFilterData?.add(battingComparison!!.playingPositionGraphData!!.playerB!!.all)

        // an innings filter is added only when at least one of the players has data for it
        if (!(battingComparison!!.playingPositionGraphData!!.playerA!!.one!!.isEmpty() && battingComparison!!.playingPositionGraphData!!.playerB!!.one!!.isEmpty())) {
            battingPositionFilterTypes?.add(FilterModel("1st Innings", false))
            battingPositionPlayerAFilterData?.add(battingComparison!!.playingPositionGraphData!!.playerA!!.one)
            battingPositionPlayerBFilterData?.add(battingComparison!!.playingPositionGraphData!!.playerB!!.one)
        }

        if (!(battingComparison!!.playingPositionGraphData!!.playerA!!.two!!.isEmpty() && battingComparison!!.playingPositionGraphData!!.playerB!!.two!!.isEmpty())) {
            battingPositionFilterTypes?.add(FilterModel("2nd Innings", false))
            battingPositionPlayerAFilterData?.add(battingComparison!!.playingPositionGraphData!!.playerA!!.two)
            battingPositionPlayerBFilterData?.add(battingComparison!!.playingPositionGraphData!!.playerB!!.two)
        }

        if (!(battingComparison!!.playingPositionGraphData!!.playerA!!.three!!.isEmpty() && battingComparison!!.playingPositionGraphData!!.playerB!!.three!!.isEmpty())) {
            battingPositionFilterTypes?.add(FilterModel("3rd Innings", false))
            battingPositionPlayerAFilterData?.add(battingComparison!!.playingPositionGraphData!!.playerA!!.three)
            battingPositionPlayerBFilterData?.add(battingComparison!!.playingPositionGraphData!!.playerB!!.three)
        }

        if (!(battingComparison!!.playingPositionGraphData!!.playerA!!.four!!.isEmpty() && battingComparison!!.playingPositionGraphData!!.playerB!!.four!!.isEmpty())) {
            battingPositionFilterTypes?.add(FilterModel("4th Innings", false))
            battingPositionPlayerAFilterData?.add(battingComparison!!.playingPositionGraphData!!.playerA!!.four)
            battingPositionPlayerBFilterData?.add(battingComparison!!.playingPositionGraphData!!.playerB!!.four)
        }
    }

    /**
     * Returns true only on the call that makes the view visible.
     */
    fun isViewVisible(
        view: View?
    ): Boolean {
        if (view == null)
            return false
        val scrollBounds = Rect()
        // a view tagged 1 is revealed once it is fully scrolled into sight
        if (view.getLocalVisibleRect(scrollBounds) && view.tag != null && view.tag as Int == 1 && scrollBounds.height() >= view.height) {
            // Resetting the tag makes the reveal happen once; later calls for this view return
            // false.
            view.tag = 0
            view.visibility = View.VISIBLE
            return true
        }
        return false
    }

    override fun onDismiss(tooltip: Tooltip?) {

    }

    override fun onShow(tooltip: Tooltip?) {

    }

    override fun onFailure(e: Throwable?) {

    }

    override fun onFilterChanged(
        matchTypes: List<FilterModel>,
        innings: MutableList<FilterModel>,
        matches: List<FilterModel>,
        bowlingTypes: List<FilterModel>,
        startDate: Date?,
        endDate: Date?
    ) {
    }

}
