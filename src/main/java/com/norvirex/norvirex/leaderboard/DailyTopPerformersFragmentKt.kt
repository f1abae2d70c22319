/*
 * Shows a ranked list of top performers in one of two modes: the regular leaderboard and an award
 * ("badge") list. In the regular mode, filters for time (daily, weekly or monthly), location, ball
 * type, over slot and date feed getDailyTopPerformers. In the award mode, setBadgesData switches
 * on isAwardtDTP and getDailyBadgePerformers loads a single unpaged list. Both paths parse the
 * JSON array with Gson into MVPPLayerModel rows and put them in mvpPlayers, which is the list
 * handed to DailyTopPerformersAdapterKt. Banner-ad rows and a challenge card are mixed into the
 * list, and a sponsor banner is passed to the host DailyTopPerformersActivityKt. The host calls
 * setDTPData or setBadgesData after the view exists, and filter screens report back through
 * onActivityResult. getShareBitmap draws the visible list into a shareable image.
 */
package com.norvirex.norvirex.leaderboard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.getChallengesDataForLeaderboard
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentDailyTopPerformersBinding
import com.norvirex.norvirex.filter.FilterActivity
import com.norvirex.norvirex.filter.FilterSpinnerAdapter
import com.norvirex.norvirex.filter.TopPerformerFilterActivity
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.ChallengesData
import com.norvirex.norvirex.model.DailyTopPerformersHelpModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.MVPPLayerModel
import com.norvirex.norvirex.model.PromotionAdModel
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.newsfeed.MiniTopPerformerProfileFragment
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import org.json.JSONException
import retrofit2.Call

/**
 * Implements DateTimePicker.DateTimePickerListener so the date field's picker can report back, and
 * RequestLoadMoreListener so the adapter can ask for the next page through onLoadMoreRequested.
 */
