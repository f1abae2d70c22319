/*
 * Shows the detail screen for one cricket shop. It reads a shop id and title from the launching
 * intent and builds a three-tab pager for about, photos and reviews. It then gets the user's
 * position, either from stored preferences or from location updates, before it requests the shop
 * detail from the API. The one response callback fills the header, the contact cards, the ratings,
 * the HTML description, the image pager and the first two tab fragments. It also stores fields
 * such as createdById, userId, latitude and shareMessage, which the click handlers read later.
 * onStop cancels any pending request by the same tag it was sent under.
 */
package com.norvirex.norvirex.booking

import android.annotation.SuppressLint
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
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import butterknife.ButterKnife

import com.norvirex.android.easylocation.LocationBaseV1Activity
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.promoteServiceToMarket
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.databinding.ActivityCricketShopDetailScreenBinding
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * The activity is itself the click, tab-selection and tooltip listener, so this one instance
 * receives every callback those widgets send; location results arrive through overrides of the
 * base activity's callbacks.
 */
class CricketShopDetailActivity : LocationBaseV1Activity(), View.OnClickListener,
    TabLayout.OnTabSelectedListener, Tooltip.Callback {
    /**
     * Pages are added in a fixed order: index 0 overview, 1 photo list, 2 reviews. The response
     * handler casts getFragment(0) and getFragment(1) by these indexes, so reordering the
     * addFragment calls breaks those casts.
     */
    var adapter: CommonPagerAdapter? = null
    lateinit var binding: ActivityCricketShopDetailScreenBinding
    /**
     * Assigned only in the response handler; reading it before a successful response throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var address: String
    /**
     * Starts as the intent's title and is replaced by shop_name from the response; the title span,
     * map label, share name and reviews setup all read its current value.
     */
    internal lateinit var title: String
    /**
     * Rebuilt from the "media" array on each response and cleared first, so repeated fetches do
     * not stack duplicate images.
     */
    private val arrayList = ArrayList<Media>()
    /**
     * Compared with the signed-in user's id to choose between the message and promote actions, and
     * passed to the reviews fragment.
     */
    private var createdById: Int? = 0
    var tfRegular: Typeface? = null
    private var shopId: Int = 0
    internal var cityName: String = ""
    /**
     * Shop coordinates used by the map intent; they keep these defaults unless the response
     * carries non-empty latitude or longitude values.
     */
    internal var latitude = 23.131280
    internal var longitude = 72.538400
    /**
     * The user's own position, sent with the detail request; it stays 0.0 until preferences or a
     * location update set it.
     */
    var currentLatitude = 0.0
    var currentLongitude = 0.0
    /**
     * Stays null while title is empty, and the collapsed toolbar then receives a null title.
     */
    var titleSpan: SpannableString? = null
    /**
     * A value of 1 from the response makes the partner card visible.
     */
    var isPartner: Int? = 0
    var partnerHelpText: String? = null
    var primaryMobile: String? = null
    var secondaryMobile: String? = null
    var landLineNo: String? = null
    var shareMessage: String? = null
    internal var imagePagerAdapter: ImagePagerAdapter? = null
    var showcaseViewBuilder: ShowcaseViewBuilder? = null
    var reviewsFragmentKt: ReviewsFragmentKt? = null
    /**
     * Chat target from the response's user_id; the message button is offered only when it is above
     * 0, so the initial -1 never opens a chat.
     */
    private var userId = -1

    /**
     * Order matters: the binding must be inflated before init and setTitleCollapse touch its
     * views, and title must be read first because init builds the title span from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityCricketShopDetailScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ButterKnife.bind(this)
        FirebaseHelper.getInstance(this)

        // Missing extras give an empty title and shop id 0, and the request is still sent with id
        // 0.
        title = intent.extras?.getString("activity_title", "").orEmpty()
        shopId = intent.extras?.getInt("extra_shop_id", 0) ?: 0
        val window = this.window
        // statusBarColor takes effect only while the window draws system bar backgrounds, hence
        // this flag before the color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor("#80000000")
        // Matches the shared-element name used for the opening transition on the app bar.
        binding.appBarLayout.transitionName = getString(R.string.activity_image_trans)

        init()
        setTitleCollapse()
        tfRegular = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))
        adapter =
            CommonPagerAdapter(supportFragmentManager, binding.tabLayout.tabCount)
        adapter?.addFragment(
            OverviewFragmentKt(),
            getString(R.string.tab_title_about)
        )
        adapter?.addFragment(ListFragmentKt(), getString(R.string.tab_title_photos))

        adapter?.addFragment(ReviewsFragmentKt(), getString(R.string.tab_title_reviews))
        // A limit equal to the page count (three here) keeps every tab's fragment around while it
        // is off screen; the response handler still checks isAdded before it pushes data into tabs
        // 0 and 1.
        binding.viewPager.offscreenPageLimit = adapter?.count!!

        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = adapter
        binding.tabLayout.addOnTabSelectedListener(this)
        // This feeds swipes on the pager back into the tab strip so the selected tab follows the
        // visible page.
        binding.viewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabLayout
            )
        )
        binding.viewPager.currentItem = 0

        // Offline, getLocation is not called now; it is handed as the lambda to the no-internet
        // view, which runs it later.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layCoordinate) {
                getLocation()
            }
        } else {
            getLocation()
        }
    }

    /**
     * There are two paths. If the intent has both coordinate keys, the values are read from app
     * preferences, not from the intent, and the fetch runs after 400 ms. Otherwise the progress
     * bar shows and location updates start; onLocationUpdate or onLocationDined then triggers the
     * fetch.
     */
    private fun getLocation() {
        if (intent.hasExtra("key_eco_latitude") && intent.hasExtra(
                "key_eco_longitude"
            )
        ) {
            currentLatitude =
                PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!
                    .getDouble("key_eco_latitude")
            currentLongitude =
                PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!
                    .getDouble("key_eco_longitude")
            // The no-argument Handler binds to the calling thread's looper, which here is the main
            // thread, so the delayed fetch can touch views.
            Handler().postDelayed({
                getGroundDetail()
            }, 400)
        } else {
            binding.progressBar.visibility = View.VISIBLE
            startLocationUpdates()
        }
    }

    /**
     * The collapsing title is set to a single space rather than an empty string; setTitleCollapse
     * swaps in the real span only when the bar is fully collapsed.
     */
    private fun init() {
        binding.collapsingToolbar.title = " "
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        setTitleSpan()
        binding.tvLocation.setOnClickListener(this)
        binding.tvContact.setOnClickListener(this)
        binding.tvShare.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.cardPartnerShop.setOnClickListener(this)
    }

    /**
     * Wraps the whole title in a TypefaceSpan from index 0 to its length. When title is empty it
     * does nothing, and any earlier span stays in titleSpan.
     */
    private fun setTitleSpan() {
        if (!Utils.isEmptyString(title)) {
            this.titleSpan = SpannableString(title)
            titleSpan!!.setSpan(
                TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)),
                0,
                titleSpan!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * The anonymous listener keeps its own scrollRange and isShow between callbacks. The bar
     * counts as fully collapsed when verticalOffset equals minus totalScrollRange. For example,
     * with a range of 480, an offset of -480 sums to 0 and shows the title. An offset of -300 sums
     * to 180 and clears the title only if it was shown, so views are not reset on every scroll
     * step.
     */
    private fun setTitleCollapse() {
        binding.appBarLayout.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            var scrollRange = -1
            var isShow = false
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange != appBarLayout.totalScrollRange) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                if (scrollRange + verticalOffset == 0) {
                    binding.collapsingToolbar.title = titleSpan
                    binding.tvToolBarTitle.text = titleSpan
                    binding.tvTotalViews.visibility = View.GONE

                    // The font is loaded from assets again on every collapse; tfRegular is not
                    // reused here.
                    val font = Typeface.createFromAsset(
                        assets,
                        getString(R.string.font_roboto_slab_regular)
                    )
                    binding.collapsingToolbar.setCollapsedTitleTypeface(font)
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

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
        initFragment(tab.position)
    }

    /**
     * Only the reviews tab reacts. It collapses the app bar and passes the shop data to the
     * fragment once, on first selection, because the cached reference blocks later calls. If the
     * tab is picked before the response arrives, createdById is still 0 and title is still the
     * intent's title.
     */
    private fun initFragment(position: Int) {
        if (adapter!!.getFragment(position) is ReviewsFragmentKt) {
            scrollToolbarOnDelay()
            if (reviewsFragmentKt == null) {
                reviewsFragmentKt = adapter!!.getFragment(position) as ReviewsFragmentKt?
                reviewsFragmentKt?.setAcademyRatingsData(shopId, createdById, title, "SHOP", false)
            }
        }
    }

    /**
     * Collapses the app bar with animation 100 ms later, on the main thread.
     */
    private fun scrollToolbarOnDelay() {
        Handler().postDelayed({
            binding.appBarLayout.setExpanded(false, true)
        }, 100)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    /**
     * Home sets RESULT_OK and finishes, then still falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back always returns RESULT_OK and finishes without calling super.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * When the empty view is shown, its image is made INVISIBLE, which keeps its space, and its
     * detail text is GONE, which removes it from layout.
     */
    private fun emptyViewVisibility(isVisible: Boolean, message: String) {
        if (!isVisible) {
            binding.viewEmpty.root.visibility = View.GONE
        } else {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.ivImage.visibility = View.INVISIBLE
            binding.viewEmpty.tvDetail.visibility = View.GONE
        }
    }

    /**
     * Cancels the request that getGroundDetail enqueued under this same tag.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("get_shop_detail")
        super.onStop()
    }

    /**
     * Hides the main content and shows progress while the request runs. It sends the device id,
     * the access token, shopId and the user's current coordinates; the final argument is passed as
     * 1.
     */
    fun getGroundDetail() {
        binding.lnrMain.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        emptyViewVisibility(isVisible = false, "")
        ApiCallManager.enqueue("get_shop_detail",
            NorviRex.apiClient.getCricketShopDetail(
                Utils.udid(this),
                NorviRex.getApp().accessToken, shopId, currentLatitude, currentLongitude, 1
            ),
            object : CallbackAdapter() {
                @SuppressLint("SetTextI18n")
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE
                    binding.lnrMain.visibility = View.VISIBLE
                    if (err != null) {
                        Logger.d("getGroundDetail $err")
                        emptyViewVisibility(true, err.message)
                        binding.lnrMain.visibility = View.GONE
                        return
                    }
                    Logger.d("getGroundDetail $response")
                    // The Gson JsonObject is re-parsed into an org.json JSONObject through its
                    // string form, so the opt* getters with defaults can be used.
                    val data = response!!.data as JsonObject
                    emptyViewVisibility(isVisible = false, "")
                    try {
                        val responseObj = JSONObject(data.toString())
                        try {
                            // optString gives "" and optInt gives 0 for missing keys, so a
                            // response without created_by leaves createdById at 0.
                            address = responseObj.optString("address")
                            cityName = responseObj.optString("city_name")
                            createdById = responseObj.optInt("created_by")
                            title = responseObj.optString("shop_name")
                            primaryMobile = responseObj.optString("primary_mobile")
                            secondaryMobile = responseObj.optString("secondary_mobile")
                            landLineNo = responseObj.optString("land_line_no")
                            isPartner = responseObj.optInt("is_partner")
                            partnerHelpText = responseObj.optString("partner_help_text")
                            shareMessage = responseObj.optString("share_message")
                            userId = responseObj.optInt("user_id")
                            binding.txtLocation.text = address
                            binding.tvName.text = title
                            binding.tvAddress.text = address

                            setRatings(responseObj)
                            // The HTML is base64-encoded for loadData so that characters such as
                            // '#' or '%' in it are not read as URL syntax. Kotlin's toByteArray
                            // uses UTF-8, which matches the declared charset.
                            if (Utils.isEmptyString(responseObj.optString("description"))) {
                                binding.webDesc.visibility = View.GONE
                            } else {
                                val htmlVal = responseObj.optString("description")
                                val encodedHtml = Base64.encodeToString(
                                    htmlVal.toByteArray(),
                                    Base64.DEFAULT
                                )
                                binding.webDesc.loadData(
                                    encodedHtml,
                                    "text/html; charset=UTF-8",
                                    "base64"
                                )
                            }
                            // This appends " Views" to the raw total_views string, for example "57
                            // Views".
                            binding.tvTotalViews.text = "${responseObj.optString("total_views")} Views"
                            // The distance label is hidden when distance is missing or exactly
                            // 0.0. A value of "2.5" shows as "2.5Km", with no space, as formatted
                            // here.
                            if (Utils.isEmptyString(responseObj.optString("distance")) || responseObj.optDouble(
                                    "distance"
                                ) == 0.0
                            ) {
                                binding.tvKms.visibility = View.GONE
                            } else {
                                binding.tvKms.visibility = View.VISIBLE
                                binding.tvKms.text = "${responseObj.optString("distance")}Km"
                            }
                            (adapter!!.getFragment(0) as OverviewFragmentKt?)?.let { it ->
                                if (it.isAdded)
                                    it.setShopOverviewData(responseObj)
                            }
                            (adapter!!.getFragment(1) as ListFragmentKt?)?.let { it ->
                                if (it.isAdded)
                                    it.setMediaList(responseObj, "shop/")
                            }

                            // Each coordinate is overwritten only when the response carries a
                            // non-empty value, so a missing one keeps its earlier value.
                            if (!Utils.isEmptyString(responseObj.optString("latitude")))
                                latitude = responseObj.optDouble("latitude")
                            if (!Utils.isEmptyString(responseObj.optString("longitude")))
                                longitude = responseObj.optDouble("longitude")

                            // Each contact card is made visible only when its number is non-empty;
                            // nothing in this code hides a card again.
                            if (!Utils.isEmptyString(primaryMobile)) {
                                binding.cardPrimary.visibility = View.VISIBLE
                                binding.tvContactPrimary.text = primaryMobile
                            }
                            if (!Utils.isEmptyString(secondaryMobile)) {
                                binding.cardSecondary.visibility = View.VISIBLE
                                binding.tvContactSecondary.text = secondaryMobile
                            }
                            if (!Utils.isEmptyString(landLineNo)) {
                                binding.cardLandLine.visibility = View.VISIBLE
                                binding.tvContactLandLine.text = landLineNo
                            }

                            // If "media" is missing or not an array, optJSONArray gives null and
                            // no images are added.
                            arrayList.clear()
                            // getJSONObject throws JSONException if an element is not an object.
                            // The inner catch then skips the rest of this handler, including the
                            // pager, contact button and partner card setup.
                            val jsonArray = responseObj.optJSONArray("media")
                            if (jsonArray != null) {
                                for (index in 0 until jsonArray.length()) {
                                    val jsonObject = jsonArray.getJSONObject(index)
                                    val media = Media(
                                        jsonObject.optInt("media_id"),
                                        jsonObject.optString("media_type"),
                                        jsonObject.optString("media"),
                                        jsonObject.optString("uploaded_by"),
                                        "",
                                        jsonObject.optString("orientation")
                                    )
                                    arrayList.add(media)
                                }
                            }
                            // Called again after the response so the collapsed toolbar and span
                            // use shop_name rather than the intent's title.
                            setTitleCollapse()
                            setTitleSpan()
                            // Guests and users other than the creator get a message button, or no
                            // button when userId is not positive. The creator gets a promote
                            // button and its guide. For example, with current user 12 and
                            // created_by 12, the else branch runs.
                            if (NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser?.userId != createdById) {
                                if (userId > 0) {
                                    binding.tvContact.text = getString(R.string.btn_message)
                                    binding.tvContact.setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        R.drawable.ic_chat_message_white,
                                        0,
                                        0
                                    )
                                } else
                                    binding.tvContact.visibility = View.GONE

                            } else {
                                binding.tvContact.text =
                                    getString(R.string.btn_promote)
                                displayPromoteHelp()

                            }

                            // With at least one media item, the image pager and its indicator are
                            // attached; with none, the default image replaces the pager.
                            if (arrayList.size > 0) {
                                imagePagerAdapter = ImagePagerAdapter(this@CricketShopDetailActivity, arrayList)
                                binding.pagerImages.adapter = imagePagerAdapter
                                binding.indicator.attachToPager(binding.pagerImages)
                                binding.pagerImages.clipToPadding = false
                            } else {
                                binding.ivDefault.visibility = View.VISIBLE
                                binding.pagerImages.visibility = View.GONE
                            }
                            if (isPartner == 1) {
                                binding.cardPartnerShop.visibility = View.VISIBLE
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Returns early once the preference flag is true; showPromoteHelp sets the flag, so this path
     * shows the guide only until it has been shown once. The guide appears after a one-second
     * delay, on the main thread.
     */
    private fun displayPromoteHelp() {
        val disPlayTooltips =
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!
                .getBoolean(
                    "pref_key_promote_edit_help",
                    false
                )

        if (disPlayTooltips) {
            return
        }
        try {
            Handler().postDelayed({
                showPromoteHelp(binding.tvContact)
            }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides any guide already showing and builds a new one around the view. A tap on the language
     * control switches the guide language and rebuilds it by calling itself again. A tap on the
     * target, next or skip closes it.
     */
    fun showPromoteHelp(view: View?) {
        if (view == null) {
            return
        }

        val showcaseListener = ShowcaseListener { showcaseId, showcaseView ->
            if (showcaseId == R.id.tvShowCaseLanguage) {
                // change language and show help
                Utils.setAppGuideLanguage(this)
                hideShowCase()
                showPromoteHelp(view)
            } else if (showcaseId == view.id
                || showcaseId == R.id.btnNext
                || showcaseId == R.id.btnSkip
            ) {
                hideShowCase()
            }
        }

        showcaseViewBuilder?.hide()

        showcaseViewBuilder = ShowcaseViewBuilder(this, view)
        showcaseViewBuilder!!
            .setShowcaseShape(1)
            .setTitle(Utils.getLocaleString(this, R.string.btn_promote))
            .setDescription(Utils.getLocaleString(this, R.string.promote_help))
            .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
            .setHideOnTargetClick(view.id, showcaseListener)
            .setShowcaseMargin(Utils.convertDp2Pixels(this, 1))
        showcaseViewBuilder!!.show()
        // The flag is written right after show, so the guide counts as seen even if the user never
        // interacts with it.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!
            .putBoolean("pref_key_promote_edit_help", true)
    }

    fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }

    /**
     * With total_rating above 0, it shows, for example, "4.5/5" and "12 " plus the review label.
     * Otherwise it hides the ratings text and shows the no-reviews string; lnrRating is not hidden
     * in that branch.
     */
    fun setRatings(responseObj: JSONObject?) {
        if (responseObj != null && responseObj.optInt("total_rating") > 0) {
            binding.tvRatings.visibility = View.VISIBLE
            binding.lnrRating.visibility = View.VISIBLE
            binding.tvRatings.text = "${responseObj.optDouble("rating")}/5"
            binding.tvTotalRatings.text = "${responseObj.optInt("total_rating")} " +
                    resources.getString(R.string.label_review)
        } else {
            binding.tvRatings.visibility = View.GONE
            binding.tvTotalRatings.text = getString(R.string.no_reviews)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.ivShare, R.id.tvShare -> {
                shareView()
            }
            R.id.tvLocation -> {
                // The English locale keeps '.' as the decimal separator, and %f prints six
                // decimals, so 12.5 becomes "12.500000". The shop title is appended in parentheses
                // as the query label.
                val format = "geo:%f,%f?z=17&q=%f,%f"
                val map = String.format(
                    Locale.ENGLISH,
                    format,
                    latitude,
                    longitude,
                    latitude,
                    longitude
                ) + "(" + title + ")"
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(map))
                // Setting an explicit class name means the intent resolves only to that maps
                // activity, not to any other app that handles geo URIs.
                i.setClassName(
                    "com.google.android.apps.maps",
                    "com.google.android.maps.MapsActivity"
                )
                startActivity(i)
            }
            R.id.tvContact -> {
                if (NorviRex.getApp().isGuestUser) {
                    val message = getString(R.string.please_login_msg)
                    showBottomWarningBar(this, message)
                } else {
                    // The button's current text is the only state that decides between promoting
                    // and chatting; the response handler sets that text.
                    if (binding.tvContact.text.equals(getString(R.string.btn_promote))) {
                        // Both callbacks are empty, so this screen makes no visible change after a
                        // promote call succeeds or fails.
                        promoteServiceToMarket(shopId, "SHOP", object : OnCallBackResponse {
                            override fun doOnSuccess(response: Any?) {
                            }

                            override fun doOnError(err: Any?) {
                            }

                        })
                    } else {
                        // Opens chat with the shop's userId and marks the source as "ecosystem",
                        // then logs an analytics event. A failure while logging is caught so it
                        // does not undo the navigation.
                        val i = Intent(this, ChatActivity::class.java)
                        i.putExtra("playerId", userId)
                        i.putExtra("isFromSource", "ecosystem")
                        startActivity(i)
                        try {
                            FirebaseHelper.getInstance(this)
                                .logEvent("ecosystem_chat_click", "section name", "SHOP")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            R.id.cardPartnerShop -> {
                // Passing 0 as the auto-hide duration goes to the tooltip's close policy, next to
                // touch-anywhere closing.
                showToolTip(binding.cardPartnerShop, partnerHelpText!!, 0)
            }
        }
    }

    private fun shareView() {
        // Takes the pager's first child view, which need not be the page on screen. It is null
        // when the pager has no children, and the sheet is then opened with a null bitmap.
        val img: View? = binding.pagerImages.getChildAt(0)
        shareBitmap(img)
    }

    /**
     * Draws the view into an ARGB_8888 bitmap of the same size. createBitmap throws when the width
     * or height is 0, and the catch then prevents the share sheet from opening.
     */
    private fun shareBitmap(view: View?) {
        try {
            var bitmap: Bitmap? = null
            if (view != null) {
                bitmap =
                    Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val c = Canvas(bitmap!!)
                view.draw(c)
            }

            // The bitmap goes to the sheet's factory, and the share text, title and content labels
            // are passed as arguments.
            val shareBottomSheet = ShareBottomSheetFragment.newInstance(bitmap)
            val args = Bundle()
            args.putString(
                "extra_share_type",
                "image/*"
            )
            args.putString("dialog_title", "Share via")
            args.putString("extra_share_text", shareMessage)
            args.putBoolean("extra_is_share", true)
            args.putString("extra_share_content_type", "Ground share")
            args.putString("extra_share_content_name", title)

            shareBottomSheet.arguments = args
            shareBottomSheet.show(supportFragmentManager, shareBottomSheet.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every update stores the new position and sends a new detail request.
     */
    override fun onLocationUpdate(latitude: Double, longitude: Double) {
        super.onLocationUpdate(latitude, longitude)
        Logger.d("Found location $latitude $longitude")
        currentLatitude = latitude
        currentLongitude = longitude
        getGroundDetail()
    }

    /**
     * When location is refused, the detail is still fetched, with whatever coordinates are stored,
     * 0.0 if none were set.
     */
    override fun onLocationDined() {
        super.onLocationDined()
        getGroundDetail()
    }

    /**
     * Builds a tooltip under id 101, anchored below the view, with arrow, no overlay and the
     * regular typeface. It closes on any touch, which is consumed, and reports to this activity's
     * callbacks.
     */
    fun showToolTip(anchorView: View, message: String, autoHideDuration: Long) {
        val toolTip = Tooltip.Builder(101).withStyleId(
            R.style.ToolTipLayoutShop
        ).anchor(
            anchorView, Tooltip.Gravity.BOTTOM
        ).closePolicy(
            Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration
        )
            .fitToScreen(true).text(message).withCallback(this)
            .withOverlay(false).withArrow(true).typeface(tfRegular).build()

        Tooltip.make(this, toolTip).show()
    }

    /**
     * All four tooltip callbacks are empty, so the tooltip's lifecycle causes no change on this
     * screen.
     */
    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {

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
