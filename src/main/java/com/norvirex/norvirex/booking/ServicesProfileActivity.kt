/*
 * Shows one service provider's profile, with type ids 1, 2 and 3 mapped to umpire, scorer and
 * commentator, as a collapsing header over a pager with an about tab and a matches tab. onCreate
 * builds the pager and starts getServiceDetailsApi. Its response fills the header, stores the
 * parsed JSON and ids in fields, passes the data to the about fragment, then fetches the chat
 * unread count and attaches the collapsing-title listener. Those stored fields then drive the
 * matches list, the filter screen round trip through onActivityResult, the call/contact flow, chat
 * and the shared header snapshot. The options menu is rebuilt after loading so the filter item can
 * depend on the loaded type.
 */
package com.norvirex.norvirex.booking

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.promoteServiceToMarket
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.ContactUsActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ServicesContactLogRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.chat.ChatUserModulesActivity
import com.norvirex.norvirex.databinding.ActivityServicesProfileBinding
import com.norvirex.norvirex.filter.FilterCommonActivity
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.FilterPlayerProfile
import com.norvirex.norvirex.model.FilterValue
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import androidx.core.content.ContextCompat
import org.json.JSONException
import org.json.JSONObject

class ServicesProfileActivity : BaseActivity(), TabLayout.OnTabSelectedListener, View.OnClickListener {

    /**
     * Request code for the add/edit screens opened from btnEdit; a RESULT_OK reply reloads the
     * profile from the server.
     */
    val RC_UPDATE_PROFILE = 5
    /**
     * Request code for FilterCommonActivity; its result carries the new FilterValue and the badge
     * count.
     */
    val RC_FILTER = 501

