/*
 * Lets the user pick a month, year, country, state and city for a scorer leaderboard filter, then
 * hands the picks back to the launching screen. The intent extras supply the month and year lists
 * plus the earlier picks, and the countries come from the local database. The country, state and
 * city spinners form a chain: choosing a country fetches its states (or cities straight away), and
 * choosing a state fetches its cities. Each fetch goes through ApiRequest to a nested callback
 * that parses the JSON and calls populateStates or populateCities, which rebuild the spinner and
 * preselect the passed-in entry.
 */
package com.norvirex.norvirex.livecontests

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView

import butterknife.ButterKnife

import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.State
import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_scorer_leaderboard_filter_v2.*

import shared.app.base.util.StringUtils
import shared.app.main.adapter.FilterSpinnerAdapter
import shared.app.main.api.ApiCallback
import shared.app.main.api.ApiRequest
import shared.logging.core.Logger

import org.json.JSONException

class ScorerLeaderboardFilterActivityV2 : BaseActivity(), View.OnClickListener {
    /**
     * Replaced in onCreate by the intent's list. If the launching intent leaves the extra out,
     * this becomes null and populateMonths or populateYears throws on the !! access.
     */
    private var months: ArrayList<FilterModel>? = ArrayList()
    private var years: ArrayList<FilterModel>? = ArrayList()

    /**
     * Current picks, updated by the spinner listeners and sent back by the apply button. State and
     * city stay null until a real entry, not the placeholder, is chosen.
     */
    var selectedMonth: FilterModel? = null
    var selectedYear: FilterModel? = null
    var selectedCountry: FilterModel? = null
    var selectedState: FilterModel? = null
    var selectedCity: FilterModel? = null
    /**
     * Backing lists handed to the spinner adapters. The state and city lists are cleared and
     * refilled on each fetch.
     */
    private var countries = ArrayList<FilterModel>()
    private var states = ArrayList<FilterModel>()
    private var cities = ArrayList<FilterModel>()

    // passed values
    var initialCountry: FilterModel? = null
    /**
     * Used only to preselect an entry once the matching list loads. The listeners clear them when
     * a different parent is picked, so a later fetch cannot preselect a child that belongs
     * elsewhere.
     */
    var initialState: FilterModel? = null
    var initialCity: FilterModel? = null

    /**
     * Home routes through onBackPressed so the same close animation plays, and super still runs
     * afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(view: View) {
        when (view.id) {
            com.norvirex.rca.R.id.btnApplyFilter -> {

                StringUtils.hideKeyboard(this)

                Logger.d("Team data " + "")

                // The result uses the same extra keys that onCreate reads, so the caller can pass
                // the returned models straight back in to reopen the filter with them preselected.
                val i = Intent()
                i.putExtra("yearSelected", selectedYear)
                i.putExtra("extra_selected_month", selectedMonth)
                i.putExtra("extra_country_id", selectedCountry)
                i.putExtra("extra_state_id", selectedState)
                i.putExtra("city_id", selectedCity)

                setResult(Activity.RESULT_OK, i)
                finish()
                overridePendingTransition(
                    R.anim.activity_back_in,
                    R.anim.activity_back_out
                )
            }

            // Resetting does not close the screen, and the month and year spinners are left as
            // they are.
            com.norvirex.rca.R.id.btnResetFilter -> {
                resetFilters()
            }
        }
    }

    /**
     * Moving the country spinner to index 0 fires its listener when the selection actually
     * changes, and that listener clears state and city and refetches. The explicit nulls cover the
     * case where country was already at index 0 and no callback comes.
     */
    fun resetFilters() {
        spinnerCountry.setSelection(0)
        if (layState.visibility == View.VISIBLE) {
            spinnerState.setSelection(0)
            selectedState = null
        }
        if (layCity.visibility == View.VISIBLE) {
            spinnerCity.setSelection(0)
            selectedCity = null
        }

    }

