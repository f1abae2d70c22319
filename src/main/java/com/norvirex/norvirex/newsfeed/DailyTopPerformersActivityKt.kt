/*
 * Shows a two-page screen of top performers, with page 0 for leather ball and page 1 for tennis
 * ball, and lets the user share the visible page as an image. onCreate checks connectivity and
 * calls loadFilters, whose TopPerformersFilterCallback fills the public filter lists and default
 * filter ids and then calls setupTabs. setupTabs builds the pager, and after 500 ms loadTabData
 * loads the starting page. loadTabData asks each fragment to load only the first time its page is
 * shown, and it swaps one shared banner view between the two pages' stored banners. The share
 * action checks the storage permission first, then captures the current fragment's bitmap and
 * text.
 */
package com.norvirex.norvirex.newsfeed

import android.Manifest
import android.content.Intent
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

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import app.shared.core.AnalyticsLogger
import app.shared.core.BaseActivity
import app.shared.core.ChartValueListener
import app.shared.core.adapter.TeamPagerAdapter
import app.shared.core.api.ApiRequest
import app.shared.core.fragment.TopPerformersFragment
import app.shared.library.utils.StringUtils
import app.shared.library.utils.ToastUtils

import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel
import com.google.android.material.tabs.TabLayout

import kotlinx.android.synthetic.main.activity_ch_leader_board.*

import java.util.Calendar

class DailyTopPerformersActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener, ChartValueListener {

    /**
     * Assigned only in setupTabs; loadTabData force-unwraps it, so it must run after setupTabs.
     */
    private var pagerAdapter: TeamPagerAdapter? = null
    /**
     * Set lazily by loadTabData the first time the matching page is shown. While null, that page
     * has not been asked to load, shareContent skips it and onActivityResult does not forward to
     * it.
     */
    private var leatherFragment: TopPerformersFragment? = null
    private var tennisFragment: TopPerformersFragment? = null
    private var shareLinkText: String? = null
    /**
     * Filled only from the "extra_init_date" extra in setupTabs; otherwise it stays null and is
     * passed as null to both fragments.
     */
    private var initDate: String? = null
    /**
     * Internal so the callback can store the default filter ids; setupTabs may then replace both
     * with the same "overs" extra.
     */
    internal var leatherFilterId: String? = null
    internal var tennisFilterId: String? = null
    /**
     * Page index to open first: 0 is leather, 1 is tennis; read from the "position" extra, default
     * 0.
     */
    private var initialPosition = 0
    /**
     * Set by setLeatherBanner and setTennisBanner; an empty value hides ivBanner when loadTabData
     * shows that page.
     */
    private var leatherBannerUrl: String? = ""
    private var leatherRedirectUrl: String? = ""
    private var tennisBannerUrl: String? = ""
    private var tennisRedirectUrl: String? = ""
    private val REQUEST_CODE: Int = 501
    private var isDefaultFilter = true


