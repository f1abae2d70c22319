/*
 * Shows a preview of an automatically generated tournament round schedule, lets the user filter,
 * edit, delete and share the proposed matches, and then creates them on the server one at a time.
 * On start it reads the AutoScheduleData extra, posts its settings to the schedule generator,
 * fills previewList from the returned array, and builds five filter option lists from the distinct
 * groups, grounds, cities, start times and team names. The filter screen's result narrows
 * previewList into the list the adapter shows. Edits and deletes act on the adapter's rows, which
 * are the same objects held in previewList. Pressing Done walks previewList from its head,
 * removing each match once the server accepts it, and returns RESULT_OK after the last one.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomErrorBarWithAction
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.CreateMatchRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityScheduleMatchAutoPreviewBinding
import com.norvirex.norvirex.filter.FilterAutoScheduleActivity
import com.norvirex.norvirex.model.AutoScheduleData
import com.norvirex.norvirex.model.AutoScheduleMatchPreview
import com.norvirex.norvirex.model.FilterModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * previewList is the full set of matches still to be created. The adapter shows either that same
 * list or a filtered copy holding the same element objects, so a change to a row object reaches
 * both.
 */
class ScheduleMatchAutoPreviewActivity : MultiLingualBaseActivity() {
    lateinit var binding: ActivityScheduleMatchAutoPreviewBinding
    lateinit var autoScheduleData: AutoScheduleData
    /**
     * Full preview set; createMatch empties it from the front as each match is accepted.
     */
    val previewList = arrayListOf<AutoScheduleMatchPreview>()
    var adapter: AutoScheduleMatchPreviewAdapter? = null
    /**
     * Progress dialog shared by the schedule request and the match creation chain; each path hides
     * it when it ends or fails.
     */
    var dailog: Dialog? = null
    /**
     * Row index, in the adapter's current data, of the match being edited. It is set when the edit
     * icon is tapped and stays -1 until then.
     */
    var editPosition = -1
    /**
     * Action view of the filter menu item, which holds the badge count view.
     */
    var notificaitons: View? = null
    var txtViewCount: TextView? = null
    /**
     * Number of checked entries across all five filter lists after the last filter result, shown
     * on the badge.
     */
    var filterCount = 0
    /**
     * Filter options built from the preview data. They are sent to the filter screen and replaced
     * by the lists it returns, so the checked state is kept between visits.
     */
    var groundList: ArrayList<FilterModel> = ArrayList()
    var cityList: ArrayList<FilterModel> = ArrayList()
    var dateTimeList: ArrayList<FilterModel> = ArrayList()
    var teamList: ArrayList<FilterModel> = ArrayList()
    var groupList: ArrayList<FilterModel> = ArrayList()

    /**
     * Inflates the layout, then reads the extra and starts the schedule request. initWidgetControl
     * must run first because getScheduleData reads autoScheduleData.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleMatchAutoPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.schedule_match_auto)

        initWidgetControl()
        getScheduleData()
    }

    fun initWidgetControl() {
        // Required extra; the not-null assertion throws if the starting screen did not supply it.
        autoScheduleData = intent.getParcelableExtra("extra_auto_schedule_data")!!

        // Only child clicks are handled, namely the delete and edit icons of a row; plain row taps
        // do nothing.
        binding.recyclerViewMatches.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
            }

            override fun onItemChildClick(
                adptr: BaseQuickAdapter<*, *>,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adptr, view, position)
                when (view?.id) {
                    R.id.ivDelete -> {
                        deleteTournamentScheduleConfirmation(position)
                    }

                    R.id.ivEdit -> {
                        // Stored so that updateMatchInfo, called back from the edit dialog, knows
                        // which row to change.
                        editPosition = position
                        val fragment =
                            EditScheduleDialogFragment.newInstance()
                        // The dialog closes only through its own buttons, so editPosition stays
                        // tied to this row while it is open.
                        fragment.isCancelable = false
                        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        val bundle = Bundle()
                        // Passes the row from the adapter's data, which may be the filtered list,
                        // plus the tournament start and end dates as the minimum and maximum
                        // dates.
                        bundle.putParcelable("extra_match_summary", adapter?.data!![position])
                        bundle.putString("extra_min_date", autoScheduleData.tournamentFromDate)
                        bundle.putString("extra_max_date", autoScheduleData.tournamentToDate)
                        fragment.arguments = bundle
                        fragment.show(supportFragmentManager, "Dialog Fragment")

                    }
                }
            }
        })

        // Creates every match in previewList, not just the filtered rows on screen; nothing
        // happens when the list is empty.
        binding.btnDone.setOnClickListener {
            if (previewList.size > 0) {
                dailog = Utils.showProgress(
                    this@ScheduleMatchAutoPreviewActivity,
                    getString(R.string.generating_schedule), false
                )
                // Starts the chain at the head; createMatch continues with the next head after
                // each success.
                createMatch(previewList[0])
            }
        }

    }

    /**
     * Switches between the data layout and the empty card. show is true when there is nothing to
     * list, and msg becomes the card title.
     */
    fun emptyViewVisibility(show: Boolean, msg: String) {
        if (!show) {
            binding.layData.visibility = View.VISIBLE
            binding.viewEmpty.root.visibility = View.GONE
        } else {
            binding.layData.visibility = View.GONE
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.ivImage.setImageResource(R.drawable.tournament_match_empty_card)
            binding.viewEmpty.tvTitle.text = msg
            binding.viewEmpty.tvDetail.visibility = View.GONE
        }
    }

