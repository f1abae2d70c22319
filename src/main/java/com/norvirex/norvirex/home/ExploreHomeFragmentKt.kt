/*
 * Runs an explore screen with a two-page pager: matches at position 0 and tournaments at position
 * 1. It keeps a separate set of filter ids and a filter count for each page. initViewPager builds
 * the pager from the launch intent, and setData then seeds the filters from an open-tournament
 * preset, the user's city and a launch status. After a delay it hands those filters to the current
 * child fragment. The filter menu opens FilterCommonActivity with the current page's FilterValue;
 * the result comes back through onActivityResult and setFilterDataWithCount, which updates the
 * fields, the badge and the child. The badge view exists only after onCreateOptionsMenu runs, so
 * count updates before that do nothing.
 */
package com.norvirex.norvirex.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.HidingScrollListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.GlobalSearchActivityV1
import com.norvirex.norvirex.MatchesLiveFragment
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityTournamentBinding
import com.norvirex.norvirex.filter.FilterCommonActivity
import com.norvirex.norvirex.matches.StartMatchActivityNew
import com.norvirex.norvirex.matches.StartMatchSelectionActivity
import com.norvirex.norvirex.model.FilterValue
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.norvirex.norvirex.tournament.TournamentFragment
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger

import org.json.JSONArray
import org.json.JSONException

/**
 * The fragment is its own tab listener, so every tab change, whether by tap or by swipe, goes
 * through onTabSelected.
 */
