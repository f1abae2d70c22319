/*
 * Shows a marketplace landing screen whose texts, plan cards, statement cards, testimonials and
 * tips all come from one landing-page request. onCreate sets up the lists, starts that request in
 * English and then wires the buttons; the language menu item runs the same request again with
 * another language code. Gson parses the response into marketLandingData, which the help button,
 * setTestimonial and setTips read later, so they only work after a fetch has succeeded. Each
 * successful fetch then makes a second request for the active users of the city. The selling
 * buttons check whether the market is enabled for the country and pick the next screen from the
 * is_payment_flag field.
 */
package com.norvirex.norvirex.marketplace

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SnapHelper
import androidx.viewpager.widget.PagerAdapter
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.checkMarketCountryEnable
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CarouselEffectTransformer
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.GravitySnapHelper
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityWhatIsMarketBinding
import com.norvirex.norvirex.marketplace.adapter.MarketPlacePlanAdapter
import com.norvirex.norvirex.marketplace.model.MarketLandingData
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Testimonials
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

class ActivityWhatsInMarketKt : BaseActivity() {
    /**
     * Stays null until a response has a non-empty plan list; the plan click listener and the
     * continue button read it, and each such fetch replaces it with a new adapter.
     */
    var planAdapter: MarketPlacePlanAdapter? = null
    /**
     * Tracks which language the menu item last requested, so the next tap can switch to the other
     * code and title.
     */
    private var isHindi = false
    lateinit var binding: ActivityWhatIsMarketBinding
    /**
     * Holds the progress dialog of the latest fetch, which the fetch's callback hides in both
     * branches; other code can read it but only this class assigns it.
     */
    var dialog: Dialog? = null
        private set
    /**
     * Parsed landing response: null before the first successful fetch, replaced on every language
     * switch.
     */
    var marketLandingData: MarketLandingData? = null