    /*
    show confirmation dialog and delete custom match
    */
    fun deleteTournamentScheduleConfirmation(position: Int) {
        // Deletes only on the confirm button. The adapter's data is either previewList itself or a
        // filtered copy. Removing from the adapter covers the first case. When it is a copy, the
        // same object is also removed from previewList by identity, so it is not created on Done.
        val listener = View.OnClickListener { view ->
            when (view.id) {
                R.id.btnAction -> {
                    val item = adapter?.data!![position]
                    adapter?.data?.removeAt(position)
                    if (adapter?.data !== previewList)
                        previewList.removeAll { it === item }
                    // notifyItemRemoved is used rather than a full refresh, so only this row
                    // animates out and later rows shift down one index.
                    adapter?.notifyItemRemoved(position)

                }
            }
        }

        Utils.showAlertNew(this, getString(R.string.mnu_title_delete),
            getString(R.string.alert_msg_confirmed_delete_schedule), "", true, 1,
            getString(R.string.btn_delete), getString(R.string.btn_cancel),
            listener, false)
    }


    /**
     * Inflates the share menu and wires the filter item's custom action view. The badge is
     * refreshed here because updateFilterCount does nothing before txtViewCount exists.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        val menuItem = menu.findItem(R.id.action_filter)
        notificaitons = menuItem.actionView
        txtViewCount = notificaitons?.findViewById<View>(R.id.txtCount) as TextView

        updateFilterCount(filterCount)

        notificaitons?.setOnClickListener {

            onFilterActivity()

        }
        return true
    }

    /**
     * Sends the current five option lists, with their checked flags, to the filter screen and
     * waits for its answer through the result launcher.
     */
    fun onFilterActivity() {

        val intent = Intent(this, FilterAutoScheduleActivity::class.java)
        intent.putParcelableArrayListExtra("extraGroundList", groundList)
        intent.putParcelableArrayListExtra("teams", teamList)
        intent.putParcelableArrayListExtra("extra_groups", groupList)
        intent.putParcelableArrayListExtra("extra_location", cityList)
        intent.putParcelableArrayListExtra("extra_date_times", dateTimeList)
        result.launch(intent)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /**
     * Home closes the screen. Share builds a message from the visible rows and does nothing when
     * there are none.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            R.id.action_share -> {
                val scheduleText = getScheduleText()

                if (scheduleText != null) {

                    var strMsg =
                        getString(
                            R.string.share_msg_share_shedule,
                            autoScheduleData.tournamentRoundName,
                            autoScheduleData.tournamentName
                        )
                    // Appends a tournament link built from the id and name. replace acts on the
                    // whole link, so a name such as Summer Cup becomes Summer-Cup.
                    val schedule = "$strMsg\n\n$scheduleText\n" + ("https://scoring-app.example/tournament/" +
                            autoScheduleData.tournamentId + "/" +
                            autoScheduleData.tournamentName).replace(" ", "-")
                    Utils.shareText(this, schedule)
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Builds one text block per row currently in the adapter, so a filtered view shares only the
     * filtered matches. Returns null when there is no adapter or no rows.
     */
    fun getScheduleText(): String? {
        if ((adapter?.data?.size ?: 0) > 0) {
            val stringBuilder = StringBuilder()

            for (i in 0 until adapter?.data?.size!!) {
                // Each block holds the start time, converted from the yyyy-MM-dd'T'HH:mm:ss form
                // to a short weekday, day, month and clock form, then the teams, the group, and
                // the ground with its city, ending in a blank line.
                val item = adapter?.data!![i] as AutoScheduleMatchPreview?
                stringBuilder.append(Utils.changeDateformate(item?.matchStartTime, "yyyy-MM-dd'T'HH:mm:ss", "EE dd, MMM (hh:mm a)")).append("\n")
                stringBuilder.append("${item?.teamAName} vs ${item?.teamBName}\n")
                stringBuilder.append("${item?.groupName}\n")
                stringBuilder.append("${item?.groundName}, ${item?.cityName}\n\n")
            }

            return stringBuilder.toString()
        }

        return null
    }

    /**
     * Sends one match to the server and, on success, drops the head of previewList and calls
     * itself on the new head, so matches are created strictly one after another in list order.
     * Match values come from the preview, with the start time converted by
     * Utils.getUTCTimeZoneDate; round settings come from autoScheduleData. On error the chain
     * stops, the progress dialog is hidden and the unsent matches stay in previewList, so pressing
     * Done again resumes from the first match not yet created.
     */
    fun createMatch(match: AutoScheduleMatchPreview) {
        val request = CreateMatchRequest(
            match.teamAId.toString(),
            match.teamBId.toString(),
            match.cityId.toString(),
            match.groundId.toString(),
            "",
            Utils.getUTCTimeZoneDate(match.matchStartTime),
            autoScheduleData.matchOvers,
            autoScheduleData.ballType,
            autoScheduleData.matchInning,
            autoScheduleData.matchType,
            autoScheduleData.pitchType,
            autoScheduleData.tournamentId,
            autoScheduleData.tournamentRoundId,
            0,
            autoScheduleData.oversPerBowler,
            autoScheduleData.matchBalls,
            autoScheduleData.ballsPerBowler,
            autoScheduleData.oversPerPair,
            Utils.getAppGuideLanguage(this),
            1,
            0,
            0,
            -1
        )

        Logger.d("request $request")

        ApiCallManager.enqueue(
            "create_match",
            NorviRex.apiClient.createMatch(
                Utils.udid(this),
                NorviRex.getApp().accessToken, request
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, responseData: BaseResponse?) {
                    if (error != null) {
                        Utils.hideProgress(dailog)
                        Logger.d("err $error")
                        showBottomErrorBar(this@ScheduleMatchAutoPreviewActivity, error.message)
                    } else {
                        val jsonObject = responseData!!.data as JsonObject
                        Logger.d("jsonObject $jsonObject")
                        // Removes the head, which is the match this request was made for.
                        if (previewList.size > 0)
                            previewList.removeAt(0)

                        if (previewList.size > 0)
                            createMatch(previewList[0])
                        else {
                            Utils.hideProgress(dailog)
                            // Reached only after the last match succeeds; the caller gets
                            // RESULT_OK with no data.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }

                    }
                }

            })
    }

    /*
        result launcher for the filter screen
         */
    val result: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {

                // The count is rebuilt from zero because each getFilterIds call below adds one for
                // every checked entry it sees. This launcher is registered during property
                // initialization, before the activity starts, which registerForActivityResult
                // requires.
                filterCount = 0
                // There are no request codes
                val data: Intent = result.data!!
                val extras = data.extras
                if (extras != null) {
                    // Replaces the stored option lists with the returned ones, so the next visit
                    // to the filter screen shows the same checks.
                    teamList =
                        extras.getParcelableArrayList<Parcelable>("teams") as ArrayList<FilterModel>
                    cityList =
                        extras.getParcelableArrayList<Parcelable>("extra_location") as ArrayList<FilterModel>
                    groundList =
                        extras.getParcelableArrayList<Parcelable>("extraGroundList") as ArrayList<FilterModel>
                    groupList =
                        extras.getParcelableArrayList<Parcelable>("extra_groups") as ArrayList<FilterModel>
                    dateTimeList =
                        extras.getParcelableArrayList<Parcelable>("extra_date_times") as ArrayList<FilterModel>

                    // Each call collects the names of the checked entries and raises filterCount.
                    // An empty result means that category is not applied.
                    val filterTeams: ArrayList<String> = getFilterIds(teamList)
                    val filterCities: ArrayList<String> = getFilterIds(cityList)
                    val filterGrounds: ArrayList<String> = getFilterIds(groundList)
                    val filterGroups: ArrayList<String> = getFilterIds(groupList)
                    val filterDateTimes: ArrayList<String> = getFilterIds(dateTimeList)

                    Logger.d("filterTeams $filterTeams")
                    Logger.d("filterCities $filterCities")
                    Logger.d("filterGrounds $filterGrounds")
                    Logger.d("filterGroups $filterGroups")
                    Logger.d("filterDateTimes $filterDateTimes")

                    // Starts from the full previewList and narrows it one category at a time.
                    // Checked entries within a category are alternatives, and all categories must
                    // match. For example, with ground G1 and team T1 checked, only matches on G1
                    // in which T1 plays remain. With nothing checked this stays previewList
                    // itself, which the adapter then shows directly.
                    var filterMatchesData = previewList

                    if (filterGrounds.size > 0) {
                        val filterByGrounds = arrayListOf<AutoScheduleMatchPreview>()
                        for (item in filterMatchesData) {
                            // Grounds are matched by name, because the option lists were built
                            // from names.
                            if (filterGrounds.contains(item.groundName)) {
                                filterByGrounds.add(item)
                            }
                        }

                        filterMatchesData = filterByGrounds
                    }

                    if (filterGroups.size > 0) {
                        val filterByGroups = arrayListOf<AutoScheduleMatchPreview>()
                        for (item in filterMatchesData) {
                            if (filterGroups.contains(item.groupName)) {
                                filterByGroups.add(item)
                            }
                        }

                        filterMatchesData = filterByGroups
                    }

                    if (filterCities.size > 0) {
                        val filterByCities = arrayListOf<AutoScheduleMatchPreview>()
                        for (item in filterMatchesData) {
                            if (filterCities.contains(item.cityName)) {
                                filterByCities.add(item)
                            }
                        }

                        filterMatchesData = filterByCities
                    }

                    if (filterDateTimes.size > 0) {
                        val filterByDateTime = arrayListOf<AutoScheduleMatchPreview>()
                        for (item in filterMatchesData) {
                            // Start times are compared as the raw strings the options were built
                            // from.
                            if (filterDateTimes.contains(item.matchStartTime)) {
                                filterByDateTime.add(item)
                            }
                        }

                        filterMatchesData = filterByDateTime
                    }

                    if (filterTeams.size > 0) {
                        val filterByTeams = arrayListOf<AutoScheduleMatchPreview>()
                        for (item in filterMatchesData) {
                            // A match stays if the name of either side is checked.
                            if ((filterTeams.contains(item.teamAName)) || filterTeams.contains(item.teamBName)
                            ) {
                                filterByTeams.add(item)
                            }
                        }

                        filterMatchesData = filterByTeams
                    }


                    updateFilterCount(filterCount)

                    Logger.d("filterMatchesData $filterMatchesData")

                    // Shows the empty card with the filter message when no match passes.
                    emptyViewVisibility(
                        filterMatchesData.size == 0,
                        getString(R.string.err_msg_autoschedule_filter)
                    )
                    // The adapter takes this list as its data, so later deletes and edits index
                    // into it.
                    adapter?.setNewData(filterMatchesData as List<AutoScheduleMatchPreview?>)
                    adapter?.notifyDataSetChanged()
                }
            }
        }


