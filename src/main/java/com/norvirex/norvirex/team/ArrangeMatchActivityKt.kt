/*
 * Hosts three pager tabs for arranging a match: teams around the user, challenges received and
 * challenges sent, each a fragment that the pager adapter creates and initFragment configures by
 * tab position. The toolbar filter action fetches ground, ball type, overs and win-percentage
 * options from getGroundsByCity. It hands the last three lists to AssociationFilterActivity. On
 * return it joins the checked ids into comma-separated strings that the teams fragment receives
 * when it is next configured. Showcase overlays lead the user from the filter action to the search
 * action, and network calls are cancelled by tag in onStop.
 */
package com.norvirex.norvirex.team

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.association.AssociationFilterActivity
import com.norvirex.norvirex.databinding.ActivityTeamSelectionBinding
import com.norvirex.norvirex.login.TeamFragment
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * Listens to its own tab layout, so a tab change drives the pager position, fragment setup and
 * which menu actions show.
 */
class ArrangeMatchActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener {
    lateinit var binding: ActivityTeamSelectionBinding
    var adapter: CommonPagerAdapter? = null
    var teamsArround: TeamFragment? = null
    private var yourChallenges: ChallengesListFragmentKt? = null
    private var challengesForYou: ChallengesListFragmentKt? = null

    /**
     * Request code checked in onActivityResult so only the filter screen's result is applied.
     */
    val RC_FILTER = 501
    private var notificaitons: View? = null
    var txtViewCount: TextView? = null
    /**
     * Number of checked options over all four lists. getFilterIds adds to it, so it must be reset
     * to zero before the ids are rebuilt.
     */
    var filterCount = 0
    var isQuiz = true
    /**
     * Option lists for the filter screen. The fetch fills them, and onActivityResult replaces the
     * last three with the returned lists, whose isCheck flags carry the user's choice.
     */
    var filterOversData = ArrayList<FilterModel>()
    var filterBallTypeData = ArrayList<FilterModel>()
    var filterWinPerData = ArrayList<FilterModel>()

    /**
     * Comma-separated ids of checked options passed to the teams fragment; null means nothing is
     * checked in that list. The ground string holds "-1" until a filter result replaces it.
     */
    var groundIds: String? = "-1"
    var ballTypeIds: String? = null
    var oversIds: String? = null
    var winPerIds: String? = null
    /**
     * Tab to open first, read from the "position" extra; it stays 0 when the extra is absent.
     */
    private var position: Int = 0

    /**
     * True only while the first tab is selected; onCreateOptionsMenu reads it to choose which
     * actions to show.
     */
    private var showFilter = true

    // The progress of a filter fetch not yet answered; onStop cancels the fetch and onStart asks again.
    private var filterDialog: Dialog? = null

    companion object {
        /**
         * Because this list is static, it outlives this activity and is shared by every instance.
         * The filter click skips the network fetch when it and this instance's ball type list are non-empty.
         */
        @JvmField
        var filterGroundData = ArrayList<FilterModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityTeamSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar becomes the action bar, so supportActionBar is non-null for the title and up
        // button set next.
        setSupportActionBar(binding.toolbar)

        // Assigning title goes through the setTitle override in this class rather than straight to
        // the action bar.
        title = getString(R.string.menu_arrange_match)
        supportActionBar?.elevation = 0F
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initPageControls()

        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_arrange_a_match, menu)
        // The filter item uses a custom action view, so its clicks reach the listener set below
        // instead of onOptionsItemSelected; the txtCount child inside it is the badge.
        notificaitons = menu.findItem(R.id.action_filter).actionView
        txtViewCount = notificaitons?.findViewById<View>(R.id.txtCount) as TextView
        // The menu is rebuilt on every invalidateOptionsMenu, so the badge is restored from the
        // stored count each time.
        updateFilterCount(filterCount)
        notificaitons?.setOnClickListener {
            if (filterGroundData.size > 0 && filterBallTypeData.size > 0) {
                onFilterActivity()
            } else {
                // On this path the fetch's success callback opens the filter screen itself.
                getGroundFilterData()
            }
        }

