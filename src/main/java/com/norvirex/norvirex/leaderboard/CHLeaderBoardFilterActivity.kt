/*
 * Shows a filter screen for a leaderboard and returns the chosen options to the activity that
 * opened it. The intent supplies the leaderboard type, year and over-slot lists and the current
 * choices, and one spinner is filled for each. A country spinner is built from the local database.
 * Picking a country loads its states from the API when the country has states, and otherwise loads
 * its cities. Picking a state loads that state's cities. The apply button sends all lists and
 * selections back as the result; back navigation finishes without setting one.
 */
package com.norvirex.norvirex.leaderboard

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityTopPerformerFilterBinding
import com.norvirex.norvirex.filter.FilterSpinnerAdapter
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.State
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

class CHLeaderBoardFilterActivity : BaseActivity(), View.OnClickListener {

    /**
     * These three hold the current leaderboard type, year and over-slot choices. initData seeds
     * them from the intent, the spinner listeners overwrite them, and onClick returns them.
     */
    var leaderBoardTypeFilter: FilterModel? = null
    var yearFilter: FilterModel? = null
    var overSlotFilter: FilterModel? = null

    /**
     * stateFilter, cityFilter and countyFilter hold the location choices passed in by the caller.
     * They are only used to preselect rows when the spinners are filled, and they are cleared once
     * the user moves to a different country or state, so an old choice cannot be reapplied.
     */
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null
    var countyFilter: FilterModel? = null
    /**
     * The user's current location choices, sent back on apply. The state and city values stay null
     * while the "Select …" placeholder row is chosen.
     */
    var selectedCountry: FilterModel? = null
    var selectedState: FilterModel? = null
    var selectedCity: FilterModel? = null

    /**
     * Stays nullable because it is read from intent.extras with a safe call; onCreate dereferences
     * it with !!, so it must be non-null by then.
     */
    var isHideOvers: Boolean? = false
    var timeFilter = ""
    var leaderBoardFilterList = ArrayList<FilterModel>()
    var yearFilterList = ArrayList<FilterModel>()
    var overSlotFilterList = ArrayList<FilterModel>()

    /**
     * Backing lists for the location spinners. setStateData and setCityData clear and refill their
     * list on every load; countryList is filled once, in setCountryData.
     */
    var countryList = ArrayList<FilterModel>()
    var stateList = ArrayList<FilterModel>()
    var cityList = ArrayList<FilterModel>()

    lateinit var binding: ActivityTopPerformerFilterBinding