class ExploreHomeFragmentKt : androidx.fragment.app.Fragment(),
    TabLayout.OnTabSelectedListener {
    private var binding: ActivityTournamentBinding? = null
    /**
     * Built in initViewPager; the order of its addFragment calls fixes position 0 as matches and
     * position 1 as tournaments, which every currentItem check in this class relies on.
     */
    private var tournamentListPager: CommonPagerAdapter? = null
    private var cityId = 0
    /**
     * Active tournament filter count: it drives the badge while page 1 is current, and
     * getTournamentCity uses it for the "+ N more" suffix.
     */
    private var filterCount: Int = 0

    /**
     * Tournament filter state. The id strings are comma-separated lists, and getTournamentCity
     * splits them on ",".
     */
    private var filterValueTournament: FilterValue? = null
    private var loactionIds: String? = null
    private var ballTypeIds: String? = null
    private var statusIds: String? = null
    private var categoryIds: String? = null
    private var matchInningIds: String? = null

    /**
     * Badge text inside the filter action view; it stays null until onCreateOptionsMenu binds it.
     */
    private var txtViewCount: TextView? = null

    /**
     * Match filter state, kept apart from the tournament fields so each page keeps its own
     * selection.
     */
    private var liveMatchCityIds: String? = null
    private var liveBallTypeIds: String? = null
    private var liveMatchInningIds: String? = null

    private var filterValueMatch: FilterValue? = null
    /**
     * Cached on the first initFragment for page 0 and never cleared; the reset methods reach the
     * child only through this reference.
     */
    private var matchesLiveFragment: MatchesLiveFragment? = null

    /**
     * Read from the launch intent key "Content Type"; getPagerCurrentPosition maps it to the first
     * page shown.
     */
    private var containerContentType: ExploreHomeActivityKt.ContentType = ExploreHomeActivityKt.ContentType.LOOKING

    /**
     * Action view of the filter menu item; the help overlays target it and skip when it is null.
     */
    private var filterView: View? = null
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    /**
     * Launch "extra_status"; a positive value becomes the tournament status filter in
     * setTournamentFilterValue.
     */
    private var status = 0
    private var isHideTopBar = false

    private var isUpdateRequest = false
    private var allTournaments: TournamentFragment? = null
    /**
     * Starts at 1, and setUserCityFilter adds 1 for the city, so it is 2 after setData;
     * resetMatchFilter puts it back to 1, not 0.
     */
    private var liveFilterCount = 1

    /**
     * Holds a single match status id; setFilterDataWithCount cuts a list down to its first entry
     * and falls back to "1" when the value is empty.
     */
    private var liveMatchStatus: String? = "1"


    /**
     * Hides the top card when the list scrolls and shows it again
     */
    val hidingScrollListener = object : HidingScrollListener() {
        override fun onHide() {
            hideViews()
        }

        override fun onShow() {
            showViews()
        }
    }

    /**
     * Applies a FilterCommonActivity result to the page at position: it reads "extra_filter_value"
     * and "extra_filter_count", copies the ids into the page's fields and refreshes the badge. The
     * extras!! calls throw if the result carries no extras.
     */
    fun setFilterDataWithCount(data: Intent?, position: Int) {
        when (position) {
            0 -> {
                liveFilterCount = 0
                val extras = data?.extras
                // getUpdatedFiltersMatch dereferences this with !!, so a result without the
                // parcelable throws on the next call.
                filterValueMatch = data?.getParcelableExtra<FilterValue?>("extra_filter_value")
                liveFilterCount = extras!!.getInt("extra_filter_count")
                getUpdatedFiltersMatch()
                if (Utils.isEmptyString(liveMatchStatus)) {
                    liveMatchStatus = "1"
                } else if (liveMatchStatus!!.contains(",")) {
                    liveMatchStatus = liveMatchStatus?.split(",")?.get(0)
                }

                // Counts of zero or below hide the badge by passing 0.
                if (liveFilterCount > 0) {
                    updateFilterCount(liveFilterCount)
                } else {
                    updateFilterCount(0)
                }
            }

            1 -> {
                filterCount = 0
                filterValueTournament = data?.getParcelableExtra("extra_filter_value") as FilterValue?
                val extras = data?.extras
                filterCount = extras!!.getInt("extra_filter_count")
                getUpdatedFiltersTournament()
                if (filterCount > 0) {
                    updateFilterCount(filterCount)
                } else {
                    updateFilterCount(0)
                }
            }
        }

        // Re-runs onCreateOptionsMenu, which rebinds txtViewCount and reapplies the count for the
        // page that is current.
        activity?.invalidateOptionsMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super so the fragment takes part in the activity's options menu callbacks.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ActivityTournamentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Every later access goes through binding?., so callbacks that arrive after the view is
        // gone become no-ops.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.cardTop?.visibility = View.VISIBLE
        binding?.layoutNoInternet?.root?.visibility = View.GONE

        binding?.collapsingToolbar?.visibility = View.GONE
        initViewPager()

        bindWidgetEventHandler()
    }

    fun initViewPager() {

        // Both extras are read only when present; otherwise isUpdateRequest and status keep their
        // defaults of false and 0.
        if (activity?.intent != null && activity?.intent?.hasExtra("EXTRA_DEEPLINK_FEED_ID") == true) {
            isUpdateRequest =
                activity?.intent?.extras?.getBoolean("EXTRA_DEEPLINK_FEED_ID") ?: false
        }
        if (activity?.intent != null && activity?.intent?.hasExtra("extra_status") == true) {
            status = activity?.intent?.extras?.getInt("extra_status") ?: 0
        }

        binding?.tabLayoutTournament?.tabGravity = TabLayout.GRAVITY_FILL
        binding?.tabLayoutTournament?.tabMode = TabLayout.MODE_SCROLLABLE
        binding?.tabLayoutTournament?.addOnTabSelectedListener(this)

        // The tab count passed is whatever the tab layout holds before setupWithViewPager links it
        // to the pager below.
        tournamentListPager = CommonPagerAdapter(childFragmentManager, binding?.tabLayoutTournament?.tabCount ?: 0)

        // A missing "Content Type" extra gives null, and casting null to the non-null enum type
        // throws, so the launching activity must supply it.
        containerContentType = {
            activity?.intent?.extras?.get("Content Type")
        }() as ExploreHomeActivityKt.ContentType

        tournamentListPager?.addFragment(
            MatchesLiveFragment(),
            getString(R.string.tab_title_matches).uppercase()
        )

        val bundle = Bundle()
        // TournamentFragment receives its own page index through the "position" argument.
        bundle.putInt("position", 1)
        tournamentListPager?.addFragmentWithBundle(
            TournamentFragment(),
            bundle,
            getString(R.string.title_tournament).uppercase()
        )

        binding?.tabLayoutTournament?.setupWithViewPager(binding?.pagerTournament)
        // A limit equal to the page count keeps both children alive, so getFragment can return the
        // page that is not on screen.
        binding?.pagerTournament?.offscreenPageLimit = tournamentListPager?.count ?: 0
        binding?.pagerTournament?.adapter = tournamentListPager

        // Keeps the tab selection in step with swipes, and that selection in turn fires
        // onTabSelected.
        binding?.pagerTournament?.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding?.tabLayoutTournament
            )
        )

        // Must come after the adapter is set, because it sets currentItem and schedules
        // initFragment on the attached children.
        setData()
    }

    fun bindWidgetEventHandler() {

        // Retry only swaps the no-internet layout for the tab content when a network is available;
        // otherwise the tap does nothing.
        binding?.layoutNoInternet?.btnRetry?.setOnClickListener {
            if (Utils.isNetworkAvailable(activity)) {
                binding?.mainLayoutForTab?.visibility = View.VISIBLE
                binding?.layoutNoInternet?.root?.visibility = View.GONE
            }
        }

        // Guests get a login warning bar. Other users get a confirm dialog whose btnAction button
        // opens tournament registration and logs "register_tournament".
        binding?.btnContact?.setOnClickListener {
            if (NorviRex.getApp().isGuestUser) {
                activity?.let {
                    it.showBottomWarningBar(getString(R.string.please_login_msg))
                }
            } else {
                val onClickListener = View.OnClickListener { v ->
                    if (v.id == com.norvirex.norvirex.R.id.btnAction) {
                        startActivity(
                            Intent(
                                activity,
                                TournamentRegistrationActivity::class.java
                            )
                        )

                        // Analytics failures are caught and printed so they cannot interrupt the
                        // flow; the registration screen has already been started.
                        try {
                            FirebaseHelper.getInstance(activity).logEvent("register_tournament")
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                }
                Utils.showAlertNew(
                    activity,
                    getString(com.norvirex.norvirex.R.string.tournament_be_host_title),
                    getString(com.norvirex.norvirex.R.string.tournament_be_host_msg),
                    "",
                    false,
                    3,
                    getString(com.norvirex.norvirex.R.string.register),
                    getString(com.norvirex.norvirex.R.string.btn_cancel),
                    onClickListener,
                    true,
                )

            }
        }

        // The top-card button follows the page: on page 0 it starts a match and logs the source,
        // on any other page it opens tournament registration.
        binding?.btnRegister?.setOnClickListener {
            if (binding?.pagerTournament?.currentItem == 0) {
                startMatchFromMatchesTab()
                try {
                    FirebaseHelper.getInstance(activity).logEvent(
                        "start_a_match",
                        "source",
                        "EXPLORE_TOP_BAR"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                registerTournament()
            }
        }
    }

    /**
     * Guests are stopped with a warning bar before any network call is made.
     */
    fun startMatchFromMatchesTab() {
        if (NorviRex.getApp().isGuestUser) {
            activity.showBottomWarningBar(getString(R.string.please_login_msg))
        } else {
            getScorerTournament()
        }

    }

    /**
     * If the user scores any tournaments, opens the selection screen with that list. An empty list
     * an API error or a JSON parse failure opens StartMatchActivityNew directly.
     */
    fun getScorerTournament() {

        // The dialog is hidden first in the callback, before the isAdded check, so it closes on
        // every outcome.
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("get-tournaments-by-scorer", NorviRex.apiClient.getTournamentByScorer(
            Utils.udid(activity),
            NorviRex.getApp().accessToken
        ), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                // Once the fragment is detached, the callback returns after hiding the dialog, so
                // no activity is started from a detached fragment.
                if (!this@ExploreHomeFragmentKt.isAdded) return
                if (err == null) {
                    try {
                        // The response data must be a JSON array; any other payload raises
                        // JSONException, which falls through to StartMatchActivityNew.
                        val tournamentArray = JSONArray(response!!.data.toString())
                        val tournaments: MutableList<TournamentModel> = ArrayList()

                        for (i in 0 until tournamentArray.length()) {
                            tournaments.add(TournamentModel(tournamentArray.getJSONObject(i)))
                        }

                        if (tournaments.size > 0) {
                            val intent = Intent(
                                activity,
                                StartMatchSelectionActivity::class.java
                            )

                            intent.putParcelableArrayListExtra(
                                "tournaments",
                                tournaments as ArrayList<out Parcelable?>
                            )
                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(activity, true)
                        } else {
                            val intent = Intent(
                                activity,
                                StartMatchActivityNew::class.java
                            )
                            startActivity(intent)

                            Utils.activityChangeAnimationSlide(activity, true)
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                        val intent = Intent(
                            activity,
                            StartMatchActivityNew::class.java
                        )
                        startActivity(intent)

                        Utils.activityChangeAnimationSlide(activity, true)
                    }

                } else {
                    Logger.d("err $err")
                    val intent = Intent(
                        activity,
                        StartMatchActivityNew::class.java
                    )
                    startActivity(intent)

                    Utils.activityChangeAnimationSlide(activity, true)
                }
            }

        })
    }

    /**
     * Guests get the warning bar; otherwise the event is logged before the registration screen
     * opens with a slide transition.
     */
    fun registerTournament() {
        if (NorviRex.getApp().isGuestUser) {
            activity.showBottomWarningBar(getString(R.string.please_login_msg))
        } else {
            try {
                FirebaseHelper.getInstance(activity).logEvent("register_tournament")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            startActivity(
                Intent(
                    activity,
                    TournamentRegistrationActivity::class.java
                )
            )

            Utils.activityChangeAnimationSlide(activity, true)
        }
    }

    /**
     * Over 400 ms it animates the top card's left, top and right margins from 0 up to 8 dp and its
     * corner radius from 0 up to 4 dp; the bottom margin stays 0. Example: if 8 dp comes to 16 px,
     * the margins are 8 px at interpolatedTime 0.5.
     */
    fun showViews() {

        val cornerRadius = 4f
        val margin = Utils.convertDp2Pixels(activity, 8)
        val animation =
            object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    // A fresh RelativeLayout.LayoutParams is created on each frame with no rules,
                    // replacing the card's previous params completely.
                    val params = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(
                        (margin * interpolatedTime).toInt(),
                        (margin * interpolatedTime).toInt(),
                        (margin * interpolatedTime).toInt(),
                        0
                    )
                    binding?.cardTop?.layoutParams = params
                    binding?.cardTop?.radius = Utils.dp2px(resources, cornerRadius) * (interpolatedTime)
                }
            }
        animation.duration = 400L
        binding?.cardTop?.startAnimation(animation)

    }

    /**
     * The reverse of showViews: margins on all four sides, bottom included, go from 8 dp down to
     * 0, and the radius goes from 4 dp down to 0, over 400 ms.
     */
    fun hideViews() {

        val cornerRadius = 4f
        val margin = Utils.convertDp2Pixels(activity, 8)

        val animation =
            object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    // 1.0 makes this a Double, so the radius product below is converted back to
                    // Float.
                    val reverseInterpolation = 1.0 - interpolatedTime
                    val params = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(
                        (margin * reverseInterpolation).toInt(),
                        (margin * reverseInterpolation).toInt(),
                        (margin * reverseInterpolation).toInt(),
                        (margin * reverseInterpolation).toInt()
                    )
                    binding?.cardTop?.layoutParams = params
                    binding?.cardTop?.radius =
                        (Utils.dp2px(resources, cornerRadius) * reverseInterpolation).toFloat()
                }
            }
        animation.duration = 400L
        binding?.cardTop?.startAnimation(animation)

    }

    /**
     * Takes the city from the logged-in user or, for no user, from the saved "pref_city_id". It
     * sets the city filter on both pages and adds one to each count. setData calls it once; a
     * second call would count the city twice.
     */
    fun setUserCityFilter() {
        //set default city filter for matches and tournaments
        val loginUser = NorviRex.getApp().currentUser

        cityId = if (loginUser != null) loginUser.cityId else PreferenceUtil.getInstance(
            activity,
            AppConstants.APP_PREF
        ).getInteger("pref_city_id")

        loactionIds = cityId.toString()


        filterCount++
        liveMatchCityIds = cityId.toString()
        liveFilterCount++
    }

    /**
     * Runs at most once: after the "pref_filter_help" flag is set, it returns at once.
     */
    fun displayFilterHelp() {
        if (PreferenceUtil.getInstance(
                activity,
                AppConstants.APP_PREF
            ).getBoolean("pref_filter_help", false)
        ) {
            return
        }

        try {
            binding?.appBarLayout?.setExpanded(true, true)
            // After 700 ms it shows the overlay and then sets the flag. The flag is written even
            // when filterView is null and showFilterHelp returns without showing anything.
            Handler().postDelayed(Runnable {
                showFilterHelp(filterView)
                PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean(
                    "pref_filter_help",
                    true
                )
            }, 700)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun showFilterHelp(view: View?) {
        if (view == null) {
            return
        }

        // A tap on the language label switches the guide language and rebuilds the overlay so the
        // new strings show; a tap on the target only hides it.
        val onShowCaseClickListener = ShowcaseListener { id, showcaseView ->
            if (id == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(activity)
                showcaseViewBuilder!!.hide()
                showFilterHelp(filterView)
            } else if (id == view.id) {
                showcaseViewBuilder!!.hide()
            }
        }

        // Any earlier overlay is hidden before a new builder replaces it, so only one overlay is
        // shown at a time.
        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(
            activity,
            view
        )
        showcaseViewBuilder!!.setShowcaseShape(0)
            .setTitle(Utils.getLocaleString(activity, R.string.filter))
            .setDescription(Utils.getLocaleString(activity, R.string.filter_help))
            .setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, onShowCaseClickListener)
            .addClickListenerOnView(view.id, onShowCaseClickListener)
            .setShowcaseMargin(Utils.convertDp2Pixels(activity, 4))
        showcaseViewBuilder!!.show()
    }

    /**
     * TOURNAMENT maps to 1, MATCHES and LOOKING map to 0, and any other type maps to -1.
     */
    fun getPagerCurrentPosition(): Int {
        when (containerContentType) {
            ExploreHomeActivityKt.ContentType.TOURNAMENT -> {
                return 1
            }

            ExploreHomeActivityKt.ContentType.MATCHES, ExploreHomeActivityKt.ContentType.LOOKING -> {
                return 0
            }

            else -> {
                return -1
            }
        }
    }

    /**
     * Sends the current page's FilterValue, filter type and title. The request is started from the
     * fragment, so the result comes back to this fragment's onActivityResult under RC_FILTER.
     */
    fun onFilterActivity() {
        val intent = Intent(activity, FilterCommonActivity::class.java)
        if (binding?.pagerTournament?.currentItem == 0) {
            intent.putExtra("extra_filter_value", filterValueMatch)
            intent.putExtra("filterType", "ALL_MATCHES")
            intent.putExtra("activity_title", getString(R.string.matches_filte_title))
        } else {
            intent.putExtra("extra_filter_value", filterValueTournament)
            intent.putExtra("filterType", "ALL_TOURNAMENT")
            intent.putExtra("activity_title", getString(R.string.tournament_filte_title))
        }

        startActivityForResult(intent, RC_FILTER)
        activity?.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }


    /**
     * Implement TabLayout OnTabSelectedListener
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Needed for taps; on a swipe the pager is already on this item.
        binding?.pagerTournament?.currentItem = tab.position

        val pagerPosition = tab.position

        // Runs on every selection, but it pushes filters into a child only the first time that
        // child is cached.
        initFragment(pagerPosition)
        // isHideTopBar hides the card; otherwise the title, button text and activity title follow
        // the page.
        if (isHideTopBar) {
            binding?.cardTop?.visibility = View.GONE
        } else {
            if (binding?.pagerTournament?.currentItem == 0) {
                binding?.tvTopTitle?.text = getString(R.string.start_match_msg)
                binding?.btnRegister?.text = getString(R.string.menu_start_a_match)
                binding?.cardTop?.visibility = View.VISIBLE

                activity?.title = getString(R.string.all_matches)
            } else if (binding?.pagerTournament?.currentItem == 1) {
                binding?.cardTop?.visibility = View.VISIBLE
                binding?.tvTopTitle?.text = getString(R.string.tournament_host_mesg)
                binding?.btnRegister?.text = getString(R.string.register)
                activity?.title = getString(R.string.all_tournaments)
            }
        }

        try {
            FirebaseHelper.getInstance(activity)
                .logEvent("explore_button_click", "tabName", tab.text.toString().uppercase())
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * On the first call for a page whose child is attached, it caches that child, passes it the
     * stored filters and the location label, and then shows the child's filter help. A child with
     * no activity yet is skipped and its cache stays null, so a later call can try again.
     */
    fun initFragment(pagerPosition: Int) {

        val fragmentPosition = tournamentListPager?.getFragment(pagerPosition)
        if (fragmentPosition != null && fragmentPosition.activity != null) {
            when (pagerPosition) {
                0 -> {
                    if (matchesLiveFragment == null) {
                        matchesLiveFragment = fragmentPosition as MatchesLiveFragment
                        matchesLiveFragment!!.setData(
                            liveMatchCityIds,
                            liveBallTypeIds,
                            liveMatchInningIds,
                            true
                        )
                        matchesLiveFragment?.setSpannedTextForFilter(getMatchesCity())
                    }

                    matchesLiveFragment?.displayFilterHelp()
                }

                1 -> {
                    if (allTournaments == null) {
                        allTournaments = fragmentPosition as TournamentFragment?
                        allTournaments?.setFilterData(
                            loactionIds,
                            ballTypeIds, statusIds, categoryIds, matchInningIds
                        )
                        allTournaments?.setSpannedTextForFilter(getTournamentCity())
                    }
                    allTournaments?.displayFilterHelp()
                }
            }
        }

        // Runs even when the child was skipped, so the badge is refreshed for the current page.
        activity?.invalidateOptionsMenu()
    }

    /**
     * Builds the location label for the matches filter. Example: with count 3 and a first city id
     * that resolves to a name, the label is "<name> + 2 more"; if the name lookup is blank, it is
     * the location placeholder plus " + 3 more". A count of 0 gives only the placeholder.
     */
    fun getMatchesCity(): String {
        if (liveFilterCount == 0) {
            return getString(R.string.location_in_square)
        }

        val cityIds = liveMatchCityIds?.split(",")
        var city = ""
        if ((cityIds != null) && cityIds.isNotEmpty()) {
            // Only the first id is looked up. A non-numeric first entry, an empty string included,
            // throws NumberFormatException.
            city = NorviRex.getApp().database.getCityFromId(cityIds[0].toInt()) ?: ""
        }

        return if (city.isBlank()) {
            getString(R.string.location_in_square) + " + " + liveFilterCount + " more"
        } else {
            city + if (liveFilterCount > 1) (" + " + (liveFilterCount - 1) + " more") else ""
        }
    }

    /**
     * Same labelling as getMatchesCity, but it uses filterCount and the tournament location ids.
     */
    fun getTournamentCity(): String {

        if (filterCount == 0) {
            return getString(R.string.location_in_square)
        }

        val cityIds = loactionIds?.split(",")
        var city = ""
        if ((cityIds != null) && cityIds.isNotEmpty()) {
            city = NorviRex.getApp().database.getCityFromId(cityIds[0].toInt()) ?: ""
        }

        return if (city.isBlank()) {
            getString(R.string.location_in_square) + " + " + filterCount + " more"
        } else {
            city + if (filterCount > 1) (" + " + (filterCount - 1) + " more") else ""
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }


    companion object {
        /**
         * The request code onActivityResult matches to tell filter results apart.
         */
        const val RC_FILTER = 501
    }

    /**
     * Handles only RESULT_OK for RC_FILTER. It reads the page current when the result arrives and
     * returns before changing any state if that page's child is not attached. It then applies the
     * result and pushes the updated filters and label into that child.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == RC_FILTER) {
            if (data == null || tournamentListPager == null)
                return

            val fragmentPosition =
                binding?.pagerTournament?.currentItem?.let { tournamentListPager?.getFragment(it) }
            if (fragmentPosition == null || fragmentPosition.activity == null) {
                return
            }
            binding?.pagerTournament?.currentItem?.let { setFilterDataWithCount(data, it) }
            if (binding?.pagerTournament?.currentItem == 0) {
                (fragmentPosition as MatchesLiveFragment).setData(
                    liveMatchCityIds,
                    liveBallTypeIds,
                    liveMatchInningIds,
                    liveMatchStatus
                )
                fragmentPosition.setSpannedTextForFilter(getMatchesCity())
            } else if (binding?.pagerTournament?.currentItem == 1) {
                (fragmentPosition as TournamentFragment?)?.setFilterData(
                    loactionIds,
                    ballTypeIds, statusIds, categoryIds, matchInningIds
                )
                (fragmentPosition).setSpannedTextForFilter(getTournamentCity())
            }
        }
    }


    fun setData() {

        // The initial page comes from containerContentType, so it must be set before initFragment
        // reads currentItem.
        binding?.pagerTournament?.currentItem = getPagerCurrentPosition()

        if (activity?.intent?.hasExtra("extra_is_show_open_tournament") == true) {
            val isShowOpenTournament =
                activity?.intent?.extras?.getBoolean("extra_is_show_open_tournament")
            if (isShowOpenTournament == true)
                // Sets filterCount to 2 (status plus category). setUserCityFilter then adds the
                // city, giving 3; a positive launch status replaces the status and keeps it at 3.
                setOpenTournamentForLookingFor()
        }

        // Must come before setTournamentFilterValue, because that method copies loactionIds, which
        // is set here.
        setUserCityFilter()
        setTournamentFilterValue()
        setMatchFilterValue()


        // initFragment skips children that are not yet attached, so it waits 500 ms after the
        // adapter is set before initialising the current page and the filter help.
        Handler().postDelayed(Runnable {
            binding?.pagerTournament?.currentItem?.let { initFragment(it) }
            displayFilterHelp()
        }, 500)
    }

    /**
     * Rebuilds the tournament FilterValue from the string fields. resetTournamentFilter also calls
     * it, and there a positive launch status is applied again.
     */
    fun setTournamentFilterValue() {
        filterValueTournament = FilterValue()
        filterValueTournament?.cityIds = loactionIds
        filterValueTournament?.tournamentCategories = categoryIds

        // A positive "extra_status" from the launch intent becomes the status filter and counts as
        // one more filter unless a status filter is already set.
        if (status > 0) {
            // Example: status 3 with no status filter set raises filterCount by 1 and stores "3";
            // with the open-tournament status "2" already set, only the value changes to "3".
            if (statusIds.isNullOrEmpty()) filterCount++
            statusIds = status.toString()
        }

        filterValueTournament?.statusIds = statusIds

        filterValueTournament?.ballTypes = ballTypeIds
        filterValueTournament?.matchFormats = matchInningIds
    }

    /**
     * Rebuilds the match FilterValue from the live fields; matches have no category filter.
     */
    fun setMatchFilterValue() {
        filterValueMatch = FilterValue()
        filterValueMatch?.cityIds = liveMatchCityIds
        filterValueMatch?.matchFormats = liveMatchInningIds
        filterValueMatch?.statusIds = liveMatchStatus
        filterValueMatch?.ballTypes = liveBallTypeIds
    }

    /**
     * Copies the match filter result back into the live fields; filterValueMatch must be non-null
     * here.
     */
    fun getUpdatedFiltersMatch() {
        liveMatchCityIds = filterValueMatch!!.cityIds
        liveBallTypeIds = filterValueMatch!!.ballTypes
        liveMatchStatus = filterValueMatch!!.statusIds
        liveMatchInningIds = filterValueMatch!!.matchFormats
    }


    /**
     * Copies the tournament filter result back into the id fields; filterValueTournament must be
     * non-null here.
     */
    fun getUpdatedFiltersTournament() {
        loactionIds = filterValueTournament!!.cityIds
        ballTypeIds = filterValueTournament!!.ballTypes
        statusIds = filterValueTournament!!.statusIds
        categoryIds = filterValueTournament!!.tournamentCategories
        matchInningIds = filterValueTournament!!.matchFormats
    }

    /**
     * Shown only while "pref_key_match_filter_help" is false; the overlay is posted after 100 ms.
     */
    fun displayMatchTournamentFilterHelp() {
        if (PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                .getBoolean("pref_key_match_filter_help", false)
        ) {
            return
        }

        try {
            Handler().postDelayed(Runnable {
                showMatchTournamentFilterHelp(filterView)
            }, 100)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun showMatchTournamentFilterHelp(view: View?) {
        // The flag is written before the null check, so the help counts as shown even when there
        // is no view to point at.
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
            .putBoolean("pref_key_match_filter_help", true)

        if (view == null) {
            return
        }


        val onShowCaseClickListener = ShowcaseListener { id, showcaseView ->
            if (id == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(activity)

                hideShowCase()
                // Rebuilt with the same view after a language change; because the flag is already
                // set, nothing blocks the second display.
                showMatchTournamentFilterHelp(view)
            } else if (id == view.id) {
                hideShowCase()
            }
        }

        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(activity,
            view)
        // Unlike showFilterHelp, this overlay uses shape 1 and a negative margin, and it hides
        // when the target is tapped.
        showcaseViewBuilder!!.setShowcaseShape(1)
            .setTitle(Utils.getLocaleString(activity, R.string.filter))
            .setDescription(Utils.getLocaleString(activity, R.string.match_filter_detail))
            .setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, onShowCaseClickListener)
            .setHideOnTargetClick(view.id, onShowCaseClickListener)
            .setShowcaseMargin(Utils.convertDp2Pixels(activity, -4))
        showcaseViewBuilder!!.show()

    }

    fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }


    /**
     * Presets the tournament filter to status "2" and the first entry of the tournament_category
     * array, replacing any earlier tournament count.
     */
    fun setOpenTournamentForLookingFor() {
        filterCount = 0
        statusIds = "2"
        categoryIds = resources.getStringArray(R.array.tournament_category).get(0)
        // one for the status filter and one for the category filter
        filterCount += 2

        if (filterCount > 0)
            updateFilterCount(filterCount)
        else
            updateFilterCount(0)

        // Rebuilding the menu lets onCreateOptionsMenu show the new count once the badge exists.
        activity?.invalidateOptionsMenu()
    }

    /**
     * Clears every match filter, puts the status back to "1" and sets the count to 1. It pushes
     * the change only to the cached child, so nothing reaches a child before initFragment has
     * cached it. The label afterwards is the placeholder plus " + 1 more".
     */
    fun resetMatchFilter() {
        liveFilterCount = 1
        updateFilterCount(liveFilterCount)
        liveMatchCityIds = null
        liveBallTypeIds = null
        liveMatchInningIds = null
        liveMatchStatus = "1"
        setMatchFilterValue()

        matchesLiveFragment?.setData(liveMatchCityIds, liveBallTypeIds, liveMatchInningIds, liveMatchStatus)
        matchesLiveFragment?.setSpannedTextForFilter(getMatchesCity())
    }

    /**
     * Clears every tournament filter and the count. setTournamentFilterValue then applies a
     * positive launch status again, adding 1 to filterCount after the badge has already been set
     * to 0.
     */
    fun resetTournamentFilter() {
        filterCount = 0
        updateFilterCount(filterCount)
        loactionIds = null
        statusIds = null
        ballTypeIds = null
        categoryIds = null
        matchInningIds = null
        setTournamentFilterValue()

        allTournaments?.setFilterData(
            loactionIds,
            ballTypeIds, statusIds, categoryIds, matchInningIds
        )
        allTournaments?.setSpannedTextForFilter(getTournamentCity())


    }

    /**
     * Does nothing until onCreateOptionsMenu binds txtViewCount. requireActivity throws if the
     * fragment is detached. A count of 0 hides the badge; any other value shows it.
     */
    fun updateFilterCount(count: Int) {
        if (txtViewCount != null)
            requireActivity().runOnUiThread(java.lang.Runnable {
                if (count == 0) {
                    txtViewCount?.visibility = View.GONE
                } else {
                    txtViewCount?.visibility = View.VISIBLE
                    txtViewCount?.text = count.toString()
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        // The action view is kept both as the help overlay target and as the click target that
        // opens the filter screen.
        filterView = menu.findItem(R.id.action_filter).actionView
        val item = menu.findItem(R.id.action_filter)
        menu.findItem(R.id.action_info).isVisible = false

        menu.findItem(R.id.action_filter).isVisible =
            containerContentType != ExploreHomeActivityKt.ContentType.LOOKING

        item.isVisible = true
        // The badge is looked up inside the action view and cast to the app's TextView type.
        txtViewCount = filterView!!.findViewById(R.id.txtCount) as TextView
        filterView?.setOnClickListener {
            onFilterActivity()
        }
        // Each menu rebuild shows the count of the current page: the match count for 0, the
        // tournament count for 1.
        if (binding?.pagerTournament?.currentItem == 0) {
            updateFilterCount(liveFilterCount)
        } else if (binding?.pagerTournament?.currentItem == 1) {
            updateFilterCount(filterCount)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The search type follows the current page. Returning the super result, which is false by
     * default for fragments, leaves the item unconsumed for other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            val intent = Intent(activity, GlobalSearchActivityV1::class.java)

            if (binding?.pagerTournament?.currentItem == 0) {
                intent.putExtra("extra_search_type", "matches")
            } else if (binding?.pagerTournament?.currentItem == 1) {
                intent.putExtra("extra_search_type", "tournaments")
            }
            startActivity(intent)
            Utils.activityChangeAnimationBottom(activity, true)
        }

        return super.onOptionsItemSelected(item)
    }
}
