/*
 * Shows tournament insights in a TournamentInsightsFragmentKt and lets the user narrow them by
 * ground and team. onCreate reads the tournament id and title, then runs initPageControls and
 * checkIsSample, either at once or through the no-internet view. The toolbar filter action fetches
 * ground and team options from the API once and opens FilterTournamentInsightsActivity with them.
 * Its result replaces groundList and teams, recomputes groundId, teamIds and filterCount through
 * getFilterIds, refreshes the badge and hands the new ids to the fragment. filterCount is shared
 * state that getFilterIds increments, so it must be reset before each recount.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setIsAllowToTakeScreenshot
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityGroundInsightsBinding
import com.norvirex.norvirex.filter.FilterTournamentInsightsActivity
import com.norvirex.norvirex.model.FilterModel
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

class TournamentInsightsActivityKt : BaseActivity(), AnalysisFilterPlayer {
    lateinit var binding: ActivityGroundInsightsBinding

    /**
     * Request code that lets onActivityResult recognise the filter screen's result.
     */
    val RC_FILTER = 501
    var tournamentId: Int = 0
    var tournamentName: String? = ""
    var tagForEvent: String? = ""
    var txtViewCount: TextView? = null
    var notificaitons: View? = null
    /**
     * -1 means no single ground is selected, and the fragment receives it as is.
     */
    var groundId = -1
    /**
     * Comma-joined ids of the checked teams, or null when none is checked.
     */
    var teamIds: String? = null
    /**
     * Empty until the first filter fetch; an empty groundList together with an empty teams list
     * makes the filter tap call the API instead of opening the filter screen.
     */
    var groundList = ArrayList<FilterModel>()
    var teams = ArrayList<FilterModel>()
    var frgTournament: TournamentInsightsFragmentKt? = null
    /**
     * Number of checked grounds plus checked teams, shown on the menu badge.
     */
    var filterCount = 0
    /**
     * Set only by onApplyFilter and not read by this activity.
     */
    var selectedGroundIndex: Int = 0
    var isSample: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setIsAllowToTakeScreenshot()
        binding = ActivityGroundInsightsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // A missing extra leaves the id at 0.
        tournamentId = intent.getIntExtra("tournament_id", 0)
        if (intent.hasExtra("title")) {
            tournamentName = intent.getStringExtra("title")
            title = tournamentName
        }
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // When offline, the same two setup calls are handed to the no-internet view as a callback
        // instead of running now.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.rtlMainContainer) {
                initPageControls()
                checkIsSample()
            }
        } else {
            binding.layoutNoInternet.root.visibility = View.GONE
            initPageControls()
            checkIsSample()
        }
    }

    fun checkIsSample() {
        // The banner shows only when the extra exists and is true; any other case hides it and
        // clears the padding.
        if (intent.hasExtra("isSample") && intent.extras!!.getBoolean("isSample", false)) {
            isSample = intent.extras!!.getBoolean("isSample", false)
            // Rebuilds the options menu so it reflects the sample state.
            invalidateOptionsMenu()
            binding.lnrSampleNote.visibility = View.VISIBLE
            // Adds 36 dp of bottom padding to the main container while the note is visible.
            binding.rtlMainContainer.setPadding(0, 0, 0, Utils.convertDp2Pixels(this@TournamentInsightsActivityKt, 36))
        } else {
            binding.lnrSampleNote.visibility = View.GONE
            binding.rtlMainContainer.setPadding(0, 0, 0, 0)
        }
    }

    fun initPageControls() {
        binding.layoutNoInternet.root.visibility = View.GONE
        // A new fragment is created on each call and replaces whatever is in the container.
        frgTournament = TournamentInsightsFragmentKt()
        val ft = supportFragmentManager.beginTransaction()
        // onBackPressed finishes the activity without calling super, so this back-stack entry is
        // never popped by the back key.
        ft.replace(R.id.container, frgTournament!!).addToBackStack(null)
                .commit()
        // The data reaches the fragment 800 ms after the commit. On first load it gets groundId -1
        // and teamIds null, i.e. no filter. The safe call skips the update if frgTournament has
        // been cleared.
        Handler().postDelayed({ frgTournament?.setData(tournamentId, groundId, teamIds, "tournament")}, 800)

        if (intent.hasExtra("pro_from_tag")) {
            tagForEvent = intent.extras!!.getString("pro_from_tag")
        }

        // A failure while logging the visit event is printed and does not stop page setup.
        try {
            FirebaseHelper.getInstance(this@TournamentInsightsActivityKt)
                .logEvent("pro_tournament_insights_visit", "source", tagForEvent, "tournamentId", tournamentId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The caller always gets RESULT_OK, whether or not a filter was applied.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        val item = menu.findItem(R.id.action_filter)
        notificaitons = item.actionView
        // The filter item's action view must hold a txtCount of this TextView type, or the cast
        // throws.
        txtViewCount = notificaitons?.findViewById<View>(R.id.txtCount) as TextView

        // Reapplies the badge, because each invalidateOptionsMenu recreates the action view and
        // its count.
        updateFilterCount(filterCount)

        notificaitons?.setOnClickListener {
            // The first tap downloads the options, and getTournamentFilterApi opens the filter
            // screen once they arrive; later taps reuse the cached lists with their checked
            // states.
            if (groundList.isEmpty() && teams.isEmpty())
                getTournamentFilterApi()
            else
                onFilterActivity()
        }

        menu.findItem(R.id.action_filter)
        return super.onCreateOptionsMenu(menu)
    }

    fun onFilterActivity() {
        val intent = Intent(this, FilterTournamentInsightsActivity::class.java)
        intent.putExtra("extraGroundList", groundList)
        intent.putExtra("teams", teams)
        startActivityForResult(intent, RC_FILTER)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /**
     * Stores the index only; nothing is reloaded, and a null index throws.
     */
    override fun onApplyFilter(selectedGroundIndex: Int?, batId: String?, bowlId: String?, type: String?, note: SpannableString?) {
        this.selectedGroundIndex = selectedGroundIndex!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == RC_FILTER) {
            if (data != null) {
                // Must be reset here, because getFilterIds adds to it for every checked item in
                // both lists.
                filterCount = 0

                // Both lists must be returned by the filter screen; a missing extra throws.
                groundList = data.getParcelableArrayListExtra<Parcelable>("extraGroundList")!! as ArrayList<FilterModel>
                teams = data.getParcelableArrayListExtra<Parcelable>("teams")!! as ArrayList<FilterModel>

                // Only one checked ground yields an id. For example, checked grounds 5 and 7 give
                // "5,7", which toIntOrNull rejects, so groundId falls back to -1, as it does when
                // none is checked.
                groundId = (getFilterIds(groundList))?.toIntOrNull() ?: -1
                teamIds = getFilterIds(teams)

                if (filterCount > 0)
                    updateFilterCount(filterCount)
                else {
                    updateFilterCount(0)
                }
                // Rebuilding the menu makes onCreateOptionsMenu reapply the new filterCount to the
                // fresh badge.
                invalidateOptionsMenu()
                // Re-attaches the same fragment and, after the same 800 ms delay, sends it the new
                // ground and team ids.
                if (frgTournament != null) {
                    val ft = supportFragmentManager.beginTransaction()
                    ft.replace(R.id.container, frgTournament!!).addToBackStack(null).commit()
                    Handler().postDelayed({ frgTournament?.setData(tournamentId, groundId, teamIds, "tournament") }, 800)
                }

            }
        }
    }

    /**
     * Does nothing until onCreateOptionsMenu has found the badge view; the change is posted to the
     * UI thread.
     */
    fun updateFilterCount(count: Int) {
        if (txtViewCount != null) {
            runOnUiThread {
                if (count == 0) {
                    txtViewCount?.visibility = View.GONE
                } else {
                    txtViewCount?.visibility = View.VISIBLE
                    txtViewCount?.text = count.toString()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_OK)
                Utils.finishActivitySlide(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun getTournamentFilterApi() {
        val dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("get-tournament-ground-details-data", NorviRex.apiClient.getTournamentInsightsFilterData(Utils.udid(this), NorviRex.getApp().accessToken, tournamentId), object : CallbackAdapter() {
            public override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {
                // A response arriving after the activity started finishing is ignored.
                if (isFinishing)
                    return
                if (err != null) {
                    Utils.hideProgress(dialog)
                    Logger.d("err $err")
                    showBottomErrorBar(this@TournamentInsightsActivityKt, err.message)
                    return
                }

                Logger.d("get-tournament-ground-details-data ${resp?.data}")

                try {
                    val jResp = resp?.jsonObject
                    Logger.d("getTeamFilter response: $jResp")
                    // Clearing first keeps repeated fetches from duplicating entries.
                    groundList.clear()
                    teams.clear()
                    if (jResp != null) {
                        val jArrGrounds: JSONArray? = jResp.optJSONArray("grounds")
                        if (jArrGrounds != null) {
                            // Each ground becomes an unchecked FilterModel built from ground_id
                            // and name; teams below use team_id and team_name.
                            for (i in 0 until jArrGrounds.length()) {
                                val filterModel = FilterModel()
                                filterModel.id = jArrGrounds.optJSONObject(i).optString("ground_id")
                                filterModel.name = jArrGrounds.optJSONObject(i).optString("name")
                                filterModel.isCheck = false
                                groundList.add(filterModel)
                            }
                        }

                        val jArrTeams = jResp.optJSONArray("teams")
                        if (jArrTeams != null) {
                            for (i in 0 until jArrTeams.length()) {
                                val filterModel = FilterModel()
                                filterModel.id = jArrTeams.optJSONObject(i).optString("team_id")
                                filterModel.name = jArrTeams.optJSONObject(i).optString("team_name")
                                filterModel.isCheck = false
                                teams.add(filterModel)
                            }
                        }

                        // The filter screen opens only when the response carried a JSON object;
                        // otherwise the progress dialog is just hidden.
                        onFilterActivity()
                    }
                } catch (e: JSONException) {
                    // A parse error is printed, and the progress dialog is still hidden below.
                    e.printStackTrace()
                }

                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Joins the ids of checked models with commas and adds one to filterCount for each of them.
     * For example, with ids 3, 5 and 8 and only 3 and 8 checked, it returns "3,8" and adds 2. A
     * null, empty or wholly unchecked list returns null.
     */
    fun getFilterIds(arrayList: ArrayList<FilterModel>?): String? {
        var ipPlayerIds: String? = null
        if (arrayList != null && arrayList.size > 0) {
            for (i in 0 until arrayList.size) {
                val filterModel: FilterModel = arrayList[i]
                if (filterModel.isCheck) {
                    filterCount++
                    ipPlayerIds = if (Utils.isEmptyString(ipPlayerIds)) {
                        filterModel.id
                    } else {
                        "$ipPlayerIds,${filterModel.id}"
                    }
                }
            }
        }
        return ipPlayerIds
    }

}
