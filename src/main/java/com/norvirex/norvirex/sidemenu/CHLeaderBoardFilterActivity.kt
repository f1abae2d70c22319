/*
 * Lets the user choose a leaderboard type, a year, an over slot and a country, state and city,
 * starting from the lists and choices passed in the launching intent, and hands the choices back
 * as the activity result. onCreate reads the extras, fills the three fixed spinners and the
 * country spinner, then attaches listeners. A country pick starts an API fetch of states or
 * cities, and StatesCallback and CitiesCallback then call showStates or showCities to fill the
 * dependent spinners. The selected* fields hold the incoming choices used to preselect items,
 * while the *Filter fields hold the live location choice that Apply returns.
 */
package com.norvirex.norvirex.sidemenu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView

import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.State

import core.app.common.util.PrefConstants
import core.app.common.util.PrefsHelper
import core.app.common.util.StringUtils
import core.app.main.adapter.FilterSpinnerAdapter
import core.app.main.api.ApiRequest
import core.logging.base.Logger

import kotlinx.android.synthetic.main.activity_top_performer_filter.*

class CHLeaderBoardFilterActivity : BaseActivity(), View.OnClickListener {
    // Option lists come only from the intent extras and are returned unchanged by Apply; spinners
    // One, Two and Three show them.
    var leaderboardTypes: ArrayList<FilterModel> = arrayListOf()
    var years: ArrayList<FilterModel> = arrayListOf()
    // Incoming choices from the intent. The show* methods use their ids to pick each spinner's
    // starting item, and the listeners then overwrite the type, year and over slot ones.
    var selectedYear: FilterModel? = null
    var selectedLeaderboardType: FilterModel? = null
    var selectedOverSlot: FilterModel? = null
    var overSlots: ArrayList<FilterModel> = arrayListOf()
    var countries: ArrayList<FilterModel> = arrayListOf()
    var states: ArrayList<FilterModel> = arrayListOf()
    var cities: ArrayList<FilterModel> = arrayListOf()
    // Location passed in by the caller. The state and city are kept for preselection only while
    // the user stays on the same country or state.
    var selectedCountry: FilterModel? = null
    var selectedState: FilterModel? = null
    var selectedCity: FilterModel? = null
    // Current location choice sent back by Apply; null means nothing is chosen at that level.
    var stateFilter: FilterModel? = null
    var countryFilter: FilterModel? = null
    var cityFilter: FilterModel? = null
    var label: String = ""

