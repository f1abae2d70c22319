/*
 * Shows a two-tab leaderboard of daily top performers, tennis ball on the first tab and leather
 * ball on the second, for the story passed in the launching intent. onCreate reads the intent
 * extras and then requests help text from the API. Only a successful response parses it into
 * dailyTopPerformersHelpModel, sets the title and builds the pager, so an error leaves no tabs.
 * Each tab's fragment is taken from the adapter lazily and given its ball type, date, story and
 * help model once. The info menu shows the help text, and sharing takes a bitmap from the fragment
 * on the current page.
 */
package com.norvirex.norvirex.leaderboard

import android.app.Activity
import android.app.ProgressDialog
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityTeamSelectionBinding
import com.norvirex.norvirex.model.DailyTopPerformersHelpModel
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

class CenturyFiftyFiferLeaderBoardActivityKt : BaseActivity(),TabLayout.OnTabSelectedListener,InsightsFilter {

    private var selectedOver: String? = null
    /**
     * Tab to open first, read from the intent; stays 0 when the extras are missing.
     */
    private var position: Int = 0
    private var selectedDate: String? = null
    private lateinit var binding: ActivityTeamSelectionBinding
    private var adapter: CommonPagerAdapter? = null
    /**
     * Cached fragment references, set by initFragment once the adapter has created that page;
     * while one is null, shareBitmap shares nothing for that page.
     */
    private var tennisBall: DailyTopPerformersFragmentKt? = null
    private var leatherBall: DailyTopPerformersFragmentKt? = null
    private var storyHome: StoryHome? = null
    private val RC_FILTER = 501
    private var linkText: String? = null
    private var isQuiz = true
    private var showFilter = true
    /**
     * Parsed help response; null until getDailyTopPerformersHelpText succeeds.
     */
    internal var dailyTopPerformersHelpModel: DailyTopPerformersHelpModel? = null
    /**
     * Non-null only while the help request is in flight, so onStop can tell whether it cut a
     * request off.
     */
    private var helpTextDialog: ProgressDialog? = null
    /**
     * Set by onStop when it cancels a pending request, so onStart sends it once more.
     */
    private var helpTextCancelled = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityTeamSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        title = getString(R.string.leaderboard)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // initPageControls must run first: the help request reads storyHome.typeCode with !!, so
        // the intent has to carry extra_init_date and extra_story or the next call throws.
        initPageControls()
        getDailyTopPerformersHelpText()
    }

    private fun initPageControls() {
        if (intent.hasExtra("extra_init_date")) {
            selectedDate = intent.extras?.getString("extra_init_date")
            selectedOver = intent.extras?.getString("overs")
            position = intent.extras?.getInt("position") ?: 0
            storyHome = intent.extras?.getParcelable<StoryHome>("extra_story")
        }
    }

    override fun onStart() {
        super.onStart()
        // Only a request that onStop cancelled is sent again; a finished one is not fetched on
        // every restart.
        if (helpTextCancelled) {
            helpTextCancelled = false
            getDailyTopPerformersHelpText()
        }
    }

    override fun onStop() {
        // Cancels by the same tag used in enqueue, so the response is not handled after the
        // activity stops. A pending request's dialog closes with it, and onStart sends it again.
        if (helpTextDialog != null) {
            helpTextCancelled = true
            Utils.hideProgress(helpTextDialog)
        }
        ApiCallManager.cancelCall("getDailyTopPerformersHelpText")
        super.onStop()
    }


    private fun getDailyTopPerformersHelpText() {

        val dialog = Utils.showProgress(this, true)
        helpTextDialog = dialog

        // The tag here must match the one passed to cancelCall in onStop, or stopping the activity
        // would not cancel this request.
        ApiCallManager.enqueue("getDailyTopPerformersHelpText", NorviRex.apiClient.getDailyTopPerformersAwardHelpText(Utils.udid(this), NorviRex.getApp().accessToken, -1, storyHome!!.typeCode), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                // Clearing the field first tells onStop there is nothing pending to send again.
                helpTextDialog = null
                Utils.hideProgress(dialog)
                if (error != null) {
                    Logger.d("err " + error)
                    val errorMessage = error.message
                    showBottomErrorBar(this@CenturyFiftyFiferLeaderBoardActivityKt, errorMessage)
                } else {
                    try {

                        val jsonObject = baseResponse!!.getJsonObject()

                        Logger.d("getDailyTopPerformersHelpText: $jsonObject")
                        val gson = Gson()
                        // The JSON object is turned back into a string and mapped by Gson; fields
                        // it lacks stay null, so a missing title makes setTitle show an empty
                        // title.
                        dailyTopPerformersHelpModel = gson.fromJson(jsonObject.toString(), DailyTopPerformersHelpModel::class.java)


                        setTitle(dailyTopPerformersHelpModel?.title?.uppercase())
                        // The pager is built only here, after the model exists, so initFragment
                        // hands each fragment the parsed help model.
                        setPager()


                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })

    }

    private fun setPager() {

        binding.layoutNoInternet.root.visibility = View.GONE

        // The two pages come from addFragment below, in tab order: 0 is tennis and 1 is leather,
        // matching the cases in initFragment.
        adapter = CommonPagerAdapter(supportFragmentManager, binding.tabLayout.tabCount)
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED

        adapter!!.addFragment(DailyTopPerformersFragmentKt(), getString(R.string.tennis_ball))
        adapter!!.addFragment(DailyTopPerformersFragmentKt(), getString(R.string.leather_ball))

        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.pager.adapter = adapter

        // With the limit equal to the page count, 2, both fragments stay in memory, so tennisBall
        // and leatherBall keep pointing at the live pages.
        binding.pager.offscreenPageLimit = adapter!!.count


        binding.tabLayout.addOnTabSelectedListener(this)
        binding.tabLayout.setupWithViewPager(binding.pager)

        // Give the pager time to create its fragments before initialising the selected one
        Handler().postDelayed({
            initFragment(position)
            binding.pager.currentItem = position
        }, 500)

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)

        // Only info and home stay reachable from this menu; the share item is hidden on every tab.
        menu.findItem(R.id.action_share).isVisible = false
        return super.onCreateOptionsMenu(menu!!)
    }

    override fun onBackPressed() {

        // Reports RESULT_OK to the caller on any back navigation, including the toolbar home
        // button, which routes here.
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        binding.pager.currentItem = tab!!.position
        // Sets up the page's fragment on its first visit; later selections find it cached and
        // change nothing.
        initFragment(tab.position)
        invalidateOptionsMenu()

        // showFilter is true for the tennis tab only, and the menu is invalidated so it is
        // rebuilt.
        showFilter = if (tab.position == 0) {
            true
        } else {
            false
        }
        invalidateOptionsMenu()

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    /**
     * Takes the adapter's fragment for the position and passes it its ball type. If the adapter
     * has not created the fragment yet, the cache stays null and the next call tries again.
     * Positions other than 0 and 1 do nothing. Each fragment receives its data once, so a later
     * change to selectedDate or the model does not reach it.
     */
    private fun initFragment(position: Int) {
        when (position) {
            0 -> {
                if (tennisBall == null) {
                    tennisBall = adapter!!.getFragment(position) as DailyTopPerformersFragmentKt?
                    if (tennisBall != null) {
                        tennisBall!!.setBadgesData("TENNIS", selectedDate, storyHome, dailyTopPerformersHelpModel)
                    }
                }
            }
            1 ->{
                if (leatherBall == null) {
                    leatherBall = adapter!!.getFragment(position) as DailyTopPerformersFragmentKt?
                    if (leatherBall != null) {
                        leatherBall!!.setBadgesData("LEATHER", selectedDate, storyHome, dailyTopPerformersHelpModel)
                    }
                }
            }
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_info -> showInfo()
            R.id.action_share -> {
                // Any spaces in the link become hyphens; linkText stays null until this branch
                // runs, and shareBitmap formats it into the share text.
                linkText = "https://norvirex.com/daily-top-performers"
                linkText = linkText!!.replace(" ", "-")
                shareView()
            }
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    private fun showInfo() {
        val title = dailyTopPerformersHelpModel?.title

        // Joined with HTML line breaks. Before the help text loads, each missing part is left out.
        val message = (dailyTopPerformersHelpModel?.helpText1 ?: "") + "<br><br>" + (dailyTopPerformersHelpModel?.helpText2 ?: "")

        Utils.showAlertNew(this@CenturyFiftyFiferLeaderBoardActivityKt, title, message, "", true, 4, getString(R.string.btn_ok), "", null, false)
    }

    fun shareView() {
        shareBitmap()
    }

    fun shareBitmap() {
        try {
            // Takes the bitmap and date from the fragment on the current page only; a page whose
            // fragment is not cached, or which returns no bitmap, shares nothing.
            var bitmap: Bitmap? = null
            var date: String? = ""
            if (tennisBall != null && binding.pager.currentItem == 0) {
                bitmap = tennisBall!!.getShareBitmap()
                date = tennisBall!!.selectedDate
            } else if (binding.pager.currentItem == 1) {
                if (leatherBall != null) {
                    bitmap = leatherBall!!.getShareBitmap()
                    date = leatherBall!!.selectedDate
                }
            }
            if (bitmap != null) {

                val shareText = getString(R.string.share_daily_top_performers, date, linkText)

                // The share starts 200 ms later on this thread's looper; any exception while
                // building the bitmap or text is caught and only printed.
                Handler().postDelayed({
                    Utils.startShare(this@CenturyFiftyFiferLeaderBoardActivityKt,
                        bitmap,
                        "image/*",
                        "Share Via",
                        shareText,
                        true,
                        getString(R.string.title_daily_top_performers),
                        getString(R.string.title_daily_top_performers)
                    )
                }, 200)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            // A null title becomes an empty string, so the action bar shows a blank title.
            val s = SpannableString(title ?: "")
            // The font object is attached as one span over the whole text, from 0 to its length,
            // not growing at either edge.
            s.setSpan(ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }


    override fun onApplyFilter(id: Int?, type: String?) {
        // id must be non-null; the language is switched first, then the help dialog is shown
        // again.
        Utils.setMultiLang(this, id!!)
        showInfo()
    }

}
