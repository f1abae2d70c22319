/*
 * Shows one player's wagon wheel, a chart of shot directions on a cricket ground. Intent extras
 * set the mode flags, and those flags choose one of several API calls. The JSON reply is parsed
 * into WagonWheelData, and its item list is drawn on the ground view. A horizontal legend filters
 * the drawn shots by run type, and the menu's filter dialog filters them by innings. Both filters
 * work on the shared wagonWheelData list, so that list must be loaded before setWagonWheelData
 * runs. onStop cancels a pending request and onRestart sends it again.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setIsAllowToTakeScreenshot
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
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.model.WagonWheelData
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import retrofit2.Call

/**
 * Implements InsightsFilter so that FilterDialogFragmentKt can report the chosen option back
 * through onApplyFilter.
 */
class PlayerWagonWheelActivityKt : BaseActivity(), InsightsFilter {
    lateinit var binding: ActivityPlayerWagonWheelBinding
    internal var dialog: Dialog? = null
    /**
     * Parsed response object; only its wagonWheelData list is used for drawing.
     */
    internal var wagonWheel: WagonWheelData? = null
    /**
     * Shots to draw; null means the request failed or could not be parsed, and
     * setWagonWheelPlayerData then shows the empty view.
     */
    var wagonWheelData: ArrayList<WagonWheelDataItem>? = null
    var playerId = 0
    /**
     * Innings filter id: 0 is all innings and 1 to 4 match an item's inning value; it is also the
     * filter dialog's list position.
     */
    var selectedFilterWagonInning: Int = 0
    var matchId = 0
    var isPlayerOfMatch = false
    var filterValue: String? = null
    var itemFilter: MenuItem? = null
    var wagonWheelFilterTypes: ArrayList<FilterModel>? = null
    /**
     * Filter id used when isPlayerOfMatch is set: 0 becomes filterValue "batting" and any other id
     * becomes "bowling".
     */
    var selectedFilter: Int = 0
    var teamId: Int = 0

    var ballType = "TENNIS"
    /**
     * Innings number sent only with the upcoming-insight requests.
     */
    var matchInnigs = 1
    var playerName = ""
    var overs = ""
    var isBatsmanOrBowler = true
    var txtViewCount: TextView? = null
    var isUpcomingInsight = false
    var cardType = ""
    var isTournamentPlayerWagonWheel = false
    var tournamentId: Int? = null
    var groundId: Int? = null
    var matchInning: Int = 0
    var filterType: String? = null
    /**
     * True from enqueue until the callback runs; onStop copies it into resumeRequest so a
     * cancelled request can be sent again.
     */
    private var isRequestPending = false
    private var resumeRequest = false
    /**
     * initData must run before getPlayerWagonWheelData because every request parameter comes from
     * the extras it reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setIsAllowToTakeScreenshot()
        binding = ActivityPlayerWagonWheelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        FirebaseHelper.getInstance(this)

        // Throws if the activity theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        initData()
        getPlayerWagonWheelData()
    }

    /**
     * Copies intent extras into fields; a key that is absent leaves the field at its declared
     * default.
     */
    fun initData() {
        playerId = intent.extras?.getInt("playerId", 0) ?: 0
        playerName = intent.extras?.getString("playerName", "") ?: ""
        isBatsmanOrBowler = intent.extras?.getBoolean("isBatsman", true) ?: true
        if (intent.hasExtra("cardType")) {
            cardType = intent.extras?.getString("cardType", "") ?: ""
        }
        if (intent.hasExtra("teamId")) {
            teamId = intent.extras?.getInt("teamId", 0) ?: 0
        }
        if (intent.hasExtra("match_overs")) {
            overs = intent.extras?.getString("match_overs", "") ?: ""
        }
        if (intent.hasExtra("match_id")) {
            matchId = intent.extras?.getInt("match_id",0) ?: 0
        }
        // A ball_type extra switches to upcoming-insight mode, which getPlayerWagonWheelData
        // checks before the past-match and team branches.
        if (intent.hasExtra("ball_type")) {
            ballType = intent.extras?.getString("ball_type") ?: ""
            matchInnigs = intent.extras?.getInt("match_inning") ?: 1
            isUpcomingInsight = true
            // Rebuilds the menu so that onCreateOptionsMenu reads the updated mode fields.
            invalidateOptionsMenu()
        }

        title = playerName

        // Tournament mode overwrites matchId and also sets the nullable tournamentId and groundId
        // that the tournament calls later unwrap with !!.
        if (intent.hasExtra("is_tournament_match") && intent.getBooleanExtra("is_tournament_match", false)) {
            isTournamentPlayerWagonWheel = true
            tournamentId = intent.extras?.getInt("tournament_id",0)
            groundId = intent.extras?.getInt("extra_ground_id",0)
            matchId = intent.extras?.getInt("match_id",0) ?: 0
            matchInning = intent.extras?.getInt("match_inning",0) ?: 0
            filterType = intent.extras?.getString("filterType","")
        }

        // Rebuilds the menu after all flags are set; tournament mode hides the filter item there.
        invalidateOptionsMenu()
    }

