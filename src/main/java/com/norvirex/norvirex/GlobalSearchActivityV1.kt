/*
 * Runs the global search screen: it works out a search type and a default tab from the launch
 * intent, builds one search page per tab, and sends the typed query to the visible page after a
 * short delay. initControl reads a deep-link path or intent extras into searchType and
 * defaultTabType. It then fills searchTabs from a fixed list or from the server, and
 * initPageControls turns those tabs into a ViewPager with custom tab views and a rotating hint. A
 * search goes through performSearch, which clears the per-type fragment fields and waits 500 ms
 * before calling initFragment. initFragment gives the query to a tab's fragment only while that
 * type's field is still null. Alongside this, getRecentSearch fills the recent, trending and
 * shortcut panels, and taps on those panels lead back into performSearch or open other screens.
 */
package com.norvirex.norvirex

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.chipcloud.ChipListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.association.AssociationActivity
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.databinding.ActivityGlobalSearchScreenBinding
import com.norvirex.norvirex.leaderboard.GlobalLeaderBoardActivityKt
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.marketplace.adapter.RecentSearchAdapterKt
import com.norvirex.norvirex.model.DressingRoomConfig
import com.norvirex.norvirex.model.PopularShortcutModel
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TrendingModel
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.team.ArrangeMatchActivityKt
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity
import com.norvirex.norvirex.user.BarcodeScannerActivityKt
import com.norvirex.norvirex.user.ConnectionsActivityKt
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import org.json.JSONException

/**
 * Acts as its own tab listener, so a tab selection runs initFragment and restyles the tab. All
 * search state below lives in mutable fields shared by the UI callbacks, the API callbacks and the
 * delayed Handler and Timer tasks.
 */
class GlobalSearchActivityV1() : MultiLingualBaseActivity(), TabLayout.OnTabSelectedListener {
    /**
     * The fragment fields below work as a per-search cache keyed by tab type code. A non-null
     * field means that type's fragment has already been given the current query, and
     * nullAllFragments resets all of them before each new search.
     */
    private var playersFragment: GlobalSearchFragmentV1Kt? = null
    private var teamsFragment: GlobalSearchFragmentV1Kt? = null
    private var tournamentFragment: GlobalSearchFragmentV1Kt? = null
    private var matchesFragment: GlobalSearchFragmentV1Kt? = null
    private var commentatorFragment: GlobalSearchFragmentV1Kt? = null
    private var marketFragment: GlobalSearchFragmentV1Kt? = null
    private var umpireFragment: GlobalSearchFragmentV1Kt? = null
    private var scorerFragment: GlobalSearchFragmentV1Kt? = null
    private var academyFragment: GlobalSearchFragmentV1Kt? = null
    private var groundFragment: GlobalSearchFragmentV1Kt? = null
    private var tournamentOrganizerFragment: GlobalSearchFragmentV1Kt? = null
    private var shopFragment: GlobalSearchFragmentV1Kt? = null
    /**
     * Stays null until initPageControls runs, so getCurrentTabByType returns 0 and
     * pagerAdapter?.getFragment yields null before the tabs are built.
     */
    var pagerAdapter: CommonPagerAdapter? = null

    /**
     * Only ever cancelled, in onStop, in the code shown here.
     */
    private var pagerTimer: Timer? = Timer()
    /**
     * Debounce timer for performSearch. It is replaced on every search because a cancelled
     * java.util.Timer rejects new tasks.
     */
    private var timer: Timer? = Timer()
    /**
     * Milliseconds performSearch waits before it shows results and loads the current tab.
     */
    private val DELAY = 500L

    private var trendingList = ArrayList<TrendingModel>()
    /**
     * Chip indexes from the chip cloud are looked up in this list, so its order must match the
     * order passed to addShortcutsChips.
     */
    internal var shortcutsList = ArrayList<PopularShortcutModel>()
    /**
     * Mode of the right-hand toolbar icon: 0 opens the barcode scanner, 1 runs a search, and any
     * other value (initFragment sets 2) clears the current search.
     */
    internal var isEnableSearch: Int = 0
    /**
     * Tab definitions as text and type code. Their order becomes the pager order, and the type
     * codes select the branch in initFragment.
     */
    internal var searchTabs: ArrayList<TitleValueModel>? = ArrayList()
    /**
     * Empty for the general search screen. Otherwise it holds an extra value or "cricInsights" for
     * https deep links, and the when blocks in initControl, tvViewAllTrending and initFragment
     * branch on it.
     */
    private var searchType: String = ""
    /**
     * Type code of the tab to open first. If no tab in searchTabs has this type, the pager stays
     * on index 0.
     */
    private var defaultTabType: String = ""
    lateinit var binding: ActivityGlobalSearchScreenBinding

    internal var recentSearchAdapterKt: RecentSearchAdapterKt? = null
    internal var trendingSearchAdapterKt: TrendingSearchAdapterKt? = null
    /**
     * Kept in a field so the banner click listener reads the parsed config when the click happens.
     */
    private var dressingRoomConfig: DressingRoomConfig? = null
    /**
     * One "Search <tab>" line per tab. These lines rotate through the search field's text
     * switcher.
     */
    private var tabListHints = ArrayList<String>()
    /**
     * Index of the hint currently shown. hintChangeRunnable wraps it back to 0 when it reaches
     * statementsCount.
     */
    var currentIndex = 0
    var statementsCount = 0
    /**
     * Created on first use in setQuickInsightsStatement. It carries only the hint-rotation
     * runnable, which onDestroy removes.
     */
    private var handler: Handler? = null
    /**
     * When true, performSearch accepts an empty query. Every call site shown sets it to false
     * first, so an empty field always gets the validation bar.
     */
    private var isDefaultSearch: Boolean = false
    private var liveStreamProviderFragment: GlobalSearchFragmentV1Kt? = null
    private var associationFragment: GlobalSearchFragmentV1Kt? = null
    private var clubFragment: GlobalSearchFragmentV1Kt? = null

    /**
     * Stops the 3-second hint loop from posting again after destroy. The 1200 ms text updates use
     * separate Handlers and instead check isFinishing.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * The binding must exist before initControl, because initControl writes hints and visibilities
     * into it. bindWidgetEventHandler runs last, and its final line blanks the hint that
     * initControl set, so the rotating text switcher becomes the visible prompt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityGlobalSearchScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initControl()
        setDressingRoomBanner()

        bindWidgetEventHandler()
    }

    /**
     * Advances to the next hint and wraps around, for example 0 → 1 → 2 → 0 with three tabs.
     * setQuickInsightsStatement reposts this runnable, so the two form a loop every 3 seconds. The
     * size check skips the update if tabListHints is shorter than statementsCount.
     */
    private var hintChangeRunnable = Runnable {
        currentIndex++
        if (currentIndex == statementsCount) {
            currentIndex = 0
        }
        if (currentIndex < tabListHints.size) {
            setQuickInsightsStatement(tabListHints[currentIndex])
        }
    }