        val filterItem = menu.findItem(R.id.action_filter)

        val searchItem = menu.findItem(R.id.action_search)
        val refreshItem = menu.findItem(R.id.action_refresh)

        // Filter and search apply only to the teams tab; the challenge tabs show refresh instead.
        filterItem.isVisible = showFilter
        searchItem.isVisible = showFilter
        refreshItem.isVisible = !showFilter
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Sends the ball type, overs and win-percentage lists but not the ground list, plus the
     * isArrangeMatch flag. The result returns to onActivityResult under RC_FILTER.
     */
    fun onFilterActivity() {
        val intent = Intent(this, AssociationFilterActivity::class.java)
        intent.putExtra("ball_type", filterBallTypeData)
        intent.putExtra("overs", filterOversData)
        intent.putExtra("winPer", filterWinPerData)
        intent.putExtra("isArrangeMatch", true)
        startActivityForResult(intent, RC_FILTER)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /**
     * Hides the badge at zero and shows the number otherwise. It does nothing before the menu has
     * created the badge view, and it posts to the UI thread so callers on any thread can use it.
     */
    fun updateFilterCount(count: Int) {
        if (txtViewCount != null) {
            runOnUiThread {

                if (count == 0) {
                    txtViewCount!!.visibility = View.GONE
                } else {
                    txtViewCount!!.visibility = View.VISIBLE
                    txtViewCount!!.text = count.toString()
                }
            }

        }
    }

    private var showcaseViewBuilder: ShowcaseViewBuilder? = null

    /**
     * Points a showcase at the filter action view, first hiding any overlay already shown. It
     * returns quietly if the menu has not been created yet. Tapping the target or Next leads on to
     * the search help through showcaseListener.
     */
    fun showFilterHelp() {
        try {
            val target = notificaitons ?: return
            if (showcaseViewBuilder != null)
                showcaseViewBuilder?.hide()

            showcaseViewBuilder = ShowcaseViewBuilder(this, target).setShowcaseShape(0).setTitle(
                Utils.getLocaleString(this@ArrangeMatchActivityKt, R.string.similar_team_help_title)
            ).setDescription(Utils.getLocaleString(this@ArrangeMatchActivityKt, R.string.similar_team_help))
                .setLanguage(
                    Utils.getLocaleString(
                        this@ArrangeMatchActivityKt,
                        R.string.guide_language
                    )
                )
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                .setHideOnTargetClick(target.id, showcaseListener)
                .hasNextButton(true)
                .hasSkipButton(true)
                .setShowcaseMargin(Utils.convertDp2Pixels(this, 4))
            showcaseViewBuilder?.show()
        } catch (e: Exception) {
            // Errors from building or showing the overlay are only logged, so a failed guide does
            // not stop the screen.
            e.printStackTrace()
        }
    }

    fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }

