/*
 * Lets the user choose the filters for a table-topper list (type, time span, month or year, over
 * slot, and country with an optional state and city) and returns them to the launching screen.
 * onCreate reads the option lists and the preselected values from the launch extras, fills each
 * spinner, and only then attaches the selection listeners. The country, state and city spinners
 * form a chain: choosing a country looks up whether it has states, then fetches states or cities
 * over the API, and each response rebuilds the next spinner. The selected* fields hold the live
 * choices, which Apply packs into the result intent.
 */
package com.norvirex.norvirex.filter

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityTableTopperFilterBinding
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.State
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

class TableTopperFilterActivity : BaseActivity(), View.OnClickListener {

    /**
     * Option lists for the fixed spinners; onCreate replaces them with the launch extras, and the
     * set*Data methods dereference them with !!, so each must be present in those extras.
     */
    var timeList: ArrayList<FilterModel>? = ArrayList()
    var typeList: ArrayList<FilterModel>? = ArrayList()
    var monthList: ArrayList<FilterModel>? = ArrayList()
    var yearList: ArrayList<FilterModel>? = ArrayList()
    var overSlotList: ArrayList<FilterModel>? = ArrayList()
    /**
     * Region lists are rebuilt from the database or API responses; the state and city lists keep a
     * placeholder at index 0 when filled.
     */
    var countryList: ArrayList<FilterModel> = ArrayList()
    var stateList: ArrayList<FilterModel> = ArrayList()
    var cityList: ArrayList<FilterModel> = ArrayList()
    /**
     * Preselections passed in at launch. They only decide which row setStateData, setCityData and
     * setCountryData select first, and the spinner listeners drop them once the user moves to a
     * different country or state.
     */
    var stateFilter: FilterModel? = null
    var countyFilter: FilterModel? = null
    var cityFilter: FilterModel? = null
    /**
     * Current choices, kept up to date by the spinner listeners and sent back by Apply; month and
     * year are nulled whenever the time choice does not use them.
     */
    var selectedTime: FilterModel? = null
    var selectedYear: FilterModel? = null
    var selectedMonth: FilterModel? = null
    var selectedOverSlot: FilterModel? = null
    var selectedType: FilterModel? = null
    var selectedCountry: FilterModel? = null
    var selectedState: FilterModel? = null
    var selectedCity: FilterModel? = null

