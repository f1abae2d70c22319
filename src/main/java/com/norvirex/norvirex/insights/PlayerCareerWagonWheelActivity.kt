/*
 * Loads and shows a player's career wagon wheel, for batting or bowling, with summary statement
 * cards, a run-type legend and an innings filter. onCreate reads the intent extras in initData and
 * then calls getPlayerWagonWheelData. A successful response fills wagonWheel and wagonWheelData,
 * which feed setStatements and setWagonWheelPlayerData and make the filter menu visible through
 * invalidateOptionsMenu. setWagonWheelData draws the points, combining selectedFilterWagonInning
 * (set by onApplyFilter) with the run type tapped in the legend. For non-guest, non-pro users,
 * when the paywall check and a premium setting allow it, a one-segment story timer runs; when it
 * completes, the content is blurred under a lock overlay and the upgrade sheet opens.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkIsBehindPayWallFeatures
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityPlayerWagonWheelBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.WagonWheelData
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.teresaholfeld.stories.StoriesProgressView
import org.json.JSONException
import retrofit2.Call

/**
 * Implements InsightsFilter so the filter dialog can report its choice through onApplyFilter, and
 * StoriesListener so the story progress bar can act as a timer before the lock overlay appears.
 */
class PlayerCareerWagonWheelActivityKt : BaseActivity(), InsightsFilter, StoriesProgressView.StoriesListener {
    lateinit var binding: ActivityPlayerWagonWheelBinding
    private var matchInnings: String? = ""
    /**
     * This default is always overwritten in initData, where a missing extra becomes "" rather than
     * "TENNIS".
     */
    private var ballType: String? = "TENNIS"
    /**
     * 0 means all innings and 1 to 4 mean that single innings, matching the positions of the list
     * built in setWagonWheelFilterTypes.
     */
    private var selectedFilterWagonInning = 0
    internal var wagonWheel: WagonWheelData? = null
    private var wagonWheelFilterTypes: ArrayList<FilterModel>? = null
    /**
     * Holds all plotted points from the last successful response; it stays null until then, and
     * the filter menu item stays hidden while it is null.
     */
    private var wagonWheelData: ArrayList<WagonWheelDataItem>? = null
    private var playerName: String? = ""
    private var playerId: Int = 0
    private var isBatsmanOrBowler = true
    private var itemFilter: MenuItem? = null
    private var txtViewCount: TextView? = null
    internal var dialog: Dialog? = null
    /**
     * True from enqueue until the callback runs; onStop copies it into resumeRequest so onRestart
     * can re-issue a request that was cancelled.
     */
    private var isRequestPending = false
    private var resumeRequest = false
    private var teamIds: String? = ""
    private var tournamentIds: String? = ""
    private var tournamentCategory: String? = ""
    private var matchCategoryIds: String? = ""
    private var overs: String? = ""
    private var year: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPlayerWagonWheelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        FirebaseHelper.getInstance(this@PlayerCareerWagonWheelActivityKt)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        initData()
        getPlayerWagonWheelData()
    }

    private fun initData() {
        // A missing playerId falls back to 0 and is still sent to the API.
        playerId = intent.extras?.getInt("playerId") ?: 0
        playerName = intent.extras?.getString("playerName") ?: ""
        isBatsmanOrBowler = intent.extras?.getBoolean("isBatsman", true) ?: true
        // A missing extra gives "", which matches no branch of the when below and is sent to the
        // API as null.
        ballType = intent.extras?.getString("ball_type") ?: ""
        // These filters stay null when absent and are passed unchanged as query values.
        matchInnings = intent.extras?.getString("match_inning", null)
        teamIds = intent.extras?.getString("teamId", null)
        tournamentIds = intent.extras?.getString("tournament_id", null)
        overs = intent.extras?.getString("overs", null)
        year = intent.extras?.getString("year", null)
        tournamentCategory =
            intent.extras?.getString(AppConstants.EXTRA_TOURNAMENT_CATEGORY, null)
        matchCategoryIds =
            intent.extras?.getString("matchCategory", null)

        // Rebuilds the menu, but the filter stays hidden because wagonWheelData is still null at
        // this point.
        invalidateOptionsMenu()

        title =
            "${playerName} - ${getString(if (isBatsmanOrBowler) R.string.batting else R.string.bowling)}"

        // Any other value, including "", leaves tvBallType as the layout defines it.
        when (ballType) {
            "LEATHER" -> {
                binding.tvBallType.visibility = View.VISIBLE
                binding.tvBallType.text =
                    getString(R.string.leather_ball)
                binding.tvBallType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.leather_ball_stats,
                    0
                )
            }

            "TENNIS" -> {
                binding.tvBallType.visibility = View.VISIBLE
                binding.tvBallType.text =
                    getString(R.string.tennis_ball)
                binding.tvBallType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.tennis_ball_stats,
                    0
                )
            }

            "OTHER" -> {
                binding.tvBallType.visibility = View.VISIBLE
                binding.tvBallType.text =
                    getString(R.string.other_ball)
                binding.tvBallType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.other_ball_stats,
                    0
                )
            }
        }
        // A single 800 ms segment serves only as a delay; it is started in the response callback,
        // and onComplete shows the lock.
        binding.storiesView.setStoriesCount(1)
        binding.storiesView.setStoryDuration(800L)
        binding.storiesView.setStoriesListener(this)

        binding.viewWagonWheelLock.lnrUnlockPro.setOnClickListener {
            openBottomSheetForBecomePro()
        }
    }

    /**
     * Runs again after every invalidateOptionsMenu, so the filter visibility and badge are
     * recalculated from the current state each time.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        itemFilter = menu.findItem(R.id.action_filter)
        menu.findItem(R.id.action_search).isVisible = false
        itemFilter!!.isVisible = wagonWheelData != null
        val menuItem = menu.findItem(R.id.action_filter)
        val actionView: View = menuItem.actionView!!
        txtViewCount = actionView.findViewById<View>(R.id.txtCount) as TextView
        // Restores the badge after a rebuild, because txtViewCount points to a new action view
        // each time.
        updateFilterCount(selectedFilterWagonInning)
        actionView.setOnClickListener {
            // The list is rebuilt on every tap with "All Innings" flagged, while the real
            // selection is passed separately as selectedFilter.
            setWagonWheelFilterTypes()
            val fragment = FilterDialogFragmentKt.newInstance()
            fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", getString(R.string.title_wagon_wheel))
            bundle.putString("filterType", "filterWagonWheel")
            bundle.putParcelableArrayList("filter_data", wagonWheelFilterTypes)
            bundle.putInt("selectedFilter", selectedFilterWagonInning)
            fragment.arguments = bundle
            fragment.isCancelable = true
            fragment.show(supportFragmentManager, "fragment_alert")
        }
        return true
    }
    private fun openBottomSheetForBecomePro() {
        var fragment = PayWallGoProBottomSheetFragmentKt.newInstance("player_career_wagon_wheel")
        fragment.show(supportFragmentManager, fragment.tag)
    }

    private fun setWagonWheelFilterTypes() {
        // Created once and then cleared, so repeated taps never append duplicate entries.
        if (wagonWheelFilterTypes == null) wagonWheelFilterTypes = java.util.ArrayList()
        wagonWheelFilterTypes?.apply {
            clear()
            add(FilterModel("All Innings", true))
            add(FilterModel("1st Innings", false))
            add(FilterModel("2nd Innings", false))
            add(FilterModel("3rd Innings", false))
            add(FilterModel("4th Innings", false))
        }
    }

    /**
     * count is the selected innings index, not a count; any nonzero index shows "1", so index 3
     * (3rd innings) still reads "1".
     */
    private fun updateFilterCount(count: Int) {
        txtViewCount?.apply {
            // runOnUiThread keeps the badge update on the main thread for every caller.
            runOnUiThread {
                if (count == 0) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = "1" // single filter in Career, always show 1 if applied
                }
            }
        }

    }

    override fun onStop() {
        super.onStop()
        // Remembers an unfinished request, because the cancel below would otherwise lose it.
        resumeRequest = isRequestPending
        // The tag must match the one used in enqueue, or the in-flight call would not be
        // cancelled.
        ApiCallManager.cancelCall("getBatsmanWagonWheelData")
        Utils.hideProgress(dialog)
    }

    override fun onRestart() {
        super.onRestart()
        // Resets the flag first, so a single restart re-issues the request only once.
        if (resumeRequest) {
            resumeRequest = false
            getPlayerWagonWheelData()
        }
    }

    private fun getPlayerWagonWheelData() {
        var call: Call<JsonObject?>
        // The two endpoints take identical arguments; isBatsmanOrBowler alone chooses between
        // batting and bowling data.
        call = if (isBatsmanOrBowler)
            NorviRex.apiClient.getBatsmanCareerWagonWheelData(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                playerId,
                if (Utils.isEmptyString(ballType)) null else ballType,
                tournamentIds,
                matchInnings,
                overs,
                year,
                tournamentCategory,
                matchCategoryIds
            ) else NorviRex.apiClient.getBowlerCareerWagonWheelData(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            playerId,
            if (Utils.isEmptyString(ballType)) null else ballType,
            tournamentIds,
            matchInnings,
            overs,
            year,
            tournamentCategory,
            matchCategoryIds
        )

        // The progress dialog is kept in a field so that onStop and both callback branches can
        // hide it.
        dialog = Utils.showProgress(this@PlayerCareerWagonWheelActivityKt, true)
        isRequestPending = true
        // The callback clears isRequestPending first, so a later onStop does not resume a request
        // that has already finished.
        ApiCallManager.enqueue("getBatsmanWagonWheelData", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, result: BaseResponse?) {
                isRequestPending = false
                if (error != null) {
                    Logger.d("err $error")
                    showBottomErrorBar(error.message)
                    Utils.hideProgress(dialog)
                } else {
                    // result and its data are assumed to be non-null, and the data is assumed to
                    // be a JSON object on success.
                    val data = result!!.data as JsonObject
                    Logger.d("getBatsmanWagonWheelData $data")
                    try {
                        val gson = Gson()
                        // Parse or cast failures are caught, so the progress dialog below is still
                        // hidden; wagonWheelData then keeps its earlier value.
                        wagonWheel = gson.fromJson(data.toString(), WagonWheelData::class.java)
                        wagonWheel!!.let {
                            wagonWheelData =
                                it.typeOfRunsGraphData as ArrayList<WagonWheelDataItem>

                            wagonWheel?.let { it1 -> setStatements(it1.wagonWheelStatementData) }
                            setWagonWheelPlayerData()
                            // Rebuilds the menu now that wagonWheelData is set, which shows the
                            // filter item.
                            invalidateOptionsMenu()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Utils.hideProgress(dialog)
                    // This runs even if parsing failed, so the lock timer can start over an empty
                    // wheel.
                    if (this@PlayerCareerWagonWheelActivityKt.checkIsBehindPayWallFeatures() && NorviRex.getApp().premiumFeaturesSetting != null) {
                        val enableCareerWagonWheelForFree =
                            NorviRex.getApp().premiumFeaturesSetting.careerLevelWagonWheel
                        if (enableCareerWagonWheelForFree != null && enableCareerWagonWheelForFree == 1 && !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 0) {
                            // Starting the timer eventually triggers onComplete, which blurs the
                            // content and opens the upgrade sheet.
                            binding.storiesView.startStories()
                        }
                    }

                }
            }
        })
    }

    private fun setStatements(itemData: List<TitleValueModel>?) {
        // Two columns; each item's spanSize below decides whether it takes one cell or the full
        // row.
        binding.rvWagonWheelStatement.layoutManager = GridLayoutManager(this@PlayerCareerWagonWheelActivityKt, 2)
        binding.rvWagonWheelStatement.isNestedScrollingEnabled = false
        // A null or empty list hides the statement block, including its divider.
        if (!itemData.isNullOrEmpty()) {
            val adapter =
                StatementAdapter(this@PlayerCareerWagonWheelActivityKt, itemData)
            adapter.lastInningCount = 0
            adapter.setSpanSizeLookup { _, position ->
                itemData[position].spanSize
            }
            binding.rvWagonWheelStatement.adapter = adapter
            binding.rawWagonWheelDivider.root.visibility = View.VISIBLE
            binding.rvWagonWheelStatement.visibility = View.VISIBLE
            binding.layStatement.visibility = View.VISIBLE
        } else {
            binding.rawWagonWheelDivider.root.visibility = View.GONE
            binding.rvWagonWheelStatement.visibility = View.GONE
            binding.layStatement.visibility = View.GONE
        }
    }

    /**
     * Decides between the empty state and a drawn wheel, then wires up the legend and the reset
     * link.
     */
    private fun setWagonWheelPlayerData() {
        if (wagonWheelData != null && wagonWheelData!!.isNotEmpty()) {
            var allZero = true
            for (wagonData in wagonWheelData!!) {
                // A point is ignored when both of its values are "0". For example, degrees "0"
                // with percentage "0" is ignored, while degrees "45" with percentage "" counts as
                // real and ends the loop.
                val isDegreeZero =
                    wagonData.wagonDegrees!!.equals("0", true) && wagonData.wagonPercentage!!.equals("0", true)
                if (!isDegreeZero && (!Utils.isEmptyString(wagonData.wagonDegrees) || !Utils.isEmptyString(wagonData.wagonPercentage))) {
                    allZero = false
                    break
                }
            }
            // Even when every point is zero, the ground is cleared and the legend hidden, so an
            // earlier drawing does not remain visible.
            if (allZero) {
                binding.rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                binding.rawWagonWheel.ivGround.setDrawDataAll(java.util.ArrayList())
                binding.rawWagonWheel.recycleWagonLegend.visibility = View.GONE
                binding.rawWagonWheel.ivGround.clearWagonData()
                binding.rawWagonWheel.rtlWagonNote.visibility = View.GONE
                return
            }
        } else {
            binding.rawWagonWheel.layEmptyView.visibility = View.VISIBLE
            binding.rawWagonWheel.ivGround.setDrawDataAll(java.util.ArrayList())
            binding.rawWagonWheel.recycleWagonLegend.visibility = View.GONE
            binding.rawWagonWheel.ivGround.clearWagonData()
            binding.rawWagonWheel.rtlWagonNote.visibility = View.GONE
            return
        }
        // The empty view is hidden explicitly, because an earlier response may have shown it.
        binding.rawWagonWheel.layEmptyView.visibility = View.GONE
        setWagonLegends()
        // Draws immediately and again after 500 ms, both times with no run-type filter and the
        // innings filter that is current when each call runs.
        setWagonWheelData(-1)
        Handler().postDelayed({ setWagonWheelData(-1) }, 500)

        //  optional reset tap

        binding.rawWagonWheel.tvWagonWheelReset.setOnClickListener {
            setWagonWheelData(-1)
        }
    }

    /**
     * runType -1 draws every point of the selected innings; 0, 1, 2, 4, 6 or 7 keeps only the
     * matching shots from the legend.
     */
    private fun setWagonWheelData(runType: Int) {
        val wagonWheelDataForFilter: ArrayList<WagonWheelDataItem>?
        wagonWheelDataForFilter = if (selectedFilterWagonInning == 0) {
            wagonWheelData
        } else {
            val wagonWheelDataArrayList = java.util.ArrayList<WagonWheelDataItem>()
            for (wagonWheelDataItems in wagonWheelData!!) {
                val currentInning = wagonWheelDataItems.inning
                // Only an inning equal to the selection is kept, so any selection outside 1 to 4
                // produces an empty list.
                if (selectedFilterWagonInning == 1 && currentInning == 1) {
                    wagonWheelDataArrayList.add(wagonWheelDataItems)
                } else if (selectedFilterWagonInning == 2 && currentInning == 2) {
                    wagonWheelDataArrayList.add(wagonWheelDataItems)
                } else if (selectedFilterWagonInning == 3 && currentInning == 3) {
                    wagonWheelDataArrayList.add(wagonWheelDataItems)
                } else if (selectedFilterWagonInning == 4 && currentInning == 4) {
                    wagonWheelDataArrayList.add(wagonWheelDataItems)
                }
            }
            wagonWheelDataArrayList
        }
        // Because every branch below ends in continue or is the last one, each item is added at
        // most once.
        if (runType >= 0) {

            //runType 1-Single
            val filtered = ArrayList<WagonWheelDataItem>()
            for (item in wagonWheelDataForFilter!!) {
                val degrees = item.wagonDegrees
                val percentage = item.wagonPercentage
                // Points with no position, either both "0" or both empty, are never drawn under
                // any run-type filter.
                val isDegreeZero = degrees!!.equals("0", true) && percentage!!.equals("0", true)
                if (isDegreeZero) continue
                if (Utils.isEmptyString(item.wagonDegrees) && Utils.isEmptyString(item.wagonPercentage)) continue

                // Wickets
                if (runType == 7 && item.isOut == 1) {
                    filtered.add(item)
                    continue
                }

                // Dots
                if (runType == 0 && item.run == 0 && item.extraRun == 0) {
                    filtered.add(item)
                    continue
                }


                // Either one run or one extra counts, so run 0 with extraRun 1 is shown as a
                // single.
                if (runType == 1) {
                    if (item.run == 1) {
                        filtered.add(item)
                        continue
                    }
                    if (item.extraRun == 1) {
                        filtered.add(item)
                        continue
                    }
                }
                // 4s
                if (runType == 4 && (item.run == 4 || item.extraRun == 4)) {
                    if (item.isBoundary == 1) {
                        filtered.add(item)
                        continue
                    }
                }
                // 6s
                if (runType == 6 && (item.run == 6 || item.extraRun == 6)) {
                    if (item.isBoundary == 1) {
                        filtered.add(item)
                        continue
                    }
                }
                // 2s or 3s (both as runs, excluding boundaries)
                if (runType == 2) {
                    // Catches every non-boundary shot of 2 or more, so 3s and all-run 4s land in
                    // "2's". A null run or extraRun counts as 0.
                    if (((item.run ?: 0) > 1 || (item.extraRun ?: 0) > 1) && item.isBoundary == 0) {
                        filtered.add(item)
                    }
                }
            }
            // For outs, the view turns off its percentage-by-runs mode; every other run type keeps
            // it on.
            if (runType == 7) {
                binding.rawWagonWheel.ivGround.setShowPercentageByRuns(false)
            } else {
                binding.rawWagonWheel.ivGround.setShowPercentageByRuns(true)
            }
            binding.rawWagonWheel.ivGround.setDrawDataAll(filtered)
            binding.rawWagonWheel.rtlWagonNote.visibility = View.VISIBLE
            // The underline flag is added with or, so the existing paint flags stay unchanged.
            binding.rawWagonWheel.tvWagonWheelReset.paintFlags =
                binding.rawWagonWheel.tvWagonWheelReset.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            val typeRun = getRunType(runType)

            // Shows the legend label and the number of drawn points; for example, 5 matches give
            // "<label> : 5", and run types 3 and 5 get an empty label.
            binding.rawWagonWheel.tvShotsCount.text = typeRun + " : " + filtered.size
        } else {
            // With no run type chosen, the note is made INVISIBLE rather than GONE, so the layout
            // keeps its space.
            binding.rawWagonWheel.ivGround.setShowPercentageByRuns(true)
            binding.rawWagonWheel.ivGround.setDrawDataAll(wagonWheelDataForFilter!!)
            binding.rawWagonWheel.rtlWagonNote.visibility = View.INVISIBLE
            binding.rawWagonWheel.tvShotsCount.text = ""
        }
    }

    /**
     * Covers only the run types offered in getWagonWheelLegendList; any other value returns "".
     */
    private fun getRunType(runType: Int): String {
        return when (runType) {
            0 -> {
                getString(R.string.zeores)
            }

            1 -> {
                getString(R.string.singles)
            }

            2 -> {
                getString(R.string._2s)
            }

            4 -> {
                getString(R.string.fours_label)
            }

            6 -> {
                getString(R.string.sixes)
            }

            7 -> {
                getString(R.string.outs)
            }

            else -> ""
        }
    }

    /**
     * The legend scrolls horizontally, and tapping an entry redraws the wheel filtered to that
     * entry's run type.
     */
    private fun setWagonLegends() {
        binding.rawWagonWheel.recycleWagonLegend.visibility = View.VISIBLE
        binding.rawWagonWheel.recycleWagonLegend.layoutManager =
            LinearLayoutManager(this@PlayerCareerWagonWheelActivityKt, LinearLayoutManager.HORIZONTAL, false)
        binding.rawWagonWheel.recycleWagonLegend.isNestedScrollingEnabled = false
        val adapter =
            WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, getWagonWheelLegendList())
        binding.rawWagonWheel.recycleWagonLegend.adapter = adapter
        binding.rawWagonWheel.recycleWagonLegend.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val item = adapter.data[position]
                if (item is WagonWheelLegendsModel) {
                    // The legend value string becomes the runType; a null value falls back to -1,
                    // which means all points.
                    val runType = (item as WagonWheelLegendsModel).value
                    setWagonWheelData(runType?.toInt() ?: -1)
                }
            }
        })
    }

    /**
     * The second argument of each entry is the run-type code that setWagonWheelData understands,
     * and the two colour strings are passed to the legend adapter unchanged.
     */
    private fun getWagonWheelLegendList(): List<WagonWheelLegendsModel> {
        val wagonWheelLegends: MutableList<WagonWheelLegendsModel> = ArrayList()
        wagonWheelLegends.add(WagonWheelLegendsModel("Out", "7", "#f37338", "#FFFFFF"))
        wagonWheelLegends.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF", "#2A373F"))
        wagonWheelLegends.add(WagonWheelLegendsModel("1's", "1", "#00719C", "#FFFFFF"))
        wagonWheelLegends.add(WagonWheelLegendsModel("2's", "2", "#E5B344", "#FFFFFF"))
        wagonWheelLegends.add(WagonWheelLegendsModel("4's", "4", "#AD56A4", "#FFFFFF"))
        wagonWheelLegends.add(WagonWheelLegendsModel("6's", "6", "#E04B35", "#FFFFFF"))
        return wagonWheelLegends
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // RESULT_OK is always returned on Up, whether or not any filter was changed.
                setResult(RESULT_OK)
                Utils.finishActivitySlide(this@PlayerCareerWagonWheelActivityKt)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reports from the filter dialog are ignored unless they carry the "filterWagonWheel" type
     * sent in the dialog's arguments.
     */
    override fun onApplyFilter(position: Int?, filterType: String?) {
        if (filterType.equals("filterWagonWheel", true)) {
            // position is the index in the innings list, so 0 is all innings; applying a filter
            // also clears any legend run-type filter.
            selectedFilterWagonInning = position!!
            setWagonWheelData(-1)
            updateFilterCount(selectedFilterWagonInning)
            // Rebuilds the menu so the badge reflects the new selection.
            invalidateOptionsMenu()
        }
    }

    /**
     * With one segment there is nothing to step between, so these callbacks are left empty.
     */
    override fun onNext() {
    }

    override fun onPrev() {
    }

    /**
     * Called when the 800 ms segment ends; this is the point where the content gets locked.
     */
    override fun onComplete() {
        setWagonLockView(
            binding.layWagonWheelData,
            binding.viewWagonWheelLock
        )
    }

    private fun setWagonLockView(
        bgView: View,
        viewWagonWheelLock: RawLockInsightCardOverlayBinding
    ) {
        // The 200 ms delay runs before the view is captured, and nothing happens if the activity
        // is finishing.
        Handler().postDelayed({
            if (isFinishing) return@postDelayed
            // The blurred snapshot becomes the overlay's background, so the locked data shows
            // through blurred.
            val bitmap = Utils.getBitmapfromView(bgView)
            val blurredBitmap = Utils.getBlurBitmap(
                this@PlayerCareerWagonWheelActivityKt,
                bitmap
            )
            // If blurring returns null, the overlay stays hidden, but the upgrade sheet below
            // still opens.
            if (blurredBitmap != null) {
                viewWagonWheelLock.root.background = BitmapDrawable(resources, blurredBitmap)
                Utils.animateVisible(viewWagonWheelLock.root)
            }
            openBottomSheetForBecomePro()
        }, 200)
    }
}