    /**
     * Last step of the guide: it has no Next or Skip buttons, and a touch outside dismisses it.
     */
    fun showSearchTeamHelp(target: View?) {
        if (target == null) return
        try {
            showcaseViewBuilder?.hide()
            showcaseViewBuilder =
                ShowcaseViewBuilder(this, target).setShowcaseShape(1)
                    .setTitle(
                        Utils.getLocaleString(
                            this@ArrangeMatchActivityKt,
                            R.string.find_teams_help_title
                        )
                    ).setDescription(
                        Utils.getLocaleString(
                            this@ArrangeMatchActivityKt,
                            R.string.find_teams_help
                        )
                    )
                    .setLanguage(
                        Utils.getLocaleString(
                            this@ArrangeMatchActivityKt,
                            R.string.guide_language
                        )
                    )
                    .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                    .setHideOnTouchOutside(true)
                    .setShowcaseMargin(Utils.convertDp2Pixels(this, 4))
            showcaseViewBuilder?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Routes clicks from both overlays by view id. The language link switches the guide language,
     * then reopens whichever overlay was showing, told apart by its target view.
     */
    private val showcaseListener = ShowcaseListener { viewId, viewClicked ->
        when (viewId) {
            R.id.tvShowCaseLanguage -> {
                Utils.setAppGuideLanguage(this@ArrangeMatchActivityKt)
                hideShowCase()
                // viewClicked is the showcase target. Comparing it with the filter view and with
                // the second tab's view decides which help is redrawn in the new language.
                if (viewClicked.id == notificaitons!!.id) {
                    showFilterHelp()
                } else if (viewClicked == binding.tabLayout.getTabAt(1)!!.view) {
                    showSearchTeamHelp(viewClicked)
                }
            }

            binding.tabLayout.id -> {
                hideShowCase()
            }
            // Tapping the filter target moves on to the search help, the same as Next.
            notificaitons?.id -> {
                showSearchTeamHelp(binding.toolbar.findViewById(R.id.action_search))
            }
            R.id.btnNext -> {
                hideShowCase()
                showSearchTeamHelp(binding.toolbar.findViewById(R.id.action_search))
            }
            R.id.btnSkip -> {
                hideShowCase()
            }
        }
    }

    /**
     * Reads the start tab, builds the three fragments in tab order, and links the pager and tab
     * layout in both directions.
     */
    fun initPageControls() {
        intent?.let {
            if (intent.hasExtra("position")) {
                val extras = intent.extras
                val value = extras?.getInt("position", 0)
                position = value!!
            }
        }
        binding.layoutNoInternet.root.visibility = View.GONE
        adapter = CommonPagerAdapter(supportFragmentManager, binding.tabLayout.tabCount)

        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        adapter?.addFragment(TeamFragment(), getString(R.string.fr_teams_around_you))
        adapter?.addFragment(
            ChallengesListFragmentKt(),
            getString(R.string.fr_challenges_received)
        )
        adapter?.addFragment(ChallengesListFragmentKt(), getString(R.string.fr_challenges_sent))

        // Keeps the tab indicator in step with swipes; tab taps reach onTabSelected through the
        // listener added below.
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.pager.adapter = adapter
        // Keeping every page alive means each fragment is created once, so the references cached
        // by initFragment stay valid.
        binding.pager.offscreenPageLimit = adapter!!.count
        binding.tabLayout.addOnTabSelectedListener(this)
        // setupWithViewPager builds the tabs from the adapter's page titles, so tab order follows
        // the addFragment order above.
        binding.tabLayout.setupWithViewPager(binding.pager)

        // The delay lets the pager attach its fragments before getFragment is asked for them.
        // initFragment is called directly because setting an unchanged page, such as 0, fires no
        // page change and so no onTabSelected.
        Handler().postDelayed({
            binding.pager.currentItem = position
            initFragment(position)
        }, 500)
    }

    override fun onStart() {
        super.onStart()
        // A non-null filterDialog here is the one already hidden in onStop. getGroundFilterData
        // shows a new dialog and stores it in its place.
        if (filterDialog != null) {
            getGroundFilterData()
        }
    }

    override fun onStop() {
        // Calls are cancelled by the tag they were enqueued under; getGroundsByCity is the only
        // tag enqueued in this class.
        ApiCallManager.cancelCall("get_team_profile")
        ApiCallManager.cancelCall("team_filter_data")
        // filterDialog is left set, so onStart can tell that the fetch was cut off.
        if (filterDialog != null) {
            ApiCallManager.cancelCall("getGroundsByCity")
            Utils.hideProgress(filterDialog)
        }
        ApiCallManager.cancelCall("acceptChallenge")
        ApiCallManager.cancelCall("arrangeMatch")
        ApiCallManager.cancelCall("rejectChallenge")
        super.onStop()
    }

    fun getGroundFilterData() {
        // Without a signed-in user there is no city id, so no dialog is shown and no fetch is
        // made.
        if (NorviRex.getApp().currentUser == null)
            return

        // The callback hides this local dialog rather than reading the field, so it always closes
        // the dialog it opened.
        val dialog = Utils.showProgress(this@ArrangeMatchActivityKt, true)
        filterDialog = dialog
        ApiCallManager.enqueue(
            "getGroundsByCity",
            NorviRex.apiClient.getGroundsByCity(
                Utils.udid(this),
                NorviRex.getApp().accessToken,NorviRex.getApp().getCurrentUser()!!.cityId,
            ), object : CallbackAdapter() {
                // Runs for both success and error. Clearing filterDialog marks the fetch as
                // answered, so a later onStart does not repeat it.
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    filterDialog = null
                    if (err != null) {
                        Logger.d("err $err")
                        // On error the filter screen is not opened, and the lists keep their
                        // earlier contents.
                        showBottomErrorBar(this@ArrangeMatchActivityKt, err.message)
                    } else {
                        try {
                            val jsonObject = response!!.jsonObject
                            Logger.d("onApiResponse:" + jsonObject)
                            if (jsonObject != null) {
                                try {
                                    filterGroundData.clear()
                                    filterBallTypeData.clear()
                                    filterOversData.clear()
                                    filterWinPerData.clear()
                                    // optJSONArray gives null for a missing key instead of
                                    // throwing, so a missing or empty array just leaves its list
                                    // empty.
                                    var jsonData = jsonObject.optJSONArray("grounds_data")
                                    if (jsonData != null && jsonData.length() > 0) {
                                        for (i in 0 until jsonData.length()) {
                                            var model = FilterModel()
                                            model.id = jsonData.optJSONObject(i).optString("id")
                                            model.name = jsonData.optJSONObject(i).optString("name")
                                            model.isCheck = false
                                            // Every list is cleared before parsing, so each
                                            // fetch replaces the entries already present.
                                            filterGroundData.add(model)
                                        }
                                    }

                                    jsonData = jsonObject.optJSONArray("ball_types")
                                    if (jsonData != null && jsonData.length() > 0) {
                                        for (i in 0 until jsonData.length()) {
                                            var model = FilterModel()
                                            // Ball types arrive as plain strings, so the same
                                            // value serves as both id and label.
                                            model.id = jsonData.optString(i)
                                            model.name = jsonData.optString(i)
                                            model.isCheck = false
                                            filterBallTypeData.add(model)
                                        }
                                    }

                                    jsonData = jsonObject.optJSONArray("overs")
                                    if (jsonData != null && jsonData.length() > 0) {
                                        for (i in 0 until jsonData.length()) {
                                            var model = FilterModel()
                                            // The id joins the range ends: min_over 10 and
                                            // max_over 20 give "10-20", while text supplies the
                                            // label.
                                            model.id =
                                                jsonData.optJSONObject(i).optString("min_over") + "-" + jsonData.optJSONObject(
                                                    i
                                                ).optString("max_over")
                                            model.name = jsonData.optJSONObject(i).optString("text")
                                            model.isCheck = false
                                            filterOversData.add(model)
                                        }
                                    }

                                    jsonData = jsonObject.optJSONArray("win_per")
                                    if (jsonData != null && jsonData.length() > 0) {
                                        for (i in 0 until jsonData.length()) {
                                            var model = FilterModel()
                                            // The per value becomes the id that is later joined
                                            // into winPerIds.
                                            model.id = jsonData.optJSONObject(i).optString("per")
                                            model.name = jsonData.optJSONObject(i).optString("text")
                                            model.isCheck = false
                                            filterWinPerData.add(model)
                                        }
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            return
                        }

                        try {
                            // Reached whether or not jsonObject was present. With no jsonObject
                            // nothing was cleared, so the screen opens with the earlier lists.
                            onFilterActivity()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                }
            })
    }

    /**
     * Search opens SearchTeamForArrangeMatchActivity on its first tab. Refresh drops both cached
     * challenge references, so initFragment looks up and configures the current one again.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == R.id.action_search) {
            val intent = Intent(
                this,
                SearchTeamForArrangeMatchActivity::class.java
            )
            intent.putExtra("position", 0)
            startActivity(intent)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (item.itemId == R.id.action_refresh) {
            challengesForYou = null
            yourChallenges = null
            initFragment(binding.pager.currentItem)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onTabReselected(tabL: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tabL: TabLayout.Tab?) {
    }

    /**
     * Every selection runs initFragment, which does nothing for a tab whose reference is already
     * cached.
     */
    override fun onTabSelected(tabL: TabLayout.Tab) {
        binding.pager.currentItem = tabL.position
        initFragment(tabL.position)

        invalidateOptionsMenu()

        // The menu is invalidated again after showFilter is set, so the actions match the selected
        // tab.
        showFilter = (tabL.position==0)
        invalidateOptionsMenu()
        try {
            /**
             * Firebase Event Capture
             */
            FirebaseHelper.getInstance(this@ArrangeMatchActivityKt)
                .logEvent(
                    "challenge_for_a_match",
                    "tabName", tabL.text.toString().uppercase()
                )
            /**
             * end firebase event capture
             */
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Looks up each tab's fragment only while its reference is null, then configures it once. Tab
     * 0 gets the current filter id strings, while tabs 1 and 2 share a class and differ only by
     * setFilterType: false for received and true for sent, following the tab titles. The
     * references stay cached until refresh or onActivityResult sets them to null.
     */
    fun initFragment(position: Int) {
        when (position) {
            0 -> {
                if (teamsArround == null) {
                    teamsArround = adapter!!.getFragment(position) as TeamFragment?
                    teamsArround?.setTeamsAroundYou(true, groundIds, ballTypeIds, oversIds, winPerIds)
                }
            }
            1 -> {
                if (challengesForYou == null) {
                    challengesForYou = adapter!!.getFragment(position) as ChallengesListFragmentKt?
                    challengesForYou?.setFilterType(false)
                }
            }
            2 -> {
                if (yourChallenges == null) {
                    yourChallenges = adapter!!.getFragment(position) as ChallengesListFragmentKt?
                    yourChallenges?.setFilterType(true)
                }
            }
        }
    }

    /**
     * Puts a span over the whole title length, sets the result as the action bar title and passes
     * the text to Utils.findTextViewTitle. Without an action bar the platform title is used.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(
                ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular),
                0,
                s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this@ArrangeMatchActivityKt)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Applies the filter screen's result. The returned lists replace three local ones, ground ids
     * are rebuilt from the shared static list, and the teams fragment is configured again with the
     * new strings.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == RC_FILTER && data != null) {
            // Reset first because each getFilterIds call adds its checked entries. With two ball
            // types and one overs range checked, the four calls leave it at 3.
            filterCount = 0
            // The filter screen must return all three extras, because a missing one throws here.
            filterBallTypeData = data.getParcelableArrayListExtra("ball_type")!!
            filterOversData = data.getParcelableArrayListExtra("overs")!!
            filterWinPerData = data.getParcelableArrayListExtra("winPer")!!

            groundIds = getFilterIds(filterGroundData)
            ballTypeIds = getFilterIds(filterBallTypeData)
            oversIds = getFilterIds(filterOversData)
            winPerIds = getFilterIds(filterWinPerData)

            if (filterCount > 0)
                updateFilterCount(filterCount)
            else
                updateFilterCount(0)

            invalidateOptionsMenu()
            // Clearing the reference lets initFragment configure the teams fragment again. That
            // happens at once only if tab 0 is current, otherwise when it is next selected.
            teamsArround = null
            // reload the current tab with the new filter values
            initFragment(binding.pager.currentItem)
        }

    }

    /**
     * Joins the ids of checked entries with commas in list order, so checked ids 3 and 7 give
     * "3,7". It returns null when the list is null or empty or has nothing checked, and it adds
     * one to filterCount for each checked entry.
     */
    fun getFilterIds(filterData: ArrayList<FilterModel>?): String? {
        var filterData1: String? = null
        if (filterData != null && filterData.size > 0) {
            for (filtrModel in filterData) {
                if (filtrModel.isCheck) {
                    filterCount++
                    if (Utils.isEmptyString(filterData1)) {
                        filterData1 = filtrModel.id
                    } else {
                        filterData1 += ","+filtrModel.id
                    }
                }
            }
        }
        return filterData1
    }

    /**
     * Switches the pager page from outside this class. The tab layout follows through its page
     * change listener, which then runs onTabSelected as a tap would.
     */
    fun setCurrerntItem(i: Int) {
        binding.pager.currentItem = i
    }
}
