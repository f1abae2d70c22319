/*
 * Shows the profile of one live stream provider, whose id comes from the "ecosystemId" intent
 * extra, in a three-tab pager of about, reviews and match videos. onCreate builds the pager, then
 * getServiceDetailsApi fetches the details, parses them into jsonObject and streamProviderModel,
 * fills the header and the action button, and feeds the about tab. initFragment later hands ids to
 * the reviews and videos tabs, and treats a non-null jsonObject as the sign that the details have
 * loaded. onStop cancels the tagged request, and if it was still pending, sets a flag that makes
 * onStart fetch again. The action button is either a promote button for the creator or a message
 * button, and onTapCall picks its path from the button's label text.
 */
package com.norvirex.norvirex.booking

import android.app.Activity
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
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.promoteServiceToMarket
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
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
import com.norvirex.norvirex.model.FilterPlayerProfile
import com.norvirex.norvirex.model.StreamProviderModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

class LiveStreamProviderDetailsActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener, View.OnClickListener, Tooltip.Callback {
    /**
     * Request code matched in onActivityResult; a RESULT_OK carrying it triggers a fresh details
     * fetch.
     */
    private val RC_UPDATE_ORGANISER = 10
    /**
     * Starts as the intent extra (0 when absent), then is replaced with liveStreamProviderId from
     * each successful response, so later requests and the tabs use the server's id.
     */
    private var serviceId: Int? = 0
    /**
     * Filled from "type_id" by optInt, which gives 0 when the key is missing; initFragment
     * dereferences it with !! for the videos tab.
     */
    private var serviceTypeId: Int? = 0
    private var serviceType = ""
    /**
     * Stays -1 until the details load; it is compared with the current user's id to choose the
     * promote button, and passed to both tabs.
     */
    private var createdById: Int? = -1
    /**
     * From "user_id"; a value above 0 shows the message button, and it is sent to ChatActivity as
     * "playerId".
     */
    private var userId: Int? = -1
    /**
     * Null until the first parse succeeds; initFragment will not feed the reviews or videos tab
     * while it is null.
     */
    var jsonObject: JSONObject? = null
    /**
     * Cached tab references; once set, initFragment skips that tab, so it receives its data a
     * single time.
     */
    private var reviewsFragmentKt: ReviewsFragmentKt? = null
    private var matchVideosFragmentKt: ListFragmentKt? = null
    /**
     * Company name with the slab typeface, shown by the collapse listener only when the app bar is
     * collapsed.
     */
    private var titleSpan: SpannableString? = null
    /**
     * Regular typeface loaded in onCreate and used as the tooltip font.
     */
    private var tfRegular: Typeface? = null

    private var adapter: CommonPagerAdapter? = null
    val filterData = ArrayList<FilterPlayerProfile>()
    lateinit var binding: ActivityServicesProfileBinding
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null


