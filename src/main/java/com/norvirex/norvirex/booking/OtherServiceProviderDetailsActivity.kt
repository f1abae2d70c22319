/*
 * Shows the details of one service provider: a collapsing header with name, ratings, logo and
 * media pager, plus a tab pager with an about tab and a reviews tab. onCreate builds the tabs and
 * calls getServiceDetailsApi. The response fills jsonObject and otherServiceProviderModel, which
 * later drive the contact button, the reviews tab setup and sharing. The contact button either
 * opens a chat or promotes the listing, depending on whether the current user created it. onStop
 * cancels a request still in flight by its tag, and onRestart repeats it while detailsDialog is
 * still set.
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
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.promoteServiceToMarket
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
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
import com.norvirex.norvirex.databinding.ActivityOtherServiceProviderDetailsBinding
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.FilterPlayerProfile
import com.norvirex.norvirex.model.OtherServiceProviderModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

class OtherServiceProviderDetailsActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener,
    View.OnClickListener {


    /**
     * Inflated in onCreate, so every other method needs onCreate to have run first.
     */
    private lateinit var binding: ActivityOtherServiceProviderDetailsBinding

    var imagePagerAdapter: ImagePagerAdapter? = null

    /**
     * Request code checked in onActivityResult; a RESULT_OK result with this code reloads the
     * details.
     */
    private val RC_UPDATE_ORGANISER = 10
    /**
     * Built by setTitleSpan from the provider name; the offset listener shows it only while the
     * app bar is fully collapsed.
     */
    private var titleSpan: SpannableString? = null
    /**
     * Raw response object, kept for fields the model does not read (created_by, user_id, ratings);
     * it stays null until a response parses.
     */
    var jsonObject: JSONObject? = null
    var otherServiceProviderModel: OtherServiceProviderModel? = null
    private var adapter: CommonPagerAdapter? = null
    /**
     * Starts from the "ecosystemId" extra (0 if missing) and is then replaced by serviceProviderId
     * from the parsed response.
     */
    private var serviceId: Int? = 0
    private var serviceTypeId: Int? = 0
    private var serviceType: String = ""
    private var tfRegular: Typeface? = null
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    /**
     * Cached the first time the reviews tab is handled in initFragment, so its ratings data is
     * passed only once.
     */
    private var reviewsFragmentKt: ReviewsFragmentKt? = null
    /**
     * Stays -1 until a response is parsed; after that it holds optInt's value, which is 0 when the
     * key is absent.
     */
    private var createdById: Int? = -1
    private var userId: Int? = -1

    private val filterData = ArrayList<FilterPlayerProfile>()
    // The dialog of a details request not yet answered; onStop hides it and onRestart asks again.
    private var detailsDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCustomThemeNoActionBar()
        binding = ActivityOtherServiceProviderDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //Set Toolbar title color
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.black_text))
        setSupportActionBar(binding.toolbar!!)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // serviceId is later unwrapped with !! in getServiceDetailsApi; because of the 0 default
        // it is never null at that point.
        serviceId = intent.getIntExtra("ecosystemId", 0)

        binding.collapsingToolbar.title = " "
        // setup tabbed view
        val fm = supportFragmentManager
        // The pages are kept in the adapter, so getFragment(index) returns them later: 0 is about
        // and 1 is reviews, in the order added here.
        adapter = CommonPagerAdapter(fm, binding.tabLayout.tabCount)
        adapter?.addFragment(ServiceAboutFragmentKt(), getString(R.string.tab_title_about))
        adapter?.addFragment(ReviewsFragmentKt(), getString(R.string.tab_title_reviews))
        // Keeps every page alive off-screen, so the about fragment stays added and can take data
        // when the response arrives.
        binding.viewPager.offscreenPageLimit = adapter!!.count
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = adapter
        // Tab clicks go to onTabSelected, and page swipes update the tab through the page change
        // listener, which keeps the two in step.
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.viewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabLayout
            )
        )
        binding.viewPager.currentItem = 0
        val bottomUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up)
        binding.viewPager.startAnimation(bottomUp)

        binding.layoutNoInternet.root.visibility = View.GONE

        binding.tvContact.setOnClickListener(this)
        binding.layoutNoInternet.btnRetry.setOnClickListener(this)
        binding.cardPartner.setOnClickListener(this)

        tfRegular = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))

        // With no network, a no-internet view replaces the container, and its retry callback makes
        // the same details request as the online branch.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.container) {

                getServiceDetailsApi()
            }
        } else {
            getServiceDetailsApi()
        }

        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        // The share text and the share icon both end in shareClicked; the icon does this by
        // clicking the text view.
        binding.tvShare?.setOnClickListener {
            shareClicked()
        }

        binding.ivShare?.setOnClickListener {
            binding.tvShare.callOnClick()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.d("PlayerProfile", "on new intent : ${intent.extras!!}")

    }

    fun setTitleCollapse() {
        // verticalOffset runs from 0 (expanded) down to -totalScrollRange (collapsed). For
        // example, with a range of 400, only an offset of -400 makes the sum 0 and shows the
        // title; isShow makes sure the blank title is set back only once after leaving that state.
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            var isShow = false
            var scrollRange = -1

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The scroll range is read on every callback because it can change after layout,
                // for example once the header content is filled in.
                if (scrollRange != appBarLayout.totalScrollRange) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                if (scrollRange + verticalOffset == 0) {
                    binding.collapsingToolbar.title = titleSpan
                    binding.tvToolBarTitle.text = titleSpan
                    val tfRegular: Typeface =
                        Typeface.createFromAsset(
                            assets,
                            getString(R.string.font_roboto_slab_regular)
                        )
                    binding.collapsingToolbar.setCollapsedTitleTypeface(tfRegular)
                    isShow = true
                } else if (isShow) {
                    binding.collapsingToolbar.title = " "
                    binding.tvToolBarTitle.text = " "
                    isShow = false
                }
            }
        })
    }

    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            // Applies the roboto slab typeface across the whole title, from 0 to its length.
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
     * Shows a blocking progress dialog and stores it in detailsDialog, then enqueues the request
     * under the tag that onStop cancels. Clearing detailsDialog in the callback tells onRestart
     * that nothing is pending.
     */
    fun getServiceDetailsApi() {
        val dialog = Utils.showProgress(this, true)
        detailsDialog = dialog
        ApiCallManager.enqueue(
            "getOtherServiceProviderDetails",
            NorviRex.apiClient.getOtherServiceProviderDetails(
                Utils.udid(
                    this
                ), NorviRex.getApp().accessToken, serviceId!!
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    detailsDialog = null
                    // On an error the dialog is hidden, the message is shown and the collapse
                    // listener is still installed, so the title behaves the same as on success.
                    if (err != null) {
                        Utils.hideProgress(dialog)
                        Logger.d("getOtherServiceProviderDetails err $err")
                        showBottomErrorBar(err.message)
                        setTitleCollapse()
                    } else {
                        Logger.d("getOtherServiceProviderDetails $response")
                        val jsonArray = response!!.jsonObject
                        // A response with no JSON body stops here; unlike the other paths, it
                        // skips setTitleCollapse.
                        if (jsonArray == null) {
                            Utils.hideProgress(dialog)
                            showBottomErrorBar("Please try again.")
                            return
                        }
                        try {
                            // The same JSON is read twice: as a JSONObject for the loose fields
                            // and through Gson into the typed model.
                            jsonObject = JSONObject(jsonArray.toString())
                            val gson = Gson()
                            otherServiceProviderModel =
                                gson.fromJson(
                                    jsonArray.toString(),
                                    OtherServiceProviderModel::class.java
                                )
                            serviceId = otherServiceProviderModel?.serviceProviderId
                            createdById = jsonObject?.optInt("created_by")
                            userId = jsonObject!!.optInt("user_id")

                            // Guests and users other than the creator see a message button, but
                            // only when the provider has a positive user_id to chat with. The
                            // creator instead gets a promote button. Its visibility is left
                            // unchanged here, and onTapCall tells the two modes apart by this
                            // text.
                            if (NorviRex.getApp().isGuestUser || (NorviRex.getApp().currentUser?.userId != createdById)) {
                                if ((userId ?: 0) > 0) {
                                    binding.tvContact.visibility = View.VISIBLE
                                    binding.tvContact.text = getString(R.string.btn_message)
                                    binding.tvContact.setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        R.drawable.ic_chat_message_white,
                                        0,
                                        0
                                    )
                                } else {
                                    binding.tvContact.visibility = View.GONE
                                }
                            } else {
                                binding.tvContact.text = getString(R.string.btn_promote)
                                displayPromoteHelp()
                            }

                            binding.tvCenterTitle.text = otherServiceProviderModel?.name
                            binding.tvAddress.text = otherServiceProviderModel?.serviceName
                            setRatings(jsonObject)

                            otherServiceProviderModel?.name?.let { setTitleSpan(it) }

                            // The about fragment gets the model only if it is already attached; an
                            // unattached fragment is skipped and receives nothing here.
                            var serviceAboutFragmentKt =
                                adapter?.getFragment(0) as ServiceAboutFragmentKt?

                            if (serviceAboutFragmentKt != null && serviceAboutFragmentKt!!.isAdded) {
                                serviceAboutFragmentKt?.setOtherServiceProviderAbout(
                                    otherServiceProviderModel!!
                                )
                            }

                            binding.imgPlayer.setOnClickListener {
                                Utils.showFullImage(
                                    this@OtherServiceProviderDetailsActivityKt,
                                    otherServiceProviderModel?.logo
                                )
                            }

                            // With no logo URL, the placeholder drawable is loaded through the URL
                            // helper with an empty URL; otherwise the logo is loaded into the
                            // image view through a target.
                            if (Utils.isEmptyString(otherServiceProviderModel?.logo)) {
                                Utils.setImageFromUrl(
                                    this@OtherServiceProviderDetailsActivityKt,
                                    "",
                                    binding.imgPlayer,
                                    true,
                                    true,
                                    R.drawable.about,
                                    false,
                                    null,
                                    "s",
                                    "other_service_provider_logo/"
                                )
                            } else {
                                Utils.setImageFromUrlWithTarget(
                                    this@OtherServiceProviderDetailsActivityKt,
                                    otherServiceProviderModel?.logo,
                                    binding.imgPlayer,
                                    false
                                )
                            }

                            val marketPlaceMediaArrayList = otherServiceProviderModel?.marketPlaceMedia

                            // A null or empty media list counts as size 0, which shows the default
                            // image and hides the pager.
                            if ((marketPlaceMediaArrayList?.size ?: 0) > 0) {

                                imagePagerAdapter =
                                    ImagePagerAdapter(
                                        this@OtherServiceProviderDetailsActivityKt,
                                        marketPlaceMediaArrayList
                                    )
                                binding.pagerImages.adapter = imagePagerAdapter
                                binding.indicator.attachToPager(binding.pagerImages)
                                binding.pagerImages.setClipToPadding(false)
                            } else {
                                binding.ivDefault.visibility = View.VISIBLE
                                binding.pagerImages.visibility = View.GONE
                            }

                            // The partner badge is shown only when isPartner equals 1 exactly; any
                            // other value, or a null model, hides it.
                            binding.cardPartner.visibility =
                                if (otherServiceProviderModel?.isPartner == 1) View.VISIBLE else View.GONE

                            // initFragment acts only when the fragment at that position is the
                            // reviews fragment.
                            initFragment(0)

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        Utils.hideProgress(dialog)
                        setTitleCollapse()
                    }
                }
            })
    }

    fun displayPromoteHelp() {
        // The preference flag makes the promote guide appear once per install; showPromoteHelp
        // sets it.
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!.getBoolean(
                "pref_key_promote_edit_help", false
            )
        ) {
            return
        }
        try {
            // The delay gives the contact button time to be laid out before the showcase measures
            // it as the target.
            Handler().postDelayed({
                showPromoteHelp(binding.tvContact)
            }, 500)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun showPromoteHelp(view: View?) {
        if (view == null) {
            return
        }

        // Next, skip and a click on the target all close the guide. The language button switches
        // the guide language and opens the guide again by calling this method recursively.
        val showcaseClickListener = ShowcaseListener { id, clickedView ->
            when (id) {
                R.id.btnNext -> hideShowCase()
                R.id.btnSkip -> hideShowCase()
                R.id.tvShowCaseLanguage -> {
                    Utils.setAppGuideLanguage(this)
                    hideShowCase()
                    showPromoteHelp(view)
                }
                view.id -> hideShowCase()
            }
        }

        // Hides any guide already on screen before a new builder replaces it, so two never
        // overlap.
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder!!.hide()
        }
        showcaseViewBuilder = ShowcaseViewBuilder(this, view)
        showcaseViewBuilder
            ?.setShowcaseShape(1)
            ?.setTitle(
                Utils.getLocaleString(
                    this,
                    R.string.btn_promote
                )
            )
            ?.setDescription(Utils.getLocaleString(this, R.string.promote_help))
            ?.setLanguage(Utils.getLocaleString(this, R.string.guide_language))
            ?.addClickListenerOnView(
                R.id.tvShowCaseLanguage,
                showcaseClickListener
            )
            ?.setHideOnTargetClick(view.id, showcaseClickListener)
            ?.setShowcaseMargin(Utils.convertDp2Pixels(this, 1))


        showcaseViewBuilder!!.show()

        // The flag is written as soon as the guide is shown, not when it is dismissed, so leaving
        // the screen early still counts as seen.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!
            .putBoolean("pref_key_promote_edit_help", true)


    }

    fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }


    override fun onClick(view: View) {
        when (view.id) {

            R.id.tvContact -> {
                onTapCall()
            }

            R.id.cardPartner -> {
                // Uses an empty text when the model or its help text is null; 0L is passed as the
                // auto-hide duration.
                showToolTip(binding.cardPartner, otherServiceProviderModel?.partnerHelpText ?: "", 0L)
            }
        }
    }

    fun showToolTip(view: View, msg: String, autoHideDuration: Long) {
        // The tooltip closes on a touch anywhere, and that touch is consumed so it does not reach
        // the view below.
        val tooltip = Tooltip.Builder(101)
            .withStyleId(R.style.ToolTipLayoutShop)
            .anchor(view, Tooltip.Gravity.BOTTOM)
            .closePolicy(
                Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME,
                autoHideDuration
            )
            .fitToScreen(true)
            .text(msg)
            .withOverlay(false)
            .withArrow(true)
            .typeface(tfRegular)
            .build()

        // Display tooltip
        Tooltip.make(this, tooltip)
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == RC_UPDATE_ORGANISER) {
            getServiceDetailsApi()
        }
    }

    fun onTapCall() {
        // Guests can neither promote nor chat, so they get only a login warning.
        if (NorviRex.getApp().isGuestUser) {
            showBottomWarningBar(getString(R.string.please_login_msg))
        } else {
            // The mode is read back from the button text set in the response handler, so a changed
            // label would send the tap to the chat branch.
            if (binding.tvContact.text == getString(R.string.btn_promote)) {
                // The promote result callbacks are empty, so the screen shows nothing on success
                // or failure.
                promoteServiceToMarket(
                    serviceId,
                    "OTHER_SERVICE_PROVIDER",
                    object :
                        OnCallBackResponse {
                        override fun doOnSuccess(response: Any?) {

                        }

                        override fun doOnError(err: Any?) {

                        }
                    })
            } else {
                val intent = Intent(this, ChatActivity::class.java)
                // userId is the user_id read from the response; the button that leads here is
                // shown only when it is greater than 0.
                intent.putExtra("playerId", userId)
                intent.putExtra("isFromSource", "ecosystem")
                startActivity(intent)
                // Analytics logging runs after the chat has started and is wrapped so that a
                // failure there cannot affect navigation.
                try {
                    FirebaseHelper.getInstance(this).logEvent(
                        "ecosystem_chat_click",
                        "section name",
                        "OTHER_SERVICE_PROVIDER"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            android.R.id.home -> {
                // When this is the only activity in the task, the splash screen is started first
                // so that leaving does not close the app.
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
        return super.onOptionsItemSelected(item)
    }

    fun shareClicked() {
        shareState()
    }

    fun shareState() {
        // rltMain is rendered as the shared image.
        shareBitmap(binding.rltMain)
    }

    fun shareBitmap(imageView: View?) {
        // A view with zero width or height makes createBitmap throw, and a null view leads to the
        // !! below throwing. Both are caught, so no share sheet appears.
        try {
            val returnedBitmap = if (imageView != null) {
                val bitmap =
                    Bitmap.createBitmap(imageView.width, imageView.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                imageView.draw(canvas)
                bitmap
            } else {
                null
            }
            var shareBottomSheetFragment: ShareBottomSheetFragment? = null
            // The captured view is framed with the app logo and a footer before being handed to
            // the share sheet.
            shareBottomSheetFragment =
                ShareBottomSheetFragment.newInstance(getLogoBitmap(returnedBitmap!!))
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString(
                "extra_share_text",
                otherServiceProviderModel?.shareMessage
            )
            bundle.putBoolean("extra_is_share", true)
            bundle.putString(
                "extra_share_content_type",
                serviceType
            )
            bundle.putString("extra_share_content_name", "")
            shareBottomSheetFragment.arguments = bundle
            shareBottomSheetFragment.show(
                this@OtherServiceProviderDetailsActivityKt.supportFragmentManager,
                shareBottomSheetFragment.tag
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stacks the logo, the captured view and a text footer on a white canvas. For example, with a
     * 1080x1500 capture and a logo 200 high, the result is 1080x1790: the logo sits at y=10,
     * centred horizontally, the capture at y=220 and the footer at y=1735. Any failure returns
     * null.
     */
    fun getLogoBitmap(bitmap: Bitmap): Bitmap? {
        try {
            val bitmap1 = BitmapFactory.decodeResource(
                resources,
                R.drawable.norvirex_logo
            )
            // The footer is 80 px high, and the link text is drawn centred on its width with a
            // baseline at y=30, using the centre alignment from getPaint.
            val footer =
                Bitmap.createBitmap(bitmap.width, 80, Bitmap.Config.ARGB_8888)
            val canvas1 = Canvas(footer)
            var paint = getPaint(
                R.color.black,
                40f,
                getString(R.string.font_sourcesans_pro_regular)
            )
            canvas1.drawText(
                getString(R.string.website_link),
                (canvas1.width / 2).toFloat(),
                30f,
                paint
            )
            val combineBitmap =
                Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.height + bitmap1.height + footer.height + 10,
                    Bitmap.Config.ARGB_8888
                )
            val canvas = Canvas(combineBitmap)
            //fill the whole canvas with the background color
            canvas.drawColor(ContextCompat.getColor(this, R.color.white))
            //draw the logo
            canvas.drawBitmap(
                bitmap1,
                (bitmap.width / 2 - bitmap1.width / 2).toFloat(),
                10f,
                null
            )
            //draw the original bitmap below the logo
            canvas.drawBitmap(
                bitmap,
                0f,
                (bitmap1.height + 20).toFloat(),
                null
            )
            //draw the footer with the website link
            canvas.drawBitmap(
                footer,
                0f,
                (bitmap1.height + bitmap.height + 35).toFloat(),
                null
            )
            return combineBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Loads the typeface from assets on every call and returns a centre-aligned paint, so x
     * coordinates passed to drawText mark the middle of the text.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val font = Typeface.createFromAsset(assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(this, color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = font
        paint.textSize = fontSize
        return paint
    }

    /**
     * Same exit path as the toolbar home button: the splash screen is started when this is the
     * last activity, and RESULT_OK is returned.
     */
    override fun onBackPressed() {
        if (Utils.isLastActivity(this)) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
        // Rebuilds the options menu so that it matches the newly selected tab.
        invalidateOptionsMenu()

        initFragment(tab.position)

        // Collapses the header for tabs that are neither the first nor the last.
        if ((tab.position) > 0 && (tab.position) != binding.tabLayout.tabCount - 1) {
            Logger.d("Pos ${tab.position}")
            Logger.d("count  ${binding.tabLayout.tabCount}")
            scrollToolbarOnDelay()
        }
    }

    fun initFragment(position: Int) {
        when (adapter!!.getFragment(position)) {

            is ReviewsFragmentKt -> {
                scrollToolbarOnDelay()
                // Only the first handling of the reviews fragment passes data to it. The reference
                // is cached even when jsonObject is still null, and later calls skip this block.
                if (reviewsFragmentKt == null) {
                    reviewsFragmentKt =
                        adapter!!.getFragment(position) as ReviewsFragmentKt?

                    if (reviewsFragmentKt != null && jsonObject != null) {
                        reviewsFragmentKt?.setAcademyRatingsData(
                            serviceId,
                            createdById,
                            otherServiceProviderModel?.name ?: "",
                            "OTHER_SERVICE_PROVIDER", false
                        )
                    }

                }


            }
        }
    }

    /**
     * The 100 ms delay lets the page switch settle before the app bar collapses with animation.
     */
    fun scrollToolbarOnDelay() {
        Handler().postDelayed({
            binding.appBarLayout.setExpanded(false, true)
        }, 100)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    fun setRatings(jsonObject: JSONObject?) {
        // optInt returns 0 for a missing key, so a missing total counts as no reviews. For
        // example, rating 4.5 with total_rating 12 shows "4.5/5" and "(12)".
        if (jsonObject != null && jsonObject.optInt("total_rating") > 0) {
            binding.tvRatings.visibility = View.VISIBLE
            binding.tvTotalRatings.visibility = View.VISIBLE
            binding.tvRatings.text = "${jsonObject.optDouble("rating")}/5"
            binding.tvTotalRatings.text =
                "(${jsonObject.optInt("total_rating")})"
        } else {
            // Only the score is hidden; the count view keeps its visibility and shows the
            // no-reviews text instead.
            binding.tvRatings.visibility = View.GONE
            binding.tvTotalRatings.text = getString(R.string.no_reviews)
        }
    }

    fun setTitleSpan(title: String) {
        titleSpan = SpannableString(title)
        val tf = TypefaceSpan(this, getString(R.string.font_roboto_slab_regular))
        // The span covers the whole name, and setTitleCollapse shows this span while the bar is
        // collapsed.
        titleSpan!!.setSpan(tf, 0, titleSpan!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun onStop() {
        // Hidden here because the cancelled request will not clear it; detailsDialog stays set so
        // that onRestart can tell a request was pending.
        Utils.hideProgress(detailsDialog)
        // The pending details call is cancelled by the same tag used in enqueue, so no response is
        // handled after the screen stops; onRestart asks again.
        ApiCallManager.cancelCall("getOtherServiceProviderDetails")
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        // Asks again for the details whose request onStop cancelled.
        if (detailsDialog != null) getServiceDetailsApi()
    }

}
