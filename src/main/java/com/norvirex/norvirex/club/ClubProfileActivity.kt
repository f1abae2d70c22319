/*
 * Shows a club's profile: onCreate reads the club id, association id and year from the intent,
 * then getClubProfile fetches the profile under the tag "get_team_profile", fills the header views
 * and builds a two-tab pager of teams and members. initFragment hands the association and club ids
 * to each tab's fragment the first time it is reached and starts banner ads. The collapsing app
 * bar swaps the toolbar title between a blank and the club name as it scrolls. onStop cancels
 * pending calls and flags a reload if a load was still running, which onStart then performs.
 * Sharing renders the collapsing header into a bitmap, stamps a logo and a website footer on it
 * and opens a share sheet.
 */
package com.norvirex.norvirex.club

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat

import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.isShowAssociationDataLockedDialog
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.ads.OnAdListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityClubProfileBinding
import com.norvirex.norvirex.filter.FilterPlayerTeamActivity
import com.norvirex.norvirex.login.TeamFragment
import com.norvirex.norvirex.model.Club
import com.norvirex.norvirex.model.FilterValue
import com.norvirex.norvirex.team.MeamberFragment
import com.norvirex.norvirex.team.TeamLeaderBoardFragment
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class ClubProfileActivity : BaseActivity(), TabLayout.OnTabSelectedListener {
    lateinit var binding: ActivityClubProfileBinding
    /**
     * Replaced in onCreate by the "extra_club_id" extra, which defaults to 0; it reaches the API
     * and the fragments as a string, so a missing extra sends "0".
     */
    private var clubId: Int? = 0
    /**
     * Replaced by the loaded club's name; it also becomes the title span and the share content
     * name.
     */
    var clubName: String = "Club Profile"
    /**
     * True from the start of getClubProfile until its callback finishes, on both the error and
     * success paths; onStop reads it to decide whether a reload is owed.
     */
    var loadingData = false
    private var txtViewCount: TextView? = null
    private var adapter: CommonPagerAdapter? = null
    /**
     * Filled from the response's "share_message" field; org.json's optString gives an empty string
     * when the field is absent, so the share text is then empty.
     */
    var shareMassage = ""
    var filterValue: FilterValue? = null
    /**
     * Read by the app bar offset listener, so a new span shows only on the next offset change.
     */
    var titleSpan: SpannableString? = null
    /**
     * Cached tab fragments; null means that tab has not yet been given its ids, and
     * nullAllFragments resets both after every load.
     */
    private var teamFragment: TeamFragment? = null
    private var meamberFragment: MeamberFragment? = null
    var club: Club? = null
    var clubDetailJsonObject: JSONObject? = null
    var associationId: String? = null
    var associationYear: String? = null
    private var reloadOnStart = false
    /**
     * Kept so onStop can hide the progress dialog of a load it is about to cancel.
     */
    private var profileDialog: Dialog? = null

    private var adsManager: AdsManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityClubProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // A single space rather than the club name, so nothing shows while the bar is expanded;
        // setTitleCollapse swaps in titleSpan once it collapses.
        binding.collapsingToolbar.title = " "
        setTitleSpan("Profile")
        Utils.removeNotifications(this)
        binding.layoutNoInternet.root.setVisibility(View.GONE)
        clubId = intent.getIntExtra("extra_club_id", 0)
        associationId = intent.getStringExtra("association_id")
        associationYear = intent.getStringExtra("associations_years")
        // Without a network, the no-internet view is shown with getClubProfile as its retry action
        // instead of loading at once.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(
                R.id.layoutNoInternet, R.id.container
            ) { getClubProfile() }
        } else {
            getClubProfile()
        }
        setTitleCollapse()
    }

    /**
     * Runs only when ads are allowed, using the "team_profile_bottom_sticky" placement;
     * initFragment can call it more than once, and each call creates a new AdsManager.
     */
    fun initAd() {
        if (checkAllowToDisplayAds()) {
            adsManager = AdsManager(this)
            val adConfig = NorviRex.getApp().database
                .getAdPlacementConfig("team_profile_bottom_sticky")
            adsManager!!.showBannerAds(this@ClubProfileActivity, binding.adView.root, adConfig,
                object : OnAdListener {
                    override fun onAdLoaded() {
                        binding.viewPager.setClipToPadding(false)
                        try {
                            // Posting defers the read until layout, so the holder's height is
                            // measured; for example, a 150 px holder plus 4 dp at density 3 (12
                            // px) gives the pager 162 px of bottom padding, keeping its last rows
                            // above the banner.
                            binding.adView.lnrAdHolder.post {
                                binding.viewPager.setPadding(
                                    0,
                                    0,
                                    0,
                                    binding.adView.lnrAdHolder.height + Utils.convertDp2Pixels(
                                        this@ClubProfileActivity, 4
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onAdFail() {}
                })
        }
    }

    fun setTitleSpan(title: String?) {
        titleSpan = SpannableString(title)
        // The span covers the whole title, from 0 to its length, so the full text uses the Roboto
        // Slab font.
        titleSpan!!.setSpan(
            TypefaceSpan(
                this, getString(R.string.font_roboto_slab_regular)
            ), 0, titleSpan!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun setTitleCollapse() {
        // The offset is 0 when fully expanded and minus totalScrollRange when fully collapsed; the
        // title appears once the bar is within one tab-layout height of collapse, e.g. with a
        // range of 600 and tabs 150 high it shows at offset -450 or below.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, i ->
            if (i <= -layout.totalScrollRange + binding.tabLayout
                    .getHeight()
            ) {
                binding.collapsingToolbar.title = titleSpan
                binding.collapsingToolbar
                    .setCollapsedTitleTypeface(
                        Typeface.createFromAsset(assets, getString(R.string.font_roboto_slab_regular))
                    )
            } else binding.collapsingToolbar.title = " "
        })
    }

    fun shareState() {
        shareBitmap(binding.layoutCollapse)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_team_detail_profile, menu)
        var item = menu.findItem(R.id.action_view_qr_code)
        menu.findItem(R.id.action_share).setVisible(true)
        item.setVisible(false)
        menu.findItem(R.id.action_filter).setVisible(false)
        val filterMenu = menu.findItem(R.id.action_filter)
        // The filter item must declare an action view, since its count badge and click handler
        // live there; the item itself is hidden.
        val view = filterMenu.actionView!!
        txtViewCount = view.findViewById<View>(R.id.txtCount) as TextView
        view.setOnClickListener { onFilterActivity() }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // When this is the task's only activity, the splash screen is started first so
                // leaving does not close the app.
                if (Utils.isLastActivity(this)) {
                    startActivity(Intent(this, SplashActivity::class.java))
                }
                setResult(RESULT_OK)
                Utils.finishActivitySlide(this@ClubProfileActivity)
            }

            R.id.action_share ->
                shareState()
        }
        // Home and share are handled above and then still passed to the superclass.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the filter screen with request code 501, playerId 0, this club as teamId and the
     * current filterValue, which may be null.
     */
    fun onFilterActivity() {
        val intent = Intent(this, FilterPlayerTeamActivity::class.java)
        intent.putExtra("playerId", 0)
        intent.putExtra("teamId", clubId!!)
        intent.putExtra("extra_filter_value", filterValue)
        startActivityForResult(intent, 501)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /**
     * Mirrors the home action and does not call super, so finishing goes only through
     * Utils.finishActivitySlide.
     */
    override fun onBackPressed() {
        if (Utils.isLastActivity(this)) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
        setResult(RESULT_OK)
        Utils.finishActivitySlide(this@ClubProfileActivity)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
        // Rebuilds the options menu so onCreateOptionsMenu runs again for the new tab.
        invalidateOptionsMenu()
        initFragment(tab.position)
        // Logs the tab name in upper case with the club id; a failure in analytics is caught and
        // printed so tab switching still works.
        try {
            FirebaseHelper.getInstance(this)
                .logEvent(
                    "team_profile_visit",
                    *arrayOf("tabName", tab.text.toString().uppercase(Locale.getDefault()), "teamId", clubId.toString())
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
    fun scrollToolbarOnDelay() {
        // Waits 100 ms, then collapses the app bar with animation.
        Handler().postDelayed({
            binding.appBarLayout.setExpanded(
                false, true
            )
        }, 100)
    }

    override fun onStart() {
        super.onStart()
        if (reloadOnStart) {
            // The flag is cleared before reloading so the load is repeated only once per stop.
            reloadOnStart = false
            getClubProfile()
        }
    }

    /**
     * "get_team_profile" is the tag getClubProfile uses, so a load still in flight is cancelled
     * when the screen stops, and onStart loads it again.
     */
    override fun onStop() {
        if (loadingData) {
            reloadOnStart = true
            Utils.hideProgress(profileDialog)
        }
        ApiCallManager.cancelCall("get_team_profile")
        ApiCallManager.cancelCall("team_filter_data")
        ApiCallManager.cancelCall("acceptChallenge")
        ApiCallManager.cancelCall("arrangeMatch")
        ApiCallManager.cancelCall("rejectChallenge")
        ApiCallManager.cancelCall("checkUserCanViewTeamQrCode")
        super.onStop()
    }

    fun getClubProfile() {
        loadingData = true

        // Kept in a local so the callback hides the exact dialog it opened, even if a later call
        // has replaced profileDialog.
        val dialog = Utils.showProgress(this, true)
        profileDialog = dialog
        ApiCallManager.enqueue(
            "get_team_profile",
            NorviRex.apiClient.getClubProfile(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                associationId,
                clubId.toString(),
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // On error the header and pager are left unbuilt; the association data-locked
                    // dialog appears only when isShowAssociationDataLockedDialog accepts the
                    // error.
                    if (err != null) {
                        Utils.hideProgress(dialog)
                        loadingData = false
                        Logger.d("err $err")
                        if (this@ClubProfileActivity.isShowAssociationDataLockedDialog(err)) {
                            Utils.showAssociationDataLocked(this@ClubProfileActivity, err, true)
                        }
                        return
                    }
                    // The payload is read twice: as a JSONObject for the share message and by Gson
                    // into a Club for the header fields.
                    val resp = response!!.data as JsonObject
                    Logger.d("getTeamProfileApi $resp")
                    try {
                        clubDetailJsonObject = JSONObject(resp.toString())
                        shareMassage = clubDetailJsonObject!!.optString("share_message")
                        club = Gson().fromJson(resp.toString(), Club::class.java)
                        clubName = club!!.clubName!!
                        setTitleSpan(clubName)
                        binding.tvClubName.text = clubName
                        binding.tvCityName.text = club?.city
                        // Converts the club date from the "yyyy-MM-dd'T'HH:mm:ss" pattern to day,
                        // short month name and year, prefixed with "Since ".
                        binding.tvViewer.text =
                            "Since " + Utils.changeDateformate(club!!.date, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy")
                        // The choice depends on the logo only: with no logo the blurred background
                        // uses the player placeholder and the logo view shows the about drawable;
                        // otherwise the background blurs the cover URL and the logo is loaded from
                        // its URL.
                        if (Utils.isEmptyString(club!!.logo)) {
                            Utils.setImageBlur(
                                this@ClubProfileActivity,
                                "",
                                R.drawable.ic_placeholder_player,
                                null,
                                600,
                                200,
                                binding.imgBlurBackground
                            )
                            binding.ivClub.setImageResource(R.drawable.about)
                        } else {
                            Utils.setImageBlur(
                                this@ClubProfileActivity,
                                club!!.cover,
                                -1,
                                null,
                                600,
                                200,
                                binding.imgBlurBackground
                            )
                            Utils.setImageFromUrl(
                                this@ClubProfileActivity,
                                club!!.logo, binding.ivClub, true, true,
                                -1, false, null, "m", ""
                            )
                        }
                        // Tapping the logo opens the logo URL full screen, even when the about
                        // drawable is showing.
                        binding.ivClub.setOnClickListener {
                            Utils.showFullImage(
                                this@ClubProfileActivity,
                                club!!.logo
                            )
                        }

                        // Order matters: the new adapter and its fragments must exist before
                        // nullAllFragments calls initFragment, which looks fragments up in that
                        // adapter.
                        setViewPager()
                        invalidateOptionsMenu()

                        nullAllFragments()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    loadingData = false
                    Utils.hideProgress(dialog)
                }
            })
    }

    fun setViewPager() {
        val manager = supportFragmentManager
        // A fresh adapter is built on every load, with the tab layout's tab count as it stands
        // before setup.
        adapter = CommonPagerAdapter(manager, binding.tabLayout.tabCount)
        adapter!!.addFragment(TeamFragment(), getString(R.string.title_teams))

        if (adapter != null) {
            adapter!!.addFragment(MeamberFragment(), getString(R.string.tab_title_member))
        }
        // Setting the limit to the page count keeps both tab fragments alive, so their cached
        // references stay usable.
        binding.viewPager.offscreenPageLimit = adapter!!.count
        binding.tabLayout
            .setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = adapter
        // Adds this activity as a listener again on each call, so a reload adds one more
        // registration.
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.viewPager.currentItem = 0
    }

    fun nullAllFragments() {
        teamFragment = null
        meamberFragment = null
        // Sets up the page that is current after setViewPager reset it to 0.
        initFragment(binding.viewPager.currentItem)
    }

    /**
     * The first time a members or teams page is reached, its fragment is cached and handed the
     * association id and club id; a repeat visit to the teams page only re-runs initAd.
     */
    fun initFragment(position: Int) {
        Logger.d(" position $position")
        val fragment = adapter!!.getFragment(position)
        if (fragment is MeamberFragment) {
            if (meamberFragment == null) {
                meamberFragment = adapter!!.getFragment(position) as MeamberFragment?
                meamberFragment?.setClubMember(associationId, clubId.toString())
            }
        } else if (fragment is TeamFragment) {
            if (teamFragment == null) {
                teamFragment = adapter!!.getFragment(position) as TeamFragment?
                teamFragment?.setClubTeams(associationId, clubId.toString())

            } else {
                initAd()
            }
        }
        // Positions past the second page collapse the app bar after a short delay.
        if (position > 1) {
            scrollToolbarOnDelay()
        }

        // Any fragment other than a TeamLeaderBoardFragment triggers initAd, so a first teams
        // visit gets ads here rather than in the branch above.
        if (fragment !is TeamLeaderBoardFragment) {
            initAd()
        }
    }


    /**
     * Captures the view at its current size; a view not yet laid out has zero width or height,
     * which makes Bitmap.createBitmap throw, and the catch then skips the share sheet.
     */
    fun shareBitmap(rowView: View?) {
        try {
            val returnedBitmap = Bitmap.createBitmap(
                rowView!!.width,
                rowView.height, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(returnedBitmap)
            rowView.draw(canvas)
            val heightImage = 65
            // A same-size copy is drawn on, so the capture of the view itself is left as drawn.
            val emptyBitmap = Bitmap.createBitmap(
                returnedBitmap.width,
                returnedBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val canvasEmpty = Canvas(emptyBitmap)
            canvasEmpty.drawBitmap(returnedBitmap, 0f, (0).toFloat(), null)
            val customBitmap = Bitmap.createBitmap(
                canvasEmpty.width,
                Utils.convertDp2Pixels(this, heightImage), Bitmap.Config.ARGB_8888
            )
            val newCanvas = Canvas(customBitmap)
            val custom = Typeface.createFromAsset(
                assets,
                getString(R.string.font_pacifico_regular)
            )
            val paint = Paint()
            paint.color = ContextCompat.getColor(this, R.color.white)
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = custom
            paint.textSize = Utils.convertDp2Pixels(this,36).toFloat()
            // The 65 dp strip is drawn three quarters of the way down; for an 800 px tall capture
            // it starts at 800 - 200 = 600.
            canvasEmpty.drawBitmap(
                customBitmap,
                0f, (returnedBitmap.height - returnedBitmap.height / 4).toFloat(), null
            )
            // The sheet receives the composed image together with the share text, club name and
            // content type set in the bundle below.
            val shareDialog = ShareBottomSheetFragment.newInstance(getLogoBitmap(emptyBitmap))
            val b = Bundle()
            b.putString("extra_share_type", "image/*")
            b.putString("dialog_title", "Share via")
            b.putString("extra_share_text", shareMassage)
            b.putBoolean("extra_is_share", true)
            b.putString("extra_share_content_type", "Team Profile Insights")
            b.putString("extra_share_content_name", clubName)
            shareDialog.arguments = b
            shareDialog.show(supportFragmentManager, shareDialog.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws onto the given bitmap itself, so the caller's bitmap gains the logo; the result is a
     * new bitmap 80 px taller, and null is returned if any step throws.
     */
    fun getLogoBitmap(bitmap: Bitmap): Bitmap? {
        try {
            val canvas = Canvas(bitmap)
            var mBitmap = BitmapFactory
                .decodeResource(resources, R.drawable.norvirex_logo_white)
            // Centres the logo 20 px from the top; on a 1080 px wide image a 200 px logo is drawn
            // at x = 540 - 100 = 440.
            canvas.drawBitmap(mBitmap, (bitmap.width / 2 - mBitmap.width / 2).toFloat(), 20f, null)
            // A footer strip as wide as the image and 80 px high, filled with the background
            // colour and holding the website text centred at baseline 40 in 40 px Source Sans Pro.
            val customBitmapTwo = Bitmap.createBitmap(
                canvas.width,
                80,
                Bitmap.Config.ARGB_8888
            )
            val canvasTwo = Canvas(customBitmapTwo)
            val custom = Typeface.createFromAsset(
                assets,
                getString(R.string.font_sourcesans_pro_regular)
            )
            val paint = Paint()
            paint.color = ContextCompat.getColor(this, R.color.black_text)
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = custom
            paint.textSize = 40f
            canvasTwo.drawColor(ContextCompat.getColor(this, R.color.background_color))
            canvasTwo.drawText(
                getString(R.string.website_link), (canvasTwo.width / 2).toFloat(), 40f, paint
            )
            // Stacks the image over the footer; a 1080 by 800 capture becomes 1080 by 880.
            val bitmapResult = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height + customBitmapTwo.height,
                Bitmap.Config.ARGB_8888
            )
            val finalCanvas = Canvas(bitmapResult)
            finalCanvas.drawBitmap(bitmap, 0f, 0f, null)
            finalCanvas.drawBitmap(customBitmapTwo, 0f, bitmap.height.toFloat(), null)
            mBitmap = bitmapResult
            return mBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    companion object
}