    /**
     * The binding must be inflated before initData touches views; the fetch is asynchronous, so
     * the listeners are in place before its callback fills the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWhatIsMarketBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        getMarketPlacePlanData("en")
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        // The listener reads planAdapter when the tap happens, so after a language switch the tap
        // reaches the newly created adapter, which marks the plan at that position as selected.
        binding.rvPostPlans.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                planAdapter!!.onPlanSelect(position)
            }
        })

        binding.btnStartSelling.setOnClickListener {
            // Guests only see a login warning; no availability check or navigation happens.
            if (NorviRex.getApp().isGuestUser) {
                this@ActivityWhatsInMarketKt.showBottomWarningBar(getString(R.string.please_login_msg))
            } else {
                // The next screen depends on is_payment_flag in the check's response; optBoolean
                // returns false when the key is missing, which leads to the category screen.
                this@ActivityWhatsInMarketKt.checkMarketCountryEnable(object : OnCallBackResponse {
                    override fun doOnSuccess(response: Any?) {
                        if ((response as BaseResponse).jsonObject.optBoolean("is_payment_flag")) {
                            val intentActivityChooseCategory = Intent(
                                this@ActivityWhatsInMarketKt, ActivityChooseMarketPlacePlan::class.java
                            )
                            // Opens the plan chooser with -1 as market_place_id, plan-select mode
                            // on, and the current user's seller id.
                            intentActivityChooseCategory.putExtra("market_place_id", -1)

                            intentActivityChooseCategory.putExtra(
                                "is_plan_select_mode", true
                            )
                            intentActivityChooseCategory.putExtra(
                                "seller_id",
                                NorviRex.getApp().currentUser.sellerId
                            )
                            startActivity(intentActivityChooseCategory)
                            Utils.activityChangeAnimationSlide(this@ActivityWhatsInMarketKt, true)
                        } else {
                            val intentActivityChooseCategory = Intent(
                                this@ActivityWhatsInMarketKt,
                                ActivityChooseCategoryKt::class.java
                            )
                            startActivity(intentActivityChooseCategory)
                            Utils.activityChangeAnimationSlide(this@ActivityWhatsInMarketKt, true)
                        }
                    }

                    // An error from the availability check leaves the user on this screen without
                    // any message.
                    override fun doOnError(err: Any?) {

                    }
                }, true)

            }
        }
        binding.btnContinue.setOnClickListener {
            // A failure while logging the analytics event is caught and printed, so it cannot
            // block the rest of the click handler.
            try {
                FirebaseHelper.getInstance(this).logEvent("post_ad_market_intro")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The flow here matches btnStartSelling except that, when payment is flagged, it goes
            // straight to the category screen carrying the selected plan.
            if (NorviRex.getApp().isGuestUser) {
                this.showBottomWarningBar(getString(R.string.please_login_msg))
            } else {
                this@ActivityWhatsInMarketKt.checkMarketCountryEnable(object : OnCallBackResponse {
                    override fun doOnSuccess(response: Any?) {
                        if ((response as BaseResponse).jsonObject.optBoolean("is_payment_flag")) {
                            // If no plans were loaded, the tap does nothing in the payment case.
                            if (planAdapter?.data != null) {
                                val intent = Intent(
                                    this@ActivityWhatsInMarketKt, ActivityChooseCategoryKt::class.java
                                )
                                // Sends the planId of the item at the adapter's selectedPos, with
                                // market_place_id -1, is_tournament_edit false and is_upgrade_plan
                                // true.
                                intent.putExtra(
                                    "extra_plan_id",
                                    planAdapter?.data!![planAdapter?.selectedPos!!].planId
                                )
                                intent.putExtra("market_place_id", -1)
                                intent.putExtra("is_tournament_edit", false)
                                intent.putExtra("is_upgrade_plan", true)
                                startActivity(intent)
                                Utils.activityChangeAnimationSlide(this@ActivityWhatsInMarketKt, true)

                            }
                        } else {
                            val intentActivityChooseCategory = Intent(
                                this@ActivityWhatsInMarketKt,
                                ActivityChooseCategoryKt::class.java
                            )
                            startActivity(intentActivityChooseCategory)
                            Utils.activityChangeAnimationSlide(this@ActivityWhatsInMarketKt, true)
                        }
                    }

                    override fun doOnError(err: Any?) {

                    }
                }, true)


            }
        }

        // Reuses the start-selling handler, so both buttons share the guest check and the routing.
        binding.btnPostAd.setOnClickListener {
            binding.btnStartSelling.callOnClick()
        }
        // Before the first fetch marketLandingData is null and the URL counts as empty, so the tap
        // does nothing until a response supplies a help link.
        binding.tvHelpTextButton.setOnClickListener {
            if (!marketLandingData?.helpButtonUrl.isNullOrEmpty()){
                openDefaultAppBrowser(marketLandingData?.helpButtonUrl)
            }
        }
    }

    fun initData() {
        binding.rvPostPlans.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMarketStatements.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Nested scrolling is turned off for both horizontal lists.
        binding.rvPostPlans.isNestedScrollingEnabled = false
        binding.rvMarketStatements.isNestedScrollingEnabled = false

        // A RecyclerView that already has an OnFlingListener makes SnapHelper.attachToRecyclerView
        // throw IllegalStateException, so the slot is cleared before each snap helper is attached.
        binding.rvMarketStatements.onFlingListener = null
        // Snaps the statement cards so that an item lines up with the start edge after a fling.
        val snapHelperStart: SnapHelper =
            GravitySnapHelper(Gravity.START, false)
        snapHelperStart.attachToRecyclerView(binding.rvMarketStatements)

        binding.rvPostPlans.onFlingListener = null
        val snapHelperStartPlan: SnapHelper =
            GravitySnapHelper(Gravity.START, false)
        snapHelperStartPlan.attachToRecyclerView(binding.rvPostPlans)
        // Assumes the activity theme provides an action bar and fails otherwise.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        // This fixed title stays only until a response sets screenHeader as the title.
        title = getString(R.string.what_is_market_place)
    }

    /**
     * Hides the share item and shows the language item from the shared menu resource.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        menu.findItem(R.id.action_share).isVisible = false
        val itemHindi = menu.findItem(R.id.action_lang)
        itemHindi.isVisible = true
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            // Example: the first tap sets isHindi true, changes the item title to the English
            // label and fetches with "hn"; the next tap restores an underlined Hindi label and
            // fetches with "en".
            R.id.action_lang -> {
                if (!isHindi) {
                    isHindi = true
                    item.title = getString(R.string.english)
                    getMarketPlacePlanData("hn")
                } else {
                    isHindi = false
                    val underlineHindi = Utils.getUnderLineText(
                        this@ActivityWhatsInMarketKt,
                        getString(R.string.hindi), getString(R.string.hindi)
                    )
                    item.title = underlineHindi!!
                    getMarketPlacePlanData("en")
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Guests take the city id from app preferences and signed-in users from the current user; the
     * local database maps that city to a country id, which goes into the request with the device
     * id, access token and language.
     */
    fun getMarketPlacePlanData(language: String?) {

        val cityId = if (NorviRex.getApp().isGuestUser) {
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!.getInteger("pref_city_id")
        } else {
            NorviRex.getApp().currentUser.cityId
        }

        // The progress dialog is shown before the request is queued and hidden first thing in
        // either callback branch.
        dialog = Utils.showProgress(this, true)
        val call = NorviRex.apiClient.getMarketPlaceLandingPage(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            NorviRex.getApp().database.getCountryIdFromCityId(cityId), language
        )
        ApiCallManager.enqueue("getMarketPlacePlanData", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // On error the screen keeps whatever it showed before, and only a long toast with
                // the message appears.
                if (err != null) {
                    Utils.hideProgress(dialog)
                    Logger.d("err $err")
                    Utils.showToast(this@ActivityWhatsInMarketKt, err.message, Toast.LENGTH_LONG, false)
                    return
                } else {
                    Utils.hideProgress(dialog)
                    val joResponse = response!!.jsonObject
                    Logger.d("getMarketPlacePlanData $joResponse")
                    try {
                        val gson = Gson()
                        // Gson maps the whole response object; every view binding below reads from
                        // this parsed instance.
                        marketLandingData = gson.fromJson(
                            joResponse.toString(), MarketLandingData::class.java
                        )
                        title = marketLandingData?.screenHeader
                        binding.tvTextOne.text = marketLandingData?.postAdTitle
                        binding.btnPostAd.text = marketLandingData?.postAdButtonText

                        binding.tvPlanHeader.text = marketLandingData?.planCardTitle
                        binding.btnContinue.text = marketLandingData?.planCardButtonText

                        binding.tvHelpText.text = marketLandingData?.helpText

                        binding.tvHelpTextButton.text = marketLandingData?.helpButtonText
                        binding.btnStartSelling.text = marketLandingData?.footerButtonText

                        // A non-empty plan list shows the plans block with a fresh full-width
                        // adapter; an empty one hides the block.
                        val marketPlans = marketLandingData?.planCardData
                        if (marketPlans!!.isNotEmpty()) {
                            binding.lnrPlans.visibility = View.VISIBLE
                            planAdapter =
                                MarketPlacePlanAdapter(
                                    R.layout.raw_market_place_plan,
                                    this@ActivityWhatsInMarketKt,
                                    marketPlans,
                                    true
                                )
                            planAdapter?.isSetWidth = true
                            binding.rvPostPlans.adapter = planAdapter

                        } else {
                            binding.lnrPlans.visibility = View.GONE
                        }

                        // Statement cards are only replaced when the list is non-empty; an empty
                        // list leaves the current adapter and visibility as they were.
                        if (marketLandingData?.postAdCards!!.isNotEmpty()) {
                            binding.rvMarketStatements.adapter =
                                StatementAdapter(
                                    R.layout.raw_market_statement,
                                    marketLandingData?.postAdCards!!
                                )
                        }
                        // These read marketLandingData, so they must run after the assignment
                        // above; the city id found at the start of the fetch is sent as text for
                        // the active-user request.
                        setTestimonial()
                        setTips()
                        getActiveUserOfCity(cityId.toString())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Skips the request for a null or blank id; errors are only logged, and the screen is left
     * unchanged.
     */
    fun getActiveUserOfCity(cityIds: String?) {
        if (cityIds == null || cityIds.isBlank())
            return

        val call = NorviRex.apiClient.getCityWithActiveUsers(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            cityIds
        )
        ApiCallManager.enqueue("getCityWithActiveUsers", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    return
                } else {
                    // The Gson JsonArray in data is serialized and parsed again as an org.json
                    // JSONArray, because City is built from an org.json object.
                    val jsonArray = response!!.data as JsonArray
                    Logger.d("getCityWithActiveUsers $jsonArray")
                    try {
                        val cityList = JSONArray(jsonArray.toString())
                        // Every entry makes the label visible and overwrites its text, so with
                        // several cities the last one shows, and an empty array leaves the label
                        // untouched.
                        for (n in 0 until cityList.length()) {
                            val city = City(cityList.optJSONObject(n))

                            binding.tvActiveUsers.visibility = View.VISIBLE
                            // The format string gets the active-user count as text and the city
                            // name.
                            binding.tvActiveUsers.text = getString(
                                R.string.registered_users_in_ciy,
                                city.activeUsers.toString(),
                                city.cityName
                            )
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Needs marketLandingData to be set, and fails if it is null; the title is bound even when the
     * section is then hidden.
     */
    fun setTestimonial() {
        val testimonialList =
            marketLandingData!!.testimonials
        binding.tvTestimonialTitle.text = marketLandingData!!.testimonialsTitle
        if (testimonialList != null && testimonialList.isNotEmpty()) {
            binding.lnrTestimonial.visibility = View.VISIBLE
            val adapter = MyFragmentPagerAdapter(testimonialList)
            binding.pagerTestimonial.adapter = adapter
            // A page limit equal to the list size keeps every testimonial page instantiated, for
            // example all five pages when there are five.
            binding.pagerTestimonial.offscreenPageLimit = testimonialList.size
            binding.pagerTestimonial.clipToPadding = false

            // The indicator is bound to the pager but stays hidden for testimonials.
            binding.indicator.setViewPager(binding.pagerTestimonial)
            binding.indicator.visibility = View.GONE
            // 30 dp of side padding converted with the screen density, for example 90 px per side
            // at density 3.0; with clipToPadding off, the neighbouring cards peek in at the edges.
            binding.pagerTestimonial.setPadding(
                (30 * Utils.getScreenDensity(this)).toInt(), 0, (30 * Utils.getScreenDensity(
                    this
                )).toInt(), 0
            )
            // The false argument keeps the normal drawing order while the carousel transformer
            // styles each page by its scroll position.
            binding.pagerTestimonial.setPageTransformer(
                false,
                CarouselEffectTransformer(this, false)
            )
        } else {
            binding.lnrTestimonial.visibility = View.GONE
        }
    }


    /**
     * Follows setTestimonial, but the tips indicator is attached and kept visible, and no padding
     * or transformer is applied.
     */
    fun setTips() {
        val tipsList = marketLandingData!!.getBestData

        binding.tvTipsTitle.text = marketLandingData!!.tipsTitle
        if (tipsList != null && tipsList.isNotEmpty()) {
            binding.lnrTips.visibility = View.VISIBLE
            val adapter = TipsPagerAdapter(tipsList)
            binding.pagerTips.adapter = adapter
            binding.pagerTips.offscreenPageLimit = tipsList.size
            binding.pagerTips.clipToPadding = false
            binding.tipsIndicator.attachToPager(binding.pagerTips)
            binding.tipsIndicator.visibility = View.VISIBLE
        } else {
            binding.lnrTips.visibility = View.GONE
        }

    }

    /**
     * Each tip is an image URL shown on its own page; getCount fails if the list is null.
     */
    inner class TipsPagerAdapter(var tips: List<String>?) : PagerAdapter() {
        override fun getCount(): Int {
            return tips!!.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(this@ActivityWhatsInMarketKt)
            val layout = inflater.inflate(R.layout.raw_tips_curved, container, false)

            val ivTips = layout.findViewById<SquaredImageView>(R.id.ivTips)

            // An empty URL string shows the default drawable instead of loading from the network.
            if (Utils.isEmptyString(tips!![position])) {
                ivTips.setImageResource(R.drawable.default_player)
            } else {
                Utils.setImageFromUrl(
                    this@ActivityWhatsInMarketKt,
                    tips!![position],
                    ivTips,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }

            // Under the PagerAdapter contract the inflated view is both added to the container and
            // returned as the page key, which is why isViewFromObject compares by identity and
            // destroyItem removes that same view.
            container.addView(layout)
            return layout
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

    }

    /**
     * Builds one testimonial card per page from plain inflated views, using the same add, return
     * and remove pattern as TipsPagerAdapter.
     */
    inner class MyFragmentPagerAdapter(var testimonials: List<Testimonials>?) : PagerAdapter() {
        override fun getCount(): Int {
            return testimonials!!.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(this@ActivityWhatsInMarketKt)
            val layout = inflater.inflate(R.layout.raw_testimonial_curved, container, false)

            val tvPlayerName = layout.findViewById<TextView>(R.id.tvPlayerName)
            val tvReview = layout.findViewById<TextView>(R.id.tvReview)
            val ratingBar = layout.findViewById<RatingBar>(R.id.ratingBar)
            val ivProTag = layout.findViewById<ImageView>(R.id.ivProTag)
            val imgPlayer = layout.findViewById<CircleImageView>(R.id.imgPlayer)

            val testimonials = testimonials!![position]
            // The pro tag appears only when isPlayerPro equals 1; null and any other value hide
            // it.
            ivProTag.visibility =
                if (testimonials.isPlayerPro != null && testimonials.isPlayerPro == 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // An empty photo value shows the default avatar; otherwise the photo loads with the
            // "m" and "user_profile/" arguments.
            if (Utils.isEmptyString(testimonials.profilePhoto)) {
                imgPlayer.setImageResource(R.drawable.default_player)
            } else {
                Utils.setImageFromUrl(
                    this@ActivityWhatsInMarketKt, testimonials.profilePhoto, imgPlayer,
                    true, true, -1, false, null, "m", "user_profile/"
                )
            }
            tvPlayerName.text = testimonials.name
            // The rating must be non-null; it sets both the star count and the filled amount, so a
            // rating of 4 shows four stars, all filled.
            val rating = testimonials.rating!!
            ratingBar.numStars = rating
            ratingBar.rating = rating.toFloat()
            // The review body is rendered as HTML, so markup in bodyContent shows up as
            // formatting.
            tvReview.text = Html.fromHtml(testimonials.bodyContent)
            // Tapping the avatar opens the same photo value full screen.
            imgPlayer.setOnClickListener { Utils.showFullImage(this@ActivityWhatsInMarketKt, testimonials.profilePhoto) }

            container.addView(layout)
            return layout
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }
    }

    /**
     * Shows each statement string as HTML on a card, with a swipe animation on every card.
     */
    inner class StatementAdapter(layoutResId: Int, data: List<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
        /**
         * Computed once when the adapter is created with integer arithmetic, for example a 1080 px
         * wide screen gives 1080 * 84 / 100 = 907 px.
         */
        var width = (resources.displayMetrics.widthPixels * 84) / 100


        override fun convert(holder: BaseViewHolder, statement: String?) {
            // Each bound card gets this fixed width, so part of the next card shows beside it in
            // the horizontal list.
            holder.getView<CardView>(R.id.cardView)
                .layoutParams.width = width
            holder.setText(R.id.tvStatement, Html.fromHtml(statement))

            val animationView = holder.getView<LottieAnimationView>(R.id.animationView)
            // The animation is loaded for every bound card, and any exception is swallowed so that
            // a failed load still leaves the statement text bound.
            try {
                Utils.setLottieAnimation(
                    this@ActivityWhatsInMarketKt,
                    animationView,
                    "https://media.sportsapp.example/android_resources/swipe_hand_right_to_left.json"
                )
            } catch (e: Exception) {

            }

        }
    }

}