    /**
     * Update filter badge count
     *
     * @param count
     */
    fun updateFilterCount(count: Int) {
        // Does nothing until the menu has been created; onCreateOptionsMenu calls it again with
        // the stored count. Zero hides the badge, and any other count is shown as text.
        if (txtViewCount == null)
            return

        runOnUiThread {
            if (count == 0)
                txtViewCount?.visibility = View.GONE
            else {
                txtViewCount?.visibility = View.VISIBLE
                txtViewCount?.text = count.toString()
            }
        }
    }

    /**
     * Returns the names, not ids, of checked entries and adds one to filterCount for each; a null
     * or empty list gives an empty result. For example, two checked teams and one checked city add
     * three across the calls.
     */
    fun getFilterIds(teamList: ArrayList<FilterModel>?): ArrayList<String> {
        val names = ArrayList<String>()
        if (teamList != null && teamList.size > 0) {
            for (i in teamList.indices) {
                val model = teamList[i]
                if (model.isCheck()) {
                    filterCount++
                    names.add(model.name)
                }
            }
        }

        return names
    }

    /**
     * Posts the generator settings and, on success, fills previewList and the filter option lists,
     * then sets the title and the adapter. On error it closes the screen with RESULT_CANCELED and
     * the server message in extra_message.
     */
    fun getScheduleData() {
        dailog = Utils.showProgress(this, true)
        val jsonObject = JSONObject()
        jsonObject.put("tournament_id", autoScheduleData.tournamentId)
        jsonObject.put("tournament_round_id", autoScheduleData.tournamentRoundId)
        jsonObject.put("start_date", autoScheduleData.startDate)
        jsonObject.put("start_time", autoScheduleData.startTime)
        jsonObject.put("match_duration", autoScheduleData.matchDuration)
        jsonObject.put("break_between_2_match", autoScheduleData.breakTime)
        jsonObject.put("daily_per_ground_match", autoScheduleData.dailyPerGroundMatches)
        // Week days are sent as a JSON array.
        val array = JSONArray()
        for (item in autoScheduleData.weekDays) {
            array.put(item)
        }

        jsonObject.put("week_day", array)
        jsonObject.put(
            "no_of_time_team_play_against_each_other",
            autoScheduleData.numberOfTimeTeamPlay
        )

        Logger.d("Request $jsonObject")

        // The org.json object is converted to a Gson JsonObject through its string form, because
        // that is the type this API call takes.
        ApiCallManager.enqueue(
            "add_tournament_ground_and_city",
            NorviRex.apiClient.generateTournamentAutoSchedule(
                Utils.udid(this),
                NorviRex.getApp().accessToken,

                Gson().fromJson(
                    jsonObject.toString(),
                    JsonObject::class.java
                ),
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, responseData: BaseResponse?) {
                    Utils.hideProgress(dailog)
                    if (error != null) {
                        // A fresh intent carries only the error message back to the caller.
                        setIntent(Intent())
                        intent.putExtra("extra_message", error.message)
                        setResult(Activity.RESULT_CANCELED, intent)
                        finish()
                    } else {
                        try {
                            val dataArray = responseData!!.jsonArray
                            Logger.d("auto schedule preview data: $dataArray")
                            val gsonBuilder = Gson()

                            // groupBy keeps keys in first-seen order, so each option list holds
                            // the distinct values in the order they first appear, all unchecked.
                            // Team options flatten both sides of every match first. With an empty
                            // array no options are built, but the title still shows 0 and an empty
                            // adapter is set.
                            if (dataArray.length() > 0) {
                                for (i in 0 until dataArray.length()) {
                                    previewList.add(
                                        gsonBuilder.fromJson(
                                            dataArray.getJSONObject(i).toString(),
                                            AutoScheduleMatchPreview::class.java
                                        )
                                    )
                                }

                                // Creating a new map to group the preview list by group name
                                val groupedMap = previewList.groupBy { it.groupName }

                                // Convert the map into a list of FilterModel
                                groupList = groupedMap.map { (key, _) ->
                                    FilterModel(
                                        key,
                                        key,
                                        false
                                    )
                                } as ArrayList<FilterModel>


                                // Creating a new map to group the preview list by ground name
                                val groundGroupedMap = previewList.groupBy { it.groundName }

                                // Convert the map into a list of FilterModel
                                groundList = groundGroupedMap.map { (key, _) ->
                                    FilterModel(
                                        key,
                                        key,
                                        false
                                    )
                                } as ArrayList<FilterModel>


                                // Creating a new map to group the preview list by cities name
                                val cityGroupedMap = previewList.groupBy { it.cityName }

                                // Convert the map into a list of FilterModel
                                cityList = cityGroupedMap.map { (key, _) ->
                                    FilterModel(
                                        key,
                                        key,
                                        false
                                    )
                                } as ArrayList<FilterModel>


                                // Creating a new map to group the preview list by match start time
                                val dateTimeGroupedMap = previewList.groupBy { it.matchStartTime }

                                // Convert the map into a list of FilterModel
                                dateTimeList = dateTimeGroupedMap.map { (key, _) ->
                                    FilterModel(
                                        key,
                                        key,
                                        false
                                    )
                                } as ArrayList<FilterModel>


                                // Creating a new map to group the preview list by teams name
                                val teamGroupedMap = previewList.flatMap { listOf(it.teamAName, it.teamBName) }.groupBy { it }

                                // Convert the map into a list of FilterModel
                                teamList = teamGroupedMap.map { (key, _) ->
                                    FilterModel(
                                        key,
                                        key,
                                        false
                                    )
                                } as ArrayList<FilterModel>
                            }
                            // Title is the round name followed by the number of generated matches,
                            // for example 12 matches give the name followed by (12).
                            title =
                                "${autoScheduleData.tournamentRoundName}(${previewList.size})"
                            // The adapter is created over previewList itself, so until a filter is
                            // applied the shown rows and the creation list are the same object.
                            setAdapter()

                        } catch (e: JSONException) {
                            // Only JSON parsing errors are caught; they leave the screen with no
                            // adapter and the progress dialog already hidden.
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    fun setAdapter() {
        adapter =
            AutoScheduleMatchPreviewAdapter(R.layout.raw_auto_schedule_generate_preview, previewList, this)
        binding.recyclerViewMatches.adapter = adapter
    }

    /**
     * Called by the edit dialog with the new start time and ground. It applies them to the row at
     * editPosition only when validation passes. The row object is shared with previewList, so the
     * change also reaches createMatch.
     */
    fun updateMatchInfo(
        matchPreview: AutoScheduleMatchPreview,
        dateTime: String?,
        groundName: String?,
        groundId: Int?
    ) {
        if (validateGroundAndTeam(matchPreview, dateTime, groundId)) {
            (adapter?.data!![editPosition] as AutoScheduleMatchPreview).matchStartTime = dateTime
            (adapter?.data!![editPosition] as AutoScheduleMatchPreview).groundName = groundName
            (adapter?.data!![editPosition] as AutoScheduleMatchPreview).groundId = groundId

            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Checks the edited match against every other entry in previewList, including those hidden by
     * a filter. A conflict is the same start time string together with the same ground id or any
     * shared team. The first conflict shows a bottom bar naming that match and returns false. For
     * example, moving A vs B to a slot already used by B vs C fails even on another ground.
     */
    fun validateGroundAndTeam(
        matchPreview: AutoScheduleMatchPreview,
        dateTime: String?,
        groundId: Int?
    ): Boolean {
        for (i in 0 until previewList.size) {
            val preview = previewList[i]
            // Skips the row being edited, found by identity, so it does not clash with its own old
            // values.
            if (preview === adapter?.data?.getOrNull(editPosition))
                continue
            Logger.d("Preview $dateTime  match ${preview.matchStartTime}")
            if ((dateTime == preview.matchStartTime) && (groundId == preview.groundId || validateTeams(
                    preview,
                    matchPreview
                ))
            ) {

                val msg = getString(
                    R.string.err_ground_team_same_on_same_time,
                    preview.teamAName,
                    preview.teamBName,
                    Utils.changeDateformate(
                        preview.matchStartTime,
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "EE dd, MMM (hh:mm a)"
                    ),
                    preview.groundName
                )
                val btnText = getString(R.string.btn_ok)
                showBottomErrorBarWithAction(this, msg, btnText)
                return false
            }
        }

        return true
    }

    /**
     * True when either team id of match equals either team id of matchPreview, so one shared team
     * is enough.
     */
    fun validateTeams(
        match: AutoScheduleMatchPreview,
        matchPreview: AutoScheduleMatchPreview?
    ): Boolean {
        if ((match.teamAId == matchPreview?.teamAId || match.teamAId == matchPreview?.teamBId) || (match.teamBId == matchPreview?.teamAId || match.teamBId == matchPreview?.teamBId)) {
            return true
        }

        return false
    }


}
