/*
 * Shows a paged leaderboard of table toppers in a RecyclerView, filtered by the ball type passed
 * to newInstance and by type, time and location filters that the host activity supplies.
 * setFilterType stores the filters, builds the header labels, then starts a first-page request and
 * a sponsor-banner request. getDailyTopPerformers turns each JSON row into a TableTopper, mixes in
 * banner-ad rows, and either builds a new adapter or replaces or appends its data. It then adds
 * one challenges row once that data arrives. The load-more callback asks for the next page, and
 * getShareBitmap draws the visible rows between a logo, a header and a footer for sharing.
 */
package com.norvirex.norvirex.leaderboard

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.flashbar.Flashbar
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.getChallengesDataForLeaderboard
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentDailyTopPerformersBinding
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.ChallengesData
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PromotionAdModel
import com.norvirex.norvirex.model.TableTopper
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONException
import retrofit2.Call
import java.util.Locale

class TableToppersFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Request code for the filter screen; nothing in this class reads it.
     */
    private val RC_FILTER_DTP = 5
    private var baseResponse: BaseResponse? = null
    /**
     * Stays false until the first leaderboard response has been handled, so onLoadMoreRequested
     * cannot start paging before the first page exists.
     */
    private var loadmore = false
    internal var tableToppersAdapterKt: TableToppersAdapterKt? = null
    internal val tableToppers: ArrayList<TableTopper> = ArrayList()
    /**
     * Sent unchanged with every leaderboard, challenges and banner request; newInstance sets it.
     */
    var ballType: String = ""

    /**
     * Stays -1 until initData sets it; while it is negative, getDailyTopPerformers returns without
     * making a request.
     */
    private var cityId: Int = -1
    private val filterMap = HashMap<Int, String>()
    private var filterLocation: String? = ""
    private var timeFilterValue: String? = ""

    private var promotionAdModel: PromotionAdModel? = null

    /**
     * Readable from outside but set only through setFilterType; it must be non-null before a
     * first-page response arrives, because the adapter is built with typeFilter!!.
     */
    var typeFilter: FilterModel? = null
        private set
    private var timeFilter: FilterModel? = null
    private var monthFilter: FilterModel? = null
    private var yearFilter: FilterModel? = null
    private var overSlotFilter: FilterModel? = null
    private var countyFilter: FilterModel? = null
    private var stateFilter: FilterModel? = null
    private var cityFilter: FilterModel? = null
    /**
     * Makes the server message bar appear at most once for each fragment instance, on the first
     * page-null response that carries a message.
     */
    var isLastUpdatedDisplayed = false
    private var challengeData: ChallengesData? = null


    /**
     * Holds a value only between onCreateView and onDestroyView, so every view access goes through
     * ?. and does nothing once the view is gone.
     */
    private var binding: FragmentDailyTopPerformersBinding? = null

    companion object {
        fun newInstance(ballType: String?): TableToppersFragmentKt {
            return TableToppersFragmentKt().apply {
                // The !! throws if a null ball type is passed.
                this.ballType = ballType!!
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDailyTopPerformersBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    fun initData() {
        binding?.rvDashboard?.layoutManager = LinearLayoutManager(activity)
        // TYPE_NULL keeps the date field from opening a soft keyboard.
        binding?.tvDate?.inputType = InputType.TYPE_NULL
        val user = NorviRex.getApp().currentUser
        filterMap[0] = getString(R.string.location)

        // Takes the city from the signed-in user, or from the saved "pref_city_id" preference when
        // there is no user or the user has no city.
        cityId = user?.cityId ?: PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)!!.getInteger("pref_city_id")
        filterLocation = "$cityId"
        binding?.laySpinner?.visibility = View.GONE
    }

    fun bindWidgetEventHandler() {
        binding?.tvChangeLocation?.setOnClickListener {
            onFilterActivity()
        }
        binding?.tvFilterTime?.setOnClickListener {
            onFilterActivity()
        }

        // One touch listener covers both child-view clicks and whole-row clicks; every branch
        // reads the row from the adapter's current data at the clicked position.
        binding?.rvDashboard?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(ada: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                tableToppersAdapterKt?.let {
                    // The player image opens that team's profile, passing teamId as a String
                    // extra; the "more" button opens the row's challenge redirect URL in the
                    // in-app browser.
                    if (view!!.id == R.id.img_player) {
                        startActivity(Intent(activity, TeamDetailProfileActivity::class.java).putExtra("teamId", tableToppersAdapterKt?.data?.get(position)?.teamId.toString()))
                    } else if (view.id == R.id.btnMore) {
                        Utils.openInAppBrowserWithOutActionbar(requireActivity(), tableToppersAdapterKt?.data?.get(position)?.challengesData?.redirectionUrl)
                        // A failure to log the analytics event is only printed, so it never blocks
                        // the browser opening.
                        try {
                            FirebaseHelper.getInstance(requireActivity())
                                .logEvent("explore_challenges_click", "source", "tournament_table_topper_leaderboard")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // Shows expand view on click on list row and collapse on click on same row
            override fun onSimpleItemClick(ad: BaseQuickAdapter<*, *>, view: View, i: Int) {
                val player = tableToppersAdapterKt?.data?.get(i)
                // Only DEFAULT rows expand, so banner-ad and challenge rows ignore taps.
                if (player == null || player.itemType != TableTopper.DEFAULT || tableToppersAdapterKt == null) {
                    return
                }

                activity?.let {
                    // Reads the current visibility of the row's detail layout, so the next tap on
                    // the same row reverses the last expand or collapse.
                    val layExpertView = tableToppersAdapterKt?.getViewByPosition(binding?.rvDashboard, i, R.id.layDetail)
                    if (layExpertView?.visibility == View.GONE) {
                        Utils.expand(tableToppersAdapterKt?.getViewByPosition(binding?.rvDashboard, i, R.id.layDetail))
                    } else {
                        Utils.collapse(tableToppersAdapterKt?.getViewByPosition(binding?.rvDashboard, i, R.id.layDetail))
                    }
                }
            }
        })
    }

    /**
     * Filter taps are forwarded to the host; the cast throws unless the fragment sits in a
     * TableToppersActivityKt.
     */
    fun onFilterActivity() {
        if (!isAdded) return
        (activity as TableToppersActivityKt).onFilterActivity()
    }

    /**
     * page null means a first load that rebuilds the adapter. A non-null page with refresh
     * replaces the list in place, and a non-null page without refresh appends a page. datetime is
     * the server's page timestamp, passed back unchanged.
     */
    fun getDailyTopPerformers(page: Long?, datetime: Long?, refresh: Boolean) {
        if (cityId < 0) {
            return
        }
        // A progress dialog is shown only for refresh loads, so load-more pages fetch quietly; it
        // is hidden again when the response arrives.
        val dialog = if (refresh)
            Utils.showProgress(activity, true)
        else null

        var call: Call<JsonObject>
        when {
            // A null timeFilter or name falls through to the default request. The
            // name is compared with localized strings, unlike setFilterType, which compares the id
            // with "Yearly"/"Monthly".
            timeFilter?.name?.equals(getString(R.string.monthly)) == true -> {
                // Monthly sends the month id as the fourth argument and -1 as the third; yearly
                // does the reverse; otherwise both are -1. Any missing county, state or city
                // filter is sent as -1.
                call = NorviRex.apiClient.getTableTopper(Utils.udid(activity), NorviRex.getApp().accessToken, -1, (monthFilter?.id?.toInt() ?: -1),
                    ballType, overSlotFilter?.id.toString(), countyFilter?.id?.toInt() ?: -1, stateFilter?.id?.toInt() ?: -1,
                    cityFilter?.id?.toInt() ?: -1, typeFilter?.id.toString(), page, datetime)
            }

            timeFilter?.name?.equals(getString(R.string.yearly)) == true -> {
                call = NorviRex.apiClient.getTableTopper(Utils.udid(activity), NorviRex.getApp().accessToken, (yearFilter?.id?.toInt() ?: -1), -1,
                    ballType, overSlotFilter?.id.toString(), countyFilter?.id?.toInt() ?: -1, stateFilter?.id?.toInt() ?: -1,
                    cityFilter?.id?.toInt() ?: -1, typeFilter?.id.toString(), page, datetime)
            }

            else -> {
                call = NorviRex.apiClient.getTableTopper(Utils.udid(activity), NorviRex.getApp().accessToken, -1, -1,
                    ballType, overSlotFilter?.id.toString(), countyFilter?.id?.toInt() ?: -1, stateFilter?.id?.toInt() ?: -1,
                    cityFilter?.id?.toInt() ?: -1, typeFilter?.id.toString(), page, datetime)
            }
        }

        ApiCallManager.enqueue("getDailyTopPerformers", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // Checked before hiding the dialog, so a response that arrives after the fragment
                // is detached changes nothing.
                if (!isAdded) return
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("getDailyTopPerformers err $err")
                    // A failed first load shows the empty view with the error code, while a failed
                    // later page only stops load-more.
                    if (page == null) {
                        emptyViewVisibility(err.code, err.message!!, true)
                    } else tableToppersAdapterKt?.loadMoreEnd(true)
                    return
                }

                try {
                    val d = response
                    baseResponse = d
                    val jsonArray = d!!.jsonArray

                    if (refresh)
                        tableToppers.clear()

                    val arrayList = ArrayList<TableTopper>()
                    Logger.d("getDailyTopPerformers $ballType  --   $jsonArray")
                    for (i in 0 until jsonArray.length()) {
                        arrayList.add(Gson().fromJson(jsonArray.getJSONObject(i).toString(), TableTopper::class.java))
                        // Position is the 1-based number the next row would get across the whole
                        // list. With ad position 5 and an empty list, the fourth parsed row gives
                        // 4+0+1=5, so an ad row follows it. Rows then restart counting at 7, and
                        // the next ad follows the eighth parsed row, at position 10.
                        addBannerAds(arrayList.size + tableToppers.size + 1, arrayList)
                    }

                    if (page == null && !isLastUpdatedDisplayed) {
                        isLastUpdatedDisplayed = true
                        if (d.message != null && activity != null) {
                            activity?.let { act ->
                                showBottomWarningBar(act, "", d.message,
                                    getString(R.string.btn_ok).uppercase(Locale.ROOT),
                                    object : Flashbar.OnActionTapListener {
                                        override fun onActionTapped(bar: Flashbar) {
                                            bar.dismiss()
                                        }
                                    })
                            }
                        }
                    }

                    if (page == null) {
                        tableToppers.clear()
                        tableToppers.addAll(arrayList)
                        binding?.rvDashboard?.visibility = View.VISIBLE
                        // Each first-page load makes a new adapter bound to tableToppers and
                        // attaches the load-more listener again.
                        tableToppersAdapterKt = TableToppersAdapterKt(requireActivity(), R.layout.raw_daily_top_performers, tableToppers, typeFilter!!)
                        binding?.rvDashboard?.adapter = tableToppersAdapterKt

                        emptyViewVisibility(0, "", false)
                        tableToppersAdapterKt?.setOnLoadMoreListener(this@TableToppersFragmentKt, binding?.rvDashboard)

                        baseResponse?.let {
                            // A response with no page info is treated as the only page, so
                            // load-more ends at once.
                            if (!it.hasPage()) {
                                tableToppersAdapterKt!!.loadMoreEnd(true)
                            }
                        }

                        // The challenges row for a first load comes from this asynchronous
                        // request; a refresh of a later page reuses the cached challengeData
                        // through setChallengesData.
                        getChallengesData("-1", ballType, -1, "team_topper_leaderboard")
                    } else {
                        if (refresh) {
                            emptyViewVisibility(0, "", false)
                            tableToppersAdapterKt!!.data.clear()
                            tableToppers.clear()
                            tableToppers.addAll(arrayList)
                            // For a refresh, the adapter's data, tableToppers and the adapter
                            // contents are all replaced, load-more is enabled again and the list
                            // scrolls back to the top.
                            tableToppersAdapterKt!!.setNewData(arrayList)
                            tableToppersAdapterKt!!.setEnableLoadMore(true)
                            binding?.rvDashboard!!.scrollToPosition(0)
                            setChallengesData()
                        } else {
                            tableToppersAdapterKt!!.addData(arrayList)
                            tableToppersAdapterKt!!.loadMoreComplete()
                        }

                        baseResponse?.let {
                            if (it.hasPage()) {
                                // A nextPage value of 0 marks the last page.
                                if (it.page.nextPage == 0L) {
                                    tableToppersAdapterKt!!.loadMoreEnd(true)
                                }
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Set even after a JSON parse error, so paging is allowed from here on.
                loadmore = true
                // Runs after every handled response, so any load that leaves tableToppers empty
                // shows the empty-state message.
                if (tableToppers.isEmpty()) {
                    val msg = getString(R.string.daily_top_performers_empty_stat)
                    emptyViewVisibility(0, msg, true)
                }
            }
        })
    }

    fun getChallengesData(type: String, ballType: String, matchType: Int, medium: String) {
        requireActivity().getChallengesDataForLeaderboard(object : OnCallBackResponse {
            override fun doOnSuccess(response: Any?) {
                // add challengesData item in response from here.
                challengeData = response as ChallengesData
                setChallengesData()
            }

            override fun doOnError(err: Any?) {
            }
        }, type, ballType, matchType, medium)
    }

    // add to challenge data in leaderboard list
    fun setChallengesData() {
        // Nothing happens until challenge data has been fetched. With 10 rows the challenge row
        // goes in at index 4, so it is fifth. With 5 rows or fewer it is appended at the end.
        if (challengeData != null) {
            if (tableToppers.size > 5) {
                tableToppers.add(4, TableTopper(3, challengeData!!))
            } else {
                tableToppers.add(TableTopper(3, challengeData!!))
            }
            tableToppersAdapterKt?.notifyDataSetChanged()
        }
    }

    /**
     * Adds at most one BANNER_AD row. It does so only when ads are allowed, the app ad settings
     * exist, the listing flag equals 1, an ad position is set and position is a positive multiple
     * of that ad position.
     */
    fun addBannerAds(position: Int, dailyTopPerformersArrayList: ArrayList<TableTopper>) {
        if (activity == null) return

        if (!checkAllowToDisplayAds() || NorviRex.getApp().appAdsSetting == null) {
            return
        }

        val dailyTopPerformers = TableTopper()
        dailyTopPerformers.itemType = TableTopper.BANNER_AD
        if (NorviRex.getApp().appAdsSetting.tableTopperLeaderboardListing != null && NorviRex.getApp().appAdsSetting.tableTopperLeaderboardListing == 1) {
            if (NorviRex.getApp().appAdsSetting.tableTopperLeaderboardListingAdPosition != null && position > 0) {
                // The parsed ad position is a divisor; the modulo below throws if it is 0.
                val adPos: Int = NorviRex.getApp().appAdsSetting.tableTopperLeaderboardListingAdPosition!!.toInt()
                if (position % adPos == 0) {
                    dailyTopPerformersArrayList.add(dailyTopPerformers)
                }
            }
        }
    }

    /**
     * isEmpty true hides the list and shows the empty view with msg and without its action button;
     * false does the reverse.
     */
    fun emptyViewVisibility(code: Int, msg: String, isEmpty: Boolean) {
        if (isEmpty) {
            binding?.rvDashboard?.visibility = View.GONE
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.viewEmpty?.tvDetail?.text = msg
            binding?.viewEmpty?.btnAction?.visibility = View.GONE
            // Code 24000 hides the image; any other code, including the 0 used by the callers
            // here, shows the blank-state drawable.
            if (code == 24000) {
                binding?.viewEmpty?.ivImage?.visibility = View.GONE
            } else {
                binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_top_performers_blank_state)
            }
            // The banner is pushed to the host again whenever the empty view appears.
            setBannerMedia()
        } else {
            binding?.viewEmpty?.root?.visibility = View.GONE
            binding?.rvDashboard?.visibility = View.VISIBLE
        }
    }

    override fun onStop() {
        // Pending calls are cancelled by tag, so their callbacks do not run against the stopped
        // fragment.
        ApiCallManager.cancelCall("getDailyTopPerformers")
        ApiCallManager.cancelCall("getDailyBadgePerformers")
        super.onStop()
    }

    /**
     * Returns the share text from the latest leaderboard response, or null before any response has
     * arrived.
     */
    fun getShareMessage(): String? {
        baseResponse?.let {
            return it.shareMessage
        }
        return null
    }

    /**
     * Returns null when the list has no attached children or drawing throws. Otherwise, from top
     * to bottom, it stacks the logo at y=10, the 140-pixel header, the list bitmap and the
     * 80-pixel footer on a background-filled bitmap as wide as the list.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            if (binding?.rvDashboard?.childCount ?: 0 > 0) {
                val view = binding?.rvDashboard?.getChildAt(0)
                // The list height is the first child's height times the number of attached
                // children, so it covers only the rows now laid out, on the assumption that they
                // are all as tall as the first.
                val bitmap = loadBitmapFromView(binding?.rvDashboard!!, binding?.rvDashboard?.width ?: 0, (view?.height ?: 0) * (binding?.rvDashboard!!.childCount))
                val c = Canvas(bitmap)
                binding?.rvDashboard!!.draw(c)

                val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
                val paper = Bitmap.createBitmap(c.width, 80, Bitmap.Config.ARGB_8888)
                val cFooter = Canvas(paper)
                // Paints from getPaint are centre-aligned, so the x coordinate of half the width
                // centres the text.
                cFooter.drawText(getString(R.string.website_link), (cFooter.width / 2).toFloat(), 30f, getPaint(R.color.dark_black_text, 40f, getString(R.string.font_sourcesans_pro_regular)))

                val paper1 = Bitmap.createBitmap(c.width, 140, Bitmap.Config.ARGB_8888)
                val cHeader = Canvas(paper1)
                cHeader.drawColor(ContextCompat.getColor(requireActivity(), R.color.background_color))
                // The header reads the time label and the location label from the screen, joined
                // by " in ".
                cHeader.drawText(binding?.tvFilterTime?.text.toString() + " in " + binding?.tvChangeLocation?.text.toString(), (cFooter.width / 2).toFloat(), 60f, getPaint(R.color.dark_black_text, Utils.sp2px(resources, 16f), getString(R.string.font_sourcesans_pro_semibold)))
                getPaint(R.color.dark_black_text, Utils.sp2px(resources, 14f), getString(R.string.font_sourcesans_pro_italic))


                val result = Bitmap.createBitmap(bitmap.width, paper1.height + bitmap.height + logo.height + paper.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(result)
                canvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.background_color))
                canvas.drawBitmap(logo, (bitmap.width / 2 - logo.width / 2).toFloat(), 10f, null)
                canvas.drawBitmap(paper1, 0f, (10 + logo.height).toFloat(), null)
                canvas.drawBitmap(bitmap, 0f, (paper1.height + logo.height + 10).toFloat(), null)
                canvas.drawBitmap(paper, 0f, (paper1.height + logo.height + bitmap.height + 25).toFloat(), null)
                return result
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun loadBitmapFromView(v: View, width: Int, height: Int): Bitmap {
        val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        // Lays the view out again at its current bounds before drawing. The background, or white
        // when there is none, is painted first so the view's content lands on an opaque base.
        v.layout(v.left, v.top, v.right, v.bottom)
        val backgroundDr = v.background
        if (backgroundDr != null) {
            backgroundDr.draw(c)
        } else {
            c.drawColor(Color.WHITE)
        }
        v.draw(c)
        return b
    }

    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        // Loads the typeface from assets with the given file name on every call; a missing asset
        // makes this throw.
        val typeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }

    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        // A request is made only after the first response has been handled and when the last
        // response reports a next page. That next page number and its datetime are passed back to
        // the server.
        if (loadmore && (baseResponse != null) && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
            Logger.d("Load more")
            getDailyTopPerformers(baseResponse!!.page.nextPage, baseResponse!!.page.datetime, false)
        } else
            Handler().postDelayed({
                tableToppersAdapterKt?.loadMoreEnd(true)
            }, 1500)
    }

    fun setFilterType(typeFilter: FilterModel?, timeFilter: FilterModel?, monthFilter: FilterModel?, yearFilter: FilterModel?,
                      overSlotFilter: FilterModel?, countyFilter: FilterModel?, stateFilter: FilterModel?, cityFilter: FilterModel?) {
        this.typeFilter = typeFilter
        this.timeFilter = timeFilter
        this.monthFilter = monthFilter
        this.yearFilter = yearFilter
        this.overSlotFilter = overSlotFilter
        this.countyFilter = countyFilter
        this.stateFilter = stateFilter
        this.cityFilter = cityFilter

        binding?.tvFilterTime?.visibility = View.VISIBLE
        binding?.tvFilterTime?.text = typeFilter?.name
        binding?.tvPostLocation?.text = "in"
        // A time filter id of "Yearly" or "Monthly" (case ignored) shows the chosen year or month
        // name; any other time filter shows its own name. Without a time filter, a year filter
        // wins over a month filter, and with neither the label is empty.
        timeFilterValue = if (timeFilter != null) {
            if ("Yearly".equals(timeFilter.id, true)) {
                yearFilter?.name ?: ""
            } else if ("Monthly".equals(timeFilter.id, true)) {
                monthFilter?.name ?: ""
            } else {
                timeFilter.name
            }
        } else if (yearFilter != null) {
            yearFilter.name ?: ""
        } else if (monthFilter != null) {
            monthFilter.name ?: ""
        } else {
            ""
        }
        Logger.d("timeFilter  " + cityFilter?.id)
        // The most specific location with a positive id is used for the label: city, then state,
        // then county. A null id throws here, and so does an id that is not numeric. With city
        // "Alpha", time label "Weekly" and over slot id "20" named "20", the label becomes "Alpha
        // (Weekly, 20 Overs)". For over slot id "3" the " Overs" suffix is left out.
        if (cityFilter != null && cityFilter.id!!.toInt() > 0) {
            binding?.tvChangeLocation?.text = cityFilter.name + " (${timeFilterValue}, " + overSlotFilter?.name + (if (overSlotFilter?.id != "3")
                " Overs" else "") + ")"
            getDailyTopPerformers(null, null, true)
            getDTPSponsorBannerData()
            return
        } else if (stateFilter != null && stateFilter.id!!.toInt() > 0) {
            binding?.tvChangeLocation?.text = stateFilter.name + " (${timeFilterValue}, " + overSlotFilter?.name + (if (overSlotFilter?.id != "3")
                " Overs" else "") + ")"
            getDailyTopPerformers(null, null, true)
            getDTPSponsorBannerData()
            return
        } else if (countyFilter != null && countyFilter.id!!.toInt() > 0) {
            binding?.tvChangeLocation?.text = countyFilter.name + " (${timeFilterValue}, " + overSlotFilter?.name + (if (overSlotFilter?.id != "3")
                " Overs" else "") + ")"

        }
        // Every path, including the early returns, makes exactly one refresh request for the first
        // page and one sponsor-banner request.
        getDailyTopPerformers(null, null, true)
        getDTPSponsorBannerData()
    }


    fun getDTPSponsorBannerData() {
        // The campaign argument is "tt-" plus the lowercased time filter id; when timeFilter is
        // null, the string template writes "null".
        ApiCallManager.enqueue("getDTPSponsorBannerData", NorviRex.apiClient.getDailyTopPerformersBannerData(Utils.udid(activity), NorviRex.getApp().accessToken,
            yearFilter?.id?.toIntOrNull() ?: -1, ballType, countyFilter?.id?.toIntOrNull() ?: 1, stateFilter?.id?.toIntOrNull() ?: -1, cityFilter?.id?.toIntOrNull() ?: -1, "tt-" + timeFilter?.id?.lowercase(Locale.getDefault())),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return

                    if (err != null) {
                        Logger.d("getDTPSponsorBannerData err $err")
                        // On error the host still gets setBannerMedia, with whatever banner was
                        // stored before, which may be null.
                        setBannerMedia()
                        return
                    }

                    try {
                        val jsonArray = response?.jsonArray
                        Logger.d("getDTPSponsorBannerData: $jsonArray")
                        if (jsonArray != null && jsonArray.length() > 0) {
                            val sponsorBannerArrayList: ArrayList<PromotionAdModel>? = Gson().fromJson(
                                jsonArray.toString(),
                                object : TypeToken<ArrayList<PromotionAdModel?>>() {}.type
                            )
                            if (sponsorBannerArrayList != null && sponsorBannerArrayList.isNotEmpty()) {
                                // Only the first banner in the list is kept; an empty or missing
                                // array leaves the previous banner in place.
                                promotionAdModel = sponsorBannerArrayList[0]
                            }
                        }
                        setBannerMedia()

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun setBannerMedia() {
        // Banners are forwarded only when the host is a TableToppersActivityKt; any other host
        // gets nothing.
        if (activity is TableToppersActivityKt) {
            (activity as TableToppersActivityKt).setBanner(promotionAdModel)
        }
    }

}