    /**
     * Finishes without calling setResult, so the caller gets the default RESULT_CANCELED and keeps
     * its previous filter.
     */
    override fun onBackPressed() {
        StringUtils.hideKeyboard(this)
        finish()
        overridePendingTransition(
            R.anim.activity_back_in,
            R.anim.activity_back_out
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_scorer_leaderboard_filter_v2)
        ButterKnife.bind(this)
        setTitle(getString(R.string.scorer_leaderboard_filter_title))

        // The years list is read under the key "year", while the picked year travels under
        // "yearSelected".
        months = intent.extras?.getParcelableArrayList("extra_months")
        years = intent.extras?.getParcelableArrayList("year")
        initialCountry = intent.extras?.getParcelable("extra_country_id")
        initialState = intent.extras?.getParcelable("extra_state_id")
        initialCity = intent.extras?.getParcelable("city_id")
        selectedMonth = intent.extras?.getParcelable("extra_selected_month")
        selectedYear = intent.extras?.getParcelable("yearSelected")

        btnApplyFilter!!.visibility = View.VISIBLE
        btnApplyFilter!!.setOnClickListener(this)
        btnResetFilter!!.visibility = View.VISIBLE
        btnResetFilter!!.setOnClickListener(this)

        supportActionBar!!.v(0.0f)
        supportActionBar!!.t(true)
        Logger.d("state " + selectedState?.getName())
        Logger.d("City  " + selectedCity?.getName())
        // Listeners are attached only after every spinner has its adapter and preset index, so the
        // country listener's first callback starts the state or city fetch for the preselected
        // country.
        populateMonths()
        populateYears()
        populateCountries()

        setupListeners()
    }

    /**
     * Marks the entry whose id equals the passed year as checked and selects it. With no match, or
     * no passed year, index 0 is selected and every entry is unchecked.
     */
    fun populateYears() {
        var selectedIndex = 0
        years!!.forEachIndexed { index, filterModel ->
            if (filterModel.getId().equals(selectedYear?.getId())) {
                filterModel.setCheck(true)
                selectedIndex = index
            } else {
                filterModel.setCheck(false)
            }
        }
        val adapter = FilterSpinnerAdapter(
            this,
            R.layout.raw_spinner_item_chart,
            android.R.id.text1,
            years
        )
        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        spinnerYear.adapter = adapter
        spinnerYear.setSelection(selectedIndex)
    }

