/*
 * Shows the details of one ground. It reads the ground id and flags from the launching intent and
 * finds the device position, either from stored preferences when the intent carries coordinate
 * extras or from location updates. It then sends one tagged detail request with that position. The
 * response callback fills the header, ratings, distance, contact or promote button, booking card
 * and image pager, then builds the tab pager; the tab set depends on the isRegistered value from
 * the response. Tabs get their data lazily through initFragment when first selected. The
 * detailPending flag and the "get_ground_detail" tag tie the request to onStop and onRestart.
 * Click handlers later use the fields that response stored, such as coordinates, userId, title and
 * booking flags.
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
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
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
import com.norvirex.norvirex.databinding.ActivityGroundDetailScreenBinding
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.GroundInsightsActivityKt
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own click listener for the address, location, contact and book views. It is also the
 * tab listener, which drives lazy tab loading, and the Tooltip callback, whose handlers are all
 * empty.
 */
class BookGroundDetailActivity : LocationBaseV1Activity(), View.OnClickListener,
    TabLayout.OnTabSelectedListener, Tooltip.Callback {

    /**
     * Request code checked in onActivityResult; only a RESULT_OK result carrying this code reloads
     * the ground detail.
     */
    private val RQUEST_BOOKING = 1

    /**
     * Device position sent with the detail request. If location is refused, these keep their
     * earlier values (0.0 at first) and the request still goes out with them.
     */
    private var currentLatitude = 0.0
    private var currentLongitude = 0.0

    private lateinit var binding: ActivityGroundDetailScreenBinding
    var adapter: CommonPagerAdapter? = null
    private var shareMessage: String? = null
    /**
     * Ground id from the "groundId" extra, 0 when absent. It is sent to the server and passed to
     * the tabs, insights, edit and booking screens.
     */
    private var centerId: Int = 0
    var title: String? = null
    var address: String? = null
    /**
     * User id of the ground's creator from the response. Comparing it with the current user
     * decides the owner view (promote and edit) and hides the booking card from the owner.
     */
    private var createdById: Int = 0
    /**
     * Images for the header pager, rebuilt from "media" on each response. A placeholder is added
     * when the list is empty, so it holds at least one item after a response. The Book click takes
     * the first item's URL.
     */
    private val arrayList: MutableList<Media> = ArrayList()
    /**
     * The ground's own coordinates from the response, separate from
     * currentLatitude/currentLongitude; the map opens only when both are above zero.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var primaryNo: String? = null
    var secondaryNo: String? = null
    /**
     * Tab fragments cached once they have been given this ground. A non-null value stops
     * initFragment from configuring them again.
     */
    private var matchesFragment: ListFragmentKt? = null
    private var tournamentFragment: ListFragmentKt? = null
    var name: String = ""
    /**
     * A value of 1 from "is_partner" adds the verified icon after the ground name.
     */
    private var isPartner: Int? = 0
    private var partnerHelpText: String? = null
    private var reviewsFragmentKt: ReviewsFragmentKt? = null
    /**
     * Model filled when Book is clicked; only cityId is set earlier, from the response.
     */
    val ground = BookGroundModel()
    private var titleSpan: SpannableString? = null
    /**
     * Starts from the "extra_is_registered" extra and is then replaced by "book_ground" == 1
     * before initViewPager runs. It picks the five-tab or two-tab layout and the tab positions
     * used by initFragment.
     */
    var isRegistered: Boolean = true
    /**
     * Owner user id from the response, -1 until then. A value above zero shows the Message button
     * and is sent to the chat screen as playerId.
     */
    private var userId: Int = -1
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    var imagePagerAdapter: ImagePagerAdapter? = null
    /**
     * Booking flags copied from the response and handed to the ground model when Book is clicked.
     */
    var isAvailableForBooking = 0

    //booking data
    var isBooked = 0
    var bookingAppGroundId = 0
    // True while a detail request is unanswered; onStop cancels it and onRestart asks again.
    private var detailPending = false

    /**
     * Sets up the views and listeners, then starts the location lookup that leads to the detail
     * request. The content layout stays hidden until a response shows it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityGroundDetailScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.hasExtra("title"))
            title = intent.getStringExtra("title")

        binding.layCoordinate.gone()

        // Defaults to 0 when the launching intent has no "groundId" extra.
        centerId = intent.getIntExtra("groundId", 0)

        if (intent.hasExtra("extra_is_registered"))
            // Only an exact value of 1 gives true; any other value gives false; without the extra,
            // the default true stays.
            isRegistered = intent.extras?.getInt("extra_is_registered") == 1

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor("#80000000")
        // Set transition names for target views
        binding.appBarLayout?.transitionName = getString(R.string.activity_image_trans)

        // Runs before the location lookup, so the toolbar and click listeners exist before any
        // response can arrive.
        init()

        //check if network available or not
        if (!Utils.isNetworkAvailable(this)) {
            // getLocation is handed over as the lambda, so the location lookup and detail request
            // start only if that lambda runs.
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layCoordinate) {
                getLocation()
            }
        } else {
            getLocation()
        }

        //Handle insights button
        if ("1".equals("1", ignoreCase = true)) {
            // The insights row is shown only to a logged-in pro user whose app config exists and
            // has isHavingInsights == 1.
            if (!NorviRex.getApp().isGuestUser && NorviRex.getApp().yourAppConfig != null && NorviRex.getApp().yourAppConfig.isHavingInsights == 1 && NorviRex.getApp().currentUser.isPro == 1) {
                binding.layInsights.visible()
            } else {
                binding.layInsights.gone()
            }

        } else {
            Utils.setLottieAnimation(
                this,
                binding.lottieInsights,
                "https://media.app.example/android_resources/insights.json"
            )
            binding.layInsights.visible()
            binding.lottieInsights.gone()
        }

        binding.tvInsight.setOnClickListener {
            // Checks the same conditions again at click time, because the config and current user
            // are read live from the app object.
            if (NorviRex.getApp().yourAppConfig != null && NorviRex.getApp().yourAppConfig.isHavingInsights == 1 && !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 1) {
                gotoGroundInsights()
            }
        }
        binding.layInsights.setOnClickListener {
            // Forwards to tvInsight so the row and the text share one check.
            binding.tvInsight.callOnClick()
        }

        binding.lnrRating.setOnClickListener {
            // Index 2 is Reviews only in the five-tab layout. With two tabs the count is 2, so
            // nothing happens. Before a response the adapter is null and counts as 0.
            if ((adapter?.count ?: 0) > 2)
                binding.viewPager.currentItem = 2
        }

        binding.ivEdit.setOnClickListener {
            // Opens the registration screen in edit mode for this ground; ivEdit is visible only
            // to the ground's creator.
            val intent = Intent(this, RegisterGroundActivityKt::class.java)
            intent.putExtra("extra_ground_id", centerId)
            intent.putExtra("extra_is_active", true)
            startActivity(intent)
        }

    }

    /**
     * Builds a new pager adapter from isRegistered. Registered grounds get About, Photos, Reviews,
     * Matches and Tournaments; others get only Matches and Tournaments. Called from each
     * successful response.
     */
    private fun initViewPager() {
        adapter = CommonPagerAdapter(supportFragmentManager, binding.tabLayout.tabCount)

        if (!isRegistered) {
            adapter?.addFragment(ListFragmentKt(), getString(R.string.tab_title_matches))
            adapter?.addFragment(ListFragmentKt(), getString(R.string.title_tournament))
            binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        } else {
            adapter?.addFragment(OverviewFragmentKt(), getString(R.string.tab_title_about))
            adapter?.addFragment(ListFragmentKt(), getString(R.string.tab_title_photos))
            adapter?.addFragment(ReviewsFragmentKt(), getString(R.string.tab_title_reviews))
            adapter?.addFragment(ListFragmentKt(), getString(R.string.tab_title_matches))
            adapter?.addFragment(ListFragmentKt(), getString(R.string.title_tournament))

            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }

        // ViewPager keeps offscreenPageLimit pages on each side of the current one. Setting it to
        // the page count (for example 5) keeps every tab's fragment alive while switching.
        binding.viewPager.offscreenPageLimit = adapter?.count ?: 0
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = adapter
        // Tab selection calls onTabSelected, which loads the selected tab's data on first use.
        binding.tabLayout.addOnTabSelectedListener(this@BookGroundDetailActivity)
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))

        binding.viewPager.currentItem = 0

    }

    /**
     * Guests get a login warning. A pro user with a valid device opens insights, a pro user
     * without one sees the devices dialog, and a non-pro user opens insights directly.
     */
    private fun gotoGroundInsights() {
        if (NorviRex.getApp().isGuestUser) {
            this.showBottomWarningBar(getString(R.string.please_login_msg))
        } else {
            val user = NorviRex.getApp().currentUser
            //check is pro or not
            if (user.isPro == 1) {
                //check whether this user's device is valid, otherwise show the devices popup
                if (user.isValidDevice == 1) {
                    val intent = Intent(this, GroundInsightsActivityKt::class.java)
                    intent.apply {
                        putExtra("extra_ground_id", centerId)
                        putExtra("extra_ground_name", title)
                        putExtra(
                            "pro_from_tag",
                            BookGroundDetailActivity::class.java.simpleName
                        )
                    }
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this, true)

                } else {
                    val df = DevicesFragment.newInstance()
                    df.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    df.isCancelable = true
                    df.show(supportFragmentManager, "fragment_alert")
                }
            } else {
                val intent = Intent(this, GroundInsightsActivityKt::class.java)
                intent.apply {
                    putExtra("extra_ground_id", centerId)
                    putExtra("extra_ground_name", title)
                    putExtra(
                        "pro_from_tag",
                        BookGroundDetailActivity::class.java.simpleName
                    )
                }
                startActivity(intent)
                Utils.activityChangeAnimationSlide(this, true)
            }
        }
    }

    /**
     * If the intent carries both coordinate extras, the values are read from preferences under the
     * same keys rather than from the intent. The request then goes out after 400 ms. Otherwise
     * location updates start, and onLocationUpdate or onLocationDined sends the request.
     */
    private fun getLocation() {
        if (intent.hasExtra("key_eco_latitude") && intent.hasExtra(
                "key_eco_longitude"
            )
        ) {
            currentLatitude =
                PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                    .getDouble("key_eco_latitude")
            currentLongitude =
                PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                    .getDouble("key_eco_longitude")

            // Posts to the main thread's looper, so getGroundDetail runs on the UI thread after
            // the delay.
            Handler().postDelayed({
                getGroundDetail()
            }, 400)
        } else {
            // The progress bar covers the wait for the first location callback.
            binding.progressBar.visible()
            startLocationUpdates()
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    /**
     * Keeps the pager in step with the tab and loads that tab's data the first time.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
        initFragment(tab.position)
    }

    /**
     * Maps a position to a tab kind. With registered layout, 2 is Reviews, 3 Matches and 4
     * Tournaments; otherwise 0 is Matches and 1 Tournaments. Each fragment gets its data once per
     * activity instance because its cached field stays set.
     */
    private fun initFragment(pos: Int) {
        if (adapter?.getFragment(pos) is ReviewsFragmentKt) {
            // Collapses the app bar 100 ms later so the reviews list has more room.
            scrollToolbarOnDelay()

            if (reviewsFragmentKt == null) {
                reviewsFragmentKt = adapter?.getFragment(pos) as ReviewsFragmentKt?
                reviewsFragmentKt?.setAcademyRatingsData(
                    centerId, createdById,
                    title,
                    "GROUND",
                    false
                )
            }
        } else if (adapter?.getFragment(pos) is ListFragmentKt && ((if (isRegistered) pos == 3 else pos == 0))) {
            if (matchesFragment == null) {
                matchesFragment = adapter?.getFragment(pos) as ListFragmentKt?
                matchesFragment?.setMatchesList(centerId, 0, null, null, null, null, 0)
            }
        } else if (adapter?.getFragment(pos) is ListFragmentKt && ((if (isRegistered) pos == 4 else pos == 1))) {
            if (tournamentFragment == null) {
                tournamentFragment = adapter?.getFragment(pos) as ListFragmentKt?
                tournamentFragment?.setTournamentList(centerId, "GROUND")
            }
        }
    }

    /**
     * Sets a single-space title so the collapsing toolbar shows nothing until the collapse
     * listener puts in the styled title.
     */
    private fun init() {
        binding.collapsingToolbar?.title = " "

        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // Uses the intent title here; an empty or null title leaves titleSpan unchanged until the
        // response sets a name.
        setTitleSpan()

        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding.tvLocation.setOnClickListener(this)
        binding.tvAddress.setOnClickListener(this)
        binding.lnrContact.setOnClickListener(this)
        binding.btnBook.setOnClickListener(this)

        binding.tvShare.setOnClickListener { shareView() }

        binding.ivShare.setOnClickListener { shareView() }
    }

    /**
     * Wraps the current title in a SpannableString with the slab font across its whole length. An
     * empty title keeps the previous span.
     */
    private fun setTitleSpan() {
        if (!Utils.isEmptyString(title)) {
            titleSpan = SpannableString(title)

            //Location Name font
            val yourTypeface =
                TypefaceSpan(
                    this,
                    getString(R.string.font_roboto_slab_regular)
                )
            titleSpan?.setSpan(
                yourTypeface, 0, titleSpan?.length ?: 0,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Shows the styled title in the collapsing toolbar only when the app bar is fully collapsed,
     * and clears it again on expanding.
     */
    private fun setTitleCollapse() {
        binding.appBarLayout.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            private var isShow = false
            private var scrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange != appBarLayout.totalScrollRange) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                // verticalOffset is negative while collapsing. With a scroll range of 600, an
                // offset of -600 gives 0, meaning fully collapsed.
                if (scrollRange + verticalOffset == 0) {
                    binding.collapsingToolbar.title = titleSpan
                    binding.tvToolBarTitle.text = titleSpan
                    binding.tvTotalViews.gone()
                    // The typeface is loaded from assets on each full collapse.
                    val typeface = Typeface.createFromAsset(assets, getString(R.string.font_roboto_slab_regular))
                    binding.collapsingToolbar.setCollapsedTitleTypeface(typeface)
                    isShow = true
                } else if (isShow) {
                    binding.collapsingToolbar.title = " "
                    binding.tvToolBarTitle.text = titleSpan
                    binding.tvTotalViews.visible()
                    isShow = false
                }
            }
        })
    }

    /**
     * The 100 ms delay gives the tab switch time to settle before the animated collapse.
     */
    private fun scrollToolbarOnDelay() {
        Handler().postDelayed({ binding.appBarLayout.setExpanded(false, true) }, 100)
    }

    /**
     * Home returns RESULT_OK and finishes, and the item is still passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back always reports RESULT_OK to the caller and finishes, without calling super.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Shows or hides the empty view. When shown, its image is set INVISIBLE, so it keeps its space
     * in the layout.
     */
    private fun emptyViewVisibility(isVisible: Boolean, setMsg: String) {
        if (!isVisible) {
            binding.viewEmpty.root.gone()
        } else {
            binding.viewEmpty.root.visible()
            binding.viewEmpty.ivImage.visibility = View.INVISIBLE
        }
    }

    override fun onStop() {
        // The tag matches the one used in getGroundDetail, so leaving the screen cancels that
        // pending request; onRestart asks again.
        ApiCallManager.cancelCall("get_ground_detail")
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        // Asks again for the detail whose request onStop cancelled.
        if (detailPending) getGroundDetail()
    }

    /**
     * This can run several times: after a location update, after location is refused, after a
     * successful booking result, and on return to a screen left while it was loading.
     */
    private fun getGroundDetail() {
        // Hides the content and clears any earlier empty view while the request runs.
        binding.layCoordinate.gone()
        binding.progressBar.visible()
        emptyViewVisibility(false, "")
        // Set before enqueueing and cleared at the start of the callback, on error and on success
        // alike.
        detailPending = true
        ApiCallManager.enqueue(
            "get_ground_detail",
            NorviRex.apiClient.getGroundDetail(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                centerId,
                currentLatitude,
                currentLongitude,
                1
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    detailPending = false
                    binding.progressBar.gone()
                    binding.layCoordinate.visible()
                    // On error the empty view is shown and the content, made visible just above,
                    // is hidden again.
                    if (error != null) {
                        Logger.d("getGroundDetail $error")
                        emptyViewVisibility(true, error.message)
                        binding.layCoordinate.gone()
                        return
                    }

                    Logger.d("getGroundDetail $baseResponse")
                    // Holds the response's JSON object. org.json optString returns an empty string
                    // for a missing key, so the fields below get "" rather than null.
                    val jsonArray = baseResponse?.jsonObject

                    emptyViewVisibility(false, "")
                    if (jsonArray != null) {
                        try {
                            address = jsonArray.optString("address")
                            title = jsonArray.optString("name")
                            createdById = jsonArray.optInt("created_by")

                            binding.tvCenterTitle.text = title
                            binding.tvAddress.text = address
                            // A blank address hides its text view.
                            binding.tvAddress.visibility =
                                if (address.isNullOrBlank()) View.GONE else View.VISIBLE
                            isPartner = jsonArray.optInt("is_partner")
                            partnerHelpText = jsonArray.optString("partner_help_text")
                            shareMessage = jsonArray.optString("share_message")
                            userId = jsonArray.optInt("user_id")
                            ground.cityId= jsonArray.optInt("city_id")

                            if (isPartner == 1) {
                                binding.tvCenterTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    null,
                                    null,
                                    Utils.setVectorForPreLollipop(
                                        R.drawable.ic_verified_tag,
                                        this@BookGroundDetailActivity
                                    ),
                                    null
                                )
                            }
                            Utils.isEmptyString(jsonArray.optString("description"))
                            // An empty price shows "-". Otherwise the rupee label is prefixed, so
                            // "500" becomes the label followed by 500.
                            if (Utils.isEmptyString(jsonArray.optString("price"))) {
                                binding.tvCost.text = "-"
                            } else {
                                binding.tvCost.text =
                                    getString(R.string.rupees) + jsonArray.optString(
                                        "price"
                                    )
                            }

                            setRatings(jsonArray)

                            primaryNo = jsonArray.optString("primary_mobile")
                            secondaryNo = jsonArray.optString("secondary_mobile")
                            name = jsonArray.optString("contact_person_name")
                            // Replaces the intent's value before initViewPager, so the server
                            // decides the tab layout.
                            isRegistered = jsonArray.optInt("book_ground") == 1

                            binding.tvTotalViews.text = "${jsonArray.optString("total_views")} Views"

                            if (!Utils.isEmptyString(jsonArray.optString("latitude")) && jsonArray.optString(
                                    "latitude"
                                ).toDoubleOrNull() ?: 0.0 > 0
                            ) {
                                latitude = jsonArray.optDouble("latitude")
                                binding.tvLocation.visible()
                            } else
                                binding.tvLocation.gone()

                            if (!Utils.isEmptyString(jsonArray.optString("longitude")) && jsonArray.optString(
                                    "latitude"
                                ).toDoubleOrNull() ?: 0.0 > 0
                            ) {
                                longitude = jsonArray.optDouble("longitude")
                            }

                            // This block decides tvLocation's final visibility. A non-empty,
                            // non-zero distance such as "3.2" shows "3.2Km" with its divider;
                            // otherwise both are hidden.
                            if (!Utils.isEmptyString(jsonArray.optString("distance")) && jsonArray.optDouble(
                                    "distance"
                                ).toDouble() != 0.0
                            ) {
                                binding.tvLocation.visible()
                                binding.imgKmsDivider.visible()
                                binding.tvLocation.text =
                                    "${jsonArray.optString("distance")}Km"
                            } else {
                                binding.tvLocation.gone()
                                binding.imgKmsDivider.gone()
                            }

                            // Built only after isRegistered comes from the response, so the tabs
                            // match the server's answer.
                            initViewPager()

                            if (isRegistered) {
                                binding.llBottomData.visible()
                                // Posting waits until after the pending layout pass. The isAdded
                                // checks skip fragments not yet attached, which then get no data
                                // from this response.
                                binding.layCoordinate.post {
                                    //Initialise photos tab
                                    val photosF =
                                        adapter?.getFragment(1) as ListFragmentKt?
                                    if (photosF?.isAdded == true) {
                                        photosF.setMediaList(
                                            jsonArray,
                                            "ground_media/"
                                        )
                                    }

                                    val aboutF =
                                        adapter?.getFragment(0) as OverviewFragmentKt?
                                    if (aboutF?.isAdded == true) {
                                        aboutF.setCoachOverviewData(
                                            jsonArray,
                                            true
                                        )
                                    }
                                }
                            } else {
                                // Unregistered grounds have no Reviews tab, so the rating row is
                                // hidden.
                                binding.lnrRating.gone()
                            }

                            // Each response replaces the images, placeholder included.
                            arrayList.clear()
                            // A missing "media" array adds nothing. A non-object entry makes
                            // getJSONObject throw JSONException, which ends the remaining setup in
                            // the catch below.
                            val media = jsonArray.optJSONArray("media")
                            if (media != null) {
                                for (i in 0 until media.length()) {
                                    val mediaS = media.getJSONObject(i)
                                    val md = Media(
                                        mediaS.optInt("media_id"),
                                        mediaS.optString("media_type"),
                                        mediaS.optString("media"),
                                        mediaS.optString("uploaded_by"),
                                        "",
                                        mediaS.optString("orientation")
                                    )
                                    arrayList.add(md)
                                }
                            }

                            isAvailableForBooking = jsonArray.optInt("is_available_for_booking")
                            isBooked = jsonArray.optInt("is_booked")
                            bookingAppGroundId = jsonArray.optInt("booking_app_ground_id")

                            // Re-creates the title span from the server name and shows it in the
                            // toolbar.
                            setTitleCollapse()
                            setTitleSpan()
                            binding.tvToolBarTitle.text = titleSpan

                            //check ground is available for booking or not
                            //check if user logged in or not
                            //check if own ground or not
                            if (isAvailableForBooking == 1 && !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.userId != createdById) {
                                binding.cardBottom.visible()
                                binding.cardBottom.post {
                                    // Padding is set after the card is measured, so the pager's
                                    // last content is not hidden under it.
                                    binding.viewPager.setPadding(0, 0, 0, binding.cardBottom.measuredHeight)
                                }
                            } else {
                                binding.cardBottom.gone()
                            }

                            // For the creator, the contact button becomes Promote. onClick tells
                            // the two actions apart by comparing this label text.
                            if (!NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.userId == createdById) {
                                binding.tvContact.text = getString(R.string.btn_promote)
                                binding.ivEdit.visible()
                                binding.tvContact.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_add_light, 0, 0, 0
                                )

                                // The help appears once per install, through a preference flag.
                                displayPromoteHelp()
                            } else {
                                binding.ivEdit.gone()
                                // Without an owner user id there is nobody to message, so the
                                // contact row is hidden.
                                if (userId > 0) {
                                    binding.tvContact.text = getString(R.string.btn_message)
                                    binding.tvContact.setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.ic_chat_message_green,
                                        0,
                                        0,
                                        0
                                    )
                                } else
                                    binding.lnrContact.gone()
                            }

                            // The placeholder has id -1 and empty fields apart from its URL, so
                            // the pager always has an image.
                            if (arrayList.isEmpty()) {
                                val md = Media(
                                    -1,
                                    "",
                                    "https://media.app.example/android_resources/default_ground.png",
                                    "",
                                    "",
                                    ""
                                )
                                arrayList.add(md)
                            }

                            if (arrayList.size > 0) {
                                imagePagerAdapter = ImagePagerAdapter(
                                    this@BookGroundDetailActivity,
                                    arrayList
                                )
                                binding.pagerImages.adapter = imagePagerAdapter
                                // Density-scaled padding: at density 2.0 this gives 24 px top and
                                // bottom and 60 px at the sides. With clipToPadding false below,
                                // neighbouring pages show at the edges.
                                val padding =
                                    (12 * Utils.getScreenDensity(this@BookGroundDetailActivity)).toInt()
                                val padding1 =
                                    (30 * Utils.getScreenDensity(this@BookGroundDetailActivity)).toInt()
                                binding.pagerImages.setPadding(
                                    padding1,
                                    padding,
                                    padding1,
                                    padding
                                )

                                //for scrolling indicator only
                                binding.indicator.attachToPager(binding.pagerImages)
                                binding.pagerImages.clipToPadding = false
                            } else {
                                //show default image for ground
                                binding.ivDefault.visible()
                                Utils.setImageFromUrl(
                                    this@BookGroundDetailActivity,
                                    "https://media.app.example/android_resources/default_ground.png",
                                    binding.ivDefault,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "",
                                    ""
                                )
                                binding.pagerImages.gone()
                            }

                            //If ground not registered then load matches tab
                            if (!isRegistered) {
                                // After layout, initFragment(0) loads Matches, which is position 0
                                // in the two-tab layout; the contact row is hidden for
                                // unregistered grounds.
                                binding.layCoordinate.post {
                                    initFragment(0)
                                    binding.lnrContact.gone()
                                }
                            }

                        } catch (e: JSONException) {
                            // Setup stops at the failing field, while the progress bar stays
                            // hidden and the content stays visible.
                            e.printStackTrace()
                        }

                    } else {
                        // A response without a JSON object shows the empty view.
                        emptyViewVisibility(true, getString(R.string.error_no_news_detail))
                    }
                }
            })
    }

    /**
     * Returns at once if the help was already shown. Otherwise it shows the help after a
     * one-second delay so the contact button is laid out first.
     */
    private fun displayPromoteHelp() {
        //if already show then no need to show again
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .getBoolean("pref_key_promote_edit_help", false)
        ) {
            return
        }

        try {
            Handler().postDelayed({
                showPromoteHelp(binding.lnrContact)
            }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Points a showcase at the given view. The language button switches the guide language and
     * shows the help again; tapping the target or Skip hides it.
     */
    private fun showPromoteHelp(view: View?) {
        if (view == null)
            return

        val showcaseListener = ShowcaseListener { v, _ ->
            if (v == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(this)
                hideShowCase()
                showPromoteHelp(view)
            } else if (v == view.id) {
                hideShowCase()
            } else if (v == R.id.btnSkip) {
                hideShowCase()
            }
        }

        // Hides any showcase still open before a new builder replaces it.
        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(this, view)
        showcaseViewBuilder!!.setShowcaseShape(1)
            .setTitle(Utils.getLocaleString(this, R.string.btn_promote))
            .setDescription(Utils.getLocaleString(this, R.string.promote_help))
            .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
            .setHideOnTargetClick(view.id, showcaseListener).hasNextButton(true)
            .hasSkipButton(true)
            .setShowcaseMargin(Utils.convertDp2Pixels(this, 1))
        showcaseViewBuilder?.show()

        // Written as soon as the help is shown, so displayPromoteHelp skips it on later responses.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            .putBoolean("pref_key_promote_edit_help", true)
    }

    private fun hideShowCase() {
        showcaseViewBuilder?.hide()

    }

    /**
     * Shows "rating/5" and the review count only when total_rating is above zero. For example,
     * rating 4.5 with 12 ratings gives "4.5/5" and "12" plus the review label. Otherwise the
     * rating text is hidden and the no-reviews text is shown.
     */
    fun setRatings(jsonObject: JSONObject?) {
        if (jsonObject != null && jsonObject.optInt("total_rating") > 0) {
            binding.lnrRating.visible()
            binding.tvRatings.text = "${jsonObject.optDouble("rating")}/5"
            binding.tvTotalRatings.text =
                jsonObject.optInt("total_rating").toString() + " " + resources.getString(R.string.label_review)

        } else {
            binding.tvRatings.gone()
            binding.tvTotalRatings.text = getString(R.string.no_reviews)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvAddress, R.id.tvLocation -> {
                // Both stored coordinates must be above zero, matching the parse rule in the
                // response handler; otherwise the click does nothing.
                if (latitude > 0 && longitude > 0) {
                    try {
                        // Locale.ENGLISH keeps a dot as the decimal separator on any device
                        // locale. Each %f prints six decimals, so 12.5 and 77.25 become 12.500000
                        // and 77.250000, with the title as the pin label.
                        val uri: String = java.lang.String.format(
                            Locale.ENGLISH,
                            "geo:%f,%f?z=17&q=%f,%f($title)",
                            latitude,
                            longitude,
                            latitude,
                            longitude
                        )
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                        // Targets the Google Maps activity by name. If that app is missing,
                        // startActivity throws, and the catch below only prints the error.
                        intent.setClassName(
                            "com.google.android.apps.maps",
                            "com.google.android.maps.MapsActivity"
                        )
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            R.id.lnrContact -> {
                if (NorviRex.getApp().isGuestUser) {
                    this.showBottomWarningBar(getString(R.string.please_login_msg))
                    return
                }

                // The action follows the button label set by the response: Promote for the
                // creator, Message for others.
                if (binding.tvContact.text.toString() == getString(R.string.btn_promote)) {
                    this.promoteServiceToMarket(
                        centerId,
                        "GROUND",
                        object : OnCallBackResponse {
                            // Both callbacks are empty, so the promote result has no effect on
                            // this screen.
                            override fun doOnSuccess(response: Any?) {
                            }

                            override fun doOnError(err: Any?) {
                            }
                        })

                } else {

                    val intent = Intent(this, ChatActivity::class.java)
                    intent.putExtra("playerId", userId)
                    intent.putExtra("isFromSource", "ecosystem")
                    startActivity(intent)

                    // Analytics logging sits in its own try, so a logging failure does not affect
                    // the chat screen that was already started.
                    try {
                        FirebaseHelper.getInstance(this).logEvent("ecosystem_chat_click", "section name", "GROUND")
                    } catch (e: java.lang.Exception){
                        e.printStackTrace()
                    }
                }
            }

            R.id.btnBook -> {
                // Copies the response's booking fields into the model. Only groundId and cityId
                // are put in the intent.
                ground.groundId = centerId
                ground.name = title
                ground.isAvailableForBooking = isAvailableForBooking
                ground.isBooked = isBooked
                ground.bookingAppGroundId = bookingAppGroundId

                if (arrayList.size > 0)
                    // Takes the first image's URL, which may be the placeholder.
                    ground.media = arrayList[0].mediaUrl

                val intent = Intent(this, BookAGroundListActivityKt::class.java)
                intent.putExtra("extra_ground_id", ground.groundId)
                intent.putExtra("city_id", ground.cityId)

                startActivity(intent)

            }

            R.id.tvShare -> {
                shareView()
            }
        }
    }

    /**
     * Captures the image pager's first child as the picture to share.
     */
    private fun shareView() {
        shareBitmap(binding.pagerImages.getChildAt(0))
    }

    /**
     * Draws the view into an ARGB_8888 bitmap of its own size; a null view sends a null bitmap. A
     * view with zero width or height makes createBitmap throw, which is caught, and no share sheet
     * appears.
     */
    private fun shareBitmap(view: View?) {
        try {
            val bmp: Bitmap?
            if (view != null) {
                val returnedBitmap = Bitmap.createBitmap(
                    view.width,
                    view.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(returnedBitmap)
                view.draw(canvas)
                bmp = returnedBitmap
            } else
                bmp = null

            val shareFragment = ShareBottomSheetFragment.newInstance(bmp)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString(
                "dialog_title",
                "Share via"
            )
            // Uses the share text from the response; before any response it is null.
            bundle.putString("extra_share_text", shareMessage)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Ground share")
            bundle.putString("extra_share_content_name", title)

            shareFragment.arguments = bundle
            shareFragment.show(supportFragmentManager, shareFragment.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the position before requesting, so the detail request carries it. Each update sends a
     * new request.
     */
    override fun onLocationUpdate(latitude: Double, longitude: Double) {
        super.onLocationUpdate(latitude, longitude)
        Logger.d("Found location $latitude $longitude")
        currentLatitude = latitude
        currentLongitude = longitude
        getGroundDetail()
    }


    /**
     * Requests the detail with whatever position is already stored, which is 0.0 if no update came
     * before.
     */
    override fun onLocationDined() {
        super.onLocationDined()
        getGroundDetail()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //handle booking or any response here
        if (resultCode == Activity.RESULT_OK && requestCode == RQUEST_BOOKING) {
            getGroundDetail()
        }
    }

    /**
     * The Tooltip callbacks have no behaviour here.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {
    }

    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
    }

    override fun onTooltipClose(
        view: Tooltip.TooltipView?,
        fromUser: Boolean,
        containsTouch: Boolean
    ) {
    }
}