    // Order matters here. readIntentExtras writes to views, so it runs after setContentView, and
    // the show* methods need the lists it reads.
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_top_performer_filter)

        readIntentExtras()

        btnApplyFilter.visibility = View.VISIBLE
        btnApplyFilter.setOnClickListener(this)

        btnResetFilter.visibility = View.VISIBLE
        btnResetFilter.setOnClickListener(this)

        showLeaderboardTypeSpinner()
        showYearSpinner()
        showOverSlotSpinner()
        // Android delivers each spinner's initial selection to its listener on the first layout.
        // So the preselected country starts the first states or cities fetch, even though the
        // listeners are attached afterwards.
        showCountries()
        setupSpinnerListeners()
    }

    fun setupSpinnerListeners() {
        spinnerCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // Any country pick clears the live state and city. The incoming state and city are
                // kept only when this is the country that was passed in, so showStates and
                // showCities can preselect them once the lists arrive.
                countryFilter = spinnerCountry.selectedItem as FilterModel?
                stateFilter = null
                cityFilter = null
                if (countryFilter?.id.equals(selectedCountry?.id, false)) {
                } else {
                    selectedState = null
                    selectedCity = null
                }
                // Both dependent sections stay hidden until a callback fills and shows them.
                layState.visibility = View.GONE
                layCity.visibility = View.GONE
                // Countries whose isHavingState is 1 get a state list. Others get cities for the
                // whole country, with -1 passed as the state id.
                val cc = NorviRex.getInstance().locationRepository.getCountryById(
                    countryFilter?.id?.toInt()!!
                )
                if (cc.isHavingState == 1) {
                    fetchStates(countryFilter?.id?.toInt()!!)
                } else {
                    fetchCities(countryFilter?.id?.toInt()!!, -1)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // Position 0 is the "Select State" placeholder added by showStates. Picking it
                // clears the state and city and hides the city section.
                if (position > 0) {
                    stateFilter = spinnerState.selectedItem as FilterModel?
                    cityFilter = null
                    // Same rule as for countries: the incoming city survives only under the
                    // incoming state.
                    if (stateFilter?.id.equals(selectedState?.id, false)) {
                    } else {
                        selectedCity = null
                    }
                    // The state's parentId, copied from fkCountryId in showStates, serves as the
                    // country id for the city fetch.
                    fetchCities(stateFilter?.parentId!!, stateFilter?.id?.toInt()!!)
                } else {
                    stateFilter = null
                    cityFilter = null
                    layCity.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        spinnerCity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // Position 0 is the "Select City" placeholder, which means no city.
                if (position > 0) {
                    cityFilter = spinnerCity.selectedItem as FilterModel?
                } else {
                    cityFilter = null
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        spinnerOne.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // The type is only held here and returned by Apply.
                selectedLeaderboardType = spinnerOne.selectedItem as FilterModel?
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        spinnerTwo.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // The year id is written to preferences on every selection, including the initial
                // one at first layout, whether or not Apply is pressed later.
                selectedYear = spinnerTwo.selectedItem as FilterModel?

                PrefsHelper.getInstance(this@CHLeaderBoardFilterActivity,
                    PrefConstants.PREFS_NAME
                )
                    .putString("key_ch_leader_board_default_year", selectedYear?.id)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        spinnerThree.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // As with the year, the over slot is saved at once, independent of Apply.
                selectedOverSlot = spinnerThree.selectedItem as FilterModel?

                PrefsHelper.getInstance(this@CHLeaderBoardFilterActivity,
                    PrefConstants.PREFS_NAME
                )
                    .putString("key_ch_leader_board_default_over", selectedOverSlot?.id)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    fun showCountries() {
        // The local list shadows the field, hence the qualified this@ references below.
        val countries = NorviRex.getInstance().locationRepository.countries
        // With no countries the spinner gets no adapter, so no listener fires and no state or city
        // fetch starts.
        if (countries.size > 0) {
            var selectedPosition = 0
            // Items are appended to the field without clearing it, which relies on this running
            // once from onCreate. There is no placeholder, so a country is always selected. For
            // example, incoming id 5 with repository ids 3, 5, 9 gives position 1, and no match
            // gives position 0.
            for ((i, item) in countries.withIndex()) {
                val model = FilterModel()
                model.id = "${item.pk_CountryId}"
                model.name = item.countryName
                model.isCheck = false
                // When selectedCountry is null, an Int is compared with null, which is false, so
                // no item is marked.
                if (model.id.toInt() == selectedCountry?.id?.toInt()) {
                    model.isCheck = true
                    selectedPosition = i
                }
                this@CHLeaderBoardFilterActivity.countries.add(model)
            }
            val adapter = FilterSpinnerAdapter(
                this@CHLeaderBoardFilterActivity,
                R.layout.raw_spinner_item_chart,
                android.R.id.text1,
                this@CHLeaderBoardFilterActivity.countries
            )
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            spinnerCountry.adapter = adapter
            spinnerCountry.setSelection(selectedPosition)
        }
    }

    // Called by CitiesCallback with the fetched cities. The list is rebuilt on each call, with a
    // "Select City" placeholder of id -1 at index 0.
    fun showCities(cities: ArrayList<City>) {
        layCity.visibility = View.VISIBLE
        this@CHLeaderBoardFilterActivity.cities.clear()
        // An empty result hides the city section instead of showing only the placeholder.
        if (cities.size > 0) {
            val modelFirst = FilterModel()
            modelFirst.id = "-1"
            modelFirst.name = "Select City"
            modelFirst.isCheck = false
            this@CHLeaderBoardFilterActivity.cities.add(modelFirst)
            var selectedPosition = 0
            for ((i, item) in cities.withIndex()) {
                val model = FilterModel()
                model.id = "${item.pkCityId}"
                model.parentId = item.fkStateId
                model.name = item.cityName
                model.isCheck = false
                // For example, incoming city 42 and fetched ids 17, 42 give the entries
                // placeholder, 17, 42 and position 2. No match leaves the placeholder selected,
                // and the listener then sets cityFilter to null.
                if (selectedCity != null && selectedCity?.id?.toInt() == model.id.toInt()) {
                    model.isCheck = true
                    // Offset by one for the "Select City" entry at index 0
                    selectedPosition = i + 1
                }
                this@CHLeaderBoardFilterActivity.cities.add(model)
            }
            val adapter = FilterSpinnerAdapter(
                this@CHLeaderBoardFilterActivity,
                R.layout.raw_spinner_item_chart,
                android.R.id.text1,
                this@CHLeaderBoardFilterActivity.cities
            )
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            spinnerCity.adapter = adapter
            // The new adapter's selection reaches the city listener at the next layout, which
            // updates cityFilter.
            spinnerCity.setSelection(selectedPosition)
        } else {
            layCity.visibility = View.GONE
        }
    }

    // Called by StatesCallback. The placeholder of id -1 is added before the empty check, but an
    // empty result hides both the state and city sections, leaving no location choice below the
    // country.
    fun showStates(states: ArrayList<State>) {
        layState.visibility = View.VISIBLE
        this@CHLeaderBoardFilterActivity.states.clear()
        val modelFirst = FilterModel()
        modelFirst.id = "-1"
        modelFirst.name = "Select State"
        modelFirst.isCheck = false
        this@CHLeaderBoardFilterActivity.states.add(modelFirst)
        if (states.size > 0) {
            var selectedPosition = 0
            for ((i, item) in states.withIndex()) {
                val model = FilterModel()
                model.id = "${item.pkStateId}"
                model.parentId = item.fkCountryId
                model.name = item.stateName
                model.isCheck = false
                // Matching works as in showCities: the incoming state's index plus one, or the
                // placeholder when there is no match. A real state selection then makes the state
                // listener fetch its cities.
                if (selectedState != null && selectedState?.id?.toInt() == model.id.toInt()) {
                    model.isCheck = true
                    // Offset by one for the "Select State" entry at index 0
                    selectedPosition = i + 1
                }
                this@CHLeaderBoardFilterActivity.states.add(model)
            }
            val adapter = FilterSpinnerAdapter(
                this@CHLeaderBoardFilterActivity,
                R.layout.raw_spinner_item_chart,
                android.R.id.text1,
                this@CHLeaderBoardFilterActivity.states
            )
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            spinnerState.adapter = adapter
            spinnerState.setSelection(selectedPosition)
        } else {
            layState.visibility = View.GONE
            layCity.visibility = View.GONE
        }
    }

    // Shows a progress dialog and hands it to StatesCallback, which dismisses it when the response
    // arrives and calls back into showStates.
    fun fetchStates(countryId: Int) {
        val dialog = StringUtils.showProgressDialog(this@CHLeaderBoardFilterActivity, true)

        val call = NorviRex.apiClient.getStates(
            StringUtils.getAccessToken(this@CHLeaderBoardFilterActivity),
            NorviRex.getInstance().getUserId(), countryId
        )
        ApiRequest.request("getStates", call, StatesCallback(dialog, this))
    }

    // Same pattern as fetchStates. stateId is -1 when the country has no states; otherwise it is
    // the chosen state's id.
    fun fetchCities(countryId: Int, stateId: Int) {
        val dialog = StringUtils.showProgressDialog(this@CHLeaderBoardFilterActivity, true)

        val call = NorviRex.apiClient.getCitiesData(
            StringUtils.getAccessToken(this@CHLeaderBoardFilterActivity),
            NorviRex.getInstance().getUserId(), countryId, stateId
        )
        ApiRequest.request("getCities", call, CitiesCallback(dialog, this))
    }

    // Finds the item whose id matches the incoming type; the last match wins, and no match keeps
    // index 0. The selection reaches the listener at first layout, which sets
    // selectedLeaderboardType again.
    fun showLeaderboardTypeSpinner() {
        var selectedPosition = 0
        for ((i, item) in leaderboardTypes.withIndex()) {
            if (selectedLeaderboardType?.id.equals(item.id, false)) {
                selectedPosition = i
            }
        }
        val adapter = FilterSpinnerAdapter(
            this@CHLeaderBoardFilterActivity,
            R.layout.raw_spinner_item_chart,
            android.R.id.text1,
            leaderboardTypes
        )
        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        spinnerOne.adapter = adapter
        spinnerOne.setSelection(selectedPosition)

    }

    // Same lookup as the type spinner; it also makes the year section visible.
    fun showYearSpinner() {
        var selectedPosition = 0
        for ((i, item) in years.withIndex()) {
            if (selectedYear?.id.equals(item.id, false)) {
                selectedPosition = i
            }
        }
        laySpinnerTwo.visibility = View.VISIBLE
        val adapter = FilterSpinnerAdapter(
            this@CHLeaderBoardFilterActivity,
            R.layout.raw_spinner_item_chart,
            android.R.id.text1,
            years
        )
        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        spinnerTwo.adapter = adapter
        spinnerTwo.setSelection(selectedPosition)

    }

    // Same lookup again; it also shows the third section, titled with the overs string.
    fun showOverSlotSpinner() {
        var selectedPosition = 0
        for ((i, item) in overSlots.withIndex()) {
            if (selectedOverSlot?.id.equals(item.id, false)) {
                selectedPosition = i
            }
        }
        laySpinnerThree.visibility = View.VISIBLE
        val adapter = FilterSpinnerAdapter(
            this@CHLeaderBoardFilterActivity,
            R.layout.raw_spinner_item_chart,
            android.R.id.text1,
            overSlots
        )
        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        spinnerThree.adapter = adapter
        spinnerThree.setSelection(selectedPosition)

        tvSpinnerThreeTitle.text = getString(R.string.overs)
    }

    fun readIntentExtras() {
        // The three option lists must be present, since a missing one throws NullPointerException
        // at the !!. The selected values may be absent and then stay null.
        leaderboardTypes =
            intent.extras?.getParcelableArrayList<FilterModel>("leaderboardType")!!
        years = intent.extras?.getParcelableArrayList<FilterModel>("year")!!
        overSlots =
            intent.extras?.getParcelableArrayList<FilterModel>("overSlot")!!
        selectedCountry = intent.extras?.getParcelable<FilterModel>("extra_country_id")
        selectedState = intent.extras?.getParcelable<FilterModel>("extra_state_id")
        selectedCity = intent.extras?.getParcelable<FilterModel>("city_id")
        selectedLeaderboardType =
            intent.extras?.getParcelable<FilterModel>("leaderboardTypeSelected")
        selectedYear = intent.extras?.getParcelable<FilterModel>("yearSelected")
        selectedOverSlot = intent.extras?.getParcelable<FilterModel>("overSlotSelected")
        // childPosition chooses the first spinner's title. A missing key reads as 0 through
        // getInt, giving the batting title. Other values keep the layout's text, which also feeds
        // the screen title.
        val childPosition = intent.extras?.getInt("child_position")
        if (supportActionBar != null) {
            supportActionBar?.elevation = 0.0f
        }
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        when (childPosition) {
            0 -> {
                tvSpinnerOneTitle.text = getString(R.string.batting)
            }
            1 -> {
                tvSpinnerOneTitle.text = getString(R.string.bowling)
            }
            2 -> {
                tvSpinnerOneTitle.text = getString(R.string.fielding)
            }
        }

        title = "${tvSpinnerOneTitle.text} ${getString(R.string.filters)}"
    }

    // Finishes without setResult, so the caller receives RESULT_CANCELED and none of the choices
    // made here.
    override fun onBackPressed() {
        StringUtils.hideKeyboard(this@CHLeaderBoardFilterActivity)
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    override fun onClick(view: View) {
        when (view.id) {
            com.norvirex.rca.R.id.btnApplyFilter -> {
                StringUtils.hideKeyboard(this@CHLeaderBoardFilterActivity)
                Logger.log("Team data ${""}")

                // The result uses the same keys that readIntentExtras reads, lists included, so it
                // has the same shape as the launching intent. The location comes from the live
                // *Filter fields, not the incoming selected* ones.
                val intent = Intent()
                intent.putExtra("leaderboardType", leaderboardTypes)
                intent.putExtra("year", years)
                intent.putExtra("yearSelected", selectedYear)
                intent.putExtra("overSlot", overSlots)
                intent.putExtra("overSlotSelected", selectedOverSlot)
                intent.putExtra("leaderboardTypeSelected", selectedLeaderboardType)
                intent.putExtra("extra_country_id", countryFilter)
                intent.putExtra("extra_state_id", stateFilter)
                intent.putExtra("city_id", cityFilter)
                setResult(Activity.RESULT_OK, intent)
                finish()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            }
            com.norvirex.rca.R.id.btnResetFilter -> {
                resetFilters()
            }
        }
    }

    // The new selections reach the listeners on the next layout. Index 0 is the first country, not
    // an empty choice, so its states or cities are fetched again, unless it is already selected:
    // then no listener fires and a country without states keeps its city section.
    fun resetFilters() {
        spinnerOne.setSelection(0)
        spinnerTwo.setSelection(0)
        spinnerThree.setSelection(0)
        spinnerCountry.setSelection(0)

        // State and city resets apply only to visible sections. Their filters are cleared at once
        // rather than waiting for the listeners.
        if (layState.visibility == View.VISIBLE) {
            spinnerState.setSelection(0)

            stateFilter = null
        }
        if (layCity.visibility == View.VISIBLE) {
            spinnerCity.setSelection(0)

            cityFilter = null
            // While a state section is shown, the city list belongs to the old state, so it stays
            // hidden until a state is picked again.
            if (layState.visibility == View.VISIBLE) {
                layCity.visibility = View.GONE
            }
        }
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The toolbar up arrow acts like back, so it also returns no result; super is still called
        // for the returned value.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object
}
