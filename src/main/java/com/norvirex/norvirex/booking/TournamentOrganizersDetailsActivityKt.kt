/*
 * Shows a tournament organizer's profile screen. onCreate builds a three-tab pager (about,
 * reviews, tournaments) and calls getServiceDetailsApi, which parses the organizer record into
 * jsonObject and related fields. That response drives the header (name, photo, ratings, award
 * styling) and the action button, which offers promote to the owner and message to others with a
 * linked account. initFragment passes the data to the tab fragments both when the response arrives
 * and whenever a tab is selected. Owners get one-time showcase hints, edit then promote, and the
 * share action frames a snapshot of the header with the logo and website text.
 */
package com.norvirex.norvirex.booking

import android.app.Activity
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
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.AppConstants.APP_PREF
import com.norvirex.android.util.promoteServiceToMarket
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.Utils.activityChangeAnimationSlide
import com.norvirex.android.util.Utils.convertDp2Pixels
import com.norvirex.android.util.Utils.findTextViewTitle
import com.norvirex.android.util.Utils.getLocaleString
import com.norvirex.android.util.Utils.hideProgress
import com.norvirex.android.util.Utils.isEmptyString
import com.norvirex.android.util.Utils.isNetworkAvailable
import com.norvirex.android.util.Utils.openInAppBrowserWithOutActionbar
import com.norvirex.android.util.Utils.setAppGuideLanguage
import com.norvirex.android.util.Utils.setImageBlur
import com.norvirex.android.util.Utils.setImageFromUrl
import com.norvirex.android.util.Utils.showFullImage
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.databinding.ActivityServicesProfileBinding
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.FilterPlayerProfile
import com.norvirex.norvirex.premium.PremiumFeatureActivity
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

class TournamentOrganizersDetailsActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener,
    View.OnClickListener {
    /**
     * Set in onCreate before any other member touches a view; every method here reads views
     * through it.
     */
    private lateinit var binding: ActivityServicesProfileBinding
    private lateinit var adapter: CommonPagerAdapter
    /**
     * Ties the edit-screen launch in onClick to the reload in onActivityResult.
     */
    private val RC_UPDATE_ORGANISER = 10
    /**
     * Set the first time the reviews tab receives data, and non-null from then on, so initFragment
     * never sets that fragment up a second time.
     */
    private var reviewsFragmentKt: ReviewsFragmentKt? = null
    /**
     * Same single-setup cache as reviewsFragmentKt, for the tournaments tab at position 2.
     */
    private var tournamentFragmentKt: ListFragmentKt? = null
    /**
     * Built by setTitleSpan from the loaded name and shown only while the app bar is collapsed
     * (see setTitleCollapse).
     */
    private var titleSpan: SpannableString? = null
    /**
     * Starts as the "ecosystemId" intent extra (0 when absent) for the first request, then is
     * replaced by tournament_organizer_id from each response and used for reviews, tournaments and
     * promotion.
     */
    private var serviceId: Int? = 0
    private var serviceTypeId: Int? = 0
    private var serviceType = ""
    /**
     * Parsed organizer record, null until the first successful parse; initFragment treats null as
     * "details not loaded yet".
     */
    var jsonObject: JSONObject? = null
    /**
     * Stays -1 unless the logged-in user's phone matches the profile's, then holds that user's id;
     * it is passed to the reviews fragment.
     */
    private var createdById: Int? = -1
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    /**
     * Filled from the response and handed to the update screen under "ORGANIZER".
     */
    var bookGroundModel: BookGroundModel?=null
    /**
     * Not read or written anywhere in this class.
     */
    private val filterData = ArrayList<FilterPlayerProfile>()
    private var shareMessage: String? = null
    /**
     * user_id from the response; a value above 0 enables the message button and is the chat
     * partner id.
     */
    private var userId = -1
    /**
     * True only when is_award_winner is 1; a missing key reads as 0, i.e. false.
     */
    private var isAwardWinner = false
    /**
     * Opened when an award winner's photo or name is tapped; an empty value falls back to the
     * full-image view for the photo.
     */
    private var awardLink = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityServicesProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.black_text))
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        serviceId = intent.getIntExtra("ecosystemId", 0)
        binding.collapsingToolbar.title = " "
        // Read from the layout's TabLayout before setupWithViewPager replaces its tabs, and passed
        // to the adapter.
        val tabCount = binding.tabLayout.tabCount
        adapter = CommonPagerAdapter(supportFragmentManager, tabCount)
        // Fragment order fixes tab positions: 0 about, 1 reviews, 2 tournaments; initFragment and
        // the response handler rely on these indexes.
        adapter.addFragment(
            ServiceAboutFragmentKt(),
            getString(R.string.tab_title_about)
        )
        adapter.addFragment(
            ReviewsFragmentKt(),
            getString(R.string.tab_title_reviews)
        )
        adapter.addFragment(
            ListFragmentKt(),
            getString(R.string.title_tournament)
        )
        // Keeps all three pages alive, so the response handler and initFragment can reach
        // fragments that are not on screen.
        binding.viewPager.offscreenPageLimit = adapter.getCount()
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = adapter
        binding.tabLayout.addOnTabSelectedListener(this)
        // Swipes update the tabs here, while onTabSelected moves the pager on tab taps, so both
        // stay in step.
        binding.viewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout)
        )
        binding.viewPager.currentItem = 0
        val animation = AnimationUtils.loadAnimation(this, R.anim.bottom_up)
        binding.viewPager.startAnimation(animation)

        // Hide the "no connection" view
        binding.layoutNoInternet.root.visibility = View.GONE
        // Hidden until the response decides whether this button promotes, messages or stays
        // hidden.
        binding.btnCall.visibility = View.GONE
        binding.btnCall.setOnClickListener(this)
        // Retry and edit share this activity's onClick.
        binding.layoutNoInternet.btnRetry.setOnClickListener(this)
        binding.btnEdit.setOnClickListener(this)
        //check network available or not
        if (!isNetworkAvailable(this)) {
            //network not available
            loadNoInternetConnectionView(
                R.id.layoutNoInternet,
                R.id.container
            ) { getServiceDetailsApi() }
        } else {
            // With a connection the details load at once; offline, the no-internet view is shown
            // and its retry lambda calls the same loader.
            getServiceDetailsApi()
        }

        // Opens the premium screen for the white-label feature; the bar's visibility is set in
        // initFragment.
        binding.lnrBottomNudge.setOnClickListener {
            val intentPremiumFeatureActivity = Intent(
                this,
                PremiumFeatureActivity::class.java
            )
            intentPremiumFeatureActivity.putExtra(
                "PREMIUM_FEATURE_TYPE",
                "WHITE_LABEL_APP"
            )
            startActivity(intentPremiumFeatureActivity)
            activityChangeAnimationSlide(this, true)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only logs the new intent's extras; the screen does not reload for it.
        Logger.d("PlayerProfile", "on new intent : " + intent.extras!!)
    }

    /**
     * Guards setTitleCollapse, which runs after every response (error, success and reloads), so
     * that only one offset listener is ever attached.
     */
    private var isTitleCollapseSet = false

    fun setTitleCollapse() {
        if (isTitleCollapseSet) return
        isTitleCollapseSet = true
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrollRange = -appBarLayout.totalScrollRange
            if (verticalOffset <= scrollRange + binding.toolbar.height + binding.tabLayout.height) {
                binding.collapsingToolbar.title = titleSpan
                val typeface = Typeface.createFromAsset(
                    assets,
                    getString(R.string.font_roboto_slab_regular)
                )
                // The typeface is loaded from assets again on each offset change that crosses into
                // the collapsed zone.
                binding.collapsingToolbar.setCollapsedTitleTypeface(typeface)
            } else {
                // A single space keeps the collapsing toolbar from showing any text while
                // expanded.
                binding.collapsingToolbar.title = " "
            }
        })
    }

    /**
     * Applies the Roboto Slab span to the whole title and passes it to findTextViewTitle; without
     * an action bar it defers to the platform.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(
                TypefaceSpan(
                    this,
                    getString(R.string.font_roboto_slab_regular)
                ), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = s
            findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Fetches the organizer by serviceId. On success it fills the fields, header, button role and
     * fragments, then hides the progress dialog and arms the collapsing title. The request is
     * tagged so onDestroy can cancel it.
     */
    fun getServiceDetailsApi() {
        val dialog: Dialog?
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getTournamentOrganizerDetails", NorviRex.apiClient.getTournamentOrganizerDetails(
                Utils.udid(this)
                , NorviRex.getApp().accessToken, serviceId!!
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
                    // On an API error the previous field values stay as they were, and only the
                    // collapse listener is still set up.
                    if (err != null) {
                        Utils.hideProgress(dialog)
                        Logger.d("err $err")
                        this@TournamentOrganizersDetailsActivityKt.showBottomErrorBar(err.message)
                        setTitleCollapse()
                        return
                    }
                    Logger.d("getTournamentOrganizerDetails $result")
                    val findGroundsObject = result!!.jsonObject
                    // A missing payload returns without calling setTitleCollapse, unlike the error
                    // branch.
                    if (findGroundsObject == null) {
                        Utils.hideProgress(dialog)
                        this@TournamentOrganizersDetailsActivityKt.showBottomErrorBar("Please try again.")
                        return
                    }
                    try {
                        // Re-parses the payload text into a new JSONObject that the rest of the
                        // screen reads from.
                        jsonObject = JSONObject(findGroundsObject.toString())
                        bookGroundModel = BookGroundModel()
                        bookGroundModel?.setTournamentData(jsonObject)
                        // optInt yields 0 and optString yields "" for missing keys, so absent
                        // fields never throw here.
                        serviceId=jsonObject!!.optInt("tournament_organizer_id")
                        serviceTypeId=jsonObject!!.optInt("type_id")
                        serviceType=jsonObject!!.optString("type")
                        shareMessage=jsonObject!!.optString("share_message")
                        userId=jsonObject!!.optInt("user_id")
                        awardLink=jsonObject!!.optString("awards_link")
                        // Any value other than 1, including absent, leaves the award styling off.
                        isAwardWinner=jsonObject!!.optInt("is_award_winner",0)==1
                        if (isAwardWinner) {
                            // This branch only turns the award styling on; nothing in this method
                            // turns it off.
                            binding.tvPlayerName.setTextColor(
                                ContextCompat.getColor(
                                    this@TournamentOrganizersDetailsActivityKt,
                                    R.color.color_F1E379
                                )
                            )
                            binding.ivAwardWreath.visibility=View.VISIBLE
                        }
                        with(binding) {
                            // Guests never count as owners, so they go straight to the
                            // message-or-hide choice.
                            if (NorviRex.getApp().isGuestUser.not()) {
                                // The logged-in user owns this profile when the phone numbers match
                                if ("${jsonObject?.optString("country_code")}${jsonObject?.optString(
                                        "mobile"
                                    )}"
                                    == "${NorviRex.getApp().currentUser.countryCode}${NorviRex.getApp().currentUser.mobile}"
                                ) {
                                    // Owner case: shows edit and promote. onTapCall later
                                    // identifies promote mode by this button label, and the
                                    // showcase chain starts with the edit hint.
                                    createdById = NorviRex.getApp().currentUser.userId

                                    btnEdit.visibility = View.VISIBLE
                                    btnCall.visibility = View.VISIBLE
                                    btnCall.text =
                                        getString(R.string.btn_promote)
                                    btnCall.setBackgroundResource(R.drawable.ripple_btn_orange)
                                    displayEditMenuHelp()

                                } else {

                                    // For another user's profile, messaging needs a linked
                                    // account; user_id 0 or missing hides the button.
                                    if (userId > 0) {
                                        btnCall.visibility = View.VISIBLE
                                        btnCall.text =
                                            getString(R.string.btn_message)
                                        btnCall.setBackgroundResource(R.drawable.ripple_btn_save_corner)
                                        btnCall.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                            R.drawable.ic_message_small,
                                            0,
                                            0,
                                            0
                                        )
                                    } else {
                                        btnCall.visibility = View.GONE
                                    }

                                }
                            } else {
                                // Guests see the same message button, but onTapCall stops them
                                // with a login warning.
                                if (userId > 0) {
                                    btnCall.visibility = View.VISIBLE
                                    btnCall.text =
                                        getString(R.string.btn_message)
                                    btnCall.setBackgroundResource(R.drawable.ripple_btn_save_corner)
                                    btnCall.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        R.drawable.ic_message_small,
                                        0,
                                        0,
                                        0
                                    )
                                } else {
                                    btnCall.visibility = View.GONE
                                }
                            }
                        }

                        with(binding) {
                            tvPlayerName.text = jsonObject!!.optString("name")
                            tvServiceType.text=getString(R.string.tournament_organizer)
                            tvCost.visibility=View.GONE
                            setRatings(jsonObject)
                            val name = jsonObject!!.optString("name")
                            setTitleSpan(name)
                            // Slot 0 is the about fragment; it gets the record only once it is
                            // attached, otherwise this load skips it.
                            val organizerFragment =
                                adapter.getFragment(0) as ServiceAboutFragmentKt?
                            organizerFragment?.let {
                                if (it.isAdded) {
                                    it.setOrganizerAbout(jsonObject!!)
                                }
                            }

                            val photo = jsonObject!!.optString("photo")
                            // With no photo, both the blurred background and the avatar use the
                            // player placeholder.
                            if (isEmptyString(photo)) {
                                setImageBlur(
                                    this@TournamentOrganizersDetailsActivityKt,
                                    "",
                                    R.drawable.ic_placeholder_player,
                                    null,
                                    600,
                                    200,
                                    binding.imgBlurBackground
                                )
                                binding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                // The -1 arguments here stand where the placeholder branch passes
                                // a drawable and a 600 by 200 size.
                                setImageBlur(
                                    this@TournamentOrganizersDetailsActivityKt,
                                    photo,
                                    -1,
                                    null,
                                    -1,
                                    -1,
                                    binding.imgBlurBackground
                                )

                                setImageFromUrl(
                                    this@TournamentOrganizersDetailsActivityKt,
                                    photo,
                                    binding.imgPlayer,
                                    false,
                                    false,
                                    -1,
                                    false,
                                    null,
                                    "s",
                                    "tournament_organizer/"
                                )

                            }

                            // For an award winner with a link, a tap opens the award page and logs
                            // the visit; otherwise it shows the photo full screen.
                            imgPlayer.setOnClickListener {
                                if (isAwardWinner && !isEmptyString(awardLink)) {
                                    openInAppBrowserWithOutActionbar(this@TournamentOrganizersDetailsActivityKt, awardLink)
                                    try {
                                        // An analytics failure is only logged and does not undo
                                        // the browser launch.
                                        FirebaseHelper.getInstance(this@TournamentOrganizersDetailsActivityKt)
                                            .logEvent(
                                                "award_landing_page_visit",
                                                "source",
                                                "organizer_profile"
                                            )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    showFullImage(
                                        this@TournamentOrganizersDetailsActivityKt,
                                        photo
                                    )
                                }
                            }

                            // Name taps do nothing unless the award page is available.
                            tvPlayerName.setOnClickListener {
                                if (isAwardWinner && !isEmptyString(awardLink)) {
                                    openInAppBrowserWithOutActionbar(this@TournamentOrganizersDetailsActivityKt, awardLink)
                                    try {
                                        FirebaseHelper.getInstance(this@TournamentOrganizersDetailsActivityKt)
                                            .logEvent(
                                                "award_landing_page_visit",
                                                "source",
                                                "organizer_profile"
                                            )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }

                        }
                        // Position 0 is the about tab, so this call only updates the bottom nudge.
                        // The second call gives data to the reviews or tournaments fragment when
                        // that tab was already open before the details arrived.
                        initFragment(0)
                        initFragment(binding.viewPager.currentItem)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    hideProgress(dialog)
                    setTitleCollapse()
                }
            }
        )
    }

    /**
     * Runs only for owners. If the edit hint was already seen, it goes straight to the promote
     * hint; otherwise the edit hint is posted 100 ms later on the just-shown btnEdit.
     */
    fun displayEditMenuHelp() {
        val mPref = PreferenceUtil.getInstance(
            this,
            APP_PREF
        )
        if (mPref.getBoolean("pref_key_organiser_edit_help", false)) {
            displayPromoteHelp()
            return
        }
        try {
            Handler().postDelayed({ showEditMenuHelp(binding.btnEdit) }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The seen flag is stored before the null check, so the edit hint counts as shown even when
     * there is no view.
     */
    fun showEditMenuHelp(view: View?) {
        val mPref = PreferenceUtil.getInstance(
            this,
            APP_PREF
        )
        mPref.putBoolean("pref_key_organiser_edit_help", true)

        if (view == null) {
            return
        }

        // Switching language re-shows this same hint in the new language. Tapping the target moves
        // on to the promote hint, while next or skip only close it, leaving the promote hint for a
        // later load.
        val showCaseListener = ShowcaseListener { id, _ ->
            if (id == R.id.tvShowCaseLanguage) {
                setAppGuideLanguage(this@TournamentOrganizersDetailsActivityKt)
                hideShowCase()
                showEditMenuHelp(view)
            } else if (id == view!!.id) {
                hideShowCase()
                displayPromoteHelp()
            } else if (id == R.id.btnNext) {
                hideShowCase()
            } else if (id == R.id.btnSkip) {
                hideShowCase()
            }
        }
        // Only one showcase is on screen at a time, because both hint methods share this builder
        // field.
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder!!.hide()
        }
        showcaseViewBuilder = ShowcaseViewBuilder(this, view)
        showcaseViewBuilder!!.setShowcaseShape(1)
            .setTitle(getLocaleString(this, R.string.edit_player_title_help))
            .setDescription(
                getLocaleString(
                    this,
                    R.string.edit_organiser_title_help
                )
            )
            .setLanguage(getLocaleString(this, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, showCaseListener)
            .setHideOnTargetClick(view.id, showCaseListener)
            .setShowcaseMargin(
                convertDp2Pixels(this, 1)
            )
        showcaseViewBuilder!!.show()
    }

    /**
     * The promote hint shows at most once: its flag is checked here and set in showPromoteHelp.
     */
    fun displayPromoteHelp() {
        val mPref = PreferenceUtil.getInstance(
            this,
            APP_PREF
        )
        if (mPref.getBoolean("pref_key_promote_edit_help", false)) {
            return
        }
        try {
            // Posted 500 ms later on btnCall, which carries the promote label for owners.
            Handler().postDelayed({ showPromoteHelp(binding.btnCall) }, 500)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the edit hint, the seen flag is written only after the showcase is shown, so a null
     * view leaves it unset.
     */
    fun showPromoteHelp(view: View?) {
        if (view == null) {
            return
        }

        // Switching language rebuilds this hint; every other handled click just closes it.
        val showCaseListener = ShowcaseListener { id, _ ->
            if (id == R.id.tvShowCaseLanguage) {
                setAppGuideLanguage(this@TournamentOrganizersDetailsActivityKt)
                hideShowCase()
                showPromoteHelp(view)
            } else if (id == view!!.id) {
                hideShowCase()
            } else if (id == R.id.btnNext) {
                hideShowCase()
            } else if (id == R.id.btnSkip) {
                hideShowCase()
            }
        }
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder!!.hide()
        }
        showcaseViewBuilder = ShowcaseViewBuilder(this, view)
        showcaseViewBuilder!!.setShowcaseShape(1)
            .setTitle(getLocaleString(this, R.string.btn_promote))
            .setDescription(
                getLocaleString(
                    this,
                    R.string.promote_help
                )
            )
            .setLanguage(getLocaleString(this, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, showCaseListener)
            .setHideOnTargetClick(view.id, showCaseListener)
            .setShowcaseMargin(convertDp2Pixels(this, 1))
        showcaseViewBuilder!!.show()
        val mPref = PreferenceUtil.getInstance(
            this,
            APP_PREF
        )
        mPref.putBoolean("pref_key_promote_edit_help", true)
    }

    /**
     * Safe to call before any hint exists, thanks to the null-safe call.
     */
    fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }

    /**
     * Edit passes the current model to the update screen, and a RESULT_OK reply from it reloads
     * the details.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnCall -> onTapCall()
            R.id.btnEdit -> {
                val intent =
                    Intent(this, UpdateOrganiserActivityKt::class.java)
                intent.putExtra("ORGANIZER", bookGroundModel)
                startActivityForResult(intent, RC_UPDATE_ORGANISER)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes or a cancelled edit leave the screen as it is.
        if((resultCode == Activity.RESULT_OK) && (requestCode == RC_UPDATE_ORGANISER)){
            getServiceDetailsApi()
        }
    }



    /**
     * Guests only get a login warning. Otherwise the button label chooses the action: the promote
     * label, set only for owners, promotes the organizer, and any other label opens a chat.
     */
    fun onTapCall() {
        if (NorviRex.getApp().isGuestUser) {
            val msg = getString(R.string.please_login_msg)
            this.showBottomWarningBar(msg)

        } else {

            if (binding.btnCall.text.equals(getString(R.string.btn_promote))) {
                // Promotes with the current serviceId under type "ORGANIZER"; both callbacks are
                // empty, so the result is not handled here.
                this@TournamentOrganizersDetailsActivityKt.promoteServiceToMarket(
                    serviceId, "ORGANIZER", object : OnCallBackResponse {
                        override fun doOnSuccess(response: Any?) {

                        }

                        override fun doOnError(err: Any?) {

                        }
                    })
            } else {
                // Opens a chat with the profile's linked user and logs the click; an analytics
                // failure is only printed.
                val intent = Intent(this, ChatActivity::class.java)
                intent.putExtra("playerId", userId)
                intent.putExtra("isFromSource", "ecosystem")
                startActivity(intent)
                try {
                    FirebaseHelper.getInstance(this)
                        .logEvent("ecosystem_chat_click", "section name", "ORGANIZER")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up behaves like back: if this is the last activity it starts the splash screen, then
            // sets RESULT_OK and finishes with a slide.
            android.R.id.home -> {

                if (Utils.isLastActivity(this)) {
                    startActivity(Intent(this, SplashActivity::class.java))
                }
                setResult(Activity.RESULT_OK)
                Utils.finishActivitySlide(this)
            }

            R.id.action_share -> {
                shareClicked()
            }

        }

        // Every item, including the ones handled above, is also passed to the superclass.
        return super.onOptionsItemSelected(item)
    }


    /**
     * Sharing goes shareClicked to shareState to shareBitmap, using the collapsing header layout
     * as the image source.
     */
    fun shareClicked() {
        shareState()
    }

    fun shareState() {
        shareBitmap(binding.layoutcollapse)
    }

    fun shareBitmap(imageView: View?) {
        var b: Bitmap? = null
        try {
            if (imageView != null) {
                // Draws the view into a bitmap of its current size; any failure here or later,
                // such as a zero size, is caught and only logged.
                b = Bitmap.createBitmap(imageView.width, imageView.height, Bitmap.Config.ARGB_8888)
                val c = Canvas(b)
                imageView.draw(c)
            }
            // The share sheet receives the logo-framed image, with shareMessage as text and
            // serviceType as content type.
            val fragment = ShareBottomSheetFragment.newInstance(getLogoBitmap(b!!))
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareMessage)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", serviceType)
            bundle.putString("extra_share_content_name", "")
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, fragment.getTag())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Stacks logo, snapshot and website text on white. With a 1080x600 snapshot and a 200 px logo
     * the result is 890 px tall: the logo sits at y 10, the snapshot at 220 and the text strip at
     * 835. Any error returns null.
     */
    fun getLogoBitmap(bitmap: Bitmap): Bitmap? {
        var result: Bitmap? = null
        try {
            val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            // An 80 px strip holding the website text; its baseline is 30 px from the strip's top,
            // centred by the paint's CENTER alignment.
            val texts = Bitmap.createBitmap(bitmap.width, 80, Bitmap.Config.ARGB_8888)
            val tCanvas = Canvas(texts)

            var paint = getPaint(R.color.black, 40f, getString(R.string.font_sourcesans_pro_regular))
            tCanvas.drawText(getString(R.string.website_link), (tCanvas.width / 2).toFloat(), 30f, paint)
            // The height adds the snapshot, logo, strip and 10 px; the draw offsets below add
            // their own gaps on top.
            result =
                Bitmap.createBitmap(bitmap.width, bitmap.height + logo.height + texts.height + 10, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.drawColor(ContextCompat.getColor(this, R.color.white))
            canvas.drawBitmap(logo, ((bitmap.width / 2) - (logo.width / 2)).toFloat(), 10f, null)
            canvas.drawBitmap(bitmap, 0f, (logo.height + 20).toFloat(), null)
            canvas.drawBitmap(texts, 0f, (logo.height + bitmap.height + 35).toFloat(), null)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
        return result
    }
    /**
     * Builds a centred paint in the given colour resource, size and asset font; the font is loaded
     * from assets on every call.
     */
    fun getPaint(color: Int, size: Float, font: String): Paint {
        val face = Typeface.createFromAsset(
            assets,
            font
        )
        val paint = Paint()
        paint.color = ContextCompat.getColor(this, color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = face
        paint.textSize = size
        return paint
    }


    /**
     * Reuses the ground-booking menu, keeping share and hiding filter.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_book_ground, menu)
        val searchMenuItem: MenuItem = menu.findItem(R.id.action_share)
        menu.findItem(R.id.action_filter).setVisible(false)
        searchMenuItem.isVisible = true
        return true
    }


    /**
     * Mirrors the Up handling so both exits return RESULT_OK.
     */
    override fun onBackPressed() {
        if (Utils.isLastActivity(this)) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
        setResult(RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    /**
     * Moves the pager, refreshes the menu and gives data to the chosen fragment. With three tabs,
     * only position 1 collapses the app bar here, while reviews also collapses inside
     * initFragment.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
        invalidateOptionsMenu()
        initFragment(tab.position)
        if (tab.position > 0 && tab.position != binding.tabLayout.tabCount - 1) {
            Logger.d("Pos " + tab.position)
            Logger.d("count  " + binding.tabLayout.tabCount)
            scrollToolbarOnDelay()
        }
    }

    /**
     * Reviews and tournament fragments are given their data at most once each. The cached field
     * is set only once jsonObject has loaded, so a tab opened before the details gets its data
     * when they arrive; later selections of that tab skip the setup.
     */
    fun initFragment(position: Int) {
        if (adapter.getFragment(position) is ReviewsFragmentKt) {
            // Collapses the app bar on every reviews selection, even before the details have
            // loaded.
            scrollToolbarOnDelay()
            if (reviewsFragmentKt == null && jsonObject != null) {
                reviewsFragmentKt = adapter.getFragment(position) as ReviewsFragmentKt?
                reviewsFragmentKt?.let {
                    if (jsonObject != null) {
                        it.setAcademyRatingsData(
                            serviceId,
                            createdById,
                            jsonObject!!.optString("name"),
                            jsonObject?.optString("type").toString(),
                            false
                        )
                    }
                }
            }
        } else if (adapter.getFragment(position) is ListFragmentKt && position == 2) {
            if (tournamentFragmentKt == null && jsonObject != null) {
                tournamentFragmentKt = adapter.getFragment(position) as ListFragmentKt?
                tournamentFragmentKt?.let {
                    if (jsonObject != null) {
                        it.setTournamentList(serviceId, jsonObject?.optString("type").toString())
                    }
                }
            }


        }

        binding.lnrBottomNudge.visibility =
            if ((position == 0) && ("1".equals("0", true))) View.VISIBLE else View.GONE

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
    /**
     * Collapses the app bar with animation after 100 ms; repeated calls just queue more collapses.
     */
    fun scrollToolbarOnDelay() {
        Handler().postDelayed({
            binding.appBarLayout.setExpanded(
                false,
                true
            )
        }, 100)
    }

    /**
     * Shows the rating only when total_rating is above 0. For rating 4.5 and total_rating 12 it
     * shows "4.5", "(12)" and 4.5 stars; otherwise the text is cleared and the count reads "(0)".
     */
    fun setRatings(feedItem: JSONObject?) {
        if (feedItem != null && feedItem.optInt("total_rating") > 0) {
            binding.tvRatings.visibility = View.VISIBLE
            binding.tvRatingsCount.visibility = View.VISIBLE
            binding.ratingBar.visibility = View.VISIBLE
            binding.tvRatings.text = feedItem.optDouble("rating").toString()
            binding.tvRatingsCount.text = "(" + feedItem.optInt("total_rating") + ")"
            binding.ratingBar.rating = feedItem.optDouble("rating").toFloat()
        } else {
            binding.tvRatings.text = ""
            binding.tvRatingsCount.text = "(0)"
            binding.ratingBar.rating = 0.toFloat()
        }
    }

    /**
     * Builds the collapsed-toolbar title with the same font span as setTitle, for the listener set
     * in setTitleCollapse.
     */
    fun setTitleSpan(name: String) {
        titleSpan = SpannableString(name)
        val font = TypefaceSpan(
            this,
            getString(R.string.font_roboto_slab_regular)
        )
        titleSpan!!.setSpan(font, 0, titleSpan!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }


    override fun onStop() {
        ApiCallManager.cancelCall("getServicesDetails")
        super.onStop()
    }

    override fun onDestroy() {
        // Uses the same tag as the enqueue call in getServiceDetailsApi, so a pending details
        // request is cancelled with the activity.
        ApiCallManager.cancelCall("getTournamentOrganizerDetails")
        super.onDestroy()
    }
}