    /**
     * Shows a hint after 1200 ms and, when there are at least two hints, restarts the rotation
     * 3000 ms later. Each call first removes any pending rotation, so there is only ever one loop.
     * With three tabs, the first hint appears at 1.2 s, the runnable fires at 3 s and shows the
     * next hint at 4.2 s, and so on. With one tab the hint is shown once and never rotates.
     */
    fun setQuickInsightsStatement(statement: String) {
        if (handler == null)
            handler = Handler()

        if (statementsCount > 1) {
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed(hintChangeRunnable, 3000)
        }

        Handler().postDelayed({
            if (!isFinishing) {
                // The statement is parsed as compact HTML, so markup in a tab's text is rendered
                // rather than shown as characters.
                binding.viewSearch.textSwitchesStatement.setText(
                    Html.fromHtml(
                        statement,
                        Html.FROM_HTML_MODE_COMPACT
                    )
                )
            }
        }, 1200)
    }

    /**
     * Builds the pager from searchTabs and selects the default tab. The tab area is made INVISIBLE
     * here rather than GONE, which still lets initFragment's visibility test pass when a tab is
     * first selected. This method may run from the delayed post in initControl or from the
     * getGlobalSearchTabs callback.
     */
    fun initPageControls() {
        binding.mainLayoutForTab.visibility = View.INVISIBLE
        val fm = supportFragmentManager
        // Created with the number of tabs the TabLayout holds at this moment, before any fragments
        // are added.
        pagerAdapter = CommonPagerAdapter(fm, binding.tabLayout.tabCount)

        var defaultTabIndex = 0
        searchTabs?.let {
            // The hint list is rebuilt on each call, so it always matches the tabs added to this
            // adapter.
            tabListHints = ArrayList()
            for (i in 0 until it.size) {
                // The hint uses the lowercased tab text. For example, a tab titled "Team" gives
                // "Search team".
                tabListHints.add("Search ${it[i].text.lowercase()}")
                pagerAdapter?.addFragment(
                    GlobalSearchFragmentV1Kt.newInstance(
                        it[i].type
                    ), it[i].text
                )
                // If several tabs share the default type, the last match wins. If none match,
                // defaultTabIndex stays 0.
                if (defaultTabType == it[i].type) {
                    defaultTabIndex = i
                }
            }
            // Gives the text switcher its two factory views before setQuickInsightsStatement
            // writes into it.
            loadAnimations()
            currentIndex = 0
            // Hint rotation only starts when there are two or more tabs.
            statementsCount = tabListHints.size
            if (currentIndex < tabListHints.size) {
                setQuickInsightsStatement(tabListHints[currentIndex])
            }
        }

        with(binding) {
            viewPager.adapter = pagerAdapter
            // The pager does not save or restore its own state, such as the current page, when the
            // activity is recreated.
            viewPager.isSaveEnabled = false
            viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
            // Keeps every tab's fragment alive, so the cached fragment fields and
            // pagerAdapter.getFragment keep pointing at attached pages. The !! relies on
            // pagerAdapter being assigned at the top of this method.
            viewPager.offscreenPageLimit = pagerAdapter!!.count


            // The listener is added before setupWithViewPager, so selections made while the tabs
            // are filled in also reach onTabSelected.
            tabLayout.addOnTabSelectedListener(this@GlobalSearchActivityV1)
            // Rebuilds the tabs from the adapter's page titles, so custom tab views can only be
            // attached after this call.
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
            // More than three tabs makes the strip scrollable. The 7-tab ecosystem list scrolls,
            // while a 1-tab search such as "player" uses fixed mode.
            if ((pagerAdapter?.count ?: 0) > 3)
                tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            else
                tabLayout.tabMode = TabLayout.MODE_FIXED



            // onTabSelected and onTabUnselected restyle these custom views and look up tvTabText
            // inside them.
            for (i in 0 until binding.tabLayout.tabCount) {
                val tab = binding.tabLayout.getTabAt(i)
                tab?.customView = pagerAdapter?.getTabView(i, this@GlobalSearchActivityV1)
            }

            // Switches to the default tab after 500 ms. Moving to a different page selects its
            // tab, which runs initFragment through onTabSelected.
            Handler().postDelayed({ viewPager.currentItem = defaultTabIndex }, 500)
        }
    }

    /**
     * Sets up the hint text switcher: its factory inflates raw_text_view_item_hint for each of the
     * switcher's views, and new text slides up in while the old text slides up out.
     */
    fun loadAnimations() {
        binding.viewSearch.textSwitchesStatement.setFactory {
            LayoutInflater.from(this)
                .inflate(
                    R.layout.raw_text_view_item_hint,
                    null
                )
        }
        binding.viewSearch.textSwitchesStatement.inAnimation = AnimationUtils.loadAnimation(
            this,
            R.anim.slide_up
        )
        binding.viewSearch.textSwitchesStatement.outAnimation = AnimationUtils.loadAnimation(
            this,
            R.anim.slide_up_out
        )
        binding.viewSearch.textSwitchesStatement.visibility = View.VISIBLE
    }

