/*
 * Lets the user pick a year, month, country, state and city for a scorer leaderboard and returns
 * those picks to the calling activity. onCreate reads the incoming lists and preselections from
 * the intent, fills the year, month and country spinners, then binds the selection listeners.
 * Choosing a country checks the local database to see whether it has states, then requests either
 * states or cities from the API. Choosing a state requests its cities, and each response rebuilds
 * the next spinner. The selected* fields track the live choices, the *Filter fields hold the
 * incoming preselections, and Apply sends the choices back with RESULT_OK under the same extra
 * keys onCreate reads.
 */
package com.norvirex.norvirex.leaderboard

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import butterknife.ButterKnife
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexDbOperations
import com.norvirex.norvirex.databinding.ActivityScorerLeaderboardFilterV2Binding
import com.norvirex.norvirex.filter.FilterSpinnerAdapter
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.State
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

class ScorerLeaderboardFilterActivityV2 : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityScorerLeaderboardFilterV2Binding
    /**
     * Current spinner choices, which are what Apply returns; state and city stay null while their
     * placeholder row is chosen.
     */
    var selectedYear: FilterModel? = null
    var selectedMonth: FilterModel? = null
    var selectedCountry: FilterModel? = null
    var selectedState: FilterModel? = null
    var selectedCity: FilterModel? = null

    /**
     * Preselections passed in by the caller, used only to position the country, state and city
     * spinners as their lists load. stateFilter and cityFilter are cleared once the user picks a
     * different country or state, so an earlier choice is not reapplied under a new parent.
     */
    var countyFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null

    /**
     * Replaced in onCreate by lists from the intent; setMonthData and setYearData dereference them
     * with !!, so those extras must be present.
     */
    var monthList: ArrayList<FilterModel>? = ArrayList()
    var yearList: ArrayList<FilterModel>? = ArrayList()

    /**
     * Backing lists for the FilterSpinnerAdapter instances. The state and city lists are cleared
     * and refilled on each load, while the country list is filled once.
     */
    var countryList: ArrayList<FilterModel> = ArrayList()
    var stateList: ArrayList<FilterModel> = ArrayList()
    var cityList: ArrayList<FilterModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityScorerLeaderboardFilterV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        ButterKnife.bind(this)

        title = getString(R.string.scorer_leaderboard_filter_title)

        // These keys match the ones written back in onClick, so a caller can pass the previous
        // result straight back in to reopen with the same choices.
        monthList = intent.extras?.getParcelableArrayList("extra_months")
        yearList = intent.extras?.getParcelableArrayList("year")
        countyFilter = intent.extras?.getParcelable("extra_country_id")
        stateFilter = intent.extras?.getParcelable("extra_state_id")
        cityFilter = intent.extras?.getParcelable("city_id")
        selectedMonth = intent.extras?.getParcelable("extra_selected_month")
        selectedYear = intent.extras?.getParcelable("yearSelected")
        binding.btnApplyFilter.visibility = View.VISIBLE
        binding.btnApplyFilter.setOnClickListener(this)

        binding.btnResetFilter.visibility = View.VISIBLE
        binding.btnResetFilter.setOnClickListener(this)
        supportActionBar!!.elevation = 0F
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        Logger.d("state ${selectedState?.name}")
        Logger.d("City  ${selectedCity?.name}")

        // Adapters and initial selections are set before the listeners are attached. The spinners
        // still report their initial selection to the listeners on their first layout, and that
        // callback starts the first state or city load for the preselected country.
        setMonthData()
        setYearData()
        setCountryData()

        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {

        binding.spinnerYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Month and year only record the choice and trigger no further loading.
                selectedYear = binding.spinnerYear.selectedItem as FilterModel?

            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.spinnerMonth.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                selectedMonth = binding.spinnerMonth.selectedItem as FilterModel?
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.spinnerCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                selectedCountry = binding.spinnerCountry.selectedItem as FilterModel?

                // reset
                selectedState = null
                selectedCity = null
                // The incoming state and city preselections are dropped only when the country
                // differs from the one passed in. Reselecting the original country, including the
                // initial callback, keeps them so the later state and city lists can restore them.
                if (!selectedCountry?.id.equals(countyFilter?.id)) {
                    stateFilter = null
                    cityFilter = null
                }
                // Both dependent rows stay hidden until the new load finishes; setStateData or
                // setCityData shows them again only if the response has entries.
                binding.layState.visibility = View.GONE
                binding.layCity.visibility = View.GONE
                // The isHavingState value in the local country table picks the path. A value of 1
                // fetches states first; otherwise cities are fetched for the whole country with
                // stateId -1.
                if (NorviRex.getApp().database.getCountryFromId(selectedCountry?.id!!.toInt()).isHavingState == 1) {
                    getStatsData(selectedCountry?.id!!.toInt())
                } else {
                    getCitiesData(selectedCountry?.id!!.toInt(), -1)
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Position 0 is the "Select State" placeholder built in setStateData, so choosing
                // it clears state and city and hides the city row instead of loading.
                if (position > 0) {
                    selectedState = binding.spinnerState.selectedItem as FilterModel?

                    // reset city
                    selectedCity = null
                    if (!selectedState?.id.equals(stateFilter?.id)) {
                        cityFilter = null
                    }
                    // parentId holds the state's country id, set in setStateData, so cities are
                    // requested by both country and state.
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

        binding.spinnerCity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Position 0 is the "Select City" placeholder, which means no city filter.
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
     * Requests cities for a country, optionally narrowed by stateId, parses each JSON object into
     * a City and hands the list to setCityData. The progress dialog is hidden before either
     * outcome. On an API error or a JSONException the city spinner and its row are left as they
     * were.
     */
    fun getCitiesData(countryId: Int, stateId: Int) {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getCities", NorviRex.apiClient.getCitiesData(Utils.udid(this), NorviRex.getApp().accessToken, countryId, stateId),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (errorResponse != null) {
                        Logger.d("getCities err $errorResponse")
                        return
                    }
                    try {
                        val arrayData: JSONArray = response!!.jsonArray
                        val cityList = ArrayList<City>()
                        Logger.d("getCities $arrayData")
                        val gson = Gson()
                        for (i in 0 until arrayData.length()) {
                            val model = City(arrayData.getJSONObject(i))

                            cityList.add(model)
                        }

                        setCityData(cityList)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            }
        )
    }

    /**
     * Same flow as getCitiesData, but for the states of one country, ending in setStateData.
     */
    fun getStatsData(countryId: Int) {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getStates", NorviRex.apiClient.getStatesData(Utils.udid(this), NorviRex.getApp().accessToken, countryId),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (errorResponse != null) {
                        Logger.d("getStates err $errorResponse")
                        return
                    }
                    try {
                        val arrayData: JSONArray = response!!.jsonArray
                        val stateList = ArrayList<State>()
                        Logger.d("getStates $arrayData")
                        val gson = Gson()
                        for (i in 0 until arrayData.length()) {
                            val model = State(arrayData.getJSONObject(i))

                            stateList.add(model)
                        }

                        setStateData(stateList)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            }
        )
    }

    /**
     * Marks the month whose id matches selectedMonth as checked and selects it. With no match,
     * including a null selectedMonth, the first entry is selected. For example, if selectedMonth
     * has the third item's id, monthPosition becomes 2.
     */
    fun setMonthData() {
        var monthPosition = 0
        monthList!!.forEachIndexed { index, it ->
            if (it.id == selectedMonth?.id) {
                it.setCheck(true)
                monthPosition = index
            } else {
                it.setCheck(false)
            }
        }
        val adapter: ArrayAdapter<FilterModel> = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, monthList!!)
        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerMonth.adapter = adapter
        binding.spinnerMonth.setSelection(monthPosition)
    }

    /**
     * Uses the same matching as setMonthData, against selectedYear.
     */
    fun setYearData() {
        var yearPosition = 0
        yearList!!.forEachIndexed { index, it ->
            if (it.id == selectedYear?.id) {
                it.setCheck(true)
                yearPosition = index
            } else {
                it.setCheck(false)
            }
        }
        val adapter: ArrayAdapter<FilterModel> = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, yearList!!)
        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerYear.adapter = adapter
        binding.spinnerYear.setSelection(yearPosition)
    }

    /**
     * Builds one FilterModel per country in the local database, with the primary key as a string
     * id. Ids are compared as integers against countyFilter, so "07" would match 7. If the
     * database has no countries, the spinner gets no adapter and no country callback fires, so
     * states and cities are never loaded.
     */
    fun setCountryData() {
        var countryPosition = 0
        val database: NorviRexDbOperations = NorviRex.getApp().database
        val countryDetailData = database.countries as ArrayList<Country?>
        if (countryDetailData.size > 0) {
            for (i in 0 until countryDetailData.size) {
                val model = FilterModel()
                model.id = "" + countryDetailData[i]!!.pk_CountryId
                model.name = countryDetailData[i]!!.countryName
                model.setCheck(false)
                if (countyFilter != null && countyFilter!!.id != null && model.id.toInt() == countyFilter!!.id!!.toInt()) {
                    model.setCheck(true)
                    countryPosition = i
                }
                // countryList is never cleared, so this method must run only once per activity, as
                // it does from onCreate.
                countryList.add(model)
            }
            val adapter: ArrayAdapter<FilterModel> = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, countryList)
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerCountry.adapter = adapter
            binding.spinnerCountry.setSelection(countryPosition)
        }
    }

    /**
     * Rebuilds the state list with a "Select State" placeholder (id -1) at index 0, so a
     * preselected state at loop index i lands at spinner position i + 1. For example, a
     * stateFilter matching the third state (i = 2) selects position 3. Without a matching
     * stateFilter the placeholder stays selected, which fires the placeholder branch of the state
     * listener.
     */
    fun setStateData(stateDetailData: ArrayList<State>) {
        binding.layState.visibility = View.VISIBLE
        var statePosition = 0

        stateList.clear()

        val model = FilterModel()
        model.id = "-1"
        model.name = "Select State"
        model.setCheck(false)
        stateList.add(model)

        if (stateDetailData.size > 0) {
            for (i in 0 until stateDetailData.size) {
                val model = FilterModel()
                model.id = "" + stateDetailData[i].pkStateId
                model.parentId = stateDetailData[i].fkCountryId
                model.name = stateDetailData[i].stateName
                model.setCheck(false)
                if (stateFilter != null && stateFilter!!.id != null && model.id.toInt() == stateFilter!!.id!!.toInt()) {
                    model.setCheck(true)
                    statePosition = i + 1
                }
                stateList.add(model)
            }
            val adapter: ArrayAdapter<FilterModel> = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, stateList)
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerState.adapter = adapter
            binding.spinnerState.setSelection(statePosition)
        } else {
            // An empty response hides both the state and city rows, leaving no state to choose for
            // this country.
            binding.layState.visibility = View.GONE
            binding.layCity.visibility = View.GONE
        }
    }

    /**
     * Works like setStateData with the same one-row offset for the preselection. The "Select City"
     * placeholder is added only when cities exist, and an empty response hides only the city row.
     */
    fun setCityData(cityDetailData: ArrayList<City>) {
        binding.layCity.visibility = View.VISIBLE

        var cityPosition = 0

        cityList.clear()
        if (cityDetailData.size > 0) {

            val model1 = FilterModel()
            model1.id = "-1"
            model1.name = "Select City"
            model1.setCheck(false)
            cityList.add(model1)

            for (i in 0 until cityDetailData.size) {
                val model1 = FilterModel()
                model1.id = "" + cityDetailData[i].pkCityId
                model1.parentId = cityDetailData[i].fkStateId
                model1.name = cityDetailData[i].cityName
                model1.setCheck(false)
                if (cityFilter != null && cityFilter!!.id != null && model1.id.toInt() == cityFilter!!.id!!.toInt()) {
                    model1.setCheck(true)
                    cityPosition = i + 1
                }
                cityList.add(model1)
            }
            val adapter: ArrayAdapter<FilterModel> = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, cityList)
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerCity.adapter = adapter
            binding.spinnerCity.setSelection(cityPosition)
        } else {
            binding.layCity.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow takes the same exit as the back button, so no result is set.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Moves the country spinner to its first entry and the state and city spinners to their
     * placeholders, but only for rows currently shown; year and month are left alone. The country
     * listener fires only if the country position actually changes, and it then reloads states or
     * cities for the first country.
     */
    fun resetFilter() {
        binding.spinnerCountry.setSelection(0)
        if (binding.layState.visibility == View.VISIBLE) {
            binding.spinnerState.setSelection(0)
            selectedState = null
        }
        if (binding.layCity.visibility == View.VISIBLE) {
            binding.spinnerCity.setSelection(0)
            selectedCity = null
        }
    }

    /**
     * Leaves without calling setResult, so the caller receives RESULT_CANCELED.
     */
    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this)
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnApplyFilter -> {
                Utils.hideSoftKeyboard(this)

                val teams = ""

                Logger.d("Team data $teams")

                val intent = Intent()
                // A null state or city is sent as a null extra, which means no filter at that
                // level. The whole FilterModel goes under each key, including extra_country_id.
                intent.putExtra("yearSelected", selectedYear)
                intent.putExtra("extra_selected_month", selectedMonth)
                intent.putExtra("extra_country_id", selectedCountry)
                intent.putExtra("extra_state_id", selectedState)
                intent.putExtra("city_id", selectedCity)
                setResult(RESULT_OK, intent)
                finish()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            }

            R.id.btnResetFilter -> {
                resetFilter()
            }
        }
    }

    companion object
}