    lateinit var binding: ActivityTableTopperFilterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityTableTopperFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.table_topper_filter_title)

        // Option lists and preselections use fixed extra keys; onClick writes results under the
        // same selection keys, so passing a result's extras into a later launch preselects the
        // same values.
        timeList = intent.extras?.getParcelableArrayList("extra_time_filter")
        typeList = intent.extras?.getParcelableArrayList("extra_type_filter")
        monthList = intent.extras?.getParcelableArrayList("extra_months")
        yearList = intent.extras?.getParcelableArrayList("year")
        overSlotList = intent.extras?.getParcelableArrayList("overSlot")
        countyFilter = intent.extras?.getParcelable("extra_country_id")
        stateFilter = intent.extras?.getParcelable("extra_state_id")
        cityFilter = intent.extras?.getParcelable("city_id")

        selectedTime = intent.extras?.getParcelable("extra_selected_time")
        selectedType = intent.extras?.getParcelable("extra_selected_type")
        selectedMonth = intent.extras?.getParcelable("extra_selected_month")
        selectedYear = intent.extras?.getParcelable("yearSelected")
        selectedOverSlot = intent.extras?.getParcelable("overSlotSelected")


        binding.btnApplyFilter.visibility = View.VISIBLE
        binding.btnApplyFilter.setOnClickListener(this)
        binding.btnResetFilter.visibility = View.VISIBLE
        binding.btnResetFilter.setOnClickListener(this)
        supportActionBar!!.elevation = 0.0F
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        Logger.d("state ${selectedState?.name}")
        Logger.d("City  ${selectedCity?.name}")

        // Spinners are filled before bindWidgetEventHandler runs, so every spinner already has its
        // adapter and starting position when its listener is attached.
        setTypeData()
        setTimeData()
        setMonthData()
        setYearData()
        setOverSlotData()
        setCountryData()
        bindWidgetEventHandler()
    }

    /**
     * Wires every spinner to the selected* fields; the time, country and state listeners also show
     * or hide dependent rows and start the region API calls.
     */
    fun bindWidgetEventHandler() {
        binding.spinnerTime.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                selectedTime = binding.spinnerTime.selectedItem as FilterModel?
                if (selectedTime?.name.equals(getString(R.string.yearly))) {
                    selectedMonth = null
                    selectedYear = binding.spinnerYear.selectedItem as FilterModel?
                    binding.laySpinnerMonth.visibility = View.GONE
                    binding.laySpinnerYear.visibility = View.VISIBLE
                } else if (selectedTime?.name.equals(getString(R.string.monthly))) {
                    selectedYear = null
                    selectedMonth = binding.spinnerMonth.selectedItem as FilterModel?
                    binding.laySpinnerYear.visibility = View.GONE
                    binding.laySpinnerMonth.visibility = View.VISIBLE
                } else {
                    selectedYear = null
                    selectedMonth = null
                    binding.laySpinnerYear.visibility = View.GONE
                    binding.laySpinnerMonth.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }


        binding.spinnerType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                selectedType = binding.spinnerType.selectedItem as FilterModel?
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }


        binding.spinnerYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                selectedYear = binding.spinnerYear.selectedItem as FilterModel?
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }


        binding.spinnerMonth.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                selectedMonth = binding.spinnerMonth.selectedItem as FilterModel?
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        binding.spinnerOvers.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                selectedOverSlot = binding.spinnerOvers.selectedItem as FilterModel?
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }



        binding.spinnerCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                // Choosing a country always clears the chosen state and city, because they belong
                // to the previous country.
                selectedCountry = binding.spinnerCountry.selectedItem as FilterModel?

                selectedState = null
                selectedCity = null
                // Uses Kotlin's nullable String equals, so two null ids count as equal. If the
                // user picked a country other than the launch preselection, the incoming state and
                // city preselections are dropped so they cannot select rows under a different
                // country.
                if (!selectedCountry?.id.equals(countyFilter?.id)) {
                    stateFilter = null
                    cityFilter = null
                }

                // Both region rows stay hidden until the states or cities response arrives and
                // setStateData or setCityData shows them again.
                binding.layState.visibility = View.GONE
                binding.layCity.visibility = View.GONE
                // The country id must be a numeric string. An isHavingState of 1 loads the state
                // list; any other value loads cities for the whole country, with -1 as the state
                // id.
                val countryId = NorviRex.getApp().database.getCountryFromId(Integer.parseInt(selectedCountry?.id!!)).isHavingState
                if (countryId == 1) {
                    getStatsData(Integer.parseInt(selectedCountry?.id!!))
                } else {
                    getCitiesData(Integer.parseInt(selectedCountry?.id!!), -1)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        binding.spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Position 0 is the "Select State" placeholder
                if (position > 0) {
                    selectedState = binding.spinnerState.selectedItem as FilterModel?

                    selectedCity = null
                    // As with the country, the incoming city preselection is kept only while the
                    // chosen state still matches the launch state id.
                    if (!selectedState?.id.equals(stateFilter?.id)) {
                        cityFilter = null
                    }

                    // parentId comes from the state's fkCountryId, set in setStateData, so cities
                    // are fetched for the state's own country.
                    getCitiesData(selectedState?.parentId!!, Integer.parseInt(selectedState?.id!!))
                } else {
                    selectedState = null
                    selectedCity = null
                    // Returning to the placeholder hides the city row, but the city spinner's
                    // adapter is left as it was.
                    binding.layCity.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.spinnerCity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Index 0 of the city spinner is the "Select City" row added by setCityData, so it
                // leaves selectedCity null.
                if (position > 0) {
                    selectedCity = binding.spinnerCity.selectedItem as FilterModel?
                } else
                    selectedCity = null
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    /**
     * The progress dialog is hidden on both outcomes. On an error response, or if parsing fails,
     * the city list is emptied and the city row is hidden.
     */
    fun getCitiesData(countryId: Int, stateId: Int) {
        val dialog = Utils.showProgress(this@TableTopperFilterActivity, true)
        ApiCallManager.enqueue("getCities", NorviRex.apiClient.getCitiesData(
            Utils.udid(this@TableTopperFilterActivity),
            NorviRex.getApp().accessToken,
            countryId, stateId
        ), object : CallbackAdapter() {

            public override fun onApiResponse(loginErrorResponse: ErrorResponse?, loginResponse: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (loginErrorResponse != null) {
                    Logger.d("getCities err $loginErrorResponse")
                    // An empty list makes setCityData hide the city row, so a failed call leaves
                    // no choices from a previous country on screen.
                    setCityData(ArrayList())
                    return
                }

                try {
                    val resMsg = loginResponse!!.jsonArray
                    val cityList = ArrayList<City>()

                    val gson = Gson()
                    Logger.d("getCities $resMsg")
                    for (i in 0 until resMsg.length()) {
                        cityList.add(City(resMsg.getJSONObject(i)))
                    }
                    setCityData(cityList)

                } catch (e: JSONException) {
                    e.printStackTrace()
                    setCityData(ArrayList())
                }
            }
        })
    }

    /**
     * Fetches the states of a country and hands them to setStateData. On an error response or a
     * JSONException nothing is rebuilt, so the state and city rows stay hidden as the country
     * listener left them.
     */
    fun getStatsData(countryId: Int) {
        val dialog = Utils.showProgress(this@TableTopperFilterActivity, true)
        ApiCallManager.enqueue("getStates", NorviRex.apiClient.getStatesData(
            Utils.udid(this@TableTopperFilterActivity),
            NorviRex.getApp().accessToken,
            countryId
        ), object : CallbackAdapter() {

            public override fun onApiResponse(loginErrorResponse: ErrorResponse?, loginResponse: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (loginErrorResponse != null) {
                    Logger.d("getStates err $loginErrorResponse")
                    return
                }

                try {
                    val resMsg = loginResponse!!.jsonArray
                    val stateList = ArrayList<State>()

                    val gson = Gson()
                    Logger.d("getStates $resMsg")
                    for (i in 0 until resMsg.length()) {
                        stateList.add(State(resMsg.getJSONObject(i)))
                    }
                    setStateData(stateList)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Marks the entry whose id equals the preselected type's id and selects it. If nothing
     * matches, or no type was preselected, position 0 is selected. If several entries match, the
     * last one decides the position. Example: ids "1","2","3" with a selected id "2" gives typeBox
     * 1.
     */
    fun setTypeData() {

        var typeBox = 0
        for ((i, data) in typeList!!.withIndex()) {
            if (data.id == selectedType?.id)  {
             typeBox = i
                data.isCheck = true
            } else{
                data.isCheck = false
            }
        }
        val adapter = FilterSpinnerAdapter(this@TableTopperFilterActivity, R.layout.raw_spinner_item_chart, android.R.id.text1, typeList!!)
        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerType.adapter = adapter
        binding.spinnerType.setSelection(typeBox)
    }

    /**
     * Same matching as setTypeData, for the time spans. The time listener then uses the selected
     * row to show or hide the month and year rows.
     */
    fun setTimeData() {

        var timeBox = 0

        for ((i, data) in timeList!!.withIndex()) {
            if (data.id == selectedTime?.id) {
                timeBox = i
                data.isCheck = true
            }
            else
            {
                data.isCheck = false

            }
        }
        val adapter = FilterSpinnerAdapter(this@TableTopperFilterActivity, R.layout.raw_spinner_item_chart, android.R.id.text1, timeList!!)
        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerTime.adapter = adapter
        binding.spinnerTime.setSelection(timeBox)
    }

    /**
     * Preselects the month by id in the same way; the row stays hidden unless the time choice is
     * monthly.
     */
    fun setMonthData() {
        var monthBox = 0
        for ((i, data) in monthList!!.withIndex()) {
            if (data.id == selectedMonth?.id) {
                monthBox = i
                data.isCheck = true
            }
            else
                data.isCheck = false
        }
        val adapter = FilterSpinnerAdapter(this@TableTopperFilterActivity,  R.layout.raw_spinner_item_chart, android.R.id.text1, monthList!!)
        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerMonth.adapter = adapter
        binding.spinnerMonth.setSelection(monthBox)
    }

    /**
     * Preselects the year by id; the row stays hidden unless the time choice is yearly.
     */
    fun setYearData() {
        var yearBox = 0
        for ((i, data) in yearList!!.withIndex()) {
            if (data.id == selectedYear?.id) {
                yearBox = i
                data.isCheck = true
            }
            else
                data.isCheck = false
        }
        val adapter = FilterSpinnerAdapter(this@TableTopperFilterActivity,  R.layout.raw_spinner_item_chart, android.R.id.text1, yearList!!)
        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerYear.adapter = adapter
        binding.spinnerYear.setSelection(yearBox)
    }

    /**
     * Preselects the over slot by id, with position 0 when nothing matches.
     */
    fun setOverSlotData() {
        var yearBox = 0
        for ((i, data) in overSlotList!!.withIndex()) {
            if (data.id == selectedOverSlot?.id) {
                yearBox = i
                data.isCheck = true
            }
            else
                data.isCheck = false
        }
        val adapter = FilterSpinnerAdapter(this@TableTopperFilterActivity, R.layout.raw_spinner_item_chart, android.R.id.text1, overSlotList!!)
        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerOvers.adapter = adapter
        binding.spinnerOvers.setSelection(yearBox)
    }

    /**
     * Builds the country spinner from the local database with no placeholder, so the matching
     * index j is used as it is. countryList is appended to without clearing, which relies on this
     * running once, from onCreate. If there are no countries, the spinner gets no adapter.
     */
    fun setCountryData() {
        val countries = NorviRex.getApp().database.countries
        var countrySelected = 0
        if (countries.size > 0) {
            for (j in 0 until countries.size) {
                val filterModel = FilterModel()
                filterModel.id = "" + countries[j].pk_CountryId
                filterModel.name = countries[j].countryName
                filterModel.isCheck = false
                val isSelectedExists = if (countyFilter != null) {
                    val selectedId = countyFilter!!.id
                    // Ids are compared as integers, so "07" and "7" match. Both ids must be
                    // numeric or toInt throws.
                    selectedId != null && filterModel.id!!.toInt() == selectedId.toInt()
                } else {
                    false
                }

                if (isSelectedExists) {
                    filterModel.isCheck = true
                    countrySelected = j
                }
                countryList.add(filterModel)
            }
            val adapter = FilterSpinnerAdapter(this@TableTopperFilterActivity, R.layout.raw_spinner_item_chart, android.R.id.text1, countryList)
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerCountry.adapter = adapter
            binding.spinnerCountry.setSelection(countrySelected)
        }
    }

    /**
     * Always starts from the "Select State" placeholder with id -1, so a matching state sits one
     * row lower. Example: states with ids 5 and 9 and a preselected id "9" give stateSelected 2.
     */
    fun setStateData(states: ArrayList<State>) {

        binding.layState.visibility = View.VISIBLE

        stateList.clear()
        val defaultState = FilterModel()
        defaultState.id = "-1"
        defaultState.name = "Select State"
        defaultState.isCheck = false
        stateList.add(defaultState)
        if (states.size > 0) {
            var stateSelected = 0
            for (j in 0 until states.size) {
                val filterModel = FilterModel()
                filterModel.id = "" + states[j].pkStateId
                // parentId carries the country id, which the state listener passes to
                // getCitiesData.
                filterModel.parentId = states[j].fkCountryId
                filterModel.name = states[j].stateName
                filterModel.isCheck = false

                val isSelectedExists = if (stateFilter != null) {
                    val selectedId = stateFilter!!.id
                    selectedId != null && filterModel.id!!.toInt() == selectedId.toInt()
                } else {
                    false
                }

                if (isSelectedExists) {
                    filterModel.isCheck = true
                    stateSelected = j + 1
                }

                stateList.add(filterModel)
            }

            val adapter = FilterSpinnerAdapter(this@TableTopperFilterActivity, R.layout.raw_spinner_item_chart, android.R.id.text1, stateList)
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerState.adapter = adapter
            binding.spinnerState.setSelection(stateSelected)
        } else {
            binding.layState.visibility = View.GONE
            binding.layCity.visibility = View.GONE
        }
    }

    /**
     * Unlike the state list, the "Select City" placeholder is added only when there is at least
     * one city, so an empty response leaves cityList completely empty and hides the row. A
     * preselected city lands at j + 1, for example index 1 for the first city.
     */
    fun setCityData(cities: ArrayList<City>) {

        binding.layCity.visibility = View.VISIBLE
        cityList.clear()
        if (cities.size > 0) {
            var citySelected = 0
            val defaultCity = FilterModel()
            defaultCity.id = "-1"
            defaultCity.name = "Select City"
            defaultCity.isCheck = false
            cityList.add(defaultCity)
            for (j in 0 until cities.size) {
                val filterModel = FilterModel()
                filterModel.id = "" + cities[j].pkCityId
                filterModel.parentId = cities[j].fkStateId
                filterModel.name = cities[j].cityName
                filterModel.isCheck = false

                val isSelectedExists = if (cityFilter != null) {
                    val selectedId = cityFilter!!.id
                    selectedId != null && filterModel.id!!.toInt() == selectedId.toInt()
                } else {
                    false
                }

                if (isSelectedExists) {
                    filterModel.isCheck = true
                    citySelected = j + 1
                }

                cityList.add(filterModel)
            }

            val adapter = FilterSpinnerAdapter(this@TableTopperFilterActivity, R.layout.raw_spinner_item_chart, android.R.id.text1, cityList)
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerCity.adapter = adapter
            binding.spinnerCity.setSelection(citySelected)
        } else {
            binding.layCity.visibility = View.GONE
        }
    }

    /**
     * The Up button goes through onBackPressed, so it uses the same exit animation. The event is
     * still passed to super afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Moves the type, time, over slot and country spinners back to their first rows. When a
     * position actually changes, those spinners' listeners update the matching selected* fields
     * and the dependent rows.
     */
    fun resetFilter() {
        binding.spinnerType.setSelection(0)
        binding.spinnerTime.setSelection(0)
        binding.spinnerOvers.setSelection(0)
        binding.spinnerCountry.setSelection(0)
        // State and city are reset only if their rows are showing. The fields are nulled here so
        // an Apply right after a reset carries no stale region.
        if (binding.layState.visibility == View.VISIBLE) {
            binding.spinnerState.setSelection(0)
            selectedState = null
        }
        if (binding.layCity.visibility == View.VISIBLE) {
            binding.spinnerCity.setSelection(0)
            selectedCity = null
            binding.layCity.visibility = View.GONE
        }

    }

    /**
     * Closes without calling setResult, so the caller gets RESULT_CANCELED and keeps its current
     * filters.
     */
    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this)
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    override fun onClick(v: View) {

        when (v.id) {
            // Sends back every current choice, including nulls for unused month, year, state or
            // city, so the caller can tell a cleared filter from a set one.
            R.id.btnApplyFilter -> {
                Utils.hideSoftKeyboard(this)
                Logger.d("Team data " + "")
                val intent = Intent()
                intent.putExtra("yearSelected", selectedYear)
                intent.putExtra("extra_selected_month", selectedMonth)
                intent.putExtra("overSlotSelected", selectedOverSlot)
                intent.putExtra("extra_selected_time", selectedTime)
                intent.putExtra("extra_selected_type", selectedType)
                intent.putExtra("extra_country_id", selectedCountry)
                intent.putExtra("extra_state_id", selectedState)
                intent.putExtra("city_id", selectedCity)
                setResult(RESULT_OK, intent)
                finish()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            }
            // Reset only changes the spinners; nothing is returned until Apply is pressed.
            R.id.btnResetFilter -> {
                resetFilter()
            }
        }
    }

    companion object
}