    /**
     * Order matters here: initData must run before the spinners are filled, because the set*Data
     * methods find their preselected row from the fields it loads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()

        binding = ActivityTopPerformerFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()

        with(binding) {
            btnApplyFilter.visibility = View.VISIBLE
            btnApplyFilter.setOnClickListener(this@CHLeaderBoardFilterActivity)
            btnResetFilter.visibility = View.VISIBLE
            btnResetFilter.setOnClickListener(this@CHLeaderBoardFilterActivity)
        }

        setLeaderBoardFilterData()
        setYearData()
        // When the caller hides overs, spinnerThree gets no adapter and its layout is never made
        // visible. overSlotFilter then keeps the value it got from the intent.
        if (!isHideOvers!!)
            setOverSlotData()

        // The spinners are filled before their listeners are attached. The country listener's call
        // for the initial selection is what starts the first states or cities load.
        setCountryData()
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {

        binding.spinnerOne.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                leaderBoardTypeFilter = binding.spinnerOne.selectedItem as FilterModel?
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.spinnerTwo.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Each year change is also saved in app preferences under a fixed key, along with
                // the chosen id or null.
                yearFilter = binding.spinnerTwo.selectedItem as FilterModel?
                val defaultSelection = PreferenceUtil.getInstance(this@CHLeaderBoardFilterActivity, AppConstants.APP_PREF)
                defaultSelection.putString("key_ch_leader_board_default_year",yearFilter?.id)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.spinnerThree.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                overSlotFilter = binding.spinnerThree.selectedItem as FilterModel?
                val defaultSelection = PreferenceUtil.getInstance(this@CHLeaderBoardFilterActivity, AppConstants.APP_PREF)
                defaultSelection.putString("key_ch_leader_board_default_over",overSlotFilter?.id)

            }
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.spinnerCountry.onItemSelectedListener= object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Choosing a country always drops the previous state and city picks and hides both
                // rows until the new data arrives. The caller's preselected state and city are
                // kept only while the chosen country is still the one that was passed in.
                selectedCountry = binding.spinnerCountry.selectedItem as FilterModel?
                selectedState = null
                selectedCity = null
                if (selectedCountry?.id != countyFilter?.id) {
                    stateFilter = null
                    cityFilter = null
                }
                binding.layState.visibility = View.GONE
                binding.layCity.visibility = View.GONE
                // The country id is a string built from pk_CountryId in setCountryData, so toInt()
                // parses it back. A database flag of 1 means the country is split into states; any
                // other value loads its cities directly, with -1 as the state id.
                val isHasState = NorviRex.getApp().database.getCountryFromId(selectedCountry?.id!!.toInt()).isHavingState
                if (isHasState == 1) {
                    getStatsData(selectedCountry?.id!!.toInt())
                } else {
                    getCitiesData(selectedCountry?.id!!.toInt(), -1)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.spinnerState.onItemSelectedListener= object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Position 0 is the "Select State" placeholder added in setStateData. Choosing it
                // clears the state and city choices and hides the city row instead of loading
                // anything.
                if (position > 0) {
                    selectedState = binding.spinnerState.selectedItem as FilterModel?
                    selectedCity = null
                    if (selectedState?.id != stateFilter?.id) {
                        cityFilter = null
                    }
                    // The state's parentId was set from fkCountryId, so cities are requested for
                    // both the country and the chosen state.
                    getCitiesData(selectedState?.parentId!!, selectedState?.id!!.toInt())
                } else {
                    selectedState = null
                    selectedCity = null
                    binding.layCity.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.spinnerCity.onItemSelectedListener= object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Position 0 is the "Select City" placeholder, which maps to no city.
                if (position > 0) {
                    selectedCity = binding.spinnerCity.selectedItem as FilterModel?
                } else {
                    selectedCity = null
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    /**
     * The three list extras are required, because a missing one throws through !!. The single
     * selections may be absent and are then left null.
     */
    fun initData() {
        leaderBoardFilterList = intent.extras?.getParcelableArrayList("leaderboardType")!!
        yearFilterList = intent.extras?.getParcelableArrayList("year")!!
        overSlotFilterList = intent.extras?.getParcelableArrayList("overSlot")!!
        countyFilter = intent.extras?.getParcelable("extra_country_id")
        stateFilter = intent.extras?.getParcelable("extra_state_id")
        cityFilter = intent.extras?.getParcelable("city_id")

        leaderBoardTypeFilter = intent.extras?.getParcelable("leaderboardTypeSelected")
        yearFilter = intent.extras?.getParcelable("yearSelected")
        overSlotFilter = intent.extras?.getParcelable("overSlotSelected")
        isHideOvers = intent.extras?.getBoolean("extra_hide_over_filtes")
        supportActionBar?.elevation = 0.0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Only child positions 0, 1 and 2 change the first spinner's title. Any other value keeps
        // the layout's default text, which also starts the screen title.
        when(intent.extras?.getInt("child_position")){
            0->{binding.tvSpinnerOneTitle.text=getString(R.string.batting)}
            1->{binding.tvSpinnerOneTitle.text=getString(R.string.bowling)}
            2->{binding.tvSpinnerOneTitle.text=getString(R.string.fielding)}
        }

        title = binding.tvSpinnerOneTitle.text.toString()+" "+getString(R.string.filters)
    }

