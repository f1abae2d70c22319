/*
 * Shows a leaderboard screen with two pager tabs, a tennis-ball list and a leather-ball list, each
 * backed by a TopPerformersFragment. onCreate reads the intent extras and then requests the help
 * text; only when that request succeeds is the response parsed into helpModel, the title set and
 * the tabs built. After a 500 ms delay the tab named by the "position" extra is loaded and shown,
 * and other tabs load their data the first time they are selected. Sharing takes a bitmap and text
 * from the visible tab's fragment, after a storage-permission check on API 23 and above.
 */
package com.norvirex.norvirex.newsfeed

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.DailyTopPerformersHelpModel
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import app.common.core.util.StringUtils
import app.common.core.util.ToastUtils
import app.common.feature.api.ApiCallback
import app.common.feature.api.ApiRequest
import app.common.feature.adapter.TeamPagerAdapter
import app.common.feature.ChartValueListener
import app.common.feature.fragment.TopPerformersFragment
import e.o.a.e
import org.json.JSONException

class CenturyFiftyFiferLeaderBoardActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener,
    ChartValueListener {


    /**
     * Created in setupTabs, so it stays null until the help text has loaded; loadFragment must not
     * run before then.
     */
    private var pagerAdapter: TeamPagerAdapter? = null
    /**
     * Cached by loadFragment once the tab's data has been requested; shareTopPerformers only
     * shares from a tab whose fragment is cached here.
     */
    private var leatherFragment: TopPerformersFragment? = null
    private var tennisFragment: TopPerformersFragment? = null
    /**
     * Parsed from the help-text response and passed to both fragments, so it must be set before
     * setupTabs runs.
     */
    var helpModel: DailyTopPerformersHelpModel? = null
    private var shareLink: String? = null
    private var initDate: String? = null
    private var overs: String? = null
    /**
     * Index of the tab to open first, where 0 is tennis and 1 is leather; it defaults to 0 when
     * the extra is missing.
     */
    private var position: Int = 0
    private var story: StoryHome? = null

    private val requestCode = 501
    private var isReady = true
    private var isTennisTab = true

    // API call to load help text
    fun loadHelpText() {
        // The progress dialog is dismissed in the callback on both the error and the success path.
        val dialog = StringUtils.showProgressDialog(this, true)
        // The tag string must match the one in onStop, so that leaving the screen cancels this
        // request.
        ApiRequest.enqueue("getDailyTopPerformersHelpText", NorviRex.apiClient.getDailyTopPerformersHelpText(StringUtils.getAccessToken(this@CenturyFiftyFiferLeaderBoardActivityKt), NorviRex.getSession().userId, -1, story!!.typeCode), object : ApiCallback() {
            override fun onResponse(err: ErrorResponse?, response: BaseResponse?) {
                StringUtils.dismissDialog(dialog)
                if (err != null) {
                    e.b("err " + err)
                    ToastUtils.showToast(this@CenturyFiftyFiferLeaderBoardActivityKt, err.message)
                } else {
                    try {
                        val jsonObject = response!!.jsonObject
                        e.b("getDailyTopPerformersHelpText: " + jsonObject)

                        val gson = Gson()
                        // The JSON object is turned back into a string so Gson can map it onto the
                        // model class.
                        helpModel = gson.fromJson<DailyTopPerformersHelpModel>(jsonObject.toString(), DailyTopPerformersHelpModel::class.java)
                        // This goes through the setTitle override below; a null title becomes an
                        // empty string there.
                        title = helpModel?.title?.toUpperCase()
                        // Tabs are only built after a successful response, so a failed request
                        // leaves the screen without pages.
                        setupTabs()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }


    /**
     * For example, position 0 fetches page 0 and calls loadData with "TENNIS". Once a non-null
     * fragment is cached, later calls for that tab do nothing, so each tab's data is requested at
     * most once per activity instance. Any other position is ignored.
     */
    fun loadFragment(position: Int) {
        when (position) {
            0 -> if (tennisFragment == null) {
                tennisFragment = pagerAdapter!!.getItem(position) as TopPerformersFragment?
                tennisFragment?.loadData("TENNIS", initDate, story, helpModel)
            }
            1 -> if (leatherFragment == null) {
                leatherFragment = pagerAdapter!!.getItem(position) as TopPerformersFragment?
                leatherFragment?.loadData("LEATHER", initDate, story, helpModel)
            }
        }
    }

    fun readIntentExtras() {
        // All four fields are read only when the init-date extra is present; otherwise they keep
        // their defaults.
        if (intent.hasExtra("extra_init_date")) {
            initDate = intent.extras?.getString("extra_init_date")
            overs = intent.extras?.getString("overs")
            position = intent.extras?.getInt("position") ?: 0
            story = intent.extras?.getParcelable<StoryHome>("extra_story")
        }
    }

    override fun onChartValueSelected(integer: Int?, s: String) {
        // The dialog is closed first so the help dialog is not stacked on top of it.
        StringUtils.closeDialog(this, integer!!)
        showHelpDialog()
    }

    override fun onBackPressed() {
        // The caller receives RESULT_OK on every back press, whatever happened on this screen.
        setResult(Activity.RESULT_OK)
        StringUtils.finishWithAnimation(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_selection)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        title = getString(R.string.leaderboard)
        supportActionBar!!.elevation = 0.0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Extras must be read before loadHelpText, which uses story's typeCode in the request.
        readIntentExtras()
        loadHelpText()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        // The share item is hidden whenever the menu is built, including after the
        // invalidateOptionsMenu calls in onTabSelected.
        menu.findItem(R.id.action_share).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_info -> {
                showHelpDialog()
            }
            R.id.action_share -> {
                shareLink = "https://leaderboard.example/daily-top-performers"
                // Every space in the link is replaced by a hyphen before it goes into the share
                // text.
                shareLink = shareLink!!.replace(" ", "-")
                checkStoragePermissionAndShare()


            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 102 is the code passed to requestPermissions in checkStoragePermissionAndShare. The
        // permission is checked again here instead of reading grantResults.
        if (requestCode == 102) {
            val result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (result == PackageManager.PERMISSION_GRANTED) {
                shareTopPerformers()
            } else {
                ToastUtils.showToast(this, getString(R.string.permission_not_granted))
            }
        }
    }

    override fun onStop() {
        ApiRequest.cancel("getDailyTopPerformersHelpText")
        super.onStop()
    }

    private fun setupTabs() {
        findViewById<View>(R.id.layoutNoInternet).visibility = View.GONE
        val fragmentManager = supportFragmentManager
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        // The adapter is sized from the tab layout's current tab count, before any pages are
        // added.
        pagerAdapter = TeamPagerAdapter(fragmentManager, tabLayout.tabCount)
        tabLayout.tabMode = TabLayout.MODE_FIXED

        pagerAdapter!!.addFragment(TopPerformersFragment(), getString(R.string.tennis_ball))
        pagerAdapter!!.addFragment(TopPerformersFragment(), getString(R.string.leather_ball))

        val pager = findViewById<ViewPager>(R.id.pager)
        pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))

        pager.adapter = pagerAdapter
        // Keeping as many offscreen pages as the adapter holds stops the pager from destroying the
        // fragments that loadFragment cached.
        pager.offscreenPageLimit = pagerAdapter!!.count
        tabLayout.addOnTabSelectedListener(this)

        tabLayout.setupWithViewPager(pager)
        // Load the requested tab once the pager has laid out its fragments
        Handler().postDelayed({
            loadFragment(position)
            pager.currentItem = position
        }, 500)
    }

    fun shareTopPerformers() {
        try {
            val bitmap: Bitmap?
            val message: String?
            var shareMessage = ""
            // The share source is chosen by the visible page. If that page's fragment has not been
            // cached, bitmap stays null and nothing is shared.
            if (findViewById<ViewPager>(R.id.pager).currentItem == 0 && tennisFragment != null) {
                bitmap = tennisFragment?.getShareBitmap()
                message = tennisFragment?.getShareText()
            } else if (findViewById<ViewPager>(R.id.pager).currentItem == 1 && leatherFragment != null) {
                bitmap = leatherFragment?.getShareBitmap()
                message = leatherFragment?.getShareText()
            } else {
                bitmap = null
                message = ""
            }
            if (bitmap != null) {
                // The share text is built from the fragment's text and shareLink, which is set by
                // the share menu action before this runs.
                shareMessage = getString(R.string.share_daily_top_performers, message, shareLink)
                Handler().postDelayed({
                    StringUtils.shareImage(this@CenturyFiftyFiferLeaderBoardActivityKt, bitmap, "image/*", "Share Via", shareMessage, true, getString(R.string.title_daily_top_performers), getString(R.string.title_daily_top_performers))
                }, 200)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkStoragePermissionAndShare() {
        // Below API 23 the permission is granted at install time, so sharing proceeds at once.
        if (Build.VERSION.SDK_INT < 23) {
            shareTopPerformers()
            return
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            StringUtils.showPermissionDialog(this,
                R.drawable.files_graphic,
                getString(R.string.permission_title),
                getString(R.string.file_permission_msg),
                getString(R.string.im_ok),
                getString(R.string.not_now),
                View.OnClickListener { view ->
                    when (view.id) {
                        com.norvirex.rca.R.id.btnAction -> {
                            // The permission is requested only when the dialog's action button is
                            // pressed; the other button leaves the dialog without sharing.
                            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 102)
                        }
                    }
                }, false)
        } else {
            shareTopPerformers()
        }
    }

    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val s = SpannableString(title ?: "")
            // The font span covers the whole title, from 0 to its length.
            s.setSpan(ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar?.title = s
            StringUtils.setActionBarTitle(s.toString(), supportActionBar, this)
        } else {
            // When there is no action bar, the title goes to the activity's default handling
            // without the font span.
            super.setTitle(title)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The pager is moved to the tapped tab, and that tab's fragment is loaded if it is not
        // cached yet.
        findViewById<ViewPager>(R.id.pager).currentItem = tab!!.position
        loadFragment(tab.position)
        invalidateOptionsMenu()
        isTennisTab = tab.position == 0
        invalidateOptionsMenu()
    }

    fun showHelpDialog() {
        val title = helpModel?.title
        // Missing help texts become empty strings, so with helpText1 "A" and no helpText2 the
        // message is "A<br><br>".
        var text = helpModel?.helpText1 ?: ""
        text += "<br><br>"
        text += helpModel?.helpText2 ?: ""
        StringUtils.showAlertDialog(this, title, text, "", true, 4, getString(R.string.btn_ok), "", null, false)
    }
}