    /**
     * Hides search and shows the filter item only outside tournament mode and outside
     * PAST_MATCH_BATTING_INSIGHTS, then wires the filter's action view to open the dialog.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        itemFilter = menu.findItem(R.id.action_filter)
        val item = menu.findItem(R.id.action_search)
        item.isVisible = false
        itemFilter?.isVisible = !isTournamentPlayerWagonWheel && cardType != "PAST_MATCH_BATTING_INSIGHTS"

        val menuItem = menu.findItem(R.id.action_filter)
        val actionView = menuItem.actionView
        txtViewCount = actionView?.findViewById<View>(R.id.txtCount) as TextView
        // The badge reflects whichever filter applies to the current mode.
        updateFilterCount(if (isPlayerOfMatch) selectedFilter else selectedFilterWagonInning)

        // The options list is rebuilt on each click so it matches isPlayerOfMatch; the current id
        // is sent as selectedFilter, and the choice returns through onApplyFilter with type
        // "filterWagonWheel".
        actionView.setOnClickListener {

            setWagonWheelFilterTypes()
            val fm = supportFragmentManager
            val filterDialog = FilterDialogFragmentKt.newInstance()
            filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val args = Bundle()
            args.putString("dialog_title", getString(R.string.title_wagon_wheel))
            args.putString("filterType", "filterWagonWheel")
            args.putParcelableArrayList("filter_data", wagonWheelFilterTypes)
            args.putInt("selectedFilter", if (isPlayerOfMatch) selectedFilter else selectedFilterWagonInning)

            filterDialog.arguments = args
            filterDialog.isCancelable = true
            filterDialog.show(fm, "fragment_alert")
        }
        return true
    }

    /**
     * Builds the dialog options in id order, so the position of an option equals the id the dialog
     * sends back; for example, "2nd Innings" sits at position 2 and filters inning == 2. The first
     * entry is always the one flagged true, and the real selection travels separately as
     * selectedFilter.
     */
    fun setWagonWheelFilterTypes() {

        run {
            if (wagonWheelFilterTypes == null) {
                wagonWheelFilterTypes = ArrayList()
            }
        }
        wagonWheelFilterTypes?.let {
            it.clear()
            if (isPlayerOfMatch) {
                it.add(FilterModel("Batting", true))
                it.add(FilterModel("Bowling", false))
            } else {
                it.add(FilterModel("All Innings", true))
                it.add(FilterModel("1st Innings", false))
                it.add(FilterModel("2nd Innings", false))
                it.add(FilterModel("3rd Innings", false))
                it.add(FilterModel("4th Innings", false))
            }
        }
    }

    /**
     * The badge is hidden for id 0 and shows the fixed text "1" for any other id, meaning one
     * filter is active; choosing "3rd Innings" (id 3) still shows "1". It does nothing before the
     * menu has created txtViewCount.
     */
    fun updateFilterCount(count: Int) {

        if (txtViewCount != null) {
            runOnUiThread {
                if (count == 0) {

                    txtViewCount?.visibility = View.GONE
                } else {
                    txtViewCount?.visibility = View.VISIBLE
                    txtViewCount?.text = "1"
                }
            }
        }
    }

