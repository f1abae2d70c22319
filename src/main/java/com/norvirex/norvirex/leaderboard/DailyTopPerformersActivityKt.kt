/*
 * Shows a leaderboard screen with two tabs, leather ball and tennis ball, each backed by its own
 * DailyTopPerformersFragmentKt. onCreate calls getTopPerformersFilter once the network is
 * available. A successful response fills the filter lists and the default over selections. A deep
 * link or intent extras may then override those selections before initPageControls builds the
 * pager. Selecting a tab lazily hands the shared filter state to that tab's fragment and requests
 * the bottom banner ad. onStop and onStart use two flags to cancel an unfinished filter request
 * and send it again.
 */
package com.norvirex.norvirex.leaderboard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.handlePromotionRedirection
import com.norvirex.android.util.setBrandPromotionViewAndClick
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBrandAd
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.ads.OnAdListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityChLeaderBoardBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PromotionAdModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import androidx.core.content.res.ResourcesCompat
import java.util.Calendar
import org.json.JSONException

/**
 * Listens to its own tab layout and also receives language choices through
 * InsightsFilter.onApplyFilter.
 */
class DailyTopPerformersActivityKt : MultiLingualBaseActivity(), TabLayout.OnTabSelectedListener, InsightsFilter {
    lateinit var binding : ActivityChLeaderBoardBinding
    var linkText: String? = null
    val RC_FILTER = 501
    lateinit var adapter: CommonPagerAdapter
    /**
     * Stays null unless the intent carries "extra_init_date"; it is passed unchanged to each
     * fragment in initFragment.
     */
    var selectedDate: String?=null
    /**
     * Set in three places, each later one winning: the server's default entry, deep link segment
     * 6, then the "overs" intent extra in initPageControls.
     */
    var selectedTennisOver: String?=null
    var selectedLeatherOver: String?=null
    var isQuiz: Boolean = true
    /**
     * Stays null until its tab is first selected, because initFragment caches the adapter's
     * fragment only then; shareBitmap and onActivityResult skip a null reference.
     */
    var leatherBall: DailyTopPerformersFragmentKt?=null
    var tennisBall: DailyTopPerformersFragmentKt?=null
    /**
     * Tab index opened after setup (0 leather, 1 tennis), read from the "position" extra and 0
     * when absent.
     */
    var position = 0
    /**
     * These four lists are only appended to, once per successful filter response, and are never
     * cleared.
     */
    val filterTennisOverSlotData = ArrayList<FilterModel>()
    val filterLeatherOverSlotData = ArrayList<FilterModel>()
    val filterWeeklyData = ArrayList<FilterModel>()
    val filterMonthlyData = ArrayList<FilterModel>()
    /**
     * Keeps "" unless the "extra_time_filter" extra or deep link segment 1 supplies a value.
     */
    var timeFilter: String? = ""
    var promotionAdModel: PromotionAdModel?=null
    /**
     * Pending is true from the moment the request is sent until its callback runs; cancelled
     * records that onStop cut it off, so onStart knows to send it again.
     */
    private var filterRequestPending = false
    private var filterRequestCancelled = false
    /**
     * The binding must be inflated before anything touches views, since getTopPerformersFilter and
     * the no-internet view both use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityChLeaderBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        title = getString(R.string.title_daily_top_performers)
        supportActionBar?.elevation = 0.0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (intent.hasExtra("extra_time_filter"))
            timeFilter = intent.getStringExtra("extra_time_filter")
        // When offline, the app bar is hidden and the retry lambda calls getTopPerformersFilter,
        // which makes the app bar visible again.
        if (!Utils.isNetworkAvailable(this)) {
            binding.appBarLayout.visibility = View.GONE
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab) {
                getTopPerformersFilter()
            }
        } else {
            getTopPerformersFilter()
        }
        val fragmentManager=supportFragmentManager
        // The brand ad is requested whatever the network state.
        this.showBrandAd(fragmentManager, "top_performers")
    }

    /**
     * Runs only from a successful filter response, so intent extras read here override both the
     * server defaults and the deep link. For example, "overs" = "20" sets both tennis and leather
     * selections to "20".
     */
    fun initPageControls() {
        if (intent.hasExtra("extra_init_date")) {
            selectedDate = intent.extras?.getString("extra_init_date")
            selectedTennisOver = intent.extras?.getString("overs")
            selectedLeatherOver = intent.extras?.getString("overs")
            position = intent.extras?.getInt("position")?:0
        }
        binding.layoutNoInternet.root.visibility = View.GONE
        val fragmentManager = supportFragmentManager
        // Fragments are added in the order leather then tennis, which fixes the tab indexes used
        // by initFragment and shareBitmap.
        adapter = CommonPagerAdapter(fragmentManager, binding.tabLayout.tabCount)
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        adapter.addFragment(DailyTopPerformersFragmentKt(), getString(R.string.leather_ball))
        adapter.addFragment(DailyTopPerformersFragmentKt(), getString(R.string.tennis_ball))
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.pager.adapter = adapter
        // With the limit equal to the page count, both fragments stay alive while the user
        // switches tabs.
        binding.pager.offscreenPageLimit = adapter.count
        binding.tabLayout.addOnTabSelectedListener(this)
        // setupWithViewPager creates the tabs from the adapter titles, so it runs after both
        // fragments are added.
        binding.tabLayout.setupWithViewPager(binding.pager)


        // Acts only after setBanner has stored a model, and logs the tap as a click (view 0, click
        // 1).
        binding.ivBanner.setOnClickListener {
            promotionAdModel?.let {
                this.handlePromotionRedirection(
                    it, "TOP_PERFORMERS")
                checkIsLogImpression(0, 1)
                try {
                    FirebaseHelper.getInstance(this).logEvent("dtp_banner_tap")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The page switch is delayed 500 ms after pager setup; with position 1 the tennis tab
        // opens and onTabSelected initializes it.
        Handler().postDelayed({binding.pager.currentItem = position},500)
    }
    /**
     * Called on every tab selection through initFragment, and only when ads are allowed.
     */
    fun initTopPerformersAd() {
        if (checkAllowToDisplayAds()) {
            AdsManager(this).run {
                showBannerAds(
                    this@DailyTopPerformersActivityKt,
                    binding.viewAd.root,
                    NorviRex.getApp().database.getAdPlacementConfig("top_performer_bottom_sticky"),
                    object : OnAdListener {
                        override fun onAdLoaded() {
                            try {
                                // Posting waits for layout so the ad holder height is measured.
                                // The content is then padded by that height plus 4 dp so the
                                // sticky ad does not cover it.
                                binding.viewAd.lnrAdHolder.post {
                                    binding.mainLayoutForTab.setPadding(
                                        0,
                                        0,
                                        0,
                                        binding.viewAd.lnrAdHolder.height + Utils.convertDp2Pixels(
                                            this@DailyTopPerformersActivityKt,
                                            4
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // On failure nothing changes, so the content keeps whatever padding it
                        // already had.
                        override fun onAdFail() {
                        }
                    })
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Re-requests only if onStop interrupted a request that had not yet answered.
        if (filterRequestCancelled) {
            filterRequestCancelled = false
            getTopPerformersFilter()
        }
    }

    override fun onStop() {
        // Cancels the filter request by its tag, so a late response does not reach a stopped
        // activity. onStart requests it again if it had not finished.
        if (filterRequestPending) filterRequestCancelled = true
        // The call is cancelled by the same tag used in getTopPerformersFilter; if nothing is
        // pending, only the call is cancelled.
        ApiCallManager.cancelCall("getTopPerformersFilter")
        super.onStop()
    }
    /**
     * Sends the device id, the access token and the current calendar year as a decimal string,
     * with a progress dialog shown until the callback.
     */
    fun getTopPerformersFilter() {

        binding.appBarLayout.visibility = View.VISIBLE
        filterRequestPending = true
        val pd = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getTopPerformersFilter", NorviRex.apiClient.getTopPerformersFilter(Utils.udid(this), NorviRex.getApp().getAccessToken(), Calendar.getInstance().get(Calendar.YEAR).toString()),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    filterRequestPending = false
                    Utils.hideProgress(pd)
                    // On error the pager is never built, because initPageControls runs only on the
                    // success path.
                    if (err != null) {
                        Logger.d("err " + err)
                        showBottomErrorBar(this@DailyTopPerformersActivityKt,
                            err.message)
                    } else {
                        try {
                            val jsonResp = baseResponse!!.jsonObject
                            Logger.d("getTopPerformersFilter: $jsonResp")
                            val gson = Gson()

                            if (jsonResp != null) {
                                run {
                                    // Each entry maps "text" to name, "value" to id, and
                                    // "is_default" == 1 to isCheck. If two entries are defaults,
                                    // the later id ends up in selectedTennisOver.
                                    val dataArray = jsonResp.optJSONArray("tennis")
                                    if (dataArray != null && dataArray.length() > 0) {
                                        for (i in 0 until dataArray.length()) {
                                            val filterModel = FilterModel()
                                            filterModel.name = dataArray.optJSONObject(i).optString("text")
                                            filterModel.id = dataArray.optJSONObject(i).optString("value")
                                            filterModel.isCheck = dataArray.optJSONObject(i).optInt("is_default")== 1
                                            filterTennisOverSlotData.add(filterModel)
                                            if (filterModel.isCheck)
                                                selectedTennisOver = filterModel.id
                                        }
                                    }
                                    val dataArray1 = jsonResp.optJSONArray("leather")
                                    if (dataArray1 != null && dataArray1.length() > 0) {
                                        for (i in 0 until dataArray1.length()) {
                                            val filterModel1 = FilterModel()
                                            filterModel1.name = dataArray1.optJSONObject(i).optString("text")
                                            filterModel1.id = dataArray1.optJSONObject(i).optString("value")
                                            filterModel1.isCheck = dataArray1.optJSONObject(i).optInt("is_default")== 1
                                            filterLeatherOverSlotData.add(filterModel1)
                                            if (filterModel1.isCheck)
                                                selectedLeatherOver = filterModel1.id
                                        }
                                    }
                                    // Weekly and monthly entries record isCheck but set no
                                    // selection field.
                                    val dataArray2 = jsonResp.optJSONArray("week_filter")
                                    if (dataArray2 != null && dataArray2.length() > 0) {
                                        for (i in 0 until dataArray2.length()) {
                                            val filterModel1 = FilterModel()
                                            filterModel1.name = dataArray2.optJSONObject(i).optString("text")
                                            filterModel1.id = dataArray2.optJSONObject(i).optString("value")
                                            filterModel1.isCheck = dataArray2.optJSONObject(i).optInt("is_default")== 1
                                            filterWeeklyData.add(filterModel1)
                                        }
                                    }
                                    val dataArray3 = jsonResp.optJSONArray("month_filter")
                                    if (dataArray3 != null && dataArray3.length() > 0) {
                                        for (i in 0 until dataArray3.length()) {
                                            val filterModel1 = FilterModel()
                                            filterModel1.name = dataArray3.optJSONObject(i).optString("text")
                                            filterModel1.id = dataArray3.optJSONObject(i).optString("value")
                                            filterModel1.isCheck = dataArray3.optJSONObject(i).optInt("is_default")== 1
                                            filterMonthlyData.add(filterModel1)
                                        }
                                    }
                                    // Both lists are reversed after parsing, so server order [A,
                                    // B, C] is stored as [C, B, A].
                                    filterWeeklyData.reverse()
                                    filterMonthlyData.reverse()

                                }

                            }

                            // Deep link path: segment 1 is the time filter, segment 6 the overs
                            if (intent.data != null && intent.data?.pathSegments?.isEmpty() == false && intent.data!!.pathSegments.size > 6) {
                                val equalStr = intent.data!!.pathSegments

                                timeFilter = equalStr[1]
                                selectedTennisOver = equalStr[6]
                                selectedLeatherOver = equalStr[6]
                            }


                            // Runs after the lists are filled, so the fragments receive populated
                            // over-slot data.
                            initPageControls()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        // The share item is forced visible whatever the menu resource declares.
        menu.findItem(R.id.action_share).isVisible = true
        return super.onCreateOptionsMenu(menu)
    }

    override fun onBackPressed() {
        // The caller always receives RESULT_OK, then the slide finish runs before the event is
        // logged.
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)
        try {
            FirebaseHelper.getInstance(this).logEvent("top_performer_back_click","no_of_performers","changeDate")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_share -> {
                linkText = "https://norvirex.com/daily-top-performers"
                linkText = linkText!!.replace(" ", "-")
                shareView()
            }

            R.id.action_info->{
                showInfo()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun showInfo() {
        Utils.showAlertNew(this,getString(R.string.title_daily_top_performers),getString(R.string.info_msg_daily_top_performers),getString(R.string.top_performers_popup_info),true,4, getString(R.string.btn_ok),"",null,false)
    }

    fun shareView() {
        shareBitmap()
    }

    /**
     * Takes the bitmap and message from the fragment on the current page: index 1 is tennis, index
     * 0 is leather. If that fragment is not cached yet or returns no bitmap, nothing is shared.
     */
    fun shareBitmap() {
        try {
            var mBitmap: Bitmap?=null
            var shareMessage: String? = ""
            val tennisTopPerformer = tennisBall
                if (binding.pager.currentItem==1&&tennisTopPerformer!=null)
                {
                    mBitmap = tennisTopPerformer.getShareBitmap()
                    shareMessage = tennisTopPerformer.getShareMessage()
                }
                else if (binding.pager.currentItem==0)
                {
                    val leatherTopPerformer = leatherBall
                    if (leatherTopPerformer!=null)
                    {
                        mBitmap = leatherTopPerformer.getShareBitmap()
                        shareMessage = leatherTopPerformer.getShareMessage()
                    }
                }

            mBitmap?.let {
                // The share sheet starts 200 ms later with the captured bitmap and message.
                Handler().postDelayed({
                Utils.startShare(this, it, "image/*", "Share Via", shareMessage, true, getString(R.string.title_daily_top_performers), getString(R.string.title_daily_top_performers))
            },200)}

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Keeps the pager in step with the tab, then initializes that tab's fragment; the tab must not
     * be null.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        binding.pager.currentItem = tab!!.position
        initFragment(tab.position)
        invalidateOptionsMenu()
        invalidateOptionsMenu()
    }
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
    /**
     * On the first visit to a tab, its fragment gets the ball type, over-slot list, date, selected
     * over and time filter. Later visits only refresh its banner. The ad request runs in every
     * case.
     */
    fun initFragment(position: Int) {
        when (position) {
            0 -> {
                if (leatherBall==null) {
                    leatherBall = adapter.getFragment(position) as DailyTopPerformersFragmentKt?
                    leatherBall?.setDTPData("LEATHER",filterLeatherOverSlotData,selectedDate,selectedLeatherOver,timeFilter)
                }
                else {
                    leatherBall?.setBannerMedia()
                }
            }
            1 -> {
                if (tennisBall==null) {
                    tennisBall = adapter.getFragment(position) as DailyTopPerformersFragmentKt?
                    tennisBall?.setDTPData("TENNIS",filterTennisOverSlotData,selectedDate,selectedTennisOver,timeFilter)
                }
                else{
                    tennisBall?.setBannerMedia()
                }
            }
            }
            initTopPerformersAd()
        }

    /**
     * Called by the title assignment in onCreate. It spans the font over the whole title and hands
     * the text to Utils.findTextViewTitle; without an action bar it falls back to the default
     * behavior.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val typef: Typeface? = ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular)
            val mNewTitle = SpannableString(title)
            mNewTitle.setSpan(
                typef, 0, mNewTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = mNewTitle
            Utils.findTextViewTitle(mNewTitle.toString(), supportActionBar,this)
        } else {
            super.setTitle(title)
        }
    }
    /**
     * The id must not be null; the language is applied and the info dialog is shown again.
     */
    override fun onApplyFilter(id: Int?, type: String?) {
        Utils.setMultiLang(this, id!!)
        showInfo()
    }
    /**
     * Only RESULT_OK results are forwarded, and only to fragments already cached, so a tab not yet
     * opened misses them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            leatherBall?.onActivityResultChild(requestCode,resultCode,data)
            tennisBall?.onActivityResultChild(requestCode,resultCode,data)
        }
    }

    /**
     * The model is stored for the banner click handler. The banner shows, and a view impression is
     * logged, only when media is non-empty.
     */
    fun setBanner(promotionAdModel: PromotionAdModel?) {
        this.promotionAdModel = promotionAdModel
        Logger.d(" bannerUrl ${promotionAdModel?.media} redirectionUrl ${promotionAdModel?.redirectionUrl}")

        if (!Utils.isEmptyString(promotionAdModel?.media)) {
            binding.ivBanner.visibility = View.VISIBLE
            Utils.setImageFromUrl(
                this,
                promotionAdModel?.media,
                binding.ivBanner,
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
            checkIsLogImpression(1,0)


        } else binding.ivBanner.visibility = View.GONE
    }

    /**
     * Reports impressions only for brand promotions (isBrandPromotion == 1); the two flags tell a
     * view (1, 0) from a click (0, 1).
     */
    fun checkIsLogImpression(isView: Int, isClick:Int) {
        if (promotionAdModel?.isBrandPromotion == 1) {
            this.setBrandPromotionViewAndClick(promotionAdModel,"top_performers",isView,isClick)
        }
    }
}