    internal var cityId = 0
    /**
     * Fixes cityId, searchType and defaultTabType from the launch intent, prepares the toolbar,
     * and then starts building tabs in the way searchType calls for. The tab pager is not built
     * here directly. It comes later, from a 500 ms post or from the tab API callback.
     */
    fun initControl() {
        // Reads 0 when the extra is missing, which then triggers the fallbacks below.
        cityId = intent.getIntExtra("cityId", 0)
        // A nonzero cityId extra is kept. Otherwise logged-in users get their profile city and
        // guests read pref_city_id.
        cityId = if (cityId != 0) {
            cityId
        } else if (!NorviRex.getApp().isGuestUser) {
            NorviRex.getApp().currentUser.cityId
        } else {
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .getInteger("pref_city_id")
        }

        with(binding) {
            viewSearch.imgToolBack.setImageResource(R.drawable.ic_back_arrow_dark)
            viewSearch.imgToolCross.visibility = View.VISIBLE
            viewSearch.imgToolCross.setImageResource(R.drawable.search_btn)
            // Starts in search mode 1. Only the general-search branch below switches the icon to
            // the QR scanner (mode 0).
            isEnableSearch = 1

            // Any data URI whose text contains "https" is treated as a deep link. Every other
            // launch reads its choices from the extras.
            if (intent.data != null && intent.data.toString()
                    .contains("https")
            ) {
                val uri = intent.data
                Logger.d("URI $uri")
                uri?.let {
                    val segments = uri.pathSegments
                    Logger.d("URI size ${segments.size}   $segments")
                    // Path segments are checked as whole words in the order player, match,
                    // tournament, team, ground, and the first one present wins. For example,
                    // segments ["team", "player"] give "2", because "player" is checked first. A
                    // path with none of these words still sets cricInsights but leaves
                    // defaultTabType empty, so the first tab opens.
                    if (segments.size > 0) {
                        searchType = "cricInsights"

                        if (segments.contains("player")) {//player
                            defaultTabType = "2"
                        } else if (segments.contains("match")) {//match
                            defaultTabType = "4"
                        } else if (segments.contains("tournament")) {//tournament
                            defaultTabType = "3"
                        } else if (segments.contains("team")) {//team
                            defaultTabType = "1"
                        } else if (segments.contains("ground")) {//ground
                            defaultTabType = "8"
                        }

                        // Writes the derived values back into the launch intent, so later reads of
                        // these extras match what was decided here.
                        intent.putExtra("extra_search_type", searchType)
                        intent.putExtra("extra_selected_tab_name", defaultTabType)
                    }
                }
            } else {
                if (intent.hasExtra("extra_search_type"))
                    searchType = intent.extras?.getString(
                        "extra_search_type",
                        ""
                    ).toString()

                if (intent.hasExtra("extra_selected_tab_name"))
                    defaultTabType = intent.extras?.getString(
                        "extra_selected_tab_name",
                        ""
                    ) ?: ""
            }

            // Single-type searches add one tab with a fixed code and build the pager after 500 ms.
            // ecosystem and cricInsights replace searchTabs with a fixed list. Any other value,
            // including the empty string, is the general screen, which loads its tabs from the
            // server and shows the QR icon.
            when (searchType) {
                "player" -> {
                    viewSearch.edtToolSearch.hint = getString(R.string.search_player)
                    laySearchSuggestion.visibility = View.GONE
                    searchTabs?.add(TitleValueModel(getString(R.string.player), "2"))
                    // The pager is built 500 ms later, after onCreate has returned. This branch
                    // does not call getRecentSearch, so a player search shows no suggestion
                    // panels.
                    Handler().postDelayed({ initPageControls() }, 500)
                    playersFragment = null
                }
                "teams" -> {
                    viewSearch.edtToolSearch.hint = getString(R.string.search_team)
                    laySearchSuggestion.visibility = View.GONE
                    searchTabs?.add(TitleValueModel(getString(R.string.team), "1"))
                    Handler().postDelayed({ initPageControls() }, 500)
                    teamsFragment = null
                    getRecentSearch()
                }
                "tournaments" -> {
                    viewSearch.edtToolSearch.hint =
                        getString(R.string.global_search_tournaments_hint)
                    laySearchSuggestion.visibility = View.GONE
                    // Only the tournaments and matches branches show the "view all" link, and its
                    // handler in bindWidgetEventHandler only does something for these two types.
                    tvViewAllTrending.visibility = View.VISIBLE
                    searchTabs?.add(TitleValueModel(getString(R.string.menu_tournament), "3"))
                    Handler().postDelayed({ initPageControls() }, 500)
                    tournamentFragment = null
                    getRecentSearch()
                }
                "matches" -> {
                    viewSearch.edtToolSearch.hint = getString(R.string.global_search_matches_hint)
                    laySearchSuggestion.visibility = View.GONE
                    tvViewAllTrending.visibility = View.VISIBLE
                    searchTabs?.add(TitleValueModel(getString(R.string.match), "4"))
                    Handler().postDelayed({ initPageControls() }, 500)
                    matchesFragment = null
                    getRecentSearch()
                }
                "ecosystem" -> {
                    viewSearch.edtToolSearch.hint = getString(R.string.global_search_ecosystem_hint)
                    laySearchSuggestion.visibility = View.GONE
                    // Replaces the tab list with the seven fixed ecosystem tabs, in the order they
                    // will appear.
                    searchTabs = getEcosystemSearchTypes()
                    Handler().postDelayed({ initPageControls() }, 500)
                    getRecentSearch()
                }
                "cricInsights" -> {
                    viewSearch.edtToolSearch.hint =
                        getString(R.string.global_search_cric_insights_hint)
                    laySearchSuggestion.visibility = View.GONE
                    // This branch fetches no suggestions, so the suggestion panel stays GONE for
                    // deep links and cricInsights launches.
                    searchTabs = getCricInsightsSearchType()
                    Handler().postDelayed({ initPageControls() }, 500)
                }
                else -> {
                    binding.tvViewAllTrending.visibility = View.VISIBLE
                    // The general screen starts in mode 0, so the right-hand icon opens the
                    // barcode scanner until the user types.
                    isEnableSearch = 0
                    viewSearch.imgToolCross.setImageResource(R.drawable.ic_qr_code_icon_gray_24)
                    viewSearch.edtToolSearch.hint = getString(R.string.global_search_hint)
                    // Builds the pager from the server tab list unless searchTabs already holds
                    // tabs.
                    getGlobalSearchTabs()
                    getRecentSearch()
                }
            }
            txtError.text = getString(R.string.search_error)
            // Only the layout managers are set here. getRecentSearch attaches the adapters when
            // its response arrives.
            rvRecentSearch.layoutManager = LinearLayoutManager(this@GlobalSearchActivityV1)
            rvTrendingSearch.layoutManager = LinearLayoutManager(this@GlobalSearchActivityV1)
            rvQuickSearch.layoutManager = LinearLayoutManager(this@GlobalSearchActivityV1)
        }
    }

