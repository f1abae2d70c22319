/*
 * Lets the user pick a match format, badge type, badge and a country, state and city for a badge
 * leaderboard, starting from lists and selections passed in the launching intent. The match format
 * and badge type spinners together decide which badges the badge spinner offers, drawn from the
 * passed badge list. Picking a country looks it up in the local database and then loads either its
 * states or its cities from the API, and picking a state loads that state's cities. The incoming
 * country, state and city filters preselect entries and are dropped once the user picks a
 * different parent. Apply returns the selected models under the same extra keys read at launch.
 */
package com.norvirex.norvirex.leaderboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView

import butterknife.ButterKnife

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityBadgeLeaderboardFilterBinding
import com.norvirex.norvirex.filter.FilterSpinnerAdapter
import com.norvirex.norvirex.model.BadgeFilterModel
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.State
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import org.json.JSONException

class BadgeLeaderboardFilterActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityBadgeLeaderboardFilterBinding
    /**
     * Source lists from the launching intent; the three set*Data methods that read them
     * dereference them with !!, so the caller must supply all three.
     */
    var matchFormatList: ArrayList<BadgeFilterModel>? = ArrayList()
    var badgeTypeList: ArrayList<BadgeFilterModel>? = ArrayList()
    var badgeList: ArrayList<BadgeFilterModel>? = ArrayList()
    /**
     * Current choices, updated by the spinner listeners and written to the result intent on apply.
     */
    var selectedMatchFormat: FilterModel? = null
    var selectedBadgeType: FilterModel? = null
    var selectedBadge: FilterModel? = null
    var selectedCountry: FilterModel? = null
    var selectedState: FilterModel? = null
    var selectedCity: FilterModel? = null

    /**
     * Location filters passed in at launch, compared by id to preselect entries when country,
     * state and city lists are built; the country and state listeners null them when the user
     * moves to a different parent.
     */
    var countyFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null

    /**
     * Backing lists for the location spinner adapters; stateList and cityList are cleared and
     * rebuilt on each load.
     */
    var countryList = ArrayList<FilterModel>()
    var stateList = ArrayList<FilterModel>()
    var cityList = ArrayList<FilterModel>()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityBadgeLeaderboardFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ButterKnife.bind(this)

        title = getString(R.string.badge_leaderboard_filter_title)
        // Each lookup yields null when the intent has no extras or lacks the key.
        matchFormatList = intent.extras?.getParcelableArrayList("extra_match_format")
        badgeTypeList = intent.extras?.getParcelableArrayList("extra_badge_type")
        badgeList = intent.extras?.getParcelableArrayList("extra_badge")

        countyFilter = intent.extras?.getParcelable("extra_country_id")
        stateFilter = intent.extras?.getParcelable("extra_state_id")
        cityFilter = intent.extras?.getParcelable("city_id")

        selectedMatchFormat = intent.extras?.getParcelable("extra_match_format_selected")
        selectedBadgeType = intent.extras?.getParcelable("extra_bedge_type_selected")
        selectedBadge = intent.extras?.getParcelable("extra_bedge_selected")

        binding.btnApplyFilter.visibility = View.VISIBLE
        binding.btnApplyFilter.setOnClickListener(this)
        binding.btnResetFilter.visibility = View.VISIBLE
        binding.btnResetFilter.setOnClickListener(this)

        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        Logger.d("state " + selectedState?.name)
        Logger.d("City  ${selectedCity?.name}")
        // The badge spinner is not filled here; setBadgeData fills it from the match format and
        // badge type listeners once they report a selection.
        setMatchFormatData()
        setBadgeTypeData()
        setCountryData()
        bindWidgetEventHandler()
    }


    fun bindWidgetEventHandler() {

        // Match format and badge type both feed the badge filter, so a change to either rebuilds
        // the badge spinner through setBadgeData.
        binding.spinnerBadgeType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                selectedBadgeType = binding.spinnerBadgeType.selectedItem as FilterModel?
                setBadgeData()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.spinnerMatchFormat.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                selectedMatchFormat = binding.spinnerMatchFormat.selectedItem as FilterModel?
                setBadgeData()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.spinnerBadge.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                // Badge names can repeat across formats and types, so the description lookup below
                // matches all three selections, not just the name.
                selectedBadge = binding.spinnerBadge.selectedItem as FilterModel?

                // Description comes from the last badge matching the selected badge, format and type
                val model: BadgeFilterModel? = badgeList?.lastOrNull {
                    it.badgeName == selectedBadge?.name &&
                            it.matchType == selectedMatchFormat?.name &&
                            it.badgeType == selectedBadgeType?.name
                }
                // With no matching badge the description is blanked so an earlier badge's text
                // does not linger.
                if (model != null) {
                    binding.tvBadgeDesc?.text = model.description
                } else {
                    binding.tvBadgeDesc?.text = ""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                selectedBadge = null
                binding.tvBadgeDesc?.text = ""
            }
        }

        binding.spinnerCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // A new country invalidates any chosen state and city; both are nulled before the
                // child lists are reloaded.
                selectedCountry = binding.spinnerCountry.selectedItem as FilterModel?

                selectedState = null
                selectedCity = null

                // Ids are compared as strings here. For example, launched with country 5 and state
                // 12, picking country 7 drops both stored filters, so setStateData then selects
                // the "Select State" placeholder instead of state 12.
                if (selectedCountry?.id != countyFilter?.id) {
                    stateFilter = null
                    cityFilter = null
                }

                // Both child rows stay hidden until setStateData or setCityData shows them after
                // the API answers.
                binding.layState.visibility = View.GONE
                binding.layCity.visibility = View.GONE

                // The country record decides the path: isHavingState equal to 1 loads states;
                // otherwise cities are requested for the whole country with -1 as the state id.
                val country = NorviRex.getApp().database.getCountryFromId(selectedCountry?.id?.toInt()!!)
                if (country.isHavingState == 1) {
                    getStatsData(selectedCountry?.id?.toInt()!!)
                } else {
                    getCitiesData(selectedCountry?.id?.toInt()!!, -1)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Position 0 is the "Select State" placeholder that setStateData inserts, so
                // choosing it clears the state and city and hides the city row.
                if (position > 0) {
                    selectedState = binding.spinnerState.selectedItem as FilterModel?
                    selectedCity = null

                    // Keeps the launch city filter only while the state matches the launch state,
                    // so a city from another state is not preselected.
                    if (selectedState?.id != stateFilter?.id) {
                        cityFilter = null
                    }
                    // parentId holds the state's country id, copied from fkCountryId in
                    // setStateData.
                    getCitiesData(selectedState?.parentId!!, selectedState?.id?.toInt()!!)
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
                // Position 0 is the "Select City" placeholder, which means no city.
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
     * Shows a progress dialog, enqueues the city request under the "getCities" tag and hides the
     * dialog when a response arrives. On an error response it only logs, and the city spinner
     * keeps its previous contents. Otherwise each element of the JSON array becomes a City, and
     * the list goes to setCityData. A JSONException is printed and stops the rebuild.
     */
    fun getCitiesData(countryId: Int, statesId: Int) {
        val progressDialog = Utils.showProgress(this@BadgeLeaderboardFilterActivity, true)
        ApiCallManager.enqueue(
            "getCities",
            NorviRex.apiClient.getCitiesData(
                Utils.udid(this@BadgeLeaderboardFilterActivity),
                NorviRex.getApp().accessToken,
                countryId,
                statesId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(progressDialog)
                    if (err != null) {
                        Logger.d("getCities err $err")
                        return
                    }
                    try {
                        val statsResponse = baseResponse!!.jsonArray
                        val modelList = ArrayList<City>()
                        Logger.d("getCities $statsResponse")
                        val gson = Gson()

                        for (i in 0 until statsResponse.length()) {
                            val model = City(statsResponse.getJSONObject(i))
                            modelList.add(model)
                        }
                        setCityData(modelList)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Same flow as getCitiesData, but for states. It builds a State from each JSON element and
     * hands the list to setStateData, which shows the state row.
     */
    fun getStatsData(countryId: Int) {
        val progressDialog = Utils.showProgress(this@BadgeLeaderboardFilterActivity, true)
        ApiCallManager.enqueue(
            "getStates",
            NorviRex.apiClient.getStatesData(
                Utils.udid(this@BadgeLeaderboardFilterActivity),
                NorviRex.getApp().accessToken,
                countryId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(progressDialog)
                    if (err != null) {
                        Logger.d("getStates err $err")
                        return
                    }
                    try {
                        val statsResponse = baseResponse!!.jsonArray
                        val modelList = ArrayList<State>()
                        Logger.d("getStates $statsResponse")
                        val gson = Gson()

                        for (i in 0 until statsResponse.length()) {
                            val model = State(statsResponse.getJSONObject(i))
                            modelList.add(model)
                        }
                        setStateData(modelList)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Wraps each match format in a FilterModel and preselects the one whose name equals the
     * incoming selection, ignoring case. When several match, the last one wins; with no match or
     * no selection, position 0 is used. For example, formats T20 and ODI with "odi" selected give
     * position 1.
     */
    fun setMatchFormatData() {
        val arrayList = ArrayList<FilterModel>()
        for (item in matchFormatList!!) {
            arrayList.add(FilterModel(item.id.toString(), item.matchType.toString(), false))
        }

        var posC = 0
        for (i in 0 until arrayList.size) {
            if (arrayList[i].name!!.equals((selectedMatchFormat?.name), true)) {
                arrayList[i].isCheck = true
                posC = i
            } else {
                arrayList[i].isCheck = false
            }
        }
        val countrySpinnerAdapter =
            FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, arrayList)
        countrySpinnerAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerMatchFormat.adapter = countrySpinnerAdapter
        binding.spinnerMatchFormat.setSelection(posC)
    }

    /**
     * Same pattern as setMatchFormatData, applied to badge types.
     */
    fun setBadgeTypeData() {
        val arrayList = ArrayList<FilterModel>()
        for (item in badgeTypeList!!) {
            arrayList.add(FilterModel(item.id.toString(), item.badgeType.toString(), false))
        }

        var posC = 0
        for (i in 0 until arrayList.size) {
            if (arrayList[i].name.equals((selectedBadgeType?.name), true)) {
                arrayList[i].isCheck = true
                posC = i
            } else {
                arrayList[i].isCheck = false
            }
        }
        val countrySpinnerAdapter =
            FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, arrayList)
        countrySpinnerAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerBadgeType.adapter = countrySpinnerAdapter
        binding.spinnerBadgeType.setSelection(posC)
    }


    /**
     * Keeps only badges whose type and match format equal the selected names exactly, with case
     * counting here. It then preselects the previously chosen badge by name, ignoring case,
     * falling back to position 0. If nothing passes the filter, the spinner gets an empty adapter.
     */
    fun setBadgeData() {
        Logger.d("setBadgeData ")
        val arrayList = ArrayList<FilterModel>()
        val filteredModelList = ArrayList<BadgeFilterModel>()

        for (member in badgeList!!) {
            if (member.badgeType == selectedBadgeType?.name && member.matchType == selectedMatchFormat?.name) {
                filteredModelList.add(member)
            }
        }

        for (item in filteredModelList) {
            arrayList.add(FilterModel(item.id.toString(), item.badgeName.toString(), false))
        }

        var posC = 0
        for (i in 0 until filteredModelList.size) {
            if (arrayList[i].name.equals((selectedBadge?.name), true)) {
                arrayList[i].isCheck = true
                posC = i
            } else {
                arrayList[i].isCheck = false
            }
        }
        val countrySpinnerAdapter =
            FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, arrayList)
        countrySpinnerAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerBadge.adapter = countrySpinnerAdapter
        binding.spinnerBadge.setSelection(posC)
    }

    /**
     * Builds the country spinner from the local database and preselects the launch country by
     * comparing ids as integers. A null filter id leaves position 0. With no countries, no adapter
     * is set, so no country event fires and no states or cities load.
     */
    fun setCountryData() {
        val countryList2 = NorviRex.getApp().database.countries
        var posC = 0
        if (countryList2.size > 0) {
            for (i in 0 until countryList2.size) {
                val countryFilter = FilterModel()
                countryFilter.id = "" + countryList2[i].pk_CountryId
                countryFilter.name = countryList2[i].countryName
                countryFilter.isCheck = false

                val condition = countyFilter?.id != null
                val isSame =
                    condition && countryFilter.id.toInt() == countyFilter?.id?.toInt()

                if (isSame) {
                    countryFilter.isCheck = true
                    posC = i
                }

                this.countryList.add(countryFilter)
            }

            val countrySpinnerAdapter =
                FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, this.countryList)
            countrySpinnerAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerCountry.adapter = countrySpinnerAdapter
            binding.spinnerCountry.setSelection(posC)
        }
    }

    /**
     * Rebuilds the state spinner with a "Select State" placeholder (id -1) at index 0. Real states
     * therefore sit one place later, and a match at loop index i selects position i + 1. For
     * example, states with ids 3 and 9 and a launch state of 9 select position 2. An empty list
     * hides both the state and city rows.
     */
    fun  setStateData(states: ArrayList<State>){
        binding.layState.visibility = View.VISIBLE
        stateList.clear()
        val stateFilter = FilterModel()
        stateFilter.id = "-1"
        stateFilter.name = "Select State"
        stateFilter.isCheck = false
        stateList.add(stateFilter)
        if (states.size > 0) {
            var posC = 0
            for (i in states.indices) {
                val stateFilter = FilterModel()
                stateFilter.id = "" + states[i].pkStateId
                stateFilter.parentId = states[i].fkCountryId
                stateFilter.name = states[i].stateName
                stateFilter.isCheck = false

                val condition = this.stateFilter?.id != null
                val isSame =
                    condition && stateFilter.id.toInt() == this.stateFilter?.id?.toInt()

                if (isSame) {
                    stateFilter.isCheck = true
                    posC = i + 1
                }
                stateList.add(stateFilter)
            }
            val stateSpinnerAdapter =
                FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, stateList)
            stateSpinnerAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerState.adapter = stateSpinnerAdapter
            binding.spinnerState.setSelection(posC)
        }else{
            binding.layState.visibility = View.GONE
            binding.layCity.visibility = View.GONE
        }
    }

    /**
     * Like setStateData, but the "Select City" placeholder is added only when cities exist. An
     * empty list just hides the city row, leaving cityList empty.
     */
    fun  setCityData(cities: ArrayList<City>){
        binding.layCity.visibility = View.VISIBLE
        cityList.clear()
        if (cities.size > 0) {
            val cityFilter = FilterModel()
            cityFilter.id = "-1"
            cityFilter.name = "Select City"
            cityFilter.isCheck = false
            cityList.add(cityFilter)

            var posC = 0
            for (i in cities.indices) {
                val cityFilter = FilterModel()
                cityFilter.id = "" + cities[i].pkCityId
                cityFilter.parentId = cities[i].fkStateId
                cityFilter.name = cities[i].cityName
                cityFilter.isCheck = false

                val condition = this.cityFilter?.id != null
                val isSame =
                    condition && cityFilter.id.toInt() == this.cityFilter?.id?.toInt()

                if (isSame) {
                    cityFilter.isCheck = true
                    posC = i + 1
                }
                cityList.add(cityFilter)
            }

            val cityAdapter =
                FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, cityList)
            cityAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)

            binding.spinnerCity.adapter = cityAdapter
            binding.spinnerCity.setSelection(posC)
        }else{
            binding.layCity.visibility = View.GONE
        }
    }

    /**
     * Home goes through onBackPressed, so it leaves without a result; super is still called
     * afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        when (id) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only location choices are reset; match format, badge type and badge keep their selections.
     * Moving the country spinner to 0 can trigger the country listener, which reloads states or
     * cities. State and city are reset only when their rows are visible.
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
     * Finishes without calling setResult, so the caller sees a cancelled result and keeps its old
     * filters.
     */
    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this)
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Unset selections are written as null extras, so the caller can tell "none" apart
            // from a chosen value under each key.
            R.id.btnApplyFilter -> {
                Utils.hideSoftKeyboard(this)
                var teamId = ""
                Logger.d("Team data $teamId")
                val intent = Intent()
                intent.putExtra("extra_bedge_type_selected", selectedBadgeType)
                intent.putExtra("extra_match_format_selected", selectedMatchFormat)
                intent.putExtra("extra_bedge_selected", selectedBadge)
                intent.putExtra("extra_country_id", selectedCountry)
                intent.putExtra("extra_state_id", selectedState)
                intent.putExtra("city_id", selectedCity)
                setResult(Activity.RESULT_OK, intent)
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
