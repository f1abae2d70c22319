/*
 * Collects the inputs for a pre-match insights request and hands them to
 * UpcomingMatchInsightsActivityKt: two teams, overs, city, ground and ball type. onCreate runs
 * initData first, which restores the last-used values from preferences, and then wires the
 * widgets. About two seconds later it starts a paged ground sync for the current city into the
 * local database. Team, city and ground pickers are launched through activity-result launchers,
 * which write back into teamA, teamB, cityId and groundId. The loading dialogs for metadata and
 * ground sync share progressDialog, and a non-null value means a dialog is already showing.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract.GroundMaster
import com.norvirex.norvirex.databinding.ActivityCuratedInsightsMatchDetailsBinding
import com.norvirex.norvirex.matches.TeamSelectionActivity
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Ground
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.CityGroundSearchActivityKt
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException

import retrofit2.Call

class GenerateCuratedInsightsMatchDetailsActivity : MultiLingualBaseActivity() {
    /**
     * 0 means no city has been resolved yet. The ground picker opens only when this is greater
     * than 0.
     */
    private var cityId = 0
    /**
     * 0 means no ground. It is reset whenever the city text changes, and it is checked after a
     * ground sync to decide whether to fill in the ground name.
     */
    private var groundId = 0
    val grounds: ArrayList<Ground> = ArrayList()
    private lateinit var binding: ActivityCuratedInsightsMatchDetailsBinding
    private var teamA: Team? = null
    private var teamB: Team? = null
    /**
     * Read from the launching intent's "pro_from_tag" extra and sent as the "source" parameter of
     * the view event.
     */
    private var tagForEvent: String? = ""
    /**
     * Other classes can read this, but only this class assigns it. syncGroundData creates a dialog
     * only while this is null, and every path that hides the dialog sets it back to null.
     */
    var progressDialog: ProgressDialog?=null
        private set

    /**
     * When the picker returns OK with extras, this stores the chosen city, shows its name and
     * clears the error. It then starts a ground sync for that city from the last stored ground
     * sync time. The setText also fires the city TextWatcher, which empties the ground field and
     * sets groundId to 0. As a result, when the sync finishes with groundId at 0, no ground name
     * is restored.
     */
    private val citySelectResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val bundle = intent?.extras
            if (bundle != null) {
                // The result must carry a City under "city_id", or !! throws.
                val cityData = bundle.getParcelable<City>("city_id")!!
                cityId = cityData.pkCityId
                binding.edtCityTown.setText(cityData.cityName)
                binding.ilCityOrTown.error = ""
                syncGroundData(null, null,
                        PreferenceUtil.getInstance(this@GenerateCuratedInsightsMatchDetailsActivity, AppConstants.APP_PREF)
                                .getLong("sync_ground_date_time", 0), cityId)
            }
        }
    }

    /**
     * Stores the ground picked in CityGroundSearchActivityKt and clears the ground field's error.
     */
    private val groundSelectResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val bundle = intent?.extras
            if (bundle != null) {
                val groundN = bundle.getParcelable<Ground>("extra_ground_id")
                binding.edtGround.setText(groundN?.groundName)
                // The result must carry a Ground under "extra_ground_id"; if it is missing, !!
                // throws.
                groundId = groundN?.pkGroundId!!
                binding.ilGrounds.error = ""
            }
        }
    }

    /**
     * A non-null team is rendered and logged. Any exception from analytics is printed and
     * swallowed, so a logging failure cannot undo a selection that has already been stored.
     */
    private val teamASelectResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val bundle = intent?.extras
            if (bundle != null) {
                teamA = bundle.getParcelable("Selected Team")
                if (teamA!=null){
                    setTeamAData()
                    try {
                        FirebaseHelper.getInstance(this@GenerateCuratedInsightsMatchDetailsActivity).logEvent("dynamic_pre_match_team_a_select")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
    /**
     * Mirrors the team A launcher for the second side, with its own analytics event name.
     */
    private val teamBSelectResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val bundle = intent?.extras
            if (bundle != null) {
                teamB = bundle.getParcelable("Selected Team")
                if (teamB!=null){
                    setTeamBData()
                    try {
                        FirebaseHelper.getInstance(this@GenerateCuratedInsightsMatchDetailsActivity).logEvent("dynamic_pre_match_team_b_select")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
    /**
     * binding must be assigned before initData and bindWidgetEventHandler, because both read views
     * from it. initData runs before the listeners are attached, so the city text it sets does not
     * trigger the TextWatcher.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityCuratedInsightsMatchDetailsBinding.inflate(
                layoutInflater)
        setContentView(binding.root)

        supportActionBar?.elevation = 0F
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initData()
        bindWidgetEventHandler()
    }

    /**
     * Attaches every click, focus and text listener. It must run after initData, as explained in
     * onCreate.
     */
    fun bindWidgetEventHandler() {

        binding.lnrTeamA.setOnClickListener {
            val intent = Intent(this, TeamSelectionActivity::class.java)
            intent.putExtra("MainActivity", false)
            intent.putExtra("activity_title", getString(R.string.title_select_team_a_activity))
            intent.putExtra("isCuratedInsightsFlow", true)
            // Sends the opposite side's pk_teamID under "teamId", or 0 when team B is not chosen
            // yet.
            intent.putExtra("teamId", teamB?.pk_teamID ?: 0)
            teamASelectResultLauncher.launch(intent)
        }

        // The change button reuses the row's click handler, so both paths open the same picker
        // with the same extras.
        binding.btnChangeTeamA.setOnClickListener {
            binding.lnrTeamA.callOnClick()
        }

        binding.lnrTeamB.setOnClickListener {
            val intent = Intent(this, TeamSelectionActivity::class.java)
            intent.putExtra("MainActivity", false)
            intent.putExtra("activity_title", getString(R.string.title_select_team_b_activity))
            intent.putExtra("isCuratedInsightsFlow", true)
            intent.putExtra("teamId", teamA?.pk_teamID ?: 0)
            teamBSelectResultLauncher.launch(intent)
        }

        binding.btnChangeTeamB.setOnClickListener {
            binding.lnrTeamB.callOnClick()
        }


        // startCitySearchActivity passes view.transitionName to the scene transition, so this name
        // and the one for the ground field drive the shared-element animation.
        binding.edtCityTown.transitionName = "search"
        binding.edtCityTown.setOnClickListener {
            startCitySearchActivity(true,binding.edtCityTown)
        }
        // Gaining focus also opens the search, so validate() calling requestFocus on this field
        // will open the city search as well.
        binding.edtCityTown.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                startCitySearchActivity(true,binding.edtCityTown)
            }
        }

        binding.edtGround.transitionName = "searchGround"
        binding.edtGround.setOnClickListener {
            // If no id is known but text is present, this resolves the id by name from the local
            // database. A lookup that returns 0 or less leads to the error bar instead of the
            // picker.
            if (cityId == 0 && !Utils.isEmptyString(binding.edtCityTown.text.toString()))
                cityId = NorviRex.getApp().database.getCityIdFromCity(binding.edtCityTown.text.toString())

            if (cityId > 0) {
                startCitySearchActivity(false,binding.edtGround)
            } else {
                showBottomErrorBar(this, "", getString(R.string.error_valid_city))
            }
        }
        // Same rule as the click handler, triggered on focus, so validate() focusing the ground
        // field can open the picker or show the city error.
        binding.edtGround.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (cityId == 0 && !Utils.isEmptyString(binding.edtCityTown.text.toString()))
                    cityId = NorviRex.getApp().database.getCityIdFromCity(binding.edtCityTown.text.toString())

                if (cityId > 0) {
                    startCitySearchActivity(false,binding.edtGround)
                } else {
                    showBottomErrorBar(this, "", getString(R.string.error_valid_city))
                }
            }
        }

        // Only afterTextChanged does work; the other two callbacks are required by the interface.
        binding.edtCityTown.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // This method is called to notify you that, within `s`,
                // the `count` characters beginning at `start`
                // are about to be replaced by new text with a length of `after`.
                // It is an error to attempt to make changes to `s` from
                // this callback.

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // This method is called to notify you that, within `s`,
                // the `count` characters beginning at `start`
                // have just replaced old text that had length `before`.
                // It is an error to attempt to make changes to `s` from
                // this callback.
            }

            override fun afterTextChanged(s: Editable) {
                // This method is called to notify you that, somewhere within
                // `s`, the text has been changed.
                // It is legitimate to make further changes to `s` from
                // this callback, but be careful not to get yourself into an infinite loop
                // because of this.
                grounds.clear()
                // Any change to the city text, including the programmatic setText in the city
                // launcher, invalidates the ground. The field is emptied and groundId is reset so
                // a ground from another city is not sent.
                binding.edtGround.setText("")
                groundId = 0
            }
        })

        // Next runs validate, logs the event, persists the inputs and then starts the insights
        // screen.
        binding.btnNext.setOnClickListener {
            if (validate()){
                try {
                    FirebaseHelper.getInstance(this).logEvent("dynamic_pre_match_insights")
                }catch (e:Exception){
                    e.printStackTrace()
                }
                // Saving before navigation lets initData restore these values the next time this
                // screen opens.
                saveData()
                val intent = Intent(this, UpcomingMatchInsightsActivityKt::class.java)
                // -1 is sent as match_id together with isCuratedInsightsFlow.
                intent.putExtra("match_id", -1)
                intent.putExtra("isCuratedInsightsFlow", true)
                intent.putExtra("team_A", teamA)
                intent.putExtra("team_B", teamB)
                intent.putExtra("overs", binding.etOvers.text.toString())
                intent.putExtra("city_id", cityId)
                intent.putExtra("extra_ground_id", groundId)
                intent.putExtra("extra_ground_name", binding.edtGround.text.toString())
                intent.putExtra("ball_type", getBallType())
                intent.putExtra("pro_from_tag", "Curated_Insights")
                startActivity(intent)
            }
        }

    }

    /**
     * Checks run in a fixed order and stop at the first failure. Missing teams and a missing ball
     * type flash their row orange and show a bottom bar. Empty text fields show an inline error,
     * take focus and scroll into view. Only field text is checked here; cityId and groundId are
     * forwarded as they stand.
     */
    fun validate(): Boolean {
        if (teamA==null){
            showBottomErrorBar(this, getString(R.string.error_msg_please_select_team_a))
            Utils.animateColorView(binding.lnrTeamA,ContextCompat.getColor(this, R.color.orange_dark),ContextCompat.getColor(this, R.color.transparent))
            return false
        }

        if (teamB==null){
            showBottomErrorBar(this, getString(R.string.error_msg_please_select_team_b))
            Utils.animateColorView(binding.lnrTeamB,ContextCompat.getColor(this, R.color.orange_dark),ContextCompat.getColor(this, R.color.transparent))
            return false
        }

        if (TextUtils.isEmpty(binding.etOvers.text.toString().trim())) {
            binding.ilOvers.error = getString(R.string.error_Please_enter_overs)
            binding.etOvers.requestFocus()
            focusOnView(binding.etOvers)
            return false
        }

        // The city is checked with Utils.isNameValid on the trimmed text rather than with a simple
        // emptiness test.
        if (!Utils.isNameValid(binding.edtCityTown.text.toString().trim())) {
            binding.ilCityOrTown.error = getString(R.string.error_Please_enter_city_town)
            binding.edtCityTown.requestFocus()
            focusOnView(binding.edtCityTown)
            return false
        }

        if (TextUtils.isEmpty(binding.edtGround.text.toString().trim())) {
            binding.ilGrounds.error = getString(R.string.error_please_enter_location)
            binding.edtGround.requestFocus()
            focusOnView(binding.edtGround)
            return false
        }

        if (binding.rbTennis.isChecked || binding.rbLeather.isChecked || binding.rbOther.isChecked) {

        } else {
            showBottomErrorBar(this, getString(R.string.select_ball_type_msg))
            Utils.animateColorView(binding.lnrBallType,ContextCompat.getColor(this, R.color.orange_dark),ContextCompat.getColor(this, R.color.white))
            return false
        }

        return true
    }

    /**
     * The keys written here are the same ones initData reads back: overs as text, city and ground
     * ids, and the ball type string from getBallType.
     */
    fun saveData(){
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("curatedInsightsOvers", binding.etOvers.text.toString())
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putInteger("curatedInsightsCity", cityId)
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putInteger("curatedInsightsGround", groundId)
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("curatedInsightsBallType",  getBallType())
    }

    /**
     * Tennis takes priority over leather. Anything else, including no selection, maps to "OTHER",
     * but validate() stops Next before that case is saved.
     */
    fun getBallType():String{
        return if (binding.rbTennis.isChecked) {
            "TENNIS"
        } else if (binding.rbLeather.isChecked) {
            "LEATHER"
        } else {
            "OTHER"
        }
    }
    /**
     * The scroll is posted so it runs after the pending layout pass, for example after an error
     * message changes the field's height. It scrolls to the view's bottom edge in its parent's
     * coordinates.
     */
    fun focusOnView(editView: View) {
        binding.scrollView.post {
            binding.scrollView.scrollTo(0, editView.bottom)
        }
    }

    /**
     * One search screen serves both cities and grounds. The ground mode also passes the current
     * cityId, and each mode's result goes to its own launcher so the right fields get updated.
     */
    fun startCitySearchActivity(isCity: Boolean, view: EditText) {
        val activityOptions: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this@GenerateCuratedInsightsMatchDetailsActivity, view, view.transitionName)
        val intent = Intent(this, CityGroundSearchActivityKt::class.java)
        intent.putExtra("extra_is_city_search", isCity)
        if (!isCity) {
            intent.putExtra("city_id", cityId)
        }
        if (isCity) {
            citySelectResultLauncher.launch(intent, activityOptions)
        } else {
            groundSelectResultLauncher.launch(intent, activityOptions)
        }
    }

    /**
     * Loads the team logo from its URL when one is present; otherwise it shows a fallback
     * drawable. It also reveals the change button once a team is set.
     */
    fun setTeamAData(){
        if (teamA==null)
            return

        if (!Utils.isEmptyString(teamA?.teamLogoUrl)) {
            Utils.setImageFromUrl(this@GenerateCuratedInsightsMatchDetailsActivity, teamA?.teamLogoUrl,
                    binding.imgTeamA, true, true, -1,
                    false, null,
                    "m",
                    "team_logo/")
        } else {
            binding.imgTeamA.setImageResource(R.drawable.about)
        }
        binding.btnChangeTeamA.visibility = View.VISIBLE
        binding.tvTeamAName.text = teamA?.name

    }

    /**
     * Same rendering as setTeamAData, applied to the team B views.
     */
    fun setTeamBData(){
        if (teamB==null)
            return

        if (!Utils.isEmptyString(teamB?.teamLogoUrl)) {
            Utils.setImageFromUrl(this@GenerateCuratedInsightsMatchDetailsActivity, teamB?.teamLogoUrl,
                    binding.imgTeamB, true, true, -1,
                    false, null,
                    "m",
                    "team_logo/")
        } else {
            binding.imgTeamB.setImageResource(R.drawable.about)
        }
        binding.btnChangeTeamB.visibility = View.VISIBLE
        binding.tvTeamBName.text = teamB?.name
    }

    /**
     * Up is routed to onBackPressed so both exits use the slide finish, and then the item is still
     * passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Overridden to finish through Utils.finishActivitySlide without calling super.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        Utils.finishActivitySlide(this)
    }

    /**
     * Restores the screen from preferences and schedules the delayed metadata and ground sync.
     */
    fun initData() {
        title = getString(R.string.add_next_match_details)
        cityId = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("curatedInsightsCity", 0)
        // Fallback order for the city: the stored city, then the signed-in user's city, and for
        // guests the fixed id 1.
        if (cityId == 0) {
            cityId = if (!NorviRex.getApp().isGuestUser)
                NorviRex.getApp().currentUser.cityId
            else
                1
        }
        binding.edtCityTown.setText(NorviRex.database.getCityFromId(cityId))

        // After 2000 ms, the isFinishing guard keeps the work from running after the user has
        // left. The no-argument Handler binds to this thread's looper, the main thread here.
        Handler().postDelayed({
            if (isFinishing) return@postDelayed
            // This runs before syncGroundData. If it shows the metadata dialog, syncGroundData
            // sees a non-null progressDialog, skips creating a second one, and hides this one when
            // it finishes.
            setAdapterForCityTown()
            syncGroundData(null, null, PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getLong("sync_ground_date_time", 0), cityId)
        },2000)

        //firebase tag
        if (intent.hasExtra("pro_from_tag")) {
            val extras = intent.extras
            tagForEvent = extras?.getString("pro_from_tag")
        }
        try {
            FirebaseHelper.getInstance(this@GenerateCuratedInsightsMatchDetailsActivity).logEvent("dynamic_pre_match_view", "source", tagForEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.etOvers.setText(PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("curatedInsightsOvers"))
        // Only the id is restored here. The ground name is filled in when syncGroundData completes
        // with groundId greater than 0.
        groundId = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("curatedInsightsGround", 0)

        // A stored "OTHER" or "LEATHER" (case-insensitive) selects that radio. A missing or
        // unrecognised value defaults to tennis, so a ball type is always checked at start.
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("curatedInsightsBallType").equals("OTHER", ignoreCase = true)) {
            binding.rbOther.isChecked = true
        } else if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("curatedInsightsBallType").equals("LEATHER", ignoreCase = true)) {
            binding.rbLeather.isChecked = true
        } else {
            binding.rbTennis.isChecked = true
        }
    }

    /**
     * When the local city table is empty, this resets "sync_date_time" to 0, enqueues
     * MetaDataIntentJobService and shows a loading dialog.
     */
    fun setAdapterForCityTown() {
        if (NorviRex.database.cities.size == 0) {
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putLong("sync_date_time", 0)
            val metaDataService = Intent(this, MetaDataIntentJobService::class.java)
            MetaDataIntentJobService.enqueueWork(this, metaDataService)
            progressDialog = Utils.showProgress(this@GenerateCuratedInsightsMatchDetailsActivity, getString(R.string.loadin_meta_data), false)
        }
    }

    /**
     * Downloads grounds for a city page by page into the ground table. page and datetime are null
     * on the first call and come from the previous response afterwards. lastDatetime is passed
     * through unchanged on each recursion.
     */
    fun syncGroundData(page: Long?, datetime: Long?, lastDatetime: Long?, cityId: Int?) {
        // The dialog is created only on the first page, since later pages find it non-null.
        // Failures while creating it are swallowed.
        if (progressDialog == null && !isFinishing) {
            try {
                progressDialog = Utils.showProgress(this@GenerateCuratedInsightsMatchDetailsActivity, this@GenerateCuratedInsightsMatchDetailsActivity.getString(R.string.loadin_ground_data), false)
            } catch (e: Exception) {
            }
        }

        var groundCall: Call<JsonObject>? = null
        if (cityId != null) {
            groundCall = NorviRex.apiClient.getGround(Utils.udid(this@GenerateCuratedInsightsMatchDetailsActivity), cityId, page, datetime, null, 5000)
        }
        ApiCallManager.enqueue("get_metadata", groundCall, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // On an API error, this hides the dialog and stops without saving a sync time, so
                // the next sync starts again from the old stored value.
                if (err != null) {
                    Utils.hideProgress(progressDialog)
                    progressDialog = null
                    Logger.d(err.message)
                    return
                }
                Logger.d("Citiesresponse: $response")
                try {
                    // Each JSON object becomes a Ground, and its ContentValues are inserted as one
                    // batch. A JSONException is printed, and paging still continues below.
                    val jsonArray = response!!.jsonArray
                    if (jsonArray != null && jsonArray.length() > 0) {
                        val valuess = arrayOfNulls<ContentValues>(jsonArray.length())
                        for (i in 0 until jsonArray.length()) {
                            val gounds = Ground(jsonArray.getJSONObject(i))
                            valuess[i] = gounds.contentValue
                        }
                        NorviRex.database.insert(GroundMaster.TABLE, valuess)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // With a next page, the method recurses while the same dialog stays open. On the
                // last page it stores the server time as "sync_ground_date_time", hides the dialog
                // and fills in the name of any stored or picked ground.
                if (response!!.hasPage() && response.page.hasNextPage()) {
                    syncGroundData(response.page.nextPage, response.page.datetime, lastDatetime, cityId)
                } else {
                    if (response.hasPage()) {
                        PreferenceUtil.getInstance(this@GenerateCuratedInsightsMatchDetailsActivity, AppConstants.APP_PREF)
                                .putLong("sync_ground_date_time", response.page.serverdatetime)
                    }
                    Utils.hideProgress(progressDialog)
                    progressDialog = null
                    if (groundId > 0) {
                        binding.edtGround.setText(NorviRex.getApp().database.getGroundFromId(groundId))
                    }
                }
            }
        })
    }
}