    lateinit var binding: ActivityServicesProfileBinding
    /**
     * Starts as the "ecosystemId" intent extra (0 if absent) and is replaced by "service_id" from
     * the details response.
     */
    var serviceId: Int? = 0
    /**
     * 1 = umpire, 2 = scorer, 3 = commentator in every branch below; stays 0 until the details
     * call succeeds, which keeps the filter menu item hidden.
     */
    var serviceTypeId: Int? = 0
    var serviceType: String = ""
    var adapter: CommonPagerAdapter? = null
    /**
     * Last parsed details response; null until the first successful load, so readers check it
     * before use.
     */
    var jsonObject: JSONObject? = null
    var createdById: Int? = 0
    /**
     * Set lazily by initFragment the first time a reviews fragment is at the selected position, so
     * its data is pushed only once.
     */
    var reviewsFragmentKt: ReviewsFragmentKt? = null
    var shareMessage: String? = null
    var titleSpan: SpannableString? = null
    /**
     * Cached the first time the matches tab is initialised; onActivityResult uses it to reload the
     * list after filtering, and does nothing while it is still null.
     */
    var matchesFragment: ListFragmentKt? = null
    var showcaseViewBuilder: ShowcaseViewBuilder? = null
    var filterView: View? = null
    var txtViewCount: TextView? = null
    /**
     * Number of active filters as reported by the filter screen; shown on the menu badge and
     * hidden when 0.
     */
    var filterCount = 0
    val filterData: ArrayList<FilterPlayerProfile> = ArrayList()
    var filterValue: FilterValue? = null
    /**
     * These four strings are copied from filterValue in getUpdatedFilters and passed unchanged to
     * the matches list; null means no filter of that kind.
     */
    var tournamentIds: String? = null
    var cityIds: String? = null
    var matchType: String? = null
    var ballType: String? = null
    /**
     * -1 when the caller gave no "extra_user_id"; sent to the details API, then overwritten by the
     * response's "user_id", which also becomes the chat partner id.
     */
    private var userId: Int = -1
    /**
     * Both award fields come from the details response and decide whether taps on the photo or
     * name open this link.
     */
    var awardLink: String = ""
    var isAwardWinner: Boolean = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityServicesProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this@ServicesProfileActivity, R.color.black_text))
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The extra key is "ecosystemId", the same key onFilterActivity sends to the filter
        // screen.
        serviceId = intent.getIntExtra("ecosystemId", 0)
        if (intent.hasExtra("extra_user_id")) {
            userId = intent.getIntExtra("extra_user_id", -1)
        }

        binding.collapsingToolbar.title = " "
        // Fragments are added in order, so their pager positions are About = 0 and Matches = 1;
        // getFragment(0) in the details callback relies on the About tab being first.
        adapter = CommonPagerAdapter(supportFragmentManager, binding.tabLayout.tabCount)
        adapter!!.addFragment(
            ServiceAboutFragmentKt(),
            getString(R.string.tab_title_about)
        )
        // Always false, so the reviews tab is not added
        if (("1".equals("0", true))) {
            adapter!!.addFragment(
                ReviewsFragmentKt(),
                getString(R.string.tab_title_reviews)
            )
        }
        adapter!!.addFragment(
            ListFragmentKt(),
            getString(R.string.tab_title_matches)
        )

        // Keeping every page alive means getFragment can return an attached instance for any tab,
        // not only the neighbours of the current page.
        binding.viewPager.offscreenPageLimit = adapter!!.count
        // The tab listener and page change listener keep tabs and pages in sync both ways:
        // selecting a tab moves the pager, and swiping updates the tab.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = adapter

        binding.tabLayout.addOnTabSelectedListener(this)
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.viewPager.currentItem = 0
        val animation = AnimationUtils.loadAnimation(this, R.anim.bottom_up)
        binding.viewPager.startAnimation(animation)
        binding.layoutNoInternet.root.visibility = View.GONE

        binding.btnCall.setOnClickListener(this)
        binding.btnEdit.setOnClickListener(this)
        binding.layoutNoInternet.btnRetry.setOnClickListener(this)
        binding.ivBadge.setOnClickListener(this)
        binding.btnMyMessage.setOnClickListener(this)
        // With no network, the no-internet layout is shown instead of the container and its retry
        // action calls getServiceDetailsApi; otherwise the load starts at once.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(
                R.id.layoutNoInternet,
                R.id.container
            ) { this.getServiceDetailsApi() }
        } else {
            getServiceDetailsApi()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.d("PlayerProfile", "on new intent : " + intent.extras!!)
    }

    fun setTitleCollapse() {
        // verticalOffset is 0 when fully expanded and falls to -totalScrollRange when fully
        // collapsed. For example, with a 500 px scroll range, a 150 px toolbar and 120 px tabs,
        // the threshold is -500 + 150 + 120 = -230, so the name appears once the bar has scrolled
        // 230 px or more.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrollRange = -appBarLayout.totalScrollRange
            if (verticalOffset <= (scrollRange + binding.toolbar.height) + binding.tabLayout.height) {
                // titleSpan is built by setTitleSpan during the details load; before that it is
                // null.
                binding.collapsingToolbar.title = titleSpan
                val font = Typeface.createFromAsset(
                    assets,
                    getString(R.string.font_roboto_slab_regular)
                )
                binding.collapsingToolbar.setCollapsedTitleTypeface(font)
            } else {
                // A single space, not the name, is kept while expanded so the large header text
                // does not repeat the name.
                binding.collapsingToolbar.title = " "
            }
        })
    }

    /**
     * Wraps every title in the Roboto Slab span over its full length before handing it to the
     * action bar; without an action bar the platform title is used unchanged.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(
                TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)),
                0,
                s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = s

            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Only one success pass fills the screen. Errors hide the progress dialog, show the message,
     * attach the collapse listener and return early, so the chat count is fetched only after a
     * successful response. JSON exceptions inside the try are swallowed, so the dialog is still
     * dismissed below.
     */
    fun getServiceDetailsApi() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getServicesDetails",
            NorviRex.apiClient.getServicesDetails(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                serviceId!!,
                userId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err == null) {
                        val jsonElement: JsonElement = response!!.data as JsonObject
                        try {
                            val jsonObj = JSONObject(jsonElement.toString())
                            Logger.d("getServicesDetails $jsonObj")
                            jsonObject = jsonObj
                            // optInt and optString return 0 or "" for missing keys, so absent
                            // fields become 0 or empty rather than throwing.
                            serviceId = jsonObject!!.optInt("service_id")
                            serviceTypeId = jsonObject!!.optInt("type_id")
                            serviceType = jsonObject!!.optString("type")
                            shareMessage = jsonObject!!.optString("share_message")
                            createdById = jsonObject!!.optInt("created_by")
                            // From here on userId is the provider's user id; the chat intent and
                            // the matches list both use this value.
                            userId = jsonObject!!.optInt("user_id")
                            awardLink = jsonObject!!.optString("awards_link")
                            isAwardWinner = jsonObject!!.optInt("is_award_winner") == 1

                            // Only the winner case is applied; the name colour and wreath are
                            // never reset here, so a reload that turns the flag off keeps the
                            // earlier styling.
                            if (isAwardWinner) {
                                binding.tvPlayerName.setTextColor(
                                    ContextCompat.getColor(
                                        this@ServicesProfileActivity,
                                        R.color.color_F1E379
                                    )
                                )
                                binding.ivAwardWreath.visibility = View.VISIBLE
                            }

                            binding.tvPlayerName.text = jsonObject!!.optString("name")
                            val type = jsonObject!!.optString("type")
                            binding.tvServiceType.text =
                                "(" + type + "-" + jsonObject!!.optString("city_name") + ")"
                            // An empty price shows "-"; otherwise the rupee symbol from resources
                            // is put in front of the raw value, so "500" becomes the symbol
                            // followed by 500.
                            if (Utils.isEmptyString(jsonObject!!.optString("price"))) {
                                binding.tvCost.text = "-"
                            } else {
                                binding.tvCost.text =
                                    getString(R.string.rupees) + jsonObject!!.optString("price")
                            }
                            // When the key is missing, the badge keeps its layout visibility. When
                            // certified, the tooltip is shown automatically only on the first
                            // visit: the preference defaults to true, callOnClick runs the ivBadge
                            // branch of onClick, and the flag is then stored as false.
                            if (jsonObject!!.has("is_certified")) {
                                if (jsonObject!!.optInt("is_certified") == 1) {
                                    binding.ivBadge.visibility = View.VISIBLE
                                    if (PreferenceUtil.getInstance(
                                            this@ServicesProfileActivity,
                                            AppConstants.APP_PREF
                                        ).getBoolean("pref_key_certified_help", true)
                                    ) {
                                        binding.ivBadge.callOnClick()
                                        PreferenceUtil.getInstance(
                                            this@ServicesProfileActivity,
                                            AppConstants.APP_PREF
                                        )
                                            .putBoolean("pref_key_certified_help", false)
                                    }

                                } else {
                                    binding.ivBadge.visibility = View.GONE
                                }
                            }
                            setRatings(jsonObject)

                            // Must run before setTitleCollapse, because the collapse listener
                            // reads titleSpan.
                            setTitleSpan(jsonObject!!.optString("name"))

                            // The about fragment only receives data if it is already attached; one
                            // that is not yet added gets nothing from this call.
                            val aboutFragment: ServiceAboutFragmentKt? =
                                adapter!!.getFragment(0) as ServiceAboutFragmentKt?
                            if (aboutFragment != null) {
                                if (aboutFragment.isAdded) {
                                    aboutFragment.setServiceAbout(jsonObject!!, serviceTypeId)
                                }
                            }

                            val profilePhoto = jsonObject!!.optString("profile_photo")
                            // With no photo, the blurred backdrop is drawn from the placeholder at
                            // 600x200; with a photo, the -1 arguments leave the size to the
                            // helper.
                            if (Utils.isEmptyString(profilePhoto)) {
                                Utils.setImageBlur(
                                    this@ServicesProfileActivity,
                                    "",
                                    R.drawable.ic_placeholder_player,
                                    null,
                                    600,
                                    200,
                                    binding.imgBlurBackground
                                )
                                binding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                Utils.setImageBlur(
                                    this@ServicesProfileActivity,
                                    profilePhoto,
                                    -1,
                                    null,
                                    -1,
                                    -1,
                                    binding.imgBlurBackground
                                )
                                Utils.setImageFromUrl(
                                    this@ServicesProfileActivity,
                                    profilePhoto,
                                    binding.imgPlayer,
                                    false,
                                    false,
                                    -1,
                                    false,
                                    null,
                                    "s",
                                    "services_media/"
                                )
                            }

                            // For award winners with a non-empty link, a photo tap opens the award
                            // page and logs an analytics event; otherwise it opens the full-size
                            // photo. The name listener below does the award part only.
                            binding.imgPlayer.setOnClickListener {
                                if (isAwardWinner && !Utils.isEmptyString(awardLink)) {
                                    Utils.openInAppBrowserWithOutActionbar(
                                        this@ServicesProfileActivity,
                                        awardLink
                                    )
                                    // Analytics failures are caught so they can never stop the
                                    // browser from opening.
                                    try {
                                        FirebaseHelper.getInstance(this@ServicesProfileActivity)
                                            .logEvent(
                                                "award_landing_page_visit",
                                                "source",
                                                "community_profile"
                                            )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    Utils.showFullImage(
                                        this@ServicesProfileActivity,
                                        profilePhoto
                                    )
                                }
                            }

                            binding.tvPlayerName.setOnClickListener {
                                if (isAwardWinner && !Utils.isEmptyString(awardLink)) {
                                    Utils.openInAppBrowserWithOutActionbar(
                                        this@ServicesProfileActivity,
                                        awardLink
                                    )
                                    try {
                                        FirebaseHelper.getInstance(this@ServicesProfileActivity)
                                            .logEvent(
                                                "award_landing_page_visit",
                                                "source",
                                                "community_profile"
                                            )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            // Compares the signed-in user's id with the "created_by" field to tell
                            // the owner from visitors; guests always take the visitor branch.
                            if (!(NorviRex.getApp().isGuestUser) && NorviRex.getApp()
                                    .currentUser?.userId == createdById
                            ) {
                                if (("1".equals("0", true))) {
                                    binding.btnCall.text = getString(R.string.btn_promote)
                                    binding.btnCall.setBackgroundResource(R.drawable.ripple_btn_orange)
                                    binding.btnEdit.visibility = View.VISIBLE
                                    binding.btnCall.visibility = View.VISIBLE
                                    binding.btnMyMessage.visibility = View.VISIBLE
                                    displayPromoteHelp()
                                }
                            } else {
                                // This comparison always holds, so visitors end up with the call
                                // button hidden.
                                if (("1".equals("1", true))) {
                                    binding.btnCall.visibility = View.GONE
                                } else {
                                    binding.btnCall.visibility = View.GONE
                                    if (userId > 0) {
                                        binding.btnEdit.visibility = View.VISIBLE
                                        binding.btnEdit.setText(R.string.btn_message)
                                        binding.btnEdit.setBackgroundResource(R.drawable.ripple_btn_save_corner)
                                        binding.btnEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                            R.drawable.ic_message_small,
                                            0,
                                            0,
                                            0
                                        )
                                    }

                                }
                            }
                            // Position 0 is the About tab, so this call leaves matchesFragment and
                            // reviewsFragmentKt as they are; the matches list is first loaded when
                            // its tab is selected.
                            initFragment(0)
                            // Rebuilds the menu now that serviceTypeId is known, so the filter
                            // item appears for scorers.
                            invalidateOptionsMenu()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        Utils.hideProgress(dialog)
                        Logger.d("err $err")
                        showBottomErrorBar(this@ServicesProfileActivity, err.message)
                        setTitleCollapse()
                        return
                    }
                    getChatNotificationCount()
                    Utils.hideProgress(dialog)
                    setTitleCollapse()
                }
            })
    }

    /**
     * Waits one second before showing the promote guide, giving the button time to be laid out;
     * once the preference is true (set by showPromoteHelp), the guide is never shown again.
     */
    fun displayPromoteHelp() {
        val prefScreenGuide =
            PreferenceUtil.getInstance(
                this,
                AppConstants.APP_PREF
            )
                .getBoolean("pref_key_promote_edit_help", false)
        if (prefScreenGuide) {
            return
        }
        try {
            Handler().postDelayed({
                showPromoteHelp(
                    binding.btnCall
                )
            }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Replaces any visible guide with a new one anchored on the given view. The listener hides it
     * on the target, next or skip; the language option switches the guide language and then calls
     * this method again to redraw with the new strings.
     */
    fun showPromoteHelp(view: View?) {
        if (view == null) {
            return
        }

        val showCaseListener = ShowcaseListener { viewId, nextViewId ->
            if (viewId == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(this@ServicesProfileActivity)
                hideShowCase()
                showPromoteHelp(view)
            } else if (viewId == view.id) {
                hideShowCase()
            } else if (viewId == R.id.btnNext) {
                hideShowCase()
            } else if (viewId == R.id.btnSkip) {
                hideShowCase()
            }
        }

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
            .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, showCaseListener)
            .setHideOnTargetClick(view.id, showCaseListener)
            .setShowcaseMargin(Utils.convertDp2Pixels(this, 1))
        showcaseViewBuilder!!.show()

        // Stored as soon as the guide is shown, not when it is dismissed, so a guide closed by
        // leaving the screen still counts as seen.
        PreferenceUtil.getInstance(
            this,
            AppConstants.APP_PREF
        ).putBoolean("pref_key_promote_edit_help", true)
    }

    fun hideShowCase() {
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder!!.hide()
        }
    }

    /**
     * Every view registered with this listener in onCreate is handled here except the retry
     * button, which has no branch, so its clicks do nothing in this method.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnEdit -> {
                // The button label decides the mode: the "message" text opens a chat with the
                // provider's user id, and any other text opens the edit screen for the service
                // type.
                if (binding.btnEdit.text.equals(getString(R.string.btn_message))) {
                    val intent = Intent(this, ChatActivity::class.java)
                    intent.putExtra("playerId", userId)
                    intent.putExtra("isFromSource", "ecosystem")
                    startActivity(intent)

                    try {
                        FirebaseHelper.getInstance(this).logEvent(
                            "ecosystem_chat_click",
                            "section name",
                            if (serviceTypeId == 1) {
                                "UMPIRE"
                            } else if (serviceTypeId == 2) {
                                "SCORER"
                            } else {
                                "COMMENTATOR"
                            }
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    var intent: Intent? = null
                    // Only types 1 to 3 have an edit screen; for any other type intent stays null
                    // and nothing is started.
                    when (serviceTypeId) {
                        1 -> {
                            intent = Intent(this, AddUmpireActivityKt::class.java)
                        }
                        2 -> {
                            intent = Intent(this, AddScorerActivityKt::class.java)
                        }
                        3 -> {
                            intent = Intent(this, AddCommentatorActivityKt::class.java)
                        }
                    }
                    if (intent != null) {
                        intent.putExtra("is_tournament_edit", true)
                        startActivityForResult(intent, RC_UPDATE_PROFILE)
                    }
                }
            }
            R.id.btnCall -> {
                onTapCall()
            }
            R.id.btnMyMessage -> {
                openChatConversations()
            }
            R.id.ivBadge -> {
                // capitalize only upper-cases the first character, so "UMPIRE" stays "UMPIRE" when
                // inserted into the certified text.
                Utils.showToolTip(
                    this@ServicesProfileActivity,
                    v,
                    getString(
                        R.string.certified_umpire,
                        if (serviceTypeId == 1) {
                            "UMPIRE".capitalize()
                        } else if (serviceTypeId == 2) {
                            "SCORER".capitalize()
                        } else {
                            "COMMENTATOR".capitalize()
                        }
                    ),
                    null
                )
            }
        }
    }

    /**
     * Guests get a login warning. Signed-in users have the badge cleared locally before the chat
     * list opens, so it shows 0 without waiting for the server.
     */
    fun openChatConversations() {
        if (NorviRex.getApp().isGuestUser) {
            showBottomWarningBar(this, getString(R.string.please_login_msg))
        } else {
            try {
                FirebaseHelper.getInstance(this).logEvent(
                    "chat_button_click",
                    "userid",
                    NorviRex.getApp().currentUser.userId.toString()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            updateChatCount(count = 0)
            startActivity(Intent(this, ChatUserModulesActivity::class.java))
        }
    }

    /**
     * Posted to the UI thread because it is also called from the network callback. A count of 0
     * hides the badge and any other value is shown as its text.
     */
    fun updateChatCount(count: Int?) {
        runOnUiThread {
            if (count == null || count != 0) {
                binding.tvChatCount.visibility = View.VISIBLE
                binding.tvChatCount.text = count.toString()
            } else {
                binding.tvChatCount.visibility = View.GONE
            }
        }
    }

    /**
     * Fire-and-forget: errors are only logged and the badge keeps its current state.
     */
    fun getChatNotificationCount() {
        ApiCallManager.enqueue("get-notifications-count",
            NorviRex.apiClient.getChatNotificationCount(
                Utils.udid(this@ServicesProfileActivity),
                NorviRex.getApp().accessToken
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("ERROR " + err.message)
                        return
                    }

                    val jsonObject = response?.jsonObject
                    try {
                        updateChatCount(jsonObject?.optInt("total_unread"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Acts only on RESULT_OK. The edit screen reloads the whole profile. The filter screen copies
     * the new values into the filter fields, refreshes the badge through the rebuilt menu, and
     * reloads the matches list if that tab has already been created.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == RC_UPDATE_PROFILE) {
                getServiceDetailsApi()
            } else if (requestCode == RC_FILTER) {
                if (data != null) {
                    filterCount = 0
                    filterValue =
                        data.getParcelableExtra("extra_filter_value")
                    // filterCount is read from the extras after the null check on data; a missing
                    // key gives 0, which hides the badge.
                    filterCount = data.extras!!.getInt("extra_filter_count")

                    getUpdatedFilters()
                    Logger.d("tournamentIds " + tournamentIds + "  cityIds  " + cityIds + "  matchType  " + matchType + "  ballType  " + ballType)
                    invalidateOptionsMenu()
                    matchesFragment?.setMatchesList(
                        serviceId,
                        serviceTypeId!!,
                        tournamentIds,
                        ballType,
                        matchType,
                        cityIds,
                        userId
                    )
                }
            }
        }
    }

    /**
     * Requires filterValue to be set; onActivityResult assigns it from the returned extra right
     * before this call.
     */
    fun getUpdatedFilters() {
        tournamentIds = filterValue!!.tournamentIds
        cityIds = filterValue!!.cityIds
        matchType = filterValue!!.matchFormats
        ballType = filterValue!!.ballTypes

    }

    /**
     * Guests only get a login warning. The button label picks the action: the promote label sends
     * the service to the market with empty callbacks, and any other label asks for confirmation
     * before contacting the provider.
     */
    fun onTapCall() {
        if ((NorviRex.getApp().isGuestUser)) {
            showBottomWarningBar(this, getString(R.string.please_login_msg))
        } else {

            if (binding.btnCall.text.equals(getString(R.string.btn_promote))) {
                promoteServiceToMarket(
                    serviceId,
                    if (serviceTypeId == 1) {
                        "UMPIRE"
                    } else if (serviceTypeId == 2) {
                        "SCORER"
                    } else {
                        "COMMENTATOR"
                    },
                    object : OnCallBackResponse {
                        override fun doOnSuccess(response: Any?) {

                        }

                        override fun doOnError(response: Any?) {

                        }

                    })

            } else {
                // Only the dialog's positive action (btnAction) logs the contact, and only after
                // the details have loaded; cancel does nothing here.
                val listener = View.OnClickListener {
                    if (it.id == R.id.btnAction) {
                        if (jsonObject != null) {
                            servicesContactLog(
                                serviceId.toString(),
                                jsonObject!!.optString("primary_mobile"),
                                binding.tvPlayerName.text.toString()
                            )
                        }
                    }
                }
                // Types 1 to 3 each get their own title and message text; any other type shows no
                // dialog.
                when (serviceTypeId!!) {
                    1 -> {
                        Utils.showAlertNew(
                            this,
                            getString(R.string.title_call_umpire, binding.tvPlayerName.text.toString()),
                            getString(R.string.msg_call_umpire),
                            getString(R.string.ecosystem_warning_info_msg, "umpire"),
                            true,
                            3,
                            getString(R.string.yes_i_am_sure),
                            getString(R.string.btn_cancel),
                            listener, false
                        )

                    }
                    2 -> {
                        Utils.showAlertNew(
                            this,
                            getString(R.string.title_call_scorer, binding.tvPlayerName.text.toString()),
                            getString(R.string.msg_call_scorer),
                            getString(R.string.ecosystem_warning_info_msg, "scorer"),
                            true,
                            3,
                            getString(R.string.yes_i_am_sure),
                            getString(R.string.btn_cancel),
                            listener, false
                        )
                    }
                    3 -> {
                        Utils.showAlertNew(
                            this,
                            getString(R.string.title_call_commentator, binding.tvPlayerName.text.toString()),
                            getString(R.string.msg_call_commentator),
                            getString(R.string.ecosystem_warning_info_msg, "commentator"),
                            true,
                            3,
                            getString(R.string.yes_i_am_sure),
                            getString(R.string.btn_cancel),
                            listener, false
                        )
                    }
                }
            }
        }
    }

    /**
     * The dialer or contact screen opens in the callback whether or not the log request failed, so
     * a logging error never blocks the user from reaching the provider.
     */
    fun servicesContactLog(
        contactId: String,
        mobile: String,
        contactPersonName: String
    ) {
        val dialog = Utils.showProgress(this, true)
        val contactLogRequest = ServicesContactLogRequest(
            contactId,
            serviceTypeId!!.toString(),
            mobile,
            contactPersonName
        )
        ApiCallManager.enqueue("get_book_service",
            NorviRex.apiClient.servicesContactLog(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                contactLogRequest
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("servicesContactLog err $err")
                    }
                    // ACTION_DIAL only pre-fills the number in the dialer and places no call. A
                    // device with no dialer throws, which is caught and reported as unsupported.
                    if (!Utils.isEmptyString(mobile)) {
                        try {
                            val uri = "tel:$mobile"
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(uri))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            showBottomErrorBar(
                                this@ServicesProfileActivity,
                                getString(R.string.error_device_not_supported)
                            )
                        }
                    } else {
                        // With no mobile number, the contact-us screen opens tagged with the
                        // service type; types outside 1 to 3 send no type extra.
                        val intent =
                            Intent(
                                this@ServicesProfileActivity,
                                ContactUsActivity::class.java
                            )
                        if (serviceTypeId == 1) {
                            intent.putExtra("extra_contact_type", "UMPIRE")
                        } else if (serviceTypeId == 2) {
                            intent.putExtra("extra_contact_type", "SCORER")
                        } else if (serviceTypeId == 3) {
                            intent.putExtra("extra_contact_type", "COMMENTATOR")
                        }

                        startActivity(intent)
                    }

                    try {
                        FirebaseHelper.getInstance(this@ServicesProfileActivity).logEvent(
                            "ecosystem_call_button_clicks",
                            "ecosystem_category",
                            if (serviceTypeId == 1) {
                                "UMPIRE"
                            } else if (serviceTypeId == 2) {
                                "SCORER"
                            } else {
                                "COMMENTATOR"
                            },
                            "ecosystem_name",
                            binding.tvPlayerName.text.toString()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            android.R.id.home -> {
                // When this is the only activity in the task, the splash screen is started first
                // so the app keeps a screen after this one finishes; the same applies to back
                // presses.
                if (Utils.isLastActivity(this)) {
                    startActivity(Intent(this, SplashActivity::class.java))
                }
                setResult(RESULT_OK)
                Utils.finishActivitySlide(this)
            }
            R.id.action_share -> {
                shareState()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun shareState() {
        shareBitmap(binding.layoutcollapse)
    }

    /**
     * Captures the view at its current laid-out size. A view not yet laid out has width or height
     * 0, which makes createBitmap throw; that is caught and no sheet is shown.
     */
    fun shareBitmap(imageView: View?) {
        try {
            val bitmap: Bitmap = Bitmap.createBitmap(
                imageView!!.width, imageView.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            imageView.draw(canvas)

            // The snapshot is framed with the logo and website text before sharing, and
            // shareMessage goes with it as the share text.
            val bottomSheetFragment = ShareBottomSheetFragment.newInstance(getLogoBitmap(bitmap))
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareMessage)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", serviceType)
            bundle.putString("extra_share_content_name", "")
            bottomSheetFragment.arguments = bundle
            bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)

        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Stacks three layers on a white canvas: the logo centred at y = 10, the snapshot at logo
     * height + 20, and an 80 px text strip at logo height + snapshot height + 35. For example, a
     * 600 px snapshot and a 200 px logo give a canvas 890 px tall, with the snapshot starting at
     * 220 and the strip at 835. Returns null if any step throws.
     */
    fun getLogoBitmap(bitmap: Bitmap): Bitmap? {
        try {
            val bitmap1 = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            val text: Bitmap =
                Bitmap.createBitmap(bitmap.width, 80, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(text)
            val paint: Paint =
                getPaint(R.color.black, 40F, getString(R.string.font_sourcesans_pro_regular))
            // With Paint.Align.CENTER from getPaint, x is the horizontal centre of the strip; 30
            // is the text baseline.
            val xPos = canvas.width / 2
            val yPos = 30
            canvas.drawText(getString(R.string.website_link), xPos.toFloat(), yPos.toFloat(), paint)

            val mergedImages: Bitmap = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height + bitmap1.height + text.height + 10,
                Bitmap.Config.ARGB_8888
            )
            val ccanvas = Canvas(mergedImages)
            ccanvas.drawColor(ContextCompat.getColor(this, R.color.white))
            ccanvas.drawBitmap(bitmap1, (bitmap.width / 2 - bitmap1.width / 2).toFloat(), 10f, null)
            ccanvas.drawBitmap(bitmap, 0f, (bitmap1.height + 20).toFloat(), null)
            ccanvas.drawBitmap(text, 0f, (bitmap1.height + bitmap.height + 35).toFloat(), null)
            return mergedImages
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The colour argument is a resource id resolved through ContextCompat, and the typeface is
     * loaded from assets on every call.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(this, color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }

    /**
     * Runs on first display and after each invalidateOptionsMenu. The filter item is visible only
     * for type 2, so it stays hidden until the details call returns a scorer. The badge is
     * re-bound to the new action view each time and refreshed from filterCount.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_book_ground, menu)
        val item = menu.findItem(R.id.action_share)
        val itemFilter = menu.findItem(R.id.action_filter)
        itemFilter.isVisible = serviceTypeId == 2
        item.isVisible = true
        filterView = itemFilter.actionView
        txtViewCount = filterView?.findViewById<View>(R.id.txtCount) as TextView
        updateFilterCount(filterCount)
        if (filterView != null) {
            filterView!!.setOnClickListener {
                onFilterActivity()
            }
        }
        return true
    }


    /**
     * Does nothing until the menu has created the badge view. A value of 0 hides the badge; any
     * other value is shown as its text.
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

    /**
     * Ensures a FilterValue exists so the filter screen always receives one, even on its first
     * open.
     */
    fun onFilterActivity() {
        setFilterValue()

        val intent = Intent(this, FilterCommonActivity::class.java)
        intent.putExtra("ecosystemId", serviceId)
        intent.putExtra("extra_filter_value", filterValue)
        intent.putExtra("filterType", "ECOSYSTEM")
        intent.putExtra("activity_title", getString(R.string.filters))
        startActivityForResult(intent, RC_FILTER)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    fun setFilterValue() {
        if (filterValue == null) {
            filterValue = FilterValue()
        }
    }

    public override fun onBackPressed() {
        if (Utils.isLastActivity(this)) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
        setResult(RESULT_OK)
        Utils.finishActivitySlide(this)
    }


    override fun onTabReselected(tab: TabLayout.Tab) {}
    override fun onTabUnselected(tab: TabLayout.Tab) {}
    /**
     * Moves the pager, rebuilds the menu and lazily initialises the fragment at that position.
     * With the About and Matches tabs from onCreate, position 1 is also the last tab, so the
     * delayed toolbar collapse here never runs.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
        invalidateOptionsMenu()
        initFragment(tab.position)

        if (tab.position > 0 && tab.position != (binding.tabLayout.tabCount - 1)) {
            Logger.d("Pos ${tab.position}")
            Logger.d("count  ${binding.tabLayout.tabCount}")
            scrollToolbarOnDelay()
        }
    }

    /**
     * Each fragment is set up only on its first initialisation, because the cached field is
     * non-null afterwards. Later filter changes reach the matches list only through
     * onActivityResult.
     */
    fun initFragment(position: Int) {
        val fragment = adapter!!.getFragment(position)
        if (fragment is ReviewsFragmentKt) {
            scrollToolbarOnDelay()

            if (reviewsFragmentKt == null) {
                reviewsFragmentKt = adapter!!.getFragment(position) as ReviewsFragmentKt?
                if ((reviewsFragmentKt != null) && jsonObject != null) {
                    reviewsFragmentKt!!.setAcademyRatingsData(
                        serviceId,
                        createdById,
                        title.toString(),
                        jsonObject!!.optString("type").toString(),
                        false
                    )
                }
            }

        } else if (fragment is ListFragmentKt) {
            if (matchesFragment == null) {
                matchesFragment = adapter!!.getFragment(position) as ListFragmentKt?
                if (matchesFragment != null) {
                    matchesFragment?.setMatchesList(
                        serviceId,
                        serviceTypeId!!,
                        tournamentIds,
                        ballType,
                        matchType,
                        cityIds,
                        userId
                    )
                }
            }
        }
    }

    /**
     * The 100 ms delay lets the pager finish its page change before the app bar collapses with
     * animation.
     */
    fun scrollToolbarOnDelay() {
        Handler().postDelayed({ binding.appBarLayout.setExpanded(false, true) }, 100)
    }

    /**
     * With ratings, for example rating 4.5 and total_rating 12, this shows "4.5", "(12)" and four
     * and a half stars. With none, texts reset to "" and "(0)", but the views' visibility is left
     * unchanged.
     */
    fun setRatings(jsonObject: JSONObject?) {
        if (jsonObject != null && jsonObject.optInt("total_rating") > 0) {
            binding.tvRatings.visibility = View.VISIBLE
            binding.tvRatingsCount.visibility = View.VISIBLE
            binding.ratingBar.visibility = View.VISIBLE
            binding.tvRatings.text = jsonObject.optDouble("rating").toString()
            binding.tvRatingsCount.text = "(" + jsonObject.optInt("total_rating") + ")"
            binding.ratingBar.rating = jsonObject.optDouble("rating").toFloat()
        } else {
            binding.tvRatings.text = ""
            binding.tvRatingsCount.text = "(0)"
            binding.ratingBar.rating = 0f
        }
    }

    /**
     * Builds the collapsed-toolbar title read by the listener from setTitleCollapse, in the same
     * font as setTitle.
     */
    fun setTitleSpan(title: String) {
        titleSpan = SpannableString(title)
        titleSpan!!.setSpan(
            TypefaceSpan(this@ServicesProfileActivity, getString(R.string.font_roboto_slab_regular)),
            0,
            titleSpan!!.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    public override fun onStop() {
        // The tag must match the one used in getServiceDetailsApi for the pending details request
        // to be cancelled when the screen stops.
        ApiCallManager.cancelCall("getServicesDetails")
        super.onStop()
    }
}