    private fun setupListeners() {
        spinnerYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>,
                selectedItemView: View,
                position: Int,
                id: Long
            ) {
                selectedYear = spinnerYear.selectedItem as FilterModel?
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
            }
        }

        spinnerMonth.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>,
                selectedItemView: View,
                position: Int,
                id: Long
            ) {
                selectedMonth = spinnerMonth.selectedItem as FilterModel?
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
            }
        }

        spinnerCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // Picking any country drops the current state and city and hides both rows until
                // the fetch answers.
                selectedCountry = spinnerCountry.selectedItem as FilterModel?
                selectedState = null
                selectedCity = null

                // a different country invalidates the passed state and city
                if (!selectedCountry?.id.equals(initialCountry?.id)) {
                    initialState = null
                    initialCity = null
                }

                layState.visibility = View.GONE
                layCity.visibility = View.GONE

                // The country record comes from the local database. The !! means a country entry
                // without an id throws here.
                val country =
                    NorviRex.getApp().getDatabase()
                        .getCountryById(selectedCountry?.id?.toInt()!!)

                // When the flag is 1 the country is split into states. Otherwise cities are
                // fetched for the whole country, with -1 as the state id.
                if (country.isHavingState == 1) {
                    fetchStates(selectedCountry?.id?.toInt()!!)
                } else {
                    fetchCities(selectedCountry?.id?.toInt()!!, -1)
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
            }
        }

        spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // Position 0 is the "Select State" placeholder, so only later positions count as a
                // real state.
                if (position > 0) {
                    selectedState = spinnerState.selectedItem as FilterModel?
                    selectedCity = null

                    // Example: the screen opened with state 12 and the user now picks state 15, so
                    // initialCity is cleared and the new city list opens on its placeholder.
                    if (!selectedState?.id.equals(initialState?.id)) {
                        initialCity = null
                    }

                    // parentId holds the state's country id, set in populateStates from
                    // fkCountryId.
                    fetchCities(selectedState?.parentId!!, selectedState?.id?.toInt()!!)
                } else {
                    selectedState = null
                    selectedCity = null
                    // Going back to the placeholder hides the city row, but the city list is left
                    // as it is until the next fetch.
                    layCity.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
            }
        }

        spinnerCity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // Position 0 is the "Select City" placeholder, which leaves the city unset.
                if (position > 0) {
                    selectedCity = spinnerCity.selectedItem as FilterModel?
                } else {
                    selectedCity = null
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
            }
        }


    }

    /**
     * Shows a blocking progress dialog. StatesCallback dismisses it when the call answers,
     * whatever the outcome.
     */
    fun fetchStates(countryId: Int) {
        val dialog = StringUtils.showProgress(this, true)
        ApiRequest.call(
            "getStates",
            NorviRex.apiClient.getStates(
                StringUtils.getDeviceId(this),
                NorviRex.getApp().getAccessToken(),
                countryId
            ),
            StatesCallback(dialog, this)
        )
    }

    /**
     * A nested class rather than an inner one, so it reaches the screen only through the activity
     * passed in.
     */
    class StatesCallback(
        private val dialog: Dialog?,
        private val activity: ScorerLeaderboardFilterActivityV2
    ) :
        ApiCallback() {
        override fun onResponse(error: ErrorResponse?, response: BaseResponse?) {
            StringUtils.dismissProgress(dialog)
            // On an error the failure is only logged. The state row stays hidden because the
            // country listener hid it.
            if (error != null) {
                Logger.d("getStates err $error")
            } else {
                try {
                    // Each array element is turned into a State. A JSONException aborts the whole
                    // list, so populateStates is not called and the row stays hidden.
                    val jsonArray = response!!.getJsonArray()
                    var states = ArrayList<State>()
                    Logger.d("getStates $jsonArray")
                    val gson = Gson()
                    for (i in 0 until jsonArray.length()) {
                        val s = jsonArray.getJSONObject(i)
                        var state = State(s)
                        states.add(state)
                    }

                    activity.populateStates(states)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A stateId of -1 asks for a country's cities when that country has no states.
     */
    fun fetchCities(countryId: Int, stateId: Int) {
        val dialog = StringUtils.showProgress(this, true)
        ApiRequest.call(
            "getCities",
            NorviRex.apiClient.getCitiesData(
                StringUtils.getDeviceId(this),
                NorviRex.getApp().getAccessToken(),
                countryId,
                stateId
            ),
            CitiesCallback(dialog, this)
        )
    }

    /**
     * Mirrors StatesCallback but builds City objects and hands them to populateCities.
     */
    class CitiesCallback(
        private val dialog: Dialog?,
        private val activity: ScorerLeaderboardFilterActivityV2
    ) :
        ApiCallback() {
        override fun onResponse(error: ErrorResponse?, response: BaseResponse?) {
            StringUtils.dismissProgress(dialog)
            if (error != null) {
                Logger.d("getCities err $error")
            } else {
                try {
                    val jsonArray = response!!.getJsonArray()
                    var cities = ArrayList<City>()
                    Logger.d("getCities $jsonArray")
                    val gson = Gson()
                    for (i in 0 until jsonArray.length()) {
                        val s = jsonArray.getJSONObject(i)
                        var city = City(s)
                        cities.add(city)
                    }

                    activity.populateCities(cities)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun populateCities(cities: ArrayList<City>) {
        layCity.visibility = View.VISIBLE

        var selectedIndex = 0
        this.cities.clear()

        // The placeholder is added only when cities exist. An empty reply hides the city row
        // instead.
        if (cities.size > 0) {
            val model = FilterModel()
            model.id = "-1"
            model.name = "Select City"
            model.check = false

            this.cities.add(model)

            for (i in cities.indices) {
                var model = FilterModel()
                model.id = cities[i].pkCityId.toString()
                model.parentId = cities[i].fkStateId
                model.name = cities[i].cityName
                model.check = false
                // The +1 skips the placeholder. Example: if initialCity has id 7 and matches
                // cities[2], the spinner opens at index 3.
                if (model.id.toInt() == initialCity?.id?.toInt()) {
                    model.check = true
                    selectedIndex = i+1
                }
                this.cities.add(model)
            }

            val adapter = FilterSpinnerAdapter(
                this,
                R.layout.raw_spinner_item_chart,
                android.R.id.text1,
                this.cities
            )
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            spinnerCity.adapter = adapter
            spinnerCity.setSelection(selectedIndex)
        } else {
            layCity.visibility = View.GONE
        }
    }

    /**
     * Unlike the city list, the placeholder is added before the size check, but an empty reply
     * still hides both the state and city rows.
     */
    private fun populateStates(states: ArrayList<State>) {
        layState.visibility = View.VISIBLE

        this.states.clear()
        var selectedIndex = 0

        val modelNew = FilterModel()
        modelNew.id = "-1"
        modelNew.name = "Select State"
        modelNew.check = false
        this.states.add(modelNew)

        if (states.size > 0) {
            for (i in states.indices) {
                var model = FilterModel()
                model.id = states[i].pkStateId.toString()
                model.parentId = states[i].fkCountryId
                model.name = states[i].stateName
                model.check = false
                // Example: if initialState has id 12 and matches states[0], selectedIndex becomes
                // 1, because index 0 holds "Select State".
                if (model.id.toInt() == initialState?.id?.toInt()) {
                    model.check = true
                    selectedIndex = i+1
                }
                this.states.add(model)
            }

            val adapter = FilterSpinnerAdapter(
                this,
                R.layout.raw_spinner_item_chart,
                android.R.id.text1,
                this.states
            )
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            spinnerState.adapter = adapter
            spinnerState.setSelection(selectedIndex)
        } else {
            layState.visibility = View.GONE
            layCity.visibility = View.GONE
        }
    }

    /**
     * The country list has no placeholder, so a match maps straight to index i. With no match, the
     * first country is selected, and its listener then fetches that country's states or cities.
     */
    private fun populateCountries() {
        val countryList = NorviRex.getApp().getDatabase().getCountries()
        if (countryList.size > 0) {
            var selectedIndex = 0

            for (i in countryList.indices) {
                var model = FilterModel()
                model.id = countryList[i].pk_CountryId.toString()
                model.name = countryList[i].countryName
                model.check = false
                // toInt on these ids throws if an id is not numeric. A null initialCountry makes
                // the comparison false for every country.
                if (model.id.toInt() == initialCountry?.id?.toInt()) {
                    model.check = true

                    selectedIndex = i
                }

                countries.add(model)
            }

            val adapter = FilterSpinnerAdapter(
                this,
                R.layout.raw_spinner_item_chart,
                android.R.id.text1,
                countries
            )
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            spinnerCountry.adapter = adapter
            spinnerCountry.setSelection(selectedIndex)
        }
    }

    /**
     * Works like populateYears: the entry with the same id as the passed month is checked and
     * selected, and every other entry is unchecked.
     */
    private fun populateMonths() {
        var selectedIndex = 0
        months!!.forEachIndexed { index, filterModel ->
            if (filterModel.getId().equals(selectedMonth?.getId())) {
                filterModel.setCheck(true)
                selectedIndex = index

            } else {
                filterModel.setCheck(false)
            }
        }
        val adapter = FilterSpinnerAdapter(
            this,
            R.layout.raw_spinner_item_chart,
            android.R.id.text1,
            months
        )
        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        spinnerMonth.adapter = adapter
        spinnerMonth.setSelection(selectedIndex)
    }
}