    /**
     * Cancels with the same tag that getPlayerWagonWheelData uses in enqueue, and remembers
     * whether a reply was still outstanding.
     */
    override fun onStop() {
        super.onStop()
        resumeRequest = isRequestPending
        ApiCallManager.cancelCall("getBatsmanWagonWheelData")
        Utils.hideProgress(dialog)
    }

    /**
     * Sends the request again only if it was cancelled while pending in onStop, then clears the
     * flag so the request is resent only once.
     */
    override fun onRestart() {
        super.onRestart()
        if (resumeRequest) {
            resumeRequest = false
            getPlayerWagonWheelData()
        }
    }

    /**
     * Picks the request. Tournament mode comes first: cardType is compared without case against
     * the batting and bowling types, and any other card type uses the highlight call. Outside
     * tournament mode the order is player of the match, then upcoming insight, then past-match
     * batting, then the team-based batsman or bowler call chosen by isBatsmanOrBowler.
     */
    fun getPlayerWagonWheelData() {
        val call : Call<JsonObject>
        if (isTournamentPlayerWagonWheel) {
            if (cardType.equals(HighlightsData.newInstance().TYPE_BATTING, true)) {
                // tournamentId and groundId are non-null here because the tournament branch of
                // initData set them from the extras.
                call = NorviRex.apiClient.getTournamentBatsmanWagonWheelData(
                    Utils.udid(this), NorviRex.getApp().accessToken, tournamentId!!, groundId!!, playerId, matchId, matchInning, filterType
                )
            } else if (cardType.equals(HighlightsData.newInstance().TYPE_BOWLING, true)) {
                call =  NorviRex.apiClient.getTournamentBowlerWagonWheelData(
                    Utils.udid(this), NorviRex.getApp().accessToken, tournamentId!!, groundId!!, playerId, matchId, matchInning, filterType
                )
            } else {
                call = NorviRex.apiClient.getHighlightWagonWheelData(
                    Utils.udid(this), NorviRex.getApp().accessToken, matchId, playerId, overs, matchInning, cardType
                )
            }
        } else {
            call = if (isPlayerOfMatch) {
                NorviRex.apiClient.getPlayerWagonWheel(
                    Utils.udid(this),
                    NorviRex.getApp().accessToken,
                    matchId,
                    playerId,
                    filterValue
                )
            } else if (isUpcomingInsight) {
                if (isBatsmanOrBowler) {
                    NorviRex.apiClient.getUpcomingInsightsBatsmanWagonWheelData(
                        Utils.udid(this),
                        NorviRex.getApp().accessToken,
                        playerId,
                        ballType,
                        matchInnigs
                    )
                } else {
                    NorviRex.apiClient.getUpcomingInsightsBowlerWagonWheelData(
                        Utils.udid(this),
                        NorviRex.getApp().accessToken,
                        playerId,
                        ballType,
                        matchInnigs
                    )
                }
            } else if (cardType == "PAST_MATCH_BATTING_INSIGHTS") {
                NorviRex.apiClient.getPastMatchTopBattersPlayerWagonWheel(
                    Utils.udid(this),
                    NorviRex.getApp().accessToken,
                    matchId,
                    playerId
                )
            } else {

                if (isBatsmanOrBowler) {
                    NorviRex.apiClient.getBatsmanWagonWheelData(
                        Utils.udid(this),
                        NorviRex.getApp().accessToken,
                        playerId,
                        teamId
                    )
                } else {
                    NorviRex.apiClient.getBowlerWagonWheelData(
                        Utils.udid(this),
                        NorviRex.getApp().accessToken,
                        playerId,
                        teamId
                    )
                }
            }
        }

        // The progress dialog is stored in a field so that both the callback and onStop can hide
        // it.
        dialog = Utils.showProgress(this, true)
        isRequestPending = true
        ApiCallManager.enqueue("getBatsmanWagonWheelData", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // Cleared before the error check, so a request that got any reply is not resent on
                // restart.
                isRequestPending = false
                if (err != null) {
                    Logger.d("err $err")
                    showBottomErrorBar(this@PlayerWagonWheelActivityKt, err.message)
                    Utils.hideProgress(dialog)
                    return
                }

                // On success the payload is expected to be a JSON object; Gson parses it through
                // its string form.
                val body: JsonObject = response!!.data as JsonObject
                Logger.d("getBatsmanWagonWheelData $body")

                // Any exception here, including the !! on a missing list or one thrown while
                // drawing, is caught: the list is set to null and the empty state is drawn.
                try {
                    val gson = Gson()
                    wagonWheel = gson.fromJson(body.toString(), WagonWheelData::class.java)
                    wagonWheelData = wagonWheel!!.wagonWheelData!!
                    setWagonWheelPlayerData()
                } catch (e: Exception) {
                    e.printStackTrace()
                    wagonWheelData = null
                    setWagonWheelPlayerData()
                }

                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Shows the empty view when there is no list, or when no item has a usable position; otherwise
     * it builds the legend and draws the innings-filtered shots with no run filter.
     */
    fun setWagonWheelPlayerData() {
        var isShowMessage = true
        if (wagonWheelData == null || wagonWheelData!!.isEmpty()) {
            binding.rawWagonWheel.layEmptyView.visibility = View.VISIBLE
            binding.rawWagonWheel.ivGround.setDrawDataAll(ArrayList())
            binding.rawWagonWheel.recycleWagonLegend.visibility = View.GONE
            binding.rawWagonWheel.ivGround.clearWagonData()
            binding.rawWagonWheel.rtlWagonNote.visibility = View.GONE
            return
        }

        // The empty view stays unless at least one shot has a usable position
        for (i in wagonWheelData!!.indices) {
            // Items with degrees and percentage both "0" are skipped. The first item with either
            // field non-empty ends the scan with data to show. For example, [("0","0"), ("","")]
            // keeps isShowMessage true. The !! throws on a null degrees or percentage, and the
            // caller's catch then draws the empty state.
            val wagonWheelData = wagonWheelData!![i]

            if (wagonWheelData.wagonDegrees!!.equals("0", true) && wagonWheelData.wagonPercentage!!.equals("0", true)) {
                continue
            }

            if (!Utils.isEmptyString(wagonWheelData.wagonDegrees) || !Utils.isEmptyString(wagonWheelData.wagonPercentage)) {
                isShowMessage = false
                break
            } else {
                isShowMessage = true
            }
        }

        if (isShowMessage) {
            binding.rawWagonWheel.layEmptyView.visibility = View.VISIBLE
            binding.rawWagonWheel.ivGround.setDrawDataAll(ArrayList())
            binding.rawWagonWheel.recycleWagonLegend.visibility = View.GONE
            binding.rawWagonWheel.ivGround.clearWagonData()
            binding.rawWagonWheel.rtlWagonNote.visibility = View.GONE
            return
        } else {
            binding.rawWagonWheel.layEmptyView.visibility = View.GONE
        }

        // Legends are built before the first draw so that the legend and the ground appear
        // together.
        setWagonLegends()
        setWagonWheelData(-1)

        // Draws the same unfiltered view again half a second later.
        Handler().postDelayed({
            setWagonWheelData(-1)
        }, 500)

        // Reset always drops the run filter but keeps the current innings filter.
        binding.rawWagonWheel.tvWagonWheelReset.setOnClickListener { setWagonWheelData(-1) }
    }

    /**
     * Filters in two stages: first by innings id, then by run code when run is 0 or more. The
     * codes match the legend values: 7 out, 0 dots, 1 singles, 2 twos, 4 fours, 6 sixes. A run of
     * -1 draws the innings list as it is, hides the note and clears the count. wagonWheelData must
     * be non-null.
     */
    fun setWagonWheelData(run: Int) {
        var wagonWheelDatalist = ArrayList<WagonWheelDataItem>()

        // Id 0 uses the loaded list itself rather than a filtered copy.
        if (selectedFilterWagonInning == 0) {
            wagonWheelDatalist = wagonWheelData!!
        } else {
            // An item is kept only when its inning equals the filter id; for example, id 3 keeps
            // inning 3 items, and an id above 4 keeps nothing.
            for (i in wagonWheelData!!.indices) {
                val wagonWheelData = wagonWheelData!![i]
                if (selectedFilterWagonInning == 1 && wagonWheelData.inning == 1) {
                    wagonWheelDatalist.add(wagonWheelData)
                } else if (selectedFilterWagonInning == 2 && wagonWheelData.inning == 2) {
                    wagonWheelDatalist.add(wagonWheelData)
                } else if (selectedFilterWagonInning == 3 && wagonWheelData.inning == 3) {
                    wagonWheelDatalist.add(wagonWheelData)
                } else if (selectedFilterWagonInning == 4 && wagonWheelData.inning == 4) {
                    wagonWheelDatalist.add(wagonWheelData)
                }
            }
        }

        if (run >= 0) {
            val wagonWheelDataArray = ArrayList<WagonWheelDataItem>()

            for (i in wagonWheelDatalist.indices) {

                val wagonWheelData = wagonWheelDatalist[i]

                // Placeholder positions of "0"/"0" are never drawn in any run bucket.
                if (wagonWheelData.wagonDegrees!!.equals("0", true) && wagonWheelData.wagonPercentage!!.equals("0", true)) {
                    continue
                }

                if (!Utils.isEmptyString(wagonWheelData.wagonDegrees) || !Utils.isEmptyString(wagonWheelData.wagonPercentage)) {
                    // Outs are found through isOut alone, whatever runs the ball scored.
                    if (run == 7 && wagonWheelData.isOut != null && wagonWheelData.isOut == 1) {
                        wagonWheelDataArray.add(wagonWheelData)
                    }

                    // A dot needs both run and extraRun equal to 0; a wide worth one extra is
                    // therefore not a dot.
                    if (run == 0 && wagonWheelData.run != null && wagonWheelData.run == 0 && wagonWheelData
                            .extraRun != null && wagonWheelData.extraRun == 0) {
                        wagonWheelDataArray.add(wagonWheelData)
                        continue
                    }

                    // A single is either one run or one extra; for example, run 0 with extraRun 1
                    // is counted.
                    if (run == 1) {
                        if (wagonWheelData.run != null && wagonWheelData.run == 1) {
                            wagonWheelDataArray.add(wagonWheelData)
                            continue
                        } else if (wagonWheelData.extraRun != null && wagonWheelData.extraRun == 1) {
                            wagonWheelDataArray.add(wagonWheelData)
                            continue
                        }
                    }

                    // Fours and sixes also need isBoundary == 1, so an all-run 4 with isBoundary 0
                    // is not counted as a four.
                    if (run == 4 && (wagonWheelData.run == 4 || wagonWheelData.extraRun == 4) && wagonWheelData.isBoundary != null && wagonWheelData.isBoundary == 1) {
                        wagonWheelDataArray.add(wagonWheelData)
                        continue
                    }
                    if (run == 6 && (wagonWheelData.run == 6 || wagonWheelData.extraRun == 6) && wagonWheelData.isBoundary != null && wagonWheelData.isBoundary == 1) {
                        wagonWheelDataArray.add(wagonWheelData)
                        continue
                    }

                    // The twos bucket takes any non-boundary ball with run or extraRun above 1;
                    // for example, run 3 with isBoundary 0 lands here, and so does an all-run 4.
                    if (run == 2 && ((wagonWheelData.run ?: 0) > 1 || (wagonWheelData.extraRun ?: 0) > 1) && wagonWheelData.isBoundary != null && wagonWheelData.isBoundary == 0) {
                        wagonWheelDataArray.add(wagonWheelData)
                    }
                }
            }
            // Outs are drawn without run-based percentages; every other bucket keeps them.
            if (run == 7) {
                binding.rawWagonWheel.ivGround.setShowPercentageByRuns(false)
            } else {
                binding.rawWagonWheel.ivGround.setShowPercentageByRuns(true)
            }
            binding.rawWagonWheel.ivGround.setDrawDataAll(wagonWheelDataArray)
            binding.rawWagonWheel.rtlWagonNote.visibility = View.VISIBLE
            binding.rawWagonWheel.tvWagonWheelReset.paintFlags =
                binding.rawWagonWheel.tvWagonWheelReset.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // The label joins the bucket name and its count; for example, five sixes gives the
            // sixes label, then " : 5".
            binding.rawWagonWheel.tvShotsCount.text = """${getRunType(run)} : ${wagonWheelDataArray.size}"""
        } else {
            binding.rawWagonWheel.ivGround.setShowPercentageByRuns(true)
            binding.rawWagonWheel.ivGround.setDrawDataAll(wagonWheelDatalist)
            binding.rawWagonWheel.rtlWagonNote.visibility = View.INVISIBLE
            binding.rawWagonWheel.tvShotsCount.text = ""
        }
    }

    /**
     * Maps a legend run code to its label; any unknown code, including -1, gives an empty string.
     */
    fun getRunType(run: Int): String {
        return if (run == 0) {
            getString(R.string.zeores)
        } else if (run == 1) {
            getString(R.string.singles)
        } else if (run == 2) {
            getString(R.string._2s)
        } else if (run == 4) {
            getString(R.string.fours_label)
        } else if (run == 6) {
            getString(R.string.sixes)
        } else if (run == 7) {
            getString(R.string.outs)
        } else {
            ""
        }
    }

    /**
     * Shows the legend row and sets up its adapter; tapping an entry parses its value string into
     * a run code and redraws with it, and a null value falls back to -1.
     */
    fun setWagonLegends() {
        binding.rawWagonWheel.recycleWagonLegend.visibility = View.VISIBLE
        binding.rawWagonWheel.recycleWagonLegend.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rawWagonWheel.recycleWagonLegend.isNestedScrollingEnabled = false
        val insightTitleAdapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, getWagonWheelLegendList())
        binding.rawWagonWheel.recycleWagonLegend.adapter = insightTitleAdapter
        binding.rawWagonWheel.recycleWagonLegend.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (adapter.data[position] != null && adapter.data[position] is WagonWheelLegendsModel) {
                    val legendObj = adapter.data[position] as WagonWheelLegendsModel
                    setWagonWheelData(if (legendObj.value != null) Integer.valueOf(legendObj.value) else -1)
                }

            }
        })
    }

    /**
     * The value strings must match the run codes handled in setWagonWheelData and getRunType; the
     * list order is the on-screen order.
     */
    fun getWagonWheelLegendList(): List<WagonWheelLegendsModel> {
        val legendData: MutableList<WagonWheelLegendsModel> = ArrayList()
        legendData.add(WagonWheelLegendsModel("Out", "7", "#f37338", "#FFFFFF"))
        legendData.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF", "#2A373F"))
        legendData.add(WagonWheelLegendsModel("1's", "1", "#00719C", "#FFFFFF"))
        legendData.add(WagonWheelLegendsModel("2's", "2", "#E5B344", "#FFFFFF"))
        legendData.add(WagonWheelLegendsModel("4's", "4", "#AD56A4", "#FFFFFF"))
        legendData.add(WagonWheelLegendsModel("6's", "6", "#E04B35", "#FFFFFF"))
        return legendData
    }

    /**
     * Home sets RESULT_OK and finishes with a slide; the call still goes on to super afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_OK)
                Utils.finishActivitySlide(this)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Only "filterWagonWheel" results are handled, compared without case. In player-of-match mode
     * the choice triggers a new request with filterValue; otherwise the loaded data is redrawn for
     * the chosen innings and any run filter is dropped.
     */
    override fun onApplyFilter(id: Int?, type: String?) {
        if (type.equals("filterWagonWheel", true)) {
            if (isPlayerOfMatch) {
                selectedFilter = id!!
                filterValue = if (id == 0) "batting" else "bowling"
                getPlayerWagonWheelData()
            } else {
                selectedFilterWagonInning = id!!
                setWagonWheelData(-1)
            }

            // The badge always reads selectedFilterWagonInning, and rebuilding the menu recreates
            // the badge view through onCreateOptionsMenu.
            updateFilterCount(selectedFilterWagonInning)
            invalidateOptionsMenu()
        }
    }
}
