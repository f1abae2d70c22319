/*
 * Collects the settings for automatically scheduling one tournament round: match type, overs, ball
 * type, city, grounds, match days, start date and time, and durations. It then passes them as an
 * AutoScheduleData to ScheduleMatchAutoPreviewActivity. On start it reads the tournament and round
 * from the intent, prefills city and grounds from the tournament, runs a paged ground sync for
 * that city into the local ground table, and requests the match types that fill the type chips.
 * The type chip listener sets matchType, balls and matchInning and shows or hides the inputs that
 * isValidate and setScheduleData read later. Next validates the form, posts the selected grounds,
 * stores the grounds the server returns, and only then builds the schedule data; a success result
 * from the preview finishes this screen with RESULT_OK.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager

import com.norvirex.android.chipcloud.ChipListener
import com.norvirex.android.flashbar.Flashbar
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.ActivityScheduleMatchAutoBinding
import com.norvirex.norvirex.model.AutoScheduleData
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Ground
import com.norvirex.norvirex.model.Round
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.search.CityGroundSearchActivityKt
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import java.lang.reflect.Type
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.roundToInt

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ScheduleMatchAutoActivity : MultiLingualBaseActivity(), DateTimePicker.DateTimePickerListener {
    /**
     * Request code for the preview screen. An OK result from it finishes this activity with OK,
     * and a cancel that carries a message shows that message in a bottom bar.
     */
    private val RQUEST_SCHEDULE = 3
    /**
     * Nullable because it is read through intent?.extras?, which yields null when the intent has
     * no extras; getInt itself returns 0 for a missing key.
     */
    private var tournamentId: Int? = 0
    private var tournamentRoundId: Int? = 0
    private var tournamentRoundName: String? = ""
    /**
     * Team count from the intent. It is shown in edtTeams and sent as totalTeams.
     */
    private var teams: Int = 0
    lateinit var binding: ActivityScheduleMatchAutoBinding
    /**
     * Created in initWidgetControl. Picks come back through onDatePicked and onTimePicked.
     */
    private var dateTimePicker: DateTimePicker? = null
    private val REQUEST_PICK_CITY = 8
    /**
     * Set from the tournament's cityId text, replaced by a picked city, and looked up again from
     * the city text before the ground picker opens. It must be above 0 for the ground search and
     * for addRemoveGrounds.
     */
    private var cityId: Int = 0
    /**
     * Grounds shown as chips and sent to the server in addRemoveGrounds. The list is cleared
     * whenever the city text changes, filled from the tournament grounds by name, replaced by the
     * ground picker's result, and shrunk by chip close icons.
     */
    var selectedGrounds: ArrayList<Ground> = ArrayList()
        private set
    private val REQUEST_PICK_GROUND = 9
    /**
     * Grounds of the current city as loaded from the local table by setAdapterForGround.
     */
    private var grounds: ArrayList<Ground> = ArrayList()
    private var roundList: ArrayList<Round> = ArrayList()
    /**
     * Labels of the seven day chips. A chip's index is its position here, so index 0 is the first
     * label and 6 the last, and setScheduleData shifts these indices across the week boundary.
     */
    private var dayList: MutableList<String> = mutableListOf("M", "T", "W", "T", "F", "S", "S")
    /**
     * Indices of the selected day chips, in the order they were selected.
     */
    val dayListIndex: ArrayList<Int> = ArrayList()
    /**
     * Progress dialog for the ground sync. It is created by the first syncGroundData call and
     * reused for later pages.
     */
    private var progressDialog: ProgressDialog? = null
    lateinit var tournamentModel: TournamentModel
    /**
     * Stays "Limited Overs" until a type chip is selected, and becomes "" on deselect.
     */
    private var matchType: String= "Limited Overs"
    var matchTypes: ArrayList<TitleValueModel> = ArrayList()
    private var matchInning:Int = 1
    /**
     * 100 for The Hundred, otherwise 0; sent as matchBalls.
     */
    private var balls =0
    private var ballsPerBowler =0
    /**
     * Read from etOversPair in setScheduleData, only for Pair Cricket.
     */
    private var overPerPair =0
    /**
     * Stays true until the user picks a city or grounds, or the first completed sync reloads the
     * tournament grounds. It stops a later sync from overwriting the user's own choice.
     */
    private var useTournamentGrounds = true

    /**
     * initWidgetControl must run before getCreateMatchFormData, because the request uses
     * tournamentId!!, which only initWidgetControl sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleMatchAutoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.schedule_match_auto)

        initWidgetControl()
        getCreateMatchFormData()
    }



    /**
     * The extras read with !! must be present; a missing teams value, tournament data or round
     * list throws here. After reading them it wires every listener, then prefills city, grounds
     * and ball type from the tournament.
     */
    fun initWidgetControl() {
        tournamentId = intent?.extras?.getInt("tournament_id")
        tournamentRoundName = intent?.extras?.getString("extra_tournament_round_name")
        tournamentRoundId = intent?.extras?.getInt("tournament_round_id")
        teams = intent?.extras?.getInt("teams")!!
        tournamentModel = intent?.extras?.getParcelable("extra_tournament_data")!!
        roundList = intent?.extras?.getParcelableArrayList("extra_tournament_rounds")!!

        dateTimePicker = DateTimePicker(this)

        title = getString(R.string.auto_schedule,tournamentRoundName)

        // The cast holds because mutableListOf creates a java.util.ArrayList.
        binding.chipCloud.addStringListChips(dayList as ArrayList<String>)

        // The chip index points into matchTypes, which getCreateMatchFormData fills before it adds
        // these chips.
        binding.chipCloudMatchType.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {
                // The type string is compared with the literal names below; any other value leaves
                // the views and the ball counts unchanged.
                matchType=matchTypes.get(index).type
                when (matchType) {
                    "Limited Overs" -> {
                        // Limited Overs shows only the single overs field, and clears any ball
                        // counts left by The Hundred.
                        binding.ilOversPair.visibility=View.GONE
                        binding.layOvers.visibility=View.VISIBLE
                        binding.etOvers.requestFocus()
                        balls=0
                        ballsPerBowler=0
                        matchInning=1
                        binding.layMatchGround.visibility=View.VISIBLE
                        binding.layDuration.visibility=View.VISIBLE
                    }
                    "Pair Cricket" -> {
                        // Pair Cricket shows both the total overs field and the overs-per-pair
                        // field; isValidate requires both.
                        binding.layOvers.visibility=View.VISIBLE
                        binding.ilOversPair.visibility=View.VISIBLE
                        matchInning=1
                        balls=0
                        ballsPerBowler=0
                        binding.layMatchGround.visibility=View.VISIBLE
                        binding.layDuration.visibility=View.VISIBLE
                    }
                    "The Hundred" -> {
                        // The Hundred hides overs entry and uses fixed counts instead: 100 balls,
                        // 20 per bowler. setScheduleData then sends overs as -1.
                        binding.layOvers.visibility=View.GONE
                        binding.ilOversPair.visibility=View.GONE
                        balls=100
                        ballsPerBowler=20
                        matchInning=1
                        binding.layMatchGround.visibility=View.VISIBLE
                        binding.layDuration.visibility=View.VISIBLE
                    }
                    "Unlimited Overs" -> {
                        // Unlimited Overs also hides the ground and duration layouts, and
                        // isValidate skips the duration and break checks for it. matchInning keeps
                        // whatever value it had before.
                        binding.layOvers.visibility=View.GONE
                        binding.ilOversPair.visibility=View.GONE
                        balls=0
                        ballsPerBowler=0
                        binding.layMatchGround.visibility=View.GONE
                        binding.layDuration.visibility=View.GONE
                    }
                    "Box Cricket" -> {
                        // Box Cricket shows overs like Limited Overs, but isValidate does not
                        // require them and the overs watcher does not fill the duration for it.
                        binding.ilOversPair.visibility=View.GONE
                        binding.layOvers.visibility=View.VISIBLE
                        binding.etOvers.requestFocus()
                        balls=0
                        ballsPerBowler=0
                        matchInning=1
                        binding.layMatchGround.visibility=View.VISIBLE
                        binding.layDuration.visibility=View.VISIBLE
                    }
                }
                invalidateOptionsMenu()
            }

            override fun chipDeselected(index: Int) {
                // With an empty matchType, isValidate skips every type-specific check and
                // setScheduleData sends overs as -1.
                matchType=""
            }

            override fun chipMaximumLimitExceed() {

            }

        })
        binding.edtCityTown.transitionName = "search"
        // Both click and focus open the city search, so the first tap, which only gives focus,
        // opens it as well as later taps.
        binding.edtCityTown.setOnClickListener {
            startCitySearchActivity(true, binding.edtCityTown)
        }

        binding.edtCityTown.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                startCitySearchActivity(true, binding.edtCityTown)
        }

        binding.edtCityTown.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any change to the city text clears the ground chips and the selection, including
                // setText from code. This is why the tournament city is set before getGrounds
                // below, and why picking a city resets the grounds.
                binding.chipGroupGround.removeAllViews()
                selectedGrounds.clear()
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

        })

        binding.chipCloud.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {
                // Indices are appended in selection order, so weekDays in setScheduleData follows
                // that order too.
                dayListIndex.add(index)
            }

            override fun chipDeselected(index: Int) {
                // Kotlin's remove on a list of Int removes the element equal to index, not the
                // item at that position; removeAt would be positional.
                dayListIndex.remove(index)
            }

            override fun chipMaximumLimitExceed() {

            }

        })

        binding.lnrGrounds.transitionName = "searchGround"
        binding.lnrGrounds.setOnClickListener {
            // cityId is resolved from whatever the city field shows, through a local lookup. A
            // result of 0 or below means the text matches no stored city, and an error is shown
            // instead of opening the ground search.
            cityId = NorviRex.database.getCityIdFromCity(binding.edtCityTown.text.toString())
            if (cityId > 0) {
                startCitySearchActivity(false, binding.lnrGrounds)
            } else {
                val error = getString(R.string.error_valid_city)
                this.showBottomErrorBar("", error)
            }

        }

        // set data from intent
        binding.edtCityTown.setText(tournamentModel.cityName)
        // A blank value gives 0. A comma list takes its last entry, so "12, 45" gives 45.
        // Otherwise the whole trimmed text is parsed. Text that is not a number makes toInt throw.
        cityId = when {
            tournamentModel.cityId?.trim { it <= ' ' }.isNullOrEmpty() -> 0
            tournamentModel.cityId!!.contains(",") -> tournamentModel.cityId?.split(",")?.get(tournamentModel.cityId?.split(",")!!.size - 1)?.trim { it <= ' ' }?.toInt()!!
            else -> tournamentModel.cityId?.trim { it <= ' ' }?.toInt()!!
        }
        // The sync runs only for a known city. When its last page arrives it resolves the
        // tournament grounds again.
        if (cityId>0) {
            syncGroundData(null, null, cityId)
        }

        // Tournament ground names are matched against the local table. Names not stored yet are
        // left out until the sync completes and calls getGrounds again. The joined-name return
        // value is not used here.
        getGrounds(tournamentModel.grounds)
        addSelectedGroundChip()

        // The match is case-insensitive; any other value, null included, selects Other.
        if ("TENNIS".equals(tournamentModel.ballType, true))
            binding.rbTennis.isChecked = true
        else if ("LEATHER".equals(tournamentModel.ballType, true))
            binding.rbLeather.isChecked = true
        else
            binding.rbOther.isChecked = true

        // Each edit of the overs derives the overs-per-bowler limit and, for Limited Overs and
        // Pair Cricket, the match duration.
        binding.etOvers.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable) {
                val strOvers: String = binding.etOvers.text.toString().trim { it <= ' ' }

                if (strOvers.isNotEmpty() && TextUtils.isDigitsOnly(strOvers)) {
                    if (strOvers.toInt() > 0) {
                        // Above 12 overs the limit is a fifth, otherwise a quarter, rounded half
                        // up. For example, 20 gives 4.0, shown as "4"; 10 gives 2.5, shown as "3";
                        // 12 gives "3".
                        val over: Float = if (strOvers.toInt() > 12) {
                            strOvers.toFloat() / 5
                        } else {
                            strOvers.toFloat() / 4
                        }
                        Logger.d("over cota $over")
                        binding.etOversLimit.setText(over.roundToInt().toString())
                        // For example, 20 overs gives 20*4*2+10 = 170 minutes. This overwrites any
                        // duration typed before.
                        if(matchType == "Limited Overs" || matchType== "Pair Cricket"){
                            binding.edtMatchDuration.setText((((strOvers.toInt() * 4) * 2) + 10).toString())// match duration: overs * 4 min * 2, plus a 10 min break
                        }
                    }
                } else {
                    // Empty or non-digit text clears the limit. "0" passes the digit check but
                    // fails the > 0 check, so it leaves the limit as it was.
                    binding.etOversLimit.setText("")
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })

        binding.btnNext.setOnClickListener {
            // addRemoveGrounds calls setScheduleData only after the server replies, so navigation
            // to the preview waits for that request.
            if (isValidate())
                addRemoveGrounds()
        }

        binding.edtTeams.setText(teams.toString())

        // TYPE_NULL keeps the soft keyboard away, so these fields are filled only by the pickers.
        binding.tvStartDate.inputType = InputType.TYPE_NULL
        binding.tvStartTime.inputType = InputType.TYPE_NULL

        binding.tvStartDate.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                dateSelection()
        }
        binding.tvStartTime.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The picker runs under English, and setScheduleData later parses the picked text
                // with the dd-MM-yyyy HH:mm pattern. onTimePicked switches back to the app
                // language.
                changeLocale(Locale.ENGLISH)
                dateTimePicker!!.showTimePicker(this, "HH:mm", Date().time, true, 0)
            }
        }

        binding.tvStartDate.setOnClickListener {
            dateSelection()
        }
        binding.tvStartTime.setOnClickListener {
            changeLocale(Locale.ENGLISH)
            dateTimePicker!!.showTimePicker(this, "HH:mm", Date().time, true, 0)
        }

        // "1" daily match per ground hides duration and break and sets both to "0", so
        // isValidate's non-empty checks pass. Any other choice clears both fields, including a
        // duration the overs watcher had filled.
        binding.spinDailyMatch.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                 if(binding.spinDailyMatch.selectedItem.equals("1")) {
                     binding.ilMatchDuration.visibility = View.GONE
                     binding.ilBreakTime.visibility = View.GONE
                     binding.edtMatchDuration.setText("0")
                     binding.edtBreakTime.setText("0")
                 } else {
                     binding.ilMatchDuration.visibility = View.VISIBLE
                     binding.ilBreakTime.visibility = View.VISIBLE
                     binding.edtMatchDuration.setText("")
                     binding.edtBreakTime.setText("")
                 }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Sends {"tournament_id", "grounds": [...]}, where each ground carries city_id plus its
     * ground_id when positive, or else its trimmed ground_name. The org.json object is converted
     * to a Gson JsonObject through its string form. An API error shows a bar and stops; otherwise
     * the returned grounds are stored locally and setScheduleData runs.
     */
    fun addRemoveGrounds() {
        val params = JSONObject()
        var data: JsonObject? = null
        val groundArray = JSONArray()
        // The text of an Int? is never empty, so only cityId > 0 decides here.
        if (tournamentId.toString().isNotEmpty() && cityId > 0) {
            val dialog = Utils.showProgress(this, true)
            try {
                params.put("tournament_id", tournamentId)
                for (i in 0 until selectedGrounds.size) {
                    val groundJson = JSONObject()
                    groundJson.put("city_id", cityId)
                    // A ground picked from the stored list has a positive id. A ground typed in by
                    // name is sent by name so the server can create it.
                    if (selectedGrounds[i].pkGroundId > 0) {
                        groundJson.put("ground_id", selectedGrounds[i].pkGroundId)
                    } else if (!Utils.isEmptyString(selectedGrounds[i].groundName)) {
                        groundJson.put("ground_name", selectedGrounds[i].groundName.trim { it <= ' ' })
                    }
                    groundArray.put(groundJson)
                }
                params.put("grounds", groundArray)
                data = GsonBuilder().create().fromJson(params.toString(), JsonObject::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Logger.d("ground add remove request $data")

            val call = NorviRex.apiClient.addTournamentGroundAndCity(Utils.udid(this), NorviRex.getApp().accessToken, data)

            ApiCallManager.enqueue("add_tournament_ground_and_city", call, object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                    Utils.hideProgress(dialog)

                    if (err != null) {
                        this@ScheduleMatchAutoActivity.showBottomErrorBar("", err.message)
                        return
                    }
                    try {
                        val jsonArray = response!!.jsonArray
                        Logger.d("add_tournament_ground_and_city: $jsonArray")

                        if (jsonArray.length() > 0) {
                            val count = jsonArray.length()
                            for (i in 0 until count) {
                                val ground = Ground(jsonArray.getJSONObject(i))
                                // Marked active before insert, so later local lookups see the
                                // grounds the server returned.
                                ground.isActive = 1
                                NorviRex.database.insert(NorviRexContract.GroundMaster.TABLE, arrayOf(ground.contentValue))
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // This runs after success and also after a parse failure of the reply; only an
                    // API error keeps the user on this screen.
                    setScheduleData()
                }
            })

        } else {
            this.showBottomErrorBar("", getString(R.string.error_valid_city))
        }
    }

    /**
     * Checks run in order and the first failure wins: overs for Limited and Pair, zero overs for
     * any type, pair overs present, pair overs within total, city text, grounds, days, start date,
     * start time, then duration and break unless the type is Unlimited Overs.
     */
    fun isValidate(): Boolean {
        if(matchType.equals("Limited Overs",true) || matchType.equals("Pair Cricket",true)){
            if (binding.etOvers.text.toString().trim { it <= ' ' }.isEmpty()) {
                val ilOvers = findViewById<TextInputLayout>(R.id.ilOvers)
                ilOvers.error = getString(R.string.error_Please_enter_overs)
                ilOvers.isErrorEnabled = true
                binding.etOvers.requestFocus()
                return false
            }
        }
        // This applies to every type with a filled overs field, for example Box Cricket with "0".
        if (binding.etOvers.text.toString().trim { it <= ' ' }.isNotEmpty() && binding.etOvers.text.toString().toInt()==0) {
            val ilOvers = findViewById<TextInputLayout>(R.id.ilOvers)
            ilOvers.error = getString(R.string.error_Please_enter_overs)
            ilOvers.isErrorEnabled = true
            binding.etOvers.requestFocus()
            return false
        }
        if(matchType.equals("Pair Cricket",true)) {
            if (binding.etOversPair.text.toString().trim { it <= ' ' }.isEmpty()) {
                binding.ilOversPair.error = getString(R.string.error_Please_enter_overs)
                binding.ilOversPair.isErrorEnabled = true
                binding.etOversPair.requestFocus()
                return false
            }
        }
        if(matchType.equals("Pair Cricket",true)) {
            // Pair overs may not exceed total overs. With 10 total, 12 per pair fails while 5 or
            // 10 passes.
            if (binding.etOvers.text.toString().toInt()<binding.etOversPair.text.toString().toInt()) {
                binding.ilOversPair.error = getString(R.string.error_Please_enter_valid_overs)
                binding.ilOversPair.isErrorEnabled = true
                binding.etOversPair.requestFocus()
                return false
            }
        }
        if (binding.edtCityTown.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding.edtCityTown.requestFocus()
            val error = getString(R.string.error_valid_city)
            this.showBottomErrorBar("", error)
            return false
        }
        if (selectedGrounds.size == 0) {
            val error = getString(R.string.error_valid_ground)
            this.showBottomErrorBar("", error)
            return false
        }else{
            // Days, date, time and durations are only checked once at least one ground is
            // selected.
            if (dayListIndex.size == 0) {
                val error = getString(R.string.error_match_day)
                this.showBottomErrorBar("", error)
                return false
            }
            if (binding.tvStartDate.text.toString().trim { it <= ' ' }.isEmpty()) {
                val error = getString(R.string.error_start_date)
                this.showBottomErrorBar("", error)
                return false
            }
            if (binding.tvStartTime.text.toString().trim { it <= ' ' }.isEmpty()) {
                val error = getString(R.string.error_start_time)
                this.showBottomErrorBar("", error)
                return false
            }
            // This compare is case-sensitive, unlike the equals(..., true) checks above.
            if (!matchType.equals("Unlimited Overs")) {
                if (binding.edtMatchDuration.text.toString().trim { it <= ' ' }.isEmpty()) {
                    binding.edtMatchDuration.requestFocus()
                    val error = getString(R.string.error_match_duration)
                    this.showBottomErrorBar("", error)
                    return false
                }
                if (binding.edtBreakTime.text.toString().trim { it <= ' ' }.isEmpty()) {
                    binding.edtBreakTime.requestFocus()
                    val error = getString(R.string.error_break_time)
                    this.showBottomErrorBar("", error)
                    return false
                }
            }
        }
        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(menuItem)
        }
    }

    /**
     * Fetches the create-match form data for the tournament and uses only match_types. On error it
     * only logs, so no type chips appear and matchType keeps its default.
     */
    fun getCreateMatchFormData() {
        ApiCallManager.enqueue("getCreateMatchFormData",
                NorviRex.apiClient.getCreateMatchFormData(Utils.udid(this), NorviRex.getApp().accessToken, GlobalConstant.ASSOCIATION_ID, tournamentId!!, Utils.getAppGuideLanguage(this)),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (err != null) {
                            Logger.d("getCreateMatchFormData err $err")
                            return
                        }
                        // The list is cleared before parsing, so a reply without match_types
                        // leaves it empty.
                        matchTypes.clear()
                        try {
                            val gson = Gson()

                            val responseData = response!!.getJsonObject()
                            Logger.d("getCreateMatchFormData response $responseData")
                            val matchTypeArray = responseData.optJSONArray("match_types")
                            val userListType: Type = object : TypeToken<ArrayList<TitleValueModel?>?>() {}.type
                            if (null != matchTypeArray && matchTypeArray.length() > 0) {
                                matchTypes = gson.fromJson<ArrayList<TitleValueModel>>(matchTypeArray.toString(), userListType)

                                binding.chipCloudMatchType.addChipsMatchType(matchTypes)
                                // The first type is preselected, so the form opens on the first
                                // type the server lists.
                                binding.chipCloudMatchType.setSelectedChip(0)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                })
    }

    /**
     * The earliest date is the later of the tournament start and now, the latest is the tournament
     * end, and the picker opens on the earliest. fromDate is parsed with a trailing zone offset
     * and toDate without one.
     */
    fun dateSelection() {
        changeLocale(Locale.ENGLISH)
        var minDate = Utils.getDateFromString(tournamentModel.fromDate, "yyyy-MM-dd'T'HH:mm:ssZ").time
        if (minDate <= Date().time)
            minDate = Date().time;
        val maxDate = Utils.getDateFromString(tournamentModel.toDate, "yyyy-MM-dd'T'HH:mm:ss").time
        dateTimePicker!!.showDatePicker(this, "dd-MM-yyyy", minDate, maxDate, minDate)

    }

    /**
     * Builds the AutoScheduleData from the form and opens the preview. It relies on isValidate
     * having passed, because the overs and start time fields are parsed without further checks.
     */
    fun setScheduleData() {
        // The ball type comes from the radio buttons, which initWidgetControl preset from the
        // tournament.
        val ballType = when {
            binding.rbTennis.isChecked -> "TENNIS"
            binding.rbLeather.isChecked -> "LEATHER"
            else -> "OTHER"
        }
        // -1 marks types with no overs entry, such as The Hundred, Unlimited Overs, Box Cricket
        // with no overs entered, or an empty matchType after a deselect.
        var overs = -1
        if(matchType.equals("Limited Overs",true) || matchType.equals("Pair Cricket",true)) {
            // isValidate has already required a non-empty overs value for both of these types.
            overs = binding.etOvers.text.toString().toInt()
            if (matchType.equals("Pair Cricket",true)) {
                overPerPair = binding.etOversPair.text.toString().toInt()
            }
        } else if (matchType.equals("Box Cricket",true) && binding.etOvers.text.toString().trim { it <= ' ' }.isNotEmpty()) {
            overs = binding.etOvers.text.toString().trim { it <= ' ' }.toInt()
        }

        val autoScheduleData = AutoScheduleData()
        autoScheduleData.tournamentName = tournamentModel.name!!
        autoScheduleData.tournamentId = tournamentId!!
        autoScheduleData.tournamentRoundName = tournamentRoundName
        autoScheduleData.tournamentRoundId = tournamentRoundId!!
        autoScheduleData.totalTeams = teams
        autoScheduleData.ballType = ballType
        autoScheduleData.pitchType = tournamentModel.pitchType
        autoScheduleData.matchType = matchType
        autoScheduleData.matchOvers = overs
        autoScheduleData.oversPerPair = overPerPair
        autoScheduleData.matchBalls = balls
        autoScheduleData.matchInning = matchInning
        autoScheduleData.tournamentFromDate = tournamentModel.fromDate
        autoScheduleData.tournamentToDate = tournamentModel.toDate
        // This local balls holds overs per bowler from etOversLimit and shadows the balls field,
        // which matchBalls above already took. With no limit shown, oversPerBowler keeps the
        // model's default.
        if (!Utils.isEmptyString(binding.etOversLimit.text.toString())) {
            val balls = binding.etOversLimit.text.toString().toInt()
            autoScheduleData.oversPerBowler = balls
        }

        autoScheduleData.cityId = cityId
        autoScheduleData.breakTime =binding.edtBreakTime.text.toString()
        // Spinner items are sent as their text, for example "1" daily match per ground.
        autoScheduleData.dailyPerGroundMatches =binding.spinDailyMatch.selectedItem.toString()
        autoScheduleData.matchDuration =binding.edtMatchDuration.text.toString()
        autoScheduleData.numberOfTimeTeamPlay =binding.spinTimeTeamPlay.selectedItem.toString()

        // The local picked date and time are converted to a UTC string in yyyy-MM-dd'T'HH:mm:ssZ.
        // Splitting on "T" gives the date part, and the time part still includes seconds and the
        // offset.
        val startDateUTC = Utils.getUTCTimeZoneDate(binding.tvStartDate.text.toString() + " " + binding.tvStartTime.text.toString(), "dd-MM-yyyy HH:mm", "yyyy-MM-dd'T'HH:mm:ssZ")
        Logger.d("UTC date time $startDateUTC")
        autoScheduleData.startDate = startDateUTC!!.split("T")[0]
        autoScheduleData.startTime = startDateUTC!!.split("T")[1]

        //check weekly days data
        val timeZoneOffset = ((TimeZone.getDefault().rawOffset) / (1000 * 60)).toLong()
        // The local start time in minutes after midnight; "18:30" gives 18*60+30 = 1110.
        val localtimeZone =
                binding.tvStartTime.text.toString().split(":")[0].toLong() * 60 + binding.tvStartTime.text.toString().split(":")[1].toLong()

        Logger.d("timeZoneOffset $timeZoneOffset localtimeZone $localtimeZone")
        autoScheduleData.weekDays.clear()
        // Each chosen day moves with the UTC start. At +330 with a 04:00 start (240), the start
        // falls the previous day, so index 3 becomes 2 and 0 wraps to 6. At -300 with a 20:00
        // start (1200), 1200+300 = 1500 ≥ 1440, so index 2 becomes 3 and 6 wraps to 0. A start of
        // 18:30 at +330 keeps its index.
        for (i in 0 until dayListIndex.size) {
            if (timeZoneOffset > 0 && timeZoneOffset > localtimeZone) { // e.g. GMT+5:30, UTC start falls on the previous day
                if (dayListIndex[i] != 0) {
                    autoScheduleData.weekDays.add(dayListIndex[i] - 1)
                } else {
                    autoScheduleData.weekDays.add(6)
                }

            } else if (timeZoneOffset < 0 && (localtimeZone - timeZoneOffset) >= 24 * 60) { // e.g. GMT-5:00, UTC start falls on the next day
                if (dayListIndex[i] != 6) {
                    autoScheduleData.weekDays.add(dayListIndex[i] + 1)
                } else {
                    autoScheduleData.weekDays.add(0)
                }
            } else {
                autoScheduleData.weekDays.add(dayListIndex[i])
            }
        }

        val intent = Intent(this, ScheduleMatchAutoPreviewActivity::class.java)
        intent.putExtra("extra_auto_schedule_data", autoScheduleData)
        // The result comes back with RQUEST_SCHEDULE and is handled in onActivityResult.
        startActivityForResult(intent, RQUEST_SCHEDULE)
    }

    /**
     * For a non-null array this clears selectedGrounds, then adds each name that matches a stored
     * ground; unmatched names are skipped for selection but kept in the returned text. The text
     * joins the names and ends with a comma, so ["A","B"] gives "A, B," and an empty array gives
     * ",". A null array returns "" and leaves the selection untouched.
     */
    fun getGrounds(grounds: JSONArray?): String {
        var groundName = ""
        if (grounds != null) {
            selectedGrounds.clear()
            if (grounds.length() >= 1) {
                try {
                    groundName = grounds.getJSONObject(0).optString("ground_name")
                    val ground = NorviRex.getApp().database.getGroundFromName(groundName)
                    if (ground != null) {
                        selectedGrounds.add(ground)
                    }
                    for (i in 1 until grounds.length()) {
                        var name = grounds.getJSONObject(i).optString("ground_name")
                        val ground1 = NorviRex.getApp().database.getGroundFromName(name)
                        if (ground1 != null) {
                            selectedGrounds.add(ground1)
                        }

                        groundName = "$groundName, $name"
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
            groundName += ","
        }
        return groundName
    }

    fun startCitySearchActivity(isCity: Boolean, view: View?) {
        // The view's transitionName ("search" or "searchGround") is the shared element for the
        // transition. A null view throws.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view!!, view.transitionName)
        val intent = Intent(this, CityGroundSearchActivityKt::class.java)
        intent.putExtra("extra_is_city_search", isCity)
        intent.putExtra("is_tournament_match", true)
        // The ground search gets the city and the current selection, and its result replaces
        // selectedGrounds.
        if (!isCity) {
            intent.putExtra("city_id", cityId)
            intent.putExtra("extraGroundList", selectedGrounds)
        }
        startActivityForResult(intent, if (isCity) REQUEST_PICK_CITY else REQUEST_PICK_GROUND, options.toBundle())

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is checked first, then the request code. An OK result can come from the
        // city picker, the ground picker or the preview; a cancel is handled only for the preview.
        when (resultCode) {
            Activity.RESULT_OK -> if (requestCode == REQUEST_PICK_CITY) {
                if (data!!.extras != null) {
                    val bundle = data.extras
                    // The picked City comes back under the key "city_id".
                    val tempCity = bundle!!.getParcelable<City>("city_id")
                    // Clearing this stops a later sync completion from replacing the user's choice
                    // with tournament grounds.
                    useTournamentGrounds = false
                    cityId = tempCity!!.pkCityId
                    // This setText fires the city text watcher, which clears the selected grounds
                    // and their chips.
                    binding.edtCityTown.setText(tempCity.cityName)
                    binding.ilCityOrTown.error = ""

                    val syncGroundDateTime = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getLong("sync_ground_date_time", 0)

                    // The new city's grounds are synced from the first page, so the ground picker
                    // can list them.
                    syncGroundData(null, null, cityId)
                }

            } else if (requestCode == REQUEST_PICK_GROUND) {
                if (data!!.extras != null) {
                    val bundle = data.extras
                    useTournamentGrounds = false
                    // The picker's list replaces the selection outright, and the chips are rebuilt
                    // from it.
                    selectedGrounds = bundle!!.getParcelableArrayList("extraGroundList")!!
                    addSelectedGroundChip()
                }
            } else if (requestCode == RQUEST_SCHEDULE) {
                // The preview's success is passed on to this screen's caller.
                setResult(Activity.RESULT_OK)
                finish()
            }
            Activity.RESULT_CANCELED -> if (requestCode == RQUEST_SCHEDULE) {
                if (data != null && data.extras != null) {
                    val bundle = data.extras
                    // The cancel carries an optional message under "extra_message"; a cancel
                    // without extras shows nothing.
                    val message = bundle!!.getString("extra_message", "")
                    val actionBtnText = getString(R.string.btn_ok)
                    this.showBottomErrorBar(message, actionBtnText, object : Flashbar.OnActionTapListener {
                        override fun onActionTapped(bar: Flashbar) {
                            bar.dismiss()
                        }

                    })
                }
            }
        }

    }


    /**
     * Fetches the city's grounds page by page, up to 5000 per page, and inserts each page into the
     * local table. It calls itself with the next page and datetime until no next page remains. The
     * last page hides the dialog, reloads tournament grounds once, saves the server time, loads
     * the city grounds and rebuilds the chips. An error hides the dialog and loads the stored
     * grounds without rebuilding chips.
     */
    fun syncGroundData(page: Long?, datetime: Long?, cityId: Int) {
        // The dialog is created only when none exists, so later pages and syncs reuse it.
        if (progressDialog == null && !isFinishing) {
            try {
                progressDialog = Utils.showProgress(this, getString(R.string.loadin_ground_data), false)
            } catch (e: Exception) {
            }
        }
        ApiCallManager.enqueue("get_metadata",
                NorviRex.apiClient.getGround(Utils.udid(this), cityId, page, datetime, null, 5000),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (err != null) {
                            Utils.hideProgress(progressDialog)
                            Logger.d(err.message)
                            setAdapterForGround(cityId)
                            return
                        }
                        Logger.d("Citiesresponse: $response")

                        try {
                            val jsonArray = response!!.jsonArray
                            if (jsonArray != null && jsonArray.length() > 0) {
                                // One ContentValues per ground, so the whole page is written in a
                                // single insert call.
                                val valuess = arrayOfNulls<ContentValues>(jsonArray.length())
                                for (i in 0 until jsonArray.length()) {
                                    val ground = Ground(jsonArray.getJSONObject(i))

                                    valuess[i] = ground.contentValue
                                }
                                NorviRex.database.insert(NorviRexContract.GroundMaster.TABLE, valuess)
                            }
                        } catch (e1: JSONException) {
                            e1.printStackTrace()
                        }

                        if (response!!.hasPage() && response.page.hasNextPage()) {
                            syncGroundData(response.page.nextPage, response.page.datetime, cityId)
                        } else {
                            Utils.hideProgress(progressDialog)
                            // Tournament grounds are matched by name against the local table, so
                            // this repeats the lookup once the sync has filled it. Grounds that
                            // did not resolve before can now become chips. This is skipped once the
                            // user has picked a city or grounds.
                            if (useTournamentGrounds) {
                                getGrounds(tournamentModel.grounds)
                                useTournamentGrounds = false
                            }
                            if (response.hasPage()) {
                                // Saves the server time of this sync in preferences under
                                // "sync_ground_date_time".
                                PreferenceUtil.getInstance(this@ScheduleMatchAutoActivity, AppConstants.APP_PREF).putLong("sync_ground_date_time", response.page.serverdatetime)
                            }
                            setAdapterForGround(cityId)
                            addSelectedGroundChip()
                        }
                    }
                })

    }

    /**
     * A cityId of 0 keeps the previously loaded grounds.
     */
    fun setAdapterForGround(cityId: Int) {

        if (cityId != 0)
            grounds = NorviRex.database.getGrounds(cityId)

        val title = arrayOfNulls<String>(grounds.size)
        for (i in grounds.indices) {
            title[i] = grounds[i].groundName
        }

    }

    /**
     * Rebuilds every ground chip from selectedGrounds, so the chips always mirror the list. Each
     * chip's tag holds pkGroundId, which the close icon uses to remove the matching ground.
     */
    fun addSelectedGroundChip() {
        val regularFont = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_semibold))
        binding.chipGroupGround.removeAllViews()
        if (selectedGrounds.size > 0) {
            for (i in selectedGrounds.indices) {
                val chip = Chip(this)
                chip.text = selectedGrounds[i].groundName
                chip.isClickable = true
                chip.isCheckable = false
                chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.win_team))
                chip.setTextColor(ContextCompat.getColor(this, R.color.white))
                chip.typeface = regularFont
                chip.textSize = 14f
                chip.closeIconTint = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_60_opacity))
                chip.isCloseIconVisible = true
                chip.tag = selectedGrounds[i].pkGroundId
                chip.setOnCloseIconClickListener {
                    // The delayed transition animates the other chips closing the gap.
                    TransitionManager.beginDelayedTransition(binding.chipGroupGround)
                    val groundId = chip.tag
                    removeGroundWithId(groundId)
                    binding.chipGroupGround.removeView(chip)
                }

                binding.chipGroupGround.addView(chip)
            }

        }
    }

    /**
     * Removes only the first ground whose id equals the chip tag; the cast expects the Int that
     * addSelectedGroundChip stored.
     */
    fun removeGroundWithId(groundId: Any) {
        try {
            for (i in selectedGrounds.indices) {
                if (groundId as Int == selectedGrounds[i].pkGroundId) {
                    selectedGrounds.removeAt(i)
                    break
                }
            }
        } catch (ignored: Exception) {
        }

    }

    override fun onDatePicked(date: String) {
        // Switches back to the app language after the picker ran under English.
        changeLocale(Locale(Utils.getAppGuideLanguage(this)))
        binding.tvStartDate.setText(date)
    }

    override fun onDateTimePicked(dateTime: String) {
        // not used here
    }

    override fun onTimePicked(time: String) {
        changeLocale(Locale(Utils.getAppGuideLanguage(this)))
        binding.tvStartTime.setText(time)
    }

    /**
     * Sets the locale and the layout direction on the resources configuration, then makes the
     * configuration's locale the JVM default, which later default-locale formatting uses.
     */
    fun changeLocale(locale: Locale) {
        val config = resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        createConfigurationContext(config)
        Locale.setDefault(resources.configuration.locale)
    }
}