    /**
     * Shows a promotional banner at the top of search when the cached dressing-room config enables
     * it. Guests and a missing or empty config skip it. Only globalSearch.isEnable == 1 shows the
     * banner, and any other value or a null object leaves the banner as the layout defines it.
     */
    fun setDressingRoomBanner(){
        if(NorviRex.getApp().isGuestUser)
            return

        val configJson = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            .getString("key_pref_dressing_room_config_data")
        if (Utils.isEmptyString(configJson))
            return

        // Parsed from the JSON string kept in app preferences under
        // key_pref_dressing_room_config_data.
        val dressingRoomConfig: DressingRoomConfig? = Gson()
            .fromJson(configJson, DressingRoomConfig::class.java)
        this.dressingRoomConfig = dressingRoomConfig

        if (dressingRoomConfig?.globalSearch?.isEnable == 1) {
            with(binding) {
                ivDressingRoom.visibility = View.VISIBLE
                Utils.setImageFromUrl(
                    this@GlobalSearchActivityV1, dressingRoomConfig?.globalSearch?.bannerImage,
                    ivDressingRoom, true, true, -1, false,
                    null, "", ""
                )

                ivDressingRoom.setOnClickListener {
                    // Reads the field at click time, not the local value captured when the
                    // listener was set.
                    val url = this@GlobalSearchActivityV1.dressingRoomConfig?.globalSearch?.redirectionUrl
                    Utils.openInAppBrowserWithOutActionbar(this@GlobalSearchActivityV1, url)
                    // The browser has already been opened. An exception from the analytics helper
                    // is only printed and does not affect the click.
                    try {
                        FirebaseHelper.getInstance(this@GlobalSearchActivityV1)
                            .logEvent("dressing_room_search_banner_click")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Fixed ecosystem tabs. The list order is the tab order, and each code here (11, 6, 8, 12, 10,
     * 7, 9) has a matching branch and fragment field in initFragment.
     */
    fun getEcosystemSearchTypes(): ArrayList<TitleValueModel> {
        val list = ArrayList<TitleValueModel>()
        list.add(TitleValueModel(getString(R.string.scorer), "11"))
        list.add(TitleValueModel(getString(R.string.umpire), "6"))
        list.add(TitleValueModel(getString(R.string.grounds), "8"))
        list.add(TitleValueModel(getString(R.string.commentator), "12"))
        list.add(TitleValueModel(getString(R.string.organizers), "10"))
        list.add(TitleValueModel(getString(R.string.academies), "7"))
        list.add(TitleValueModel(getString(R.string.shops_tab), "9"))
        return list
    }

    /**
     * Fixed cricInsights tabs. It contains every code a deep link can pick as its default (2, 4,
     * 3, 1, 8), so a matched path segment always finds its tab.
     */
    fun getCricInsightsSearchType(): ArrayList<TitleValueModel> {
        val list = ArrayList<TitleValueModel>()
        list.add(TitleValueModel(getString(R.string.player), "2"))
        list.add(TitleValueModel(getString(R.string.match), "4"))
        list.add(TitleValueModel(getString(R.string.team), "1"))
        list.add(TitleValueModel(getString(R.string.menu_tournament), "3"))
        list.add(TitleValueModel(getString(R.string.grounds), "8"))
        return list
    }

    /**
     * Appends a fixed set of shortcut entries to trendingList, so each call adds the whole set
     * again. Entries built with a null Intent carry only a title. The arrange-match entry is added
     * only for logged-in users.
     */
    fun addTrending() {
        with(trendingList) {
            add(
                TrendingModel(
                    getString(R.string.global_leaderboard),
                    "CHLeaderBoard", Intent(
                        this@GlobalSearchActivityV1,
                        GlobalLeaderBoardActivityKt::class.java
                    ).apply {
                        // Tells the leaderboard screen that it was opened from a search shortcut.
                        // The chip action ch_leaderboard sends the same value.
                        putExtra("isFromSource", "SEARCH_SHORTCUT")
                    }
                )
            )
            add(
                TrendingModel(
                    getString(R.string.cricket_associations),
                    "Association", Intent(
                        this@GlobalSearchActivityV1,
                        AssociationActivity::class.java
                    )
                )
            )

            add(TrendingModel(getString(R.string.menu_scorer), "Association", null))

            if (!NorviRex.getApp().isGuestUser)
                add(
                    TrendingModel(
                        getString(R.string.menu_arrange_match),
                        "Association", Intent(
                            this@GlobalSearchActivityV1,
                            ArrangeMatchActivityKt::class.java
                        )
                    )
                )
            add(TrendingModel(getString(R.string.menu_umpire), "Association", null))

            add(TrendingModel(getString(R.string.menu_commentator), "Association", null))

            add(TrendingModel(getString(R.string.cricket_shops), "Association", null))

            add(TrendingModel(getString(R.string.menu_academies), "Association", null))

            add(TrendingModel(getString(R.string.menu_ground), "Association", null))

            add(
                TrendingModel(getString(R.string.nav_news), "Association", Intent(
                    this@GlobalSearchActivityV1,
                    NewsListingActivity::class.java
                ).apply {
                    // Passes the cityId worked out in initControl, so news opens for the same city
                    // as the search.
                    putExtra("cityId", cityId)
                })
            )
            add(
                TrendingModel(getString(R.string.cricket_tips), "Association", Intent(
                    this@GlobalSearchActivityV1,
                    WebViewActivity::class.java
                )
                    .apply {
                        putExtra("extra_url", GlobalConstant.CRICKET_TIPS_URL)
                    })
            )
            add(
                TrendingModel(
                    getString(R.string.title_find_friends), "Association",
                    Intent(
                        this@GlobalSearchActivityV1,
                        ConnectionsActivityKt::class.java
                    ).apply {
                        putExtra("isFromSource", "Global Search")
                    }
                )
            )
        }
    }

    /**
     * Loads the three suggestion panels for the current searchType: recent searches, trending
     * searches and shortcuts. Guests get no request, and their recent panel is hidden. Each panel
     * is shown only when its array is present and non-empty, and any filled panel also reveals
     * laySearchSuggestion. An API error hides only the recent panel and leaves the others as they
     * were.
     */
    fun getRecentSearch() {
        if (NorviRex.getApp().isGuestUser) {
            binding.rtlRecentSearch.visibility = View.GONE
            return
        }
        ApiCallManager.enqueue(
            "getGlobalRecentSearch",
            NorviRex.apiClient.getGlobalRecentSearch(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                searchType
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err \$err")
                        binding.rtlRecentSearch.visibility = View.GONE
                        return
                    }
                    Logger.d("getGlobalRecentSearch  ${response?.data}")

                    try {
                        with(binding) {
                            // optJSONArray gives null when the key is missing or is not an array,
                            // so the panel is then hidden instead of failing.
                            var data =
                                response?.jsonObject?.optJSONArray("recent_search")
                            val gson = Gson()
                            var searchList = ArrayList<String>()

                            if (data != null && data.length() > 0) {
                                // A TypeToken is needed because Gson cannot infer the element type
                                // of a generic ArrayList from a Class object.
                                val type = object : TypeToken<ArrayList<String>>() {}.type
                                searchList = gson.fromJson(
                                    data.toString(),
                                    type
                                ) as ArrayList<String>

                                rtlRecentSearch.visibility = View.VISIBLE
                                laySearchSuggestion.visibility = View.VISIBLE
                                // A new adapter is created on each response. The recent-search
                                // click listener reads this adapter's data by position, so the
                                // field must point at the adapter on screen.
                                recentSearchAdapterKt =
                                    RecentSearchAdapterKt(R.layout.raw_recent_search, searchList)
                                rvRecentSearch.adapter = recentSearchAdapterKt
                                rvRecentSearch.isNestedScrollingEnabled = false
                            } else {
                                rtlRecentSearch.visibility = View.GONE
                            }

                            data = response?.jsonObject?.optJSONArray("trending_search")
                            searchList = ArrayList()

                            if (data != null && data.length() > 0) {
                                // The trending panel title comes from the server, and optString
                                // gives an empty string if the key is missing.
                                tvTrendingSearches.text =
                                    response?.jsonObject?.optString("trending_search_title")
                                val type = object : TypeToken<ArrayList<TitleValueModel>>() {}.type
                                val trendingSearchList = gson.fromJson(
                                    data.toString(),
                                    type
                                ) as ArrayList<TitleValueModel>
                                rtlTrending.visibility = View.VISIBLE
                                laySearchSuggestion.visibility = View.VISIBLE
                                // The trending adapter holds TitleValueModel items. The trending
                                // click handler uses their id, type and text to decide between
                                // opening a detail screen and searching.
                                trendingSearchAdapterKt = TrendingSearchAdapterKt(R.layout.raw_recent_search, trendingSearchList)
                                rvTrendingSearch.adapter = trendingSearchAdapterKt
                                rvTrendingSearch.isNestedScrollingEnabled = false
                            } else {
                                rtlTrending.visibility = View.GONE
                            }

                            data = response?.jsonObject?.optJSONArray("shortcuts")
                            // Cleared first, so if the response has no shortcuts, chipSelected
                            // finds no stale entries from an earlier response.
                            shortcutsList.clear()
                            if (data != null && data.length() > 0) {
                                val type = object : TypeToken<ArrayList<PopularShortcutModel>>() {}.type
                                shortcutsList = gson.fromJson(
                                    data.toString(),
                                    type
                                ) as ArrayList<PopularShortcutModel>

                                // Chips are added in list order, so a chip's index maps straight
                                // back to shortcutsList in chipSelected.
                                chipCloud.addShortcutsChips(shortcutsList)
                                rtlShortcuts.visibility = View.VISIBLE
                                laySearchSuggestion.visibility = View.VISIBLE
                                // Runs on every response that has shortcuts, so trendingList grows
                                // by a full set each time.
                                addTrending()
                            } else {
                                rtlShortcuts.visibility = View.GONE
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Uses the existing tabs when searchTabs already has entries. Otherwise it asks the server for
     * the tab list, parses each object into a TitleValueModel, and builds the pager only if at
     * least one tab arrived. An API error hides the recent panel and builds no pager.
     */
    fun getGlobalSearchTabs() {
        // isNullOrEmpty alone already covers the null case.
        if (searchTabs == null || searchTabs.isNullOrEmpty()) {
            ApiCallManager.enqueue(
                "getGlobalSearchTabs",
                NorviRex.apiClient.getGlobalSearchTabs(
                    Utils.udid(this),
                    NorviRex.getApp().accessToken
                ),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (err != null) {
                            Logger.d("getGlobalSearchTabs err \$err")
                            binding.rtlRecentSearch.visibility = View.GONE
                            return
                        }
                        Logger.d("getGlobalSearchTabs  ${response?.data}")

                        try {
                            val gson = Gson()
                            val data = response?.jsonArray
                            // The old tab list is replaced before parsing, so an empty server
                            // array leaves searchTabs empty and no pager is built.
                            searchTabs = ArrayList()
                            if (data != null && data.length() > 0) {
                                for (i in 0 until data.length()) {
                                    val type = gson.fromJson(
                                        data.optJSONObject(i).toString(),
                                        TitleValueModel::class.java
                                    )
                                    searchTabs?.add(type)
                                }
                            }

                            if (searchTabs != null && searchTabs?.isNotEmpty() == true) {
                                initPageControls()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            initPageControls()
        }
    }

    /**
     * Asks the server to clear the user's recent searches and hides the recent panel only after
     * the call succeeds. On error the panel stays visible. Guests get no request, and their panel
     * is hidden.
     */
    fun clearRecentSearch() {
        if (NorviRex.getApp().isGuestUser) {
            binding.rtlRecentSearch.visibility = View.GONE
            return
        }
        ApiCallManager.enqueue(
            "clearRecentSearch",
            NorviRex.apiClient.clearRecentSearch(
                Utils.udid(this),
                NorviRex.getApp().accessToken
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err ${err.message}")
                        return
                    }
                    binding.rtlRecentSearch.visibility = View.GONE
                }
            })
    }

    /**
     * Wires up every user input on the screen: typing, the IME search key, the back and right-hand
     * toolbar icons, the scan link, the suggestion lists, the shortcut chips and the "view all"
     * link. It must run after initControl, because its final line overrides the hint that
     * initControl set.
     */
    fun bindWidgetEventHandler() {
        binding.tvScanCode.setCompoundDrawablesRelativeWithIntrinsicBounds(
            Utils.setVectorForPreLollipop(
                R.drawable.ic_qr_code_red_18,
                this
            ), null, null, null
        )

        binding.viewSearch.edtToolSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                val searchText = binding.viewSearch.edtToolSearch.text.toString()
            }

            // Text of two characters or fewer hides the results and the error, for example when
            // deleting "abc" down to "ab" or clearing the field. Any edit puts the right-hand icon
            // back into search mode 1, even after results had set it to clear mode.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().length <= 2) {
                    binding.mainLayoutForTab.visibility = View.GONE
                    binding.txtError.visibility = View.GONE
                }
                binding.viewSearch.imgToolCross.setImageResource(R.drawable.search_btn)
                isEnableSearch = 1
            }

            override fun afterTextChanged(s: Editable?) {
                // The rotating hint shows only while the field is empty, so it never overlaps
                // typed text.
                binding.viewSearch.textSwitchesStatement.visibility =
                    if ((s?.length ?: 0) > 0) View.GONE else View.VISIBLE
            }

        })
        //edt_search listener
        binding.viewSearch.edtToolSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Explicit searches never allow an empty query. Returning true below consumes the
                // search action, and every other IME action returns false so the system handles
                // it.
                isDefaultSearch = false
                performSearch(binding.viewPager.currentItem)
                return@setOnEditorActionListener true
            }
            false
        }

        binding.viewSearch.imgToolBack.setOnClickListener {
            // The keyboard is hidden before finishing, because the overridden onBackPressed closes
            // the screen with a bottom animation.
            Utils.hideKeyboard(this@GlobalSearchActivityV1, it)
            onBackPressed()
        }

        binding.viewSearch.imgToolCross.setOnClickListener {
            with(binding) {
                // Chooses what the right-hand icon does from isEnableSearch, as set by
                // initControl, the text watcher, performSearch and initFragment.
                when (isEnableSearch) {
                    0 -> {
                        // Mode 0 opens the scanner with the same extras as the "scan code" link
                        // below.
                        val iBarcode = Intent(this@GlobalSearchActivityV1, BarcodeScannerActivityKt::class.java)
                        iBarcode.putExtra("isPlayer", true)
                        iBarcode.putExtra("barcodeScanType", "globalScan")
                        startActivity(iBarcode)
                        Utils.activityChangeAnimationBottom(this@GlobalSearchActivityV1, true)
                    }
                    1 -> {
                        isDefaultSearch = false
                        performSearch(viewPager.currentItem)
                    }
                    else -> {
                        // Any other mode clears the search. Setting the text to "" fires the
                        // watcher, which hides the results and sets mode 1. For the general
                        // screen, where searchType is empty, the icon then goes back to the QR
                        // scanner (mode 0) and the suggestions are reloaded.
                        nullAllFragments()
                        viewSearch.edtToolSearch.setText("")
                        isEnableSearch = 1
                        viewSearch.imgToolCross.setImageResource(R.drawable.search_btn)
                        Utils.showKeyboardForce(this@GlobalSearchActivityV1, it)
                        laySearchSuggestion.visibility = View.VISIBLE
                        if (Utils.isEmptyString(searchType)) {
                            isEnableSearch = 0
                            viewSearch.imgToolCross.setImageResource(R.drawable.ic_qr_code_icon_gray_24)
                            getRecentSearch()
                        }
                    }
                }
            }
        }
        // Does the same thing as the right-hand icon in mode 0.
        binding.tvScanCode.setOnClickListener {
            val iBarcode = Intent(this@GlobalSearchActivityV1, BarcodeScannerActivityKt::class.java)
            iBarcode.putExtra("isPlayer", true)
            iBarcode.putExtra("barcodeScanType", "globalScan")
            startActivity(iBarcode)
            Utils.activityChangeAnimationBottom(this@GlobalSearchActivityV1, true)
        }

        // A tapped recent search is put into the field with the cursor at the end, then searched
        // on the current tab.
        binding.rvRecentSearch.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (recentSearchAdapterKt == null) {
                    return
                }
                // The item at the tapped position is cast to a nullable String, and null becomes
                // "".
                val searchText: String =
                    recentSearchAdapterKt?.data?.get(position) as String? ?: ""
                binding.viewSearch.edtToolSearch.setText(searchText)
                binding.viewSearch.edtToolSearch.setSelection(binding.viewSearch.edtToolSearch.text.toString().length)
                isDefaultSearch = false
                performSearch(binding.viewPager.currentItem)
            }
        })

        // A trending item with an id above 0 opens that entity's screen, chosen by its type code.
        // Otherwise its text is searched on the tab whose type matches the item.
        binding.rvTrendingSearch.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (trendingSearchAdapterKt == null) {
                    return
                }

                val searchData: TitleValueModel? =
                    trendingSearchAdapterKt?.data?.get(position) as TitleValueModel?

                if ((searchData?.id ?: 0) > 0) {
                    // An id above 0 with a type other than 1, 2, 3, 4 or 8 matches no branch, and
                    // the tap does nothing.
                    when (searchData?.type) {
                        "1" -> {//team
                            startActivity(Intent(this@GlobalSearchActivityV1,
                                TeamDetailProfileActivity::class.java).apply {
                                putExtra("teamId", searchData.id)
                            })
                            Utils.activityChangeAnimationSlide(this@GlobalSearchActivityV1, true)
                        }
                        "2" -> {//player
                            startActivity(Intent(this@GlobalSearchActivityV1,
                                PlayerProfileActivity::class.java).apply {
                                putExtra("playerId", searchData.id)
                            })
                            Utils.activityChangeAnimationSlide(this@GlobalSearchActivityV1, true)
                        }
                        "3" -> {//tournament
                            startActivity(Intent(this@GlobalSearchActivityV1,
                                TournamentMatchesActivity::class.java).apply {
                                putExtra("tournamentId", searchData.id)
                            })
                            Utils.activityChangeAnimationSlide(this@GlobalSearchActivityV1, true)
                        }
                        "4" -> {//match
                            // Matches need a server lookup first. gotoMatchTypeApi hands the id to
                            // GotoMatchTypeCallback with isInsight false.
                            gotoMatchTypeApi(searchData.id, false)
                        }
                        "8" -> {//ground
                            startActivity(Intent(this@GlobalSearchActivityV1,
                                BookGroundDetailActivity::class.java).apply {
                                putExtra("groundId", searchData.id)
                                putExtra("title", searchData.text)
                            })
                            Utils.activityChangeAnimationSlide(this@GlobalSearchActivityV1, true)
                        }
                    }
                } else {
                    // Worked case: an item with id 0, type "3" and text "cup" puts "cup" in the
                    // field and searches the tab whose type is "3". If no tab has that type,
                    // getCurrentTabByType falls back to tab 0.
                    val searchText: String =
                        (trendingSearchAdapterKt?.data?.get(position) as TitleValueModel?)?.text ?: ""
                    binding.viewSearch.edtToolSearch.setText(searchText)
                    binding.viewSearch.edtToolSearch.setSelection(binding.viewSearch.edtToolSearch.text.toString().length)
                    isDefaultSearch = false
                    performSearch(getCurrentTabByType((trendingSearchAdapterKt?.data?.get(position) as TitleValueModel?)?.type))
                }
            }
        })

        binding.tvClearRecentSearches.setOnClickListener {
            clearRecentSearch()
        }

        // Each chip index is looked up in shortcutsList, and the entry's action string chooses the
        // screen to open. Many actions start NewsFeedActivity with a data URI instead of opening a
        // screen directly. An action not listed here opens nothing, but it is still logged below.
        binding.chipCloud.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {
                when (shortcutsList[index].action) {
                    "participate_in_a_tournament", "participate_in_a_match", "looking", "join_a_team" -> {
                        Intent(
                            this@GlobalSearchActivityV1,
                            NewsFeedActivity::class.java
                        ).also {
                            it.data =
                                Uri.parse("https://app-start.example/looking/")
                            startActivity(it)
                        }
                    }
                    "challenge_a_team", "teams_near_me" -> {
                        //team
                        startActivity(
                            Intent(
                                this@GlobalSearchActivityV1,
                                ArrangeMatchActivityKt::class.java
                            )
                        )
                        Utils.activityChangeAnimationSlide(
                            this@GlobalSearchActivityV1,
                            true
                        )
                    }
                    "book_a_scorer" -> {
                        Intent(
                            this@GlobalSearchActivityV1,
                            NewsFeedActivity::class.java
                        ).also {
                            it.data =
                                Uri.parse("https://app-start.example/ecosystem/scorers")
                            startActivity(it)
                        }
                    }
                    "book_umpires" -> {
                        Intent(
                            this@GlobalSearchActivityV1,
                            NewsFeedActivity::class.java
                        ).also {
                            it.data =
                                Uri.parse("https://app-start.example/ecosystem/umpires")
                            startActivity(it)
                        }
                    }
                    "book_a_ground" -> {
                        Intent(
                            this@GlobalSearchActivityV1,
                            NewsFeedActivity::class.java
                        ).also {
                            it.data =
                                Uri.parse("https://app-start.example/ecosystem/grounds")
                            startActivity(it)
                        }
                    }
                    "book_a_commentator" -> {
                        Intent(
                            this@GlobalSearchActivityV1,
                            NewsFeedActivity::class.java
                        ).also {
                            it.data =
                                Uri.parse("https://app-start.example/ecosystem/commentators")
                            startActivity(it)
                        }
                    }
                    "find_cricket_academies" -> {
                        Intent(
                            this@GlobalSearchActivityV1,
                            NewsFeedActivity::class.java
                        ).also {
                            it.data =
                                Uri.parse("https://app-start.example/ecosystem/academies")
                            startActivity(it)
                        }
                    }
                    "find_cricket_shops" -> {
                        Intent(
                            this@GlobalSearchActivityV1,
                            NewsFeedActivity::class.java
                        ).also {
                            it.data =
                                Uri.parse("https://app-start.example/ecosystem/shops")
                            startActivity(it)
                        }
                    }
                    "find_organizer" -> {
                        Intent(
                            this@GlobalSearchActivityV1,
                            NewsFeedActivity::class.java
                        ).also {
                            it.data =
                                Uri.parse("https://app-start.example/ecosystem/organisers")
                            startActivity(it)
                        }
                    }
                    "add_a_tournament" -> {
                        // Guests get a login warning instead of the registration flow.
                        registerTournament()
                    }
                    "start_a_match" -> {//match
                        // Guests get a login warning. Other users trigger a lookup of tournaments
                        // by scorer first.
                        startMatchFromMatchesTab()
                    }
                    "cricket_associations" -> {
                        startActivity(
                            Intent(
                                this@GlobalSearchActivityV1,
                                AssociationActivity::class.java
                            )
                        )
                        Utils.activityChangeAnimationSlide(
                            this@GlobalSearchActivityV1,
                            true
                        )
                    }
                    "news" -> {
                        startActivity(
                            Intent(
                                this@GlobalSearchActivityV1,
                                NewsListingActivity::class.java
                            ).apply {
                                putExtra("cityId", cityId)
                            }
                        )
                    }
                    "cricket_tips" -> {
                        startActivity(
                            Intent(
                                this@GlobalSearchActivityV1,
                                WebViewActivity::class.java
                            )
                                .apply {
                                    putExtra("extra_url", GlobalConstant.CRICKET_TIPS_URL)
                                }
                        )
                    }
                    "find_friends" -> {
                        startActivity(
                            Intent(
                                this@GlobalSearchActivityV1,
                                ConnectionsActivityKt::class.java
                            ).apply {
                                putExtra("isFromSource", "Global Search")
                            }
                        )
                    }
                    "ch_leaderboard" -> {
                        startActivity(
                            Intent(
                                this@GlobalSearchActivityV1,
                                GlobalLeaderBoardActivityKt::class.java
                            ).apply {
                                putExtra("isFromSource", "SEARCH_SHORTCUT")
                            }
                        )
                        Utils.activityChangeAnimationSlide(
                            this@GlobalSearchActivityV1,
                            true
                        )
                    }
                }

                // Logs every chip tap, including actions that opened nothing, together with the
                // current searchType.
                try {
                    FirebaseHelper.getInstance(this@GlobalSearchActivityV1)
                        .logEvent(
                            "search_shortcuts",
                            "type", searchType,
                            "action", shortcutsList[index].action
                        )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun chipDeselected(index: Int) {
            }

            override fun chipMaximumLimitExceed() {
            }
        })

        // Only the tournaments and matches search types lead anywhere. On other screens where the
        // link is visible, such as general search, a tap does nothing.
        binding.tvViewAllTrending.setOnClickListener {
            if (searchType == "tournaments") {
                Intent(
                    this@GlobalSearchActivityV1,
                    NewsFeedActivity::class.java
                ).also {
                    it.data =
                        Uri.parse("https://app-start.example/my-cricket/all-tournaments")
                    startActivity(it)
                }
            } else if (searchType == "matches") {
                Intent(
                    this@GlobalSearchActivityV1,
                    NewsFeedActivity::class.java
                ).also {
                    it.data = Uri.parse("https://app-start.example/my-cricket/all-matches")
                    startActivity(it)
                }
            }
        }
        // Leaves the field's own hint empty, so the animated text switcher is the only prompt.
        binding.viewSearch.edtToolSearch.hint = ""
    }

    /**
     * The match type lookup and the navigation that follows are both handled by
     * GotoMatchTypeCallback.
     */
    fun gotoMatchTypeApi(matchId: Int, isInsight: Boolean) {
        // The call is tagged "get_match_type". The callback gets this activity and matchId so it
        // can navigate once the type is known.
        ApiCallManager.enqueue(
            "get_match_type", NorviRex.apiClient.getMatchType(
                Utils.udid(this),
                NorviRex.getApp().accessToken, matchId
            ),
            GotoMatchTypeCallback(isInsight = isInsight, activity = this, matchId = matchId)
        )
    }

    /**
     * Checks that the user is logged in before starting a match. For logged-in users it moves on
     * to getScorerTournament.
     */
    fun startMatchFromMatchesTab() {
        if (NorviRex.getApp().isGuestUser) {
            showBottomWarningBar(this, getString(R.string.please_login_msg))
            return
        }

        getScorerTournament()
    }

    /**
     * Logs the analytics event and then opens tournament registration. Guests are stopped before
     * either step. A failure in the analytics helper is printed and does not block the screen
     * change.
     */
    fun registerTournament() {
        if (NorviRex.getApp().isGuestUser) {
            showBottomWarningBar(this, getString(R.string.please_login_msg))
            return
        }

        try {
            FirebaseHelper.getInstance(this).logEvent("register_tournament")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //start register tournament flow
        startActivity(Intent(this, TournamentRegistrationActivity::class.java))
        Utils.activityChangeAnimationSlide(this, true)
    }

    /**
     * A progress dialog is shown before the request is queued and is handed to
     * ScorerTournamentCallback together with this activity. This method itself never closes the
     * dialog.
     */
    fun getScorerTournament() {
        val progressDialog: Dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get-tournaments-by-scorer",
            NorviRex.apiClient.getTournamentByScorer(
                Utils.udid(this),
                NorviRex.getApp().accessToken
            ),
            ScorerTournamentCallback(progressDialog, this)
        )
    }

    /**
     * Returns the pager index of the first tab whose type equals the given type. Example: with the
     * ecosystem tabs, "8" returns 2. It returns 0 when no tab matches, when the tab list is empty,
     * or before pagerAdapter exists. A null type only matches a tab whose type is also null.
     */
    fun getCurrentTabByType(type: String?): Int {
        searchTabs?.let {
            if (it.isNotEmpty() && pagerAdapter != null) {
                for (i in 0 until it.size) {
                    if (searchTabs?.get(i)?.type == type)
                        return i
                }
            }
        }
        return 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The screen finishes with the bottom animation, and the item is still passed to the
            // superclass afterwards.
            Utils.finishActivityBottom(this)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Loads the selected tab through initFragment, which only sends the query if that type has no
     * cached fragment yet. It then marks the tab green with white text and logs the tab title in
     * upper case together with the current query. An analytics failure is printed and does not
     * undo the selection.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        initFragment(tab.position)
        tab.customView?.let {
            it.setBackgroundResource(R.drawable.round_corner_green_fill)
            it.findViewById<com.norvirex.android.view.TextView>(R.id.tvTabText)
                .setTextColor(ContextCompat.getColor(this, R.color.white))
        }

        try {
            FirebaseHelper.getInstance(this)
                .logEvent(
                    "global_search_click", "type", tab.text.toString().uppercase(Locale.getDefault()),
                    "searchString", binding.viewSearch.edtToolSearch.text.toString()
                )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Restores the unselected style: a gray fill with black text.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.let {
            it.setBackgroundResource(R.drawable.round_corner_gray_fill)
            it.findViewById<com.norvirex.android.view.TextView>(R.id.tvTabText)
                .setTextColor(ContextCompat.getColor(this, R.color.black_text))
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    /**
     * Rejects an empty query unless isDefaultSearch is set. Otherwise it clears the fragment
     * caches, hides the results, error and keyboard, and after DELAY shows the results area and
     * loads the current tab. Calls within 500 ms of each other replace each other, so only the
     * last one runs. The task runs on the Timer's background thread, which is why the view changes
     * are posted with runOnUiThread.
     */
    fun performSearch(currentPosition: Int) {
        if (Utils.isEmptyString(binding.viewSearch.edtToolSearch.text.toString())
            && !isDefaultSearch
        ) {
            showBottomErrorBar(this, getString(R.string.search_validation))
        } else {
            // Clearing the caches here makes every tab take the new query the next time it is
            // loaded, not just the current one.
            nullAllFragments()
            timer?.cancel()
            timer = Timer()
            binding.txtError.visibility = View.GONE
            binding.mainLayoutForTab.visibility = View.GONE
            Utils.hideSoftKeyboard(this)
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    runOnUiThread {
                        with(binding) {
                            rvQuickSearch.visibility = View.GONE
                            laySearchSuggestion.visibility = View.GONE
                            // The area is set VISIBLE before initFragment, so initFragment's
                            // visibility check passes for non-empty queries.
                            mainLayoutForTab.visibility = View.VISIBLE
                            // The clear icon matches the mode 2 that initFragment sets, so the
                            // next tap on the icon clears the search.
                            viewSearch.imgToolCross.setImageResource(R.drawable.ic_clear_enabled)
                            initFragment(currentPosition)
                        }
                    }
                }
            }, DELAY)
        }
    }

    /**
     * Resets all fifteen per-type fragment fields. The next initFragment call for any type then
     * sends the current query again.
     */
    fun nullAllFragments() {
        playersFragment = null
        teamsFragment = null
        tournamentFragment = null
        matchesFragment = null
        marketFragment = null
        umpireFragment = null
        scorerFragment = null
        commentatorFragment = null
        academyFragment = null
        groundFragment = null
        shopFragment = null
        tournamentOrganizerFragment = null
        liveStreamProviderFragment = null
        associationFragment = null
        clubFragment = null
    }

    /**
     * Finds the fragment at the given pager position and matches its searchType to one of the
     * cached fragment fields. If that field is null, it stores the fragment and calls setData with
     * the field's text. So each type is loaded at most once per search. For example, after a
     * search for "abc" on tab 0, a first switch to tab 1 loads it, while switching back to tab 0
     * reuses the results already loaded. A new search clears the fields, and the tabs load again.
     */
    fun initFragment(position: Int) {
        with(binding) {
            // Loading only happens for cricInsights, or when the tab area is not GONE and the
            // search field holds text (Utils.isEmpty). performSearch sets the area VISIBLE before
            // calling here. The INVISIBLE state set in initPageControls also passes this test.
            if (searchType == "cricInsights" || (mainLayoutForTab.visibility != View.GONE && Utils.isEmpty(
                    viewSearch.edtToolSearch
                ))
            ) {
                // Picks the cross button mode. It is 1 (search icon behaviour) only for
                // cricInsights with an empty field; otherwise 2, which makes the next cross tap
                // clear the search.
                isEnableSearch =
                    if (searchType == "cricInsights" && !Utils.isEmpty(
                            viewSearch.edtToolSearch
                        )
                    ) 1 else 2
                mainLayoutForTab?.visibility = View.VISIBLE
                // When called from performSearch, this moves the pager to the requested tab. When
                // called from onTabSelected, the pager is already on that page.
                viewPager.currentItem = position
                var fragmentTab: Fragment? = pagerAdapter?.getFragment(position)

                // Pages that are not GlobalSearchFragmentV1Kt are left alone.
                if (fragmentTab is GlobalSearchFragmentV1Kt) {
                    when {
                        fragmentTab.searchType == "2" -> {
                            if (playersFragment == null) {
                                playersFragment = fragmentTab
                                // If the fragment is not attached yet, the field is filled anyway,
                                // so this fragment gets no setData call until nullAllFragments
                                // runs again.
                                if (fragmentTab.activity != null) {
                                    playersFragment?.setData(
                                        viewSearch.edtToolSearch.text.toString(),
                                        true
                                    )
                                }
                            }
                        }
                        fragmentTab.searchType == "1" -> {
                            if (teamsFragment == null) {
                                teamsFragment = fragmentTab
                                if (fragmentTab.activity != null) {
                                    teamsFragment?.setData(
                                        viewSearch.edtToolSearch.text.toString(),
                                        true
                                    )
                                }
                            }
                        }
                        fragmentTab.searchType == "3" -> {
                            if (tournamentFragment == null) {
                                tournamentFragment = fragmentTab
                                if (fragmentTab.activity != null) {
                                    tournamentFragment?.setData(
                                        viewSearch.edtToolSearch.text.toString(),
                                        true
                                    )
                                }
                            }
                        }
                        fragmentTab.searchType == "4" -> {
                            if (matchesFragment == null) {
                                matchesFragment = fragmentTab
                                if (fragmentTab.activity != null) {
                                    matchesFragment?.setData(
                                        viewSearch.edtToolSearch.text.toString(),
                                        true
                                    )
                                }
                            }
                        }
                        // Codes 5, 13, 14 and 15 appear in none of the fixed tab lists in this
                        // class, so these branches only serve tabs that come from
                        // getGlobalSearchTabs.
                        fragmentTab.searchType == "5" -> {
                            if (marketFragment == null) {
                                marketFragment = fragmentTab
                                if (fragmentTab.activity != null) {
                                    marketFragment?.setData(
                                        viewSearch.edtToolSearch.text.toString(),
                                        true
                                    )
                                }
                            }
                        }
                        fragmentTab.searchType == "6" -> {
                            if (umpireFragment == null) {
                                umpireFragment = fragmentTab
                                if (fragmentTab.activity != null) {
                                    umpireFragment?.setData(
                                        viewSearch.edtToolSearch.text.toString(),
                                        true
                                    )
                                }
                            }
                        }
                        fragmentTab.searchType == "11" -> {
                            if (scorerFragment == null) {
                                scorerFragment = fragmentTab
                                if (fragmentTab.activity != null) {
                                    scorerFragment?.setData(
                                        viewSearch.edtToolSearch.text.toString(),
                                        true
                                    )
                                }
                            }
                        }
                        fragmentTab.searchType == "12" -> {
                            if (commentatorFragment == null) {
                                commentatorFragment = fragmentTab
                                if (fragmentTab.activity != null) {
                                    commentatorFragment?.setData(
                                        viewSearch.edtToolSearch.text.toString(),
                                        true
                                    )
                                }
                            }
                        }
                        fragmentTab.searchType == "7" -> {
                            if (academyFragment == null) {
                                academyFragment = fragmentTab
                                if (fragmentTab.activity != null) {
                                    academyFragment?.setData(
                                        viewSearch.edtToolSearch.text.toString(),
                                        true
                                    )
                                }
                            }
                        }
                        fragmentTab.searchType == "8" -> {
                            if (groundFragment == null) {
                                groundFragment = fragmentTab
                                if (fragmentTab.activity != null) {
                                    groundFragment?.setData(
                                        viewSearch.edtToolSearch.text.toString(),
                                        true
                                    )
                                }
                            }
                        }
                        fragmentTab.searchType == "9" -> {
                            if (shopFragment == null) {
                                shopFragment = fragmentTab
                                if (fragmentTab.activity != null) {
                                    shopFragment?.setData(
                                        viewSearch.edtToolSearch.text.toString(),
                                        true
                                    )
                                }
                            }
                        }
                        fragmentTab.searchType == "10" -> {
                            if (tournamentOrganizerFragment == null) {
                                tournamentOrganizerFragment = fragmentTab
                                if (fragmentTab.activity != null) {
                                    tournamentOrganizerFragment?.setData(
                                        viewSearch.edtToolSearch.text.toString(),
                                        true
                                    )
                                }
                            }
                        }
                        fragmentTab.searchType == "13" -> {
                            if (liveStreamProviderFragment == null) {
                                liveStreamProviderFragment = fragmentTab
                                if (fragmentTab.activity != null) {
                                    liveStreamProviderFragment?.setData(
                                        viewSearch.edtToolSearch.text.toString(),
                                        true
                                    )
                                }
                            }
                        }
                        fragmentTab.searchType == "14" -> {
                            if (associationFragment == null) {
                                associationFragment = fragmentTab
                                if (fragmentTab.activity != null) {
                                    associationFragment?.setData(
                                        viewSearch.edtToolSearch.text.toString(),
                                        true
                                    )
                                }
                            }
                        }
                        fragmentTab.searchType == "15" -> {
                            if (clubFragment == null) {
                                clubFragment = fragmentTab
                                if (fragmentTab.activity != null) {
                                    clubFragment?.setData(
                                        viewSearch.edtToolSearch.text.toString(),
                                        true
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back always closes the screen with the bottom animation instead of the default
        // transition.
        Utils.finishActivityBottom(this)
    }

    /**
     * Cancels the request tagged "global_search" and both timers. A search still waiting for its
     * delay when the screen stops never runs. The next performSearch creates a fresh Timer.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("global_search")
        pagerTimer?.cancel()
        timer?.cancel()
        super.onStop()
    }

    /**
     * Returns the current visibility of the results area: View.VISIBLE, INVISIBLE or GONE.
     */
    fun getMainLayoutForTabVisibility(): Int {
        return binding.mainLayoutForTab.visibility
    }

    /**
     * Setting GONE here makes initFragment skip loading, except when searchType is cricInsights.
     * Any other value lets it load as long as the field holds text.
     */
    fun setMainLayoutForTabVisibility(visible: Int) {
        binding.mainLayoutForTab.visibility = visible
    }
}