    var streamProviderModel: StreamProviderModel? = null
    /**
     * Set only when "is_award_winner" is exactly 1; together with a non-empty awardLink it sends
     * logo and name taps to the award page.
     */
    private var isAwardWinner = false
    private var awardLink = ""
    /**
     * True from the moment a details request starts until its callback runs; onStop reads it to
     * decide whether a reload is owed.
     */
    private var detailsPending = false
    /**
     * Set by onStop when a request was cut off, and consumed by onStart to fetch again.
     */
    private var reloadDetailsOnStart = false
    /**
     * Closure over the latest progress dialog, so onStop can dismiss it without holding the dialog
     * itself.
     */
    private var hideDetailsProgress: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before the layout is inflated so the inflated views pick it up.
        setCustomThemeNoActionBar()
        binding = ActivityServicesProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.black_text))
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        serviceId = intent.getIntExtra("ecosystemId", 0)

        binding.collapsingToolbar.title = " "

        adapter = CommonPagerAdapter(supportFragmentManager, binding.tabLayout.tabCount)
        // The order of addFragment fixes the positions: 0 is about, 1 is reviews and 2 is videos;
        // the details callback casts position 0 to ServiceAboutFragmentKt, and initFragment checks
        // pos == 2.
        adapter!!.addFragment(ServiceAboutFragmentKt(), getString(R.string.tab_title_about))

        adapter!!.addFragment(ReviewsFragmentKt(), getString(R.string.tab_title_reviews))
        adapter!!.addFragment(ListFragmentKt(), getString(R.string.title_matche_videos))
        // Keeping every page alive lets the cached fragment references stay attached while the
        // user switches tabs.
        binding.viewPager.offscreenPageLimit = adapter!!.count
        // The tabs are linked to the pager before the adapter is attached, so they are built from
        // the adapter's page titles once it is set.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.viewPager.adapter = adapter
        // The tab listener and the page change listener keep tab selection and pager position in
        // step in both directions.
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.viewPager.currentItem = 0

        //set animation on view pager
        val animation = AnimationUtils.loadAnimation(this, R.anim.bottom_up)
        binding.viewPager.startAnimation(animation)


        tfRegular = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))
        binding.layoutNoInternet.root.visibility = View.GONE


        binding.btnCall.setOnClickListener(this)
        binding.layoutNoInternet.btnRetry.setOnClickListener(this)
        binding.btnEdit.setOnClickListener(this)
        binding.cardPartner.setOnClickListener(this)
        // Analytics is wrapped so that a logging failure cannot stop the screen from setting up.
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "live_stream_provider_profile_visit",
                "id",
                "" + serviceId
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // When offline, the no-internet view is shown with getServiceDetailsApi as its retry
        // action; otherwise the fetch starts right away.
        if (!Utils.isNetworkAvailable(this))
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.container) { getServiceDetailsApi() }
        else
            getServiceDetailsApi()
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only logs the new extras; the screen keeps showing the provider it already loaded.
        Logger.d("PlayerProfile", "on new intent : " + intent.extras!!)
    }

    /**
     * Each call registers another offset listener. The offset runs from 0 when fully expanded down
     * to -totalScrollRange when fully collapsed. For example, with totalScrollRange 600, toolbar
     * 56 and tabs 48, scrollRange is -544 and the threshold is -496, so the title appears over the
     * last 104px of collapse and is otherwise blanked to a single space.
     */
    fun setTitleCollapse() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            val scrollRange = -appBarLayout.totalScrollRange + binding.toolbar.height
            if (i <= scrollRange + binding.tabLayout.height) { //fully collapsed
                binding.collapsingToolbar.title = titleSpan
                val tfRegular = Typeface.createFromAsset(assets, getString(R.string.font_roboto_slab_regular))
                binding.collapsingToolbar.setCollapsedTitleTypeface(tfRegular)
            } else  //not collapsed fully
                binding.collapsingToolbar.title = " "
        })
    }

    /**
     * Gives the action bar title the slab typeface through a span, and falls back to the default
     * behaviour when there is no action bar.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val titleSpan = SpannableString(title)
            titleSpan.setSpan(TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, titleSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = titleSpan
            Utils.findTextViewTitle(titleSpan.toString(), supportActionBar, this)
        } else
            super.setTitle(title)
    }

    fun getServiceDetailsApi() {
        // The dialog is captured in hideDetailsProgress so onStop can close it if the activity
        // stops before the response arrives.
        val dialog = Utils.showProgress(this@LiveStreamProviderDetailsActivityKt, true)
        detailsPending = true
        hideDetailsProgress = { Utils.hideProgress(dialog) }


        // The tag string is the same one onStop passes to cancelCall, so renaming it in one place
        // alone would stop cancellation from matching.
        ApiCallManager.enqueue(
            "getLiveStreamProviderDetails",
            NorviRex.apiClient.getLiveStreamProviderDetails(
                Utils.udid(this@LiveStreamProviderDetailsActivityKt),
                NorviRex.getApp().accessToken,
                serviceId!!,
                0.0,
                0.0,
                1
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Cleared first on every outcome, so an onStop after the response does not
                    // schedule a reload.
                    detailsPending = false
                    // On an error the dialog is hidden and a message is shown, but the collapse
                    // listener is still attached so the toolbar keeps working.
                    if (err != null) {
                        Utils.hideProgress(dialog)
                        Logger.d("getLiveStreamProviderDetails err $err")
                        val errorMsg = err.message
                        this@LiveStreamProviderDetailsActivityKt.showBottomErrorBar(errorMsg)
                        setTitleCollapse()
                        return
                    }

                    Logger.d("getLiveStreamProviderDetails $response")
                    // A response without a JSON body shows a retry message and returns before
                    // setTitleCollapse runs.
                    val jsonObj = response!!.jsonObject ?: run {
                        Utils.hideProgress(dialog)
                        this@LiveStreamProviderDetailsActivityKt.showBottomErrorBar("Please try again.")
                        return
                    }



                    try {
                        // The same text is copied into jsonObject for raw key lookups and parsed
                        // by Gson into the typed model.
                        jsonObject = JSONObject(jsonObj.toString())
                        val gson = Gson()
                        streamProviderModel = gson.fromJson(jsonObj.toString(), StreamProviderModel::class.java)
                        serviceId = streamProviderModel?.liveStreamProviderId
                        // optInt returns 0 for missing keys, so a missing user_id hides the action
                        // button, and a missing created_by never matches a real user id.
                        serviceTypeId = jsonObject!!.optInt("type_id")
                        createdById = jsonObject!!.optInt("created_by")
                        userId = jsonObject!!.optInt("user_id")

                        awardLink = jsonObject!!.optString("awards_link")
                        isAwardWinner = jsonObject!!.optInt("is_award_winner") == 1

                        if (isAwardWinner) {
                            binding.tvPlayerName.setTextColor(ContextCompat.getColor(this@LiveStreamProviderDetailsActivityKt, R.color.color_F1E379))
                            binding.ivAwardWreath.visibility = View.VISIBLE
                        }
                        // The creator branch wins whatever user_id holds. For example, if the
                        // current user is 42, created_by is 42 and user_id is 7, the button
                        // becomes promote; for any other non-guest user with user_id 7 it becomes
                        // message; with user_id 0 it is hidden.
                        if (!NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser?.userId == createdById) {
                            binding.btnCall.text = getString(R.string.btn_promote)
                            binding.btnCall.setBackgroundResource(R.drawable.ripple_btn_orange)
                            displayPromoteHelp()
                        } else if ((userId ?: 0) > 0) {
                            binding.btnCall.visibility = View.VISIBLE
                            binding.btnCall.text = getString(R.string.btn_message)
                            binding.btnCall.setBackgroundResource(R.drawable.ripple_btn_save_corner)

                            binding.btnCall.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_message_small, 0, 0, 0)
                        } else
                            binding.btnCall.visibility = View.GONE


                        binding.tvPlayerName.text = streamProviderModel?.companyName
                        binding.tvServiceType.text = getString(R.string.tab_live_stream_provider)

                        // An empty price shows a dash; otherwise the rupee string is put before
                        // the raw price text.
                        if (Utils.isEmptyString(jsonObject!!.optString("price")))
                            binding.tvCost.text = "-"
                        else
                            binding.tvCost.text = getString(R.string.rupees) + jsonObject!!.optString("price")

                        setRatings(jsonObject)

                        // The title span is replaced only when the company name is non-null.
                        streamProviderModel?.let { item -> item.companyName?.let { setTitleSpan(it) } }

                        // The about tab is fed directly, and only when its fragment is attached to
                        // the activity.
                        var fragment = adapter!!.getFragment(0) as ServiceAboutFragmentKt?
                        if (fragment != null && fragment.isAdded)
                            fragment.setLiveStreamProviderAbout(streamProviderModel!!)

                        // A logo tap opens the award page when the provider is a winner with a
                        // non-empty link; otherwise it shows the logo full screen.
                        binding.imgPlayer.setOnClickListener {
                            if (isAwardWinner && !Utils.isEmptyString(awardLink)) {
                                Utils.openInAppBrowserWithOutActionbar(this@LiveStreamProviderDetailsActivityKt, awardLink)

                                try {
                                    FirebaseHelper.getInstance(this@LiveStreamProviderDetailsActivityKt).logEvent(
                                        "award_landing_page_visit",
                                        "source",
                                        "live_stream_provider_profile"
                                    )
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            } else
                                Utils.showFullImage(this@LiveStreamProviderDetailsActivityKt, streamProviderModel!!.logo)
                        }

                        // A name tap does something only in the award case; with no award link it
                        // has no effect.
                        binding.tvPlayerName.setOnClickListener {
                            if (isAwardWinner && !Utils.isEmptyString(awardLink)) {
                                Utils.openInAppBrowserWithOutActionbar(this@LiveStreamProviderDetailsActivityKt, awardLink)

                                try {
                                    FirebaseHelper.getInstance(this@LiveStreamProviderDetailsActivityKt).logEvent(
                                        "award_landing_page_visit",
                                        "source",
                                        "live_stream_provider_profile"
                                    )
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }


                        // An empty logo loads the built-in placeholder drawable instead of a URL.
                        if (Utils.isEmptyString(streamProviderModel?.logo))
                            Utils.setImageFromUrl(
                                this@LiveStreamProviderDetailsActivityKt,
                                "", binding.imgPlayer,
                                true,
                                true,
                                R.drawable.about,
                                false, null, "s",
                                "live_stream_provider_logo/"
                            )
                        else
                            streamProviderModel?.logo?.let {
                                Utils.setImageFromUrlWithTarget(this@LiveStreamProviderDetailsActivityKt, it, binding.imgPlayer, false)
                            }

                        // An empty cover gets a blurred placeholder at 600 by 200 in place of a
                        // remote image.
                        if (Utils.isEmptyString(streamProviderModel?.cover))
                            Utils.setImageBlur(
                                this@LiveStreamProviderDetailsActivityKt,
                                "", R.drawable.about, null, 600, 200, binding.imgBlurBackground
                            )
                        else
                            streamProviderModel?.cover?.let {
                                Utils.setImageFromUrlWithTarget(this@LiveStreamProviderDetailsActivityKt, it, binding.imgBlurBackground, true)
                            }

                        // The partner badge shows only when isPartner is exactly 1.
                        binding.lnrPartner.visibility = if (streamProviderModel?.isPartner == 1) View.VISIBLE else View.GONE

                        // Feeds whichever tab is current, so a user who reached reviews or videos
                        // before the load finished still gets data.
                        initFragment(binding.viewPager.currentItem)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                    Utils.hideProgress(dialog)
                    setTitleCollapse()
                }
            }
        )
    }

    /**
     * Shows the promote guide once per install, gated by a stored preference flag; the 500 ms
     * delay gives the button time to be laid out before the overlay anchors to it.
     */
    fun displayPromoteHelp() {
        val pref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
        if (pref.getBoolean("pref_key_promote_edit_help", false))
            return

        try {
            Handler().postDelayed({ showPromoteHelp(binding.btnCall) }, 500)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //this method implement showcase view
    fun showPromoteHelp(viewElement: View?) {
        if (viewElement == null)
            return
        // Tapping the language option applies the guide language and rebuilds the guide for the
        // same view; tapping the target, next or skip only hides it.
        val listener = ShowcaseListener { viewId, mView ->
            when (viewId) {
                R.id.tvShowCaseLanguage -> {
                    Utils.setAppGuideLanguage(this@LiveStreamProviderDetailsActivityKt)
                    hideShowCase()
                    showPromoteHelp(viewElement)
                }

                viewElement.id -> hideShowCase()

                R.id.btnNext -> hideShowCase()
                R.id.btnSkip -> hideShowCase()
            }
        }

        // Any earlier overlay is hidden before the builder is replaced, so only one guide is on
        // screen at a time.
        if (showcaseViewBuilder != null)
            showcaseViewBuilder!!.hide()

        showcaseViewBuilder = ShowcaseViewBuilder(this, viewElement)
        showcaseViewBuilder?.setShowcaseShape(1)
            ?.setTitle(Utils.getLocaleString(this,R.string.btn_promote))
            ?.setDescription(Utils.getLocaleString(this,R.string.promote_help))
            ?.setLanguage(Utils.getLocaleString(this,R.string.guide_language))
            ?.addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
            ?.setHideOnTargetClick(viewElement.id, listener)
            ?.setShowcaseMargin(Utils.convertDp2Pixels(this, 1))
        showcaseViewBuilder!!.show()


        // The flag is written when the guide is shown rather than when it is dismissed, so it will
        // not reappear even if the user leaves at once.
        val pref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
        pref.putBoolean("pref_key_promote_edit_help", true)
    }

    fun hideShowCase() {
        if (showcaseViewBuilder != null)
            showcaseViewBuilder!!.hide()
    }

    override fun onClick(view: View) {
        when (view.id) {


            R.id.btnCall -> onTapCall()
            // The partner card shows the help text in a tooltip, or an empty tooltip if the model
            // has not loaded.
            R.id.cardPartner -> showToolTip(binding.cardPartner, streamProviderModel?.partnerHelpText ?: "", 0)
        }
    }

    /**
     * Anchors a tooltip below the view that closes on any touch and consumes that touch, passes
     * this activity as its callback, and uses the regular font loaded in onCreate.
     */
    fun showToolTip(view: View, msg: String, autoHideDuration: Long) {
        val builder = Tooltip.Builder(101)
            .withStyleId(R.style.ToolTipLayoutShop)
            .anchor(view, Tooltip.Gravity.BOTTOM)
            .closePolicy(
                Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME,
                autoHideDuration
            )
            .fitToScreen(true)
            .text(
                msg
            )
            .withCallback(this)
            .withOverlay(false)
            .withArrow(true)
            .typeface(tfRegular)
        val tooltip = Tooltip.make(this, builder.build())
        tooltip.show()

    }


    /**
     * The four tooltip callbacks are required by Tooltip.Callback and take no action.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {
    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {
    }

    override fun onTooltipClose(tooltip: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {
    }


    /**
     * A RESULT_OK for RC_UPDATE_ORGANISER refetches the details, which rebinds the header and the
     * about tab.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == RC_UPDATE_ORGANISER) {
            getServiceDetailsApi()
        }
    }

    /**
     * Guests get a login warning. Otherwise the path depends on the button label: it must match
     * the string set in the details callback exactly to promote, and any other label opens chat.
     */
    fun onTapCall() {

        if (NorviRex.getApp().isGuestUser) {
            val errorMsg = getString(R.string.please_login_msg)
            this@LiveStreamProviderDetailsActivityKt.showBottomWarningBar(errorMsg)
        } else {
            if (binding.btnCall.text == getString(R.string.btn_promote)) {
                // Sends the current serviceId with the "LIVE_STREAM_PROVIDER" type; both result
                // callbacks are empty, so the screen does not react to the outcome.
                this@LiveStreamProviderDetailsActivityKt.promoteServiceToMarket(
                    serviceId,
                    "LIVE_STREAM_PROVIDER",
                    object : OnCallBackResponse {
                        override fun doOnError(err: Any?) {
                        }

                        override fun doOnSuccess(response: Any?) {
                        }
                    }
                )
            } else {

                // Opens chat with the provider's user_id as the other party, then logs the click.
                val intent = Intent(this, ChatActivity::class.java)
                intent.putExtra("playerId", userId)
                intent.putExtra("isFromSource", "ecosystem")
                startActivity(intent)
                try {
                    FirebaseHelper.getInstance(this)
                        .logEvent(
                            "ecosystem_chat_click",
                            "section name",
                            "LIVE_STREAM_PROVIDER"
                        )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }


        }

    }

    /**
     * Home mirrors back: when Utils.isLastActivity reports this is the last screen, SplashActivity
     * is started before finishing; RESULT_OK is always set, then the event still goes to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (Utils.isLastActivity(this))
                    startActivity(Intent(this, SplashActivity::class.java))
                setResult(Activity.RESULT_OK)
                Utils.finishActivitySlide(this)

            }
            R.id.action_share -> shareClicked()
        }
        return super.onOptionsItemSelected(item)
    }

    fun shareClicked() {
        shareState()

    }

    fun shareState() {
        // The whole collapsing header is captured as the shared image.
        shareBitmap(binding.layoutcollapse)
    }

    /**
     * Renders the view at its current size into an ARGB_8888 bitmap. A null view makes bitmap!!
     * throw, and a view with zero width or height makes createBitmap throw; both end in the catch
     * block with no sheet shown.
     */
    fun shareBitmap(screenshot: View?) {
        try {

            val bitmap: Bitmap?
            if (screenshot != null) {
                bitmap = Bitmap.createBitmap(
                    screenshot.width, screenshot.height,
                    Bitmap.Config.ARGB_8888
                )

                //render the screenshot view bitmap in canvas.
                screenshot.draw(Canvas(bitmap))
            } else
                bitmap = null

            // getLogoBitmap may return null, and that null is passed through to the sheet as is.
            val fragment = ShareBottomSheetFragment.newInstance(getLogoBitmap(bitmap!!))

            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", streamProviderModel?.shareMessage)
            bundle.putBoolean("extra_is_share", true)
            // serviceType is never assigned in this class, so the content type sent here keeps its
            // initial value.
            bundle.putString("extra_share_content_type", serviceType)
            bundle.putString("extra_share_content_name", "")
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, fragment.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The output is the logo centered at y 10, the screenshot at y logo height plus 20, and the
     * footer strip at y logo height plus screenshot height plus 35. For example, with a 1080 by
     * 600 screenshot and a 200 by 100 logo, the logo sits at x 440, the screenshot at y 120, and
     * the canvas is 600 + 100 + 80 + 10 = 790 high.
     */
    fun getLogoBitmap(bitmap: Bitmap): Bitmap? {
        try {
            var waterMarkBmp: Bitmap? = null
            val src =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)



            val paint: Paint?

            val b2 = Bitmap.createBitmap(bitmap.width, 80, Bitmap.Config.ARGB_8888)
            val canvas2 = Canvas(b2)

            var f = getString(R.string.font_sourcesans_pro_regular)
            paint = getPaint(R.color.black, 40f, f)

            canvas2.drawText(
                getString(R.string.website_link),
                (canvas2.width / 2).toFloat(),
                30f,
                paint
            )


            waterMarkBmp = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height + src.height + b2.height + 10,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(waterMarkBmp)
            // The white fill is drawn first so the transparent strip and any gaps come out white.
            canvas.drawColor(ContextCompat.getColor(this, R.color.white))

            canvas.drawBitmap(src, (bitmap.width / 2 - src.width / 2).toFloat(), 10f, null)
            canvas.drawBitmap(bitmap, 0f, (src.height + 20).toFloat(), null)


            canvas.drawBitmap(
                b2,
                0f,
                (src.height + bitmap.height + 35).toFloat(),
                null
            )

            return waterMarkBmp
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Loads the typeface from assets on every call and returns a centered paint in the given color
     * resource and text size.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val mTypeface: Typeface
        mTypeface = Typeface.createFromAsset(assets, typefaceName)

        val paint = Paint()
        paint.color = ContextCompat.getColor(this, color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = mTypeface
        paint.textSize = fontSize

        return paint
    }


    /**
     * Reuses the booking menu with filter hidden and share shown; returning true makes the menu
     * appear.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_book_ground, menu)
        val shareItem = menu.findItem(R.id.action_share)
        menu.findItem(R.id.action_filter).isVisible = false
        shareItem.isVisible = true
        return true
    }

    /**
     * Same exit path as the home button: splash when last, RESULT_OK, then a slide finish.
     */
    override fun onBackPressed() {
        if (Utils.isLastActivity(this))
            startActivity(Intent(this, SplashActivity::class.java))
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)

    }

    /**
     * Syncs the pager, redraws the menu and feeds the chosen tab. Only the tabs between the first
     * and the last collapse the app bar here; with three tabs that is index 1 alone, and the
     * reviews tab is also collapsed by initFragment.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
        invalidateOptionsMenu()
        initFragment(tab.position)
        if (tab.position <= 0 || tab.position == binding.tabLayout.tabCount - 1) {

        } else {
            Logger.d("Pos " + tab.position)
            Logger.d("count  " + binding.tabLayout.tabCount)

            scrollToolbarOnDelay()
        }
    }

    /**
     * Each tab fragment is fed data at most once, and the cached reference blocks later calls.
     * Reviews and match videos get their data only once the details have loaded.
     */
    fun initFragment(pos: Int) {
        val fragment = adapter!!.getFragment(pos)
        if (fragment is ReviewsFragmentKt) {
            scrollToolbarOnDelay()
            if (reviewsFragmentKt == null && jsonObject != null) {
                reviewsFragmentKt = adapter!!.getFragment(pos) as ReviewsFragmentKt
                if (reviewsFragmentKt != null && jsonObject != null) {
                    // Hands the reviews tab the server id, creator id, name and the
                    // "LIVE_STREAM_PROVIDER" type.
                    reviewsFragmentKt!!.setAcademyRatingsData(
                        serviceId,
                        createdById,
                        streamProviderModel?.companyName ?: "",
                        "LIVE_STREAM_PROVIDER",
                        false
                    )
                }
            }
        } else if (fragment is ListFragmentKt && pos == 2) {
            if (matchVideosFragmentKt == null && jsonObject != null) {
                matchVideosFragmentKt = adapter!!.getFragment(pos) as ListFragmentKt
                // serviceTypeId was set by optInt in the same parse that set jsonObject, so it is
                // non-null whenever this branch runs.
                matchVideosFragmentKt?.setMatchesList(
                    serviceId,
                    serviceTypeId!!,
                    "",
                    "",
                    "",
                    "",
                    createdById
                )
            }
        }
    }

    /**
     * Collapses the app bar with animation 100 ms after the call, giving the tab switch time to
     * settle first.
     */
    fun scrollToolbarOnDelay() {
        Handler().postDelayed({
            binding.appBarLayout.setExpanded(
                false,
                true
            )
        }, 100)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * With a positive total_rating, the three rating views are shown with rating_new as text, the
     * count in brackets and "rating" on the bar; for example, 12 ratings with rating_new 4.5 show
     * "4.5" and "(12)". Otherwise the values are cleared but the views keep their visibility.
     */
    fun setRatings(jsonObject: JSONObject?) {
        if (jsonObject != null && jsonObject.optInt("total_rating") > 0) {
            binding.tvRatings.visibility = View.VISIBLE
            binding.tvRatingsCount.visibility = View.VISIBLE
            binding.ratingBar.visibility = View.VISIBLE
            binding.tvRatings.text = jsonObject.optDouble("rating_new").toString()
            binding.tvRatingsCount.text = "(${jsonObject.optInt("total_rating")})"
            binding.ratingBar.rating = jsonObject.optDouble("rating").toFloat()
        } else {
            binding.tvRatings.text = ""
            binding.tvRatingsCount.text = "(0)"
            binding.ratingBar.rating = 0f
        }
    }


    /**
     * Only stores the span; the collapse listener set by setTitleCollapse is what shows it.
     */
    fun setTitleSpan(title: String) {
        titleSpan = SpannableString(title)
        titleSpan!!.setSpan(TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, titleSpan!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared before fetching so each interrupted request leads to exactly one
        // reload.
        if (reloadDetailsOnStart) {
            reloadDetailsOnStart = false
            getServiceDetailsApi()
        }
    }

    override fun onStop() {
        // A request still in flight at stop has its dialog dismissed and is marked for reload on
        // the next start.
        if (detailsPending) {
            detailsPending = false
            reloadDetailsOnStart = true
            hideDetailsProgress?.invoke()
        }
        // Cancels by the same tag used in enqueue, whether or not a request was pending.
        ApiCallManager.cancelCall("getLiveStreamProviderDetails")
        super.onStop()
    }

}