class DailyTopPerformersFragmentKt : Fragment(), DateTimePicker.DateTimePickerListener,
    BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Request code for TopPerformerFilterActivity; the award-mode FilterActivity uses the literal
     * 501 instead, and onActivityResultChild tells the two apart by these values.
     */
    private val RC_FILTER_DTP = 5
    /**
     * The single backing list given to the adapter when it is built; refresh, paging, ad insertion
     * and the challenge card all mutate it, and setChallengesData follows its insert with
     * notifyDataSetChanged.
     */
    val mvpPlayers = ArrayList<MVPPLayerModel>()
    internal var dailyTopPerformersAdapterKt: DailyTopPerformersAdapterKt? = null
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null

    /**
     * Starts as today's date in yyyy-MM-dd and is sent as the date of both the daily query and the
     * badge query; setTimeFilterUI blanks it for weekly and monthly.
     */
    var selectedDate: String? = Utils.getCurrentDateByFormat("yyyy-MM-dd")
    var ballType = "LEATHER"
    /**
     * Over-slot id sent with every leaderboard query; a deep link, setDTPData or the over-slot
     * spinner can replace it.
     */
    var selectedOverSlot: String? = "0-11"
    var selectedWeek: String? = ""
    var selectedMonth: String? = ""
    private var baseResponse: BaseResponse? = null
    /**
     * Mode switch: true only after setBadgesData. It decides which fetch a picked date triggers,
     * which filter screen opens and what a row click does.
     */
    var isAwardtDTP = false
    var storyHome: StoryHome? = null
    internal var dailyTopPerformersHelpModel: DailyTopPerformersHelpModel? = null
    /**
     * -1 means no location has been resolved; both fetch methods return at once while it is
     * negative.
     */
    private var cityId = -1
    /**
     * Key 0 holds the localized "location" label; the whole map is passed to FilterActivity as the
     * "filterMap" extra.
     */
    private var filterMap = HashMap<Int, String>()
    /**
     * Comma-separated city ids, seeded with the single resolved city and replaced by the
     * FilterActivity result.
     */
    private var filterLocation = ""
    /**
     * Stays false until the first leaderboard response has been handled, so load-more requests
     * that arrive earlier only end the load-more footer.
     */
    private var loadmore = false
    /**
     * Holds one of the localized daily, weekly or monthly labels; every branch compares against
     * those strings without regard to case.
     */
    var timeFilter: String? = ""
    var countyFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null

    private var promotionAdModel: PromotionAdModel? = null
    var challengeData: ChallengesData? = null
    /**
     * registerForActivityResult has to run while the fragment is being constructed, which is why
     * this launcher is set up in a property initializer and not in a lifecycle method.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
            }

        }
    /**
     * Parses a comma-separated id string into integers and, as a side effect, updates the location
     * label with the first id. For example "12, 34 ,56" gives [12, 34, 56] and the label shows
     * city 12. An empty string gives an empty list and the label for id -1. A piece that isn't a
     * number makes toInt throw NumberFormatException.
     */
    fun getFilterCities(filterStr: String): ArrayList<Int> {
        val filterCities = ArrayList<Int>()
        if (!Utils.isEmptyString(filterStr)) {
            // The regex also takes in the spaces around each comma, and dropLastWhile removes
            // trailing empty pieces, so "12,34," yields ["12", "34"].
            val filterArray = filterStr.split("\\s*,\\s*".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val list = filterArray.toList()
            for (i in list.indices) {
                filterCities.add(list[i].toInt())
            }
            // The count argument is passed along, but updateFilterCount sets the label from the id
            // alone.
            updateFilterCount(filterCities[0], list.size)
        } else {
            updateFilterCount(-1, 0)
        }

        return filterCities
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through ?. so
     * network callbacks and delayed posts that arrive after the view is gone leave the UI
     * untouched.
     */
    private var binding: FragmentDailyTopPerformersBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentDailyTopPerformersBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy while
        // it sits on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs first so cityId and the location label are settled before any listener can
        // start a fetch.
        initData()
        bindWidgetEventHandler()
    }

    /**
     * Resolves the starting city from the signed-in user, or from the stored preference
     * "pref_city_id" when no user is present. It then shows that city's name from the local
     * database and finally applies any deep-link filter on top.
     */
    fun initData() {
        binding?.run {
            rvDashboard.layoutManager = LinearLayoutManager(activity)
            // TYPE_NULL stops the soft keyboard from opening on the date field; the date can only
            // be changed through the picker.
            tvDate.inputType = InputType.TYPE_NULL
            val userData = NorviRex.getApp().currentUser
            var selectedCityId: Int

            filterMap[0] = getString(R.string.location)

            if (userData != null) {
                selectedCityId = userData.cityId
            } else {
                val mPref = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                selectedCityId = mPref.getInteger("pref_city_id")
            }

            cityId = selectedCityId
            tvChangeLocation.text = NorviRex.getApp().database.getCityFromId(cityId)
            // Seeds the award-mode city list with just this one city, so FilterActivity opens with
            // it pre-selected.
            filterLocation = cityId.toString()
            tvDate.clearFocus()

        }
        // Runs after the defaults so values from the launching link can override the user's city.
        setDefaultAppLinkFilter()

    }

    /**
     * Reads filters from the host activity's launch URI when any path segment equals
     * "top-performers" and the URI has more than six segments. Segments 2 to 6 are read as country
     * id, state id, city id, week and over slot. For example a path of seven segments ending in
     * "3/14/250/12/0-11" gives country 3, state 14, city 250, week "12" and slot "0-11". Each id
     * is looked up in the local database to build the FilterModel objects that
     * TopPerformerFilterActivity and the fetch methods use.
     */
    fun setDefaultAppLinkFilter() {
        var defaultUri = requireActivity().intent.data
        if (defaultUri != null) {

            if (defaultUri.pathSegments != null && defaultUri.pathSegments.isNotEmpty()) {
                if (defaultUri.pathSegments.contains("top-performers")) {
                    if (defaultUri.pathSegments.size > 6) {
                        // A segment that isn't numeric becomes -1, so the matching database lookup
                        // below is made with -1.
                        val countyId = defaultUri.pathSegments[2].toIntOrNull() ?: -1
                        val stateId = defaultUri.pathSegments[3].toIntOrNull() ?: -1
                        // cityId is overwritten here, before the lookup, so the fetch guard sees
                        // the link's city even if no row is found.
                        this.cityId = defaultUri.pathSegments[4].toIntOrNull() ?: -1
                        selectedWeek = defaultUri.pathSegments[5]
                        selectedOverSlot = defaultUri.pathSegments[6]

                        val cityData = NorviRex.getApp().database.getCityFromCityId(cityId)
                        if (cityData != null) {
                            cityFilter = FilterModel().apply {
                                id = cityData.pkCityId.toString()
                            }.also {
                                it.name = cityData.cityName.toString()
                            }

                        }

                        val ctyData = NorviRex.getApp().database.getCountryFromId(countyId)

                        if (ctyData != null) {

                            countyFilter = FilterModel().apply {
                                id = ctyData.pk_CountryId.toString()
                            }.also {
                                it.name = ctyData.countryName.toString()

                            }
                        }

                        val stateData = NorviRex.getApp().database.getStateFromStateId(stateId)
                        if (stateData != null) {
                            stateFilter = FilterModel().apply {
                                id = stateData.pkStateId.toString()
                            }.also {
                                // Links the hierarchy: the state's parent is the country id and
                                // the city's parent is the state id, with 0 when the parent level
                                // is missing.
                                it.parentId = countyFilter?.id?.toInt() ?: 0
                                it.name = stateData.stateName.toString()
                                cityFilter?.parentId = it.id?.toInt() ?: 0

                            }
                        }
                        // The label shows the most specific level that has a positive id: city,
                        // then state, then country. The returns keep a broader level from
                        // overwriting the label, and only the city level changes cityId.
                        cityFilter?.let {
                            if (it.id!!.toInt() > 0) {
                                cityId = it.id!!.toInt()
                                binding?.tvChangeLocation?.text = it.name
                                return
                            }
                        }

                        stateFilter?.let {
                            if (it.id!!.toInt() > 0) {
                                binding?.tvChangeLocation?.text = it.name
                                return
                            }
                        }

                        countyFilter?.let {
                            if (it.id!!.toInt() > 0) {
                                binding?.tvChangeLocation?.text = it.name
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Wires the date field, the location and time chips, list row clicks and the week and month
     * spinners. Each interaction also logs an analytics event.
     */
    fun bindWidgetEventHandler() {
        binding?.run {
            // Opens the picker when the field gains focus. The analytics call sits outside the
            // hasFocus check, so it runs on losing focus as well.
            tvDate.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    Utils.hideKeyboard(activity, v)
                    // The field may show the localized "Today" label in place of a date, so it is
                    // mapped back to today's yyyy-MM-dd string before parsing. A value that
                    // doesn't parse gives 0 as the picker's start time.
                    val strDate = if (binding?.tvDate?.text.toString() == getString(R.string.today)) {
                        Utils.getCurrentDateByFormat("yyyy-MM-dd")
                    } else {
                        binding?.tvDate?.text.toString()
                    }
                    val selectedDate = Utils.getDateFromString(strDate, "yyyy-MM-dd")
                    DateTimePicker(activity).showDatePicker(
                        this@DailyTopPerformersFragmentKt,
                        "yyyy-MM-dd",
                        0,
                        Date().time,
                        selectedDate?.time ?: 0
                    )
                }
                // Analytics failures are caught and printed so logging can't break the date
                // interaction.
                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent("top_performer_interaction", "interactiontype", "changeDate")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The click path repeats the focus path so the picker also opens when the field
            // already has focus and is tapped again.
            tvDate.setOnClickListener {
                Utils.hideKeyboard(activity, this@DailyTopPerformersFragmentKt.view)
                val strDate = if (binding?.tvDate?.text.toString() == getString(R.string.today)) {
                    Utils.getCurrentDateByFormat("yyyy-MM-dd")
                } else {
                    binding?.tvDate?.text.toString()
                }
                val selectedDate = Utils.getDateFromString(strDate, "yyyy-MM-dd")
                DateTimePicker(activity).showDatePicker(
                    this@DailyTopPerformersFragmentKt,
                    "yyyy-MM-dd",
                    0,
                    Date().time,
                    selectedDate?.time ?: 0
                )
                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent("top_performer_interaction", "interactiontype", "changeDate")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The location chip and the time chip both open the same filter screen; only the
            // analytics label differs.
            tvChangeLocation.setOnClickListener {
                onFilterActivity()
                try {
                    FirebaseHelper.getInstance(activity).logEvent(
                        "top_performer_interaction",
                        "interactiontype",
                        "changeLocation"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            tvFilterTime.setOnClickListener {
                onFilterActivity()
                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent("top_performer_interaction", "interactiontype", "changeTime")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Handles taps on whole rows and on the player image, "view match" and "more" child
            // views.
            rvDashboard.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    ad: BaseQuickAdapter<*, *>,
                    v: View,
                    position: Int
                ) {
                    dailyTopPerformersAdapterKt?.data?.get(position)?.let {
                        // Only player rows (itemType 1) respond; banner-ad rows (2) and the
                        // challenge card (3) are ignored here.
                        if (it is MVPPLayerModel && it.itemType == 1) {
                            if (activity != null && dailyTopPerformersAdapterKt != null) {
                                // In award mode a tap opens the mini profile dialog for that
                                // position. Otherwise it toggles the row's layDetail section: it
                                // expands when GONE and collapses otherwise.
                                if (isAwardtDTP) {
                                    val ft = requireActivity().supportFragmentManager
                                    val newFragment: DialogFragment =
                                        MiniTopPerformerProfileFragment.newInstance()
                                    newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                                    val bundle = Bundle()
                                    bundle.putParcelableArrayList(
                                        "extra_new_player_data",
                                        ad.data as ArrayList<MVPPLayerModel>
                                    )
                                    bundle.putInt("position", position)
                                    bundle.putParcelable("extra_help_data", dailyTopPerformersHelpModel)
                                    bundle.putParcelable("extra_story", storyHome)
                                    bundle.putBoolean("extra_is_award_dtp", isAwardtDTP)
                                    newFragment.arguments = bundle
                                    newFragment.isCancelable = true
                                    newFragment.show(ft, "fragment_alert")
                                } else {
                                    // getViewByPosition looks up the detail layout of the row at
                                    // this position inside rvDashboard; the expand or collapse
                                    // choice depends on its current visibility.
                                    if (dailyTopPerformersAdapterKt!!.getViewByPosition(
                                            binding?.rvDashboard,
                                            position,
                                            R.id.layDetail
                                        ).visibility == View.GONE
                                    ) {
                                        Utils.expand(
                                            dailyTopPerformersAdapterKt!!.getViewByPosition(
                                                binding?.rvDashboard,
                                                position,
                                                R.id.layDetail
                                            )
                                        )
                                    } else {
                                        Utils.collapse(
                                            dailyTopPerformersAdapterKt!!.getViewByPosition(
                                                binding?.rvDashboard,
                                                position,
                                                R.id.layDetail
                                            )
                                        )
                                    }
                                }
                            }

                        }
                    }
                }

                // Child clicks apply in both modes: the player image opens the profile dialog,
                // tvViewMatch opens the scoreboard for the row's match, and btnMore opens the
                // challenge's redirection URL.
                override fun onItemChildClick(ada: BaseQuickAdapter<*, *>?, v: View?, position: Int) {
                    dailyTopPerformersAdapterKt?.let {
                        if (v!!.id == R.id.img_player) {
                            val ft = requireActivity().supportFragmentManager
                            val newFragment: DialogFragment =
                                MiniTopPerformerProfileFragment.newInstance()
                            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                            val bundle = Bundle()
                            bundle.putParcelableArrayList(
                                "extra_new_player_data",
                                ada?.data as ArrayList<MVPPLayerModel>?
                            )
                            bundle.putInt("position", position)
                            bundle.putParcelable("extra_help_data", dailyTopPerformersHelpModel)
                            bundle.putParcelable("extra_story", storyHome)
                            bundle.putBoolean("extra_is_award_dtp", isAwardtDTP)
                            // Unlike the row-tap dialog, this one also receives the current time
                            // filter as "extra_top_performer_type".
                            bundle.putString("extra_top_performer_type", timeFilter)
                            newFragment.arguments = bundle
                            newFragment.isCancelable = true
                            newFragment.show(ft, "fragment_alert")
                        } else if (v.id == R.id.tvViewMatch) {
                            val intent =
                                Intent(activity, ScoreBoardActivity::class.java)
                            intent.putExtra("showHeroes", true)
                            intent.putExtra("fromMatch", true)
                            intent.putExtra(
                                "match_id",
                                (it.data[position] as MVPPLayerModel).matchId.toInt()
                            )
                            intent.putExtra("extra_from_notification", true)
                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(activity, true)
                            try {
                                FirebaseHelper.getInstance(activity).logEvent(
                                    "top_performer_interaction",
                                    "interactiontype",
                                    "viewMatch"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if (v.id == R.id.btnMore) {
                            // btnMore belongs to the challenge card row; its challengesData
                            // supplies the URL opened in the in-app browser.
                            Utils.openInAppBrowserWithOutActionbar(
                                requireActivity(),
                                (dailyTopPerformersAdapterKt?.data?.get(position) as MVPPLayerModel?)
                                    ?.challengesData?.redirectionUrl
                            )
                            try {
                                FirebaseHelper.getInstance(activity).logEvent(
                                    "explore_challenges_click",
                                    "source",
                                    "top_performer_leaderboard"
                                )
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            })
            // Each month selection stores the chosen id and runs a full refresh.
            // getDailyTopPerformers reads the spinner's selected item itself, not selectedMonth.
            spinnerMonth.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    val filter = binding?.spinnerMonth?.selectedItem as FilterModel?
                    selectedMonth = filter?.id
                    getDailyTopPerformers(null, null, true)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
            // The week spinner works the same way as the month spinner: each selection stores its
            // id and refreshes from page one.
            spinnerWeek.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    Logger.d("getDailyTopPerformers onItemSelectedListener ")
                    val filter = binding?.spinnerWeek?.selectedItem as FilterModel?
                    selectedWeek = filter?.id
                    getDailyTopPerformers(null, null, true)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
        }
    }

    /**
     * Does nothing once the fragment is detached. Award mode opens FilterActivity with the label
     * map and the current city ids, using request code 501. The regular mode opens
     * TopPerformerFilterActivity with the current time and location filters, using RC_FILTER_DTP.
     * onActivityResultChild handles both results.
     */
    fun onFilterActivity() {

        if (!isAdded)
            return
        if (isAwardtDTP) {

            val intentFilter = Intent(activity, FilterActivity::class.java)
            intentFilter.putExtra("filterMap", filterMap)
            intentFilter.putExtra(
                "title",
                getString(R.string.filter) + " " + getString(R.string.title_daily_top_performers)
            )
            // getFilterCities also resets the location label to the first city as it builds this
            // list.
            intentFilter.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterLocation))
            intentFilter.putExtra("type", "-1")
            startActivityForResult(intentFilter, 501)
        } else {
            val intentFilter = Intent(activity, TopPerformerFilterActivity::class.java)
            intentFilter.putExtra("extra_time_filter", timeFilter)
            intentFilter.putExtra("extra_country_id", countyFilter)
            intentFilter.putExtra("extra_state_id", stateFilter)
            intentFilter.putExtra("city_id", cityFilter)
            startActivityForResult(intentFilter, RC_FILTER_DTP)
        }
    }

    /**
     * Only the id is used: the label becomes that city's name from the local database; the count
     * is ignored.
     */
    fun updateFilterCount(cityId: Int, count: Int) {
        binding?.tvChangeLocation?.text = NorviRex.getApp().database.getCityFromId(cityId)
    }

    /**
     * Shows the location-change guide at most once per install, tracked by a preference flag. The
     * guide is posted 500 ms later on the looper of the calling thread.
     */
    fun displayLocationsHelp() {
        val mPref = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
        if (mPref.getBoolean("pref_kay_top_performers_locations_help", false)) {
            return
        }
        try {
            Handler().postDelayed({ showLocationsHelp(binding?.viewLocation) }, 500)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The flag is stored before the null check, so a missing target view still marks the guide as
     * seen. Tapping the language option switches the guide language, hides the guide and shows it
     * again. Tapping the target view closes it.
     */
    fun showLocationsHelp(view: View?) {
        val mPref = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
        mPref.putBoolean("pref_kay_top_performers_locations_help", true)
        if (view == null)
            return
        val listener = ShowcaseListener { id, _ ->
            if (id == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(activity)
                hideShowCase()
                showLocationsHelp(view)
            } else if (id == view.id) {
                hideShowCase()
            }
        }

        // Any earlier showcase is hidden first so only one overlay is on screen at a time.
        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(activity, view)
        showcaseViewBuilder?.run {
            setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(activity, R.string.location_change))
                .setDescription(Utils.getLocaleString(activity, R.string.top_performers_location_change_help))
                .setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
                .setHideOnTargetClick(view.id, listener)
                .setShowcaseMargin(Utils.convertDp2Pixels(activity, 4))
            show()
        }
    }

    fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }

    /**
     * Today's date is shown as the localized "Today" label while selectedDate keeps the raw
     * yyyy-MM-dd value. The pick then reloads whichever list the current mode uses.
     */
    override fun onDatePicked(date: String) {
        if (date == Utils.getCurrentDateByFormat("yyyy-MM-dd")) {
            binding?.tvDate?.setText(getString(R.string.today))
        } else {
            binding?.tvDate?.setText(date)
        }
        selectedDate = date
        if (isAwardtDTP) {
            getDailyBadgePerformers()
        } else {
            getDailyTopPerformers(null, null, true)
        }
    }

    /**
     * Required by DateTimePickerListener; only date picks are used here.
     */
    override fun onTimePicked(time: String) {
    }

    override fun onDateTimePicked(dateTime: String) {
    }

    /**
     * Loads one page of the regular leaderboard. For the first page both page and datetime are
     * null and refresh is true; paging passes the next page number and the cursor time from the
     * last response with refresh false. The request uses the current time filter: a date for
     * daily, or the spinner's week or month id for weekly or monthly. It also sends the country,
     * state and city ids (-1 when unset), the current year, the ball type and the over slot.
     */
    fun getDailyTopPerformers(page: Long?, datetime: Long?, refresh: Boolean) {

        if (cityId < 0)
            return
        // A progress dialog is shown only for refreshes; paging relies on the adapter's load-more
        // footer.
        val progressDialog =
            if (refresh) Utils.showProgress(activity, true) else null
        var apiCall: Call<JsonObject>? = null
        // Stays -1 for daily queries; it is stamped onto every parsed row as weekMonth.
        var weekMonth = -1
        if (timeFilter.equals(getString(R.string.daily), true))
            apiCall = NorviRex.apiClient.getDailyTopPerformers(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                countyFilter?.id?.toInt() ?: -1,
                stateFilter?.id?.toInt() ?: -1,
                cityFilter?.id?.toInt() ?: -1,
                Calendar.getInstance().get(Calendar.YEAR),
                selectedDate,
                ballType,
                selectedOverSlot,
                page,
                datetime

            )
        else if (timeFilter.equals(getString(R.string.weekly), true)) {
            // The week comes from the spinner's current item, so a spinner with no adapter gives
            // -1.
            val filter = binding?.spinnerWeek?.selectedItem as FilterModel?
            weekMonth = filter?.id?.toIntOrNull() ?: -1
            apiCall = NorviRex.apiClient.getWeeklyTopPerformers(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                countyFilter?.id?.toInt() ?: -1,
                stateFilter?.id?.toInt() ?: -1,
                cityFilter?.id?.toInt() ?: -1,
                Calendar.getInstance().get(Calendar.YEAR),
                weekMonth,
                ballType,
                selectedOverSlot,
                page,
                datetime
            )
        } else if (timeFilter.equals(getString(R.string.monthly), true)) {
            val filter = binding?.spinnerMonth?.selectedItem as FilterModel?
            weekMonth = filter?.id?.toIntOrNull() ?: -1
            apiCall = NorviRex.apiClient.getMonthlyTopPerformers(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                countyFilter?.id?.toInt() ?: -1,
                stateFilter?.id?.toInt() ?: -1,
                cityFilter?.id?.toInt() ?: -1,
                Calendar.getInstance().get(Calendar.YEAR),
                weekMonth,
                ballType,
                selectedOverSlot,
                page,
                datetime

            )
        }


        // The tag lets onStop cancel this request by name.
        ApiCallManager.enqueue("getDailyTopPerformers", apiCall, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, mResponse: BaseResponse?) {
                // A response that arrives after the fragment is detached is dropped before any UI
                // work.
                if (!isAdded)
                    return
                Utils.hideProgress(progressDialog)
                if (errorResponse != null) {
                    Logger.d("getDailyTopPerformers err $errorResponse")
                    // Errors show the empty view with the server's message, and the sponsor banner
                    // is still requested.
                    emptyViewVisibility(errorResponse.code, errorResponse.message, true)
                    getDTPSponsorBannerData()
                    return
                } else {
                    try {
                        baseResponse = mResponse
                        val data = mResponse!!.jsonArray
                        // The list is cleared before parsing on a refresh, so the ad-position
                        // arithmetic below counts from zero.
                        if (refresh)
                            mvpPlayers.clear()
                        val mvpPlayerList = ArrayList<MVPPLayerModel>()
                        Logger.d("getDailyTopPerformers $ballType  --   $data")
                        val gson = Gson()
                        for (i in 0 until data.length()) {
                            val mvpPlayerModel = gson.fromJson(
                                data.getJSONObject(i).toString(), MVPPLayerModel::class.java
                            )

                            // Each row is stamped with the filters of the query that produced it.
                            mvpPlayerModel.countryId = countyFilter?.id?.toInt() ?: -1
                            mvpPlayerModel.stateId = stateFilter?.id?.toInt() ?: -1
                            mvpPlayerModel.cityId = cityFilter?.id?.toInt() ?: -1
                            mvpPlayerModel.year = Calendar.getInstance().get(Calendar.YEAR)
                            mvpPlayerModel.weekMonth = weekMonth
                            mvpPlayerModel.overSlot = selectedOverSlot
                            mvpPlayerModel.ballType = ballType
                            mvpPlayerList.add(mvpPlayerModel)
                            // The number of rows so far plus one decides whether an ad row
                            // follows. With an ad interval of 5 on a fresh list, the fourth player
                            // gives 4 + 0 + 1 = 5, so an ad is inserted. The ad then counts as a
                            // row, and the ninth list entry gives 9 + 0 + 1 = 10, so another ad
                            // follows.
                            addBannerAds(mvpPlayerList.size + mvpPlayers.size + 1, mvpPlayerList)

                        }
                        // The first response builds the adapter over mvpPlayers and registers
                        // load-more. It stops paging at once when the response has no page info.
                        // It also fetches the challenge card and may show the location guide.
                        if (dailyTopPerformersAdapterKt == null) {
                            mvpPlayers.clear()
                            mvpPlayers.addAll(mvpPlayerList)
                            binding?.rvDashboard?.visibility = View.VISIBLE
                            dailyTopPerformersAdapterKt = DailyTopPerformersAdapterKt(
                                requireActivity(),
                                R.layout.raw_daily_top_performers, mvpPlayers, false, false
                            )
                            binding?.rvDashboard?.adapter = dailyTopPerformersAdapterKt
                            emptyViewVisibility(0, "", false)
                            displayLocationsHelp()
                            dailyTopPerformersAdapterKt?.run {
                                setOnLoadMoreListener(this@DailyTopPerformersFragmentKt, binding?.rvDashboard)
                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    loadMoreEnd(true)
                                }
                            }
                            // The challenge card is fetched only when the adapter is first built;
                            // later refreshes reinsert the stored challengeData through
                            // setChallengesData.
                            getChallengesData("-1", ballType, -1, "top_performers_leaderboard")

                        } else {
                            // A refresh swaps in the new rows and scrolls back to the top. Paging
                            // appends the rows and closes the load-more footer.
                            if (refresh) {
                                emptyViewVisibility(0, "", false)
                                dailyTopPerformersAdapterKt?.run {
                                    this.data.clear()
                                    mvpPlayers.clear()
                                    mvpPlayers.addAll(mvpPlayerList)
                                    setNewData(mvpPlayers)
                                    setEnableLoadMore(true)
                                }
                                binding?.rvDashboard!!.scrollToPosition(0)
                                setChallengesData()

                            } else {
                                dailyTopPerformersAdapterKt?.run {
                                    addData(mvpPlayerList)
                                    loadMoreComplete()
                                }
                            }
                            // A nextPage of 0 marks the last page, so load-more is switched off.
                            if (baseResponse != null && baseResponse!!.hasPage()) {
                                if (baseResponse!!.page.nextPage == 0L) {
                                    dailyTopPerformersAdapterKt?.loadMoreEnd(true)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // From here on onLoadMoreRequested may fetch further pages.
                loadmore = true

                if (mvpPlayers.isEmpty()) {
                    val message = getString(R.string.daily_top_performers_empty_stat)
                    emptyViewVisibility(0, message, true)
                }
                getDTPSponsorBannerData()
            }
        })
    }

    /**
     * Requests challenge data for the leaderboard through an Activity extension. On success it
     * stores the result and inserts the card. Errors are ignored and the list stays as it is.
     */
    fun getChallengesData(type: String, ballType: String, matchType: Int, medium: String) {
        requireActivity().getChallengesDataForLeaderboard(object : OnCallBackResponse {
            override fun doOnSuccess(response: Any?) {
                challengeData = response as ChallengesData
                setChallengesData()
            }
            override fun doOnError(err: Any?) {

            }
        }, type, ballType, matchType, medium)
    }

    /**
     * Adds one challenge-card row (itemType 3) per call. With more than five rows the card goes to
     * index 4; otherwise it is appended. For example, with 8 rows the card becomes the fifth row;
     * with 3 rows it becomes the fourth.
     */
    fun setChallengesData() {
        if (challengeData != null) {
            if(mvpPlayers.size > 5) mvpPlayers.add(4, MVPPLayerModel(3, challengeData))
            else mvpPlayers.add(MVPPLayerModel(3, challengeData))
            dailyTopPerformersAdapterKt?.notifyDataSetChanged()
        }
    }

    /**
     * Appends one banner-ad row (itemType 2) to list when ads are allowed for this user. The
     * remote settings must enable leaderboard ads with the value 1, and position must be a
     * positive multiple of the configured ad interval.
     */
    fun addBannerAds(position: Int, list: ArrayList<MVPPLayerModel>) {
        if (activity != null && checkAllowToDisplayAds()) {
            if (NorviRex.getApp().appAdsSetting != null) {
                val isAllowAds =
                    NorviRex.getApp().appAdsSetting.topPerformerLeaderboardListing
                if (isAllowAds != null) {
                    if (isAllowAds == 1) {
                        val mvpPlayerModel = MVPPLayerModel()
                        mvpPlayerModel.itemType = 2
                        Logger.d("here ---- added")
                        var adPosition =
                            NorviRex.getApp().appAdsSetting.topPerformerLeaderboardListingAdPosition

                        // No ad is added when the ad position setting is null or not positive, or
                        // the position is not positive.
                        if (adPosition != null && adPosition > 0 && position > 0) {
                            // With an interval of 5, positions 5, 10 and 15 get an ad and every
                            // other position gets none.
                            if (position % adPosition == 0) list.add(mvpPlayerModel)
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the award list for the selected date, city and ball type. storyHome must already be
     * set by setBadgesData because its typeCode is dereferenced with !!. The call has no paging:
     * every successful response rebuilds the adapter from scratch.
     */
    fun getDailyBadgePerformers() {
        if (cityId < 0)
            return
        val progressDialog =
            Utils.showProgress(activity, true)
        val apiCall = NorviRex.apiClient.getDailyBadgesPerformers(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            storyHome!!.typeCode,
            ballType,
            selectedDate,
            cityId

        )

        ApiCallManager.enqueue("getDailyBadgePerformers", apiCall, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, mResponse: BaseResponse?) {
                if (!isAdded)
                    return
                Utils.hideProgress(progressDialog)
                if (errorResponse != null) {
                    Logger.d("getDailyBadgePerformers err $errorResponse")
                    emptyViewVisibility(errorResponse.code, errorResponse.message, true)

                } else {
                    try {
                        val data = mResponse!!.jsonArray
                        // The list is replaced in full on every response, unlike the regular
                        // leaderboard, which can append pages.
                        mvpPlayers.clear()
                        Logger.d("getDailyBadgePerformers $data")
                        Logger.d("Link " + mResponse.helpLink)
                        val gson = Gson()
                        for (i in 0 until data.length()) {
                            val mvpPlayerModel = gson.fromJson(
                                data.getJSONObject(
                                    i
                                ).toString(), MVPPLayerModel::class.java
                            )

                            mvpPlayers.add(mvpPlayerModel)

                        }

                        if (mvpPlayers.isEmpty()) {
                            val message = getString(R.string.daily_top_performers_empty_stat)
                            emptyViewVisibility(0, message, true)
                        } else {
                            binding?.rvDashboard!!.visibility = View.VISIBLE

                            dailyTopPerformersAdapterKt = DailyTopPerformersAdapterKt(
                                requireActivity(),
                                R.layout.raw_daily_top_performers, mvpPlayers, true,
                                storyHome!!.typeCode == 25
                            )
                            binding?.rvDashboard!!.adapter = dailyTopPerformersAdapterKt
                            emptyViewVisibility(0, "", false)
                            displayLocationsHelp()
                            getChallengesData("-1", ballType, -1, "top_performers_leaderboard")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Switches between the list and the empty view. When empty, the message is set, the action
     * button is hidden, and the illustration is hidden for error code 24000 and shown for any
     * other code. The sponsor banner is then pushed to the host.
     */
    fun emptyViewVisibility(code: Int, msg: String, isEmpty: Boolean) {
        if (isEmpty) {
            binding?.rvDashboard?.visibility = View.GONE
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.viewEmpty?.tvDetail?.text = msg
            binding?.viewEmpty?.btnAction?.visibility = View.GONE
            if (code == 24000) {
                binding?.viewEmpty?.ivImage?.visibility = View.GONE
            } else {
                binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_top_performers_blank_state)
            }
            setBannerMedia()
        } else {
            binding?.viewEmpty?.root?.visibility = View.GONE
            binding?.rvDashboard?.visibility = View.VISIBLE
        }
    }

    /**
     * Cancels the two list requests by their enqueue tags when the fragment stops.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getDailyTopPerformers")
        ApiCallManager.cancelCall("getDailyBadgePerformers")
        super.onStop()
    }

    /**
     * Entry point for the regular leaderboard. It stores the ball type and time filter, defaulting
     * to the daily label when time is empty. It fills in any missing city, country and state
     * filters from cityId, applies a non-empty date or over slot, and installs the over-slot
     * spinner. The fetch itself comes from the spinner's selection listener.
     */
    fun setDTPData(
        ballType: String,
        overSlot: ArrayList<FilterModel>?,
        selectedDate: String?,
        selectedOver: String?,
        time: String?
    ) {
        this.ballType = ballType
        this.timeFilter = if (Utils.isEmptyString(time)) getString(R.string.daily) else time
        // setTimeFilterUI resets selectedDate to today for daily; the selectedDate argument is
        // applied further down, so a passed date wins.
        setTimeFilterUI()

        // cityObj is non-null only when the city filter was just built here; otherwise the country
        // and state lookups query the city again by cityId.
        val cityObj = if (cityFilter == null) {
            NorviRex.getApp().database.getCityFromCityId(this.cityId)?.also { city ->
                cityFilter = FilterModel().apply {
                    id = city.pkCityId.toString()
                }.also {
                    it.name = city.cityName.toString()
                }
            }

        } else {
            null
        }

        if (countyFilter == null) {
            var ctyData =NorviRex.getApp().database.getCountryFromCity(cityObj ?: NorviRex.getApp().database.getCityFromCityId(this.cityId))

            if (ctyData != null) {

                countyFilter = FilterModel().apply {
                    id = ctyData.pk_CountryId.toString()
                }.also {
                    it.name = ctyData.countryName.toString()
                }
            }
        }

        if (stateFilter == null) {
            val stateData = NorviRex.getApp().database.getStateFromCity(cityObj ?: NorviRex.getApp().database.getCityFromCityId(this.cityId))

            if (stateData != null) {
                stateFilter = FilterModel().apply {
                    id = stateData.pkStateId.toString()
                }.also {
                    it.parentId = countyFilter?.id?.toInt() ?: 0
                    it.name = stateData.stateName.toString()
                    // Sets the city's parent to the state id, matching the hierarchy built for
                    // deep links.
                    cityFilter?.parentId = it.id?.toInt() ?: 0
                }
            }
        }
        binding?.tvFilterTime?.visibility = View.VISIBLE
        binding?.tvFilterTime?.text = this.timeFilter

        // A passed date replaces today's and is shown as-is, not as the "Today" label.
        if (!Utils.isEmptyString(selectedDate)) {
            this.selectedDate = selectedDate
            binding?.tvDate?.setText(selectedDate)
        }
        if (!Utils.isEmptyString(selectedOver))
            this.selectedOverSlot = selectedOver

        try {
            FirebaseHelper.getInstance(activity)
                .logEvent(
                    "daily_top_performers_visit",
                    "ballType",
                    ballType,
                    "cityname",
                    cityFilter?.name
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setSpinnerAdapter(overSlot)
    }

    /**
     * Requests the sponsor banner for the current year, ball type, location and time filter. The
     * type is "mvp-" plus the lowercased filter, so "Weekly" becomes "mvp-weekly". On success only
     * the first promotion is kept, and the host is updated either way.
     */
    fun getDTPSponsorBannerData() {
        ApiCallManager.enqueue(
            "getDTPSponsorBannerData",
            NorviRex.apiClient.getDailyTopPerformersBannerData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                Calendar.getInstance().get(Calendar.YEAR),
                ballType,
                countyFilter?.id?.toInt() ?: -1, stateFilter?.id?.toInt() ?: -1, cityFilter?.id?.toInt() ?: -1,
                "mvp-"+timeFilter?.lowercase(),
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, mResponse: BaseResponse?) {
                    // On error the host is still updated, using whatever promotion was kept from
                    // an earlier response.
                    if (error != null) {
                        Logger.d("getDTPSponsorBannerData err $error")
                        setBannerMedia()

                    } else {
                        try {
                            val data = mResponse?.jsonArray
                            Logger.d("getDTPSponsorBannerData: $data")
                            // An empty or missing array keeps the previous promotionAdModel.
                            if (data != null && data.length() > 0) {
                                val bannerType = object : TypeToken<ArrayList<PromotionAdModel>>() {}.type
                                val promotionList: ArrayList<PromotionAdModel>? = Gson().fromJson(
                                    data.toString(),
                                    bannerType
                                )
                                if (promotionList != null && promotionList.isNotEmpty()) {
                                    promotionAdModel = promotionList[0]
                                }
                            }
                            setBannerMedia()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Passes the current promotion to the host only when the host is DailyTopPerformersActivityKt;
     * any other host gets nothing.
     */
    fun setBannerMedia() {
        (activity as? DailyTopPerformersActivityKt)?.setBanner(promotionAdModel)

    }

    /**
     * Entry point for award mode. It stores the story and help data, sets isAwardtDTP, applies a
     * non-empty date, hides the overs section, sets the location prefix from the help title and
     * loads the badge list. It then logs an event named by storyHome.type when that is present.
     */
    fun setBadgesData(
        ballType: String,
        selectedDate: String?,
        storyHome: StoryHome?,
        dailyTopPerformersHelpModel: DailyTopPerformersHelpModel?
    ) {
        this.ballType = ballType
        this.storyHome = storyHome
        this.dailyTopPerformersHelpModel = dailyTopPerformersHelpModel
        isAwardtDTP = true
        if (!Utils.isEmptyString(selectedDate)) {
            this.selectedDate = selectedDate
            binding?.tvDate?.setText(selectedDate)
        }
        binding?.run {
            layOvers.visibility = View.GONE
            tvPostLocation.text = dailyTopPerformersHelpModel?.title.toString() + " in "
        }
        getDailyBadgePerformers()

        try {
            val analyticsKey = storyHome?.type
            if (analyticsKey != null)
                FirebaseHelper.getInstance(activity).logEvent(analyticsKey, "ballType", ballType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Installs the over-slot spinner only for a non-empty list while attached; otherwise the
     * spinner is left untouched. Picking a slot stores its id in selectedOverSlot and refreshes
     * the leaderboard. The initial selection is the entry whose id matches the current
     * selectedOverSlot.
     */
    fun setSpinnerAdapter(filterList: ArrayList<FilterModel>?) {
        if (filterList != null && filterList.isNotEmpty()) {
            if (activity != null) {
                binding?.spinnerOverSlot?.visibility = View.VISIBLE
                val dataAdapter = FilterSpinnerAdapter(
                    activity, R.layout.raw_spinner_item_chart,
                    R.layout.raw_spinner_item_chart, filterList
                )
                dataAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
                binding?.spinnerOverSlot?.adapter = dataAdapter
                try {
                    var position = 0
                    binding?.spinnerOverSlot?.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parentView: AdapterView<*>?,
                                selectedItemView: View?,
                                position: Int,
                                id: Long
                            ) {
                                // The selected item is read from the spinner itself; the position
                                // parameter here shadows the outer position variable and is not
                                // used.
                                val categories = binding?.spinnerOverSlot?.selectedItem
                                if (categories != null) {
                                    val overSlot = categories as FilterModel
                                    selectedOverSlot = overSlot.id
                                    getDailyTopPerformers(null, null, true)
                                }
                                try {
                                    FirebaseHelper.getInstance(activity).logEvent(
                                        "top_performer_interaction",
                                        "interactiontype",
                                        "changeSlot"
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onNothingSelected(parentView: AdapterView<*>) {
                            }
                        }
                    // A list with no id matching selectedOverSlot leaves position at 0, the first
                    // slot.
                    filterList.forEachIndexed { index, filter ->
                        if (selectedOverSlot.equals(filter.id)) {
                            position = index
                        }
                    }

                    binding?.spinnerOverSlot?.setSelection(position)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to onActivityResultChild, which holds the handling for both filter
        // screens.
        onActivityResultChild(requestCode, resultCode, data)
    }

    fun onActivityResultChild(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.d("onactivity result $ballType")
        // Results other than RESULT_OK, or without data, leave every filter unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 501) {
                if (data != null) {
                    // FilterActivity must return "filter_team_data"; a missing extra throws at the
                    // !!.
                    val filterLocation = data.getStringExtra("filter_team_data")!!
                    val updatedFilterData = getFilterCities(filterLocation)

                    // A non-empty list makes its first id the new city and reloads the award list.
                    // An empty string leaves cityId as it was and shows the label for id 0.
                    if (updatedFilterData.size > 0) {
                        updateFilterCount(updatedFilterData[0], updatedFilterData.size)
                        cityId = updatedFilterData[0]
                        this.filterLocation = filterLocation
                        getDailyBadgePerformers()
                    } else {
                        updateFilterCount(0, 0)
                    }
                }
            } else if (requestCode == RC_FILTER_DTP) {
                if (data != null) {
                    // All four filters are replaced by the returned extras, so an extra the screen
                    // leaves out becomes null.
                    timeFilter = data.extras?.getString("extra_time_filter")
                    countyFilter = data.extras?.getParcelable("extra_country_id")
                    stateFilter = data.extras?.getParcelable("extra_state_id")
                    cityFilter = data.extras?.getParcelable("city_id")
                    binding?.run {
                        tvFilterTime.visibility = View.VISIBLE
                        tvFilterTime.text = timeFilter
                        setTimeFilterUI()
                        // The label follows the most specific level with a positive id, but only a
                        // city changes cityId. The fetch guard therefore keeps using the previous
                        // city when only a state or country comes back.
                        if (cityFilter != null && cityFilter!!.id!!.toInt() > 0) {
                            this@DailyTopPerformersFragmentKt.cityId = cityFilter!!.id!!.toInt()
                            tvChangeLocation.text = cityFilter?.name
                        }else if (stateFilter != null && stateFilter!!.id!!.toInt() > 0) {
                            tvChangeLocation.text = stateFilter?.name
                        }else if (countyFilter != null && countyFilter!!.id!!.toInt() > 0) {
                            tvChangeLocation.text = countyFilter?.name
                        }
                        // Only the daily filter reloads here. For weekly or monthly, the adapter
                        // that setTimeFilterUI installs on the week or month spinner drives the
                        // reload through that spinner's selection listener.
                        if(timeFilter.equals(getString(R.string.daily),true)) getDailyTopPerformers(null, null, true)
                    }
                }
            }
        }
    }

    /**
     * Shows the row for the active time filter and hides the other two. It clears the selection
     * values that don't apply; daily also resets selectedDate to today. Weekly and monthly
     * reinstall their spinner adapters from the host activity.
     */
    fun setTimeFilterUI() {
        binding?.run {
            layMonth.visibility = View.GONE
            layWeek.visibility = View.GONE
            layTime.visibility = View.GONE
            if (timeFilter.equals(getString(R.string.daily), true)) {
                layTime.visibility = View.VISIBLE
                selectedWeek = ""
                selectedMonth = ""
                selectedDate = Utils.getCurrentDateByFormat("yyyy-MM-dd")
            } else if (timeFilter.equals(getString(R.string.weekly), true)) {
                layWeek.visibility = View.VISIBLE
                setWeeklyData()
                selectedDate = ""
                selectedMonth = ""
            } else if (timeFilter.equals(getString(R.string.monthly), true)) {
                layMonth.visibility = View.VISIBLE
                setMonthData()
                selectedWeek = ""
                selectedDate = ""
            }
        }
    }

    /**
     * Reads the month options from the host activity; the as cast requires the host to be
     * DailyTopPerformersActivityKt and throws otherwise. With no options, the month row is hidden.
     */
    fun setMonthData() {
        val monthList =
            (activity as DailyTopPerformersActivityKt).filterMonthlyData

        if (monthList != null && monthList.isNotEmpty()) {
            val dataAdapterMonth = FilterSpinnerAdapter(
                activity,
                R.layout.raw_spinner_item_chart, android.R.id.text1,
                (activity as DailyTopPerformersActivityKt).filterMonthlyData
            )
            dataAdapterMonth.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding?.spinnerMonth?.adapter = dataAdapterMonth
        } else {
            binding?.layMonth?.visibility = View.GONE
        }
    }

    /**
     * Same as setMonthData but for week options and the week row.
     */
    fun setWeeklyData() {
        val filterWeeklyData =
            (activity as DailyTopPerformersActivityKt).filterWeeklyData

        if (filterWeeklyData != null && filterWeeklyData.isNotEmpty()) {
            val dataAdapterFilter = FilterSpinnerAdapter(
                activity,
                R.layout.raw_spinner_item_chart, android.R.id.text1,
                (activity as DailyTopPerformersActivityKt).filterWeeklyData
            )
            dataAdapterFilter.setDropDownViewResource(
                R.layout.raw_simple_spinner_dropdown_item
            )

            binding?.spinnerWeek?.adapter = dataAdapterFilter

        } else {
            binding?.layWeek?.visibility = View.GONE
        }
    }

    /**
     * Share text from the last leaderboard response; null before any response arrives.
     */
    fun getShareMessage(): String? {
        return baseResponse?.shareMessage
    }

    /**
     * Builds a share image from the visible rows. From top to bottom it stacks the app logo at y =
     * 10, a 140 px header with the title and filter line, the captured list, and an 80 px footer
     * with the website text. It returns null when the list has no visible children or any step
     * throws.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            if (binding?.rvDashboard == null || binding?.rvDashboard?.childCount == 0)
                return null
            val v = binding?.rvDashboard?.getChildAt(0)
            // Height is estimated as the first child's height times the visible child count. For
            // example, 4 children with the first 180 px tall give 720 px, at the list's width.
            val bmp = loadBitmapFromView(
                binding?.rvDashboard!!,
                binding?.rvDashboard?.width!!,
                v?.height!! * binding?.rvDashboard!!.childCount
            )

            val canvas =
                Canvas(bmp)
            binding?.rvDashboard?.draw(canvas)

            val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            val cricBitmap =
                Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            var tempCanvas = Canvas(cricBitmap)
            var paint: Paint = getPaint(
                R.color.dark_black_text,
                40f,
                getString(R.string.font_sourcesans_pro_regular)
            )
            // The paint is center-aligned, so x is the horizontal middle and 30 is the text
            // baseline.
            tempCanvas.drawText(
                getString(R.string.website_link),
                (tempCanvas.width / 2).toFloat(),
                30f,
                paint
            )


            var secondCricBitmap =
                Bitmap.createBitmap(canvas.width, 140, Bitmap.Config.ARGB_8888)
            tempCanvas = Canvas(secondCricBitmap)
            tempCanvas.drawColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.background_color
                )
            )
            paint = getPaint(
                R.color.dark_black_text,
                Utils.sp2px(resources, 16f).toFloat(),
                getString(R.string.font_sourcesans_pro_semibold)
            )
            // For example "Weekly <title> of <location label>", using the label currently shown in
            // tvChangeLocation.
            tempCanvas.drawText(
                "$timeFilter ${getString(R.string.title_daily_top_performers)} of ${binding?.tvChangeLocation?.text}",
                (tempCanvas.width / 2).toFloat(),
                60f,
                paint
            )

            paint = getPaint(
                R.color.dark_black_text,
                Utils.sp2px(resources, 14f).toFloat(),
                getString(R.string.font_sourcesans_pro_italic)
            )
            // For example "Overs: 0-11, Day - Today" for the daily filter.
            tempCanvas.drawText(
                "Overs: $selectedOverSlot${getTimeFilterLabel()}",
                (tempCanvas.width / 2).toFloat(),
                110f,
                paint
            )

            // Total height is the header, list, logo and footer heights added together, and the
            // width matches the captured list.
            val result = Bitmap.createBitmap(
                bmp.width,
                secondCricBitmap.height + bmp.height + logo.height + cricBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val resultCanvas =
                Canvas(result)
            resultCanvas.drawColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.background_color
                )
            )
            resultCanvas.drawBitmap(
                logo,
                (bmp.width / 2 - logo.width / 2).toFloat(),
                10.toFloat(),
                null
            )
            // The header sits just under the logo; with a 100 px logo it starts at y = 110, and a
            // 720 px list then starts at y = 250.
            resultCanvas.drawBitmap(
                secondCricBitmap,
                0.toFloat(),
                (logo.height + 10).toFloat(),
                null
            )
            resultCanvas.drawBitmap(
                bmp,
                0.toFloat(),
                (secondCricBitmap.height + logo.height + 10).toFloat(),
                null
            )
            // The footer starts 15 px below the list's bottom edge: header + logo + list + 25,
            // while the list ends at header + logo + list + 10.
            resultCanvas.drawBitmap(
                cricBitmap,
                0.toFloat(),
                (
                        secondCricBitmap.height + logo.height +
                                bmp.height + 25
                        ).toFloat(),
                null
            )
            return result
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Returns the suffix for the share image's filter line: ", Day - <date field text>", ", Week -
     * <week name>" or ", Month - <month name>". It returns an empty string when the time filter
     * matches none of the three labels.
     */
    fun getTimeFilterLabel(): String {
        if (timeFilter.equals(getString(R.string.daily), true)) {
            return ", Day - ${binding?.tvDate?.text}"
        } else if (timeFilter.equals(getString(R.string.weekly), true)) {
            val weekly = binding?.spinnerWeek?.selectedItem as FilterModel?
            return ", Week - ${weekly?.name}"
        } else if (timeFilter.equals(getString(R.string.monthly), true)) {
            val weekly = binding?.spinnerMonth?.selectedItem as FilterModel?
            return ", Month - ${weekly?.name}"
        }
        return ""
    }

    /**
     * Draws a view into a new ARGB_8888 bitmap of the given size. It fills the view's own
     * background first, or white when the view has none, and then draws the view.
     */
    fun loadBitmapFromView(v: View, width: Int, height: Int): Bitmap {
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        // Laying the view out at its current bounds keeps its position and size before drawing.
        v.layout(v.left, v.top, v.right, v.bottom)
        val bg = v.background
        if (bg != null) bg.draw(c) else c.drawColor(Color.WHITE)
        v.draw(c)
        return bmp
    }

    /**
     * Builds a center-aligned paint with the given color resource, size in pixels and typeface.
     * The typeface is loaded from the asset path stored in the typefaceName string, so a missing
     * asset throws; inside getShareBitmap that ends in a null result.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val typeFace = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeFace
        paint.textSize = fontSize
        return paint
    }

    /**
     * Fetches the next page only after the first response has been handled and the last response
     * reports a next page. It passes that page number and the response's datetime cursor.
     * Otherwise it ends load-more 1.5 s later so the footer does not stay spinning.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
            Logger.d("Load more")
            val pageNo = baseResponse!!.page.nextPage
            getDailyTopPerformers(pageNo, baseResponse!!.page.datetime, false)

        } else {
            Handler().postDelayed({ dailyTopPerformersAdapterKt?.loadMoreEnd(true) }, 1500)
        }
    }
}