    /**
     * Shows a progress dialog, asks the API for cities by country and state (the state is -1 when
     * the country has no states), and passes the parsed list to setCityData. The dialog is hidden
     * on every response. An error response is only logged, so the city row keeps whatever
     * visibility it had.
     */
    fun getCitiesData(countryId: Int, stateId: Int) {
        val progressDialog = Utils.showProgress(this@CHLeaderBoardFilterActivity, true)

        ApiCallManager.enqueue("getCities", NorviRex.apiClient.getCitiesData(Utils.udid(this@CHLeaderBoardFilterActivity), NorviRex.getApp().accessToken, countryId, stateId), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                Utils.hideProgress(progressDialog)


                if (err != null) {
                    Logger.d("getCities err $err")
                    return
                }

                try {

                    val jData = response!!.jsonArray

                    val cities = ArrayList<City>()
                    Logger.d("getCities $jData")
                    val gson = Gson()

                    // For an empty array this range is 0..-1 and runs no times. setCityData then
                    // receives an empty list and hides the city row.
                    for (i in 0..(jData.length()-1)) {
                        cities.add(City(jData.getJSONObject(i)))

                    }

                    setCityData(cities)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * Same flow as getCitiesData, but it fetches the states of one country and passes them to
     * setStateData. The state spinner's own listener then starts the cities load.
     */
    fun getStatsData(countryId: Int) {
        val progressDialog = Utils.showProgress(this@CHLeaderBoardFilterActivity, true)

        ApiCallManager.enqueue("getStates", NorviRex.apiClient.getStatesData(Utils.udid(this@CHLeaderBoardFilterActivity), NorviRex.getApp().accessToken, countryId), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                Utils.hideProgress(progressDialog)


                if (err != null) {
                    Logger.d("getStates err $err")
                    return
                }

                try {

                    val jData = response!!.jsonArray

                    val states = ArrayList<State>()
                    Logger.d("getStates $jData")
                    val gson = Gson()

                    for (i in 0..(jData.length()-1)) {
                        states.add(State(jData.getJSONObject(i)))

                    }

                    setStateData(states)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * Uses the last list entry whose id equals the incoming selection. With no match, or no
     * selection, it falls back to position 0. For example, ids ["a","b","c"] with a selected "b"
     * choose position 1.
     */
    fun setLeaderBoardFilterData() {
        var defaultPosition = 0
        for (i in leaderBoardFilterList.indices) {
            if (leaderBoardTypeFilter?.id == leaderBoardFilterList[i].id) {
                defaultPosition = i
            }
        }
        val adapter = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, leaderBoardFilterList)

        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerOne.adapter = adapter
        binding.spinnerOne.setSelection(defaultPosition)
    }

    fun setYearData() {
        var defaultPosition = 0
        for (i in yearFilterList.indices) {
            if (yearFilter?.id == yearFilterList[i].id) {
                defaultPosition = i
            }
        }
        binding.laySpinnerTwo.visibility = View.VISIBLE
        val adapter = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, yearFilterList)

        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerTwo.adapter = adapter
        binding.spinnerTwo.setSelection(defaultPosition)
    }

    fun setOverSlotData() {
        var defaultPosition = 0
        for (i in overSlotFilterList.indices) {
            if (overSlotFilter?.id == overSlotFilterList[i].id) {
                defaultPosition = i
            }
        }
        binding.laySpinnerThree.visibility = View.VISIBLE
        val adapter = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, overSlotFilterList)

        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerThree.adapter = adapter
        binding.spinnerThree.setSelection(defaultPosition)
        binding.tvSpinnerThreeTitle.text =getString(R.string.overs)
    }

    /**
     * The local countryList shadows the field of the same name. this.countryList is the spinner's
     * backing list, and it only grows, since this method runs once from onCreate. If the database
     * has no countries, the spinner gets no adapter and no state or city load starts.
     */
    fun setCountryData() {
        val countryList=NorviRex.getApp().database.countries
        var defaultSelectionIndex = 0
        if (countryList.size > 0) {
            for (i in 0 until countryList.size) {
                val countryFilter = FilterModel()
                countryFilter.id = countryList[i].pk_CountryId.toString() + ""
                countryFilter.name = countryList[i].countryName
                countryFilter.isCheck = false

                if (countyFilter?.id != null) {
                    // Both ids are compared as integers, so a caller's id such as "05" still
                    // matches the row built from country 5.
                    if (countryFilter.id.toInt() == countyFilter?.id?.toInt()) {
                        countryFilter.isCheck = true
                        defaultSelectionIndex= i
                    }
                }

                this.countryList.add(countryFilter)
            }

            val adapter = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, this.countryList)

            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerCountry.adapter = adapter
            binding.spinnerCountry.setSelection(defaultSelectionIndex)

        }
    }

    /**
     * The placeholder row is always added first, so every real state sits at its result index plus
     * one. For example, with a preselected id "7" and results with ids 5, 7 and 9, the list
     * becomes placeholder, 5, 7, 9 and the selection lands on index 2.
     */
    fun setStateData(resultsStates:ArrayList<State>) {
        binding.layState.visibility = View.VISIBLE
        stateList.clear()

        val stateFilter = FilterModel()
        stateFilter.id = "-1"
        stateFilter.name = "Select State"
        stateFilter.isCheck = false
        stateList.add(stateFilter)
        var defaultSelectionIndex = 0

        if (resultsStates.size > 0) {
            for (i in 0 until resultsStates.size) {
                // This local stateFilter shadows the field, which is why the comparison below has
                // to go through this.stateFilter to reach the caller's preselection.
                val stateFilter = FilterModel()
                stateFilter.id = resultsStates[i].pkStateId.toString() + ""
                stateFilter.parentId = resultsStates[i].fkCountryId
                stateFilter.name = resultsStates[i].stateName
                stateFilter.isCheck = false

                if (this.stateFilter?.id != null) {
                    if (stateFilter.id.toInt() == this.stateFilter?.id?.toInt()) {
                        stateFilter.isCheck = true
                        defaultSelectionIndex= i+1
                    }
                }
                stateList.add(stateFilter)
            }

            val adapter = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, stateList)
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerState.adapter = adapter
            binding.spinnerState.setSelection(defaultSelectionIndex)
        } else {
            binding.layState.visibility = View.GONE
            binding.layCity.visibility = View.GONE
        }
    }

    /**
     * Unlike setStateData, this adds the "Select City" placeholder only when there are results. A
     * preselected city matching result i is therefore shown at index i + 1.
     */
    fun setCityData(resultsCity: ArrayList<City>) {
        binding.layCity.visibility = View.VISIBLE
        cityList.clear()
        if (resultsCity.size > 0) {
            val cityFilterDefault = FilterModel()
            cityFilterDefault.id = "-1"
            cityFilterDefault.name = "Select City"
            cityFilterDefault.isCheck = false
            cityList.add(cityFilterDefault)
            var defaultSelectionIndex = 0
            for (i in 0 until resultsCity.size) {
                val cityFilter = FilterModel()
                cityFilter.id = resultsCity[i].pkCityId.toString() + ""
                cityFilter.parentId = resultsCity[i].fkStateId
                cityFilter.name = resultsCity[i].cityName
                cityFilter.isCheck = false

                if (this.cityFilter?.id != null) {
                    if (cityFilter.id.toInt() == this.cityFilter?.id!!.toInt()) {
                        cityFilter.isCheck = true
                        defaultSelectionIndex= i+1
                    }
                }
                cityList.add(cityFilter)
            }

            val adapter = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, cityList)
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerCity.adapter = adapter
            binding.spinnerCity.setSelection(defaultSelectionIndex)
        } else {
            binding.layCity.visibility = View.GONE
        }
    }