    /**
     * Public so TopPerformersFilterCallback can append to them before setupTabs runs; loadTabData
     * passes the tennis and leather lists to the fragments.
     */
    val tennisFilters = ArrayList<FilterModel>()
    val leatherFilters = ArrayList<FilterModel>()
    val weekFilters = ArrayList<FilterModel>()
    val monthFilters = ArrayList<FilterModel>()
    /**
     * Optional time filter from the "extra_time_filter" extra; it stays "" when the extra is
     * absent and is passed to both fragments.
     */
    private var timeFilter: String? = ""

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ch_leader_board)
        setSupportActionBar(toolbar)
        title = getString(R.string.title_daily_top_performers)
        supportActionBar?.elevation = 0F
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (intent.hasExtra("extra_time_filter")) {
            timeFilter = intent.getStringExtra("extra_time_filter")
        }

        // Offline: the app bar is hidden and the no-internet view is shown; its retry action runs
        // loadFilters, which shows the app bar again.
        if (!StringUtils.isInternetAvailable(this)) {
            app_bar_layout.visibility = View.GONE
            showNoInternetView(com.norvirex.rca.R.id.layoutNoInternet, com.norvirex.rca.R.id.mainLayoutForTab) {
                loadFilters()
            }
        } else {
            loadFilters()
        }
    }

    /**
     * The current pager page picks the fragment: page 1 uses tennis, page 0 uses leather. Nothing
     * is shared if that fragment is not loaded yet or returns no bitmap.
     */
    private fun shareContent() {
        try {
            var bitmap: Bitmap? = null
            var shareText = ""
            if (pager.currentItem == 1 && tennisFragment != null) {
                bitmap = tennisFragment?.getBitmap()
                shareText = tennisFragment?.getShareText().toString()
            } else if (pager.currentItem == 0) {
                if (leatherFragment != null) {
                    bitmap = leatherFragment?.getBitmap()
                    shareText = leatherFragment?.getShareText().toString()
                }
            }

            if (bitmap != null) {
                val bitmapFinal = bitmap
                // Share message built from the string resource with the fragment's share text and
                // the link set from the share menu item.
                val strShare = getString(R.string.share_daily_top_performers, shareText, shareLinkText)
                // The share sheet opens 200 ms later on the main thread. Exceptions anywhere in
                // this method are caught and printed.
                Handler().postDelayed({
                    StringUtils.shareBitmapWithText(
                        this@DailyTopPerformersActivityKt,
                        bitmapFinal,
                        "image/*",
                        "Share Via",
                        strShare,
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

    /**
     * Below API 23 no runtime permission is requested. Otherwise, without the permission a dialog
     * appears, and only its btnAction requests it with code 102, which onRequestPermissionsResult
     * handles.
     */
    private fun checkStoragePermissionAndShare() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareContent()
        } else {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                shareContent()
            } else {
                val listener = View.OnClickListener { v ->
                    when (v.id) {
                        com.norvirex.rca.R.id.btnAction -> {
                            requestPermissions(
                                arrayOf(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ), 102
                            )
                        }
                    }
                }

                StringUtils.showPermissionDialog(
                    this@DailyTopPerformersActivityKt,
                    R.drawable.files_graphic,
                    getString(R.string.permission_title),
                    getString(R.string.file_permission_msg),
                    getString(R.string.im_ok),
                    getString(R.string.not_now),
                    listener,
                    false
                )
            }
        }
    }

    /**
     * For code 102 it checks the permission again instead of reading grantResults. It shares if
     * granted and shows a toast if not.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            102 -> {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    shareContent()
                } else {
                    ToastUtils.showToast(this, getString(R.string.permission_not_granted))
                }
            }
        }
    }

    /**
     * Keeps the pager on the tapped tab. loadTabData loads a fragment only once, so later
     * selections of the same tab only refresh the banner.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        pager.currentItem = tab.position
        loadTabData(tab.position)
        invalidateOptionsMenu()
        invalidateOptionsMenu()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * Also handles the `title =` assignment in onCreate. The span covers the whole title, from 0
     * to its length, and setToolbarTitle receives the plain text, without spans.
     */
    @Override
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.setTitle(s)
            StringUtils.setToolbarTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Home goes through onBackPressed, so the caller still receives RESULT_OK. Share stores the
     * link text before the permission check. All items fall through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_info -> {
                showInfoDialog()
            }
            R.id.action_share -> {
                shareLinkText = "https://dailyscores.example/daily-top-performers"
                shareLinkText = shareLinkText!!.replace(" ", "-")
                checkStoragePermissionAndShare()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        // The share item is forced visible whatever the inflated menu sets.
        menu.findItem(R.id.action_share).isVisible = true
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Called by TopPerformersFilterCallback after the filter lists are filled. Intent extras are
     * read only when "extra_init_date" exists. In that case both filter ids come from the one
     * "overs" extra, replacing the defaults from the response.
     */
    internal fun setupTabs() {
        if (intent.hasExtra("extra_init_date")) {
            initDate = intent.extras?.getString("extra_init_date")
            tennisFilterId =  intent.extras?.getString("overs")
            leatherFilterId = intent.extras?.getString("overs")
            initialPosition = intent.extras?.getInt("position") ?: 0
        }
        layoutNoInternet.visibility = View.GONE
        // Fragments are added in order, leather then tennis, so adapter index matches the
        // positions used by loadTabData and shareContent.
        val adapter = TeamPagerAdapter(supportFragmentManager, tabLayout.tabCount)
        tabLayout.tabMode = TabLayout.MODE_FIXED
        pagerAdapter = adapter
        pagerAdapter?.addFragment(TopPerformersFragment(), getString(R.string.leather_ball))
        pagerAdapter?.addFragment(TopPerformersFragment(), getString(R.string.tennis_ball))
        pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        pager.adapter = pagerAdapter
        // The limit equals the page count (2), so neither page is torn down when off screen, and
        // the fragment fields keep pointing at live pages.
        pager.offscreenPageLimit = pagerAdapter!!.count
        tabLayout.addOnTabSelectedListener(this)
        tabLayout.setupWithViewPager(pager)
        // The banner opens the redirect URL of the page on screen and logs "dtp_banner_tap";
        // logging errors are caught.
        ivBanner.setOnClickListener {
            if (pager.currentItem == 0) {
                StringUtils.openUrl(this, leatherRedirectUrl)
            } else {
                StringUtils.openUrl(this, tennisRedirectUrl)
            }
            try {
                AnalyticsLogger.getInstance(this).logEvent("dtp_banner_tap")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // After 500 ms it loads the starting page and moves the pager there. If initialPosition is
        // 1, tennis loads here; the tab selection that follows calls loadTabData(1) again, but the
        // non-null tennisFragment prevents a second loadData.
        Handler().postDelayed({
            loadTabData(initialPosition)
            pager.currentItem = initialPosition
        }, 500)
    }

    /**
     * Stores the leather banner and redirect URL for loadTabData and applies the banner to
     * ivBanner at once, whichever page is showing. A null-or-empty URL hides it.
     */
    fun setLeatherBanner(bannerUrl: String, redirectionUrl: String) {
        leatherBannerUrl = bannerUrl
        leatherRedirectUrl = redirectionUrl
        if (!StringUtils.isNullOrEmpty(bannerUrl)) {
            ivBanner.visibility = View.VISIBLE
            StringUtils.loadImage(this, bannerUrl, ivBanner, true, true, -1, false, null, "", "")
        } else {
            ivBanner.visibility = View.GONE
        }
    }

    /**
     * Same as setLeatherBanner, but the values are stored for the tennis page.
     */
    fun setTennisBanner(bannerUrl: String, redirectionUrl: String) {
        tennisBannerUrl = bannerUrl
        tennisRedirectUrl = redirectionUrl
        if (!StringUtils.isNullOrEmpty(bannerUrl)) {
            ivBanner.visibility = View.VISIBLE
            StringUtils.loadImage(this, bannerUrl, ivBanner, true, true, -1, false, null, "", "")
        } else {
            ivBanner.visibility = View.GONE
        }
    }

    /**
     * Positions other than 0 and 1 do nothing. The sport key ("LEATHER" or "TENNIS") selects the
     * matching list and filter id for loadData.
     */
    private fun loadTabData(position: Int) {
        when (position) {
            0 -> {
                if (leatherFragment == null) {
                    leatherFragment = pagerAdapter!!.getItem(position) as TopPerformersFragment?
                    leatherFragment?.loadData("LEATHER", leatherFilters, initDate, leatherFilterId, timeFilter)
                }

                // Runs on every selection, so the shared banner always matches the page now shown.
                if (!StringUtils.isNullOrEmpty(leatherBannerUrl)) {
                    ivBanner.visibility = View.VISIBLE
                    StringUtils.loadImage(this, leatherBannerUrl, ivBanner, true, true, -1, false, null, "", "")
                } else {
                    ivBanner.visibility = View.GONE
                }
            }
            1 -> {
                if (tennisFragment == null) {
                    tennisFragment = pagerAdapter!!.getItem(position) as TopPerformersFragment?
                    tennisFragment?.loadData("TENNIS", tennisFilters, initDate, tennisFilterId, timeFilter)
                }

                if (!StringUtils.isNullOrEmpty(tennisBannerUrl)) {
                    ivBanner.visibility = View.VISIBLE
                    StringUtils.loadImage(this, tennisBannerUrl, ivBanner, true, true, -1, false, null, "", "")
                } else {
                    ivBanner.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Cancels the filter request started by loadFilters, matched by the shared
     * "getTopPerformersFilter" tag.
     */
    override fun onStop() {
        ApiRequest.cancel("getTopPerformersFilter")
        super.onStop()
    }

    /**
     * The progress dialog goes to the callback, which dismisses it. The request sends the access
     * token, the current user's id and the current calendar year as text.
     */
    private fun loadFilters() {
        app_bar_layout.visibility = View.VISIBLE
        val dialog = StringUtils.showProgressDialog(this, true)
        val call = NorviRex.apiService.getTopPerformersFilter(
            StringUtils.getAccessToken(this),
            NorviRex.getCurrentUser().userId,
            Calendar.getInstance().get(Calendar.YEAR).toString()
        )

        ApiRequest.execute("getTopPerformersFilter", call, TopPerformersFilterCallback(dialog, this))
    }

    private fun showInfoDialog() {
        StringUtils.showInfoPopup(
            this,
            getString(R.string.title_daily_top_performers),
            getString(R.string.info_msg_daily_top_performers),
            getString(R.string.top_performers_popup_info),
            true,
            4,
            getString(R.string.btn_ok),
            "",
            null,
            false
        )
    }

    /**
     * Passes the non-null confirmed value to StringUtils.onInfoConfirm, then reopens the info
     * popup.
     */
    override fun onInfoDialogConfirm(integer: Int?, text: String?) {
        StringUtils.onInfoConfirm(this, integer!!)
        showInfoDialog()
    }

    /**
     * Only RESULT_OK results are forwarded, and only to fragments that are already loaded.
     */
    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            leatherFragment?.onActivityResult(requestCode, resultCode, data)
            tennisFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Back always reports RESULT_OK to the caller before closing.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        StringUtils.closeScreen(this)
    }
}
