/*
 * Shows one coaching centre's detail screen: a collapsing header with images, title, address,
 * price, distance, views and ratings, plus four tabs (about, coaches, photos, reviews). onCreate
 * builds the tabs and then gets a location. The location comes either from stored preferences or
 * from location updates, and both routes end in getCoachDetail. getCoachDetail sends a request
 * tagged "get_coach_detail", fills the header from the JSON reply and pushes the same JSON into
 * the first three tab fragments by index. Fields captured from the reply (title, createdById,
 * userId, coordinates, shareMessage, partnerHelpText) are read later by the click handlers, the
 * share sheet and the reviews tab.
 */
package com.norvirex.norvirex.booking

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.norvirex.android.easylocation.LocationBaseV1Activity
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.promoteServiceToMarket
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.databinding.ActivityCoachDetailScreenBinding
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own click, tab and tooltip listener. Fields start at fallback values and are
 * overwritten by each successful detail response.
 */
class CoachDetailActivity : LocationBaseV1Activity(), View.OnClickListener,
    TabLayout.OnTabSelectedListener, Tooltip.Callback {

    internal var adapter: CommonPagerAdapter? = null
    private var reviewsFragmentKt: ReviewsFragmentKt? = null
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    internal var imagePagerAdapter: ImagePagerAdapter? = null
    private var tfRegular: Typeface? = null
    private var titleSpan: SpannableString? = null
    /**
     * Creator id from the response's "created_by". It stays 0 until a response arrives, so the
     * reviews tab and the owner check see 0 if they run earlier.
     */
    private var createdById: Int? = 0
    internal var primaryNo: String? = ""
    internal var name = ""
    internal var title: String? = ""
    internal var address: String? = ""
    /**
     * Map coordinates for the location link. These defaults stay in use unless the response
     * carries non-empty "latitude"/"longitude" values.
     */
    internal var latitude = 23.131280000000000
    internal var longitude = 72.538400000000000
    private var isPartner: Int? = 0
    private var partnerHelpText: String? = null
    private var shareMessage: String? = null
    /**
     * Chat target from "user_id". The contact button offers chat only when this is above 0, and -1
     * means no response yet.
     */
    private var userId: Int = -1
    /**
     * Image list behind the header pager. It is reused across responses and refilled from "media"
     * each time.
     */
    private val arrayList: ArrayList<Media> = ArrayList()
    /**
     * Device position sent with the detail request. It stays 0.0 until a location update or stored
     * value is applied.
     */
    private var currentLatitude = 0.0
    private var currentLongitude = 0.0
    /**
     * Centre id from the intent extra, 0 if absent. It is sent to the detail API, the reviews tab
     * and the promote call.
     */
    private var centerId: Int = 0
    private lateinit var binding: ActivityCoachDetailScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityCoachDetailScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The intent title fills the header span until the response's "center_name" replaces it.
        title = intent.getStringExtra("title")
        centerId = intent.getIntExtra("centerId", 0)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor("#80000000")
        binding.appBarLayout.transitionName = getString(R.string.activity_image_trans)

        init()

        // Fragment order below is a contract: getCoachDetail reads index 0 as OverviewFragmentKt,
        // 1 and 2 as ListFragmentKt, and initFragment finds ReviewsFragmentKt by type. Reordering
        // these calls breaks those casts.
        adapter = CommonPagerAdapter(supportFragmentManager, binding.tabLayout.tabCount)

        adapter!!.addFragment(OverviewFragmentKt(), getString(R.string.tab_title_about))
        adapter!!.addFragment(
            ListFragmentKt(),
            getString(R.string.tab_coaches)
        )
        adapter!!.addFragment(ListFragmentKt(), getString(R.string.tab_title_photos))
        adapter!!.addFragment(ReviewsFragmentKt(), getString(R.string.tab_title_reviews))

        // Setting the page limit to the page count (4) lets every page stay alive once created, so
        // detail data can be pushed into tabs that are not on screen.
        binding.viewPager.offscreenPageLimit = adapter!!.count
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = adapter
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.viewPager.currentItem = 0

        //Get location
        if (!Utils.isNetworkAvailable(this@CoachDetailActivity)) {
            // Offline, the no-connection view is shown, and its lambda runs getLocation, the same
            // step the online branch takes directly.
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layCoordinate) {
                getLocation()
            }
        } else {

            getLocation()
        }

        // Must run after init so titleSpan exists by the time the first offset callback reads it.
        setTitleCollapse()
    }

    /**
     * The two intent extras only act as a flag. The coordinates themselves are read from app
     * preferences under the same key names. Otherwise a spinner is shown and location updates
     * start, and onLocationUpdate or onLocationDined later triggers the fetch.
     */
    private fun getLocation() {
        if ((intent.hasExtra("key_eco_latitude")) && intent.hasExtra("key_eco_longitude")) {
            currentLatitude =
                PreferenceUtil.getInstance(this@CoachDetailActivity, AppConstants.APP_PREF)!!
                    .getDouble("key_eco_latitude")
            currentLongitude =
                PreferenceUtil.getInstance(this@CoachDetailActivity, AppConstants.APP_PREF)!!
                    .getDouble("key_eco_longitude")
            // The fetch is posted 400 ms later rather than run inline.
            Handler().postDelayed({ getCoachDetail() }, 400)
        } else {
            binding.progressBar.visibility = View.VISIBLE
            startLocationUpdates()
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    /**
     * Keeps the pager in step with a tapped tab and lets initFragment react when the reviews tab
     * is chosen.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
        initFragment(tab.position)
    }

    /**
     * Every selection of the reviews tab collapses the toolbar, but the ratings data is handed
     * over only on the first selection, while reviewsFragmentKt is still null. Whatever
     * createdById and title hold at that moment are what the reviews tab keeps.
     */
    private fun initFragment(position: Int) {
        if (adapter!!.getFragment(position) is ReviewsFragmentKt) {
            scrollToolbarOnDelay()
            if (reviewsFragmentKt == null) {
                reviewsFragmentKt = adapter!!.getFragment(position) as ReviewsFragmentKt?
                reviewsFragmentKt?.setAcademyRatingsData(
                    centerId,
                    createdById,
                    title,
                    "ACADEMY",
                    false
                )
            }
        }
    }

    /**
     * tfRegular is loaded here for later use by showToolTip. setSupportActionBar must come before
     * the supportActionBar!! call, or that call throws.
     */
    private fun init() {
        tfRegular = Typeface.createFromAsset(
            assets,
            getString(R.string.font_sourcesans_pro_regular)
        )
        // A single space keeps the expanded header free of a title; the collapse listener swaps in
        // titleSpan only when fully collapsed.
        binding.collapsingToolbar.setTitle(" ")
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitleSpan()

        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        binding.tvLocation.setOnClickListener(this)
        binding.tvContact.setOnClickListener(this)
        binding.tvShare.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.cardPartner.setOnClickListener(this)
    }

    /**
     * Wraps the current title in a span using the slab font. With an empty title titleSpan keeps
     * its previous value, which is null if it was never set. Called once from init and again after
     * each response.
     */
    private fun setTitleSpan() {
        if (!Utils.isEmptyString(title)) {
            titleSpan = SpannableString(title)
            val robotoRegular = TypefaceSpan(
                this,
                getString(R.string.font_roboto_slab_regular)
            )
            titleSpan!!.setSpan(robotoRegular, 0, titleSpan!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * verticalOffset runs from 0 (expanded) down to -totalScrollRange (collapsed). The listener's
     * local scrollRange and isShow carry state between callbacks.
     */
    private fun setTitleCollapse() {
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            var scrollRange = -1
            var isShow = false

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange != appBarLayout.totalScrollRange) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                // Fully collapsed, e.g. range 300 and offset -300 give 0: the title span goes into
                // both toolbars and the view count hides. The slab typeface is re-read from assets
                // on each such callback.
                if (scrollRange + verticalOffset == 0) {
                    binding.collapsingToolbar.title = titleSpan
                    binding.tvToolBarTitle.text = titleSpan

                    binding.tvTotalViews.visibility = View.GONE

                    val robotoRegular = Typeface.createFromAsset(
                        assets,
                        getString(R.string.font_roboto_slab_regular)
                    )
                    binding.collapsingToolbar.setCollapsedTitleTypeface(robotoRegular)
                    isShow = true
                } else if (isShow) {
                    binding.collapsingToolbar.title = " "
                    binding.tvToolBarTitle.text = " "
                    binding.tvTotalViews.visibility = View.VISIBLE
                    isShow = false
                }
            }
        })
    }

    /**
     * Collapses the app bar with animation 100 ms after the call.
     */
    private fun scrollToolbarOnDelay() {
        Handler().postDelayed({ binding.appBarLayout.setExpanded(false, true) }, 100)
    }

    /**
     * The home arrow finishes with RESULT_OK like back does, and the item still goes on to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back always reports RESULT_OK and finishes without calling the superclass.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Hidden means the whole empty view is gone. Shown means its image is INVISIBLE (space kept)
     * and its detail text is GONE.
     */
    private fun emptyViewVisibility(isVisible: Boolean, msg: String) {
        if (!isVisible) {
            binding.viewEmpty.root.visibility = View.GONE
        } else {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.ivImage.visibility = View.INVISIBLE

            binding.viewEmpty.tvDetail.visibility = View.GONE
        }
    }

    /**
     * The cancel tag must match the one enqueued in getCoachDetail.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("get_coach_detail")
        super.onStop()
    }

    /**
     * Hides content and shows the spinner, then asks for centre details with device id, access
     * token, centerId and current coordinates. The reply decides what the header, tabs and contact
     * button show.
     */
    fun getCoachDetail() {
        binding.lnrMain.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        emptyViewVisibility(false, "")
        // The final argument 1 is passed as given to getCoachingDetail.
        ApiCallManager.enqueue("get_coach_detail",
            NorviRex.apiClient.getCoachingDetail(
                Utils.udid(this@CoachDetailActivity),
                NorviRex.getApp().accessToken,
                centerId,
                currentLatitude,
                currentLongitude,
                1
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Content is shown first and hidden again in the error branch, so on error
                    // only the empty view remains.
                    binding.progressBar.visibility = View.GONE
                    binding.lnrMain.visibility = View.VISIBLE
                    if (err != null) {
                        Logger.d("getCoachDetail $err")
                        emptyViewVisibility(true, err.message)
                        binding.lnrMain.visibility = View.GONE
                    } else {
                        Logger.d("getCoachDetail $response")
                        // Assumes a non-null response whose data is a Gson JsonObject when err is
                        // null. It is re-parsed as org.json to use the opt* readers, which return
                        // "" or 0 for missing keys instead of throwing.
                        val jsonResult = response!!.data as JsonObject

                        emptyViewVisibility(false, "")
                        try {
                            val jsonObject = JSONObject(jsonResult.toString())

                            try {
                                // These fields are overwritten on every response and later read by
                                // click, share and reviews code.
                                address = jsonObject.optString("address")
                                title = jsonObject.optString("center_name")
                                createdById = jsonObject.optInt("created_by")
                                isPartner = jsonObject.optInt("is_partner")
                                partnerHelpText =
                                    jsonObject.optString("partner_help_text")
                                shareMessage = jsonObject.optString("share_message")
                                userId = jsonObject.optInt("user_id")
                                binding.tvCenterTitle.text = title
                                binding.tvAddress.text = address
                                // Missing or empty price shows "-". Otherwise the rupees string is
                                // prefixed, e.g. "500" becomes rupees text + "500".
                                if (Utils.isEmptyString(jsonObject.optString("price"))) {
                                    binding.tvCost.text = "-"
                                } else {
                                    binding.tvCost.text =
                                        resources.getString(R.string.rupees) + jsonObject.optString(
                                            "price"
                                        )
                                }
                                setRatings(jsonObject)
                                primaryNo = jsonObject.optString("contact_number")
                                name = jsonObject.optString("contact_person_name")
                                // Coordinates are taken only when the key is present and
                                // non-empty, so a missing key leaves the previous or default value
                                // rather than NaN from optDouble.
                                if (!Utils.isEmptyString(jsonObject.optString("latitude"))) {
                                    latitude = jsonObject.optDouble("latitude")
                                }
                                if (!Utils.isEmptyString(jsonObject.optString("longitude"))) {
                                    longitude = jsonObject.optDouble("longitude")
                                }

                                // Distance shows only when present and non-zero: "2.5" displays
                                // "2.5Km", while "0" or a missing key hides the label.
                                if (!Utils.isEmptyString(jsonObject.optString("distance")) && jsonObject.optDouble(
                                        "distance"
                                    ) != 0.0
                                ) {
                                    binding.tvKms.visibility = View.VISIBLE
                                    binding.tvKms.text =
                                        jsonObject.optString("distance") + "Km"
                                } else {
                                    binding.tvKms.visibility = View.GONE
                                }
                                // A missing "total_views" reads as 0 and shows "0 Views".
                                binding.tvTotalViews.text =
                                    jsonObject.optInt("total_views").toString() + " Views"

                                (adapter!!.getFragment(0) as OverviewFragmentKt?)?.let {
                                    // Each page gets data only if attached. A page not yet added
                                    // at this time misses this response.
                                    if (it.isAdded) {
                                        it.setCoachOverviewData(jsonObject, false)
                                    }
                                }

                                (adapter!!.getFragment(1) as ListFragmentKt?)?.let {
                                    if (it.isAdded) {
                                        it.setCoachesList(jsonObject)
                                    }
                                }

                                (adapter!!.getFragment(2) as ListFragmentKt?)?.let {
                                    if (it.isAdded) {
                                        it.setMediaList(jsonObject, "coaching_center/")
                                    }
                                }

                                // The creator (a non-guest whose id equals created_by) gets a
                                // Promote button and a one-time help overlay. Others get Message
                                // when the response names a user id above 0, else the button is
                                // hidden. onClick later tells these apart by the button's text.
                                if (!NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser?.userId == createdById) {
                                    binding.tvContact.text = getString(R.string.btn_promote)
                                    binding.tvContact.setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        R.drawable.ic_add_light,
                                        0,
                                        0
                                    )
                                    displayPromoteHelp()
                                } else {
                                    if (userId > 0) {
                                        binding.tvContact.text = getString(R.string.btn_message)
                                        binding.tvContact.setCompoundDrawablesWithIntrinsicBounds(
                                            0,
                                            R.drawable.ic_chat_message_white,
                                            0,
                                            0
                                        )
                                    } else binding.tvContact.visibility = View.GONE
                                }

                                // optJSONArray returns null when "media" is missing, so the loop
                                // is skipped and setTitleSpan and the image pager setup still run.
                                // The partner check below runs because it sits outside that try.
                                // A later response replaces the images rather than adding to them.
                                arrayList.clear()
                                val arrayMedia = jsonObject.optJSONArray("media")
                                if (arrayMedia != null) {
                                    for (i in 0 until arrayMedia.length()) {

                                        val jsonMedia = arrayMedia.getJSONObject(i)

                                        val media = Media(
                                            jsonMedia.optInt("media_id"),
                                            jsonMedia.optString("media_type"),
                                            jsonMedia.optString("media"),
                                            jsonMedia.optString("uploaded_by"),
                                            "",
                                            jsonMedia.optString("orientation")
                                        )
                                        arrayList.add(media)
                                    }
                                }

                                setTitleSpan()

                                // With no media the pager is hidden. No branch here makes it
                                // visible again.
                                if (arrayList.size > 0) {
                                    imagePagerAdapter = ImagePagerAdapter(
                                        this@CoachDetailActivity,
                                        arrayList
                                    )
                                    binding.pagerImages.adapter = imagePagerAdapter

                                    val indicator = binding.indicator
                                    indicator.attachToPager(binding.pagerImages)
                                    binding.pagerImages.clipToPadding = false
                                } else {
                                    binding.pagerImages.visibility = View.GONE
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            // The partner card is only ever made visible here, with is_partner
                            // equal to 1; nothing hides it again.
                            if (isPartner != null && isPartner == 1) {
                                binding.cardPartner.visibility = View.VISIBLE
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * The overlay appears at most once per preference store: once the flag is true this returns
     * early. Otherwise it is shown 1000 ms later.
     */
    private fun displayPromoteHelp() {
        if (PreferenceUtil.getInstance(
                this@CoachDetailActivity,
                AppConstants.APP_PREF
            )!!.getBoolean("pref_key_promote_edit_help", false)
        ) {
            return
        }
        try {
            Handler().postDelayed({ showPromoteHelp(binding.tvContact) }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a showcase around the given view with promote title, description and a language
     * option.
     */
    private fun showPromoteHelp(view: View?) {
        if (view == null) {
            return
        }
        // Picking the language item stores a new guide language, hides the overlay and rebuilds it
        // by calling this method again so the text is re-read in that language. Tapping the
        // target, next or skip just hides it.
        val listener = ShowcaseListener { itemId, _ ->
            when (itemId) {
                R.id.tvShowCaseLanguage -> {
                    Utils.setAppGuideLanguage(this@CoachDetailActivity)
                    hideShowCase()
                    showPromoteHelp(view)
                }
                view.id -> {
                    hideShowCase()
                }
                R.id.btnNext -> {
                    hideShowCase()
                }
                R.id.btnSkip -> {
                    hideShowCase()
                }
            }
        }
        // Any overlay already open is hidden before a new builder replaces it, so only one is kept
        // in the field.
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder!!.hide()
        }
        showcaseViewBuilder = ShowcaseViewBuilder(this, view)
        showcaseViewBuilder!!.setShowcaseShape(1)
            .setTitle(Utils.getLocaleString(this, R.string.btn_promote))
            .setDescription(
                Utils.getLocaleString(
                    this,
                    R.string.promote_help
                )
            )
            .setLanguage(
                Utils.getLocaleString(
                    this,
                    R.string.guide_language
                )
            )
            .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
            .setHideOnTargetClick(view.id, listener)
            .setShowcaseMargin(Utils.convertDp2Pixels(this, 1))
        showcaseViewBuilder!!.show()
        // The flag is written right after showing, so the early return in displayPromoteHelp
        // blocks later shows even if the user never dismisses this one.
        PreferenceUtil.getInstance(
            this@CoachDetailActivity,
            AppConstants.APP_PREF
        )!!.putBoolean("pref_key_promote_edit_help", true)
    }

    private fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }

    /**
     * Ratings appear only when total_rating is above 0, e.g. rating 4.5 and 12 reviews show
     * "4.5/5" and "12 " plus the review label. Otherwise the score hides and the count field shows
     * the no-reviews text.
     */
    fun setRatings(jsonObject: JSONObject?) {
        if (jsonObject != null && jsonObject.optInt("total_rating") > 0) {
            binding.tvRatings.visibility = View.VISIBLE
            binding.lnrRating.visibility = View.VISIBLE
            binding.tvRatings.text = jsonObject.optDouble("rating").toString() + "/5"
            binding.tvTotalRatings.text =
                jsonObject.optInt("total_rating").toString() + " " + resources.getString(
                    R.string.label_review
                )
        } else {
            binding.tvRatings.visibility = View.GONE
            binding.tvTotalRatings.text = getString(R.string.no_reviews)
        }
    }

    /**
     * One dispatcher for the location, share, contact and partner views registered in init.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvLocation -> {
                Logger.d("FAB CLICK")
                // With latitude 12.5, longitude 77.1 and title "X" this builds
                // "geo:12.5,77.1?q=12.5,77.1(X)". Before a response, the default coordinates and
                // intent title are used.
                val uriBegin = "geo:$latitude,$longitude"
                val query = latitude.toString() + "," + longitude + "(" + title + ")"

                val uriString = "$uriBegin?q=$query"
                try {
                    val intent = Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uriString))
                    // The intent is pinned to the Google Maps activity. If that app is missing,
                    // startActivity throws and the catch only prints it, so nothing opens.
                    intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.tvShare, R.id.ivShare -> {
                shareView()
            }

            // Guests get a login warning and nothing else. Otherwise the button's current label
            // picks promote or chat, as set in getCoachDetail.
            R.id.tvContact -> {
                if (NorviRex.getApp().isGuestUser) {
                    val msg = resources.getString(R.string.please_login_msg)
                    this.showBottomWarningBar(msg)
                    return
                }

                // Promote sends centerId with type "ACADEMY", and both result callbacks are empty.
                if (binding.tvContact.text.equals(getString(R.string.btn_promote))) {
                    this.promoteServiceToMarket(
                        centerId,
                        "ACADEMY",
                        object :
                            OnCallBackResponse {
                            override fun doOnSuccess(response: Any?) {
                            }

                            override fun doOnError(err: Any?) {
                            }
                        })
                } else {
                    // Chat opens with userId as "playerId"; the analytics event is logged
                    // afterwards in its own try so a logging failure cannot stop the chat from
                    // opening.
                    val intent = Intent(this, ChatActivity::class.java)
                    intent.putExtra("playerId", userId)
                    intent.putExtra("isFromSource", "ecosystem")
                    startActivity(intent)

                    try {
                        FirebaseHelper.getInstance(this).logEvent(
                            "ecosystem_chat_click",
                            "section name",
                            "ACADEMY"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            R.id.cardPartner -> {
                // Shows the partner help text from the response, and the card is only visible
                // after a partner response has set it.
                showToolTip(binding.cardPartner, partnerHelpText!!, 0)
            }
        }
    }


    /**
     * Builds a tooltip with id 101 below the anchor, closed by a touch anywhere. This activity is
     * its callback, and all four callback methods below are empty.
     */
    private fun showToolTip(v: View, msg: String, autoHide: Long) {
        Tooltip.make(
            this, Tooltip.Builder(101).withStyleId(R.style.ToolTipLayoutShop)
                .anchor(v, Tooltip.Gravity.BOTTOM)
                .closePolicy(
                    Tooltip.ClosePolicy
                        .TOUCH_ANYWHERE_CONSUME, autoHide
                )
                .fitToScreen(true)
                .text(msg)
                .withCallback(this)
                .withOverlay(false)
                .withArrow(true).typeface(tfRegular).build()
        ).show()
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView) {

    }

    override fun onTooltipShown(view: Tooltip.TooltipView) {

    }

    override fun onTooltipHidden(view: Tooltip.TooltipView) {

    }

    override fun onTooltipClose(
        view: Tooltip.TooltipView,
        fromUser: Boolean,
        containsTouch: Boolean
    ) {

    }

    private fun shareView() {
        // Captures the pager's child at index 0. If the pager has no children, getChildAt returns
        // null and the sheet gets a null bitmap.
        shareBitmap(binding.pagerImages.getChildAt(0))
    }

    /**
     * Draws the view into a same-sized ARGB_8888 bitmap and opens the share sheet with
     * shareMessage, title and the image type.
     */
    private fun shareBitmap(imageView: View?) {
        try {
            // A view not yet laid out has width or height 0, and createBitmap then throws. The
            // catch below swallows it, so no sheet appears.
            val bitmap =
                if (imageView != null) Bitmap.createBitmap(
                    imageView.width,
                    imageView.height,
                    Bitmap.Config.ARGB_8888
                ) else null
            if (imageView != null) {
                val canvas = Canvas(bitmap!!)
                imageView.draw(canvas)
            }

            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(bitmap)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareMessage)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString(
                "extra_share_content_type",
                "Academy share"
            )

            bundle.putString(
                "extra_share_content_name",
                title
            )

            shareBottomSheetFragment.arguments = bundle
            shareBottomSheetFragment.show(supportFragmentManager, shareBottomSheetFragment.tag)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each location callback stores the position and starts a new detail fetch, so repeated
     * updates mean repeated requests.
     */
    override fun onLocationUpdate(latitude: Double, longitude: Double) {
        super.onLocationUpdate(latitude, longitude)
        Logger.d("Found location $latitude $longitude")
        currentLatitude = latitude
        currentLongitude = longitude
        getCoachDetail()
    }

    /**
     * Denied location still loads details, using whatever currentLatitude and currentLongitude
     * hold, 0.0 if never set.
     */
    override fun onLocationDined() {
        super.onLocationDined()
        getCoachDetail()
    }
}
