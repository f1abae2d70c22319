/*
 * Shows a filter screen with time, country, state and city spinners, fills them from the launching
 * intent, and returns the user's choices as an activity result. onCreate reads the incoming
 * filters, fills the time spinner from a string array and the country spinner from the app
 * database, then attaches the selection listeners. Picking a country fetches states when its
 * database row has isHavingState == 1, and cities directly otherwise; picking a state fetches that
 * state's cities. Each fetch goes through ApiCallManager, and its callback rebuilds the next
 * spinner, preselecting the entry whose id matches the incoming filter. The incoming state and
 * city filters are dropped once the user picks a different parent, so an old state or city is not
 * preselected under a new country.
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
import com.norvirex.norvirex.databinding.ActivityTopPerformerFilterBinding
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.State
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import org.json.JSONException

class TopPerformerFilterActivity : BaseActivity(), View.OnClickListener {


    private lateinit var binding: ActivityTopPerformerFilterBinding

    /**
     * The incoming time label. setTimeData compares it against the array entries, ignoring case.
     */
    var timeFilter : String? = ""
    /**
     * The incoming selections from the intent extras. They are only used to pick the preselected
     * position when a list is built, and they are nulled when the user moves to a different
     * parent.
     */
    var countyFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null

    /**
     * The user's current choices, which Apply returns. A null state or city means the placeholder
     * is chosen or its row is hidden.
     */
    var selectedTime: FilterModel? = null
    var selectedCountry: FilterModel? = null
    var selectedState: FilterModel? = null
    var selectedCity: FilterModel? = null

    /**
     * These back the spinner adapters. The time and country lists are filled once in onCreate, and
     * the state and city lists are cleared and rebuilt on every fetch.
     */
    private val timeList = ArrayList<FilterModel>()
    private val countryList = ArrayList<FilterModel>()
    private val stateList = ArrayList<FilterModel>()
    private val cityList = ArrayList<FilterModel>()

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityTopPerformerFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // onClick writes these same keys into the result intent.
        timeFilter = intent?.extras?.getString("extra_time_filter")
        title = getString(R.string.dtp_filter_title)
        countyFilter = intent?.extras?.getParcelable("extra_country_id")
        stateFilter = intent?.extras?.getParcelable("extra_state_id")
        cityFilter = intent?.extras?.getParcelable("city_id")
        binding.btnApplyFilter.visibility = View.VISIBLE
        binding.btnApplyFilter.setOnClickListener(this)
        binding.btnResetFilter.visibility = View.VISIBLE
        binding.btnResetFilter.setOnClickListener(this)
        // The !! throws if this activity has no action bar.
        supportActionBar!!.elevation =0F
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The listeners are attached after these calls set the initial selections. Spinner reports
        // its selection when it lays out, so the country listener still runs for the preselected
        // country and starts the first state or city fetch.
        setTimeData()
        setCountryData()
        binding.spinnerOne.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // No position check is needed because the time list has no placeholder, so every
                // entry is a real option.
                selectedTime = binding.spinnerOne.selectedItem as FilterModel?
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
        binding.spinnerCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                selectedCountry = binding.spinnerCountry.selectedItem as FilterModel?
                selectedState = null
                selectedCity = null
                // The incoming state and city are kept only when the country equals the incoming
                // one. When the screen opens on that country, setStateData and setCityData can
                // then preselect them again.
                if (selectedCountry?.id != countyFilter?.id) {
                    stateFilter = null
                    cityFilter = null
                }
                // Both rows stay hidden until a fetch callback shows the list it receives.
                binding.layState.visibility = View.GONE
                binding.layCity.visibility = View.GONE
                // The database row for the chosen country decides the next step. For example, a
                // country whose isHavingState is not 1 calls getCitiesData(countryId, -1), and the
                // state row stays hidden.
                if (NorviRex.getApp().database.getCountryFromId(selectedCountry?.id?.toInt()!!).isHavingState == 1) {
                    getStatsData(selectedCountry?.id?.toInt()!!)
                } else getCitiesData(selectedCountry?.id?.toInt()!!,-1)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
        binding.spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // Position 0 is the "Select State" placeholder; choosing it clears state and city
                // and hides the city row.
                if (position > 0) {
                    selectedState = binding.spinnerState.selectedItem as FilterModel?
                    selectedCity = null
                    if (selectedState?.id != stateFilter?.id) {
                        cityFilter = null
                    }
                    // The country id comes from the state's parentId, which setStateData fills
                    // from fkCountryId, not from selectedCountry.
                    getCitiesData(selectedState?.parentId?.toInt()!!, selectedState?.id?.toInt()!!)
                } else {
                    selectedState = null
                    selectedCity = null
                    binding.layCity.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }

        }
        binding.spinnerCity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // Position 0 is the "Select City" placeholder.
                if (position > 0) {
                    selectedCity = binding.spinnerCity.selectedItem as FilterModel?
                } else selectedCity = null
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }

        }

    }

    /**
     * Shows a progress dialog and enqueues a "getCities" request with the device udid and access
     * token; the callback hides the dialog first. A stateId of -1 is sent for countries without
     * states. On an error the city row is emptied and hidden through setCityData.
     */
    fun getCitiesData(countryId: Int, stateId: Int) {
        val dialog = Utils.showProgress(this@TopPerformerFilterActivity, true)
        ApiCallManager.enqueue(
            "getCities",
            NorviRex.apiClient.getCitiesData(Utils.udid(this@TopPerformerFilterActivity), NorviRex.getApp().accessToken, countryId, stateId), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (null != err) {
                        Logger.d("getCities err $err")
                        setCityData(ArrayList())
                        return
                    }
                    try {
                        val jsonArray = baseResponse!!.jsonArray
                        val cities = ArrayList<City>()
                        Logger.d("getCities $jsonArray")
                        val gson = Gson()
                        var city: City
                        // A JSONException on any element abandons the whole list, and the city row
                        // is emptied and hidden, as on an error.
                        for (i in 0 until jsonArray.length()) {
                            city = City(jsonArray.getJSONObject(i))
                            cities.add(city)
                        }
                        setCityData(cities)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        setCityData(ArrayList())
                    }
                }

            }
        )
    }

    /**
     * Works like getCitiesData, but on an error or a JSONException it returns without calling
     * setStateData, so the state row stays hidden as the country listener left it.
     */
    fun getStatsData(countryId: Int) {
        val dialog = Utils.showProgress(this@TopPerformerFilterActivity, true)
        ApiCallManager.enqueue(
            "getStates",
            NorviRex.apiClient.getStatesData(Utils.udid(this@TopPerformerFilterActivity), NorviRex.getApp().accessToken, countryId), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (null != err) {
                        Logger.d("getStates err $err")
                        return
                    }
                    try {
                        val jsonArray = baseResponse!!.jsonArray
                        val states = ArrayList<State>()
                        Logger.d("getStates $jsonArray")
                        val gson = Gson()
                        var state: State
                        for (i in 0 until jsonArray.length()) {
                            state = State(jsonArray.getJSONObject(i))
                            states.add(state)
                        }
                        setStateData(states)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Ids are 1-based array positions. For example, if timeFilter equals the third entry ignoring
     * case, that entry gets id "3" and pos 2. If nothing matches, including a null timeFilter, pos
     * stays 0 and the first option is selected. If several entries match, the last one wins.
     */
    fun setTimeData() {
        val resources = resources.getStringArray(R.array.arrayTime)
        var pos = 0
        for (i in resources.indices) {
            val filterModel = FilterModel()

            filterModel.id = (i+1).toString()

            filterModel.name = resources[i]
            filterModel.isCheck = false
            if (filterModel.name.equals(timeFilter, true)) {
                filterModel.isCheck = true
                pos = i
            }
            timeList.add(filterModel)
        }
        val adapter = FilterSpinnerAdapter(
            this@TopPerformerFilterActivity,
            R.layout.raw_spinner_item_chart,
            android.R.id.text1, timeList as List<FilterModel>
        )
        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerOne.adapter = adapter
        binding.spinnerOne.setSelection(pos)
    }

    /**
     * Ids are pk_CountryId as strings. An empty country table sets no adapter, so the country
     * listener never runs and no state or city fetch starts. The incoming country id must parse as
     * an integer.
     */
    fun setCountryData() {
        val database = NorviRex.getApp().database
        val countries = database.countries
        if (countries.size > 0) {
            val count = countries.size
            var pos = 0
            for (i in 0 until count) {
                val filterModel = FilterModel()
                filterModel.id = countries[i].pk_CountryId.toString()
                filterModel.name = countries[i].countryName
                filterModel.isCheck = false
                if(countyFilter?.id != null && filterModel.id.toInt() == Integer.parseInt(countyFilter?.id!!)) {
                    filterModel.isCheck = true
                    pos = i
                }
                countryList.add(filterModel)
            }
            val adapter = FilterSpinnerAdapter(
                this@TopPerformerFilterActivity,
                R.layout.raw_spinner_item_chart,
                android.R.id.text1, countryList as List<FilterModel>
            )
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerCountry.adapter = adapter
            binding.spinnerCountry.setSelection(pos)
        }
    }

    /**
     * The placeholder with id "-1" always takes index 0, so if the incoming state matches
     * states[2], pos is 3. When there are no states, both rows are hidden and the old adapter is
     * left in place.
     */
    fun setStateData(states: ArrayList<State>) {
        binding.layState.visibility = View.VISIBLE
        stateList.clear()
        var filterModel = FilterModel()
        filterModel.id = "-1"
        filterModel.name = "Select State"
        filterModel.isCheck = false
        stateList.add(filterModel)
        var pos = 0
        if (states.size > 0) {
            val count = states.size
            for (i in 0 until count) {
                filterModel = FilterModel()
                filterModel.id = states[i].pkStateId.toString()
                filterModel.parentId = states[i].fkCountryId
                filterModel.name = states[i].stateName
                filterModel.isCheck = false
                if(stateFilter?.id != null && filterModel.id.toInt() == Integer.parseInt(stateFilter?.id!!)) {
                    filterModel.isCheck = true
                    // index 0 holds the "Select State" placeholder
                    pos = i + 1
                }
                stateList.add(filterModel)
            }
            val adapter = FilterSpinnerAdapter(
                this@TopPerformerFilterActivity,
                R.layout.raw_spinner_item_chart,
                android.R.id.text1, stateList as List<FilterModel>
            )
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerState.adapter = adapter
            // Selecting a position above 0 triggers the state listener, which fetches the cities
            // of the preselected state. That is how the country, state, city chain follows the
            // incoming filters.
            binding.spinnerState.setSelection(pos)
        } else {
            binding.layState.visibility = View.GONE
            binding.layCity.visibility = View.GONE
        }
    }

    /**
     * The row is shown first and hidden again when the list is empty. The "Select City"
     * placeholder is added only when there are cities, so if the incoming city matches cities[0],
     * pos is 1.
     */
    fun setCityData(cities: ArrayList<City>) {
        binding.layCity.visibility = View.VISIBLE
        cityList.clear()
        var filterModel: FilterModel
        var pos = 0
        if (cities.size > 0) {
            filterModel = FilterModel()
            filterModel.id = "-1"
            filterModel.name = "Select City"
            filterModel.isCheck = false
            cityList.add(filterModel)
            val count = cities.size
            for (i in 0 until count) {
                filterModel = FilterModel()
                filterModel.id = cities[i].pkCityId.toString()
                filterModel.parentId = cities[i].fkStateId
                filterModel.name = cities[i].cityName
                filterModel.isCheck = false
                if(cityFilter?.id != null && filterModel.id.toInt() == Integer.parseInt(cityFilter?.id!!)) {
                    filterModel.isCheck = true
                    pos = i + 1
                }
                cityList.add(filterModel)
            }
            val adapter = FilterSpinnerAdapter(
                this@TopPerformerFilterActivity,
                R.layout.raw_spinner_item_chart,
                android.R.id.text1, cityList as List<FilterModel>
            )
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerCity.adapter = adapter
            binding.spinnerCity.setSelection(pos)
        } else binding.layCity.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button finishes through onBackPressed without setting a result, so the caller
        // gets RESULT_CANCELED. super is still called afterwards.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Moving the country spinner to index 0 runs the country listener when the position actually
     * changes. That listener clears state and city and refetches. The state and city spinners are
     * reset here only if their rows are visible.
     */
    fun resetFilter() {
        binding.spinnerOne.setSelection(0)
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
     * finish runs without setResult, so any choices made are discarded. The back transition is
     * applied after finishing.
     */
    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this@TopPerformerFilterActivity)
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnApplyFilter -> {
                Utils.hideSoftKeyboard(this@TopPerformerFilterActivity)
                Logger.d("Team data " + "")
                // The time is returned as its name string and the rest as FilterModel parcelables,
                // any of which may be null, under the keys onCreate reads.
                val returnIntent = Intent()
                returnIntent.putExtra("extra_time_filter", selectedTime?.name)
                returnIntent.putExtra("extra_country_id", selectedCountry)
                returnIntent.putExtra("extra_state_id", selectedState)
                returnIntent.putExtra("city_id", selectedCity)
                setResult(RESULT_OK, returnIntent)
                finish()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            }

            R.id.btnResetFilter -> {
                resetFilter()
            }
        }
    }
}