    /**
     * Home is handled as back, and the call still falls through to the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Every spinner is returned to its first row. The previous country position is read before the
     * country spinner is reset, so the code can tell whether that reset will trigger a new states
     * or cities load.
     */
    fun resetFilter() {
        with(binding) {
            spinnerOne.setSelection(0)
            spinnerTwo.setSelection(0)
            spinnerThree.setSelection(0)
            val isCountryChanged = spinnerCountry.selectedItemPosition != 0
            spinnerCountry.setSelection(0)
            if (layState.visibility == View.VISIBLE) {
                spinnerState.setSelection(0)
                selectedState = null
            }
            if (layCity.visibility == View.VISIBLE) {
                spinnerCity.setSelection(0)
                selectedCity = null
                // When the country changes, the city row stays hidden until a state or country selection loads cities again.
                if (isCountryChanged) {
                    layCity.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Finishes without setResult, so the caller receives a cancelled result and no filter changes.
     */
    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this@CHLeaderBoardFilterActivity)
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The keys mirror the ones read in initData, so the caller can pass this result
            // straight back in the next time it opens the screen. The state and city extras are
            // null whenever a placeholder row is chosen.
            R.id.btnApplyFilter -> {
                Utils.hideSoftKeyboard(this@CHLeaderBoardFilterActivity)
                Logger.d("Team data ")
                val intent = Intent()
                intent.putExtra("leaderboardType", leaderBoardFilterList)

                intent.putExtra("year", yearFilterList)
                intent.putExtra("yearSelected", yearFilter)
                intent.putExtra("overSlot", overSlotFilterList)
                intent.putExtra("overSlotSelected", overSlotFilter)
                intent.putExtra("leaderboardTypeSelected", leaderBoardTypeFilter)

                intent.putExtra("extra_country_id", selectedCountry)
                intent.putExtra("extra_state_id", selectedState)
                intent.putExtra("city_id", selectedCity)

                setResult(RESULT_OK, intent)
                finish()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)


            }
            R.id.btnResetFilter -> resetFilter()
        }
    }

    companion object
}
