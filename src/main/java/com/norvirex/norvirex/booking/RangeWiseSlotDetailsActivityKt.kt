/*
 * Shows the booking slots of one range, day by day, and lets the user book a single slot or a
 * whole day. initData reads the range, the ground and an optional start date from the intent
 * extras, then sends the first request. Pull to refresh, picking a date and the reset button all
 * call getRangeDetailsById again. Each call reads the current date text as its filter and passes
 * the reply to RangeDetailsCallback. Bookings open BookSlotActivityMainKt for a result, and a
 * RESULT_OK reply closes this screen with RESULT_OK too.
 */
package com.norvirex.norvirex.booking

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.ActivityRangeWiseSlotDetailsListBinding
import com.norvirex.norvirex.groundbooking.DayWiseSlotsAdapterKt
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.RangeListModel
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.orhanobut.logger.Logger
import java.util.ArrayList
import java.util.Date

/**
 * Listens for date picks and for pull to refresh. Both lead back to getRangeDetailsById.
 */
class RangeWiseSlotDetailsActivityKt : BaseActivity(),
    DateTimePicker.DateTimePickerListener, SwipeRefreshLayout.OnRefreshListener {
    lateinit var binding: ActivityRangeWiseSlotDetailsListBinding
    /**
     * The child-click handler reads this with !!, so it must be assigned before any list row can
     * be tapped.
     */
    var dayWiseSlotsAdapterKt: DayWiseSlotsAdapterKt? = null
    /**
     * Comes either as a full model in the extras or is built from a ground id and name. It is
     * passed unchanged to every booking screen.
     */
    var ground: BookGroundModel? = null
        private set
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    var legendsAdapter: LegendsAdapter? = null
        private set
    /**
     * Supplies slotConfigId for the request and fromDate/toDate for scrollToCurrentDate. When it
     * is absent, the request sends -1 as the config id.
     */
    private var rangeListModel: RangeListModel?=null
    /**
     * The only request code that onActivityResult acts on.
     */
    private val REQUEST_ADD_UPDATE_SLOT_DAY: Int = 5
    /**
     * scrollToCurrentDate scans this list and uses the index it finds as the scroll position in
     * rvList.
     */
    var slotPerDayData = ArrayList<SlotPerDayData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()

        binding = ActivityRangeWiseSlotDetailsListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initData already starts the first network load, and the click handlers are attached only
        // after it.
        initData()

        bindWidgetEventHandler()
    }

    fun initData() {

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.swipeLayout.setOnRefreshListener(this)
        binding.swipeLayout.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.green_background_color,
            R.color.orange_dark,
            R.color.blue
        )

        binding.rvList.layoutManager = LinearLayoutManager(this)

        if (intent != null && intent.hasExtra("extra_range_details")) {
            // The range name becomes the screen title. Without this extra the title stays
            // unchanged and the config id falls back to -1.
            rangeListModel = intent.extras?.get("extra_range_details") as RangeListModel?
            title = rangeListModel?.rangeName
        }


        if (intent != null && intent.hasExtra("extra_ground_details")) {
            ground = intent.extras?.get("extra_ground_details") as BookGroundModel?
        }

        if (intent != null && intent.hasExtra("extra_init_date")) {
            // A preset date goes into tvSlotDate before the first request, so that request is
            // already filtered by this date.
            val txtDate= intent.extras?.get("extra_init_date") as String?
            binding.tvSlotDate.text = txtDate
        }

        // This fallback runs only when no full ground model was passed. The id defaults to -1 and
        // the name to an empty string.
        if (ground == null) {
            if (intent != null && intent.hasExtra("extra_ground_id")) {
                ground = BookGroundModel()
                ground?.bookingAppGroundId = intent.extras?.getInt("extra_ground_id", -1)!!
                ground?.name = intent.extras?.getString("extra_ground_name", "")
            }
        }

        // The bottom layout starts hidden, and emptyViewVisibility keeps it hidden in both of its
        // branches.
        binding.layoutBottom.visibility = View.GONE

        binding.rvLegends.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvLegends.isNestedScrollingEnabled = false
        // The legend strip holds three fixed entries built by getLegendList.
        legendsAdapter = LegendsAdapter(R.layout.raw_legends, getLegendList())
        binding.rvLegends.setPadding(
            Utils.convertDp2Pixels(this, 12),
            Utils.convertDp2Pixels(this, 12),
            Utils.convertDp2Pixels(this, 12),
            0
        )
        binding.rvLegends.adapter = legendsAdapter
        // Runs last, after the date text has been set, so the request picks up any preset date.
        getRangeDetailsById()
    }

    override fun onRefresh() {
        // Reloads with whatever date filter is on screen at that moment.
        getRangeDetailsById()
    }

    /**
     * The ids "0", "1" and "3" are the same codes that onSingleSlotBook compares against
     * isSlotBook.
     */
    fun getLegendList(): List<FilterModel> {
        val list = ArrayList<FilterModel>()
        list.add(FilterModel("0", "Available", false))
        list.add(FilterModel("1", "Booked", false))
        list.add(FilterModel("3", "Half Booked", false))

        return list
    }

    fun bindWidgetEventHandler() {

        binding.rvLegends.addOnItemTouchListener(LegendTouchListener())

        // Only child views react to taps. A plain row tap does nothing.
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Each row of the adapter holds one SlotPerDayData, so the tapped position maps
                // straight to that day's data.
                val slotDetails = dayWiseSlotsAdapterKt!!.data[position] as SlotPerDayData
                // Booking a whole day sends the full day with the all-day flag set to true and no
                // single slot.
                if (view?.id == R.id.tvBookAllDay) {
                    val intent = Intent(this@RangeWiseSlotDetailsActivityKt, BookSlotActivityMainKt::class.java)
                    intent.putExtra("extra_all_slot_data", slotDetails)
                    intent.putExtra("extra_is_all_day_book", true)
                    intent.putExtra("extra_ground_details", ground)
                    startActivityForResult(intent, REQUEST_ADD_UPDATE_SLOT_DAY)
                    Utils.activityChangeAnimationSlide(this@RangeWiseSlotDetailsActivityKt, true)
                }
            }
        })

        binding.tvSlotDate.setOnClickListener {
            // Opens the picker on the date currently shown in the text field.
            setStartDate(binding.tvSlotDate.text.toString())
        }

        binding.tvReset.setOnClickListener {
            // Clearing the text makes the next request send "-1" as its date, which drops the date
            // filter.
            binding.tvSlotDate.text = ""
            binding.tvReset.visibility=View.GONE
            binding.tvReset.setTextColor(ContextCompat.getColor(this, R.color.sign_up_text_light))
            getRangeDetailsById()
        }

    }

    fun setStartDate(txtDate: String) {
        val date: Date = Utils.getDateFromString(txtDate, "dd-MM-yyyy")
        // The picker's start value is the parsed date in epoch milliseconds. The chosen date comes
        // back in dd-MM-yyyy through onDatePicked.
        DateTimePicker(this).showDatePicker(
            this,
            "dd-MM-yyyy",
            0,
            0,
            date.time
        )
    }

    /**
     * Only the date picker is used here, so this callback and onTimePicked have no work to do.
     */
    override fun onDateTimePicked(dateTime: String?) {

    }

    override fun onDatePicked(date: String?) {
        // A picked date shows the reset button in the win_team colour and reloads the list at
        // once.
        binding.tvSlotDate.text = date
        binding.tvReset.visibility=View.VISIBLE
        binding.tvReset.setTextColor(ContextCompat.getColor(this, R.color.win_team))
        getRangeDetailsById()
    }

    override fun onTimePicked(time: String?) {
    }

    fun getRangeDetailsById() {
        // The progress dialog is handed to the callback along with this activity.
        val dialog = Utils.showProgress(this, true)

        val call = NorviRex.apiClient.getRangeDetailsById(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            rangeListModel?.slotConfigId ?: -1,
            if (binding.tvSlotDate.text.isNullOrEmpty()) "-1" else   Utils.getDefaultTimeZoneDate(
                binding.tvSlotDate.text.toString(),
                "dd-MM-yyyy",
                "yyyy-MM-dd"
            )
        )

        // onStop cancels requests by this same tag, so the tag must stay in step with it.
        ApiCallManager.enqueue("getGroundSlotConfig", call,
            RangeDetailsCallback(dialog, this))

    }

    fun scrollToCurrentDate() {

        // The list is scanned only when today's date lies between the range's fromDate and toDate.
        if (Utils.checkGivenDateIsBetween(
                Utils.getCurrentDateByFormat(
                    "dd-MM-yyyy"
                ), rangeListModel?.fromDate, rangeListModel?.toDate
            )
        ) {

            val count = slotPerDayData.size
            var i = 0
            while (i < count) {

                // The match is exact and case-sensitive on the dd-MM-yyyy text. The first match
                // wins, and if nothing matches there is no scroll.
                if (slotPerDayData[i].slotDate.equals(
                        Utils.getCurrentDateByFormat(
                            "dd-MM-yyyy"
                        ), false
                    )
                ) {
                    binding.rvList.smoothScrollToPosition(i)
                    break
                }
                i++
            }
        }
    }


    val onSlotBookListener = object : OnSlotBookListener {
        override fun onSingleSlotBook(slotPerDayData: SlotPerDayData, slotData: SlotData) {
            // only available (0) or half-booked (3) slots can be booked
            Logger.d("slotData.isSlotBook " + slotData.isSlotBook)
            // A slot whose isSlotBook is 1 (booked), or has any other value, is ignored with no
            // feedback.
            if (slotData.isSlotBook == 0
                || slotData.isSlotBook == 3
            ) {

                val intent = Intent(this@RangeWiseSlotDetailsActivityKt, BookSlotActivityMainKt::class.java)
                // A single-slot booking sends both the day and the chosen slot, with the all-day
                // flag set to false.
                intent.putExtra("extra_all_slot_data", slotPerDayData)
                intent.putExtra("extra_slot_data", slotData)
                intent.putExtra("extra_is_all_day_book", false)
                intent.putExtra("extra_ground_details", ground)
                startActivityForResult(intent, REQUEST_ADD_UPDATE_SLOT_DAY)
                Utils.activityChangeAnimationSlide(this@RangeWiseSlotDetailsActivityKt, true)

            }

        }

        override fun showStoryBoarding(view: View) {

        }

        override fun showBookOnBoarding(view: View) {
            // Forwards to showBookHelp. A null view ends it at once.
            showBookHelp(view)
        }


    }

    fun showBookHelp(view: View?) {
        if (view == null) return
        // Stores true under pref_key_booking_slot_help each time the guide is shown.
        PreferenceUtil.getInstance(
            this,
            AppConstants.APP_PREF
        ).putBoolean("pref_key_booking_slot_help", true)
        // A tap on the language control switches the guide language and rebuilds the showcase for
        // the same view, so its text is reloaded in the new language. A tap on the target view
        // hides the showcase.
        val listener = ShowcaseListener { id: Int, clickedView: View? ->
            if (id == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(this@RangeWiseSlotDetailsActivityKt)
                showcaseViewBuilder!!.hide()
                showBookHelp(view)
            } else if (id == view.id) {
                hideShowCase()
            }

        }
        // The old overlay is hidden before a new builder replaces it, so only one showcase is
        // shown at a time.
        if (showcaseViewBuilder != null) showcaseViewBuilder!!.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(this, view)
        showcaseViewBuilder!!.setShowcaseShape(1)
            .setTitle(Utils.getLocaleString(this, R.string.book_title))
            .setDescription(Utils.getLocaleString(this, R.string.book_help))
            .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
            .setHideOnTargetClick(view.id, listener)
            .hasNextButton(true)
            .hasSkipButton(true)
            .setShowcaseMargin(Utils.convertDp2Pixels(this, 1))
        showcaseViewBuilder!!.show()
    }

    fun hideShowCase() {
        if (showcaseViewBuilder != null) showcaseViewBuilder!!.hide()
    }

    fun emptyViewVisibility(isShow: Boolean, msg: String?) {
        // true shows the empty state with msg as its detail text, a fixed image and no title or
        // button. false shows the data layout again.
        if (!isShow) {
            binding.viewEmpty.root.visibility = View.GONE
            binding.lnrData.visibility = View.VISIBLE
            binding.layoutBottom.visibility = View.GONE
        } else {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.lnrData.visibility = View.GONE
            binding.layoutBottom.visibility = View.GONE

            binding.viewEmpty.ivImage.visibility = View.VISIBLE
            binding.viewEmpty.btnAction.visibility = View.GONE
            binding.viewEmpty.tvTitle.visibility = View.GONE
            binding.viewEmpty.ivImage.setImageResource(R.drawable.ic_manage_bookings_blankstate)
            binding.viewEmpty.tvDetail.text = msg

        }
    }

    override fun onBackPressed() {
        // When this is the last activity in the task, SplashActivity is started before this screen
        // finishes.
        if (Utils.isLastActivity(this)) {
            val intent = Intent(this, SplashActivity::class.java)
            startActivity(intent)
        }
        Utils.finishActivitySlide(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow takes the same path as the back button. The super result is still
        // returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        // Cancels pending calls by tag before the activity stops.
        ApiCallManager.cancelCall("getGroundSlotConfig")
        ApiCallManager.cancelCall("deleteRange")
        ApiCallManager.cancelCall("updateRange")
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from a booking screen passes RESULT_OK back to the caller and closes
        // this screen. Other results leave the list as it is, with no reload.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ADD_UPDATE_SLOT_DAY) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

}
